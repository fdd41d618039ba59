/*
 * Shows the new-version features layout with its title and a back button whose listener receives
 * this activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

public class NewFeaturesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_features);
        ((TextView) findViewById(R.id.tv_title)).setText("新版本特性");
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(new NewFeaturesFinishListener(this));
    }
}

/*
 * Static disclaimer screen: it inflates its layout, sets the header title and wires the left
 * header button to a DisclaimerCloseListener built with this activity.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.raltetec.baibaodai.R;

public class DisclaimerActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer_layout);

	    TextView headerText = (TextView) findViewById(R.id.header);
	    headerText.setText("免责声明");

        Button btn = (Button)findViewById(R.id.btn_left);
        btn.setOnClickListener(new DisclaimerCloseListener(this));
	}
	
}

/*
 * Activity with no behaviour of its own beyond the base onCreate; it sets no layout here.
 */
package cn.com.raltetec.baibaodai.activity;

import android.os.Bundle;

public class PrivateAlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

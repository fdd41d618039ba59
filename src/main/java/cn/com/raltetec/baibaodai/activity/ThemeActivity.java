package cn.com.raltetec.baibaodai.activity;

import android.app.Activity;

/**
 * Common base of BaseActivity and BaseActivityGroup; the window theme comes from the manifest
 */
public class ThemeActivity extends Activity {
}

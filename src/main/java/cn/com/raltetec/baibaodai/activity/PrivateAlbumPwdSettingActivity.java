/*
 * Sets the album password for the first time in a two-entry flow on one screen. The confirm
 * button's tag tracks the step: showConfirmStep moves to "confirm" with a cleared field and a new
 * hint, notice and button image. Back in that step restores "next" and the first-entry look.
 * savePwd checks the second entry against firstPwd and, when they agree, stores the password in
 * SharedPrefs, sets the unlocked flag on PrivateAlbumCameraActivity and opens the photo grid.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.NumKeypad;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * @brief 设置隐私相册密码
 *
 */
public class PrivateAlbumPwdSettingActivity extends BaseActivity {
    
    /**
     * First entry kept for comparison; it is set to null when back returns to the first step.
     */
    String firstPwd;
    
    Button confirmButton;
    
    EditText pwdInput;
    
    /**
     * 切换到再次输入密码进行核对的状态
     */
    static void showConfirmStep(PrivateAlbumPwdSettingActivity activity) {
        // The cleared field and the "confirm" tag mark the second entry; onKeyDown reads this tag
        // to decide what back does.
        activity.pwdInput.setText("");
        activity.pwdInput.setHint("请再次输入密码");
        activity.confirmButton.setTag("confirm");
        activity.confirmButton.setBackgroundResource(R.drawable.btn_camera_key_ok2);
        ((TextView)activity.findViewById(R.id.notice)).setText("请再次输入密码进行核对");
    }
    
    @Override
    protected final void setupContent() {
        pwdInput = (EditText)findViewById(R.id.pwd_input);
        
        NumKeypad keypad = (NumKeypad)findViewById(R.id.keypad);
        keypad.setOnItemClickListener(new NumKeypadClickListener(this));
        
        confirmButton = (Button)findViewById(R.id.confirm);
        confirmButton.setOnClickListener(buttonClickListener);
        
    }
    
    /**
     * Built at construction time, before onCreate runs setupContent, so it is ready when attached
     * to confirmButton.
     */
    private View.OnClickListener buttonClickListener = new PwdSettingClickListener(this);
    
    public void delete(View view) {
        String text = pwdInput.getText().toString();
        if(text != null && text.length()>0) pwdInput.setText(text.substring(0, text.length()-1));
    }
    
    public void savePwd(View view) {
        String pwd = pwdInput.getText().toString();
        
        // Assumes firstPwd is set. A mismatch only shows a toast and does not clear the field; a
        // match saves without a toast and moves on.
        if(!firstPwd.equals(pwd)) {
            Toast.makeText(this, "两次输入的密码不一致,请重新输入!", Toast.LENGTH_SHORT).show();
        }else {
            PrivateAlbumCameraActivity.albumUnlocked = true;
            SharedPrefs.setPrivateAlbumPassword(this, pwd);
            startActivity(new Intent(this,PrivateAlbumPhotosActivity.class));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_album_pwd_setting);
        
        setupContent();
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Only back in the confirm step is consumed, resetting to the first entry. Otherwise the
        // default handling runs and the screen is left.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String tag = (String)confirmButton.getTag();
            
            if("confirm".equals(tag)) {
                firstPwd = null;
                pwdInput.setText("");
                pwdInput.setHint("请输入密码");
                confirmButton.setTag("next");
                confirmButton.setBackgroundResource(R.drawable.btn_light);
                ((TextView)findViewById(R.id.notice)).setText("为了保证您的相册安全,请设置密码");
                
                return true;
            }
            
        }
        
        return super.onKeyDown(keyCode, event);
    }
    

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing when hidden keeps this setup screen off the back stack.
        finish();
    }

}

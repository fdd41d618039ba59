/*
 * Second step of changing the album password, done as a two-entry flow on one screen. The confirm
 * button's tag holds the step. showConfirmStep sets the tag to "confirm" and swaps the hint,
 * notice and button image for the second entry; back in that step restores "next" and the
 * first-entry look. savePwd compares the second entry with firstPwd and, on a match, stores the
 * new password, sets the unlocked flag and opens the photo grid.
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
 * @brief 隐私相册设置新密码Activity
 *
 */
public class PrivateAlbumPwdResettingActivity extends BaseActivity {
    
    /**
     * Holds the first entry while the second is typed; it is set to null when back returns to the
     * first step.
     */
    String firstPwd;
    
    Button confirmButton;
    EditText pwdInput;
    
    /**
     * 切换到再次输入新密码进行确认的状态
     */
    static void showConfirmStep(PrivateAlbumPwdResettingActivity activity) {
        // Clears the field so the second entry starts empty; the "confirm" tag set below is what
        // onKeyDown reads to tell the steps apart.
        activity.pwdInput.setText("");
        activity.pwdInput.setHint("请再次输入密码");
        activity.confirmButton.setTag("confirm");
        activity.confirmButton.setBackgroundResource(R.drawable.btn_camera_key_ok2);
        ((TextView)activity.findViewById(R.id.notice)).setText("请再次输入新的密码");
    }
    
    @Override
    protected final void setupContent() {
        pwdInput = (EditText)findViewById(R.id.pwd_input);
        
        NumKeypad keypad = (NumKeypad)findViewById(R.id.keypad);
        keypad.setOnItemClickListener(new PwdResettingKeypadListener(this));
        
        confirmButton = (Button)findViewById(R.id.confirm);
        confirmButton.setOnClickListener(buttonClickListener);
        
    }
    
    /**
     * Field initializers run when the object is constructed, before onCreate calls setupContent,
     * so this listener already exists when it is attached to confirmButton.
     */
    private View.OnClickListener buttonClickListener = new PwdResettingClickListener(this);
    
    public void delete(View view) {
        String text = pwdInput.getText().toString();
        if(text != null && text.length()>0) pwdInput.setText(text.substring(0, text.length()-1));
    }
    
    public void savePwd(View view) {
        String pwd = pwdInput.getText().toString();
        
        // Expects firstPwd to hold the first entry. On a mismatch only a toast shows, and the
        // field keeps the second entry.
        if(!firstPwd.equals(pwd)) {
            Toast.makeText(this, "两次输入的密码不一致,请重新输入!", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, "您的私密相册密码已修改成功，请下次登录时输入新的密码!", Toast.LENGTH_SHORT).show();
            // A match sets the unlocked flag, saves the new password to SharedPrefs and opens the
            // photo grid directly.
            PrivateAlbumCameraActivity.albumUnlocked = true;
            SharedPrefs.setPrivateAlbumPassword(this, pwd);
            startActivity(new Intent(this,PrivateAlbumPhotosActivity.class));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_album_pwd_resetting);
        
        setupContent();
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        // Back in the confirm step undoes showConfirmStep and returns true to consume the key. In
        // the first step, or for any other key, the default handling runs, so back leaves the
        // screen.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            String tag = (String)confirmButton.getTag();
            
            if("confirm".equals(tag)) {
                firstPwd = null;
                pwdInput.setText("");
                pwdInput.setHint("请输入密码");
                confirmButton.setTag("next");
                confirmButton.setBackgroundResource(R.drawable.btn_light);
                ((TextView)findViewById(R.id.notice)).setText("请输入新的密码");
                
                return true;
            }
            
        }
        
        return super.onKeyDown(keyCode, event);
    }
    

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps this screen off the back stack once the photo grid opens.
        finish();
    }

}

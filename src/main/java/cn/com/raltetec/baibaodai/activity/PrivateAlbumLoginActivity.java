/*
 * Unlocks the private album with a numeric password. The keypad listener fills the password field,
 * and the layout's buttons call confirm, delete and modifyPwd. A match against the password stored
 * in SharedPrefs sets the shared unlocked flag on PrivateAlbumCameraActivity, then opens the photo
 * grid.
 */
package cn.com.raltetec.baibaodai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.raltetec.baibaodai.R;
import cn.com.raltetec.baibaodai.ui.component.NumKeypad;
import cn.com.raltetec.baibaodai.util.SharedPrefs;

/**
 * @brief 隐私相册登录的Activity
 *
 */
public class PrivateAlbumLoginActivity extends BaseActivity {
    
    EditText pwdInput;
    
    @Override
    protected final void setupContent() {
        pwdInput = (EditText)findViewById(R.id.pwd_input);
        
        NumKeypad keypad = (NumKeypad)findViewById(R.id.keypad);
        keypad.setOnItemClickListener(new PrivateAlbumLoginKeypadListener(this));
    }
    
    public void confirm(View view) {
        String input = pwdInput.getText().toString();
        
        // Exact string match. The unlocked flag is set before the photo screen starts. A wrong
        // entry clears the field, so the next attempt starts empty.
        if(input.equals(SharedPrefs.getPrivateAlbumPassword(this))) {
            PrivateAlbumCameraActivity.albumUnlocked = true;
            startActivity(new Intent(this,PrivateAlbumPhotosActivity.class));
        }else {
            pwdInput.setText("");
            Toast.makeText(this,"密码错误", Toast.LENGTH_SHORT).show();
        }
    }
    
    public void delete(View view) {
        String text = pwdInput.getText().toString();
        // Drops the last character; an empty field is left as it is.
        if(text != null && text.length()>0) pwdInput.setText(text.substring(0, text.length()-1));
    }
    
    public void modifyPwd(View view) {
        startActivity(new Intent(this,PrivateAlbumPwdModifyActivity.class));
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_album_login);
        
        setupContent();
    }
    
    
    @Override
    protected void onStop() {
        super.onStop();
        // Finishing whenever the screen is hidden keeps this login off the back stack behind the
        // screens it opens.
        finish();
    }

}

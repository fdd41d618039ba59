/*
 * First step of changing the album password. The keypad fills the field and delete removes the
 * last digit. next compares the entry with the password stored in SharedPrefs and opens
 * PrivateAlbumPwdResettingActivity only on a match.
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
 * @brief 修改隐私相册密码第一个界面
 *
 */
public class PrivateAlbumPwdModifyActivity extends BaseActivity {
    
    EditText pwdInput;
    
    @Override
    protected final void setupContent() {
        pwdInput = (EditText)findViewById(R.id.pwd_input);
        
        NumKeypad keypad = (NumKeypad)findViewById(R.id.keypad);
        keypad.setOnItemClickListener(new PwdModifyKeypadListener(this));
    }
    
    public void delete(View view) {
        String text = pwdInput.getText().toString();
        if(text != null && text.length()>0) pwdInput.setText(text.substring(0, text.length()-1));
    }
    
    public void next(View view) {
        String input = pwdInput.getText().toString();
        
        // A wrong entry shows a toast but, unlike the login screen, leaves the typed text in
        // place.
        if(input.equals(SharedPrefs.getPrivateAlbumPassword(this))) {
            startActivity(new Intent(this,PrivateAlbumPwdResettingActivity.class));        
        }else {
            Toast.makeText(this, "密码不正确,请输入正确的密码!", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_album_pwd_modify);
        
        setupContent();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // The screen finishes once hidden, so after moving on to the resetting step it is not on
        // the back stack.
        finish();
    }

}

/*
 * The final page of password recovery has a login button that opens LoginActivity with the extra
 * from = "reset_success". The title-bar close action and the back key both open MainActivity
 * through goToMain.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dordavia.base.BaseActivity;
import com.dordavia.ui.LoginActivity;

/**
 * 找回密码成功页面
 *
 */
public class ResetPasswordNewSuccessActivity extends BaseActivity implements
        View.OnClickListener {

    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_trade_passwd_step1);
        initView();
        setActivityTitle("找回密码");
    }

    public void initView() {
        initTitleBar();

        loginButton = (Button) findViewById(R.id.btn_step1_login);
        loginButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_step1_login:
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                intent.putExtra("from","reset_success");
                startActivity(intent);
                break;

            default:

                break;
        }
    }

    @Override
    protected void close() {
        goToMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key leads to MainActivity. This method returns false for every key and
        // does not call super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToMain();
        }
        return false;
    }

    /**
     * Starts MainActivity with no intent flags and does not finish this activity.
     */
    public void goToMain() {
        Intent intentReturn = new Intent();
        intentReturn.setClass(ResetPasswordNewSuccessActivity.this, MainActivity.class);
        startActivity(intentReturn);
    }
}

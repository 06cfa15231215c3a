/*
 * First screen of the trade-password flow. It reads the mode and origin extras, sets the title and
 * headings for that mode, and keeps the old password or the code. Grid input goes to a separate
 * listener built with this activity, and the click handler does nothing.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.base.BaseActivity;

public class ZRBResetTradePassStep1Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Same mode values as the confirm screen, so a mode passed along keeps its meaning.
     */
    public static final int FROM_MODIFY = 10001;
    public static final int FROM_RESET_TWO = 10002;
    public static final int FROM_SET = 10003;
    public static final int FROM_RESET = 10004;

    private GridPasswordView passwordInput;
    private TextView titleView;
    private TextView subtitleView;
    String origin;
    String oldPasswd;
    String code;

    public int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbset_trade_pass);
        this.initViews();
        Intent intent = getIntent();
        // A missing extra leaves from at 0, which takes the final branch: reset title, identity
        // heading, and no code read.
        from = intent.getIntExtra("from", 0);
        origin = intent.getStringExtra("origin");
        if (from == FROM_MODIFY) {
            setActivityTitle("修改交易密码");
            oldPasswd = intent.getStringExtra("old_passwd");
            titleView.setText("输入旧密码");
            subtitleView.setText("输入新密码");
        } else if (from == FROM_SET) {
            setActivityTitle("设置交易密码");
            titleView.setText("验证身份");
            code = intent.getStringExtra("code");
        } else if (from == FROM_RESET_TWO || from == FROM_RESET) {
            setActivityTitle("重置交易密码");
            titleView.setText("验证身份");
            code = intent.getStringExtra("code");
        } else {
            setActivityTitle("重置交易密码");
            titleView.setText("验证身份");
        }

    }

    public void initViews() {
        initTitleBar();
        passwordInput = (GridPasswordView) findViewById(R.id.password);
        titleView = (TextView) findViewById(R.id.old_pass_hint);
        subtitleView = (TextView) findViewById(R.id.hint);
        passwordInput.setOnPasswordChangedListener(new PasswordChangedListenerForStep1(this));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Clears the grid whenever the activity restarts, for example on returning from a later
     * screen, so earlier digits are not shown again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        passwordInput.setPassword("");
    }

}

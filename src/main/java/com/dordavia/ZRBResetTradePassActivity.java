/*
 * Final step for setting, resetting or changing the six-digit trade password. It reads a mode
 * ("from"), a return target ("origin") and earlier input from the launching intent, then sets the
 * title and hints to match. On confirm it posts the new password through one of two requests:
 * modify sends the old password, and every other mode sends a code. onResponse parses the reply,
 * and origin then picks the next screen, a dialog or an account refresh. Each request is built on
 * the first click and reused, with this activity as its listener.
 */
package com.dordavia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AlertBuilders;
import com.dordavia.callback.ApiResponse;
import com.dordavia.k.ChangeTradePassRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.TradePassRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.service.AccountUpdateService;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBResetTradePassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Mode codes read from the "from" extra. The step-one screen declares the same four values,
     * and the success screen, which receives this mode, declares three of them.
     */
    public static final int FROM_MODIFY = 10001;
    public static final int FROM_RESET_TWO = 10002;
    public static final int FROM_SET = 10003;
    public static final int FROM_RESET = 10004;
    /**
     * Stays 0 when the extra is missing, which takes the final else branch in onCreate.
     */
    public int from = 0;
    private Button confirmButton;
    private GridPasswordView passwordInput;
    TextView titleView;
    private TextView oldPassHint;
    private TextView newPassHint;
    private ChangeTradePassRequest changeTradePassRequest;
    private TradePassRequest setTradePassRequest;
    private String origin;
    private String oldPasswd;
    private String code;

    /**
     * Package-visible. checkPasswords compares it against sixOldPasswd, and onClick sends it as
     * trade_passwd, yet this class never assigns it.
     */
    String newPasswd;
    /**
     * Password entered on the previous screen, passed in as the six_old_passwd extra and used only
     * in the match check.
     */
    String sixOldPasswd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbreset_trade_index);
        this.initViews();
        Intent intent = getIntent();

        // Origin may be null, and onResponse then sends the user to the success screen.
        from = intent.getIntExtra("from", 0);
        origin = intent.getStringExtra("origin");
        sixOldPasswd = intent.getStringExtra("six_old_passwd");
        // Only the modify mode keeps an old password and relabels both hints; the reset and set
        // modes keep a code instead.
        if (from == FROM_MODIFY) {
            setActivityTitle("修改交易密码");
            oldPasswd = intent.getStringExtra("old_passwd");
            oldPassHint.setText("输入旧密码");
            newPassHint.setText("输入新密码");
        } else if (from == FROM_RESET_TWO || from == FROM_RESET) {
            setActivityTitle("重置交易密码");
            code = intent.getStringExtra("code");
        } else if (from == FROM_SET) {
            setActivityTitle("设置交易密码");
            code = intent.getStringExtra("code");
        } else {
            setActivityTitle("重置交易密码");
            oldPassHint.setText("输入验证码");
        }

    }


    public void initViews() {
        initTitleBar();
        confirmButton = (Button) findViewById(R.id.withdraw_button);
        confirmButton.setOnClickListener(this);
        oldPassHint = (TextView) findViewById(R.id.old_pass_hint);
        newPassHint = (TextView) findViewById(R.id.hint);
        passwordInput = (GridPasswordView) findViewById(R.id.password);
        titleView = (TextView) findViewById(R.id.title);
        // Grid input goes to a separate listener that is built with this activity.
        passwordInput.setOnPasswordChangedListener(new PasswordChangedListenerForTradePass(this));
    }

    /**
     * Returns true only when the grid holds exactly six digits and newPasswd equals sixOldPasswd,
     * and each failure shows its own toast. The format test reads the grid while the match test
     * reads the fields, so a grid of "12345" fails on format before any comparison.
     */
    private boolean checkPasswords(){
        String passwords = passwordInput.getPassWord();
        boolean allow = false;

        // The anchored regex needs exactly six ASCII digits, so "12345a" and "1234567" both fail.
        if (!StringUtils.isEmpty(passwords) && Pattern.matches("^[0-9]{6}$", passwordInput.getPassWord())) {
            if (!sixOldPasswd.equals(newPasswd)) {
                showToast("两次密码输入不一致");
            } else {
                allow = true;
            }
        }else{
            showToast("交易密码格式输入错误");
        }
        return allow;
    }

    @Override
    public void onClick(View view) {
        // Any "from" other than FROM_MODIFY goes through TradePassRequest, including reset and
        // unknown values.
        if(from == FROM_MODIFY){
            // The network check comes first, so an offline tap neither builds the request nor
            // validates the input.
            if (!checkNetwork())
                return;
            if(changeTradePassRequest == null){
                changeTradePassRequest = new ChangeTradePassRequest();
                changeTradePassRequest.setMethod(HttpMethod.POST);
                changeTradePassRequest.setListener(this);
            }
            // Params are added and the request sent only after validation passes.
            if (checkPasswords()) {
                changeTradePassRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
                changeTradePassRequest.addParam("old_trade_passwd", oldPasswd);
                changeTradePassRequest.addParam("trade_passwd", newPasswd);
                changeTradePassRequest.send();
            }
        }else{
            if (!checkNetwork())
                return;
            if(setTradePassRequest == null){
                setTradePassRequest = new TradePassRequest();
                setTradePassRequest.setMethod(HttpMethod.POST);
                setTradePassRequest.setListener(this);
            }

            // Unlike the modify path, this one sends the code from the intent, which is still null
            // for unknown modes.
            if (checkPasswords()){
                setTradePassRequest.addParam("trade_passwd", newPasswd);
                setTradePassRequest.addParam("code",code);
                setTradePassRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
                setTradePassRequest.send();
            }
        }
    }

    /**
     * A nonzero error_no shows the server's error_message and stops. On success, origin is checked
     * in order: recharge, withdraw, withdraw_one, account, then anything else including null. A
     * reply that is not JSON or lacks error_no falls into the catch and shows a generic toast.
     */
    @Override
    public void onResponse(ApiResponse request, String rawData) {
        try {
            JSONObject object = new JSONObject(rawData);
            int errorNo = object.getInt("error_no");
            if (errorNo != 0) {
                showToast(object.getString("error_message"));
                return;
            }
            if(origin != null && origin.equals("recharge")){
                // The builder and the dialog are both set non-cancelable, and outside touches are
                // off too, so the user has to press one of the two buttons.
                AlertBuilders.AlertBuilder builder = new AlertBuilders.AlertBuilder(this);
                builder.setTitle("设置交易密码成功");
                builder.setMessage("");
                builder.setPositiveButton("去充值", new RechargeClickListener(this));
                builder.setNegativeButton("回我的账户", new AccountClickListener(this));
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }else if(origin != null && origin.equals("withdraw")){
                showToast("交易密码修改成功");
                Intent intent = new Intent();
                intent.setClass(this, ZRBWithdrawTwoActivity.class);
                startActivity(intent);
                finish();
            }else if(origin != null && origin.equals("withdraw_one")){
                showToast("交易密码设置成功");
                // This branch neither navigates nor finishes; it only starts a refresh with the
                // account_withdraw action.
                AccountUpdateService accountUpdateService = new AccountUpdateService(this);
                accountUpdateService.setAction("account_withdraw");
                accountUpdateService.setRefresh(true);
                accountUpdateService.start();
            }else if(origin != null && origin.equals("account")){
                showToast("交易密码重置成功");
                seeAccount();
            }else{
                Intent intent = new Intent();
                intent.setClass(this, ZRBResetTradePassSuccActivity.class);
                intent.putExtra("from",from);
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            showToast("请求失败");
        }
    }

    /**
     * Opens the main screen, then sends the seeAccount local broadcast through the application's
     * LocalBroadcastManager before finishing.
     */
    public void seeAccount() {
        startActivity(new Intent(this, MainActivity.class));
        LocalBroadcastManager.getInstance(ZRBV5App.getInstance())
                .sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
        finish();
    }
}

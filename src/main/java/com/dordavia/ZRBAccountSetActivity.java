/*
 * Shows the account and security settings screen. onCreate looks up each row and binds its click
 * listener, fills the rows from the user stored in the app, asks the account model to reload user
 * info, and subscribes to user-change events on the event bus. showUser turns a User into row text
 * and also records tradePwdStatus and bank, which onClick later reads to choose between the set
 * and reset flows and to pass the bound card on. Most row taps log an analytics event and start
 * another screen. The logout row sends a POST logout request, and its reply in onData clears the
 * login state and returns to the home screen.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.rx.RxBus;
import com.dordavia.custom.AppUtils;
import com.dordavia.model.Bank;
import com.dordavia.model.BankCard;
import com.dordavia.model.User;
import com.dordavia.account.UserAccountModel;
import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.prefs.LogoutHelper;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.LogoutRequest;
import com.dordavia.ui.webview.CommonWebViewActivity;

import org.json.JSONObject;

/**
 * 账户与安全设置界面
 */
public class ZRBAccountSetActivity extends BaseActivity implements View.OnClickListener {
    TextView realNameText;
    TextView tradePwdText;
    TextView bindBankText;
    TextView gestureText;
    TextView mobileText;
    /**
     * Set by loadUser from the app's stored user and read by onClick for the change-mobile link.
     */
    User user;
    /**
     * 当前登录账户的真实姓名
     */
    private String realName = "";
    /**
     * 实名信息分隔线
     */
    View aboutLine;
    Button logoutButton;
    RelativeLayout aboutLayout, tradePwdPanel, bindBankPanel, loginPwdPanel, loginPhoneLayout, messageSetLayout,
            loginRecordLayout;
    LinearLayout deviceLayout;

    /**
     * 已绑定的银行卡信息
     */
    private Bank bank;
    /**
     * 是否首次进入页面
     */
    public boolean firstEntry = true;
    /**
     * 交易密码是否已经设置
     */
    private int tradePwdStatus;
    /**
     * Created in onCreate before refresh runs, because refreshPresenter calls loadUserInfo on it
     * and would throw a NullPointerException if it were still null.
     */
    private UserAccountModel presenter;
    /**
     * Created lazily on the first logout tap and then reused. onData compares each reply against
     * this reference to recognise the logout result.
     */
    private LogoutRequest logoutRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbaccount_set);

        // Must run before loadUser, because showUser writes into the views that initTitleBar looks
        // up.
        initTitleBar();
        setActivityTitle("设置与安全");

        presenter = new UserAccountModel();
        loadUser();
        // 负责首次进入要加载的东西
        refresh();
        // 订阅用户信息变化事件
        bindEvents();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        logoutButton = (Button) this.findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(this);
        // 修改手势密码
        this.findViewById(R.id.resetGesturePwdPanel).setOnClickListener(this);
        aboutLayout = (RelativeLayout) this.findViewById(R.id.liner_about);
        aboutLayout.setOnClickListener(this);
        // The about row gets a listener but is made non-clickable here, and showUser keeps it
        // non-clickable in both branches, so taps on it do not reach onClick.
        aboutLayout.setClickable(false);

        realNameText = (TextView) this.findViewById(R.id.realname_tv);

        tradePwdPanel = (RelativeLayout) this.findViewById(R.id.tradepassPwdPanel);
        tradePwdPanel.setOnClickListener(this);
        bindBankPanel = (RelativeLayout) this.findViewById(R.id.bindbankPanel);
        bindBankPanel.setOnClickListener(this);
        // 修改登录密码
        loginPwdPanel = (RelativeLayout) this.findViewById(R.id.resetloginPwdPanel);
        loginPwdPanel.setOnClickListener(this);
        tradePwdText = (TextView) this.findViewById(R.id.tv_tradepass);
        bindBankText = (TextView) this.findViewById(R.id.tv_bindbank);

        deviceLayout = (LinearLayout) this.findViewById(R.id.liner_device);
        deviceLayout.setOnClickListener(this);
        // about分隔线
        aboutLine = this.findViewById(R.id.line_about);

        // 修改登录手机
        loginPhoneLayout = (RelativeLayout) this.findViewById(R.id.login_phone_num);
        loginPhoneLayout.setOnClickListener(this);
        // 消息提醒
        messageSetLayout = (RelativeLayout) this.findViewById(R.id.msgSetLayout);
        messageSetLayout.setOnClickListener(this);
        // 登录记录
        loginRecordLayout = (RelativeLayout) this.findViewById(R.id.loginrecordLayout);
        loginRecordLayout.setOnClickListener(this);
        // 登录手机号
        mobileText = (TextView) this.findViewById(R.id.login_mobile);
        // 手势密码操作
        gestureText = (TextView) this.findViewById(R.id.gesture_operation);
        // 判断设备是否有设置手势密码
        if (TextUtils.isEmpty(AppPreferences.getInstance().getUserValue())) {
            // The label reads 设置 when no stored user value exists and 修改 otherwise. onClick also
            // checks the gesture password before choosing a screen.
            gestureText.setText("设置");
        } else {
            gestureText.setText("修改");
        }

    }

    /**
     * 加载用户信息
     */
    public void loadUser() {
        // When readUser returns null, showUser is skipped and the views keep their layout
        // defaults.
        user = ZRBV5App.getInstance().readUser();
        if (null != user) {
            showUser(user);
        }
    }

    /**
     * loadUserInfo returns nothing here. The screen learns of changed user info through the
     * UserInfoChangedEvent subscription made in bindEvents.
     */
    public void refreshPresenter() {
        // 获取用户信息
        presenter.loadUserInfo();
    }

    /**
     * 刷新用户信息
     */
    protected void refresh() {
        refreshPresenter();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Records that the screen is being re-entered with a new intent rather than created.
        firstEntry = false;
        String type = intent.getStringExtra("type");
        int status = intent.getIntExtra("status", -1);

        // Refreshes on every re-entry except when type is exactly "id_card" and status is 1000002.
        // For example, type "id_card" with status 1000001, or an intent with no type, still
        // refreshes.
        if (null == type || !type.equals("id_card") || status != 1000002) {
            refresh();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the switch handles it.
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            // 修改绑定手机号
            case R.id.login_phone_num:
                intent = new Intent();
                intent.setClass(ZRBAccountSetActivity.this, CommonWebViewActivity.class);
                // Uses the user read at load time; if none was stored, user is null and the tap
                // does nothing.
                if (null == user) {
                    break;
                }
                intent.putExtra("url", user.getChange_mobile());
                startActivity(intent);
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Account_phone");
                break;

            // 在安全中心界面修改银行卡
            case R.id.bindbankPanel:
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Site_Bank");
                Bundle bundle = new Bundle();
                // bank is set by showUser. If showUser has not run, null is put into the bundle.
                bundle.putSerializable("bind_bank", bank);
                AppUtils.startMyBank(this, bundle);
                break;
            // 点击消息提醒
            case R.id.msgSetLayout:
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Site_Message");
                AppUtils.startMessageSetting(this);
                break;
            // 在安全中心界修改手势密码
            case R.id.resetGesturePwdPanel:
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Site_Handpassword");
                // 如果没有设置过手势密码
                if (StringUtils.isEmpty(AppPreferences.getInstance().getUserValue())
                        && StringUtils.isEmpty(AppPreferences.getInstance().getGesturePassword())) {
                    AppUtils.startGesturePassword(this);
                } else {
                    AppUtils.startResetGesturePwd(this);

                }
                break;
            // 重置登录密码
            case R.id.resetloginPwdPanel:
                AppUtils.startResetPasswd(this);
                break;
            // 重置交易密码
            case R.id.tradepassPwdPanel:
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Site_Trepassword");
                // tradePwdStatus comes from the last showUser call. A value of 1, shown as 修改,
                // opens the reset flow. Any other value, including the default 0, opens the set
                // flow with the "setting" source.
                if (tradePwdStatus == 1) {
                    AppUtils.startResetTradeIndex(this);
                } else {
                    AppUtils.startForgetTradePasswd(this, "setting");
                }
                break;
            // 登录记录
            case R.id.loginrecordLayout:
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Login_Record");
                AppUtils.startLoginRecord(this);
                break;
            // 已验证设备
            case R.id.liner_device:
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Verified_device");
                AppUtils.startDeviceManage(this);
                break;
            case R.id.btn_logout:// 退出本账号
                MobclickAgent.onEvent(ZRBAccountSetActivity.this, "Site_Quit");
                // With no network the tap does nothing beyond the analytics event.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (this.logoutRequest == null) {
                        this.logoutRequest = new LogoutRequest();
                        this.logoutRequest.setMethod(HttpMethod.POST);
                        this.logoutRequest.addListener(this);
                    }

                    // The session key is put again on every tap, so the reused request carries the
                    // current token.
                    this.logoutRequest.putParam("session_key", AppPreferences.getInstance().getUToken());
                    this.logoutRequest.send();
                }
                break;
        }
    }


    /**
     * 展示用户信息
     *
     * @param user
     */
    public void showUser(User user) {
        realName = user.getId_card_name();
        // An empty or missing real name hides both the about row and its divider. Otherwise the
        // name is shown and both become visible.
        if (StringUtils.isEmpty(realName)) {
            aboutLayout.setClickable(false);
            aboutLine.setVisibility(View.GONE);
            aboutLayout.setVisibility(View.GONE);
        } else {
            realNameText.setText(realName);
            aboutLayout.setClickable(false);
            aboutLine.setVisibility(View.VISIBLE);
            aboutLayout.setVisibility(View.VISIBLE);
        }

        tradePwdStatus = user.getTrade_pwd_status();
        if (tradePwdStatus == 1) {
            tradePwdText.setText("修改");
        } else {
            tradePwdText.setText("设置");
        }

        // Only an 11-character mobile is masked, keeping its last four characters. For example,
        // "12345678901" becomes "**8901". Other lengths leave the current text unchanged.
        if (!TextUtils.isEmpty(user.getMobile()) && user.getMobile().length() == 11) {
            mobileText.setText("**" + user.getMobile().substring(user.getMobile().length() - 4, user.getMobile().length()));
        }

        BankCard bankCard = user.getBankCard();
        // A card counts as bound only when it has a non-empty name. The row then shows
        // name:number; for example, name "ABC" and number "6222" give "ABC:6222".
        if (null != bankCard && !StringUtils.isEmpty(bankCard.getBankcard_name())) {
            bindBankPanel.setVisibility(View.VISIBLE);
            String banktype = bankCard.getBankcard_name();
            String bankcardNumber = bankCard.getBankcard_number();
            bindBankText.setText(banktype + ":" + bankcardNumber);
            bindBankPanel.setClickable(true);
            // 配置bank
            bank = new Bank();
            bank.setId(bankCard.getId());
            bank.setName(banktype);
            bank.setBankcard_number(bankcardNumber);
            bank.setBank_type(bankCard.getBankcard_type());
            String logo = bankCard.getM24k_logo();
            // The logo is copied only when non-empty, so otherwise Bank keeps its default
            // logo_url.
            if (null != logo && !StringUtils.isEmpty(logo)) {
                bank.setLogo_url(logo);
            }
        } else {
            // With no bound card the panel stays clickable and bank becomes an empty Bank. onClick
            // therefore hands an empty object, not null, to the bank screen.
            bindBankPanel.setClickable(true);
            bindBankText.setText("去添加");
            bank = new Bank();
        }
    }

    private void bindEvents() {
        // Success and error events go to separate callback objects, each built with this activity.
        // The subscription is held in compositeSubscription from BaseActivity.
        compositeSubscription.add(RxBus.getInstance().toObservable(UserAccountModel.UserInfoChangedEvent.class)
                        .subscribe(new AccountSetSuccessCallback(this),
                                new AccountSetErrorCallback(this)
                        )
        );
    }

    @Override
    public void onData(ApiResponse request, JSONObject o) {
        // Replies to any other request are ignored here. Only the logout reply clears state.
        if (request == this.logoutRequest) {
            // 设置GrowingIO 用户基本信息
            GrowingIO.getInstance().setCS3("user_status", "logout");// 退出
            // Login state and cache are cleared before the home screen starts and before the two
            // broadcasts go out, so anything reacting to them finds the login already cleared.
            LoginHelper.logout();
            LogoutHelper.clearCache(ZRBAccountSetActivity.this);
            // 跳转到首页
            AppUtils.startMainActivity(this);
            AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
        }
    }
}

/*
 * Sets or verifies the gesture password. onCreate reads launch extras, with "from" choosing the
 * mode. It sends users to login when they arrive from "buycurrent" without a token. It then loads
 * the stored gesture hash, moving a legacy stored gesture to the hashed form when needed. Next it
 * sets up a pager that cannot be swiped; its adapter, page listener, pattern listener and
 * animation listener all receive this activity and share its fields. bindPageClickTracking sets up
 * each page's forget button and tip text. The back key and logout both end by finishing without a
 * transition.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.anim.AnimationBuilder;
import com.dordavia.anim.AnimationType;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.BaseViewPager;
import com.dordavia.custom.GestureDrawView;
import com.dordavia.custom.PageIndicator;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.prefs.LoginHelper;
import com.dordavia.prefs.StatEvents;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.BackExitHandler;
import com.dordavia.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GesturePasswordActivity  extends BaseActivity {
    private static final int MAX_ATTEMPTS = 5;
    private String uuid;
    private int source;
    private BackExitHandler gestureHelper;
    BaseViewPager viewPager;
    private AnimationType animType;
    AnimationBuilder.AnimationConfig animator;
    private PageIndicator indicatorAdapter;
    String pendingText;
    /**
     * A null or empty value means setting mode; a non-empty value means verify mode.
     */
    String savedGesture;
    int currentPage;
    TextView tipView;
    TextView hintView;
    private View forgetButton;
    String origin;
    private String mobclick;

    int pageIndex = 0;
    List<View> pages = new ArrayList<>();
    List<PageIndicator> indicators = new ArrayList<>();
    private android.support.v4.view.PagerAdapter pagerAdapter = new GesturePagerAdapter(this);
    boolean verified = false;
    GestureDrawView.OnPatternListener gestureListener = new GesturePasswordListener(this);

    private com.nineoldandroids.animation.Animator.AnimatorListener animListener = new GestureAnimatorListener(this);
    /**
     * Stays empty unless the screen was opened from "splash".
     */
    String linkUrl = "";
    String linkTitle = "";

    

    /**
     * 绑定记录点击事件 绑定的内容包括 1、 忘记手势密码按钮的点击 2、 提示语记录 3、 忘记手势密码按钮的状态记录
     * 
     * @param container
     *            页面容器
     */
    void bindPageClickTracking(View container) {
        // 忘记手势密码按钮
        forgetButton = container.findViewById(R.id.forgetButton);
        // In setting mode there is nothing to forget, so the button is hidden.
        if (StringUtils.isEmpty(savedGesture))
            forgetButton.setVisibility(View.GONE);

        // 手势重置
        forgetButton.setOnClickListener(new GestureResetClickListener(this));

        tipView = (TextView) container.findViewById(R.id.tipView);
        String name = AppPreferences.getInstance().getUName();
        // Tip priority: a set prompt when no gesture exists; otherwise an 11-character user name,
        // masked; otherwise the account name. For example, "13812345678" becomes "138" + "****" +
        // "5678". A non-empty name of any other length leaves the tip unchanged and skips the
        // account name.
        if (TextUtils.isEmpty(savedGesture)) {
            tipView.setText("请设置手势密码");
            MobclickAgent.onEvent(this, "Setgesture1_page");
        } else if (!StringUtils.isEmpty(name)) {
            if (name.length()==11){
                name = name.substring(0,3)+"****"+name.substring(7);
                tipView.setText(name);
            }
        } else if(!StringUtils.isEmpty(AppPreferences.getInstance().getAccountName())){
            tipView.setText(AppPreferences.getInstance().getAccountName());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent item = getIntent();
        origin = item.getStringExtra("from");
        mobclick = item.getStringExtra("mobclick");
        uuid = item.getStringExtra("uuid");
        // Falls back to a fixed default when the extra is absent.
        source = item.getIntExtra("source", 910921);

        if (origin!=null && origin.equals("splash")){
            linkUrl = item.getStringExtra("mLinkurl");
            linkTitle = item.getStringExtra("mTitle");
        }
        // The activity finishes and returns before any layout is set, so none of the setup below
        // runs.
        if (origin!=null&&origin.equals("buycurrent")
                &&StringUtils.isEmpty(AppPreferences.getInstance()
                .getUToken())){
            Intent intent = new Intent();
            intent.setClass(this,LoginActivity.class);
            intent.putExtra("from", 1111100);
            startActivity(intent);
            finish();
            return;
        }

        AppPreferences userSharedPreference = AppPreferences.getInstance();
        String sessionId = userSharedPreference.getUserSequenceId();
        // Reset mode ignores the stored gesture, so the screen behaves as first-time setup.
        if (origin!=null && origin.equals("reset_gesture")){
            savedGesture = null;
        }else {

            // The stored gesture is looked up under the user's sequence id.
            savedGesture = userSharedPreference.getValueOrEmpty(sessionId);
            if (TextUtils.isEmpty(savedGesture)) {
                String gesture = AppPreferences.getInstance().getGesturePassword();
                // Legacy path: a stored gesture that is not 32 characters long is MD5-hashed; a
                // 32-character value is taken as already hashed. When a session id exists, the
                // hashed value is passed to setUserSequenceId and the legacy entry is cleared.
                savedGesture = !TextUtils.isEmpty(gesture) && gesture.length() != 32 ? CommonUtils.md5(gesture) : gesture;
                if (!TextUtils.isEmpty(gesture) && !TextUtils.isEmpty(sessionId)) {
                    userSharedPreference.setUserSequenceId(gesture.length() != 32 ? CommonUtils.md5(gesture) : gesture);
                    userSharedPreference.clearGesturePassword();
                }
            }
        }
        currentPage = 0;

        setContentView(R.layout.activity_gesture_password1);

     
        viewPager = (BaseViewPager) findViewById(R.id.view_container);
        // Swiping is off, so only code can change pages.
        viewPager.setScrollable(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new GesturePasswordPageListener(this));
        initTitleBar();
        // 返回事件处理帮助类
        gestureHelper = new BackExitHandler(this);
        // Reset mode shows an edit title. Verify mode hides the title bar and its line. Setting
        // mode shows a set title. Both non-reset modes hide the left title button.
        if (origin!=null && origin.equals("reset_gesture")){
            setActivityTitle("修改手势密码");
        }else {

            if (!TextUtils.isEmpty(savedGesture)) {
                findViewById(R.id.include_title).setVisibility(View.INVISIBLE);
                findViewById(R.id.head_line).setVisibility(View.INVISIBLE);

            } else {
                setActivityTitle("设置手势密码");

            }
            findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
        }

        // 错误提示的抖动动画
        animType = AnimationType.Shake;
        // A 1200 ms shake for wrong input; animListener reacts when it runs.
        animator = AnimationBuilder.create(animType).setDuration(1200L)
                .setInterpolator(new AccelerateDecelerateInterpolator()).setListener(animListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the event only when the screen comes from registration, tagged with the
        // "mobclick" extra.
        if (origin!=null &&origin.equals("register")){
            StatEvents.trackEvent(GesturePasswordActivity.this, mobclick, "gesture");
        }
    }

    /**
     * Clears the sequence id before the general logout, then broadcasts a user change and opens
     * login with from = 103.
     */
    final void logout() {
        AppPreferences.getInstance().setUserSequenceId("");
        LoginHelper.logout();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zhenrongbao.userChange"));

        // 跳转到登录页
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", 103);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back closes the screen in reset mode; otherwise BackExitHandler decides. All other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (origin!=null&&origin.equals("reset_gesture")){
                close();
            }else {
                flag =  gestureHelper.handleKeyDown(keyCode, event);
            }
        }else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void finish() {
        // Every finish, including the login redirects, skips the exit transition animation.
        super.finishWithoutAnimation();
    }
}

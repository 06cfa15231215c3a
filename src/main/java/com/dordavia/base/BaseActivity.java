/*
 * Shared base for screens that wires the title bar's left and right areas, shows and hides one
 * loading dialog, adds slide animations to starting and finishing, and parses JSON API replies,
 * sending session-level error codes to AppUtils and the "data" object to onData. onCreate
 * registers the screen with ActivityManager2 and creates compositeSubscription, which onDestroy
 * unsubscribes. onResume subscribes pauseSubscription to ErrorEvents on the main thread and
 * onPause drops it, so bus events reach the screen only while it is resumed. On the first resume
 * it schedules click tracking for the views under the content root.
 */
package com.dordavia.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.dordavia.GesturePasswordActivity;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.LoadingDialog;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.NoClickBindListener;
import com.dordavia.callback.RequestListener;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

abstract public class BaseActivity extends FragmentActivity implements RequestListener {
    protected LoadingDialog loadingDialog;

    private View titleLeftView;
    private View titleRightView;
    protected TextView titleView;

    private boolean resumedOnce = false;
    /**
     * Simple class name of the concrete subclass, set in the constructor; TrackingClickListener
     * records it with each tracked click.
     */
    final String pageName;

    private boolean pendingFlag = true;

    /**
     * Created in onCreate and unsubscribed in onDestroy, so subclasses can add to it only after
     * super.onCreate has run.
     */
    public rx.subscriptions.CompositeSubscription compositeSubscription;


    /**
     * Replaced on each onResume and unsubscribed in onPause, so ErrorEvents posted while the
     * screen is paused are not handled by it.
     */
    public Subscription pauseSubscription;

    public BaseActivity(){
        super();
        pageName = this.getClass().getSimpleName();
    }

    /**
     * Walks the view tree depth-first and wraps each view's existing click listener in a
     * TrackingClickListener, which also records pageName and the view's resource name.
     */
    protected void bindClickTracking(View view){
        if(view == null){
            return;
        }
        // Read by reflection because View has no public getter for it; null means there is nothing
        // to wrap.
        View.OnClickListener clickListener = ViewListenerReader.getOnClickListener(view);
        if (clickListener != null) {
            String resourceName = "";
            int id = view.getId();
            if (id != -1) {
                resourceName = getResources().getResourceName(id);
            }

            // Views without an id (-1) are skipped because they have no resource name to record,
            // and AdapterView is skipped because it rejects setOnClickListener.
            // TrackingClickListener implements NoClickBindListener, so that check keeps an already
            // wrapped listener from being wrapped again.
            if (!(view instanceof AdapterView) && id != -1 && !(clickListener instanceof NoClickBindListener)) {
                view.setOnClickListener(new TrackingClickListener(this, clickListener, resourceName));
            }
        }
        // Children are visited whether or not the parent had a listener.
        if(view instanceof ViewGroup){
            ViewGroup parent = (ViewGroup)view;
            int count = parent.getChildCount();
            if(count > 0){
                for(int index = 0; index < count; index ++){
                    View subView = parent.getChildAt(index);
                    bindClickTracking(subView);
                }
            }
        }
    }

    protected ImageView getTitleLeftImage() {
        return (ImageView) findViewById(R.id.titleLeftImage);
    }

    protected void setTitleLeftImageResource(int drawable) {
        ((ImageView) findViewById(R.id.titleLeftImage)).setImageResource(drawable);
    }

    protected void setTitleLeftVisible(boolean visible) {
        if (titleLeftView != null) {
            titleLeftView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setTitleLeftTextVisible(boolean visible) {
        TextView tvLeft = (TextView) findViewById(R.id.titleLeftTextView);
        if (tvLeft != null) {
            tvLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setTitleLeftImageVisible(boolean visible) {
        ImageView tvLeft = (ImageView) findViewById(R.id.titleLeftImage);
        if (tvLeft != null) {
            tvLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The image and the text share the right slot, so showing the image hides titleRightText;
     * setTitleRightText does the reverse.
     */
    public void setTitleRightImage(int img) {
        ImageView riv = (ImageView) findViewById(R.id.titleRightImage);
        if (riv != null) {
            riv.setImageResource(img);
            riv.setVisibility(View.VISIBLE);
            View tvRight = findViewById(R.id.titleRightText);
            if (tvRight != null) {
                tvRight.setVisibility(View.GONE);
            }
        }
    }

    public ImageView getTitleRightImage() {
        return (ImageView) findViewById(R.id.titleRightImage);
    }

    public void showTitleRightImage(boolean visible) {
        View riv = findViewById(R.id.titleRightImage);
        if (riv != null) {
            riv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Re-reads the title bar after its content changed (e.g. on a tab switch). */
    protected void refreshTitleBar() {
        initTitleBar();
    }

    protected void setTitleRightText(String txt) {
        TextView tvRight = (TextView) findViewById(R.id.titleRightText);
        if (tvRight != null) {
            tvRight.setText(txt);
            tvRight.setVisibility(View.VISIBLE);
            View riv = findViewById(R.id.titleRightImage);
            if (riv != null) {
                riv.setVisibility(View.GONE);
            }
        }
    }

    //带图片的右侧文字
    protected void setTitleRightTextWithIcon(String txt, int imgDra) {
        TextView tvRight = (TextView) findViewById(R.id.titleRightText);
        if (tvRight != null) {
            tvRight.setText(txt);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first; the icon is placed to the right of the text.
            Drawable drawable = getResources().getDrawable(imgDra);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, drawable, null);
            tvRight.setVisibility(View.VISIBLE);
            View riv = findViewById(R.id.titleRightImage);
            if (riv != null) {
                riv.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleRightVisible(boolean visible) {
        if (titleRightView != null) {
            titleRightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One dialog is reused for the whole activity, and nothing is shown while the activity is
     * finishing. A dialog first created here can be cancelled with the back key but not by
     * touching outside it.
     */
    protected void showLoading() {

        if (!isFinishing()) {
            if (loadingDialog == null){
                loadingDialog = new LoadingDialog(this, R.style.CustomProgressDialog);
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            if (!this.isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * A dialog first created here cannot be cancelled, unlike one from showLoading; an existing
     * dialog keeps the cancelable setting it was created with. The message is updated even when
     * the dialog is already showing.
     */
    protected void showLoadingWithMessage(String msg) {
        if (!isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.CustomProgressDialog);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
            }

            loadingDialog.setMessage(msg);

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns false after showing a toast when no network is available, so callers can skip the
     * request.
     */
    protected boolean checkNetwork(){
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("目前网络异常，请检查网络设置");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager2.getInstance().addActivity(this);
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the window
        // being destroyed.
        if(loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();

        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        ActivityManager2.getInstance().removeActivity(this);
    }

    /**
     * Must run after the layout is set, because it looks up titleLeft and titleRight;
     * setTitleLeftVisible and setTitleRightVisible do nothing until then. A left click calls
     * close() and a right click calls onTitleRightClick().
     */
    protected void initTitleBar() {
        titleLeftView = findViewById(R.id.titleLeft);
        if (titleLeftView != null) {
            titleLeftView.setOnClickListener(new BackClickListener(this));
        }

        titleRightView = findViewById(R.id.titleRight);
        if (titleRightView != null) {
            titleRightView.setOnClickListener(new RightClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is hidden rather than dismissed before close(); any exception from either
        // step is caught and ignored.
        try {
            if (loadingDialog != null) loadingDialog.hide();
            // when back key is pressed, finish current activity
            close();
        }catch(Exception e){
        }
    }

    /**
     * Override point shared by the back key and the title-bar left button; by default it finishes
     * with the slide-out animation.
     */
    protected void close() {
        finish();
    }

    /**
     * Empty hook called by RightClickListener; subclasses override it to react to the right
     * title-bar button.
     */
    protected void onTitleRightClick(){}

    /**
     * Each finish plays the slide-out transition; finishWithoutAnimation skips it by calling
     * super.finish directly.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.pin_stick, R.anim.slide_out_left_to_right);
    }

    public void finishWithoutAnimation() {
        super.finish();
    }

    /**
     * The new screen slides in from the right; startActivityWithoutAnimation skips the transition.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.pin_stick);
    }

    public void startActivityWithoutAnimation(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * The title TextView is looked up once and cached; the window title is set as well.
     */
    public void setActivityTitle(String title) {
        if(titleView == null)
            titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        super.setTitle(title);
    }

    public void showToast(String msg){
        // Null or empty messages show nothing.
        if(!StringUtils.isEmpty(msg)) {
            Toast toast = ToastUtil.makeToast(this, msg);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * A nonzero error_no stops processing here, so onData never sees it. 10001 marks the user as
     * logged out and logs out, and 99002 and 99001 open the update and account-lock screens; these
     * three return without a toast. 90000 opens the image-code screen and then still shows
     * error_message. Replies that fail to parse are ignored.
     */
    @Override
    public void onResponse(ApiResponse request, String result) {
        try {
            JSONObject object = new JSONObject(result);
            int error_no = object.getInt("error_no");
            if (error_no != 0) {
                if (error_no == 10001) {
                    // 用户注销了
                    GrowingIO.getInstance().setCS3("user_status", "logout");

                    AppUtils.logout(this);
                    return;
                } else if (error_no == 99002) {
                    AppUtils.startSystemUpdate(this);
                    return;
                } else if (error_no == 99001){
                    AppUtils.startAccountLock(this);
                    return;
                } else if(error_no == 90000){
                    AppUtils.startImageCode(this);
                    //不返回
                }
                String message = object.getString("error_message");
                if(!StringUtils.isEmpty(message))
                    showToast(message);
                return;
            }
            // optJSONObject gives null when "data" is missing or is not an object, and then onData
            // is not called.
            JSONObject data = object.optJSONObject("data");
            if(data != null){
                onData(request, data);
            }
        }catch (JSONException e) {
            // skip parsing error
        }

    }

    /**
     * Empty by default; subclasses override it to use the "data" object of a successful reply.
     */
    public void onData(ApiResponse request, JSONObject data){

    }


    /**
     * Every request shares the same dialog, so with overlapping requests the first one to end
     * hides it for all.
     */
    @Override
    public void onRequestStart(ApiResponse request) {

        showLoading();

    }

    @Override
    public void onRequestEnd(ApiResponse request) {
        hideLoading();
    }

    @Override
    public void onFailure(ApiResponse request, String error) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // peekDecorView returns null when the window has no decor yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // 记得在退出这个activity的时候调用这个方法。
        ZRBV5App.getInstance().startIdleTimer();
        com.umeng.analytics.MobclickAgent.onPause(this);
        StatisticsTracker.endPage(this);

        if(pauseSubscription != null && !pauseSubscription.isUnsubscribed()){
            pauseSubscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When ZRBV5App.timerRunning is true and a session key is stored, the gesture password
        // screen opens on return, except on ZRBV5SplashActivity. The timer is then stopped, and
        // the next onPause starts it again.
        if(ZRBV5App.getInstance().timerRunning && AppPreferences.getInstance().hasSessionKey() && !this.getClass().getSimpleName().equals("ZRBV5SplashActivity")){
            startActivity(new Intent(this, GesturePasswordActivity.class));
        }
        ZRBV5App.getInstance().stopIdleTimer();

        com.umeng.analytics.MobclickAgent.onResume(this);
        StatisticsTracker.startPage(this);

        // A fresh subscription is made on each resume; EventSubscriber turns ErrorEvents into
        // toasts and loading-dialog changes on the main thread.
        pauseSubscription = RxBus.getInstance().toObservable(ErrorEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber(this));
        // Tracking is bound once, one second after the first resume; listeners set after that walk
        // are not wrapped.
        if(!resumedOnce){
            new Handler().postDelayed(new DelayedClickBinder(this), 1000);
            resumedOnce = true;
        }
    }

    public void showKeyboard(EditText view) {
        view.requestFocus();
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The keyboard is toggled 600 ms later by ToggleKeyboardTask on the Timer's thread, after
        // focus has been requested.
        new Timer().schedule(new ToggleKeyboardTask(this, view), 600);
    }

    /**
     * Switches the left button to the close icon and hides its text label.
     */
    public void showCloseTitleBar() {
        setTitleLeftImageResource(R.drawable.zrb_v5_close);
        setTitleLeftVisible(true);
        setTitleLeftTextVisible(false);
    }

    /**
     * Each call resets the resources' configuration to defaults, for example font scale back to
     * 1.0, so resources resolve with default settings; if that throws, the unchanged resources are
     * returned.
     */
    @Override
    public Resources getResources() {
        Resources res=null;
        try {
            res=super.getResources();
            Configuration config=new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        } catch (Exception e) {
            res=super.getResources();
        }
        return res;
    }



}

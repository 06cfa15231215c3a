/*
 * Startup screen that decides where the app goes next. onCreate finishes at once unless the
 * activity is the task root. Otherwise it binds the remote splash image, loads the splash
 * animation, schedules timeoutTask for 4 seconds and posts SplashPostTask to the decor view.
 * loadSplashImage either loads the configured image or schedules jumpTask after 1.5 seconds. A tap
 * on the image with a detail URL opens that link, cancels both pending tasks and finishes.
 * jumpToNextPage opens the guide or the main activity, unless the image was tapped.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.model.Platform;
import com.dordavia.model.Splash;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.service.PlatformConfigLoader;
import com.dordavia.ui.webview.CommonWebViewActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 闪屏界面
 */
public class ZRBV5SplashActivity extends BaseActivity implements View.OnClickListener {
    // 定义闪屏资源
    ImageView splashImage;
    /**
     * setFillAfter in initAnimation keeps the animation's end state on the view.
     */
    Animation splashAnimation;
    private DisplayImageOptions imageOptions;
    /**
     * 是否已经点击过闪屏图片进行跳转,如果跳转过，屏蔽自动跳转
     */
    private boolean clicked = false;

    /**
     * Created during construction on the main thread, so the posted tasks run there. onClick and
     * onDestroy cancel them through this same handler.
     */
    Handler handler = new Handler();
    /**
     * 跳转任务
     */
    Runnable jumpTask = new SplashTimeoutTask(this);
    /**
     * 超时任务，4秒
     */
    Runnable timeoutTask = new SplashDelayTask(this);
    Runnable fallbackTask = new SplashInitTask(this);

    /**
     * Must be set before loadSplashImage or onClick runs, since both call getSplash on it
     * directly.
     */
    Platform platform;

    /**
     * 根据条件跳转主页或引导页
     */
    final void jumpToNextPage() {
        // onClick sets clicked before it opens the link, so a jump arriving later does nothing.
        if (!clicked) {
            // 版本未记录且未登录时显示引导页面，否则直接跳转主页
            if (!AppPreferences.getInstance().isLatestVersionAtLeast4() &&
                    !AppPreferences.getInstance().hasSessionKey()) {
                AppPreferences.getInstance().setLatestVersion();
                AppUtils.startGuide(ZRBV5SplashActivity.this);
            } else {
                AppUtils.startMainActivity(this);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_splash);
        // 如果不是根activity, 则关闭现有的activity
        if (!isTaskRoot()) {
            // Finishing here skips all setup, so this instance posts no tasks.
            finish();
        } else {
            this.splashImage = (ImageView) findViewById(R.id.splash_remote);
            this.splashImage.setOnClickListener(this);
            // Images are cached in memory and on disk, so a repeated splash URL can be shown
            // without downloading it again.
            imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).build();
            // 初始化动画效果
            initAnimation();
            // 设置splash最长启动时间，防止在异常情况被卡住设置超时时间，
            // 当程序失去响应时出发超时动作
            scheduleTimeout();
            // Posting to the decor view runs SplashPostTask on the main thread after onCreate
            // returns and the view is attached.
            getWindow().getDecorView().post(new SplashPostTask(this));
        }
    }

    /**
     * 加载闪屏资源图
     */
    public void loadSplashImage() {
        final Splash splash = platform.getSplash();
        // An image loads only when the show flag is set and the URL is non-empty;
        // SplashImageLoadListener receives the load result.
        if (splash.isSplash_is_show() && !TextUtils.isEmpty(splash.getSplash_image())) {
            ImageLoader.getInstance().displayImage(splash.getSplash_image(), splashImage, imageOptions, new SplashImageLoadListener(this));
        } else {
            // 没有闪屏资源时1.5秒后跳转
            handler.postDelayed(jumpTask, 1500);
        }
    }

    final void checkUpdate() {
        PlatformConfigLoader platformConfigLoader = new PlatformConfigLoader(this);
        platformConfigLoader.loadPlatformConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 等待启动时，超时设置
     * 
     */
    public void scheduleTimeout() {
        // timeoutTask runs 4000 ms after onCreate unless onClick or onDestroy removes it first.
        handler.postDelayed(timeoutTask, 4000);
    }

    /**
     * 初始化动画
     * 
     */
    public void initAnimation() {
        splashAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.splash_alpha);
        // 动画停留在结束位置
        splashAnimation.setFillAfter(true);
    }

    /**
     * 闪屏广告链接点击处理
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        final Splash splash = platform.getSplash();
        // With no detail URL the tap is ignored, and the pending automatic tasks keep running.
        if (!StringUtils.isEmpty(splash.getSplash_detail_url())) {
            Intent intent = new Intent();
            // The gesture-password route is taken when a UToken exists and either a user value or
            // a gesture password is stored. It also passes from "splash" along with the link and
            // title.
            if (!StringUtils.isEmpty(AppPreferences.getInstance().getUToken())
                    && (!StringUtils.isEmpty(AppPreferences.getInstance().getUserValue())
                    || !StringUtils.isEmpty(AppPreferences.getInstance().getGesturePassword()))) {
                intent.setClass(this, GesturePasswordActivity.class);
                intent.putExtra("linkurl", splash.getSplash_detail_url());
                intent.putExtra("title", splash.getSplash_detail_title());
                intent.putExtra("from", "splash");
            } else {
                intent.setClass(this, CommonWebViewActivity.class);
                intent.putExtra("linkurl", splash.getSplash_detail_url());
                intent.putExtra("title", splash.getSplash_detail_title());
            }
            // Setting clicked and removing both tasks stops the automatic navigation from opening
            // a second screen after the link.
            clicked = true;
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(jumpTask);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 检测设备密度和分辨率，并保存到缓存中
     */
    public void reportDeviceInfo() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // Example: a 1080 by 1920 screen is cached as "1080_1920" under device.d_screen, and its
        // density as a string such as "3.0".
        int width = metrics.widthPixels, height = metrics.heightPixels;
        ZRBV5App.getInstance().putCacheValue("device.density", String.valueOf(density));
        ZRBV5App.getInstance().putCacheValue("device.d_screen", width + "_" + height);
    }

    /**
     * 仅在wifi网络下执行预加载
     */
    public void prefetchOnWifi() {
        // On any other network type, device registration is skipped. Registration runs on an io
        // thread, its result is observed on the main thread, and errors go to SplashErrorAction.
        if (NetworkUtils.getNetworkType(this).equals("wifi")) {
            Observable.create(new DeviceRegisterSubscriber(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoopAction(this), new SplashErrorAction(this));
        }
    }

    /**
     * 取消按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tasks keeps them from running after destruction; any exception
        // thrown here is ignored.
        try {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(jumpTask);
        } catch (Exception e) {
        }
    }

}

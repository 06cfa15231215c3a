/*
 * Holds the single Application instance and acts as the app's shared helper: it exposes that
 * instance statically, starts background work and analytics at launch, and runs a one-shot idle
 * timer. User profile data is flattened into string keys in AppPreferences through getCacheValue,
 * putCacheValue and removeCacheKeys. saveUser writes those keys and readUser rebuilds a User from
 * them, so both must agree on key names and on how numbers and flags are encoded. Process-level
 * helpers cover exiting, reading package info and checking foreground and screen state.
 */
package com.dordavia;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dordavia.base.ActivityManager2;
import com.dordavia.entity.Invitation;
import com.dordavia.model.BankCard;
import com.dordavia.model.Device;
import com.dordavia.model.Income;
import com.dordavia.model.User;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ChannelUtil;
import com.dordavia.prefs.StringUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Application 全局唯一实例
 */
public class ZRBV5App extends Application
{
    /**
     * Delay before the idle task fires, in milliseconds: 60 × 1000 = 60000, one minute.
     */
    private final long idleTimeout = 60 * 1000;

    /**
     * Set in onCreate; getInstance and getContext return null if they are called before the
     * framework creates the Application.
     */
    private static ZRBV5App instance;

    /**
     * Bound to the main Looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private Timer idleTimer;

    private TimerTask idleTask;

    /**
     * Cleared in stopIdleTimer when the pending idle task is cancelled.
     */
    public boolean timerRunning;

    public static final String versionName = "4.0.0";

    public static final String apiVersion = "4.0.0";

    public static final boolean debugMode = true;

    public ZRBV5App()
    {

    }

    public static ZRBV5App getInstance()
    {
        return instance;
    }

    public static Context getContext()
    {
        return instance;
    }

    /**
     * 开启空闲计时
     */
    public void startIdleTimer()
    {
        // The pending task and its timer are cancelled first, so at most one idle countdown is
        // active and each call restarts the full minute.
        if (idleTask != null)
        {
            idleTask.cancel();
        }
        if (idleTimer != null)
        {
            idleTimer.cancel();
        }

        // A fresh Timer is needed because a java.util.Timer cannot schedule again after cancel();
        // reusing the old one would throw IllegalStateException.
        idleTimer = new Timer();
        idleTask = new AppTimeoutTask(this);
        // Single-shot: the task runs once, idleTimeout ms from now, on the Timer's own background
        // thread rather than the UI thread.
        idleTimer.schedule(idleTask, idleTimeout);
    }

    /**
     * 取消空闲计时
     */
    public void stopIdleTimer()
    {
        // Both null checks let this run before startIdleTimer has ever been called.
        if (idleTask != null)
        {
            idleTask.cancel();
        }
        if (idleTimer != null)
        {
            idleTimer.cancel();
        }
        timerRunning = false;
    }

    /**
     * 初始化Application数据
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned before any background work starts, so the session-check thread and
        // InitializeService can reach the instance through getInstance.
        instance = this;
        startBackgroundInit();
        InitializeService.start(this);

        // GrowingIO analytics is configured with the build channel from ChannelUtil and tracks all
        // fragments.
        GrowingIO.startWithConfiguration(getInstance(), new Configuration()
                .useID()
                .trackAllFragments()
                .setChannel(ChannelUtil.getChannel(this)));
    }

    private void startBackgroundInit()
    {
        // Runs AppSessionCheckTask on a new plain thread, which keeps that work off the main
        // thread during onCreate.
        new Thread(new AppSessionCheckTask(this)).start();
    }

    private void initImageLoader()
    {
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "zrb_image/Cache");

        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5 * 1000, 30 * 1000)).build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    public PackageInfo getAppPackageInfo()
    {
        PackageInfo packageInfo = null;
        try
        {
            // Flags value 0 requests the basic PackageInfo for this app's own package.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace(System.err);
        }

        // Never returns null: on NameNotFoundException an empty PackageInfo is returned, whose
        // fields such as versionName keep their defaults (null or 0).
        if (packageInfo == null)
        {
            packageInfo = new PackageInfo();
        }

        return packageInfo;
    }

    public boolean isLoggedIn()
    {
        // readUser always returns a User, so login depends only on a non-empty cached session key;
        // clearUserData removes that key and turns this false.
        User user = readUser();
        return (user != null && !StringUtils.isEmpty(user.getSession_key()));
    }

    public User readUser()
    {
        // Each field comes from its own cached string key, the same keys saveUser writes.
        User user = new User();
        user.setId_card_name(getCacheValue("user.id_card_name"));
        user.setMobile(getCacheValue("user.mobile"));
        user.setSession_key(getCacheValue("user.session_key"));
        user.setPuss(getCacheValue("user.puss"));

        // Numeric fields fall back to 0 when the cached value is empty; a stored value that is not
        // a valid number makes parseInt throw NumberFormatException. Example:
        // 'user.trade_pwd_status' holding "1" gives 1, an empty value gives 0.
        user.setTrade_pwd_status(!StringUtils.isEmpty(getCacheValue("user.trade_pwd_status")) ? Integer.parseInt(getCacheValue("user.trade_pwd_status")) : 0);
        user.setTrade_passwd_type(!StringUtils.isEmpty(getCacheValue("user.trade_pwd_type")) ? Integer.parseInt(getCacheValue("user.trade_pwd_type")) : 0);

        BankCard bankCard = new BankCard();
        bankCard.setId(!StringUtils.isEmpty(getCacheValue("user.bank_id")) ? Integer.parseInt(getCacheValue("user.bank_id")) : 0);
        bankCard.setBankcard_name(getCacheValue("user.bankcard_name"));
        bankCard.setBankcard_number(getCacheValue("user.bankcard_number"));
        bankCard.setBankcard_type(getCacheValue("user.bankcard_type"));
        bankCard.setLogo(getCacheValue("user.bankcard_logo"));
        bankCard.setM24k_logo(getCacheValue("user.bankcard24k_logo"));
        user.setBankCard(bankCard);

        user.setRisk_assess_type(!StringUtils.isEmpty(getCacheValue("user.risk_assess_type")) ? Integer.parseInt(getCacheValue("user.risk_assess_type")) : 0);
        user.setRisk_assess_type_content(getCacheValue("user.risk_assess_type_content"));
        user.setRegister_time(!StringUtils.isEmpty(getCacheValue("user.register_time")) ? Long.parseLong(getCacheValue("user.register_time")) : 0);
        user.setChange_mobile(getCacheValue("user.change_mobile"));
        user.setSequence_id(getCacheValue("user.sequence_id"));

        Invitation invitation = new Invitation();
        // saveUser stores booleans as "1" or "0"; only the exact string "1" reads back as true, so
        // an empty value means false.
        invitation.setPoint("1".equals(getCacheValue("user.invitation.point")) ? true : false);
        invitation.setWord(getCacheValue("user.invitation.word"));
        invitation.setPicture_url(getCacheValue("user.invitation.picture_url"));
        invitation.setH5(getCacheValue("user.invitation.h5"));
        user.setInvitation(invitation);

        user.setHasInvested("1".equals(getCacheValue("user.is_invested")) ? true : false);

        return user;
    }

    boolean userDataLoaded;

    public void clearUserData()
    {
        // Marks the cached user data as gone; saveUser sets it back to true.
        userDataLoaded = false;

        // Removing user.session_key is what makes isLoggedIn return false afterwards.
        removeCacheKeys("user.id_card_name",
                "user.mobile",
                "user.session_key",
                "user.puss",
                "user.trade_pwd_status",
                "user.trade_pwd_type",
                "user.bank_id",
                "user.bankcard_name",
                "user.bankcard_number",
                "user.bankcard_type",
                "user.bankcard_logo",
                "user.risk_assess_type",
                "user.risk_assess_type_content",
                "user.register_time",
                "user.change_mobile",
                "user.sequence_id");
    }

    public void saveUser(User user)
    {
        // getBankCard() and getInvitation() are dereferenced below, so the User passed in must
        // have both set, or a NullPointerException stops the write partway.
        userDataLoaded = true;
        putCacheValue("user.id_card_name", user.getId_card_name());
        putCacheValue("user.mobile", user.getMobile());
        putCacheValue("user.session_key", user.getSession_key());
        putCacheValue("user.puss", user.getPuss());

        // Numbers are written as decimal strings via String.valueOf so that readUser can parse
        // them back with Integer.parseInt or Long.parseLong.
        putCacheValue("user.trade_pwd_status", String.valueOf(user.getTrade_pwd_status()));
        putCacheValue("user.trade_pwd_type", String.valueOf(user.getTrade_passwd_type()));

        putCacheValue("user.bank_id", String.valueOf(user.getBankCard().getId()));
        putCacheValue("user.bankcard_name", user.getBankCard().getBankcard_name());
        putCacheValue("user.bankcard_number", user.getBankCard().getBankcard_number());
        putCacheValue("user.bankcard_type", user.getBankCard().getBankcard_type());
        putCacheValue("user.bankcard_logo", user.getBankCard().getLogo());
        putCacheValue("user.bankcard24k_logo", user.getBankCard().getM24k_logo());

        putCacheValue("user.risk_assess_type", String.valueOf(user.getRisk_assess_type()));
        putCacheValue("user.risk_assess_type_content", user.getRisk_assess_type_content());
        putCacheValue("user.register_time", String.valueOf(user.getRegister_time()));
        putCacheValue("user.change_mobile", user.getChange_mobile());

        putCacheValue("user.invitation.point", (user.getInvitation().isPoint() ? "1" : "0"));
        putCacheValue("user.invitation.word", user.getInvitation().getWord());
        putCacheValue("user.invitation.picture_url", user.getInvitation().getPicture_url());
        putCacheValue("user.invitation.h5", user.getInvitation().getH5());

        putCacheValue("user.is_invested", (user.isHasInvested() ? "1" : "0"));

        // sequence_id is only overwritten when non-empty, so an earlier stored value survives a
        // save whose User has none.
        if (!TextUtils.isEmpty(user.getSequence_id()))
        {
            putCacheValue("user.sequence_id", user.getSequence_id());
        }
    }

    public void fetchDemandAssets()
    {
        // Drops the cached 'demandAssets' and 'termList' entries, then stores a freshly
        // constructed Income through AppPreferences.
        removeCacheKeys("demandAssets", "termList");

        Income income = new Income();
        AppPreferences.getInstance().saveIncome(income);
    }

    public Device getDevice()
    {
        return AppPreferences.getInstance().getDeviceInfo();
    }

    public void clearCache()
    {
        AppPreferences.getInstance().saveDeviceInfo();
    }

    /**
     * Single read path for every key that readUser uses; keys and values are plain strings.
     */
    public String getCacheValue(String key)
    {
        return AppPreferences.getInstance().getStringOrEmpty(key);
    }

    public void putCacheValue(String key, String val)
    {
        AppPreferences.getInstance().setString(key, val);
    }

    public void removeCacheKeys(String... keys)
    {
        AppPreferences.getInstance().clearKeys(keys);
    }

    /**
     * 退出当前应用
     */
    public void exitApp()
    {
        // Finishes only the activity that ActivityManager2 reports as current, then kills the
        // process, which ends every other activity with it.
        Activity activity = ActivityManager2.getInstance().getCurrentActivity();
        ActivityManager2.getInstance().finishActivity(activity);

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * 检测App是否在后台
     */
    public boolean isAppInBackground(Context context)
    {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested; the app counts as in background when that task's top
        // activity belongs to another package.
        List<android.app.ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList != null && !taskList.isEmpty())
        {
            ComponentName topActivity = taskList.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName()))
            {
                return true;
            }
        }

        // A null or empty task list gives false, so the app is then treated as being in the
        // foreground.
        return false;
    }

    public boolean isScreenOn2(Context context)
    {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Returns PowerManager.isScreenOn() for the device that the given context belongs to.
        return pm.isScreenOn();
    }
}

/*
 * Asks the server whether a newer app version exists and, when one does, shows an update dialog
 * whose buttons can start an APK download. checkUpdate sends the request, VersionResponseCallback
 * routes the result into handleVersionResult, and UpdateClickListener calls back into downloadApk.
 * The from value given at construction decides the loading indicator, the five-day throttle for
 * optional prompts on the main page, and the "already latest" alert. The context must be an
 * Activity, since it is cast to one when the dialog is built.
 */
package com.dordavia.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.base.EventPoster;
import com.dordavia.custom.AlertBuilders;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.entity.Version;
import com.dordavia.entity.VersionT;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ChannelUtil;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionUpdater extends EventPoster {

    public static final String FROM_MAIN = "main";
    public static final String FROM_CUSTOMER = "customer";


    private Context context;
    private String from;
    /**
     * Value of getIsNew that means a newer version exists; any other value is treated as up to
     * date.
     */
    private static final int NEW_VERSION = 0;

    public VersionUpdater(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    public void checkUpdate() {
        // Only the FROM_CUSTOMER check shows the loading indicator; FROM_MAIN runs without it.
        if (FROM_CUSTOMER.equals(from)) {
            postShowLoading();
        }

        Map<String, String> params = new HashMap<>();
        params.put("from_page", from);
        params.put("app_version", "4.0.0");
        params.put("channel", ChannelUtil.getChannel(context));
        params.put("client", String.valueOf(1));

        ApiClient.getInstance().createService(FinanceApi.class)
                .getAppVersion(params)
                .enqueue(new VersionResponseCallback(this));
    }

    public void handleVersionResult(VersionT versionT) {
        if (versionT != null) {
            if (versionT.getIsNew() == NEW_VERSION) {
                // Skips the dialog when the activity is already finishing, as showing a dialog on
                // a finishing window can fail.
                if (!((Activity) context).isFinishing()) {

                    final Version version = versionT.getVersion();

                    // 不强制升级 && 主页检查升级  判断升级提示是否5天内已提示过
                    if (version.getForceUpdate() == 0) {
                        if (FROM_MAIN.equals(from)) {
                            String dialogShowDate = AppPreferences.getInstance().getStringOrEmpty("KEY_LATEST_VERSION_TIME");
                            // Seeds the key with "0" on first run so Long.valueOf below gets a
                            // number; with 0 the elapsed time is huge and the prompt shows.
                            if (StringUtils.isEmpty(dialogShowDate)) {
                                AppPreferences.getInstance().setString("KEY_LATEST_VERSION_TIME", "0");
                            }
                            long lastDate = Long.valueOf(AppPreferences.getInstance().getStringOrEmpty("KEY_LATEST_VERSION_TIME"));
                            // Five days is 1000*60*60*24*5 = 432,000,000 ms, which still fits in
                            // an int; a prompt shown 3 days ago gives about 259,200,000 ms and
                            // returns without a dialog.
                            if (System.currentTimeMillis() - lastDate < 1000 * 60 * 60 * 24 * 5) {
                                return;
                            }
                        }
                    }

                    // Every prompt that reaches here stamps the time, forced and FROM_CUSTOMER
                    // ones included, so each restarts the five-day window of the main-page check.
                    AppPreferences.getInstance().setString("KEY_LATEST_VERSION_TIME", "" + System.currentTimeMillis());

                    AlertBuilders.AlertBuilder builder = new AlertBuilders.AlertBuilder(context);
                    builder.setMessage(version.getNewFeature());
                    builder.setPositiveButton("", new UpdateClickListener(this, version));

                    // 不能强制升级显示非更新按钮
                    if (version.getForceUpdate() == 0) {
                        // Only forceUpdate == 0 gets a negative button; any other value leaves the
                        // update button as the only choice.
                        builder.setNegativeButton("", new CancelClickListener(this));
                    }
                    // 不能强制升级则屏幕点击或者返回均消失
                    Dialog normalDialog = builder.create();
                    // This tests == 1 while the button test uses == 0, so a value such as 2 gives
                    // a dialog with no cancel button that back or an outside touch can still
                    // dismiss.
                    if (version.getForceUpdate() == 1) {
                        normalDialog.setCancelable(false);
                        normalDialog.setCanceledOnTouchOutside(false);
                    } else {
                        normalDialog.setCancelable(true);
                        normalDialog.setCanceledOnTouchOutside(true);
                    }

                    Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams lp = normalDialog.getWindow().getAttributes();
                    // Width is 80% of the display width, truncated; a 1080-pixel display gives
                    // 864.
                    lp.width = (int) (display.getWidth() * 0.8);
                    normalDialog.getWindow().setAttributes(lp);
                    VdsAgent.showDialog(normalDialog);
                }
            } else {
                // The up-to-date alert appears only for FROM_CUSTOMER checks; a main-page check
                // stays silent.
                if (FROM_CUSTOMER.equals(from)) {
                    DialogUtils.showAlert((Activity) context, "当前已经是最新版本");
                }
            }

        }
    }

    /**
     * Downloads the APK at url, naming the file with versionName. If the system download provider
     * is disabled, or its state cannot be read, the job goes to AppUtils.startDownloadService
     * instead; otherwise a Wi-Fi-only DownloadManager request is queued. Each failure path ends in
     * a toast rather than an exception.
     */
    final void downloadApk(final String url, final String versionName) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        try {
            int state = context.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                try {
                    AppUtils.startDownloadService(context, url, "", versionName);
                } catch (Exception e) {
                    ToastUtil.makeToast(context, "下载失败，请到示例金融官网下载最新版本");
                }
                return;
            }
        } catch (Exception e) {
            // getApplicationEnabledSetting throws when the package does not exist; that case takes
            // the same fallback.
            try {
                AppUtils.startDownloadService(context, url, "", versionName);
            } catch (Exception e1) {
                ToastUtil.makeToast(context, "下载失败，请到示例金融官网下载最新版本");
            }
            return;
        }

        // If the folder cannot be made, no destination is set and the request keeps
        // DownloadManager's default location.
        if (ensureDirExists("exampleapp")) {
            request.setDestinationInExternalPublicDir("exampleapp", "exampleapp" + versionName + ".apk");
        }
        request.setTitle("");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        try {
            dm.enqueue(request);
        } catch (Exception e) {
            ToastUtil.makeToast(context, "下载失败，请到示例金融官网下载最新版本");
        }
    }

    /**
     * Returns true when the public external folder exists as a directory or mkdirs creates it; a
     * plain file with that name, or a failed mkdirs, gives false.
     */
    private boolean ensureDirExists(String dirPath) {
        File pathFile = Environment.getExternalStoragePublicDirectory(dirPath);
        if (pathFile.exists() && pathFile.isDirectory()) {
            return true;
        }
        return pathFile.mkdirs();
    }
}

/*
 * Implements press-back-twice-to-exit for an Activity. The first back press sets exitPending,
 * shows a hint toast and schedules a reset on a main-thread handler. A second press before the
 * reset runs cancels the reset and the toast, then exits the app through ActivityManager2.
 * BackExitResetTask clears the flag and cancels the toast, so both classes share exitPending and
 * exitToast, which must stay package-visible.
 */
package com.dordavia.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.R;
import com.dordavia.base.ActivityManager2;
import com.dordavia.prefs.ToastUtil;

public class BackExitHandler {
    private final Activity activity;
    private Handler handler;
    /** 持有返回键被按下标识 */
    boolean exitPending;
    /** 提示消息 */
    Toast exitToast;

    /**
     * A single task instance is reused, so removeCallbacks can find and drop the exact runnable
     * that was posted earlier.
     */
    private Runnable resetTask = new BackExitResetTask(BackExitHandler.this);

    public BackExitHandler(Activity activity) {
        this.activity = activity;
        // The main looper makes the delayed reset run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 处理返回键
     * @param keyCode   键值
     * @return  是否处理过
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (exitPending) {
                // 移除消息队列
                handler.removeCallbacks(resetTask);
                if (exitToast != null) {
                    exitToast.cancel();
                }
                ActivityManager2.getInstance().exitApp(activity);
            } else {
                // 设为延迟等待退出
                exitPending = true;
                // The toast is built once on the first press and reused on later presses.
                if (exitToast == null) {
                    exitToast = ToastUtil.makeToast(activity, activity.getText(R.string.back_exit_tips).toString());
                }
                Toast toast = exitToast;
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }

                // 无效点击1.5秒后，value值为false后，自动复原
                handler.postDelayed(resetTask, 1500);
            }
            // Any back key press is reported as consumed, so the default back handling never runs;
            // other keys return false.
            handled = true;
        }

        return handled;
    }
}

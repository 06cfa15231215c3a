/*
 * Handles a purchase-reminder broadcast for one product id. It first clears that product's stored
 * reminder time, then picks the screen to open from the login and gesture-password state. It then
 * posts a notification whose tap opens that screen with the product id.
 */
package com.dordavia;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordavia.prefs.AlarmScheduler;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.LoginActivity;
import com.dordavia.ui.purchase.PurchaseActivity;

public class ZRBBuyReceiver extends BroadcastReceiver {

    private NotificationManager mNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getExtras() must be non-null or this line throws. A bundle without "pid" yields 0, which
        // matches none of the descriptions below.
        int productId = intent.getExtras().getInt("pid");
        long buyAlarmTime = AppPreferences.getInstance().getAlarmTimeById(productId);//预约时间
        // -1 marks no stored reminder. When a time exists, the alarm is rescheduled with an empty
        // int array and false, and the time is reset to -1, so a repeated broadcast skips this
        // step.
        if (buyAlarmTime != -1) {
            AlarmScheduler.scheduleAlarm(context, productId, new int[]{}, false);
            AppPreferences.getInstance().setAlarmTimeById(productId, -1L);
        }

        Intent buyIntent = new Intent();

        // 如果没有登录
        if (StringUtils.isEmpty(AppPreferences.getInstance().getUToken())) {
            buyIntent.setClass(context, LoginActivity.class);
            buyIntent.putExtra("from", 1111100);// 区分提醒推送成功
            buyIntent.putExtra("pid", productId);
        } else if (StringUtils.isEmpty(AppPreferences.getInstance().getUserValue()) && StringUtils.isEmpty(AppPreferences.getInstance().getGesturePassword())) {
            buyIntent.setClass(context, PurchaseActivity.class);// 已经登录但是没有设置手势密码
            buyIntent.putExtra("pid", productId);
        } else {
            buyIntent.setClass(context, GesturePasswordActivity.class);// 已经登录，并且设置了手势密码
            buyIntent.putExtra("pid", productId);
            buyIntent.putExtra("from", "buycurrent");

        }

        String desc = "";
        // Ids 1 and 201 share the same text. Any id not listed leaves desc empty, so the
        // notification has no content text.
        if (productId == 1 || productId == 201) {
            desc = "您预约的［活期］份额更新了";
        } else if (productId == 2) {
            desc = "您预约的［30天定期］份额更新了";
        } else if (productId == 23) {
            desc = "您预约的［90天定期］份额更新了";
        } else if (productId == 26) {
            desc = "您预约的［180天定期］份额更新了";
        } else if (productId == 20) {
            desc = "您预约的［360天定期］份额更新了";
        }

        // For the same target screen, request code 1 with FLAG_UPDATE_CURRENT reuses one
        // PendingIntent and replaces its extras with the newest pid.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                buyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(context);
        builder.setContentTitle("安盈理财").setContentText(desc)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent).setAutoCancel(true).setSubText("马上去抢购！");
        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_SOUND; //声音提示
        notification.defaults |= Notification.DEFAULT_LIGHTS; //闪光提示
        // Vibration pattern: wait 0 ms, vibrate 100 ms, pause 200 ms, vibrate 300 ms.
        long[] vibrate = {0, 100, 200, 300};
        notification.vibrate = vibrate;

        // The notification id is always 1, so a newer reminder replaces one still showing.
        mNotificationManager.notify(1, notification);
    }


}

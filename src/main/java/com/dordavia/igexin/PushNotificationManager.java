/*
 * Posts system notifications for push messages through one lazily created instance. show forwards
 * to showNotification. That method picks the intent, either the message uri or the app's launch
 * intent when the uri is empty, and copies the JSON extras into it. It then checks that something
 * can handle the intent and posts a notification whose tap fires it. PushGeTuiReceiver also uses
 * canResolveIntent before launching directly.
 */
package com.dordavia.igexin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.dordavia.R;
import com.dordavia.prefs.CommonUtils;

import java.util.List;
import java.util.Map;

public class PushNotificationManager implements PushDispatcher {

    private Context context;
    private static PushNotificationManager instance;

    private PushNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for the life of the process, and later arguments are
     * ignored.
     */
    public static PushNotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushNotificationManager(context);
        }
        return instance;
    }

    @Override
    public void show(PushMessage message) {
        showNotification(message);
    }

    @Override
    public void clear() {

    }

    private synchronized void showNotification(PushMessage message) {
        Intent intent;
        if (TextUtils.isEmpty(message.getUri())) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
        } else {
            Uri uri = Uri.parse(message.getUri());
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        if (!TextUtils.isEmpty(message.getExtras())) {
            // A null map adds no extras.
            Map<String, String> extras = CommonUtils.jsonToMap(message.getExtras());
            if (extras != null) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }

        // setFlags replaces every existing flag, including the NEW_TASK flag a launch intent
        // carries, with CLEAR_TOP alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (!canResolveIntent(intent, context)) {
            return;
        }

        Notification n = new Notification(R.drawable.push, message.getTicker(), System.currentTimeMillis());

        n.largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        // ONLY_ALERT_ONCE keeps a repost under the same id from sounding again, and AUTO_CANCEL
        // removes the notification when tapped.
        n.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_ONGOING_EVENT
                | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;

        n.defaults |= Notification.DEFAULT_SOUND;

        // Pending intents with request code 0 and an equal intent (action, data, component) are
        // shared. FLAG_UPDATE_CURRENT replaces their extras with this message's.
        PendingIntent pt = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.setLatestEventInfo(context, message.getTitle(), message
                .getContent(), pt);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The notification id is unboxed inside the try, so a failure there is only printed.
            nm.notify(message.getNotificationId(), n);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queries activities, then broadcast receivers, then services, and stops at the first
     * non-empty match. It returns true if any of the three lists has an entry.
     */
    public static boolean canResolveIntent(Intent intent, Context context) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfo == null || resolveInfo.isEmpty()) {
            resolveInfo = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (resolveInfo == null || resolveInfo.isEmpty()) {
                resolveInfo = context.getPackageManager().queryIntentServices(intent, 0);
                return resolveInfo != null && !resolveInfo.isEmpty();
            }
        }
        return true;
    }
}

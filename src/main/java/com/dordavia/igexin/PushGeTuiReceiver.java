/*
 * Turns push broadcasts into stored messages, notifications or direct launches. For payload
 * broadcasts (action 10001) it parses the JSON. Personal "my_msg" messages are saved once per
 * message id, then dropped unless they belong to the logged-in user; in the foreground with the
 * screen on they are only signalled by a local broadcast. Messages that get this far pass a
 * per-sequence receive setting. They are then shown through PushNotificationManager when title and
 * content exist, or opened straight from their uri otherwise.
 */
package com.dordavia.igexin;

import de.greenrobot.dao.query.WhereCondition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.dao.UserMessageCache;
import com.dordavia.greendao.MsgConfig;
import com.dordavia.greendao.MsgConfigDao;
import com.dordavia.greendao.UserMessage;
import com.dordavia.greendao.UserMessageDao;
import com.dordavia.prefs.CommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushGeTuiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // A missing "action" reads as 0 and falls to default.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                byte[] payload = bundle.getByteArray("payload");

                if (payload != null) {
                    // Decoded with the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String sequenceId = jsonObject.optString("sequence_id", "");
                        String msgAscription = jsonObject.optString("msg_ascription", "");
                        String msgTitle = jsonObject.optString("msg_title", "");
                        String msgContent = jsonObject.optString("msg_content", "");
                        String uri = jsonObject.optString("uri", "");
                        String myTitle = jsonObject.optString("my_title", "");
                        String myContent = jsonObject.optString("my_content", "");
                        String mySummary = jsonObject.optString("my_summary", "");
                        int myMsgTime = jsonObject.optInt("my_msg_time");
                        String myMsgLink = jsonObject.optString("my_msg_link", "");
                        String myPicture = jsonObject.optString("my_picture", "");

                        // Only "my_msg" messages take this branch; all others go straight to the
                        // receive-setting check below.
                        if (!TextUtils.isEmpty(msgAscription) && msgAscription.equals("my_msg")) {
                            if (TextUtils.isEmpty(msgTitle) || TextUtils.isEmpty(msgContent)) {
                                // break leaves the whole switch, so a personal message missing its
                                // title or content is neither stored nor shown.
                                break;
                            }
                            UserMessageCache userMessageCache = MessageRepositoryHolder.getInstance().getUserMessageRepository();
                            // The insert below runs only when this count is 0. A redelivered
                            // message is therefore stored once, but it still continues toward a
                            // notification.
                            long count = userMessageCache.queryBuilder().where(UserMessageDao.Properties.Msg_id.eq(messageid), new WhereCondition[0]).count();
                            UserMessage userMessage = new UserMessage();
                            userMessage.setSequence_id(sequenceId);
                            userMessage.setMsg_id(messageid);
                            userMessage.setTask_id(taskid);
                            userMessage.setMsg_ascription(msgAscription);
                            // The stored row takes its title, summary and content from the my_*
                            // fields, while the notification below uses msg_title and msg_content.
                            userMessage.setMsg_title(myTitle);
                            userMessage.setMsg_summary(mySummary);
                            userMessage.setMsg_content(myContent);
                            // Seconds since the epoch, cast to int.
                            userMessage.setCreate_time((int) (System.currentTimeMillis() / 1000));
                            userMessage.setMsg_time(myMsgTime);
                            userMessage.setHas_read(false);
                            userMessage.setUri(uri);
                            userMessage.setMsg_link(myMsgLink);
                            userMessage.setMsg_picture(myPicture);
                            if (count == 0) {
                                userMessageCache.insert(userMessage);
                            }

                            // Stops after saving when no one is logged in or the message's
                            // sequence id is another user's, so the row exists without any
                            // notification.
                            if (!ZRBV5App.getInstance().isLoggedIn() || !ZRBV5App.getInstance().readUser().getSequence_id().equals(sequenceId)) {
                                break;
                            }
                            // In the foreground with the screen on, a local broadcast replaces the
                            // notification. In the background or with the screen off, the flow
                            // goes on to notify.
                            if (!ZRBV5App.getInstance().isAppInBackground(context) && ZRBV5App.getInstance().isScreenOn2(context)) { // 未处于后台
                                AppUtils.sendLocalBroadcast("com.zhenrongbao.mymessageniinfo");
                                break;
                            }
                        }

                        // An empty sequence id skips the lookup, and a missing config row lets the
                        // message through. Only a row with is_receive_msg false stops it.
                        if (!TextUtils.isEmpty(sequenceId)) {
                            MsgConfig msgConfig = MessageRepositoryHolder.getInstance().getMsgConfigRepository()
                                    .queryBuilder()
                                    .where(MsgConfigDao.Properties.Sequence_id.eq(sequenceId), new WhereCondition[0])
                                    .unique();
                            if (msgConfig != null && !msgConfig.getIs_receive_msg()) {
                                break;
                            }
                        }

                        if (!TextUtils.isEmpty(msgTitle) && !TextUtils.isEmpty(msgContent)) {
                            PushMessage pushMessage = new PushMessage();
                            pushMessage.setTitle(msgTitle);
                            pushMessage.setTicker(msgTitle);
                            pushMessage.setContent(msgContent);
                            // Current millis truncated to int, so each message normally gets its
                            // own notification id instead of replacing the last one.
                            pushMessage.setNotificationId(Long.valueOf(System.currentTimeMillis()).intValue());
                            // The notification always opens the app's fixed entry uri, and the
                            // message's own uri travels in the "redirect" extra.
                            pushMessage.setUri(Uri.parse("izrb://www.app.example/entry").buildUpon().toString());

                            // When the uri has a url query parameter, push=true is appended. For
                            // example, entry?url=x becomes entry?url=x&push=true.
                            Uri.Builder buliderUri = Uri.parse(uri).buildUpon();
                            String redirectUrl = Uri.parse(uri).getQueryParameter("url");
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                buliderUri.appendQueryParameter("push", "true");
                            }
                            Map<String, String> extras = new HashMap<>();
                            extras.put("redirect", buliderUri.toString());
                            // Serialized to JSON here and turned back into intent extras in
                            // PushNotificationManager.showNotification.
                            pushMessage.setExtras(CommonUtils.mapToJson(extras));
                            PushNotificationManager.getInstance(context).show(pushMessage);
                        } else {
                            // With no title or content, a non-empty uri opens the entry screen at
                            // once, without a notification, and only if something can handle the
                            // intent.
                            if (!TextUtils.isEmpty(uri)) {
                                Uri uris = Uri.parse("izrb://www.app.example/entry");
                                Intent intents = new Intent(Intent.ACTION_VIEW, uris);
                                Uri.Builder builder = Uri.parse(uri).buildUpon();
                                String redirectUrl = Uri.parse(uri).getQueryParameter("url");
                                if (!TextUtils.isEmpty(redirectUrl)) {
                                    builder.appendQueryParameter("push", "true");
                                }
                                intents.putExtra("redirect", builder.toString());
                                // NEW_TASK is needed because the start goes through the
                                // application context rather than an activity.
                                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (PushNotificationManager.canResolveIntent(intents, context)) {
                                    ZRBV5App.getContext().startActivity(intents);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or any failure above is printed, and the broadcast is
                        // dropped.
                        e.printStackTrace();
                    }
                }
                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                break;
            case 10007:
                boolean online = bundle.getBoolean("onlineState");
                break;
            default:
                break;
        }
    }

}

/*
 * Handles taps on rows of the message list in MyMessageActivity. A message with an empty link
 * opens the in-app detail screen. A message with a link is sent out as a VIEW Intent, but only
 * when PushNotificationManager.canResolveIntent approves it.
 */
package com.dordavia.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dordavia.greendao.UserMessage;
import com.dordavia.igexin.PushNotificationManager;

class MessageItemClickListener implements com.adapter.DelegateAdapter.OnItemClickListener{
    final MyMessageActivity activity;

    MessageItemClickListener(MyMessageActivity target){
        activity = target;
    }

    @Override
    public void onItemClick(View view, int position, long viewCode) {
        // The position is checked against the view model's list, but the message itself is read
        // from the tapped view's tag, so a row whose tag is null does nothing.
        if(position >= 0 && position < activity.viewModel.messages.size()){
            UserMessage message = (UserMessage)view.getTag();
            if(message != null){
                // messages without a link open the detail screen
                if(TextUtils.isEmpty(message.getMsg_link())){
                    activity.openDetail(message);
                }else{
                    // The stored link is parsed into a Uri as it stands, with no changes.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(message.getMsg_link()));
                    if (PushNotificationManager.canResolveIntent(intent, activity.getApplicationContext())) {
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
}

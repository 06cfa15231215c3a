/*
 * On each MessagesChangedEvent, hands the view model's current messages to the list adapter and
 * redraws through wrapAdapter, the adapter read back from the RecyclerView. The event object
 * itself is not read.
 */
package com.dordavia.ui.message;

import com.dordavia.message.MessageListModel;

class MessageListLoadedSubscriber implements rx.functions.Action1<MessageListModel.MessagesChangedEvent>{
    final MyMessageActivity activity;

    MessageListLoadedSubscriber(MyMessageActivity target){
        activity = target;
    }

    @Override
    public void call(MessageListModel.MessagesChangedEvent messagesChangedEvent) {
        onLoaded(messagesChangedEvent);
    }

    public void onLoaded(MessageListModel.MessagesChangedEvent event){
        activity.adapter.setItems(activity.viewModel.messages);
        activity.wrapAdapter.notifyDataSetChanged();
    }
}

/*
 * Error action for MyMessageActivity's bus subscription to MessagesChangedEvent; call hands the
 * Throwable to onError, whose body is empty.
 */
package com.dordavia.ui.message;

class MessageListErrorSubscriber implements rx.functions.Action1<Throwable>{
    final MyMessageActivity activity;
    MessageListErrorSubscriber(MyMessageActivity target){
        activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable e){
        // errors are ignored
    }
}

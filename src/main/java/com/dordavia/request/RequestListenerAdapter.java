/*
 * Maps loopj's onStart, onSuccess, onFailure and onFinish one-to-one onto the owning BaseRequest's
 * notify methods, which pass each event to that request's listeners.
 */
package com.dordavia.request;

/**
 * 请求监听器适配器
 */
class RequestListenerAdapter extends com.loopj.android.http.AsyncHttpResponseHandler {
    final BaseRequest owner;

    RequestListenerAdapter(BaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable e, String error) {
        this.owner.notifyFailed(error);
    }

    @Override
    public void onFinish() {
        this.owner.notifyFinished();
    }

    @Override
    public void onStart() {
        this.owner.notifyStarted();
    }

    @Override
    public void onSuccess(String content) {
        this.owner.notifySucceeded(content);
    }
}

package com.dordavia.request;

/**
 * 请求监听器适配器
 */
class RequestListenerAdapter extends com.f.a.a.e_2 {
    /**
     * Forwards the client's callbacks to the owner's listeners. On failure the Throwable is
     * dropped and only the message is passed on.
     */
    final BaseRequest owner;

    RequestListenerAdapter(BaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public void a(Throwable e, String error) {
        this.owner.notifyFailed(error);
    }

    @Override
    public void b() {
        this.owner.notifyFinished();
    }

    @Override
    public void a() {
        this.owner.notifyStarted();
    }

    @Override
    public void a(String content) {
        this.owner.notifySucceeded(content);
    }
}

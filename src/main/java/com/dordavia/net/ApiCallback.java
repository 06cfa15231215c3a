/*
 * Retrofit callback that reports only through RxBus: every response, whatever its status, posts
 * ErrorEvent 2000003, and every failure posts 2000003 followed by 20000004.
 */
package com.dordavia.net;

import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * retrofit通用请求stub
 */
public class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {

        // Neither the response status nor its body is read here.
        ErrorEvent errorEvent = new ErrorEvent(2000003);
        RxBus.getInstance().post(errorEvent);
    }

    @Override
    public void onFailure(Throwable e) {
        RxBus.getInstance().post(new ErrorEvent(2000003));
        RxBus.getInstance().post(new ErrorEvent(20000004));
    }
}

/*
 * Rx function that casts each input to ApiResult and wraps it in an Observable driven by
 * ResultOnSubscribe, turning API error numbers into Rx errors.
 */
package com.dordavia.net;

import rx.Observable;
import rx.functions.Func1;

/**
 * 转化API结果到Observable
 */
public class ResultToObservableFunc<T> implements Func1 {

    @Override
    public Object call(Object object) {
        // Input of any other type throws ClassCastException here.
        ApiResult result = (ApiResult)object;
        return toObservable(result);
    }

    /***
     * 进行真正的结果processing
     */
    public Observable<T> toObservable(final ApiResult<T> apiResult) {

        return Observable.create(new ResultOnSubscribe(apiResult));
    }
}

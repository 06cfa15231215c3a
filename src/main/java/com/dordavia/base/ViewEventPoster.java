/*
 * View-model counterpart of EventPoster that posts the same toast and loading events to RxBus for
 * a resumed BaseActivity's EventSubscriber.
 */
package com.dordavia.base;

import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;

public class ViewEventPoster extends com.mvvm.base.BaseViewModel {
    public String label;

    public void postToast(String message){
        RxBus.getInstance().post(new ErrorEvent( message));
    }

    public void postShowLoading(){
        RxBus.getInstance().post(new ErrorEvent( 2000002));
    }
    public void postHideLoading(){
        RxBus.getInstance().post(new ErrorEvent( 2000003));
    }
}

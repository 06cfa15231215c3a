/*
 * Posts ErrorEvents to RxBus for a resumed BaseActivity to handle: EventSubscriber shows the
 * loading dialog for 2000002 and hides it for 2000003. isSessionError matches exactly the three
 * codes that BaseActivity.onResponse handles without a toast. CodeEvent only sets errNo.
 */
package com.dordavia.base;

import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;

public class EventPoster {

    public String text;

    public void postToast(String message){
        RxBus.getInstance().post(new ErrorEvent( message));
    }

    public void postShowLoading(){
        RxBus.getInstance().post(new ErrorEvent( 2000002));
    }

    public void postHideLoading(){
        RxBus.getInstance().post(new ErrorEvent( 2000003));
    }

    public boolean isSessionError(int code) {
        return code == 10001 || code == 99002 || code == 99001;
    }


    public static class CodeEvent extends ResultEvent{
        public CodeEvent(int code){
            super.errNo = code;
        }
    }
}

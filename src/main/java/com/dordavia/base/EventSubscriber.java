/*
 * Handles ErrorEvents from RxBus on the main thread by error number: 2000001 shows the event's
 * message as a toast when it is not empty, 2000002 and 2000003 show and hide the loading dialog,
 * and 20000004 shows the network_fail string. Other numbers are ignored. The cast in call expects
 * only ErrorEvents, the type onResume subscribes to.
 */
package com.dordavia.base;

import com.dordavia.R;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ErrorEvent;

class EventSubscriber implements rx.functions.Action1 {
    final BaseActivity activity;

    EventSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleEvent((ErrorEvent) o);
    }

    public void handleEvent(ErrorEvent code) {
        switch(code.getErrNo()){
            case 2000001:
                String message = code.getMessage();
                if(!StringUtils.isEmpty(message))
                    activity.showToast(message);
                break;
            case 2000002:
                activity.showLoading();
                break;
            case 2000003:
                activity.hideLoading();
                break;
            case 20000004:
                activity.showToast(activity.getText(R.string.network_fail).toString());
                break;

            default:
        }
    }
}

/*
 * Routes each code event posted for a BaseFragment to that fragment's handleErrorCode, passing the
 * event's error number. The cast in call expects EventPoster.CodeEvent items.
 */
package com.dordavia.fragment;

import com.dordavia.base.EventPoster;

class BaseFragmentEventSubscriber implements rx.functions.Action1 {

    final BaseFragment fragment;

    BaseFragmentEventSubscriber(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onEvent((EventPoster.CodeEvent) o);
    }

    public void onEvent(EventPoster.CodeEvent event) {
        int code = event.getErrNo();
        fragment.handleErrorCode(code);
    }

}

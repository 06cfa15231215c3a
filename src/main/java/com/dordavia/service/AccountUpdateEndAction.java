package com.dordavia.service;

import com.dordavia.rx.ErrorEvent;

import rx.functions.Action1;

/**
 * 2000003 is posted when the request has ended, whatever its outcome. Delivered on the next main
 * loop pass, it comes after a successful refresh has already been reported.
 */
final class AccountUpdateEndAction implements Action1<ErrorEvent> {
    final AccountUpdateService service;

    AccountUpdateEndAction(AccountUpdateService service) {
        this.service = service;
    }

    @Override
    public void call(ErrorEvent event) {
        // Other error numbers are ignored; the service keeps listening until one of its two
        // outcomes arrives.
        if (event.getErrNo() == 2000003) {
            service.onRequestEnded();
        }
    }
}

/*
 * Error action for the campaign subscription; it discards the error, and under RxJava's contract
 * that subscription then ends.
 */
package com.dordavia.ui.customer;

class CampaignErrorHandler implements rx.functions.Action1 {

    final CampaignActivity activity;

    CampaignErrorHandler(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object error) {
        onError((Throwable) error);
    }

    public void onError(Throwable error) {
        // ignore
    }
}

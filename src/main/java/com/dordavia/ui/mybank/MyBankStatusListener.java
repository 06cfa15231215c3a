/*
 * When the bind-bank config has loaded, sets the status text to the fixed 待审核 label if the config
 * reports a new submission. Otherwise the text is left as it was.
 */
package com.dordavia.ui.mybank;

import com.dordavia.bankcard.BindBankConfigModel.BindBankConfigLoadedEvent;

import rx.functions.Action1;

class MyBankStatusListener implements Action1<Object> {
    final MyBankActivity activity;

    MyBankStatusListener(final MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object _object) {
        onStatusLoaded((BindBankConfigLoadedEvent) _object);
    }

    public void onStatusLoaded(BindBankConfigLoadedEvent event) {
        if (activity.viewModel.bindBankConfig != null && activity.viewModel.bindBankConfig.isHasNewSubmit()) {
            activity.binding.showStatus.setText("待审核");
        }
    }
}

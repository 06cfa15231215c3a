/*
 * Handles the QQ-info result for the customer-service fragment by picking one of three outcomes. A
 * nonzero error number gives a toast; a qqInfo status of 1 opens QQ at once; any other status
 * shows a cancelable dialog whose button also opens QQ.
 */
package com.dordavia.fragment;

import com.dordavia.R;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.prefs.ConsumeConfig;
import com.dordavia.prefs.StringUtils;
import com.dordavia.support.QqInfoViewModel;

import rx.functions.Action1;

class CustomerServiceQqSubscriber implements Action1 {

    final CustomerServiceFragment fragment;

    CustomerServiceQqSubscriber(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onQqResult((QqInfoViewModel.QqInfoEvent) o);
    }

    public void onQqResult(QqInfoViewModel.QqInfoEvent event) {
        // The error number is checked first, so the presenter's qqInfo is not read when the
        // request failed.
        if (event.getErrNo() != 0) {
            fragment.showToast("QQ打开失败，请稍候重试");

        } else if (fragment.presenter.qqInfo.getStatus() == 1) {
            AppUtils.openQq(fragment.getActivity(), ConsumeConfig.randomQq());

        } else {
            // The tip from qqInfo is used when StringUtils.isEmpty reports it non-empty; otherwise
            // the consume_time_tip string resource is shown.
            String tip = fragment.presenter.qqInfo.getTip();
            if (StringUtils.isEmpty(tip)) {
                tip = fragment.getString(R.string.consume_time_tip);
            }

            DialogUtils.showCancelableDialog(fragment.getActivity(), tip, "留 言",
                    new CustomerServiceDialogClickListener(this));
        }
    }

}

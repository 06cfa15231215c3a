/*
 * Click handler for the bank menu popup. It closes the menu first. For any button other than
 * cancel, it shows a toast and stops if bindBankConfig reports a new submission. Otherwise it
 * dispatches to change mobile, change bank card or unbind.
 */
package com.dordavia.ui.mybank;

import android.view.View;

import com.dordavia.R;

class MyBankClickListener implements View.OnClickListener {
    final MyBankActivity activity;

    MyBankClickListener(final MyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View _view) {
        if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
        }
        // Cancel needs no further handling, because the menu was already closed above.
        if (_view.getId() != R.id.cancelBtn) {
            //如果正在审核中，则没有操作权限
            if(activity.viewModel.bindBankConfig!=null&&activity.viewModel.bindBankConfig.isHasNewSubmit()){
                activity.showToast("您的资料已经正在审核中，请耐心等待");
                return;
            }

            switch (_view.getId()) {
                case R.id.changeMobile_Btn: {
                    activity.changeMobile();
                    break;
                }
                case R.id.changeBank_Btn: {
                    activity.changeBankCard();
                    break;
                }
                case R.id.unbundling_Btn: {
                    activity.unbindBankCard();
                    break;
                }
                default:
                    break;
            }
        }
    }
}

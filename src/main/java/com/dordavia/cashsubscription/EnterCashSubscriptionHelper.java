/*
 * Guards entry to the cash subscription screen. requestSubscriptionStatus shows a loading dialog
 * and asks the finance API for the user's status. BookingResponseCallback then writes isBindCard
 * and hasTradePassword here and calls back into this helper to hide the dialog, show a toast, show
 * the set-password dialog or open the screen. The helper holds the activity and the single loading
 * dialog, which the callback and both click listeners reach through it.
 */
package com.dordavia.cashsubscription;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.DialogUtils;
import com.dordavia.custom.LoadingDialog;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.ui.cashsubscription.CashSupscriptionActivity;

public class EnterCashSubscriptionHelper {

    public static final String KEY_RESULT_ACTIVITY_FORWARD = "EnterCashSubscriptionHelper.KEY_RESULT_ACTIVITY_FORWARD";
    public static final int RESULT_CODE_DEFAULT = 0;
    public static final String KEY_REQUEST_ACTIVITY_FORWARD = "EnterCashSubscriptionHelper.KEY_REQUEST_ACTIVITY_FORWARD";
    public static final int REQUEST_CODE_BIND_CARD = 100;
    public static final int REQUEST_CODE_SET_PASSWORD = 101;
    public static final String VALUE_ORIGIN = "EnterCashSubscriptionHelper.VALUE_ORIGIN";

    private LoadingDialog loadingDialog;
    /**
     * Both are -1 until a reply arrives. The callback then overwrites them with the reply's
     * values, where a missing field reads as 0.
     */
    public int isBindCard = -1;
    public int hasTradePassword = -1;
    Activity activity = null;

    public EnterCashSubscriptionHelper(Activity activity){
        this.activity = activity;
    }
    public void requestSubscriptionStatus() {
        showLoading();
        ApiClient.getInstance().createService(FinanceApi.class).getRechargeInfo("4.0.0").enqueue(new BookingResponseCallback(this));
    }

    public void showLoading() {
        if (activity == null) {
            return;
        }
        // Created once and reused on later requests. Back can cancel it, but a tap outside cannot.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity,
                    R.style.CustomProgressDialog);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Skips the dismiss once the activity is finishing, so a late reply does not touch a
        // window that is closing.
        if (loadingDialog != null && !activity.isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String msg) {
        if (activity != null) {
            Toast toast = ToastUtil.makeToast(
                    ZRBV5App.getContext(),
                    msg);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    public void showSetTradePasswordDialog() {
        DialogUtils.showConfirmDialog(
                activity,
                "预约提现涉及到提现操作，为保证您的资金安全，请先设置交易密码。完成后您可以继续预约。",
                "去设置", new ForgetPasswordClickListener(this));
    }

    public void openCashSubscriptionActivity(){
        Intent intent = new Intent(activity, CashSupscriptionActivity.class);
        activity.startActivity(intent);
    }
}

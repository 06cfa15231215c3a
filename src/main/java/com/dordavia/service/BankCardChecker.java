/*
 * Before a recharge or withdrawal, asks the finance API whether the user has a bank card bound and
 * passes the reply to RechargeCheckCallback or WithdrawCheckCallback, which open the next screen.
 * Both check methods first show one shared loading dialog that cannot be cancelled. The callbacks
 * dismiss the dialog and read context, from, listener and autoCallback back from this object when
 * the reply arrives, so set those before calling a check method.
 */
package com.dordavia.service;

import android.content.Context;

import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.LoadingDialog;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.ToastUtil;

public class BankCardChecker {

  protected LoadingDialog progressDialog;
  public Context context;
  /**
   * -1 means no from value, and RechargeCheckCallback then leaves the extra off the bank-selection
   * intent.
   */
  int from = -1;
  public TaskListener listener;
  private String origin = "";
  /**
   * While false, the listener's onStop is never called, even when a listener is set.
   */
  private boolean autoCallback;

  public BankCardChecker(Context context) {
    this.context = context;
  }

  public BankCardChecker(Context context, TaskListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public String getOrigin() {
    return origin;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public int getFrom() {
    return from;
  }

  public void setFrom(int from) {
    this.from = from;
  }

  public boolean isAutoCallback() {
    return autoCallback;
  }

  public void setAutoCallback(boolean autoCallback) {
    this.autoCallback = autoCallback;
  }

  /**
   * Returns at once; the reply is handled later by RechargeCheckCallback.
   */
  public void checkBankCardForRecharge() {
    showProgress();
    FinanceApi service = ApiClient.getInstance().createService(FinanceApi.class);
    service.getRechargeInfo("4.0.0").enqueue(new RechargeCheckCallback(this));
  }

  /**
   * Sends the same request as the recharge check; only the callback that handles the reply
   * differs.
   */
  public void checkBankCardForWithdraw() {
    showProgress();
    FinanceApi service = ApiClient.getInstance().createService(FinanceApi.class);
    service.getRechargeInfo("4.0.0").enqueue(new WithdrawCheckCallback(this));
  }

  public void notifyListener() {
    if (listener != null && isAutoCallback()) {
      listener.onStop();
    }
  }

  /**
   * The dialog is built on first use and reused after that; with a null context nothing is shown.
   */
  public void showProgress() {
    if (context != null) {
      if (progressDialog == null) {
        progressDialog = new LoadingDialog(context, R.style.CustomProgressDialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
      }
      progressDialog.show();
    }
  }

  public void dismissProgress() {
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  /**
   * The null check is on this object's context, but the toast itself uses the application context.
   */
  protected void showToast(String msg) {
    if (context != null) {
      ToastUtil.showMessageLong(ZRBV5App.getContext(), msg).show();
    }
  }

}

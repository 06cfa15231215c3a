/*
 * Handles the reply to the withdrawal card check. With a card bound and a trade password set, it
 * opens the withdrawal screen. With no card, it opens bank selection. With a card but no password,
 * it opens the trade-password screen with origin withdraw_one, which gives that screen its
 * set-password title. Errors and network failures show a toast as in the recharge callback. The
 * checker's from value is not read here; each branch puts its own fixed from.
 */
package com.dordavia.service;

import android.content.Intent;

import com.dordavia.ui.ForgetTradePasswdActivity;
import com.dordavia.ui.bindbank.SelectBankActivity;
import com.dordavia.ui.withdraw.WithDrawPreActivity;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class WithdrawCheckCallback implements Callback<JSONObject> {

  final BankCardChecker presenter;

  WithdrawCheckCallback(BankCardChecker presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
    presenter.dismissProgress();
    JSONObject ret = response.body();
    if (ret != null) {
      int errno = ret.optInt("error_no");
      if (errno != 0) {
        presenter.showToast(ret.optString("error_message"));
        return;
      }
      JSONObject jdata = ret.optJSONObject("data");
      if (jdata != null) {
        int bindcard = jdata.optInt("is_bind_card");
        int tradepassword = jdata.optInt("is_trade_password");
        // Branch order matters: bindcard 0 is tested before a missing password, so a user with
        // neither is sent to bind a card first. Values other than 0 or 1 match no branch and open
        // nothing.
        if (bindcard == 1 && tradepassword == 1) {
          Intent intent = new Intent(presenter.context, WithDrawPreActivity.class);
          presenter.context.startActivity(intent);
        } else if (bindcard == 0) {
          Intent bindIntent = new Intent(presenter.context, SelectBankActivity.class);
          bindIntent.putExtra("from", 2003);
          presenter.context.startActivity(bindIntent);
        } else if (tradepassword == 0) {
          Intent privateIntent = new Intent();
          privateIntent.setClass(presenter.context, ForgetTradePasswdActivity.class);
          privateIntent.putExtra("from", 10003);
          privateIntent.putExtra("origin", "withdraw_one");
          presenter.context.startActivity(privateIntent);
          // notifyListener tests the same listener and autoCallback condition as the block below.
          presenter.notifyListener();
        }

        if (presenter.listener != null) {
          if (presenter.isAutoCallback()) {
            presenter.listener.onStop();
          }
        }
      }
    }
  }

  @Override
  public void onFailure(Throwable t) {
    presenter.showToast("网络链接不成功，请检查并重试");
    presenter.dismissProgress();
  }
}

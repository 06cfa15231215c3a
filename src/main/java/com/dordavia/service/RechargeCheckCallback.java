/*
 * Handles the reply to the recharge card check. A nonzero error_no shows the server's
 * error_message. Otherwise data.is_bind_card chooses the recharge screen for 1 and bank selection
 * for any other value, including a missing key, which optInt reads as 0. After navigating, the
 * listener's onStop runs only when autoCallback is set. A null body or a missing data object does
 * nothing beyond closing the dialog.
 */
package com.dordavia.service;

import android.content.Intent;

import com.dordavia.ui.bindbank.SelectBankActivity;
import com.dordavia.ui.pay.RechargePreActivity;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RechargeCheckCallback implements Callback<JSONObject> {
  final BankCardChecker presenter;

  RechargeCheckCallback(BankCardChecker presenter) {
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
        int is_bind_card = jdata.optInt("is_bind_card");
        if (is_bind_card == 1) {
          Intent intent = new Intent(presenter.context, RechargePreActivity.class);
          // The recharge screen always gets from, even -1, unlike the bank-selection branch below.
          intent.putExtra("from", presenter.from);
          presenter.context.startActivity(intent);
        } else {
          Intent intent = new Intent(presenter.context, SelectBankActivity.class);
          if (presenter.getFrom() != -1) {
            intent.putExtra("from", presenter.getFrom());
          }
          presenter.context.startActivity(intent);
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
    // A network failure closes the dialog and shows a fixed connection-error toast.
    presenter.dismissProgress();
    presenter.showToast("网络链接不成功，请检查并重试");
  }
}

/*
 * Handles the reply to an income request made by IncomeOverviewViewModel.fetchIncome. A successful
 * reply that carries data replaces the view model's Income, re-runs the bindings and caches the
 * data in preferences. A server error either shows the server message as a toast or, for a session
 * error, posts a CodeEvent on RxBus. When showResult is set, every outcome ends with a StatusEvent
 * carrying the error number, so a waiting caller is always told.
 */
package com.dordavia.q.income;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.base.EventPoster;
import com.dordavia.model.Income;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class IncomeResponseCallback extends ApiCallback<ApiResult<Income>> {
    final IncomeOverviewViewModel owner;
    /**
     * Set from fetchIncome's forResult flag.
     */
    final boolean showResult;

    IncomeResponseCallback(IncomeOverviewViewModel owner, boolean showResult) {
        this.owner = owner;
        this.showResult = showResult;
    }

    @Override
    public void onResponse(Response<ApiResult<Income>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // Stays Integer.MIN_VALUE when the HTTP call fails or the body is null, so a StatusEvent
        // can tell those cases from a server errNo.
        int errNo = Integer.MIN_VALUE;
        if (!response.isSuccess()) {
            //发送事件
            if (showResult)
                RxBus.getInstance().post(owner.new StatusEvent(errNo));
            // An HTTP failure never reaches the toast or caching code below.
            return;
        }
        ApiResult<Income> result = response.body();
        if (result != null) {
            errNo = result.getErrorNo();
            if (errNo != 0) {
                // Session errors get no toast. They go out as a CodeEvent so another listener on
                // the bus can handle them.
                if (!owner.isSessionError(errNo)) {
                    Toast msg = ToastUtil.makeToast(owner.context, result.getErrorMessage());
                    if (msg instanceof Toast) {
                        VdsAgent.showToast(msg);
                    } else {
                        msg.show();
                    }
                } else {
                    RxBus.getInstance().post(new EventPoster.CodeEvent(errNo));
                }
            } else {
                Income income = result.getData();
                if (income != null) {
                    // The bindings re-run before the income is saved, so the screen shows the new
                    // data even if the save fails.
                    owner.income = income;
                    owner.binding.invalidateAll();
                    AppPreferences.getInstance().saveIncome(owner.income);
                } else {
                    // A success code without data shows a fixed error toast and leaves the old
                    // income and the cache untouched.
                    Toast msg = ToastUtil.makeToast(owner.context, "网络请求数据异常");
                    if (msg instanceof Toast) {
                        VdsAgent.showToast(msg);
                    } else {
                        msg.show();
                    }
                }
            }
        }
        // Reached after every branch above, including a null body (errNo MIN_VALUE) and server
        // errors (errNo non-zero).
        if (showResult)
            RxBus.getInstance().post(owner.new StatusEvent(errNo));
    }

    /**
     * A transport failure posts the same MIN_VALUE status as an HTTP failure, but only when
     * showResult is set.
     */
    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        if (showResult)
            RxBus.getInstance().post(owner.new StatusEvent(Integer.MIN_VALUE));
    }
}

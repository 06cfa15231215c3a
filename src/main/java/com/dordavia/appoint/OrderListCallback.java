/*
 * Applies one page of the trade list reply to AppointViewModel: it updates the count and summary
 * text, replaces or extends items depending on pageNum, then posts ListRefreshEvent.
 */
package com.dordavia.appoint;

import com.dordavia.rx.RxBus;
import com.dordavia.entity.OrderList;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

class OrderListCallback extends ApiCallback<ApiResult<OrderList>> {
    final AppointViewModel page;

    OrderListCallback(AppointViewModel page) {
        this.page = page;
    }

    @Override
    public void onResponse(Response<ApiResult<OrderList>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess() && response.body() != null) {
            OrderList data = response.body().getData();
            // An empty or missing list leaves items, count and summary untouched and posts no
            // event, so the last shown page stays.
            if (data != null && data.getList() != null && data.getList().size() != 0) {
                page.count = data.getCount();
                if (page.count > 0) {
                    // hasResult is only ever set true here, never cleared, so a later reply with
                    // count 0 keeps the earlier summary.
                    page.hasResult.set(true);
                    page.resultText.set("您已成功存入" + data.getSuccessCount() + "笔, 共攒了" + data.getTotalAmount() + "元");
                }

                // Page 1 clears first so a reload does not duplicate rows; e.g. pageNum 2 adds its
                // rows after those of page 1.
                if (page.pageNum > 1) {
                    page.items.addAll(data.getList());
                } else {
                    page.items.clear();
                    page.items.addAll(data.getList());
                }

                RxBus.getInstance().post(page.new ListRefreshEvent());
            }
        }
    }


}

/*
 * Handles the floater response for HomeViewModel, keeping the raw FloatResult and mirroring its
 * items into floatItems before posting FloatsUpdatedEvent.
 */
package com.dordavia.product.home;

import com.dordavia.entity.FloatItem;
import com.dordavia.entity.FloatResult;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

class FloatCallback extends ApiCallback<ApiResult<FloatResult>> {
    final HomeViewModel viewModel;

    FloatCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<FloatResult>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // An unsuccessful HTTP response still posts FloatsUpdatedEvent with floatItems untouched,
        // so listeners are notified either way.
        if (response.isSuccess()) {
            if (response.body() != null) {
                // floatResult is overwritten even when getData returns null; in that case
                // floatItems keep their old contents and no event is posted.
                viewModel.floatResult = response.body().getData();
                if (viewModel.floatResult != null) {
                    List<FloatItem> items = viewModel.floatResult.getFloatItems();
                    // A null or empty item list clears floatItems instead of keeping stale
                    // entries.
                    if (items != null && items.size() > 0) {
                        viewModel.floatItems.clear();
                        viewModel.floatItems.addAll(items);
                    } else {
                        viewModel.floatItems.clear();
                    }
                    RxBus.getInstance().post(viewModel.new FloatsUpdatedEvent());
                }
            }
        } else {
            RxBus.getInstance().post(viewModel.new FloatsUpdatedEvent());
        }
    }

    /**
     * Network failures change no state and post no event.
     */
    @Override
    public void onFailure(Throwable t) {
    }
}

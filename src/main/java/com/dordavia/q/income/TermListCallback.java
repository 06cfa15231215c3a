package com.dordavia.q.income;

import com.dordavia.model.MyTermInfos;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.rx.ErrorEvent;
import com.dordavia.rx.RxBus;

import java.util.ArrayList;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Handles one page of the term list; loadMore is true when the request came from scrolling rather
 * than a first load or refresh.
 */
class TermListCallback extends ApiCallback<ApiResult<MyTermInfos>> {
    final TermListViewModel viewModel;
    final boolean loadMore;

    TermListCallback(TermListViewModel viewModel, boolean loadMore) {
        this.viewModel = viewModel;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(Response<ApiResult<MyTermInfos>> response, final Retrofit retrofit) {
        // A first load hides the full-screen loading indicator; a load-more posts
        // TermUpdateEvent for the list footer instead.
        if (!loadMore) {
            viewModel.postHideLoading();
        } else {
            RxBus.getInstance().post(viewModel.new TermUpdateEvent());
        }

        ApiResult<MyTermInfos> result = response.body();
        // A null body means the response could not be parsed, so only a generic toast is shown and
        // the page index is not advanced.
        if (result == null) {
            ToastUtil.makeToast(viewModel.context, "网络请求数据异常").show();
        } else if (result.getErrorNo() == 0) {
                MyTermInfos infos = result.getData();

                if (infos != null) {
                    // The new page is merged into viewModel.termInfos, and the checks below read
                    // the merged totals rather than this page alone.
                    viewModel.mergeTermInfos(infos);

                    viewModel.hasItems.set(viewModel.termInfos.getList_info().getList().size() > 0);
                    // More pages remain while the server total exceeds the rows held so far, e.g.
                    // count 25 with 20 rows loaded.
                    final boolean needLoadMore = viewModel.termInfos.getList_info().getCount() > viewModel.termInfos.getList_info().getList().size();

                    // Only the first page clears the list and arms load-more; later pages keep the
                    // listener already in place.
                    if (viewModel.pageIndex == 1) {
                        RxBus.getInstance().post(viewModel.new TermFirstLoadEvent());
                        if (needLoadMore) {
                            RxBus.getInstance().post(viewModel.new TermRefreshEvent());
                        }
                    }

                    // Setting an empty list first makes the adapter see a changed reference even
                    // when the merged list is the same object.
                    viewModel.listAdapter.setItems(new ArrayList());
                    viewModel.listAdapter.setItems(viewModel.termInfos.getList_info().getList());

                    RxBus.getInstance().post(viewModel.new TermListLoadedEvent());

                    // Once every row is loaded, this reports the final page index so no further
                    // pages are requested.
                    if (!needLoadMore) {
                        RxBus.getInstance().post(viewModel.new TermPositionEvent(viewModel.pageIndex));
                    }

                    // Advances only after a good page, so a failed request retries the same index.
                    viewModel.pageIndex++;
                } else {
                    ToastUtil.makeToast(viewModel.context, "网络请求数据异常").show();
                }
        } else {
            ToastUtil.makeToast(viewModel.context, result.getErrorMessage()).show();
        }
    }

    @Override
    public void onFailure(final Throwable t) {
        // The generic error code is posted before the loading state is reset, in either mode.
        RxBus.getInstance().post(new ErrorEvent(20000004));

        if (loadMore) {
            RxBus.getInstance().post(viewModel.new TermUpdateEvent());
        } else {
            viewModel.postHideLoading();
        }
    }
}

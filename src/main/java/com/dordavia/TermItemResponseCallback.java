/*
 * Callback for the term detail request. After the base class handles the response, a successful
 * reply carrying a term replaces the activity's term and rebinds the views. A non-success status,
 * a null body or null data leave the screen as it is.
 */
package com.dordavia;

import com.dordavia.model.TermItem;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 散标详情Api回调
 *
 */
class TermItemResponseCallback extends ApiCallback<ApiResult<TermItem>> {
  final ZRBTermAssetDetailActivity activity;

  TermItemResponseCallback(ZRBTermAssetDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<ApiResult<TermItem>> response, Retrofit retrofit) {
    super.onResponse(response, retrofit);

    if (response.isSuccess()) {
      ApiResult<TermItem> result = response.body();
      if (result != null) {
        TermItem item = result.getData();
        if (item != null) {
          activity.term = item;
          activity.bindTerm();
        }
      }
    }
  }
}

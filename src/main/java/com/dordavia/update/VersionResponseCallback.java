/*
 * Retrofit callback for the version check: a successful response with a non-null body hands its
 * data to VersionUpdater.handleVersionResult, which decides whether to prompt.
 */
package com.dordavia.update;

import com.dordavia.entity.VersionT;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

class VersionResponseCallback extends ApiCallback<ApiResult<VersionT>> {

    final VersionUpdater updater;

    VersionResponseCallback(VersionUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onResponse(Response<ApiResult<VersionT>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            ApiResult<VersionT> result = response.body();
            if (result != null) {
                // getData may be null; handleVersionResult then does nothing, so no dialog or
                // alert appears.
                updater.handleVersionResult(result.getData());
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Update check failures are ignored.
    }
}

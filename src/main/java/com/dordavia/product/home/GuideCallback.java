/*
 * Parses the guide list from a raw JSON response, replaces HomeViewModel.guides, caches it under
 * guideList for the next HomeViewModel constructor, and posts GuidesUpdatedEvent.
 */
package com.dordavia.product.home;

import com.google.gson.Gson;
import com.dordavia.entity.Guide;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

import java.util.List;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class GuideCallback extends ApiCallback<JSONObject> {
    final HomeViewModel viewModel;

    GuideCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject json = response.body();
        // optInt returns 0 when error_no is absent, so a body without that key counts as success.
        if (json != null && json.optInt("error_no") == 0) {
            // chpt is stored before parsing, so the next loadGuides sends it even if the data
            // below fails to parse.
            viewModel.guideChpt = json.optString("chpt");
            try {
                Gson gson = new Gson();
                // Malformed data throws inside Gson before guides is cleared, so the catch below
                // leaves the old guides and posts no event.
                List<Guide> list = (List<Guide>) gson.fromJson(json.optString("data"), new GuideListTypeToken(this).getType());
                if (list != null && list.size() > 0) {
                    viewModel.guides.clear();
                    viewModel.guides.addAll(list);
                    AppPreferences.getInstance().setObject("guideList", viewModel.guides);
                    RxBus.getInstance().post(viewModel.new GuidesUpdatedEvent());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}

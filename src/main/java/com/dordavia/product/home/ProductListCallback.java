/*
 * Handles the home product list response. An error_no other than zero shows error_message as a
 * toast and posts ErrorEvent. Success parses the data array into ProductResult objects, replaces
 * HomeViewModel.products, caches them under productList and posts ProductsUpdatedEvent. On a
 * network failure the cached list is used in their place.
 */
package com.dordavia.product.home;

import com.google.gson.Gson;
import com.dordavia.entity.ProductResult;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

import java.util.List;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class ProductListCallback extends ApiCallback<JSONObject> {
    final HomeViewModel viewModel;

    ProductListCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject json = response.body();
        if (json != null) {
            if (json.optInt("error_no") != 0) {
                // The message is stored on the view model, and postToast receives the same text.
                viewModel.text = json.optString("error_message");
                viewModel.postToast(viewModel.text);
                RxBus.getInstance().post(viewModel.new ErrorEvent());
            } else {
                // chpt is saved before parsing, so it is kept even when the data is empty or
                // malformed.
                viewModel.productChpt = json.optString("chpt");
                try {
                    Gson gson = new Gson();
                    List<ProductResult> list = (List<ProductResult>) gson.fromJson(json.optString("data"), new ProductListTypeToken(this).getType());
                    // An empty list keeps the current products and skips both the cache write and
                    // the event.
                    if (list != null && list.size() > 0) {
                        viewModel.products.clear();
                        viewModel.products.addAll(list);
                        AppPreferences.getInstance().setObject("productList", viewModel.products);
                        RxBus.getInstance().post(viewModel.new ProductsUpdatedEvent());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Fall back to the cached product list
        List<ProductResult> list = (List<ProductResult>) AppPreferences.getInstance()
                .getObject("productList");
        if (list != null && list.size() > 0) {
            viewModel.products.clear();
            viewModel.products.addAll(list);
            RxBus.getInstance().post(viewModel.new ProductsUpdatedEvent());
        }
        // ErrorEvent follows on every failure, after ProductsUpdatedEvent when a cached list
        // existed.
        RxBus.getInstance().post(viewModel.new ErrorEvent());
    }
}

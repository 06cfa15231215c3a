/*
 * Ties an ApiCallback for JSON responses to ProductFragment, holding a reference to it and
 * overriding no callback method.
 */
package com.dordavia.fragment;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;

class ProductJsonCallback extends ApiCallback<JSONObject> {
    final ProductFragment fragment;

    ProductJsonCallback(ProductFragment fragment) {
        this.fragment = fragment;
    }
}

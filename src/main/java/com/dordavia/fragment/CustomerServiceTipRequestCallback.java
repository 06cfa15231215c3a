/*
 * Holds the customer-service fragment for an ApiCallback of JSONObject, and overrides none of
 * ApiCallback's methods.
 */
package com.dordavia.fragment;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;

class CustomerServiceTipRequestCallback extends ApiCallback<JSONObject> {

    final CustomerServiceFragment fragment;

    CustomerServiceTipRequestCallback(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

}

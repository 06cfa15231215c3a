package com.dordavia.k;

import com.dordavia.request.BaseRequest;

/**
 * Products for the calculator.
 */
public class ProductListRequest extends BaseRequest {
    public ProductListRequest() {
        // This sets only the path; the base URL is left as it is.
        this.path = "index/CalculateInfo";
    }
}

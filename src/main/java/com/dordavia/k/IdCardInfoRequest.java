package com.dordavia.k;

import com.dordavia.request.BaseRequest;

/**
 * Id card information of the user.
 */
public class IdCardInfoRequest extends BaseRequest {
    public IdCardInfoRequest() {
        // This sets only the path; the base URL is left as it is.
        this.path = "app/idcardinfo";
    }
}

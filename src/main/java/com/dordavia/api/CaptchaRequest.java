package com.dordavia.api;

import com.dordavia.net.Request;

/**
 * Whether login needs an image code.
 */
public class CaptchaRequest extends Request {
    public CaptchaRequest() {
        // The path is relative, and no base URL is set here, unlike LoginRequest.
        this.path = "index/needimagevc";
    }
}

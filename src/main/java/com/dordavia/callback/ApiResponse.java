/*
 * Contract for one HTTP request: set its method, path and params and add RequestListeners, then
 * call send to issue it.
 */
package com.dordavia.callback;

import com.dordavia.request.HttpMethod;

import java.util.Map;

public interface ApiResponse {
    void send();

    boolean isSilent();

    void addListener(RequestListener requestListener);

    void removeListener(RequestListener requestListener);

    void setMethod(HttpMethod httpMethod);

    void setPath(String path);

    void putParam(String key, String val);

    void putAllParams(Map<String, String> params);
}

package com.dordavia.request;

/**
 * Newcomer channel information.
 */
public class NoviceChannelRequest extends BaseRequest {
    public NoviceChannelRequest() {
        // Only the path is set; all parameters are added by the caller.
        this.path = "app/novicechannel";
    }
}

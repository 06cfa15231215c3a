/*
 * Holds the signed-in user's profile and trade-password flags, and starts the two requests that
 * fill them. Each load method enqueues an asynchronous call whose callback writes into this
 * object's public fields and then posts the matching event on RxBus. Readers should therefore wait
 * for that event before using the fields.
 */
package com.dordavia.account;

import com.igexin.sdk.PushManager;
import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.model.User;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

public class UserAccountModel extends EventPoster {

    public static class UserInfoChangedEvent {

    }

    public class TradePwdChangedEvent {

    }

    public User user;

    public int tradePwdStatus;

    public int tradePwdModifyNotify;

    public void loadUserInfo() {
        ApiClient.getInstance().createService(FinanceApi.class).getUserBaseInfo
                (PushManager.getInstance().getClientid(ZRBV5App.getContext
                        ())).enqueue(new UserInfoCallback(this));
    }

    public void checkAppVersion() {
        ApiClient.getInstance().createAccountService(AccountApi
                .class).getTradePasswordStatus("4.0.0").enqueue(new TradePwdCallback(this));
    }

}

/*
 * Loads the bank-card binding configuration: loadBindConfig shows loading and enqueues a request
 * whose callback fills bindBankConfig and posts BindBankConfigLoadedEvent.
 */
package com.dordavia.bankcard;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.BindBankConfig;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

public class BindBankConfigModel extends EventPoster {

    public class BindBankConfigLoadedEvent {

    }

    public BindBankConfig bindBankConfig;

    public void loadBindConfig() {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).getUserBankCardCertification
                ("4.0.0").enqueue(new BindBankConfigCallback(this));
    }
}

/*
 * Exposes demand assets through an observable field. The field is seeded from the copy cached in
 * preferences under "demandAssets", and loadAssets refreshes it through AssetsCallback, which
 * writes both the field and the cache.
 */
package com.dordavia.credit;

import android.databinding.ObservableField;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.DemandAssert;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

public class DemandAssetsViewModel extends EventPoster {
    public ObservableField<DemandAssert> assets;

    public DemandAssetsViewModel() {
        assets = new ObservableField<>();
        DemandAssert cache = (DemandAssert) AppPreferences.getInstance().getObject("demandAssets");
        // With a cached copy, the loaded event is posted from the constructor, before any network
        // reply; a later successful load posts it again.
        if (cache != null) {
            assets.set(cache);
            RxBus.getInstance().post(new AssetsLoadedEvent());
        }
    }

    public class AssetsLoadedEvent {
    }

    public void loadAssets() {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class)
            .getAssertDemandInfo(FMAgent.a())
            .enqueue(new AssetsCallback(this));
    }

}

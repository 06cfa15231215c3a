/*
 * Campaign list screen: it creates a BrandListViewModel, binds it to the layout and listens on
 * RxBus for BrandSelectedEvent, which CampaignMessageOpener turns into a web page launch. Brands
 * load once, on the first onResume.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.databinding.ActivityCampaignBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.support.BrandListViewModel;

public class CampaignActivity extends BaseActivity {

    private ActivityCampaignBinding binding;

    /**
     * Guards onResume so brands load only the first time the activity resumes, not again on return
     * from an opened page.
     */
    private boolean loaded = false;

    BrandListViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_campaign);
        initTitleBar();
        setActivityTitle("活动");

        presenter = new BrandListViewModel(this);
        binding.setViewModel(presenter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(
            this, R.drawable.recylerview_divider));
        // Subscribes after presenter exists, since the opener reads presenter.selectedBrand.
        subscribeCampaigns();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            presenter.loadBrands();
            loaded = true;
        }
    }

    private void subscribeCampaigns() {
        compositeSubscription.add(RxBus.getInstance()
            .toObservable(BrandListViewModel.BrandSelectedEvent.class)
            .subscribe(new CampaignMessageOpener(this),
                new CampaignErrorHandler(this)));
    }
}

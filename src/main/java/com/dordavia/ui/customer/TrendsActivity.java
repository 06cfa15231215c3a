/*
 * Paged trends list: a BrandPagingViewModel supplies presenter.brands, a GenericListAdapter with a
 * BrandAdapter helper renders them, and the recycler view's wrapping adapter carries an EmptyView
 * footer. Page events go to TrendsListHandler and loading events to TrendsStateHandler over RxBus,
 * and row taps go to TrendsItemClickListener. Brands load on the first onResume only.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.adapter.notice.BrandAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.TrendsBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.support.BrandPagingViewModel;

public class TrendsActivity extends BaseActivity {

    private TrendsBinding binding;

    BrandPagingViewModel presenter;

    WrapRecyclerAdapter wrapAdapter;

    GenericListAdapter adapter;

    EmptyView footer;

    /**
     * Makes loadBrands run once per instance, not on every return to the screen.
     */
    private boolean loaded = false;

    private DelegateAdapter.OnItemClickListener itemClickListener;

    {
        // Runs before the constructor body, so the listener is ready when initTitleBar attaches
        // it.
        itemClickListener = new TrendsItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trends);
        presenter = new BrandPagingViewModel(this);
        binding.setViewModel(presenter);
        // Called after presenter is created because initTitleBar reads presenter.brands; it also
        // sets wrapAdapter, which setupFooter needs a few lines later.
        initTitleBar();
        setActivityTitle("动态");
        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(this,
            R.drawable.recylerview_divider));
        setupFooter();
        subscribeTrends();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        BrandAdapter trendAdapter = new BrandAdapter(this, 1);
        trendAdapter.setOnItemClickListener(itemClickListener);
        adapter = new GenericListAdapter<>(this, presenter.brands);
        adapter.setHelper(trendAdapter);
        //设置适配器
        binding.recyclerView.setAdapter(adapter);
        // Handlers and the footer use this wrapper, not adapter, for refreshes.
        wrapAdapter = binding.recyclerView.getAdapter();
    }

    private void setupFooter() {
        footer = new EmptyView(this);
        footer.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapAdapter.addFooterView(footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            presenter.loadBrands();
            loaded = true;
        }
    }

    private void subscribeTrends() {
        compositeSubscription.add(RxBus.getInstance()
            .toObservable(BrandPagingViewModel.BrandPageEvent.class)
            .subscribe(new TrendsListHandler(this),
                new TrendsListErrorHandler(this)));

        compositeSubscription.add(RxBus.getInstance()
            .toObservable(BrandPagingViewModel.BrandPagingLoadingEvent.class)
            .subscribe(new TrendsStateHandler(this),
                new TrendsStateErrorHandler(this)));
    }
}

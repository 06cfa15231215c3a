/*
 * Lists past credit card repayments. onCreate binds a RepayRecordViewModel, builds the list and
 * adapter in initTitleBar, appends an EmptyView footer to the wrapper adapter, and subscribes to
 * record and refresh-state events. There is no one-time guard, so every onResume asks the view
 * model for its next page.
 */
package com.dordavia.ui.mydemand;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.adapter.credit.RepayRecordAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.RepaymentRecordBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.credit.RepayRecordViewModel;

import android.databinding.DataBindingUtil;

public class RepaymentRecordActivity extends BaseActivity {
    private RepaymentRecordBinding binding;

    RepayRecordViewModel viewModel;

    GenericListAdapter adapter;
    WrapRecyclerAdapter wrapAdapter;
    EmptyView footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_repayment_record);
        viewModel = new RepayRecordViewModel();
        binding.setViewModel(viewModel);

        initTitleBar();
        setActivityTitle("\u8fd8\u6b3e\u8bb0\u5f55");

        // Must come after initTitleBar, because wrapAdapter is only set there.
        setupFooter();

        observeEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from another screen requests one
        // more page.
        viewModel.loadNextPage();
    }

    private void setupFooter() {
        // An EmptyView serves as the list footer, at full width and content height.
        footerView = new EmptyView(this);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);
        wrapAdapter.addFooterView(footerView);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        RepayRecordAdapter helper = new RepayRecordAdapter(this, 1);

        // Rows come from viewModel.records and are drawn by RepayRecordAdapter; the 1 is passed as
        // given.
        adapter = new GenericListAdapter<>(this, viewModel.records);
        adapter.setHelper(helper);

        binding.recordList.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recordList.setAdapter(adapter);
        // The recycler view wraps the adapter, and the footer is added to the wrapper kept here.
        wrapAdapter = binding.recordList.getAdapter();
        // Adds dividers between rows, drawn from the recylerview_divider drawable.
        binding.recordList.addDividerDecoration(new DividerItemDecoration2(this, R.drawable.recylerview_divider));
    }

    private void observeEvents() {
        // Record updates and refresh-state changes each get their own success and error handlers,
        // held in compositeSubscription.
        compositeSubscription.add(RxBus.getInstance().toObservable(RepayRecordViewModel.RecordsUpdatedEvent.class)
                .subscribe(
                        new RepaymentRecordsSubscriber(this),
                        new RepaymentRecordsErrorSubscriber(this)
                )
        );
        compositeSubscription.add(RxBus.getInstance().toObservable(RepayRecordViewModel.RefreshStateEvent.class)
                .subscribe(
                        new RepaymentStatusSubscriber(this),
                        new RepaymentStatusErrorSubscriber(this)
                )
        );
    }
}

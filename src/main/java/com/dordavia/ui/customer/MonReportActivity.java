/*
 * Monthly report list: a NoticeListViewModel supplies presenter.notices, a GenericListAdapter with
 * a NoticeAdapter helper renders them, and the recycler view's wrapping adapter carries an
 * EmptyView footer. RxBus events drive the page: a list refresh rebinds the data, a read event
 * starts a NoticeChecker fetch, and a loading event switches the footer. The title's right button
 * marks every notice read.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.adapter.notice.NoticeAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.MonthReportBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.support.NoticeListViewModel;

public class MonReportActivity extends BaseActivity {

    private MonthReportBinding binding;

    /**
     * Set on the first onResume so the list is fetched once per activity instance, not after every
     * return from a detail page.
     */
    private boolean loaded = false;

    NoticeListViewModel presenter;

    WrapRecyclerAdapter wrapAdapter;

    EmptyView footer;

    GenericListAdapter adapter;

    private DelegateAdapter.OnItemClickListener itemClickListener;

    {
        // Created in an instance initializer so it already exists when onCreate calls
        // initTitleBar.
        itemClickListener = new MonReportItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_month_report);
        presenter = new NoticeListViewModel(this);
        binding.setViewModel(presenter);
        // Order matters: presenter must exist before initTitleBar reads presenter.notices, and
        // initTitleBar must set wrapAdapter before setupFooter adds the footer to it.
        initTitleBar();
        setActivityTitle("月报");
        setTitleRightText("全部已读");
        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(
            this, R.drawable.divider_line, 10, false));
        setupFooter();
        subscribeReport();
    }

    private void setupFooter() {
        footer = new EmptyView(this);
        footer.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapAdapter.addFooterView(footer);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        NoticeAdapter adapterHelper = new NoticeAdapter(this, 1);
        adapterHelper.setOnItemClickListener(itemClickListener);
        // The adapter is given presenter.notices, the same list the click listener indexes by
        // position.
        adapter = new GenericListAdapter<>(
            this, presenter.notices);
        adapter.setHelper(adapterHelper);
        binding.recyclerView.setAdapter(adapter);
        // The footer and all later refresh calls go through this wrapper rather than adapter.
        wrapAdapter = binding.recyclerView.getAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            presenter.loadNotices();
            loaded = true;
        }
    }

    private void subscribeReport() {
        compositeSubscription.add(RxBus.getInstance()
            .toObservable(NoticeListViewModel.NoticeRefreshEvent.class)
            .subscribe(new MonReportListHandler(this),
                new MonReportListErrorHandler(this)));

        compositeSubscription.add(RxBus.getInstance()
            .toObservable(NoticeListViewModel.NoticeReadEvent.class)
            .subscribe(new MonReportSyncHandler(this),
                new MonReportSyncErrorHandler(this)));

        compositeSubscription.add(RxBus.getInstance()
            .toObservable(NoticeListViewModel.NoticeLoadingEvent.class)
            .subscribe(new MonReportStateHandler(this),
                new MonReportStateErrorHandler(this)));
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        presenter.markAllRead();
    }
}

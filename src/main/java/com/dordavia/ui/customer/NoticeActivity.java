/*
 * Announcement list built like the monthly report page: a NoticeCenterViewModel supplies
 * presenter.notices, a GenericListAdapter with a NoticeItemAdapter helper renders them, and the
 * recycler view's wrapping adapter holds an EmptyView footer. Three RxBus subscriptions react to
 * refresh, read and loading events from the view model. Data loads on the first onResume only, and
 * this page has no title-right action.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.adapter.notice.NoticeItemAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.NoticeBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.support.NoticeCenterViewModel;

public class NoticeActivity extends BaseActivity {

    private NoticeBinding binding;

    NoticeCenterViewModel presenter;

    WrapRecyclerAdapter wrapAdapter;

    EmptyView footer;

    GenericListAdapter adapter;


    /**
     * First-resume guard, so presenter.loadNotices runs once per activity instance.
     */
    private boolean loaded = false;

    private DelegateAdapter.OnItemClickListener itemClickListener;

    {
        // Built in an instance initializer, so initTitleBar can attach it during onCreate.
        itemClickListener = new NoticeItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        presenter = new NoticeCenterViewModel(this);
        binding.setViewModel(presenter);
        // presenter must be set before initTitleBar reads presenter.notices, and initTitleBar sets
        // wrapAdapter, which setupFooter then uses; with these calls swapped, setupFooter would
        // find wrapAdapter unset.
        initTitleBar();
        setActivityTitle("公告");
        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(
            this, R.drawable.divider_line, 10, false));
        setupFooter();
        subscribeNotice();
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
        NoticeItemAdapter adapterHelper = new NoticeItemAdapter(this, 1);
        adapterHelper.setOnItemClickListener(itemClickListener);
        adapter = new GenericListAdapter<>(
            this, presenter.notices);
        adapter.setHelper(adapterHelper);
        binding.recyclerView.setAdapter(adapter);
        // Later refreshes and footer changes use this wrapper, which the listener and handlers
        // reach through the package-private field.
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

    private void subscribeNotice() {
        compositeSubscription.add(RxBus.getInstance()
            .toObservable(NoticeCenterViewModel.NoticeCenterRefreshEvent.class)
            .subscribe(new NoticeListHandler(this),
                new NoticeListErrorHandler(this)));

        // Read events go to NoticeSyncHandler and loading events to NoticeStateHandler, in the
        // same way as on the monthly page.
        compositeSubscription.add(RxBus.getInstance()
            .toObservable(NoticeCenterViewModel.NoticeCenterReadEvent.class)
            .subscribe(new NoticeSyncHandler(this),
                new NoticeSyncErrorHandler(this)));

        compositeSubscription.add(RxBus.getInstance()
            .toObservable(NoticeCenterViewModel.NoticeCenterLoadingEvent.class)
            .subscribe(new NoticeStateHandler(this),
                new NoticeStateErrorHandler(this)));
    }
}

/*
 * Shows the user's credit cards for repayment. onCreate binds a MyCreditViewModel to the layout,
 * builds the list adapter inside initTitleBar, subscribes to bus events and appends an add-card
 * footer. The first onResume loads the card list once, and later resumes do not reload it.
 * initTitleBar must run before setupFooter, because the footer goes on the wrapper adapter that
 * initTitleBar takes from the recycler view.
 */
package com.dordavia.ui.mydemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adapter.DelegateAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.adapter.credit.MyCreditAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.MyCreditBinding;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.credit.BankCardBindViewModel;
import com.dordavia.credit.CreditItemController;
import com.dordavia.credit.MyCreditViewModel;

import android.databinding.DataBindingUtil;

public class MyCreditActivity extends BaseActivity {
    private MyCreditBinding binding;
    /**
     * Package-private so helper classes in this package, such as CreditHelpClickListener, can read
     * the loaded data.
     */
    MyCreditViewModel viewModel;

    GenericListAdapter adapter;
    WrapRecyclerAdapter wrapAdapter;

    View footerView;

    /**
     * Set after the first load, so returning from another screen does not fetch the card list
     * again.
     */
    private boolean hasLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_my_credit);
        // The view model must exist before initTitleBar, which hands viewModel.creditItems to the
        // adapter.
        viewModel = new MyCreditViewModel();
        binding.setViewModel(viewModel);

        // Besides the title bar, this builds the list and sets wrapAdapter, which setupFooter
        // depends on.
        initTitleBar();
        setActivityTitle("\u4fe1\u7528\u5361\u8fd8\u6b3e");
        setTitleRightText("\u8fd8\u6b3e\u8bb0\u5f55");

        // Subscribing here comes before the load in onResume, so the first loaded event already
        // has a subscriber when it is posted.
        observeEvents();

        setupClickListeners();
        setupFooter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasLoaded == false) {
            viewModel.loadMyCredit();
            hasLoaded = true;
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        // itemClickListener is already set at this point, because field initializers run before
        // onCreate. The second argument, 1, is passed as given.
        MyCreditAdapter helper = new MyCreditAdapter(this, 1);
        helper.setOnItemClickListener(itemClickListener);

        // The adapter is built over viewModel.creditItems, which is why the view model is created
        // before this method runs.
        adapter = new GenericListAdapter<>(this, viewModel.creditItems);
        adapter.setHelper(helper);

        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // getAdapter returns the WrapRecyclerAdapter that the custom recycler view puts around the
        // adapter set above. Header and footer views go on this wrapper.
        wrapAdapter = binding.recyclerView.getAdapter();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Calling equals on the literal also handles a missing "from" extra. Only "addcredit"
        // starts face detection, with type 10004.
        if ("addcredit".equals(intent.getStringExtra("from"))) {
            Intent intent2 = new Intent();
            intent2.setClass(this, FaceDetectStep1Activity.class);
            intent2.putExtra("type", 10004);
            startActivity(intent2);
        }
    }

    @Override
    protected void onTitleRightClick() {
        // The right-hand title text opens the repayment record list.
        super.onTitleRightClick();
        Intent intent = new Intent();
        intent.setClass(this, RepaymentRecordActivity.class);
        startActivity(intent);
    }

    private void setupClickListeners() {
        binding.commonQuestion.setOnClickListener(new CreditHelpClickListener(this));
    }

    private void setupFooter() {
        // Inflated with a null parent, so the layout size and margins come only from the
        // LayoutParams set next.
        footerView = LayoutInflater.from(this).inflate(R.layout.credit_footer, null);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins of 18, 5, 18 and 10 dp (left, top, right, bottom) are converted to pixels for
        // the screen's density.
        layoutParams.setMargins(DensityUtils.dip2px(this, 18.0f), DensityUtils.dip2px(this, 5.0f), DensityUtils.dip2px(this, 18.0f), DensityUtils.dip2px(this, 10.0f));
        footerView.setLayoutParams(layoutParams);

        footerView.setOnClickListener(new AddCardClickListener(this));

        wrapAdapter.addFooterView(footerView);
    }

    private DelegateAdapter.OnItemClickListener itemClickListener = new CreditItemClickListener(this);

    /**
     * Reloads only the bind status, not the card list. It is package-private so callers in this
     * package can trigger it.
     */
    final void refreshData() {
        viewModel.loadBindStatus();
    }

    private void observeEvents() {
        // Each of the four bus subscriptions pairs an event type with its own success and error
        // handler classes. All of them are held in the inherited compositeSubscription.
        compositeSubscription.add(RxBus.getInstance().toObservable(MyCreditViewModel.CreditListLoadedEvent.class)
                .subscribe(
                        new CardsLoadedSubscriber(this),
                        new CardsErrorSubscriber(this)
                )
        );
        compositeSubscription.add(RxBus.getInstance().toObservable(MyCreditViewModel.BindStatusLoadedEvent.class)
                .subscribe(new BindCheckSubscriber(this))
        );
        compositeSubscription.add(RxBus.getInstance().toObservable(CreditItemController.UnbindSuccessEvent.class)
                .subscribe(
                        new CreditReloadSubscriber(this),
                        new ReloadErrorSubscriber(this)
                )
        );
        // MyCreditErrorCallback is the error handler for bank card errors, and its body is empty.
        compositeSubscription.add(RxBus.getInstance().toObservable(BankCardBindViewModel.BankCardErrorEvent.class)
                .subscribe(
                        new CreditRefreshSubscriber(this),
                        new MyCreditErrorCallback(this)
                )
        );
    }
}

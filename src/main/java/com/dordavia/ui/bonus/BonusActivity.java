/*
 * Shows the user's coupons in two tabs: the red tab loads usable coupons and the coupon tab loads
 * used ones, both through the BonusCouponPage model. The list has pull-to-refresh and a footer
 * view that shows loading, load-more and empty states. The activity starts each load itself.
 * Results come back as RxBus events, which CouponListSubscriber and LoadStateSubscriber handle by
 * updating the adapters and the footer. Tapping a coupon row leads through dialogs and network
 * callbacks back to useCoupon, applyCoupon, goToPurchase or goHome here.
 */
package com.dordavia.ui.bonus;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adapter.DelegateAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.adapter.coupon.CouponSectionAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.ActivityBonusBinding;
import com.dordavia.entity.Coupon;
import com.dordavia.model.Income;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ptr.PtrCustomFrameLayout;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;
import com.dordavia.q.coupon.BonusCouponPage;

public class BonusActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds either binding.red or binding.coupon and is compared by identity in loadCoupons and
     * onClick; initTitleBar sets it before onResume starts the first load.
     */
    View selectedTab;
    CouponSectionAdapter couponAdapter;
    WrapRecyclerAdapter wrapAdapter;
    /**
     * Set by loadCoupons and cleared only by CouponListSubscriber when a loaded event arrives.
     */
    boolean requesting = false;

    private ActivityBonusBinding binding;

    BonusCouponPage viewModel;

    PtrCustomFrameLayout ptrLayout;

    EmptyView emptyView;

    private String from;

    /**
     * Built in a field initializer, so it already exists when onCreate hands it to
     * CouponSectionAdapter.
     */
    private DelegateAdapter.OnItemClickListener itemClickListener = new CouponItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus);
        initTitleBar();
        setActivityTitle("红包 | 加息券");
        viewModel = new BonusCouponPage();

        binding.setModel(viewModel);

        ptrLayout = binding.rotateHeaderListView;

        ptrLayout.setPtrHandler(new BonusRefreshHandler(this));

        // Keeps a horizontal drag from being taken as a pull-to-refresh gesture.
        ptrLayout.disableWhenHorizontalMove(true);

        // The adapter is given viewModel.coupons, the same list that the model fills and
        // resetAndReload clears.
        couponAdapter = new CouponSectionAdapter(this, viewModel.coupons, itemClickListener);
        binding.recyclerView.setAdapter(couponAdapter);
        // Must be read here, before setupEmptyView adds the footer to it and before the
        // subscribers call refresh and setFooterVisible on it.
        wrapAdapter = binding.recyclerView.getAdapter();

        // Handlers are registered here, before onResume triggers the first load.
        subscribeEvents();

        setupEmptyView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate. Unlike resetAndReload, it
        // does not clear the list or reset pageNo first.
        loadCoupons();
    }

    /**
     * The empty view serves as the list footer; the two subscribers switch it between loading,
     * load-more and empty text.
     */
    private void setupEmptyView() {
        emptyView = new EmptyView(this);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapAdapter.addFooterView(emptyView);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        binding.red.setOnClickListener(this);
        binding.coupon.setOnClickListener(this);
        from = getIntent().getStringExtra("from");

        // A launch URI with a non-empty type query parameter takes precedence and overwrites from
        // with "getui". type=coupon selects the coupon tab and any other value selects red.
        // Without such a URI, a from of "buy_success" selects the coupon tab; anything else,
        // including null, selects red. For example, ?type=coupon picks the coupon tab whatever
        // from held.
        if(getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("type"))){
            from = "getui";
            if(getIntent().getData().getQueryParameter("type").equals("coupon") ){
                selectedTab = binding.coupon;
                highlightBlueTab();
            }else {
                selectedTab = binding.red;
                highlightRedTab();
            }
        }else if(from != null && from.equals("buy_success")) {
            selectedTab = binding.coupon;
            highlightBlueTab();
        }else {
            selectedTab = binding.red;
            highlightRedTab();
        }

        setTitleRightImage(R.drawable.coupon_question);
    }

    private void loadCoupons() {
        // tab clicks are ignored until the list has been loaded
        requesting = true;
        // The red tab requests usable coupons and the coupon tab requests used ones.
        if(selectedTab == binding.red) {
            viewModel.loadUsableCoupons();
        }else if(selectedTab == binding.coupon) {
            viewModel.loadUsedCoupons();
        }
    }

    @Override
    protected void onTitleRightClick() {
        // Opens the shared web view with type "coupon", then lets the base handler run.
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("type", "coupon");
        startActivity(intent);
        super.onTitleRightClick();
    }

    public void highlightRedTab() {
        binding.coupon.setTextColor(Color.parseColor("#666666"));
        binding.red.setTextColor(Color.parseColor("#ff5262"));

        binding.red.getPaint().setFakeBoldText(true);
        binding.coupon.getPaint().setFakeBoldText(false);
    }

    public void highlightBlueTab() {
        binding.coupon.setTextColor(Color.parseColor("#0a9de2"));
        binding.red.setTextColor(Color.parseColor("#666666"));

        binding.coupon.getPaint().setFakeBoldText(true);
        binding.red.getPaint().setFakeBoldText(false);
    }

    private void subscribeEvents() {
        compositeSubscription.add(RxBus.getInstance().
                        toObservable(BonusCouponPage.CouponsLoadedEvent.class).subscribe(new CouponListSubscriber(this), new CouponListErrorSubscriber(this))
        );

        compositeSubscription.add(RxBus.getInstance().
                        toObservable(BonusCouponPage.LoadingEvent.class).subscribe(new LoadStateSubscriber(this), new LoadStateErrorSubscriber(this))
        );
    }

    /**
     * Clearing the list and resetting pageNo to 1 makes the next result start from the first page.
     * Tab switches, pull-to-refresh and both buttons of the after-apply dialog use it.
     */
    final void resetAndReload() {
        viewModel.coupons.clear();
        viewModel.pageNo = 1;
        loadCoupons();
    }

    /**
     * First step of using a coupon: useCouponAfter asks the server, and CouponUseResponseCallback
     * turns the answer into a before/after confirmation whose button calls applyCoupon.
     */
    void useCoupon(Coupon coupon) {
        showLoading();
        ApiClient.getInstance().createService(FinanceApi.class).useCouponAfter(coupon.getId(), coupon.getType())
                .enqueue(new CouponUseResponseCallback(this, coupon));
    }

    /**
     * Second step, called from that confirmation: useCoupon applies the coupon, and
     * CouponBuyResponseCallback shows the result with purchase and dismiss choices.
     */
    public void applyCoupon(Coupon coupon) {
        showLoading();
        ApiClient.getInstance().createService(FinanceApi.class).useCoupon(coupon.getId(), coupon.getType())
                .enqueue(new CouponBuyResponseCallback(this, coupon));
    }

    /**
     * Picks the product from stored state. A stored demand_left of 1 opens PurchaseActivity with
     * pid 1. Otherwise, a cached income whose demand preemption is at least 1 opens it with pid
     * 201. Failing both, a toast is shown and the user goes home. For example, demand_left 0 with
     * preemption 2 gives pid 201.
     */
    public void goToPurchase() {

        Income income = AppPreferences.getInstance().loadIncome();
        int pid = AppPreferences.getInstance().readInt("demand_left");

        if(pid == 1)
        {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("pid", 1);
            intent.putExtra("from","coupon");
            startActivity(intent);
        } else if(income != null && income.getDemand().getPreemption() >= 1) {

            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("pid", 201);
            intent.putExtra("from", "coupon");
            startActivity(intent);
        } else {
            showToast("当前活期暂无份额，建议您添加提醒，当活期有份额时我们将通知您购买");
            goHome();
        }
    }

    /**
     * Starts MainActivity and sends a local broadcast action for receivers elsewhere in the app.
     */
    public void goHome() {
        startActivity(new Intent(this, MainActivity.class));
        AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
    }

    public void goHomeFromDialog() {
        startActivity(new Intent(this, MainActivity.class));
        AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the requesting check, so dropped taps are
        // reported too.
        VdsAgent.onClick(this, v);
        if(requesting) {
            return;
        }

        // Tapping the tab already shown does nothing. Tapping the other tab moves the highlight
        // and reloads from page one.
        if(v != selectedTab)
        {
            if(v == binding.red) {
                selectedTab = binding.red;
                highlightRedTab();
                resetAndReload();
            }

            if(v == binding.coupon) {
                selectedTab = binding.coupon;
                highlightBlueTab();
                resetAndReload();
            }
        }
    }

    @Override
    protected void close() {
        if(from != null && from.equals("getui"))
        {
            super.close();
        }else {
            super.close();
        }
    }

    public void openHelpPage() {
        AppUtils.startMainActivity(this);
    }
}

/*
 * Builds the home product tab: a recycler list of products with a banner header, a footer of guide
 * images, and a message button that opens the float dialog. onCreateView wires the adapter,
 * header, footer, RxBus subscriptions and pull-to-refresh, then triggers loadData and loadGuides
 * on HomeViewModel. Results come back as RxBus events, each handled by its own subscriber and
 * error handler registered in bindObservers. setupBanners, addFooterItems, refreshList and
 * updateMessageButtonVisibility turn the model's lists into views. Page start and end are reported
 * to StatisticsTracker as the tab is shown or hidden.
 */
package com.dordavia.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.custom.CycleViewPager;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.ProductFragmentBinding;
import com.dordavia.entity.Banner;
import com.dordavia.home.product.ProductTypeAdapter;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.ViewFactory;
import com.dordavia.product.home.HomeViewModel;
import com.dordavia.ptr.PtrCustomFrameLayout;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment implements View.OnClickListener
{
    private ProductFragmentBinding binding;

    PtrCustomFrameLayout refreshLayout;
    ProductTypeAdapter adapter;
    /**
     * The adapter read back from the recycler view. Header and footer views are added to this one
     * rather than to the product adapter.
     */
    WrapRecyclerAdapter recyclerAdapter;
    /**
     * Looked up by tag in addHeader. It stays null if that lookup fails, which bindBannerListener
     * checks.
     */
    private CycleViewPager cycleViewPager;

    TextView investAmountView;
    TextView investTotalView;

    /**
     * Horizontal row inside the footer that holds the invest card followed by one view per guide.
     */
    private LinearLayout footerContainer;
    ImageButton messageButton;

    HomeViewModel viewModel;

    public boolean refreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A new view model is created each time the view is built, so lists from an earlier view
        // are not reused.
        viewModel = new HomeViewModel(getActivity());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product, container, false);
        binding.setViewModel(viewModel);

        noteView = getActivity().findViewById(R.id.inclue_note);

        adapter = new ProductTypeAdapter(getActivity(), viewModel.products);
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Must be read after setAdapter, and addHeader and addFooter below depend on it.
        recyclerAdapter = binding.recyclerView.getAdapter();

        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity(), R.drawable
                .recylerview_divider));

        // Order matters here. addHeader sets cycleViewPager before bindBannerListener uses it, and
        // the observers are subscribed before loadData and loadGuides start the requests whose
        // events they handle.
        addHeader();
        addFooter();
        bindObservers();
        bindBannerListener();

        refreshLayout = binding.refreshLayout;
        // The message button lives in the activity's layout, not in this fragment's view.
        messageButton = (ImageButton) getActivity().findViewById(R.id.btn_message);

        messageButton.setOnClickListener(this);
        refreshLayout.setPtrHandler(new ProductFeedbackListener(this));
        refreshLayout.disableWhenHorizontalMove(true);
        loadData();

        viewModel.loadGuides();

        return binding.getRoot();
    }

    @Override
    public void loadData()
    {
        viewModel.loadProductList();
        viewModel.loadBanners();
        viewModel.loadFloats();
        viewModel.loadInvestInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        if (!hidden)
        {
            // The page name is the class's simple name, so the start and end calls pair up.
            StatisticsTracker.startPage(getClass().getSimpleName());
        }
        else
        {
            StatisticsTracker.endPage(getClass().getSimpleName());
        }
    }

    /**
     * Each HomeViewModel event type gets one subscriber and one error handler, and all the
     * subscriptions are collected in subscriptions.
     */
    private void bindObservers()
    {
        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.ProductsUpdatedEvent.class)
                .subscribe(new ProductReloadSubscriber(this), new ProductReloadErrorHandler(this)));

        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.CachedProductsEvent.class)
                .subscribe(new ProductOrderSubscriber(this), new ProductErrorSubscriber(this)));

        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.ErrorEvent.class)
                .subscribe(new ProductRefreshSubscriber(this), new ProductRefreshErrorSubscriber(this)));

        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.BannersUpdatedEvent.class)
                .subscribe(new ProductSubmitSubscriber(this), new ProductSubmitErrorSubscriber(this)));

        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.FloatsUpdatedEvent.class)
                .subscribe(new ProductDataSubscriber(this), new ProductDataErrorHandler(this)));

        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.InvestInfoEvent.class)
                .subscribe(new InvestmentSubscriber(this), new InvestmentErrorHandler(this)));

        subscriptions.add(RxBus.getInstance().toObservable(HomeViewModel.GuidesUpdatedEvent.class)
                .subscribe(new ProductRefreshSubscriber2(this), new ProductRefreshErrorHandler(this)));
    }

    public void refreshList()
    {
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * The button is visible only when the model has at least one float item. With no view model,
     * the button keeps its current state.
     */
    public void updateMessageButtonVisibility()
    {
        if (viewModel != null)
        {
            if (viewModel.floatItems != null && viewModel.floatItems.size() > 0)
            {
                messageButton.setVisibility(View.VISIBLE);
            }
            else
            {
                messageButton.setVisibility(View.GONE);
            }
        }
    }

    private void bindBannerListener()
    {
        if (cycleViewPager != null)
        {
            cycleViewPager.setPageClickListener(new BannerClickListener(this));
        }
    }

    /**
     * The header is inflated without a parent. The banner pager is a fragment found by the tag
     * "homeCycle" in the activity's fragment manager. Any exception is swallowed, which can leave
     * cycleViewPager null and the header unadded.
     */
    private void addHeader()
    {
        try
        {
            RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R
                    .layout.home_header, null);
            cycleViewPager = (CycleViewPager) getActivity().getSupportFragmentManager().findFragmentByTag("homeCycle");
            recyclerAdapter.addHeaderView(headerView);
        }
        catch (Exception e)
        {
        }
    }

    private void addFooter()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View footer = inflater.inflate(R.layout.home_footer, null);

        // The card takes 0.84375 of the screen width, and its height is width * 164 / 540 in dp
        // with integer division. On a 1080 px screen it is 911 px wide. If px2dp divides by a
        // density of 3 that is 303 dp, 303 * 164 / 540 = 92 dp, so 276 px tall.
        int width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.84375);
        int height = DensityUtils.px2dp(getActivity(), width);
        height = height * 164 / 540;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(getActivity(), height));
        params.setMargins(DensityUtils.dp2px(getActivity(), 15), 0, 0, 0);
        footer.setLayoutParams(params);

        investTotalView = (TextView)footer.findViewById(R.id.invest_total);
        investAmountView = (TextView)footer.findViewById(R.id.invest_amount);
        footer.setOnClickListener(new ProductBottomHomeClickListener(this));

        View footer2 = inflater.inflate(R.layout.footer_scrollview, null);
        footer2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT));
        footerContainer = (LinearLayout)footer2.findViewById(R.id.footerLayout);
        footerContainer.addView(footer);
        recyclerAdapter.addFooterView(footer2);

        // Kept hidden until addFooterItems has at least one guide to show.
        recyclerAdapter.setFooterVisible(false);

    }

    /**
     * Appends one image per guide after the invest card, each sized like that card. Calling it
     * again appends another full set.
     */
    final void addFooterItems()
    {
        // With no guides the footer stays hidden.
        if (viewModel.guides == null || viewModel.guides.size() <= 0) return;

        for (int i=0; i<viewModel.guides.size(); i++)
        {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_scrollview_item, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.footerImage);
            int width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.84375);
            int height = DensityUtils.px2dp(getActivity(), width);
            height = height * 164 / 540;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, DensityUtils.dp2px(getActivity(), height));

            // Only the last guide also gets a right margin, so the row ends with 15 dp of space
            // after it.
            if (i == viewModel.guides.size()-1)
            {
                params.setMargins(DensityUtils.dp2px(getActivity(), 15), 0, DensityUtils.dp2px(getActivity(), 15), 0);
            }
            else
            {
                params.setMargins(DensityUtils.dp2px(getActivity(), 15), 0, 0, 0);
            }

            imageView.setLayoutParams(params);
            imageView.setPadding(0, DensityUtils.dp2px(getActivity(),1), 0, DensityUtils.dp2px(getActivity(),1));

            com.squareup.picasso.Picasso
                    .with(getActivity())
                    .load(viewModel.guides.get(i).getImageUrl())
                    .into(imageView);

            String url = viewModel.guides.get(i).getDetailUrl();

            // The click listener gets the position offset by two, so the first guide passes 2.
            imageView.setOnClickListener(new ProductBottomLinkClickListener(this, i+2, url));
            footerContainer.addView(view);
        }

        recyclerAdapter.setFooterVisible(true);

    }

    public void setupBanners()
    {
        // Does nothing when there are no banners or once the fragment has no activity.
        if (viewModel.banners == null || viewModel.banners.size() < 1)
        {
            return;
        }

        List<Banner> bannerList = viewModel.banners;

        List<String> contents = new ArrayList<String>();

        Activity activity = getActivity();

        if (activity == null || bannerList.size() <= 0) return;

        List<View> views = new ArrayList<View>();

        // The views are wrapped for looping: the last banner's image goes first and the first
        // banner's image goes last, so banners A, B, C become C, A, B, C, A.
        View imageView = ViewFactory.createImageView(activity, bannerList.get(bannerList.size() -1).getImageUrl());

        if (imageView != null)
        {
            views.add(imageView);
        }

        for (int i = 0; i < bannerList.size(); i++)
        {
            imageView = ViewFactory.createImageView(activity, bannerList.get(i).getImageUrl());
            if (imageView != null)
            {
                views.add(imageView);
                // Detail URLs are kept only for the middle views, in banner order, and are skipped
                // when the image view is null.
                contents.add(bannerList.get(i).getDetailUrl());
            }
        }

        imageView = ViewFactory.createImageView(activity, bannerList.get(0).getImageUrl());

        if (imageView != null)
        {
            views.add(imageView);
        }

        cycleViewPager.setLoop(true);
        cycleViewPager.layoutIndicators();
        cycleViewPager.setViews(views);
        cycleViewPager.setAutoPlay(true);

        // The collected detail URLs are handed to GrowingIO for banner tracking on the pager's
        // inner ViewPager.
        GrowingIO.trackBanner(cycleViewPager.getViewPager(), contents);
    }

    /**
     * Shows the message button and sends the device id to the closeFloater endpoint.
     * ProductJsonCallback handles the reply.
     */
    public void fetchMessageCount()
    {
        messageButton.setVisibility(View.VISIBLE);
        ApiClient.getInstance().createService(FinanceApi.class)
                .closeFloater(DeviceInfo.getDeviceId())
                .enqueue(new ProductJsonCallback(this));
    }

    public void showFloatDialog()
    {
        try
        {
            // A null floatItems throws here and, like a failing show, is swallowed by the catch.
            if (viewModel.floatItems.size() > 0)
            {
                FloatDialogFragment.newInstance(viewModel.floatItems).show(getFragmentManager
                        (), "float");
                // INVISIBLE rather than GONE, so the button keeps its layout space while the
                // dialog is open.
                messageButton.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    @Instrumented
    public void onClick(View v)
    {
        // The GrowingIO agent is told about the click before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.btn_message:
                // Only the message button is handled here: the visit is recorded, the dialog is
                // opened and a Umeng event is logged.
                viewModel.recordVisit();
                showFloatDialog();
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Home_float");
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the user's income overview with pull-to-refresh, and lets the user hide the amounts behind
 * a randomly chosen image that can be shared. initViews builds the binding and the
 * IncomeOverviewViewModel presenter, subscribes to the presenter's status and prize-text events on
 * RxBus, then loads data. Those subscribers end the pull-to-refresh when results arrive.
 * updateProfitVisibility chooses a logged-out, shielded or visible layout from the presenter's
 * login flag and AppPreferences. It runs again after loading, after a toggle and when the fragment
 * is unhidden.
 */
package com.dordavia.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.custom.DialogUtils;
import com.dordavia.databinding.IncomeFragmentBinding;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.prefs.SharePopupWindow;
import com.dordavia.ptr.PtrCustomFrameLayout;
import com.dordavia.q.income.IncomeOverviewViewModel;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;

public class ZRBIncomeFragment extends BaseFragment
	implements View.OnClickListener {

    /**
     * Kept as a field after the share button opens it; each share click builds a new window.
     */
    private SharePopupWindow sharePopup;

    /**
     * Pull-to-refresh container taken from the binding in initViews. It is package-visible so the
     * listeners and subscribers in this package can end refreshes on it.
     */
    PtrCustomFrameLayout pullRefreshLayout;

    /**
     * Package-visible so GuideWindowDismissTask can show the share button again after the guide
     * closes.
     */
    IncomeFragmentBinding binding;

    /**
     * Activity captured in onAttach. initViews uses it to build the presenter, so attach must come
     * before view creation, which the fragment lifecycle guarantees.
     */
    private Context context;

    /**
     * Question icon beside the total income; tapping it shows the explanation alert in onClick.
     */
    private ImageView totalIncomeView;

    private IncomeOverviewViewModel incomePresenter;

    /**
     * Index chosen by showFesImage; values 0 to 15 each have an image, and the share button passes
     * it to SharePopupWindow.
     */
    int fesIndex;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    protected void initViews(ViewGroup container) {
        super.initViews(container);

        // The presenter is created before the binding so it can be set as the binding's view model
        // and handed the binding back.
        incomePresenter = new IncomeOverviewViewModel(context);

        binding = IncomeFragmentBinding.inflate(LayoutInflater.from(getActivity()));
        // contentView is assigned from the binding's root before the findView lookup below.
        contentView = binding.getRoot();
        binding.setViewModel(incomePresenter);
        incomePresenter.setBinding(binding);
        totalIncomeView = (ImageView)findView(R.id.income_question_total_income);
        totalIncomeView.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnChange.setOnClickListener(this);
        // Subscriptions are made before loadData, so status and prize events from the first
        // refresh already have handlers.
        bindEvents();

        // Paired with endPage in onHiddenChanged, which closes the page record while the fragment
        // is hidden.
        StatisticsTracker.startPage(getClass().getSimpleName());

        pullRefreshLayout = binding.refreshLayout;
        pullRefreshLayout
                .setPtrHandler(new IncomeFeedbackListener(this));
        // This call must come before loadData, since loadData ends the refresh with
        // pullRefreshLayout.refreshComplete() when the network is unavailable.
        pullRefreshLayout.disableWhenHorizontalMove(true);

        loadData();

        // Needed even though loadData also calls it. Without network, loadData returns before its
        // own call, and this line still sets the layout.
        updateProfitVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On being shown again, the layout is recomputed from the current login and shield state,
        // and page tracking starts again.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateProfitVisibility();
            StatisticsTracker.startPage(getClass().getSimpleName());
        } else {
            StatisticsTracker.endPage(getClass().getSimpleName());
        }
    }

	@Override
	public void loadData() {
        // Without network, a pull in progress is finished and no request is made. For example, a
        // user pull while offline ends at once.
        if (!super.ensureNetwork()) {
            pullRefreshLayout.refreshComplete();
            return;
        }

        // suppressLoading comes from BaseFragment; IncomeFeedbackListener sets it to true just
        // before a pull-triggered load.
        incomePresenter.refresh(suppressLoading);

        updateProfitVisibility();
	}

    /**
     * Same network check and refresh as loadData, but it leaves the current layout as it is.
     */
    public void refreshWhenVisible() {
        if (!super.ensureNetwork()) {
            pullRefreshLayout.refreshComplete();
            return;
        }

        incomePresenter.refresh(suppressLoading);
    }

    public void bindEvents() {
        // Status events and errors on that stream both end the refresh. Each subscription is added
        // to subscriptions, which BaseFragment holds.
        subscriptions.add(RxBus.getInstance()
                .toObservable(IncomeOverviewViewModel.StatusEvent.class)
                .subscribe(new IncomeRefreshSubscriber(this),
                        new IncomeRefreshErrorSubscriber(this)));

        subscriptions.add(RxBus.getInstance().toObservable(IncomeOverviewViewModel.PrizeTextEvent.class)
            .subscribe(new IncomeTotalSubscriber(this)));
    }

    /**
     * Toggles the presenter's hidden flag and redraws the layout. It then logs an Umeng event
     * chosen by isShieldIncome as read after both steps.
     */
    public void onProfitSwitchToggled() {
	    incomePresenter.toggleAmountHidden();
        updateProfitVisibility();

        if (AppPreferences.getInstance().isShieldIncome()) {
            com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Switch_ontooff");
        } else {
            com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Switch_offtoon");
        }

    }

    private void updateProfitVisibility() {
	    // Three layouts are possible. Logged out shows only llUnlogin. Logged in and shielded
	    // shows the header image in place of the list. Logged in and not shielded shows the list.
	    if (incomePresenter.loggedIn.get()) {
            binding.llUnlogin.setVisibility(View.GONE);
            if (AppPreferences.getInstance().isShieldIncome()) {
                binding.refreshLayout.setVisibility(View.INVISIBLE);
                binding.rlHeader.setVisibility(View.VISIBLE);
                // The first shielded view shows the guide and hides the share button;
                // GuideWindowDismissTask shows the share button again later. The flag is cleared
                // so this happens only once.
                if (AppPreferences.getInstance().isFirstShield()) {
                    showGuideWindow();
                    showFesImage();
                    playFadeIn();
                    binding.btnShare.setVisibility(View.INVISIBLE);
                    AppPreferences.getInstance().setFirstShield(false);
                } else {
                    showFesImage();
                    binding.btnShare.setVisibility(View.VISIBLE);
                    playFadeIn();
                }
            } else {
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.rlHeader.setVisibility(View.INVISIBLE);
                // Here isFirstShield is still set only if the shielded branch above has not
                // cleared it yet.
                if (AppPreferences.getInstance().isFirstShield()) {
                    // the dialog is shown at most three times, at most once a day
                    int count = AppPreferences.getInstance().getShieldCountDialog();
                    long last = AppPreferences.getInstance().getShieldDialogTime();
                    // For example, with a count of 2 and the last dialog 25 hours ago, 2 < 3 and
                    // 90,000,000 ms >= 86,400,000. So the count becomes 3 and the dialog shows,
                    // and every later call fails the count test.
                    if (count < 3 && System.currentTimeMillis() - last >= 86400000) {
                        count++;
                        // The count is saved before the dialog is shown and the time after it, so
                        // an exception from showIncomeDialog still uses up one of the three
                        // showings.
                        AppPreferences.getInstance().setShieldCountDialog(count);
                        DialogUtils.showIncomeDialog(getActivity());
                        AppPreferences.getInstance().setShieldDialogTime(System.currentTimeMillis());
                    }
                }
            }
        } else {
	        binding.refreshLayout.setVisibility(View.INVISIBLE);
	        binding.rlHeader.setVisibility(View.INVISIBLE);
            binding.llUnlogin.setVisibility(View.VISIBLE);
        }
    }

    private void showFesImage() {
        // Each index from 0 to 15 maps to drawable income_fes_(index + 1), set as both the tag and
        // the image. For example, 4 gives income_fes_5. Any other value leaves the previous tag
        // and image in place.
        fesIndex = CommonUtils.randomInt(0, 15);
        switch (fesIndex) {
            case 0:
                binding.ivDynamic.setTag(R.drawable.income_fes_1);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_1);
                break;
            case 1:
                binding.ivDynamic.setTag(R.drawable.income_fes_2);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_2);
                break;
            case 2:
                binding.ivDynamic.setTag(R.drawable.income_fes_3);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_3);
                break;
            case 3:
                binding.ivDynamic.setTag(R.drawable.income_fes_4);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_4);
                break;
            case 4:
                binding.ivDynamic.setTag(R.drawable.income_fes_5);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_5);
                break;
            case 5:
                binding.ivDynamic.setTag(R.drawable.income_fes_6);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_6);
                break;
            case 6:
                binding.ivDynamic.setTag(R.drawable.income_fes_7);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_7);
                break;
            case 7:
                binding.ivDynamic.setTag(R.drawable.income_fes_8);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_8);
                break;
            case 8:
                binding.ivDynamic.setTag(R.drawable.income_fes_9);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_9);
                break;
            case 9:
                binding.ivDynamic.setTag(R.drawable.income_fes_10);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_10);
                break;
            case 10:
                binding.ivDynamic.setTag(R.drawable.income_fes_11);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_11);
                break;
            case 11:
                binding.ivDynamic.setTag(R.drawable.income_fes_12);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_12);
                break;
            case 12:
                binding.ivDynamic.setTag(R.drawable.income_fes_13);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_13);
                break;
            case 13:
                binding.ivDynamic.setTag(R.drawable.income_fes_14);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_14);
                break;
            case 14:
                binding.ivDynamic.setTag(R.drawable.income_fes_15);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_15);
                break;
            case 15:
                binding.ivDynamic.setTag(R.drawable.income_fes_16);
                binding.ivDynamic.setImageResource(R.drawable.income_fes_16);
                break;
        }
    }

    private void playFadeIn() {
        // Fades ivDynamic from transparent to opaque over 500 ms. fillAfter keeps it opaque once
        // the fade ends.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation animation = new AlphaAnimation(0, 1.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setFillBefore(false);
        animationSet.addAnimation(animation);
        binding.ivDynamic.startAnimation(animationSet);
    }

    @Override
    @Instrumented
     public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.income_question_total_income:
                // Shows the fixed explanation of what the total income covers, then logs the
                // matching Umeng event.
                DialogUtils.showAlert(getActivity(), "累计收益指您的活期、定期、快投、余额、体验金所产生的历史收益之和。不包括定期、快投未到账的收益。");
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_expaination1");
                break;
            case R.id.btnShare:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Profit_eyeshare");

                // The image's tag, set by showFesImage, supplies the drawable id to share, along
                // with fesIndex and the "income" source.
                sharePopup = new SharePopupWindow(getActivity(), (Integer) binding.ivDynamic.getTag(), "income", fesIndex);

                SharePopupWindow shareWindow = sharePopup;
                View shareParent = getActivity().getWindow().getDecorView();

                // A window that is a PopupWindow is shown through VdsAgent.showAtLocation, any
                // other by its own showAtLocation. Both anchor at the bottom of the decor view
                // with no offset.
                if (shareWindow instanceof PopupWindow) {
                    VdsAgent.showAtLocation(shareWindow, shareParent, Gravity.BOTTOM, 0, 0);
                } else {
                    shareWindow.showAtLocation(shareParent, Gravity.BOTTOM, 0, 0);
                }
                break;
            // Picks a new random image and shows the share button, matching the non-first
            // shielded state.
            case R.id.btnChange:
                showFesImage();
                binding.btnShare.setVisibility(View.VISIBLE);
                playFadeIn();
                com.umeng.analytics.MobclickAgent.onEvent(context, "Eye_change");
                break;
        }
    }

    private void showGuideWindow() {
        // Inflated with a null parent, so the root's layout params are dropped and the popup's
        // MATCH_PARENT size applies.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_income_window, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        // The ARGB colour is half-transparent black, which dims the screen behind the guide.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));

        PopupWindow window = popupWindow;
        View parent = binding.rlHeader;
        // The window was just created as a PopupWindow, so it is shown through VdsAgent, centred
        // over rlHeader.
        if (window instanceof PopupWindow) {
            VdsAgent.showAtLocation(window, parent, Gravity.CENTER, 0, 0);
        } else {
            window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }

        // The new Handler uses the calling thread's looper. After 1500 ms, GuideWindowDismissTask
        // closes the guide if it is still showing and shows the share button that
        // updateProfitVisibility hid.
        new Handler().postDelayed(new GuideWindowDismissTask(this, popupWindow), 1500);
    }

}

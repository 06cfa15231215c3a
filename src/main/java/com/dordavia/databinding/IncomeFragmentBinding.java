/*
 * Binds the fragment_income layout to an IncomeOverviewViewModel, showing accumulated earnings, a
 * loading or empty state, login prompts and a set of arrow rows. setViewModel, and the five
 * observables registered during a pass (the model's Income, its trying-invest and letou items, and
 * its loggedIn and prizeFinished flags), each set one bit in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits, recomputes only the values whose inputs changed,
 * and writes them to the views in a fixed order. Clicks go through two cached listener objects
 * that forward to the model's onClick or onItemClick.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ItemRightArrowView;
import com.dordavia.model.Income;
import com.dordavia.model.IncomeItem;
import com.dordavia.q.income.IncomeOverviewViewModel;
import com.dordavia.ptr.PtrCustomFrameLayout;

public class IncomeFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ItemRightArrowView itemRightArrowAccount;
    public final TextView btnChange;
    public final ImageView btnShare;
    public final ItemRightArrowView itemRightArrowFeedback;
    public final ItemRightArrowView itemRightArrowWithdraw;
    public final ItemRightArrowView itemRightArrowBankcard;
    public final RelativeLayout rlHeader;
    public final ImageView ivDynamic;
    public final TextView tvEarnings;
    public final LinearLayout llIncomeLayout;
    public final ImageView ivArrow;
    public final TextView tvLetou;
    public final TextView tvHint;
    public final TextView tvTodayDescTitle;
    public final LinearLayout llLeft;
    public final ItemRightArrowView itemRightArrowMoney;
    public final TextView tvDesc;
    public final ItemRightArrowView itemRightArrowRedeem;
    public final ItemRightArrowView itemRightArrowCoupon;
    public final TextView tvSubtitle;
    public final Button btnRegister;
    public final TextView tvNotice;
    public final Button btnLogin;
    public final PtrCustomFrameLayout refreshLayout;
    public final ItemRightArrowView itemRightArrowTax;
    public final ItemRightArrowView itemRightArrowHelp;
    public final TextView tvEmpty;
    public final LinearLayout llUnlogin;
    public final LinearLayout llLogged;
    private IncomeOverviewViewModel viewModel;
    private final RelativeLayout mRootLayout;
    private final LinearLayout llBottom;
    private final LinearLayout llMiddle;
    private final View vDivider;
    private final LinearLayout llTop;
    private final ProgressBar pbLoading;
    /**
     * One listener per binding, created on the first pass that has a model and afterwards
     * re-pointed at the current model by setValue rather than replaced.
     */
    private ItemClickListener mViewModelOnItemClickAndroidViewViewOnClickListener;
    private IncomeClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits 0 to 4 (1, 2, 4, 8, 16) mark changes in the Income, loggedIn, prizeFinished,
     * trying-invest and letou observables, bit 5 (32) a new view model and bit 6 (64) a full
     * refresh; higher bits appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Eight views with no expressions are looked up by id; the map places them in slots 27 to
        // 34 of the mapped array, after the tagged views in slots 0 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rotate_header_list_view_frame, 27);
        sViewsWithIds.put(R.id.income_layout, 28);
        sViewsWithIds.put(R.id.income_today_desc_title, 29);
        sViewsWithIds.put(R.id.floatLayout, 30);
        sViewsWithIds.put(R.id.image_dynamic, 31);
        sViewsWithIds.put(R.id.btnShare, 32);
        sViewsWithIds.put(R.id.btnChange, 33);
        sViewsWithIds.put(R.id.unLogingLayout, 34);
    }

    public IncomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        // All bits set until invalidateAll narrows the flags to the full-refresh bit 64.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.itemRightArrowAccount = (ItemRightArrowView) bindings[14];
        // Each setTag(null) clears the tag the layout gave a view so mapBindings could find it;
        // views found by id, such as btnChange, are left untouched.
        this.itemRightArrowAccount.setTag((Object) null);
        this.btnChange = (TextView) bindings[33];
        this.btnShare = (ImageView) bindings[32];
        this.itemRightArrowFeedback = (ItemRightArrowView) bindings[23];
        this.itemRightArrowFeedback.setTag((Object) null);
        this.itemRightArrowWithdraw = (ItemRightArrowView) bindings[16];
        this.itemRightArrowWithdraw.setTag((Object) null);
        this.itemRightArrowBankcard = (ItemRightArrowView) bindings[21];
        this.itemRightArrowBankcard.setTag((Object) null);
        this.rlHeader = (RelativeLayout) bindings[30];
        this.ivDynamic = (ImageView) bindings[31];
        this.tvEarnings = (TextView) bindings[1];
        this.tvEarnings.setTag((Object) null);
        this.llIncomeLayout = (LinearLayout) bindings[28];
        this.ivArrow = (ImageView) bindings[2];
        this.ivArrow.setTag((Object) null);
        this.tvLetou = (TextView) bindings[10];
        this.tvLetou.setTag((Object) null);
        this.tvHint = (TextView) bindings[6];
        this.tvHint.setTag((Object) null);
        this.tvTodayDescTitle = (TextView) bindings[29];
        this.llLeft = (LinearLayout) bindings[5];
        this.llLeft.setTag((Object) null);
        this.itemRightArrowMoney = (ItemRightArrowView) bindings[24];
        this.itemRightArrowMoney.setTag((Object) null);
        this.tvDesc = (TextView) bindings[11];
        this.tvDesc.setTag((Object) null);
        this.itemRightArrowRedeem = (ItemRightArrowView) bindings[20];
        this.itemRightArrowRedeem.setTag((Object) null);
        this.itemRightArrowCoupon = (ItemRightArrowView) bindings[19];
        this.itemRightArrowCoupon.setTag((Object) null);
        this.tvSubtitle = (TextView) bindings[8];
        this.tvSubtitle.setTag((Object) null);
        this.btnRegister = (Button) bindings[25];
        this.btnRegister.setTag((Object) null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.llBottom = (LinearLayout) bindings[12];
        this.llBottom.setTag((Object) null);
        this.llMiddle = (LinearLayout) bindings[15];
        this.llMiddle.setTag((Object) null);
        this.vDivider = (View) bindings[18];
        this.vDivider.setTag((Object) null);
        this.llTop = (LinearLayout) bindings[22];
        this.llTop.setTag((Object) null);
        this.pbLoading = (ProgressBar) bindings[4];
        this.pbLoading.setTag((Object) null);
        this.tvNotice = (TextView) bindings[9];
        this.tvNotice.setTag((Object) null);
        this.btnLogin = (Button) bindings[26];
        this.btnLogin.setTag((Object) null);
        this.refreshLayout = (PtrCustomFrameLayout) bindings[27];
        this.itemRightArrowTax = (ItemRightArrowView) bindings[17];
        this.itemRightArrowTax.setTag((Object) null);
        this.itemRightArrowHelp = (ItemRightArrowView) bindings[13];
        this.itemRightArrowHelp.setTag((Object) null);
        this.tvEmpty = (TextView) bindings[3];
        this.tvEmpty.setTag((Object) null);
        this.llUnlogin = (LinearLayout) bindings[34];
        this.llLogged = (LinearLayout) bindings[7];
        this.llLogged.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone is enough for a full pass because every top-level mask tested in
            // executeBindings includes it; the branch bits 2048 and 524288, which those masks do
            // not cover, are set by the pass itself.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 28 is the same id setViewModel announces through notifyPropertyChanged; a
            // non-null value of another type makes the cast throw ClassCastException.
            case 28:
                this.setViewModel((IncomeOverviewViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(IncomeOverviewViewModel viewModel) {
        // A null model is accepted: executeBindings then leaves its values at defaults and passes
        // null click listeners to the views.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every top-level mask of executeBindings, so a new model recomputes and
            // reapplies every value.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    public IncomeOverviewViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 Income, 1
        // loggedIn, 2 prizeFinished, 3 trying-invest item, 4 letou item. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncome((Income) object, fieldId);
            case 1:
                return this.onChangeIncomeVisible((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeIncomeEmpty((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeTryingInvest((IncomeItem) object, fieldId);
            case 4:
                return this.onChangeLetou((IncomeItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncome(Income income, int fieldId) {
        // Only fieldId 0, which the base class uses for a change of the whole object rather than
        // of one property, marks the Income dirty; single-property notifications return false and
        // cause no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIncomeVisible(ObservableBoolean incomeVisible, int fieldId) {
        // Same rule as onChangeIncome, setting bit 2 for loggedIn.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIncomeEmpty(ObservableBoolean incomeEmpty, int fieldId) {
        // Same rule, setting bit 4 for prizeFinished.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTryingInvest(IncomeItem tryingInvest, int fieldId) {
        // Same rule, setting bit 8 for the trying-invest item.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLetou(IncomeItem letou, int fieldId) {
        // Same rule, setting bit 16 for the letou item.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags in one locked step; changes reported while the pass runs set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Income income = null;
        ObservableValue<ItemRightArrowView> viewModelLetouRow = null;
        int exposedInt0 = 0;
        ObservableValue<ItemRightArrowView> viewModelTypeVisible = null;
        int exposedInt1 = 0;
        ObservableValue<ItemRightArrowView> viewModelItemVisible = null;
        boolean incomeVisible = false;
        IncomeItem tryingInvestTryingInvest = null;
        boolean loginVisible = false;
        ObservableValue<TextView> viewModelProfitText = null;
        ItemClickListener setViewModelOnItemClickAndroidViewViewOnClickListener = null;
        double tryingInvestTryingInvestAmount = 0.0;
        String tryingInvestTryingInvestTrialInvestInfoLetouGirl = null;
        int letouVisibility = 0;
        String incomeVisibleGetStringIncomeVisibleBooleanAccumulatedProfitIncomeAccumulatedProfit = null;
        IncomeClickListener setViewModelOnClickAndroidViewViewOnClickListener = null;
        IncomeOverviewViewModel viewModel = this.viewModel;
        // 127 is bits 0 to 6, every bit mDirtyFlags can hold, so this block runs on any pending
        // change.
        if ((127L & dirtyFlags) != 0L) {
            // 121 is 64+32+16+8+1: the Income is fetched again when it changes, when either of its
            // items changes, on a new model or on a full refresh, because both items are reached
            // through it.
            if ((121L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    income = viewModel.getIncome();
                }
                // Registering slot 0 moves the listener from the previous Income to this one, or
                // drops it when income is null, so onChangeIncome hears only the current object.
                this.updateRegistration(0, income);
                // 105 is 64+32+8+1: the trying-invest item's own change, or anything that may lead
                // to a different item.
                if ((105L & dirtyFlags) != 0L) {
                    if (income != null) {
                        tryingInvestTryingInvest = income.getTrying_invest();
                    }
                    this.updateRegistration(3, tryingInvestTryingInvest);
                    // A missing item falls back to the amount 0.0, so a null item or an amount of
                    // 0.0 gives false, and an amount of 50.0 gives true.
                    boolean tryingInvestTryingInvestTrialInvestInfoLetouGirlDouble0 = (tryingInvestTryingInvest != null ? tryingInvestTryingInvest.getAmount() : tryingInvestTryingInvestAmount) > 0.0;
                    if ((105L & dirtyFlags) != 0L) {
                        // Bits 4194304 and 2097152 record which side of the amount test this pass
                        // took, in the local flags only.
                        dirtyFlags = tryingInvestTryingInvestTrialInvestInfoLetouGirlDouble0 ? dirtyFlags | 4194304L : dirtyFlags | 2097152L;
                    }
                    // A positive amount gives the bracketed hint text, which setTrialHint applies
                    // to the help row below; otherwise the hint is the empty string.
                    tryingInvestTryingInvestTrialInvestInfoLetouGirl = tryingInvestTryingInvestTrialInvestInfoLetouGirlDouble0 ? "(含体验金)" : "";
                }
                // 113 is 64+32+16+1, the letou item's own change plus the ways of reaching a
                // different item.
                if ((113L & dirtyFlags) != 0L) {
                    IncomeItem letou = null;
                    if (income != null) {
                        letou = income.getLetou();
                    }
                    this.updateRegistration(4, letou);
                    boolean letouFreshVisible = false;
                    if (letou != null) {
                        letouFreshVisible = letou.is_new();
                    }
                    if ((113L & dirtyFlags) != 0L) {
                        dirtyFlags = letouFreshVisible ? dirtyFlags | 16777216L : dirtyFlags | 8388608L;
                    }
                    // A new letou item hides the coupon row and its divider (8 is View.GONE);
                    // otherwise both are shown (0 is View.VISIBLE). A null item counts as not new.
                    letouVisibility = letouFreshVisible ? 8 : 0;
                }
            }
            // 96 is bits 32 and 64 only, so these ObservableValue references are read off the
            // model only when the model itself is new or everything is invalidated.
            if ((96L & dirtyFlags) != 0L && viewModel != null) {
                viewModelLetouRow = viewModel.letouRow;
                viewModelTypeVisible = viewModel.termRow;
                viewModelItemVisible = viewModel.demandRow;
                viewModelProfitText = viewModel.profitText;
                // The listener is built once and kept; setValue returns it here because the model
                // is known to be non-null.
                if (this.mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    setViewModelOnClickAndroidViewViewOnClickListener = new IncomeClickListener();
                    this.mViewModelOnClickAndroidViewViewOnClickListener = setViewModelOnClickAndroidViewViewOnClickListener;
                } else {
                    setViewModelOnClickAndroidViewViewOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                }
                setViewModelOnClickAndroidViewViewOnClickListener = setViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            } else {
                setViewModelOnClickAndroidViewViewOnClickListener = null;
                viewModelProfitText = null;
                viewModelItemVisible = null;
                viewModelTypeVisible = null;
                viewModelLetouRow = null;
            }
            // 102 is 64+32+4+2: loggedIn is read again even when only prizeFinished changed,
            // because the loading and empty views below depend on both flags.
            if ((102L & dirtyFlags) != 0L) {
                ObservableBoolean viewModelIncomeVisible = null;
                if (viewModel != null) {
                    viewModelIncomeVisible = viewModel.loggedIn;
                }
                this.updateRegistration(1, viewModelIncomeVisible);
                if (viewModelIncomeVisible != null) {
                    incomeVisible = viewModelIncomeVisible.get();
                }
                if ((98L & dirtyFlags) != 0L) {
                    // Bits 256, 65536, 67108864 or 128, 32768, 33554432 record the login branch
                    // taken for the 98 mask, in the local flags only.
                    dirtyFlags = incomeVisible ? dirtyFlags | 256L | 65536L | 67108864L : dirtyFlags | 128L | 32768L | 33554432L;
                }
                if ((102L & dirtyFlags) != 0L) {
                    // Logged out records 2048 and 524288, logged in 4096 and 1048576; only 2048
                    // and 524288 are tested later, to decide whether prizeFinished must be read.
                    dirtyFlags = incomeVisible ? dirtyFlags | 4096L | 1048576L : dirtyFlags | 2048L | 524288L;
                }
                if ((98L & dirtyFlags) != 0L) {
                    // Example: logged in gives 0 for ivArrow and llLeft (visible), 8 for llLogged
                    // (gone) and the first label for tvEarnings; logged out swaps the visibilities
                    // and uses the second label.
                    exposedInt0 = incomeVisible ? 0 : 8;
                    exposedInt1 = incomeVisible ? 8 : 0;
                    boolean incomeVisibleBooleanFalse = !incomeVisible;
                    incomeVisibleGetStringIncomeVisibleBooleanAccumulatedProfitIncomeAccumulatedProfit = incomeVisible ? "累计收益(元)" : "暂无收益";
                    if ((98L & dirtyFlags) != 0L) {
                        dirtyFlags = incomeVisibleBooleanFalse ? dirtyFlags | 262144L : dirtyFlags | 131072L;
                    }
                    // loginVisible is true exactly when logged out and becomes the clickable flag
                    // for tvEmpty below.
                    loginVisible = incomeVisibleBooleanFalse;
                } else {
                    // Reached when only prizeFinished changed; these defaults are never written,
                    // since the setters that use them run only under mask 98.
                    incomeVisibleGetStringIncomeVisibleBooleanAccumulatedProfitIncomeAccumulatedProfit = null;
                    loginVisible = false;
                    exposedInt1 = 0;
                    exposedInt0 = 0;
                }
            } else {
                incomeVisibleGetStringIncomeVisibleBooleanAccumulatedProfitIncomeAccumulatedProfit = null;
                loginVisible = false;
                exposedInt1 = 0;
                incomeVisible = false;
                exposedInt0 = 0;
            }
            // 98 is bits 2, 32 and 64, a superset of mask 96, so this listener is ready whenever
            // the row setters run; with a null model it stays null.
            if ((98L & dirtyFlags) != 0L && viewModel != null) {
                if (this.mViewModelOnItemClickAndroidViewViewOnClickListener == null) {
                    setViewModelOnItemClickAndroidViewViewOnClickListener = new ItemClickListener();
                    this.mViewModelOnItemClickAndroidViewViewOnClickListener = setViewModelOnItemClickAndroidViewViewOnClickListener;
                } else {
                    setViewModelOnItemClickAndroidViewViewOnClickListener = this.mViewModelOnItemClickAndroidViewViewOnClickListener;
                }
                setViewModelOnItemClickAndroidViewViewOnClickListener = setViewModelOnItemClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        int incomeEmptyGetInt0;
        int incomeEmptyNeg;
        // 526336 is 524288 plus 2048, the logged-out branch bits, so prizeFinished is read and
        // registered in slot 2 only while logged out; while logged in, slot 2 keeps whatever
        // registration it had.
        if ((526336L & dirtyFlags) != 0L) {
            ObservableBoolean viewModelIncomeEmpty = null;
            if (viewModel != null) {
                viewModelIncomeEmpty = viewModel.prizeFinished;
            }
            this.updateRegistration(2, viewModelIncomeEmpty);
            boolean incomeEmpty = false;
            if (viewModelIncomeEmpty != null) {
                incomeEmpty = viewModelIncomeEmpty.get();
            }
            if ((524288L & dirtyFlags) != 0L) {
                dirtyFlags = incomeEmpty ? dirtyFlags | 1024L : dirtyFlags | 512L;
            }
            if ((2048L & dirtyFlags) != 0L) {
                dirtyFlags = incomeEmpty ? dirtyFlags | 16384L : dirtyFlags | 8192L;
            }
            if ((524288L & dirtyFlags) != 0L) {
                // Logged out: unfinished (false) shows pbLoading (0) and makes tvEmpty invisible
                // (4 is View.INVISIBLE); finished (true) hides pbLoading (8) and shows tvEmpty
                // (0).
                incomeEmptyGetInt0 = incomeEmpty ? 8 : 0;
            } else {
                incomeEmptyGetInt0 = 0;
            }
            if ((2048L & dirtyFlags) != 0L) {
                incomeEmptyNeg = incomeEmpty ? 0 : 4;
            } else {
                incomeEmptyNeg = 0;
            }
        } else {
            incomeEmptyNeg = 0;
            incomeEmptyGetInt0 = 0;
        }
        // Logged in overrides both results whatever prizeFinished holds: pbLoading gone (8),
        // tvEmpty visible (0).
        if ((102L & dirtyFlags) != 0L) {
            if (incomeVisible) {
                incomeEmptyNeg = 0;
            }
            if (incomeVisible) {
                incomeEmptyGetInt0 = 8;
            }
        } else {
            // Outside mask 102 these zeros are never applied, because the setters for pbLoading
            // and tvEmpty are gated by the same mask.
            incomeEmptyGetInt0 = 0;
            incomeEmptyNeg = 0;
        }
        // tvSubtitle, btnRegister, tvNotice and btnLogin go to the model's onClick. The rows and
        // tvLetou/tvDesc go to onItemClick.
        if ((96L & dirtyFlags) != 0L) {
            this.itemRightArrowAccount.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setBooleanVisible(this.itemRightArrowAccount, viewModelItemVisible);
            this.itemRightArrowFeedback.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setBooleanVisible(this.itemRightArrowFeedback, viewModelItemVisible);
            this.itemRightArrowWithdraw.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setBooleanVisible(this.itemRightArrowWithdraw, viewModelItemVisible);
            BindingAdapters.setTypeVisible(this.itemRightArrowWithdraw, viewModelTypeVisible);
            this.itemRightArrowBankcard.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setBooleanVisible(this.itemRightArrowBankcard, viewModelItemVisible);
            this.tvLetou.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            // tvHint and tvEmpty both receive the same profitText holder.
            BindingAdapters.setProfitText(this.tvHint, viewModelProfitText);
            this.itemRightArrowMoney.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            this.tvDesc.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            this.itemRightArrowRedeem.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setBooleanVisible(this.itemRightArrowRedeem, viewModelItemVisible);
            BindingAdapters.setTypeVisible(this.itemRightArrowRedeem, viewModelTypeVisible);
            this.itemRightArrowCoupon.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setLetouRow(this.itemRightArrowCoupon, viewModelLetouRow);
            BindingAdapters.setBooleanVisible(this.itemRightArrowCoupon, viewModelItemVisible);
            BindingAdapters.setTypeVisible(this.itemRightArrowCoupon, viewModelTypeVisible);
            this.tvSubtitle.setOnClickListener(setViewModelOnClickAndroidViewViewOnClickListener);
            this.btnRegister.setOnClickListener(setViewModelOnClickAndroidViewViewOnClickListener);
            this.tvNotice.setOnClickListener(setViewModelOnClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(setViewModelOnClickAndroidViewViewOnClickListener);
            this.itemRightArrowTax.setOnClickListener(setViewModelOnItemClickAndroidViewViewOnClickListener);
            BindingAdapters.setBooleanVisible(this.itemRightArrowTax, viewModelItemVisible);
            BindingAdapters.setTypeVisible(this.itemRightArrowTax, viewModelTypeVisible);
            BindingAdapters.setBooleanVisible(this.itemRightArrowHelp, viewModelItemVisible);
            BindingAdapters.setProfitText(this.tvEmpty, viewModelProfitText);
        }
        if ((98L & dirtyFlags) != 0L) {
            // Written on a change of loggedIn, a new model or a full refresh, the inputs these
            // four outputs were computed from.
            TextViewBindingAdapter.setText(this.tvEarnings, incomeVisibleGetStringIncomeVisibleBooleanAccumulatedProfitIncomeAccumulatedProfit);
            this.ivArrow.setVisibility(exposedInt0);
            this.llLeft.setVisibility(exposedInt0);
            // clickable only while no income is shown
            ViewBindingAdapter.setOnClick(this.tvEmpty, setViewModelOnItemClickAndroidViewViewOnClickListener, loginVisible);
            this.llLogged.setVisibility(exposedInt1);
        }
        if ((113L & dirtyFlags) != 0L) {
            // Same mask that computed letouVisibility, so the value written is always from this
            // pass.
            this.itemRightArrowCoupon.setVisibility(letouVisibility);
            this.vDivider.setVisibility(letouVisibility);
        }
        if ((102L & dirtyFlags) != 0L) {
            // Mask 102 guarantees both values were worked out above, including the logged-in
            // override.
            this.pbLoading.setVisibility(incomeEmptyGetInt0);
            this.tvEmpty.setVisibility(incomeEmptyNeg);
        }
        if ((105L & dirtyFlags) != 0L) {
            // Mask 105 matches the block that built the hint, so an empty string rather than null
            // is passed whenever the trying-invest item is missing or has no positive amount.
            BindingAdapters.setTrialHint(this.itemRightArrowHelp, tryingInvestTryingInvestTrialInvestInfoLetouGirl);
        }
    }

    public static IncomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent; DataBindingUtil creates the binding for the layout and
        // attaches it when attachToRoot is true.
        return (IncomeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_income, root, attachToRoot, bindingComponent);
    }

    public static IncomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncomeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the detached view goes through the root-tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_income, null, false), bindingComponent);
    }

    public static IncomeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IncomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a null tag, causes a
        // RuntimeException naming the tag found.
        if(!"layout/fragment_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new IncomeFragmentBinding(bindingComponent, view);
        }
    }

    /**
     * Shared by the four prompt views; the binding keeps one instance and calls setValue on each
     * pass with a new model.
     */
    public static class IncomeClickListener implements View.OnClickListener {
        private IncomeOverviewViewModel viewModel;

        public IncomeClickListener setValue(IncomeOverviewViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller pass null to setOnClickListener, so
            // onClick only runs on an instance that holds a model.
            return viewModel == null?null:this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is reported to VdsAgent before the model handles it, so it is recorded
            // even if the model's handler throws.
            VdsAgent.onClick(this, v);
            this.viewModel.onClick(v);
        }
    }

    /**
     * Same pattern as IncomeClickListener, for the arrow rows, tvLetou, tvDesc and the clickable
     * empty view, forwarding to onItemClick.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private IncomeOverviewViewModel viewModel;

        public ItemClickListener setValue(IncomeOverviewViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null?null:this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            this.viewModel.onItemClick(v);
        }
    }
}

/*
 * Binds a WithdrawViewModel, set as the subscription variable, to a screen with a custom scroll
 * view, two ClearEditText inputs, a confirm button, an empty-state text and a WrapRecyclerView.
 * setSubscription sets bit 0x4 and asks for a rebind, and a change to the model's hasRecords flag
 * arrives through onFieldChange and sets bit 0x2. executeBindings takes and clears the flags,
 * hands the model's observable values for remark, amount, submit and load-more to BindingAdapters,
 * and sets the visibility of the list and empty views from hasRecords. The title bar, date and
 * withdraw views are only mapped by id and exposed as fields.
 */
package com.dordavia.databinding;

import android.view.View;

import com.dordavia.R;
import com.dordavia.q.withdraw.WithdrawViewModel;

public class ActivityCashSubscriptionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These nine views have ids but no binding expressions, so they fill slots 7 to 15, after
        // the seven bound views in slots 0 to 6.
        sViewsWithIds.put(R.id.include_title, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.titleLeft, 9);
        sViewsWithIds.put(R.id.titleLeftImage, 10);
        sViewsWithIds.put(R.id.titleRight, 11);
        sViewsWithIds.put(R.id.read_all, 12);
        sViewsWithIds.put(R.id.cash_out_date_wrapper, 13);
        sViewsWithIds.put(R.id.cash_out_date, 14);
        sViewsWithIds.put(R.id.cash_withdraw, 15);
    }
    // views
    public final android.widget.TextView cashOutDate;
    public final android.widget.RelativeLayout cashOutDateWrapper;
    public final android.widget.TextView cashWithdraw;
    public final android.widget.RelativeLayout includeTitle;
    private final android.widget.LinearLayout rootLayout;
    private final com.dordavia.custom.CustomScrollview scrollView;
    private final android.widget.TextView emptyView;
    public final com.dordavia.custom.ClearEditText searchInput;
    public final android.widget.TextView readAll;
    public final android.widget.Button btnConfirm;
    public final com.dordavia.custom.ClearEditText inputText;
    public final com.dordavia.custom.wraprecyclerview.WrapRecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout titleLeft;
    public final android.widget.ImageView titleLeftImage;
    public final android.widget.LinearLayout titleRight;
    // variables
    private WithdrawViewModel mSubscription;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordavia.q.withdraw.WithdrawViewModel subscription = mSubscription;
        // Locals start at null, false or 0, so a null subscription flows through to the adapters
        // and to the visibility as those defaults.
        int subscriptionHasRecordsViewVISIBLEViewGONE = 0;
        boolean subscriptionHasRecordsGet = false;
        android.databinding.ObservableBoolean subscriptionHasRecords = null;
        com.dordavia.binding.ObservableValue<java.lang.String> subscriptionAmountChange = null;
        com.dordavia.binding.ObservableValue<java.lang.String> subscriptionRemarkChange = null;
        com.dordavia.binding.ObservableValue subscriptionSubmitClick = null;
        com.dordavia.binding.ObservableValue subscriptionLoadMoreTrigger = null;

        // Mask 0x16 combines a hasRecords change (0x2), a new subscription (0x4) and full
        // invalidation (0x10).
        if ((dirtyFlags & 0x16L) != 0) {

                if (subscription != null) {
                    // read subscription.hasRecords
                    subscriptionHasRecords = subscription.hasRecords;
                }
                // Registers under local id 1, which onFieldChange routes to onChangeLoading. A
                // null model passes null and drops any earlier registration. A null observable is
                // then read as false.
                updateRegistration(1, subscriptionHasRecords);

                // read subscription.hasRecords.get()
                subscriptionHasRecordsGet = subscriptionHasRecords != null ? subscriptionHasRecords.get() : false;
            if((dirtyFlags & 0x16L) != 0) {
                if(subscriptionHasRecordsGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read subscription.hasRecords.get() ? View.VISIBLE : View.GONE
                subscriptionHasRecordsViewVISIBLEViewGONE = subscriptionHasRecordsGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x14 leaves out bit 0x2. These four values are reread only when the subscription is
        // replaced or everything is invalidated, not when hasRecords changes.
        if ((dirtyFlags & 0x14L) != 0) {

                if (subscription != null) {
                    // read subscription.amountChange
                    subscriptionAmountChange = subscription.amountChange;
                    // read subscription.loadMoreTrigger
                    subscriptionLoadMoreTrigger = subscription.loadMoreTrigger;
                    // read subscription.submitClick
                    subscriptionSubmitClick = subscription.submitClick;
                    // read subscription.remarkChange
                    subscriptionRemarkChange = subscription.remarkChange;
                }
        }
        // These calls run under the same mask as the reads above, so they only ever receive values
        // from the current subscription, or nulls when it is null.
        if ((dirtyFlags & 0x14L) != 0) {

            com.dordavia.binding.BindingAdapters.bindScrollView(this.scrollView, subscriptionLoadMoreTrigger);
            com.dordavia.binding.BindingAdapters.bindText(this.searchInput, subscriptionRemarkChange);
            com.dordavia.binding.BindingAdapters.bindText(this.btnConfirm, subscriptionSubmitClick);
            com.dordavia.binding.BindingAdapters.bindInputText(this.inputText, subscriptionAmountChange);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: hasRecords true gives View.VISIBLE, while false or a null subscription
            // gives View.GONE. Both views get that same value.
            this.emptyView.setVisibility(subscriptionHasRecordsViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(subscriptionHasRecordsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCashSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots, local ids 0 and 1, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cashOutDate = (android.widget.TextView) bindings[14];
        this.cashOutDateWrapper = (android.widget.RelativeLayout) bindings[13];
        this.cashWithdraw = (android.widget.TextView) bindings[15];
        this.includeTitle = (android.widget.RelativeLayout) bindings[7];
        // Only views with binding expressions have their tags cleared. Id-only views keep theirs.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (com.dordavia.custom.CustomScrollview) bindings[1];
        this.scrollView.setTag(null);
        this.emptyView = (android.widget.TextView) bindings[5];
        this.emptyView.setTag(null);
        this.searchInput = (com.dordavia.custom.ClearEditText) bindings[3];
        this.searchInput.setTag(null);
        this.readAll = (android.widget.TextView) bindings[12];
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.btnConfirm.setTag(null);
        this.inputText = (com.dordavia.custom.ClearEditText) bindings[2];
        this.inputText.setTag(null);
        this.recyclerView = (com.dordavia.custom.wraprecyclerview.WrapRecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[8];
        this.titleLeft = (android.widget.LinearLayout) bindings[9];
        this.titleLeftImage = (android.widget.ImageView) bindings[10];
        this.titleRight = (android.widget.LinearLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x10, which lies in both masks used
                // by executeBindings, so the first pass runs every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 14 is the only id whose value is stored. It routes to setSubscription.
            if (14 == variableId) {
                setSubscription((com.dordavia.q.withdraw.WithdrawViewModel) variable);
            }
            else if (44 == variableId || 59 == variableId) {
                // accepted, but not used by this layout
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTermList(com.dordavia.model.MyTermList TermList) {
    }

    public com.dordavia.model.MyTermList getTermList() {
        return null;
    }
    public void setSummary(com.dordavia.purchase.RechargeViewModel Summary) {
    }

    public com.dordavia.purchase.RechargeViewModel getSummary() {
        return null;
    }
    public void setSubscription(com.dordavia.q.withdraw.WithdrawViewModel Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is in both masks, so the next pass rereads every field of the new model and
        // re-registers hasRecords.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public com.dordavia.q.withdraw.WithdrawViewModel getSubscription() {
        return mSubscription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTermList((com.dordavia.model.MyTermList) object, fieldId);
            case 1 :
                // Local id 1 is the hasRecords observable registered in executeBindings.
                return onChangeLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermList(com.dordavia.model.MyTermList TermList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableBoolean loading, int fieldId) {
        switch (fieldId) {
            // Setting bit 0x2 reruns only the 0x16 branches on the next pass: the hasRecords read
            // and the visibility update.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityCashSubscriptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashSubscriptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCashSubscriptionBinding>inflate(inflater, R.layout.activity_cash_subscription, root, attachToRoot, bindingComponent);
    }

    public static ActivityCashSubscriptionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashSubscriptionBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent still goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_cash_subscription, null, false), bindingComponent);
    }

    public static ActivityCashSubscriptionBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashSubscriptionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or with no tag, fails this check and throws.
        if (!"layout/activity_cash_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashSubscriptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): termList
        flag 1 (0x2L): subscription.hasRecords
        flag 2 (0x4L): subscription
        flag 4 (0x10L): null
        flag 5 (0x20L): subscription.hasRecords.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): subscription.hasRecords.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds a CashSubscriptionViewModel to a withdrawal result screen, filling a date text and an
 * amount text from the record in the model's records field. setViewModel sets bit 0x2, and a
 * change to the records observable sets bit 0x1 through onFieldChange. Either of these, or a full
 * invalidation at 0x4, makes executeBindings read the current record, format its date and amount
 * with TextFormatter and set both texts. The title bar, head line, buttons and date wrapper are
 * only mapped by id for the screen's own code. Instances come from the static inflate and bind
 * methods, which end in the constructor.
 */
package com.dordavia.databinding;

import android.view.View;

import com.dordavia.R;
import com.dordavia.q.withdraw.CashSubscriptionViewModel;

public class ActivityCashSuccessBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These eleven id-only views fill slots 3 to 13, after the root in slot 0 and the two
        // bound texts in slots 1 and 2.
        sViewsWithIds.put(R.id.include_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.titleLeft, 5);
        sViewsWithIds.put(R.id.titleLeftImage, 6);
        sViewsWithIds.put(R.id.titleRight, 7);
        sViewsWithIds.put(R.id.titleRightImage, 8);
        sViewsWithIds.put(R.id.titleRightText, 9);
        sViewsWithIds.put(R.id.head_line, 10);
        sViewsWithIds.put(R.id.withdraw_date, 11);
        sViewsWithIds.put(R.id.manage, 12);
        sViewsWithIds.put(R.id.seeAccount, 13);
    }
    // views
    public final android.view.View headLine;
    public final android.widget.RelativeLayout includeTitle;
    public final android.widget.Button manageButton;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView withdrawDate;
    private final android.widget.TextView amount;
    public final android.widget.Button seeAccountButton;
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout titleLeft;
    public final android.widget.ImageView titleLeftImage;
    public final android.widget.RelativeLayout titleRight;
    public final android.widget.ImageView titleRightImage;
    public final android.widget.TextView titleRightText;
    public final android.widget.RelativeLayout withdrawDateWrapper;
    // variables
    private CashSubscriptionViewModel mViewModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local ends up holding the finished, prefixed amount text.
        // recordGetWithdrawDateDouble0 holds the raw amount and recordGetWithdrawDate holds the
        // raw date.
        java.lang.String recordGetWithdrawDateAmountGetAmount = null;
        android.databinding.ObservableField<com.dordavia.entity.CashSubscriptionRecordItem> viewModelRecords = null;
        double recordGetWithdrawDateDouble0 = 0.0;
        com.dordavia.entity.CashSubscriptionRecordItem record = null;
        com.dordavia.q.withdraw.CashSubscriptionViewModel viewModel = mViewModel;
        int recordGetWithdrawDate = 0;
        java.lang.String recordGetWithdrawDateString = null;

        // Mask 0x7 covers a records change (0x1), a new view model (0x2) and full invalidation
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.records
                    viewModelRecords = viewModel.records;
                }
                // Registers under local id 0, so a replaced record arrives in onFieldChange. A
                // null view model passes null and drops the earlier registration.
                updateRegistration(0, viewModelRecords);
                // read viewModel.records.get()
                record = viewModelRecords != null ? viewModelRecords.get() : null;

                // With no record, the amount stays 0.0 and the date stays 0, and both are still
                // formatted below. The texts then show the formatted zero values rather than being
                // blank.
                if (record != null) {
                    // read viewModel.records.get().getWithdrawDate()
                    recordGetWithdrawDate = record.getWithdrawDate();
                    // read viewModel.records.get().getAmount()
                    recordGetWithdrawDateDouble0 = record.getAmount();
                }

                // read TextFormatter.formatFloorAlt2(viewModel.records.get().getAmount())
                recordGetWithdrawDateAmountGetAmount = com.dordavia.prefs.TextFormatter.formatFloorAlt2(recordGetWithdrawDateDouble0);
                // read TextFormatter.formatDate(viewModel.records.get().getWithdrawDate())
                recordGetWithdrawDateString = com.dordavia.prefs.TextFormatter.formatDate(recordGetWithdrawDate);

                // read ("￥") + (TextFormatter.formatFloorAlt2(viewModel.records.get().getAmount()))
                recordGetWithdrawDateAmountGetAmount = ("\uffe5") + (recordGetWithdrawDateAmountGetAmount);
        }
        // The amount text is the fullwidth yen sign U+FFE5 joined in front of the formatted
        // amount. Both texts are set under the same mask as the reads, so they always come from
        // the same record.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawDate, recordGetWithdrawDateString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, recordGetWithdrawDateAmountGetAmount);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCashSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local id 0, for the records field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.headLine = (android.view.View) bindings[10];
        this.includeTitle = (android.widget.RelativeLayout) bindings[3];
        this.manageButton = (android.widget.Button) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.withdrawDate = (android.widget.TextView) bindings[1];
        this.withdrawDate.setTag(null);
        this.amount = (android.widget.TextView) bindings[2];
        this.amount.setTag(null);
        this.seeAccountButton = (android.widget.Button) bindings[13];
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleLeft = (android.widget.RelativeLayout) bindings[5];
        this.titleLeftImage = (android.widget.ImageView) bindings[6];
        this.titleRight = (android.widget.RelativeLayout) bindings[7];
        this.titleRightImage = (android.widget.ImageView) bindings[8];
        this.titleRightText = (android.widget.TextView) bindings[9];
        this.withdrawDateWrapper = (android.widget.RelativeLayout) bindings[11];
        setRootTag(root);
        // Sets the flags to 0x4, replacing the all-ones starting value, so the first pass reads
        // and formats the record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Only id 15 is accepted and routed to setViewModel. Every other id returns false.
            if (15 == variableId) {
                setViewModel((com.dordavia.q.withdraw.CashSubscriptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.dordavia.q.withdraw.CashSubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in the 0x7 mask, so the next pass re-registers records on the new model and
        // reformats both texts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public com.dordavia.q.withdraw.CashSubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the records observable. The cast matches what
                // updateRegistration(0, ...) registered.
                return onChangeRecord((android.databinding.ObservableField<com.dordavia.entity.CashSubscriptionRecordItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecord(android.databinding.ObservableField<com.dordavia.entity.CashSubscriptionRecordItem> Record, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1. Other field ids return false and schedule nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityCashSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashSuccessBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCashSuccessBinding>inflate(inflater, R.layout.activity_cash_suption_success, root, attachToRoot, bindingComponent);
    }

    public static ActivityCashSuccessBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashSuccessBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent still runs bind's tag check.
        return bind(inflater.inflate(R.layout.activity_cash_suption_success, null, false), bindingComponent);
    }

    public static ActivityCashSuccessBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashSuccessBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names activity_cash_suption_success, the same layout that both inflate
        // paths use.
        if (!"layout/activity_cash_suption_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.records
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

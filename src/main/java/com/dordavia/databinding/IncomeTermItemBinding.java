/*
 * Binds one TermItem to the text views of the item_income_term_list row. setTermItem, or
 * setVariable with id 69, stores the item, registers it as observable local field 0, sets dirty
 * bit 0x1 and schedules a rebind. A change notification from that item comes back through
 * onFieldChange and sets the same bit. executeBindings takes and clears the flags under the lock,
 * reads the item's fields, prefixes the amounts with ￥, shows each time through TextFormatter or
 * as "--:--", and writes six text views. The static inflate and bind methods build the binding
 * from an inflater or from an already inflated root view.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.q.income.TermListViewModel;
import com.dordavia.model.TermItem;
import com.dordavia.prefs.TextFormatter;

public class IncomeTermItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have no binding expression to slots 7 to 10 of the array
     * that mapBindings returns. Slots 0 to 6 hold the root and the six views written in
     * executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.tv_expect, 8);
        sViewsWithIds.put(R.id.tv_rate, 9);
        sViewsWithIds.put(R.id.tv_data, 10);
    }
    // views
    public final android.widget.LinearLayout header;
    /**
     * The views in slots 1 to 6 are set in executeBindings. Header, expect, rate and data views
     * are exposed for callers, but nothing in this class writes to them.
     */
    public final android.widget.TextView statusView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView dataView;
    public final android.widget.TextView expectView;
    public final android.widget.TextView expectProfitView;
    public final android.widget.TextView endTimeView;
    public final android.widget.TextView rateView;
    public final android.widget.TextView startTimeView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView productNameView;
    // variables
    private TermItem mTermItem;

    // Dirty flags, guarded by this.
    private long mDirtyFlags = -1L;

    /**
     * Passing 1 to the superclass reserves one observable local field, which the term item uses at
     * index 0. mapBindings fills 11 slots from root, and views found by binding tag have that tag
     * cleared with setTag(null). setRootTag and invalidateAll then schedule the first full bind.
     */
    public IncomeTermItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.header = (android.widget.LinearLayout) bindings[7];
        this.statusView = (android.widget.TextView) bindings[1];
        this.statusView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dataView = (android.widget.TextView) bindings[10];
        this.expectView = (android.widget.TextView) bindings[8];
        this.expectProfitView = (android.widget.TextView) bindings[4];
        this.expectProfitView.setTag(null);
        this.endTimeView = (android.widget.TextView) bindings[6];
        this.endTimeView.setTag(null);
        this.rateView = (android.widget.TextView) bindings[9];
        this.startTimeView = (android.widget.TextView) bindings[5];
        this.startTimeView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[3];
        this.amountView.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[2];
        this.productNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x4, the full-rebind bit. executeBindings tests mask 0x5, so this
     * bit alone makes it recompute and rewrite every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, including the initial -1 before the constructor's
     * invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for the ids it knows. Id 69 stores the term item, id 45 is accepted but changes
     * nothing, like the empty setPresenter, and every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // data binding variable ids
        switch(variableId) {
            case 45 :
                break;
            case 69 :
                setTermItem((TermItem) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // The presenter is not used by this layout's bindings.
    public void setPresenter(TermListViewModel Presenter) {
    }
    public TermListViewModel getPresenter() {
        return null;
    }
    /**
     * Registers the new item as local field 0 before storing it, so its property changes reach
     * onFieldChange. It then sets bit 0x1, notifies listeners of property 69 and schedules a
     * rebind. A null item drops the registration, and the next bind shows zeros, placeholders and
     * null texts.
     */
    public void setTermItem(TermItem TermItem) {
        updateRegistration(0, TermItem);
        this.mTermItem = TermItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public TermItem getTermItem() {
        return mTermItem;
    }

    /**
     * Only local field 0, the term item, is tracked. A change with field id 0 sets bit 0x1 and
     * returns true so a rebind is scheduled; any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTermItem((TermItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermItem(TermItem TermItem, int fieldId) {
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

    /**
     * Copying and clearing the flags together in one locked step means a change that arrives
     * during the bind sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String termItemAmount = null;
        long termItemTime = 0L;
        com.dordavia.model.TermItem termItem = mTermItem;
        long termItemEndTime = 0L;
        java.lang.String termItemExpectProfitFormat = null;
        java.lang.String termItemTimeFormat = null;
        java.lang.String termItemStatusName = null;
        java.lang.String termItemEndTimeFormat = null;
        boolean termItemTimeLtOne = false;
        java.lang.String termItemProductName = null;
        boolean termItemEndTimeLtOne = false;
        double termItemExpectProfit = 0;
        int termItemStatus = 0;
        double termItemAmountDoubleValue = 0;

        // Runs when the item changed (0x1) or a full rebind was requested (0x4). With a null item
        // the numeric locals stay 0. Both times are then below 1 and show "--:--", both amounts
        // are formatted from 0, and status and product name stay null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (termItem != null) {
                    // read termItem.time
                    termItemTime = termItem.getTime();
                    // read termItem.amount
                    termItemAmountDoubleValue = termItem.getAmount();
                    // read termItem.expect_profit
                    termItemExpectProfit = termItem.getExpect_profit();
                    // read termItem.product_name
                    termItemProductName = termItem.getProduct_name();
                    // read termItem.end_time
                    termItemEndTime = termItem.getEnd_time();
                    // read termItem.status
                    termItemStatus = termItem.getStatus();
                }


                // read termItem.time < 1
                termItemTimeLtOne = (termItemTime) < (1);
                // read TextFormatter.formatAmount(termItem.amount)
                termItemAmount = TextFormatter.formatAmount(termItemAmountDoubleValue);
                // read TextFormatter.formatAmount(termItem.expect_profit)
                termItemExpectProfitFormat = TextFormatter.formatAmount(termItemExpectProfit);
                // read termItem.end_time < 1
                termItemEndTimeLtOne = (termItemEndTime) < (1);
            // Bits 0x8/0x10 for the start time and 0x20/0x40 for the end time are set only on the
            // local copy. They record which branch each time ternary takes, so
            // TextFormatter.formatTime runs only for values of at least 1. For example, time 0
            // sets 0x8 and skips formatting, while end time 1500 sets 0x40 and gets formatted.
            if((dirtyFlags & 0x5L) != 0) {
                if(termItemTimeLtOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(termItemEndTimeLtOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read "￥" + TextFormatter.formatAmount(termItem.amount)
                termItemAmount = ("￥") + (termItemAmount);


                // The status name comes from the item itself, given its own status value. The call
                // is made only for a non-null item; otherwise the status view receives null.
                if (termItem != null) {
                    // read termItem.getStatusName(termItem.status)
                    termItemStatusName = termItem.getStatusName(termItemStatus);
                }
                // read "￥" + TextFormatter.formatAmount(termItem.expect_profit)
                termItemExpectProfitFormat = ("￥") + (termItemExpectProfitFormat);
        }
        // Formats the end time only when bit 0x40 recorded that it is at least 1.
        if ((dirtyFlags & 0x40L) != 0) {
                // read TextFormatter.formatTime(termItem.end_time)
                termItemEndTimeFormat = TextFormatter.formatTime(termItemEndTime);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read TextFormatter.formatTime(termItem.time)
                termItemTimeFormat = TextFormatter.formatTime(termItemTime);
        }
        // Any time below 1, which includes zero and negative values, is replaced with "--:--".
        // Otherwise the text formatted in the step above is kept.
        if ((dirtyFlags & 0x5L) != 0) {


                // read (termItem.time < 1) ? "--:--" : TextFormatter.formatTime(termItem.time)
                termItemTimeFormat = termItemTimeLtOne ? "--:--" : termItemTimeFormat;

                // read (termItem.end_time < 1) ? "--:--" : TextFormatter.formatTime(termItem.end_time)
                termItemEndTimeFormat = termItemEndTimeLtOne ? "--:--" : termItemEndTimeFormat;
        }
        // All six bound text views are rewritten together whenever bit 0x1 or 0x4 was set, even if
        // only one field changed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, termItemStatusName);
            TextViewBindingAdapter.setText(this.expectProfitView, termItemExpectProfitFormat);
            TextViewBindingAdapter.setText(this.endTimeView, termItemEndTimeFormat);
            TextViewBindingAdapter.setText(this.startTimeView, termItemTimeFormat);
            TextViewBindingAdapter.setText(this.amountView, termItemAmount);
            TextViewBindingAdapter.setText(this.productNameView, termItemProductName);
        }
    }

    /**
     * Inflates item_income_term_list with the default binding component. The ViewGroup overloads
     * go through DataBindingUtil; the inflater-only overloads inflate with no parent and hand the
     * view to bind.
     */
    public static IncomeTermItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncomeTermItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_income_term_list, root, attachToRoot, bindingComponent);
    }
    public static IncomeTermItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncomeTermItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_income_term_list, null, false), bindingComponent);
    }
    public static IncomeTermItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag equals this layout's tag string. Any other view,
     * including one with a null tag, makes it throw RuntimeException.
     */
    public static IncomeTermItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_income_term_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncomeTermItemBinding(bindingComponent, view);
    }
}

/*
 * Binds a repayment list item to one RepayItemInfo. setRepayItem stores the item and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings turns the item's fields into the values for five
 * views. Amount and time go through TextFormatter, the amount gets a fixed suffix, and bank name
 * and card number are joined as name(card). The status text is picked from three fixed strings by
 * the status code. Bits 0x4 to 0x20 are set only in the local copy and record which status branch
 * applied. No observable is registered, so edits to an item that is already set show only after
 * another setRepayItem or invalidateAll.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.entity.RepayItemInfo;

public class CreditItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final ImageView bankIconImage;
    private final RelativeLayout mboundView0;
    public final TextView amountText;
    public final TextView timeText;
    public final TextView cardNumberText;
    public final TextView statusText;
    // variables
    private RepayItemInfo mRepayItem;
    /**
     * All bits set at construction; the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CreditItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six tagged slots: 0 root, 1 icon, 2 card number, 3 time, 4 amount, 5 status.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankIconImage = (ImageView) bindings[1];
        this.bankIconImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.cardNumberText = (TextView) bindings[2];
        this.cardNumberText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; with 0x1 it makes the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        switch(variableId) {
        // 63 is the binding variable id of the repay item
        case 63 :
            // Only id 63 is accepted; other ids return false, and a value of the wrong type throws
            // ClassCastException.
            setRepayItem((RepayItemInfo) variable);
            return true;
        }
        return false;
    }

    public void setRepayItem(RepayItemInfo RepayItem) {
        this.mRepayItem = RepayItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 63, then schedules a pass instead of running one now.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public RepayItemInfo getRepayItem() {
        return mRepayItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String repayItemBankCardNumber = null;
        double repayItemAmount = 0;
        java.lang.String repayItemBankIcon = null;
        int repayItemTime = 0;
        java.lang.String cardNumberTextValue = null;
        java.lang.String amountTextDoubleValueYuan = null;
        // Read once, so every getter call in this pass uses the same item.
        com.dordavia.entity.RepayItemInfo repayItem = mRepayItem;
        java.lang.String timeTextValue = null;
        boolean repayItemStatus0 = false;
        java.lang.String statusTextValue = null;
        java.lang.String repayItemBankName = null;
        int repayItemStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the numbers stay 0 and the strings stay null, so status 0
                // selects the status-0 text below.
                if (repayItem != null) {
                    // read repayItem.amount
                    repayItemAmount = repayItem.getAmount();
                    // read repayItem.time
                    repayItemTime = repayItem.getTime();
                    // read repayItem.bankIcon
                    repayItemBankIcon = repayItem.getBankIcon();
                    // read repayItem.status
                    repayItemStatus = repayItem.getStatus();
                    // read repayItem.bankCardNumber
                    repayItemBankCardNumber = repayItem.getBankCardNumber();
                    // read repayItem.bankName
                    repayItemBankName = repayItem.getBankName();
                }


                // read TextFormatter.formatFloorAlt2(repayItem.amount)
                java.lang.String formattedAmount = com.dordavia.prefs.TextFormatter.formatFloorAlt2(repayItemAmount);
                // read TextFormatter.formatDateTimeAlt(repayItem.time)
                timeTextValue = com.dordavia.prefs.TextFormatter.formatDateTimeAlt(repayItemTime);


                // read (repayItem.status == 0)
                repayItemStatus0 = (repayItemStatus) == (0);


                // String concatenation turns a null bank name into null written as text. For
                // example, name X and card 1234 end up as X(1234).
                java.lang.String bankNamePrefix = repayItemBankName + "(";
                // Always true at this point because the outer block already tested 0x3. It sets
                // 0x8 for status 0 and 0x4 otherwise, and 0x4 gates the next block.
                if((dirtyFlags & 0x3L) != 0) {
                    if(repayItemStatus0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // amount followed by the currency unit
                amountTextDoubleValueYuan = formattedAmount + "\u5143";
                // bank name with the card number in parentheses
                cardNumberTextValue = ((bankNamePrefix + repayItemBankCardNumber) + ")");
        }
        // Entered only when status is not 0. For example, status 1 gives the first literal, and
        // status 2 or -1 gives the second.
        if ((dirtyFlags & 0x4L) != 0) {

                // read (repayItem.status == 1)
                boolean repayItemStatus1 = (repayItemStatus) == (1);
                // Sets 0x20 for status 1 and 0x10 otherwise, in the local mask only.
                if((dirtyFlags & 0x4L) != 0) {
                    if(repayItemStatus1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                statusTextValue = repayItemStatus1 ? "\u6210\u529f" : "\u5931\u8d25";
        }
        // For status 0 the third literal is used; the 0x4 block was skipped in that case, so
        // nothing else set statusTextValue.
        if ((dirtyFlags & 0x3L) != 0) {

                // status 0 overrides the success/failure text
                if (repayItemStatus0) {
                    statusTextValue = "\u8fd8\u6b3e\u4e2d";
                }
        } else {
                // No refresh was requested, so the value is cleared; the setText calls below are
                // skipped in that case as well.
                statusTextValue = null;
        }
        // All five views are written together, since every value depends only on the item bit or
        // the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dordavia.binding.BindingAdapters.loadImage(this.bankIconImage, repayItemBankIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextDoubleValueYuan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, cardNumberTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }
    public static CreditItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreditItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CreditItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.credit_item, root, attachToRoot, bindingComponent);
    }
    public static CreditItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreditItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordavia.R.layout.credit_item, null, false), bindingComponent);
    }
    public static CreditItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreditItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag fails here with a RuntimeException that names
        // the tag it found.
        if (!"layout/credit_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): repayItem
        flag 1 (0x2L): null
        flag 2 (0x4L): repayItem.status != 0
        flag 3 (0x8L): repayItem.status == 0
        flag 4 (0x10L): repayItem.status != 1
        flag 5 (0x20L): repayItem.status == 1
    flag mapping end*/
}

/*
 * Binds a bank list item layout to one CreditBank. setCreditBank stores the entity and sets dirty
 * bit 0x1, and invalidateAll sets 0x2. When the base class runs executeBindings, it reads the
 * bank's icon and name and passes them to the image and text views. The binding registers no
 * observables, so a change inside a CreditBank that is already set reaches the views only after
 * another setCreditBank or invalidateAll. Instances come from the inflate and bind methods, which
 * accept only a view that carries this layout's root tag.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.entity.CreditBank;

public class CreditBankItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is located through its binding tag, not by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final ImageView bankIconImage;
    private final RelativeLayout mboundView0;
    public final TextView bankNameText;
    // variables
    private CreditBank mCreditBank;
    /**
     * All bits set at construction, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CreditBankItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: nothing is registered with updateRegistration, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Three tagged slots: 0 the root layout, 1 the icon, 2 the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bankIconImage = (ImageView) bindings[1];
        this.bankIconImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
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
        // 7 is the binding variable id of the credit bank
        case 7 :
            // Id 7 is the only one accepted; a value of another type throws ClassCastException.
            setCreditBank((CreditBank) variable);
            return true;
        }
        return false;
    }

    public void setCreditBank(CreditBank CreditBank) {
        this.mCreditBank = CreditBank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 7 changed, then schedules a pass
        // instead of running one now.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public CreditBank getCreditBank() {
        return mCreditBank;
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
        java.lang.String creditBankBankName = null;
        java.lang.String creditBankBankIcon = null;
        // Read once, so the whole pass uses one entity.
        com.dordavia.entity.CreditBank creditBank = mCreditBank;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both values stay null and are still passed to loadImage and
                // setText.
                if (creditBank != null) {
                    // read creditBank.bankIcon
                    creditBankBankIcon = creditBank.getBankIcon();
                    // read creditBank.bankName
                    creditBankBankName = creditBank.getBankName();
                }
        }
        // Reached for either a new entity (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            com.dordavia.binding.BindingAdapters.loadImage(this.bankIconImage, creditBankBankIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, creditBankBankName);
        }
    }
    public static CreditBankItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreditBankItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CreditBankItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.credit_bank_item, root, attachToRoot, bindingComponent);
    }
    public static CreditBankItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreditBankItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordavia.R.layout.credit_bank_item, null, false), bindingComponent);
    }
    public static CreditBankItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreditBankItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/credit_bank_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditBankItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): creditBank
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the activity_credit_repay_success layout and exposes the back button, header line and the
 * repay amount, bank and time text views as fields for callers to fill in. The layout has no
 * variables or binding expressions, so executeBindings only clears the dirty bits. The static
 * inflate and bind methods create instances, and bind checks the root view's layout tag first.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;

public class CreditRepaySuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views located by id in slots 1 to 5; the root in slot 0 is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.repay_amount, 2);
        sViewsWithIds.put(R.id.repay_bank, 3);
        sViewsWithIds.put(R.id.repay_time, 4);
        sViewsWithIds.put(R.id.backbutton, 5);
    }

    public final Button backButton;

    public final View headLine;

    public final View rootView;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces that with 0x1.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public final TextView repayAmount;

    public final TextView repayBank;

    public final TextView repayTime;

    public CreditRepaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; rootView and rootLayout both come from slot 0, the same root seen as a plain
        // View and as a RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (Button) bindings[5];
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.repayAmount = (TextView) bindings[2];
        this.repayBank = (TextView) bindings[3];
        this.repayTime = (TextView) bindings[4];
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts no variables; every id returns false, so nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The base constructor was given zero local fields, so no slot is ever registered and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Clearing the flags is the whole pass: hasPendingBindings turns false and no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static CreditRepaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CreditRepaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout id to
        // CreditRepaySuccessBinding.
        return (CreditRepaySuccessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_repay_success, root, attachToRoot, bindingComponent);
    }
    public static CreditRepaySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreditRepaySuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_credit_repay_success, null, false), bindingComponent);
    }
    public static CreditRepaySuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreditRepaySuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout throws, with the tag shown in
        // the message.
        if (!"layout/activity_credit_repay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditRepaySuccessBinding(bindingComponent, view);
    }
}

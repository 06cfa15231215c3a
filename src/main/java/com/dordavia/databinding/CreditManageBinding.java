/*
 * Binds the activity_credit_manage layout and exposes its header line, reminder toggle,
 * day-selection row and text, delete text and common-question block as fields for callers to wire
 * up. Apart from the root, views are located only by id. executeBindings only clears the dirty
 * bits, so the layout pushes no values into any view. The static inflate and bind methods create
 * instances, and bind refuses views that are not tagged for this layout.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.togglebutton.ToggleButton;
import com.dordavia.R;
import com.dordavia.credit.CreditItemController;

public class CreditManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views found by id in slots 1 to 7; slot 0 is the root, found through its tag, which
     * gives the array size of 8 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.reminderBtn, 2);
        sViewsWithIds.put(R.id.selectDayLine, 3);
        sViewsWithIds.put(R.id.selectDateLayout, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.deleteCredit, 6);
        sViewsWithIds.put(R.id.common_question, 7);
    }

    public final LinearLayout commonQuestion;

    public final TextView deleteCredit;

    public final View headLine;

    public final View rootView;

    /**
     * All bits are set until invalidateAll narrows the value to 0x2 during construction.
     */
    private long mDirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public final ToggleButton reminderBtn;

    public final RelativeLayout selectDateLayout;

    public final View selectDayLine;

    public final TextView tvDay;

    public CreditManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below depends on the view at that slot having the stated type in the layout; a
        // mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commonQuestion = (LinearLayout) bindings[7];
        this.deleteCredit = (TextView) bindings[6];
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reminderBtn = (ToggleButton) bindings[2];
        this.selectDateLayout = (RelativeLayout) bindings[4];
        this.selectDayLine = (View) bindings[3];
        this.tvDay = (TextView) bindings[5];
        // Tags the root with this binding so DataBindingUtil can return the same binding for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here, and no code in this class tests a specific bit;
            // hasPendingBindings only checks for nonzero.
            mDirtyFlags = 0x2L;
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
     * Returns true for id 20, so a caller that sets variables generically sees it accepted; every
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // the variable is accepted but not stored by this layout
            case 20 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps nothing and requests no rebind, so calling it leaves the views unchanged.
     */
    public void setViewModel(CreditItemController ViewModel) {
    }
    /**
     * Returns null whatever was passed to setViewModel earlier.
     */
    public CreditItemController getViewModel() {
        return null;
    }

    /**
     * No observable fields are registered, since the constructor passed 0 to the base class, so
     * every change report returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Only consumes the dirty bits: with no expressions in this layout, a pass clears
     * hasPendingBindings and touches no view.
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
    public static CreditManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CreditManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout id to CreditManageBinding.
        return (CreditManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_manage, root, attachToRoot, bindingComponent);
    }
    public static CreditManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreditManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then routed through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_credit_manage, null, false), bindingComponent);
    }
    public static CreditManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreditManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a missing or different tag throws, and the
        // actual tag appears in the message.
        if (!"layout/activity_credit_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditManageBinding(bindingComponent, view);
    }
}

/*
 * Binds the bonus layout's recycler view to a BonusCouponPage model. Setting the model marks bit
 * 0x1 and invalidateAll marks 0x2. executeBindings takes and clears both bits under the lock. On a
 * full invalidation it installs a linear layout manager, and when either bit is set it hands the
 * model's loadMoreCommand to the recycler view. No observable fields are tracked, so changes
 * inside the model reach the view only through setModel or invalidateAll.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;

public class ActivityBonusBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2–8 are views reached by id only. Slots 0 and 1 are the tagged root and recycler
        // view.
        sViewsWithIds.put(R.id.head_line, 2);
        sViewsWithIds.put(R.id.topLL, 3);
        sViewsWithIds.put(R.id.red, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.coupon, 6);
        sViewsWithIds.put(R.id.reset_foot_view, 7);
        sViewsWithIds.put(R.id.rotate_header_list_view_frame, 8);
    }
    // views
    public final android.widget.TextView coupon;
    public final com.dordavia.custom.wraprecyclerview.WrapRecyclerView recyclerView;
    public final android.view.View headLine;
    /**
     * rootLayout and rootView both come from slot 0, so they are the same view under two types.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View rootView;
    public final android.widget.TextView red;
    public final android.view.View resetFootView;
    public final com.dordavia.ptr.PtrCustomFrameLayout rotateHeaderListView;
    public final android.widget.LinearLayout topLayout;
    public final android.view.View view1;
    // variables
    private com.dordavia.q.coupon.BonusCouponPage model;

    /**
     * Bit 0x1 means model set and 0x2 means full invalidation. The constructor replaces the -1
     * start value with 0x2.
     */
    private long mDirtyFlags = -1;
    
    public ActivityBonusBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coupon = (android.widget.TextView) bindings[6];
        this.recyclerView = (com.dordavia.custom.wraprecyclerview.WrapRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.headLine = (android.view.View) bindings[2];
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.red = (android.widget.TextView) bindings[4];
        this.resetFootView = (android.view.View) bindings[7];
        this.rotateHeaderListView = (com.dordavia.ptr.PtrCustomFrameLayout) bindings[8];
        this.topLayout = (android.widget.LinearLayout) bindings[3];
        this.view1 = (android.view.View) bindings[5];
        setRootTag(root);
        // The first pass carries 0x2, so the layout manager is installed even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            case 10 :
                // Only variable id 10 is accepted. Any other id returns false, and a value that is
                // not a BonusCouponPage fails at the cast.
                setModel((com.dordavia.q.coupon.BonusCouponPage) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(com.dordavia.q.coupon.BonusCouponPage model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 10 changed, then schedules a pass that sees bit 0x1.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public com.dordavia.q.coupon.BonusCouponPage getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is registered with updateRegistration, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen together under the lock, so bits set during the pass
            // cause another pass.
            mDirtyFlags = 0;
        }
        com.dordavia.binding.ObservableValue ModelRefreshListener = null;
        com.dordavia.q.coupon.BonusCouponPage model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // A null model leaves the listener null, and bindLoadMore is then called with
                    // null.
                    ModelRefreshListener = model.loadMoreCommand;
                }
        }
        // Only bit 0x2 installs the layout manager. Example: after setModel alone, dirty is 0x1.
        // Then 0x1 & 0x2 is zero and 0x1 & 0x3 is nonzero, so only bindLoadMore runs and the
        // existing layout manager stays.
        if ((dirtyFlags & 0x2L) != 0) {

            com.recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, com.recyclerbinding.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.recyclerview.binding.BankImageBinder.bindLoadMore(this.recyclerView, ModelRefreshListener);
        }
    }

    public static ActivityBonusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This and the other short overloads pass the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBonusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBonusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bonus, root, attachToRoot, bindingComponent);
    }

    public static ActivityBonusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBonusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_bonus, null, false), bindingComponent);
    }

    public static ActivityBonusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBonusBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/activity_bonus_0".equals(view.getTag())) {
            // A root without this exact tag, including a null tag, is refused rather than mapped
            // into the wrong slots.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the root and three row layouts of the demand "more" screen, found by id,
 * and binds no values. With no observed fields, executeBindings only clears the flags. setVariable
 * accepts id 42 without storing it, and getModel always returns null. The static helpers create
 * instances after checking the root tag.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dordavia.R;
import com.dordavia.credit.DemandAssetsViewModel;

public class DemandMoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.demand_combination, 1);
        sViewsWithIds.put(R.id.seemore_demand, 2);
        sViewsWithIds.put(R.id.demand_protocal, 3);
    }

    public DemandMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no field-change callbacks arrive.
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the tagged root, and slots 1 to 3 are the ids listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.demandCombinationLayout = (RelativeLayout) bindings[1];
        this.demandProtocolLayout = (RelativeLayout) bindings[3];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Slot 0 again, the same root view as rootView.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seeMoreLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    public final RelativeLayout demandCombinationLayout;
    
    public final RelativeLayout demandProtocolLayout;
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    
    public final View rootView;
    
    public final RelativeLayout seeMoreLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. It stays set until the first executeBindings clears
                // it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 42 returns true although nothing is stored or rebound.
                case 42 :
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * Has no body, so the argument is dropped.
     */
    public void setModel(DemandAssetsViewModel Model) {
    }
    public DemandAssetsViewModel getModel() {
        // Always null, whatever was passed to setModel.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; no views are written.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static DemandMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DemandMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_demand_more and builds the binding for it, optionally
        // attaching it to root.
        return (DemandMoreBinding)DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_demand_more, root, attachToRoot, bindingComponent);
    }
    public static DemandMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DemandMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordavia.R.layout.activity_demand_more, null, false), bindingComponent);
    }
    public static DemandMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DemandMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, fails the equals check and throws a
        // RuntimeException.
        if (!"layout/activity_demand_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandMoreBinding(bindingComponent, view);
    }
}

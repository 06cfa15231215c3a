/*
 * Holds direct references to the views of one credit record row, which are a year label, a month
 * label and an item container, without binding any data to them. No variables are accepted, and
 * executeBindings only clears the dirty bits, so callers fill the exposed TextViews themselves.
 * The static factories inflate the item_credit_record layout, or bind an existing view after
 * checking its tag.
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
import android.widget.TextView;

import com.dordavia.R;

public class ItemCreditRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view ids to slots 1 to 3; slot 0 is the root, giving the four slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout itemLayout;
    public final TextView monthText;
    public final TextView yearText;
    private final LinearLayout rootLayout;
    /**
     * Only bit 1, a full refresh, is ever set; it has no effect beyond being cleared again.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvYear, 1);
        sViewsWithIds.put(R.id.tvMonth, 2);
        sViewsWithIds.put(R.id.itemLayout, 3);
    }

    public ItemCreditRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observed-object slots, so there are no field changes for onFieldChange
        // to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        // Only the root's tag is cleared; the three id-mapped views keep their own tags.
        this.rootLayout.setTag((Object)null);
        this.monthText = (TextView)bindings[2];
        this.yearText = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables here, so every id is rejected and setVariable never
        // stores anything.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings return false after the first pass, even
        // though no view is touched.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }

    public static ItemCreditRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreditRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCreditRecordBinding)DataBindingUtil.inflate(inflater, R.layout.item_credit_record, root, attachToRoot, bindingComponent);
    }

    public static ItemCreditRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreditRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_credit_record, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemCreditRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCreditRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag string fails with a RuntimeException instead
        // of being wrapped.
        if(!"layout/item_credit_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemCreditRecordBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
    }
}

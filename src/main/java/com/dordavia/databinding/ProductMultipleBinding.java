/*
 * Holds the views of a product list layout, found by id: the root, a WrapRecyclerView, and a
 * see-more row with its text. No data is bound. setVariable accepts no id, no fields are observed,
 * and executeBindings only clears the bit that invalidateAll sets. Callers fill the exposed views
 * themselves.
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

import com.dordavia.R;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;

public class ProductMultipleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All three views lack binding expressions, so they are found by id into slots 1 to 3.
        sViewsWithIds.put(R.id.multipleRecyclerView, 1);
        sViewsWithIds.put(R.id.layout_seemore, 2);
        sViewsWithIds.put(R.id.tv_seemore, 3);
    }

    /**
     * Only bit 1 is ever set, by invalidateAll.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final RelativeLayout layoutSeeMore;
    public final WrapRecyclerView multipleRecyclerView;
    public final TextView seeMoreText;

    public ProductMultipleBinding(DataBindingComponent bindingComponent, View view) {
        // No observable slots, since the layout binds no variables.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root at 0 by binding tag and the id-mapped views at 1 to 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.layoutSeeMore = (RelativeLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the id-mapped views keep their tags.
        this.rootLayout.setTag(null);
        this.multipleRecyclerView = (WrapRecyclerView) bindings[1];
        this.seeMoreText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until the next pass runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, so setting any variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending bit under the lock; no view is touched.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Each overload ends in the product_multiple tag check before a binding is constructed.
     */
    public static ProductMultipleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductMultipleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductMultipleBinding) DataBindingUtil.inflate(inflater, R.layout.product_multiple, root, attachToRoot, bindingComponent);
    }

    public static ProductMultipleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductMultipleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_multiple, null, false), bindingComponent);
    }

    public static ProductMultipleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductMultipleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, null included, throws with the
        // tag found.
        if (!"layout/product_multiple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductMultipleBinding(bindingComponent, view);
    }
}

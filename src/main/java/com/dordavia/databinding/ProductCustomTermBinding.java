/*
 * Wraps the product_customterm layout, exposing its root and two text views found by id for
 * callers to fill directly. Nothing is bound from data. Id 51 is accepted by setVariable but not
 * stored, setDetail keeps nothing, getDetail returns null, and executeBindings only clears the
 * pending bits.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.ProductDetail;

public class ProductCustomTermBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Neither text view has a binding expression, so both are found by id into slots 1 and 2.
        sViewsWithIds.put(R.id.product_name, 1);
        sViewsWithIds.put(R.id.product_text, 2);
    }

    /**
     * invalidateAll sets bit 2; no other member sets a bit.
     */
    private long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView productName;
    public final TextView productText;

    public ProductCustomTermBinding(DataBindingComponent bindingComponent, View view) {
        // No observable slots are reserved, since nothing is watched.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root at 0 by binding tag, then the two id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productText = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This marks a pending pass that only clears the bits.
            dirtyFlags = 2L;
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
        switch (variableId) {
            // Returning true tells the caller the variable exists, though the value is not kept.
            case 51:
                return true;
        }
        return false;
    }

    public void setDetail(ProductDetail detail) {
    }

    /**
     * Always null, whatever detail was supplied.
     */
    public ProductDetail getDetail() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Each overload ends in a tag check for product_customterm before the binding is built.
     */
    public static ProductCustomTermBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCustomTermBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductCustomTermBinding) DataBindingUtil.inflate(inflater, R.layout.product_customterm, root, attachToRoot, bindingComponent);
    }

    public static ProductCustomTermBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCustomTermBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_customterm, null, false), bindingComponent);
    }

    public static ProductCustomTermBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCustomTermBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, null included, throws here.
        if (!"layout/product_customterm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductCustomTermBinding(bindingComponent, view);
    }
}

/*
 * Wraps the product_customsingletext layout, exposing its root and two text views found by id for
 * callers to fill directly. No value flows through the binding. setVariable answers true for id 51
 * without keeping the value, setDetail stores nothing, and getDetail returns null. executeBindings
 * only clears the pending bits, so the views keep whatever callers write into them.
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

public class ProductCustomSingleTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both text views are located by id into slots 1 and 2, since neither has a binding
        // expression.
        sViewsWithIds.put(R.id.product_name, 1);
        sViewsWithIds.put(R.id.product_text, 2);
    }

    /**
     * invalidateAll sets bit 2; nothing else sets a bit after construction.
     */
    private long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView productName;
    public final TextView productText;

    public ProductCustomSingleTextBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable slots, so onFieldChange is never reached with a real field.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root found by its binding tag at 0, and the two id-mapped text views at
        // 1 and 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root loses its tag here; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productText = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This only makes hasPendingBindings report true until the next pass clears it.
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
            // Id 51 is reported as handled, so a caller setting it gets true, while the value is
            // not stored or shown.
            case 51:
                return true;
        }
        return false;
    }

    public void setDetail(ProductDetail detail) {
    }

    /**
     * Always null, whatever was passed to setDetail or setVariable.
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
        // The pass reads and clears the bits and updates no view, so hasPendingBindings turns
        // false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Both inflate paths end in the tag check of bind or its DataBindingUtil counterpart for
     * product_customsingletext.
     */
    public static ProductCustomSingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCustomSingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductCustomSingleTextBinding) DataBindingUtil.inflate(inflater, R.layout.product_customsingletext, root, attachToRoot, bindingComponent);
    }

    public static ProductCustomSingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCustomSingleTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_customsingletext, null, false), bindingComponent);
    }

    public static ProductCustomSingleTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCustomSingleTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if (!"layout/product_customsingletext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductCustomSingleTextBinding(bindingComponent, view);
    }
}

/*
 * Binds a ProductDetail to a collapsed product row, writing the product name into one text view.
 * setDetail stores the detail and sets bit 1, and invalidateAll sets bit 2. On either bit,
 * executeBindings reads the name and sets the text. No observable fields are registered, so a
 * change inside the same ProductDetail shows only after setDetail or invalidateAll is called
 * again. yearRate is only found by id and is left for callers to fill.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.ProductDetail;

public class ProductCollapseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // yearRate has no binding expression, so it is found by id and takes slot 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.yearRate, 2);
    }

    /**
     * Bit 1 means the detail was replaced and bit 2 a full refresh; executeBindings acts on either
     * through mask 0x3.
     */
    private long dirtyFlags;
    private ProductDetail detail;
    public final RelativeLayout rootLayout;
    private final TextView productName;
    public final TextView yearRate;

    public ProductCollapseBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable slots: nothing inside the detail is watched.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Three slots: the root at 0, productName at 1 by binding tag, and yearRate at 2 by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[1];
        this.productName.setTag(null);
        this.yearRate = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which mask 0x3 covers, so the first pass fills the name even before any
            // detail is set.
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
            // Id 51 is the one setDetail announces; other ids return false.
            case 51:
                setDetail((ProductDetail) value);
                return true;
        }
        return false;
    }

    public void setDetail(ProductDetail detail) {
        // The detail is stored before bit 1 is set, so the scheduled pass reads the new value.
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public ProductDetail getDetail() {
        return detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent setDetail from losing its
            // bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String productNameProductName = null;
        ProductDetail detail = this.detail;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null detail the name stays null, and the text view is set with null.
            if (detail != null) {
                // read detail.productName
                productNameProductName = detail.getProductName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.productName, productNameProductName);
        }
    }

    /**
     * These factories follow the same pattern as the other layouts, differing only in the layout
     * resource and the tag checked in bind.
     */
    public static ProductCollapseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCollapseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductCollapseBinding) DataBindingUtil.inflate(inflater, R.layout.product_collapse, root, attachToRoot, bindingComponent);
    }

    public static ProductCollapseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCollapseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_collapse, null, false), bindingComponent);
    }

    public static ProductCollapseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCollapseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag is rejected with a RuntimeException naming the
        // tag it found.
        if (!"layout/product_collapse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductCollapseBinding(bindingComponent, view);
    }
}

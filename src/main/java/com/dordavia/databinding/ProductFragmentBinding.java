/*
 * Wraps the inflated fragment_product layout and exposes its WrapRecyclerView and
 * PtrCustomFrameLayout. Every inflate and bind helper reaches the constructor, which maps three
 * views and calls invalidateAll. That sets the full-refresh bit, and the next executeBindings pass
 * consumes it by giving the recycler view a linear layout manager. The HomeViewModel accessors
 * keep no state, so a pass never reads a model.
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

import com.recyclerbinding.LayoutManagers;
import com.recyclerbinding.RecyclerViewBindingAdapter;
import com.dordavia.R;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.product.home.HomeViewModel;
import com.dordavia.ptr.PtrCustomFrameLayout;

public class ProductFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WrapRecyclerView recyclerView;
    public final PtrCustomFrameLayout refreshLayout;
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, landing in slot 2; slot 0 is the root and slot 1
        // the tagged recycler view.
        sViewsWithIds.put(R.id.rotate_header_list_view_frame, 2);
    }

    public ProductFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll replaces them with the full-refresh bit 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout gave this view so mapBindings could locate it; the recycler
        // view gets the same treatment below.
        this.mRootLayout.setTag((Object) null);
        this.recyclerView = (WrapRecyclerView) bindings[1];
        this.recyclerView.setTag((Object) null);
        this.refreshLayout = (PtrCustomFrameLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 52 is reported as set but the value is dropped, matching setViewModel, which ignores
        // its argument; other ids return false.
        switch (variableId) {
            case 52:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(HomeViewModel viewModel) {

    }

    public HomeViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a request made during the pass sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 is set only by invalidateAll, so the layout manager is installed on the first pass
        // after construction or after a later invalidateAll, not on every rebind.
        if ((2L & dirtyFlags) != 0) {
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }

    }

    public static ProductFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and lets DataBindingUtil create this binding, attaching
        // the view only when attachToRoot is true.
        return (ProductFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_product, root, attachToRoot, bindingComponent);
    }

    public static ProductFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation; bind then checks the root tag before wrapping the view.
        return bind(inflater.inflate(R.layout.fragment_product, null, false), bindingComponent);
    }

    public static ProductFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a null tag, causes a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ProductFragmentBinding(bindingComponent, view);
        }
    }
}

/*
 * Connects the activity_kuai_product layout to a ProductListViewModel held in item. The
 * constructor locates the views with mapBindings. Each change is recorded as a bit in mDirtyFlags
 * and applied later by executeBindings: setItem sets 0x1 and invalidateAll sets 0x2.
 * executeBindings reads and clears the flags under the object lock. It gives the recycler view a
 * linear layout manager only when 0x2 is set, and rebinds the load-more helper when either bit is
 * set. Every static inflate and bind method ends in the constructor.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.recyclerbinding.LayoutManagers;
import com.recyclerbinding.RecyclerViewBindingAdapter;
import com.recyclerview.binding.BankImageBinder;
import com.dordavia.R;

public class KuaiProductBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // head_line has an id but no binding expression, so this table tells mapBindings to put it
        // at index 2, after the root (0) and the recycler view (1).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 2);
    }
    // views
    public final android.view.View headLine;
    public final android.view.View headContainer;
    private final android.widget.RelativeLayout rootLayout;
    public final com.dordavia.custom.wraprecyclerview.WrapRecyclerView recyclerView;
    // variables
    private com.dordavia.product.home.ProductListViewModel item;

    public KuaiProductBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 3-slot array by walking root: 0 is the root layout, 1 the recycler view, 2 the
        // head line found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (android.view.View) bindings[2];
        // headContainer and rootLayout both read bindings[0], so they are the same root view
        // exposed under two types.
        this.headContainer = (android.view.View) bindings[0];
        this.headContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.dordavia.custom.wraprecyclerview.WrapRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is overwritten; nothing is
                // lost, because every branch in executeBindings also tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 30 is the variable id for item; any other id returns false so the caller knows this
            // layout has no such variable.
            case 30 :
                setItem((com.dordavia.product.home.ProductListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.dordavia.product.home.ProductListViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that item changed, and then requestRebind schedules
        // executeBindings to apply the new value.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dordavia.product.home.ProductListViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to super, so no observable is ever registered
        // and no field change can set a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // sets fresh bits and triggers another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordavia.product.home.ProductListViewModel item = this.item;
        com.dordavia.binding.ObservableValue itemLoadMoreHelper = null;
        // 0x3 matches a new item (0x1) or a full invalidation (0x2). For example, after only
        // setItem the flags are 0x1, so the load-more helper is rebound but the layout manager is
        // left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the helper stays null, and bindLoadMore receives null.
            if (item != null) {
                // read item.loadMoreHelper
                itemLoadMoreHelper = item.loadMoreHelper;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on full invalidation, so assigning a new item never replaces the recycler
            // view's layout manager.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BankImageBinder.bindLoadMore(this.recyclerView, itemLoadMoreHelper);
        }
    }

    public static KuaiProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static KuaiProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (KuaiProductBinding) DataBindingUtil.inflate(inflater, R.layout.activity_kuai_product, root, attachToRoot, bindingComponent);
    }

    public static KuaiProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static KuaiProductBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_kuai_product, null, false), bindingComponent);
    }

    public static KuaiProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static KuaiProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_kuai_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KuaiProductBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

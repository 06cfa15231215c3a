/*
 * Binds the activity_credit_list layout: the constructor locates the header line, the root
 * RelativeLayout and a WrapRecyclerView, then marks the binding dirty. The first executeBindings
 * pass then gives the recycler a linear layout manager. The layout takes no variables and observes
 * no fields, so the single dirty bit 0x1 is set only by invalidateAll. The static inflate and bind
 * methods create instances.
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

public class CreditListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; head_line goes to slot 2, while the root (slot 0) and the recycler (slot 1)
     * are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_line, 2);
    }

    public final View headLine;

    public final View rootView;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor narrows
     * it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;

    public final WrapRecyclerView recyclerView;

    public CreditListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 recycler, 2 header line; each cast below must match the view type
        // at that slot in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (View) bindings[2];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (WrapRecyclerView) bindings[1];
        // Clears the binding tag that mapBindings used to locate this view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x1 is the only bit this layout uses.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Takes and clears the dirty bits under the lock, then applies them outside it; a change that
     * arrives meanwhile sets fresh bits and triggers another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only when bit 0x1 is set, which means on the first pass and after each
            // invalidateAll.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
    }
    public static CreditListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CreditListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps this layout id to this binding class.
        return (CreditListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_list, root, attachToRoot, bindingComponent);
    }
    public static CreditListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreditListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved; it then goes
        // through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_credit_list, null, false), bindingComponent);
    }
    public static CreditListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreditListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a view with no tag at
        // all.
        if (!"layout/activity_credit_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditListBinding(bindingComponent, view);
    }
}

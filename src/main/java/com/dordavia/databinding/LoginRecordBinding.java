/*
 * Binds the activity_login_record layout's RecyclerView to a LoginRecordViewModel held in item,
 * with item's observable list registered as local field 0. A list change sets 0x1, setItem sets
 * 0x2 and invalidateAll sets 0x4. executeBindings reads and clears these bits under the lock,
 * re-registers the list it read from item, and hands the adapter and list to the recycler view
 * when any bit is set. The load-more helper is rebound only for 0x2 or 0x4, and the linear layout
 * manager is set only for 0x4.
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

public class LoginRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 2);
    }
    // views
    public final android.view.View headLine;
    public final android.view.View headContainer;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.dordavia.loginrecord.LoginRecordViewModel item;

    public LoginRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields tracked: item's list, registered at index 0.
        super(bindingComponent, root, 1);
        // Fills a 3-slot array: 0 root layout, 1 recycler view, 2 head line found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (android.view.View) bindings[2];
        // headContainer and rootLayout both read bindings[0], so they refer to the same root view.
        this.headContainer = (android.view.View) bindings[0];
        this.headContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x4, so a full invalidation
                // reapplies the layout manager, the helper and the items.
                mDirtyFlags = 0x4L;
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
            // 31 is the variable id for item; any other id returns false.
            case 31 :
                setItem((com.dordavia.loginrecord.LoginRecordViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.dordavia.loginrecord.LoginRecordViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x2 makes the next pass reread the helper, the adapter and the list from the new
            // item, but leaves the layout manager alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public com.dordavia.loginrecord.LoginRecordViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registration made, by updateRegistration(0, itemList) in
                // executeBindings.
                return onChangeItemList((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemList(android.databinding.ObservableList itemList, int fieldId) {
        switch (fieldId) {
            // The list listener reports its changes with fieldId 0, and that case marks only the
            // list bit 0x1 dirty.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordavia.loginrecord.LoginRecordViewModel item = this.item;
        android.databinding.ObservableList itemList = null;
        com.recyclerbinding.ItemAdapter itemAdapter = null;
        com.dordavia.binding.ObservableValue itemLoadMoreHelper = null;

        // 0x7 matches any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

                // The helper is reread only when item changed or on full invalidation; a list
                // change alone (0x1) skips it.
                if ((dirtyFlags & 0x6L) != 0) {

                    // The helper is taken from item.loader.
                    if (item != null) {
                        // read item.loadMoreHelper
                        itemLoadMoreHelper = item.loader;
                    }
                }
                // The adapter and the list are reread for any set bit, including a list change
                // alone. With a null item both stay null.
                if (item != null) {
                    // read item.adapter
                    itemAdapter = item.binding;
                    // read item.list
                    itemList = item.items;
                }
                // Moves the list listener to the list just read, or removes it when the list is
                // null, so changes to a replaced item's list stop marking this binding dirty.
                updateRegistration(0, itemList);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation, so a new item keeps the existing layout manager.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BankImageBinder.bindLoadMore(this.recyclerView, itemLoadMoreHelper);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after item.items.add(...) the flags are 0x1, so only this call runs,
            // with the same adapter and list.
            RecyclerViewBindingAdapter.setItems(this.recyclerView, itemAdapter, itemList);
        }
    }

    public static LoginRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_record, root, attachToRoot, bindingComponent);
    }

    public static LoginRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_record, null, false), bindingComponent);
    }

    public static LoginRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the inflated activity_login_record layout carries this tag; any other
        // view, including one with a null tag, makes bind throw.
        if (!"layout/activity_login_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginRecordBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.list
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

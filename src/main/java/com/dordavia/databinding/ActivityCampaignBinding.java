/*
 * Binds a ViewEventPoster view model, read as a BrandListViewModel, to a layout that holds a
 * RecyclerView and a head-line view. setViewModel, or a change to the model's brands list, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then copies and clears those bits and
 * passes the list and its adapter to the RecyclerView. The linear layout manager is installed only
 * on a full invalidation. Instances come from the static inflate and bind methods, and each of
 * them ends in the constructor.
 */
package com.dordavia.databinding;

import android.view.View;

import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;

public class ActivityCampaignBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // head_line has an id but no binding expression, so mapBindings puts it in slot 2, after
        // the two bound views in slots 0 and 1.
        sViewsWithIds.put(R.id.head_line, 2);
    }
    // views
    public final android.view.View headLine;
    public final android.view.View root;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private ViewEventPoster mViewModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets setters and list callbacks on other
        // threads mark new work while this pass runs. Their bits are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The cast requires the variable to be a BrandListViewModel. Any other ViewEventPoster
        // throws ClassCastException here on the next rebind.
        com.dordavia.support.BrandListViewModel viewModel = (com.dordavia.support.BrandListViewModel) mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        com.recyclerbinding.ItemAdapter viewModelAdapter = null;

        // Mask 0x7 covers a list change (0x1), a new view model (0x2) and full invalidation (0x4).
        // The list comes from the brands field. With a null view model, both locals stay null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.brands;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Registers this binding as the list's listener under local id 0, so a list change
                // arrives in onFieldChange with id 0 and sets bit 0x1. Passing null drops any
                // earlier list.
                updateRegistration(0, viewModelItems);
        }
        // Only bit 0x4 reaches this branch. After the first pass, a list change (dirtyFlags 0x1)
        // reruns setItems but leaves the layout manager alone.
        if ((dirtyFlags & 0x4L) != 0) {

            com.recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, com.recyclerbinding.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.recyclerbinding.RecyclerViewBindingAdapter.setItems(this.recyclerView, viewModelAdapter, viewModelItems);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves one observable slot, the one used by updateRegistration(0,
     * ...).
     */
    public ActivityCampaignBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (android.view.View) bindings[2];
        this.root = (android.view.View) bindings[0];
        // root and rootLayout are the same view from slot 0. Its tag is cleared once it has been
        // mapped.
        this.root.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with 0x4, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from invalidation, a new view model
            // or a list change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 31 is the only one accepted. Any other id is refused by returning false.
            if (31 == variableId) {
                setViewModel((com.dordavia.base.ViewEventPoster) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.dordavia.base.ViewEventPoster ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 falls inside the 0x7 mask, so the next pass rereads the list and adapter from
        // the new view model.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public com.dordavia.base.ViewEventPoster getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered observable, the brands list.
                return onChangeViewModel((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(android.databinding.ObservableList viewModelItems, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one handled. Other ids return false and mark nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityCampaignBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCampaignBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCampaignBinding>inflate(inflater, R.layout.activity_campaign, root, attachToRoot, bindingComponent);
    }

    public static ActivityCampaignBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCampaignBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent still goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.activity_campaign, null, false), bindingComponent);
    }

    public static ActivityCampaignBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCampaignBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_campaign_0". A view from any
        // other layout, or a view with no tag, makes this throw.
        if (!"layout/activity_campaign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCampaignBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

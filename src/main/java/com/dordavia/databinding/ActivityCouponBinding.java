/*
 * Binds a ViewEventPoster view model, read as a CouponListViewModel, to a layout with a title bar,
 * an unused-coupons button, a head line and a RecyclerView. setViewModel, or a change to the
 * model's items list, sets a dirty bit and requests a rebind. executeBindings copies and clears
 * the bits, then gives the list and adapter to the RecyclerView. A linear layout manager is
 * installed only on a full invalidation. The title views, button and head line are only mapped by
 * id for the screen's own code.
 */
package com.dordavia.databinding;

import android.view.View;

import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;

public class ActivityCouponBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven id-only views take slots 2 to 8, after the root in slot 0 and the
        // RecyclerView in slot 1.
        sViewsWithIds.put(R.id.include_title, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.titleLeft, 4);
        sViewsWithIds.put(R.id.titleLeftImage, 5);
        sViewsWithIds.put(R.id.titleRight, 6);
        sViewsWithIds.put(R.id.btnUnused, 7);
        sViewsWithIds.put(R.id.head_line, 8);
    }
    // views
    public final android.widget.TextView btnUnused;
    public final android.view.View headLine;
    public final android.widget.RelativeLayout includeTitle;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.RelativeLayout titleLeft;
    public final android.widget.ImageView titleLeftImage;
    public final android.widget.RelativeLayout titleRight;
    // variables
    private ViewEventPoster mViewModel;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any bits set by other threads during
        // this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable must be a CouponListViewModel. Any other ViewEventPoster throws
        // ClassCastException on the next rebind.
        com.dordavia.coupon.CouponListViewModel viewModel = (com.dordavia.coupon.CouponListViewModel) mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        com.recyclerbinding.ItemAdapter viewModelAdapter = null;

        // Mask 0x7 covers an items change (0x1), a new view model (0x2) and full invalidation
        // (0x4). A null view model leaves both the list and the adapter null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Local id 0 ties the items list to onFieldChange. Passing null drops the listener
                // from a previous list.
                updateRegistration(0, viewModelItems);
        }
        // Example: after the first pass, an items change gives dirtyFlags 0x1. That reruns
        // setItems but skips this branch, so the layout manager is created once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            com.recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, com.recyclerbinding.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.recyclerbinding.RecyclerViewBindingAdapter.setItems(this.recyclerView, viewModelAdapter, viewModelItems);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Nine slots: the root, the RecyclerView and the seven id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnUnused = (android.widget.TextView) bindings[7];
        this.headLine = (android.view.View) bindings[8];
        this.includeTitle = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleLeft = (android.widget.RelativeLayout) bindings[4];
        this.titleLeftImage = (android.widget.ImageView) bindings[5];
        this.titleRight = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4, so the first pass sets both the layout
        // manager and the items.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 31 is the only id accepted, and it routes to setViewModel.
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
        // Bit 0x2 falls in the 0x7 mask, so the next pass rereads items and adapter from the new
        // model and re-registers the list.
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
                // Local id 0 is the items list registered in executeBindings.
                return onChangeViewModel((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(android.databinding.ObservableList viewModelItems, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Any other id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityCouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCouponBinding>inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityCouponBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent still runs bind's tag check.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }

    public static ActivityCouponBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_coupon, or a view with no tag, throws here.
        if (!"layout/activity_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Holds references into the float layout: a close button, a frame, an auto-scrolling view pager
 * and a circle page indicator under a RelativeLayout root. The four child views are found by id
 * rather than by binding tag. The binding has no variables or observables, so executeBindings only
 * clears the dirty mask and the views are reached through the public fields. Instances come from
 * inflate or bind, which require this layout's root tag.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.viewpagerindicator.CirclePageIndicator;
import com.dordavia.R;
import com.dordavia.custom.autoviewpager.AutoScrollViewPager;

public class FloatLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 are resolved by id; slot 0 is the root, found through its tag.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }
    // views
    public final ImageView closeButton;
    public final FrameLayout frameLayout;
    public final CirclePageIndicator indicator;
    private final RelativeLayout mboundView0;
    public final AutoScrollViewPager viewPager;
    private long mDirtyFlags = -1L;

    public FloatLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[1];
        this.frameLayout = (FrameLayout) bindings[2];
        this.indicator = (CirclePageIndicator) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared; the four id-mapped
        // views keep theirs.
        this.mboundView0.setTag(null);
        this.viewPager = (AutoScrollViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single full-refresh bit; with no expressions, the pass it triggers only clears
                // it.
                mDirtyFlags = 0x1L;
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
        // No variables: every id is refused with false.
        switch(variableId) {
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no local field id can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FloatLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FloatLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FloatLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.float_layout, root, attachToRoot, bindingComponent);
    }
    public static FloatLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FloatLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind then checks the root tag.
        return bind(inflater.inflate(com.dordavia.R.layout.float_layout, null, false), bindingComponent);
    }
    public static FloatLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FloatLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag fails here with a RuntimeException that names
        // the tag it found.
        if (!"layout/float_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FloatLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

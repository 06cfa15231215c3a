/*
 * Wraps the inflated guide_image layout so callers get typed access to its root LinearLayout and
 * its ImageView. Every static inflate and bind method ends in the constructor, which maps the view
 * tree once and then schedules a first pass through invalidateAll. The one dirty-flag field is
 * shared by invalidateAll, hasPendingBindings and executeBindings. A pass sets no view values; it
 * only clears the pending state.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.entity.Guide;

public class GuideImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView guideImage;
    public final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the image view is looked up by id; the map sends R.id.guideImage to slot 1 of the
        // array that mapBindings returns, while slot 0 holds the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideImage, 1);
    }

    public GuideImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as pending until invalidateAll narrows
        // the flags to the full-refresh bit.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.guideImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout gave the root so mapBindings could find it.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is the only flag this binding uses, and it marks a full refresh.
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
        // Only id 27 is accepted, and the value is not stored, so getGuide still returns null
        // afterwards; any other id returns false.
        switch (variableId) {
            case 27:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setGuide(Guide guide) {

    }

    public Guide getGuide() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so an invalidateAll that comes in
        // meanwhile leaves its bit for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static GuideImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GuideImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GuideImageBinding) DataBindingUtil.inflate(inflater, R.layout.guide_image, root, attachToRoot, bindingComponent);
    }

    public static GuideImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GuideImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached and must pass the tag check in bind.
        return bind(inflater.inflate(R.layout.guide_image, null, false), bindingComponent);
    }

    public static GuideImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GuideImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag; a view inflated from any other layout, or one with a
        // null tag, throws here with the tag it actually had.
        if (!"layout/guide_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GuideImageBinding(bindingComponent, view);
        }
    }
}

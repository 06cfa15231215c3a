/*
 * Binds the activity_weixin layout, which declares no variables or observed fields, so the class
 * only exposes the title bar views it finds by id. executeBindings has nothing to write and only
 * clears the dirty bits. After the first pass, hasPendingBindings therefore reports false until
 * invalidateAll is called again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;

public class ActivityWeixinBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is listed here, in slots 1 to 6; the root takes slot 0.
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleLeft, 3);
        sViewsWithIds.put(R.id.titleLeftImage, 4);
        sViewsWithIds.put(R.id.titleRight, 5);
        sViewsWithIds.put(R.id.line_view, 6);
    }

    public final RelativeLayout includeTitle;
    public final View lineView;
    public final RelativeLayout titleLeft;
    public final ImageView titleLeftImage;
    public final RelativeLayout titleRight;
    public final TextView titleText;
    private final RelativeLayout titleBar;
    /**
     * -1 marks the binding as pending until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public ActivityWeixinBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // The array has 7 entries: the root at 0 plus the six views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeTitle = (RelativeLayout) bindings[1];
        this.lineView = (View) bindings[6];
        this.titleBar = (RelativeLayout) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.titleBar.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleLeft = (RelativeLayout) bindings[3];
        this.titleLeftImage = (ImageView) bindings[4];
        this.titleRight = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityWeixinBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWeixinBinding bind(View view, DataBindingComponent component) {
        // Throws if the root does not carry this layout's binding tag, including when it has no
        // tag at all.
        if (!"layout/activity_weixin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeixinBinding(component, view);
    }

    public static ActivityWeixinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWeixinBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_weixin, null, false), bindingComponent);
    }

    public static ActivityWeixinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWeixinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWeixinBinding) DataBindingUtil.inflate(inflater, R.layout.activity_weixin, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class ever sets.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean flag;
        synchronized (this) {
            flag = this.dirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no slot can report a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        // Clearing the flags is the whole pass; no view depends on data.
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}

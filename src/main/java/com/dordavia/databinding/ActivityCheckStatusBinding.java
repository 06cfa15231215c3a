/*
 * Maps the check-status layout into fields for a root view, a head-line view and a status text,
 * with no variables or observables. executeBindings only clears the dirty flags, so the binding
 * itself never writes to a view, and the status text is reachable only through its public field.
 * Instances come from inflate or bind, which check the layout tag and then call the constructor.
 */
package com.dordavia.databinding;

import android.view.View;

import com.dordavia.R;

public class ActivityCheckStatusBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views have ids but no expressions, so they take slots 1 and 2, after the root in
        // slot 0.
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
    }
    // views
    public final android.view.View headLine;
    public final android.view.View root;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView statusText;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With no expressions, clearing the flags is all a pass does. Afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCheckStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, which matches onFieldChange returning false for every
        // id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (android.view.View) bindings[1];
        this.root = (android.view.View) bindings[0];
        this.root.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityCheckStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCheckStatusBinding>inflate(inflater, R.layout.activity_check_status, root, attachToRoot, bindingComponent);
    }

    public static ActivityCheckStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckStatusBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_check_status, null, false), bindingComponent);
    }

    public static ActivityCheckStatusBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCheckStatusBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or an untagged view, throws here.
        if (!"layout/activity_check_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckStatusBinding(bindingComponent, view);
    }
}

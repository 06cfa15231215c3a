/*
 * Gives typed access to the views of the second face detection step layout: a header view and a
 * next button, alongside the root. No variables or observed fields exist, so the binding only
 * locates views. The constructor looks the views up through the static id table, clears the root's
 * tag and flags the binding dirty. The static inflate and bind methods create instances, and bind
 * checks the root tag first.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dordavia.R;

public class ActivityFaceDetectStep2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root, so the two ids take slots 1 and 2 and mapBindings is asked for 3
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.next, 2);
    }

    public final View headLine;
    public final View rootView;
    /**
     * Refers to the same slot-0 view as rootView.
     */
    private final RelativeLayout rootLayout;
    public final Button nextButton;
    /**
     * All bits are set until invalidateAll in the constructor sets it to 1; executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityFaceDetectStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[2];
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings.
            mDirtyFlags = 1;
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
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityFaceDetectStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceDetectStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFaceDetectStep2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_face_detect_step2, root, attachToRoot, bindingComponent);
    }
    public static ActivityFaceDetectStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceDetectStep2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then routes through bind, so the root tag check runs.
        return bind(inflater.inflate(R.layout.activity_face_detect_step2, null, false), bindingComponent);
    }
    public static ActivityFaceDetectStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceDetectStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's root tag, or has no tag, causes a
        // RuntimeException instead of a binding.
        if (!"layout/activity_face_detect_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityFaceDetectStep2Binding(bindingComponent, view);
    }
}

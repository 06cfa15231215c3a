/*
 * Gives typed access to the face detection waiting layout's header view and progress bar, plus the
 * root. It holds no variables and watches no fields, so executeBindings has nothing to apply. The
 * constructor finds the views through the static id table, clears the root's tag and marks the
 * binding dirty. The static inflate overloads create instances either through DataBindingUtil or
 * by inflating and calling bind, which checks the root tag.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dordavia.R;

public class ActivityFaceDetectWaitingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 1);
        // The root uses slot 0, so these two ids occupy slots 1 and 2 of a 3-slot array.
        sViewsWithIds.put(R.id.refreshingBar, 2);
    }

    public final View headLine;
    public final View rootView;
    /**
     * Same object as rootView, because both are read from slot 0.
     */
    private final RelativeLayout rootLayout;
    public final ProgressBar refreshingBar;
    /**
     * Begins with every bit set; invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public ActivityFaceDetectWaitingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshingBar = (ProgressBar) bindings[2];
        // Saves the binding on the root view so it can be looked up from that view afterwards.
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no separate inputs to track.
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

    public static ActivityFaceDetectWaitingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceDetectWaitingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFaceDetectWaitingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_face_detect_waiting, root, attachToRoot, bindingComponent);
    }
    public static ActivityFaceDetectWaitingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceDetectWaitingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then validated by bind.
        return bind(inflater.inflate(R.layout.activity_face_detect_waiting, null, false), bindingComponent);
    }
    public static ActivityFaceDetectWaitingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceDetectWaitingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view without this layout's root tag.
        if (!"layout/activity_face_detect_waiting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityFaceDetectWaitingBinding(bindingComponent, view);
    }
}

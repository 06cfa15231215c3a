/*
 * Binds the views of the activity_face_detect_status layout (a status image, a status text, a tip
 * text, a next button, a method text and a header line) to typed fields. Every inflate and bind
 * path ends in the constructor, which casts the slots of the mapBindings array into the fields.
 * With no variables or observed fields, its rebind cycle only raises and clears one dirty bit, in
 * the same way as the other layout bindings here.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;

public class FaceDetectStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot index; the table fills slots 1 to 6 and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.face_status_logo, 2);
        sViewsWithIds.put(R.id.tv_face_status, 3);
        sViewsWithIds.put(R.id.nextTip, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.tv_method, 6);
    }

    /**
     * All bits are set at the start so the binding reads as pending; after that the value is only
     * 0x1 or 0, always changed under the instance lock.
     */
    private long mDirtyFlags = -1L;
    public final ImageView faceStatusLogo;
    public final View headLine;
    public final Button nextButton;
    public final TextView nextTip;
    private final RelativeLayout rootLayout;
    public final View rootView;
    public final TextView tvFaceStatus;
    public final TextView tvMethod;

    public FaceDetectStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 7 covers root slot 0 plus the six table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.faceStatusLogo = (ImageView) bindings[2];
        this.headLine = (View) bindings[1];
        // rootView and rootLayout both refer to slot 0, one typed as View and one as
        // RelativeLayout, so both setTag calls reach the same view.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view with id next, slot 5, must be a Button in the layout, or this cast throws
        // ClassCastException.
        this.nextButton = (Button) bindings[5];
        this.nextTip = (TextView) bindings[4];
        this.tvFaceStatus = (TextView) bindings[3];
        this.tvMethod = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing keeps the value at 0x1, the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means the rebind requested by invalidateAll has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any variableId is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole of a binding pass here, since no expressions are
            // bound; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FaceDetectStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FaceDetectStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflated root has no container to take layout parameters from;
        // bind then checks its layout tag.
        return bind(inflater.inflate(R.layout.activity_face_detect_status, null, false), bindingComponent);
    }

    public static FaceDetectStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FaceDetectStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal layout/activity_face_detect_status_0 exactly; a null or other tag
        // throws a RuntimeException that names it.
        if (!"layout/activity_face_detect_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaceDetectStatusBinding(bindingComponent, view);
    }

    public static FaceDetectStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FaceDetectStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's id, passing root and attachToRoot
        // through unchanged.
        return (FaceDetectStatusBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_face_detect_status, root, attachToRoot, bindingComponent);
    }
}

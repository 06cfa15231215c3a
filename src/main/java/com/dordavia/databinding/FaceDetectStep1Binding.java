/*
 * Binds the activity_face_detect_step1 layout's header line, two text views, a next button and a
 * method text to typed fields. All factory methods go through either bind's tag check or
 * DataBindingUtil into the constructor, which casts each mapBindings slot to its field. The layout
 * has no variables or observed fields, so its only state is a one-bit dirty flag that
 * invalidateAll raises and executeBindings clears.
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
import android.widget.TextView;

import com.dordavia.R;

public class FaceDetectStep1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 come from this id table, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.face_remind, 2);
        sViewsWithIds.put(R.id.face_user, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.tv_method, 5);
    }

    /**
     * -1 sets all bits, so a fresh binding reports pending work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public final TextView faceRemind;
    public final TextView faceUser;
    public final View headLine;
    public final Button nextButton;
    private final RelativeLayout rootLayout;
    public final View rootView;
    public final TextView tvMethod;

    public FaceDetectStep1Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, matching onFieldChange's constant false.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.faceRemind = (TextView) bindings[2];
        this.faceUser = (TextView) bindings[3];
        this.headLine = (View) bindings[1];
        // Slot 0 is assigned twice, as a plain View and as a RelativeLayout, so rootView and
        // rootLayout are the same object.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view with id next must be a Button in the layout, or this cast fails.
        this.nextButton = (Button) bindings[4];
        this.tvMethod = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs and clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen together under the lock, so a concurrent invalidateAll is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FaceDetectStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FaceDetectStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and attachToRoot false, then sends the view through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_face_detect_step1, null, false), bindingComponent);
    }

    public static FaceDetectStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FaceDetectStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker passes; any other throws, with the actual
        // tag in the message.
        if (!"layout/activity_face_detect_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaceDetectStep1Binding(bindingComponent, view);
    }

    public static FaceDetectStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FaceDetectStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id, and the cast returns it as this
        // type.
        return (FaceDetectStep1Binding) DataBindingUtil
                .inflate(inflater, R.layout.activity_face_detect_step1, root, attachToRoot, bindingComponent);
    }
}

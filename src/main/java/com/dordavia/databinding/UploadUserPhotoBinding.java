/*
 * Binds the user-photo upload screen as view references only. It inflates
 * activity_upload_user_photo and resolves fifteen id-bearing views plus the root into public and
 * final fields, without binding any data to them. setVariable accepts id 71 but stores nothing,
 * setViewModel ignores its argument and getViewModel returns null. As a result executeBindings has
 * nothing to apply and only clears dirtyFlags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.bankcard.PhotoUploadModel;

public class UploadUserPhotoBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Every child view is found by id; the map assigns slots 1 to 15 and leaves slot 0 for the
        // root.
        VIEWS_WITH_IDS.put(R.id.head_line, 1);
        VIEWS_WITH_IDS.put(R.id.layout_bottom, 2);
        VIEWS_WITH_IDS.put(R.id.uploadImage, 3);
        VIEWS_WITH_IDS.put(R.id.tip1, 4);
        VIEWS_WITH_IDS.put(R.id.tip2, 5);
        VIEWS_WITH_IDS.put(R.id.upload_layout_1, 6);
        VIEWS_WITH_IDS.put(R.id.upload_image_1, 7);
        VIEWS_WITH_IDS.put(R.id.tv_upload1, 8);
        VIEWS_WITH_IDS.put(R.id.ringView1, 9);
        VIEWS_WITH_IDS.put(R.id.upload_layout_2, 10);
        VIEWS_WITH_IDS.put(R.id.upload_image_2, 11);
        VIEWS_WITH_IDS.put(R.id.tv_upload2, 12);
        VIEWS_WITH_IDS.put(R.id.ringView2, 13);
        VIEWS_WITH_IDS.put(R.id.tv_info, 14);
        VIEWS_WITH_IDS.put(R.id.tipInfo, 15);
    }

    public final View headLine;
    public final View rootView;
    public final ImageView ringViewOne;
    public final ImageView ringViewTwo;
    public final TextView tipOne;
    public final TextView tipTwo;
    public final TextView tipInfo;
    public final TextView infoText;
    public final TextView uploadTextOne;
    public final TextView uploadTextTwo;
    public final TextView uploadImageLabel;
    public final ImageView uploadImageOne;
    public final ImageView uploadImageTwo;
    public final LinearLayout layoutBottom;
    public final RelativeLayout uploadRoot;
    public final RelativeLayout uploadLayoutOne;
    public final RelativeLayout uploadLayoutTwo;
    private long dirtyFlags = -1L;

    public UploadUserPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // No observed-field slots, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0);
        // 16 slots hold the root in slot 0 and the fifteen id slots; each cast below relies on its
        // id naming a view of the declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS);
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        // Only the root's tag is cleared here; the views found by id are left untouched.
        this.rootView.setTag(null);
        this.layoutBottom = (LinearLayout) bindings[2];
        // Same slot as rootView, so uploadRoot is that view typed as a RelativeLayout.
        this.uploadRoot = (RelativeLayout) bindings[0];
        this.uploadRoot.setTag(null);
        this.ringViewOne = (ImageView) bindings[9];
        this.ringViewTwo = (ImageView) bindings[13];
        this.tipOne = (TextView) bindings[4];
        this.tipTwo = (TextView) bindings[5];
        this.tipInfo = (TextView) bindings[15];
        this.infoText = (TextView) bindings[14];
        this.uploadTextOne = (TextView) bindings[8];
        this.uploadTextTwo = (TextView) bindings[12];
        this.uploadImageLabel = (TextView) bindings[3];
        this.uploadImageOne = (ImageView) bindings[7];
        this.uploadImageTwo = (ImageView) bindings[11];
        this.uploadLayoutOne = (RelativeLayout) bindings[6];
        this.uploadLayoutTwo = (RelativeLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, which executeBindings only clears, so hasPendingBindings turns false
            // after the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 71:
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Ignores its argument, so the binding never holds a view model.
     */
    public void setViewModel(PhotoUploadModel viewModel) {

    }

    public PhotoUploadModel getViewModel() {
        // Returns null whatever was passed to setViewModel or setVariable.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock; with no variables or observed fields
        // there is no view to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static UploadUserPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UploadUserPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UploadUserPhotoBinding) DataBindingUtil.<UploadUserPhotoBinding>inflate(inflater, R.layout.activity_upload_user_photo, root, attachToRoot, bindingComponent);
    }

    public static UploadUserPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UploadUserPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked through bind.
        return bind(inflater.inflate(R.layout.activity_upload_user_photo, null, false), bindingComponent);
    }

    public static UploadUserPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UploadUserPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's first-variant tag throws before any view lookup
        // takes place.
        if (!"layout/activity_upload_user_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadUserPhotoBinding(bindingComponent, view);
    }
}

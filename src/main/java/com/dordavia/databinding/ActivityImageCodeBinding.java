/*
 * Binds the activity_image_code layout to one VerifyCodeViewModel. Edits in codeEdit go to
 * qcodeCommand, clicks on codeImage and refreshButton go to refreshCommand and submitCommand, and
 * codeImage shows an image loaded from the apiHost string. The setter and the apiHost listener set
 * dirtyFlags bits. executeBindings rewires the commands only when the view model changes, but
 * reloads the image on any change.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.form.login.VerifyCodeViewModel;

public class ActivityImageCodeBinding extends ViewDataBinding {

    /**
     * With no includes and no id-only views, every view is found through its binding tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ClearEditText codeEdit;
    public final ImageView codeImage;
    private final LinearLayout rootLayout;
    public final Button refreshButton;
    private VerifyCodeViewModel imageCodeViewModel;
    /**
     * Bits: 0x1 means apiHost changed, 0x2 means the view model was replaced, and 0x4 means a full
     * refresh from invalidateAll. The value is -1 until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityImageCodeBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for apiHost, and four tagged views: the root plus three
        // children.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.codeEdit = (ClearEditText) bindings[1];
        this.codeEdit.setTag(null);
        this.codeImage = (ImageView) bindings[2];
        this.codeImage.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshButton = (Button) bindings[3];
        this.refreshButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Only id 2 is accepted; any other id returns false without touching state.
        switch (variableId) {
            case 2:
                setImageCodeViewModel((VerifyCodeViewModel) variable);
                return true;
        }
        return false;
    }

    public void setImageCodeViewModel(VerifyCodeViewModel imageCodeViewModel) {
        this.imageCodeViewModel = imageCodeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public VerifyCodeViewModel getImageCodeViewModel() {
        return imageCodeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageCodeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value notice sent when the field is set, marks the image for
     * reload.
     */
    private boolean onChangeImageCodeViewModelText(ObservableField<String> ImageCodeViewModelText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so a change made during the pass triggers a
        // fresh one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageCodeViewModelApiHostValue = null;
        ObservableValue imageCodeViewModelSubmitCommand = null;
        ObservableValue imageCodeViewModelRefreshCommand = null;
        ObservableField<String> imageCodeViewModelApiHost = null;
        ObservableValue<String> imageCodeViewModelQcodeCommand = null;
        VerifyCodeViewModel imageCodeViewModel = this.imageCodeViewModel;


        if ((dirtyFlags & 0x7L) != 0) {


            // The commands are plain fields, so they are reread only on replacement or full
            // refresh (0x6), not when apiHost alone changes.
            if ((dirtyFlags & 0x6L) != 0) {

                if (imageCodeViewModel != null) {
                    // read imageCodeViewModel.submitCommand
                    imageCodeViewModelSubmitCommand = imageCodeViewModel.submitCommand;
                    // read imageCodeViewModel.refreshCommand
                    imageCodeViewModelRefreshCommand = imageCodeViewModel.refreshCommand;
                    // read imageCodeViewModel.qcodeCommand
                    imageCodeViewModelQcodeCommand = imageCodeViewModel.qcodeCommand;
                }
            }

                // This read sits outside the 0x6 check, so it runs for every bit in 0x7 and slot 0
                // always tracks the current apiHost field; a null field unregisters the slot.
                if (imageCodeViewModel != null) {
                    // read imageCodeViewModel.apiHost
                    imageCodeViewModelApiHost = imageCodeViewModel.apiHost;
                }
                updateRegistration(0, imageCodeViewModelApiHost);


                // A missing view model or field leaves the value null, and that null is still
                // passed to loadImage.
                if (imageCodeViewModelApiHost != null) {
                    // read imageCodeViewModel.apiHost.get()
                    imageCodeViewModelApiHostValue = imageCodeViewModelApiHost.get();
                }

        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image view itself is clickable and triggers refreshCommand, while refreshButton
            // triggers submitCommand.
            com.dordavia.binding.BindingAdapters.setOnTextChangedCommand(this.codeEdit, imageCodeViewModelQcodeCommand);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.codeImage, imageCodeViewModelRefreshCommand);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.refreshButton, imageCodeViewModelSubmitCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, including a mere view model replacement, so the image is
            // requested again each time.
            BindingAdapters.loadImage(this.codeImage, imageCodeViewModelApiHostValue);
        }
    }

    public static ActivityImageCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        return (ActivityImageCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityImageCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_image_code, null, false), bindingComponent);
    }

    public static ActivityImageCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not that of activity_image_code, so a binding is
        // never built over another layout.
        if (!"layout/activity_image_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageCodeBinding(bindingComponent, view);
    }
}

/*
 * Keeps the login screen's views in step with a LoginViewModel through one dirty-flag word. A new
 * view model (0x8) or a full invalidation (0x10) rereads everything. Three observable fields are
 * registered as local fields 0 to 2, and each one sets only its own bit from onFieldChange: 0x1
 * for the captcha URL, 0x2 for the verify flag and 0x4 for the password flag, so only the views
 * that depend on it are refreshed. executeBindings reads and clears the flags under the lock,
 * reads what the set bits need, re-registers the observables it read, and then applies the values.
 * Every static inflate and bind method ends in the constructor.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;

/**
 * Binds the login layout to a LoginViewModel: commands for clicks and text changes, a captcha URL,
 * captcha-row visibility and a password-eye icon.
 */
public class LoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding expressions, so they are placed by id at
        // indexes 9 to 12, after the tagged views 0 to 8.
        sViewsWithIds.put(R.id.layout_scrollview, 9);
        sViewsWithIds.put(R.id.btn_zrb_register, 10);
        sViewsWithIds.put(R.id.forget_password, 11);
        sViewsWithIds.put(R.id.btn_close, 12);
    }
    // views
    public final com.dordavia.custom.ClearEditText captchaInput;
    public final android.widget.ImageButton closeButton;
    public final android.widget.TextView registerButton;
    public final android.widget.ImageView captchaImage;
    public final android.widget.TextView forgetPasswordButton;
    public final com.dordavia.custom.FullScrollNotClearFocusScrollView scrollView;
    public final android.widget.Button loginButton;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout captchaLayout;
    private final android.view.View divider;
    public final com.dordavia.custom.ClearEditText passwordInput;
    public final android.widget.ImageView passwordVisibilityIcon;
    public final com.dordavia.custom.ClearEditText phoneInput;
    // variables
    private com.dordavia.login.LoginViewModel viewModel;

    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable fields this binding tracks; it matches the three cases
        // in onFieldChange and the registration indexes 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3);
        // Fills a 13-slot array: 0 root, 1 phone, 2 eye icon, 3 password, 4 captcha row, 5 captcha
        // input, 6 captcha image, 7 divider, 8 login button, and 9 to 12 the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.captchaInput = (com.dordavia.custom.ClearEditText) bindings[5];
        this.captchaInput.setTag(null);
        // The views found by id have no binding tag, so unlike the tagged views they get no
        // setTag(null).
        this.closeButton = (android.widget.ImageButton) bindings[12];
        this.registerButton = (android.widget.TextView) bindings[10];
        this.captchaImage = (android.widget.ImageView) bindings[6];
        this.captchaImage.setTag(null);
        this.forgetPasswordButton = (android.widget.TextView) bindings[11];
        this.scrollView = (com.dordavia.custom.FullScrollNotClearFocusScrollView) bindings[9];
        this.loginButton = (android.widget.Button) bindings[8];
        this.loginButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captchaLayout = (android.widget.LinearLayout) bindings[4];
        this.captchaLayout.setTag(null);
        this.divider = (android.view.View) bindings[7];
        this.divider.setTag(null);
        this.passwordInput = (com.dordavia.custom.ClearEditText) bindings[3];
        this.passwordInput.setTag(null);
        this.passwordVisibilityIcon = (android.widget.ImageView) bindings[2];
        this.passwordVisibilityIcon.setTag(null);
        this.phoneInput = (com.dordavia.custom.ClearEditText) bindings[1];
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so this single bit makes the
                // next pass reread and reapply everything.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        switch(variableId) {
            // 34 is the variable id for viewModel; any other id returns false.
            case 34 :
                setViewModel((com.dordavia.login.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.dordavia.login.LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 marks the model itself as replaced; the masks 0x18, 0x19, 0x1a and 0x1c in
            // executeBindings all include it, so every value is reread from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public com.dordavia.login.LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 is captchaImageUrl, 1
        // needImageVerify, 2 passwordVisible. Any other index returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNeedImageVerify((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaImageUrl(android.databinding.ObservableField<java.lang.String> viewModelCaptchaImageUrl, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the notification that the observable's whole value changed. Other field
            // ids are ignored and return false, so they schedule no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that something is now dirty, so it schedules
                // executeBindings.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNeedImageVerify(android.databinding.ObservableBoolean viewModelNeedImageVerify, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Setting only 0x2 means the next pass refreshes the captcha row and divider
                    // visibility and skips the commands, the URL and the eye icon.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(android.databinding.ObservableBoolean viewModelPasswordVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Setting only 0x4 limits the next pass to recomputing and applying the eye
                    // icon drawable.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordavia.binding.ObservableValue<java.lang.Boolean> viewModelFocusChangedCommand = null;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelPhoneChangedCommand = null;
        int viewModelNeedImageVerifyInt0Int8 = 0;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelCaptchaChangedCommand = null;
        android.graphics.drawable.Drawable viewModelPasswordVisibleViewZrbV5EyeShowViewZrbV5EyeClose = null;
        com.dordavia.binding.ObservableValue viewModelNavigateForgetCommand = null;
        com.dordavia.binding.ObservableValue viewModelLoginCommand = null;
        boolean viewModelPasswordVisibleInt2 = false;
        com.dordavia.binding.ObservableValue viewModelTogglePasswordCommand = null;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelPasswordChangedCommand = null;
        boolean viewModelNeedImageVerifyInt = false;
        com.dordavia.login.LoginViewModel viewModel = this.viewModel;
        com.dordavia.binding.ObservableValue viewModelNavigateCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelCaptchaImageUrl = null;
        com.dordavia.binding.ObservableValue viewModelRefreshCaptchaCommand = null;
        android.databinding.ObservableBoolean viewModelNeedImageVerify = null;
        android.databinding.ObservableBoolean viewModelPasswordVisible = null;
        java.lang.String viewModelCaptchaImageUrlGet = null;

        // 0x1f covers the five input bits 0x1 to 0x10; the higher bits 0x20 to 0x100 are only ever
        // set inside this method, on the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x18 is viewModel or full invalidation. The commands are plain fields, not
            // observables, so only these two bits cause them to be reread.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.focusChangedCommand
                    viewModelFocusChangedCommand = viewModel.focusChangedCommand;
                    // read viewModel.phoneChangedCommand
                    viewModelPhoneChangedCommand = viewModel.phoneChangedCommand;
                    // read viewModel.navigateCommand
                    viewModelNavigateCommand = viewModel.navigateCommand;
                    // read viewModel.togglePasswordCommand
                    viewModelTogglePasswordCommand = viewModel.togglePasswordCommand;
                    // read viewModel.navigateForgetCommand
                    viewModelNavigateForgetCommand = viewModel.navigateForgetCommand;
                    // read viewModel.captchaChangedCommand
                    viewModelCaptchaChangedCommand = viewModel.captchaChangedCommand;
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.passwordChangedCommand
                    viewModelPasswordChangedCommand = viewModel.passwordChangedCommand;
                    // read viewModel.refreshCaptchaCommand
                    viewModelRefreshCaptchaCommand = viewModel.refreshCaptchaCommand;
                }
            }
            // 0x19 adds the URL field bit. For example, after captchaImageUrl.set(...) the flags
            // are 0x1, so only the URL is reread and applied, and the commands keep their previous
            // bindings.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaImageUrl
                        viewModelCaptchaImageUrl = viewModel.captchaImageUrl;
                    }
                    // Moves the listener at index 0 to the field just read, or removes it when the
                    // field is null, so changes to a replaced model's field no longer mark this
                    // binding dirty.
                    updateRegistration(0, viewModelCaptchaImageUrl);
                    if (viewModelCaptchaImageUrl != null) {
                        // read viewModel.captchaImageUrl.get()
                        viewModelCaptchaImageUrlGet = viewModelCaptchaImageUrl.get();
                    }
            }
            // 0x1a is the verify-flag bit plus viewModel and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needImageVerify
                        viewModelNeedImageVerify = viewModel.needImageVerify;
                    }
                    updateRegistration(1, viewModelNeedImageVerify);
                    // read viewModel.needImageVerify.get()
                    viewModelNeedImageVerifyInt = viewModelNeedImageVerify != null ? viewModelNeedImageVerify.get() : false;
                    // Records the chosen branch in the local dirtyFlags copy only, 0x100 for true
                    // and 0x80 for false; mDirtyFlags is not touched.
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModelNeedImageVerifyInt) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // read (viewModel.needImageVerify.get()) ? (0) : (8)
                    viewModelNeedImageVerifyInt0Int8 = viewModelNeedImageVerifyInt ? 0 : 8;
            }
            // 0x1c is the password-visible bit plus viewModel and full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.passwordVisible;
                    }
                    // Re-registers index 2 on the current passwordVisible field, or clears it when
                    // the field is null.
                    updateRegistration(2, viewModelPasswordVisible);
                    // read viewModel.passwordVisible.get()
                    viewModelPasswordVisibleInt2 = viewModelPasswordVisible != null ? viewModelPasswordVisible.get() : false;
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModelPasswordVisibleInt2) {
                            dirtyFlags |= 0x40L;
                        } else {
                            // As above, 0x40 or 0x20 marks which drawable was chosen, and only in
                            // the local copy.
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // read (viewModel.passwordVisible.get()) ? (@drawable/zrb_v5_eye_show) : (@drawable/zrb_v5_eye_close)
                    viewModelPasswordVisibleViewZrbV5EyeShowViewZrbV5EyeClose = viewModelPasswordVisibleInt2 ? getDrawableFromResource(getRoot(), R.drawable.zrb_v5_eye_show) : getDrawableFromResource(getRoot(), R.drawable.zrb_v5_eye_close);
            }
        }

        // Runs only for a new model or full invalidation. With a null viewModel, every command
        // passed below is null.
        if ((dirtyFlags & 0x18L) != 0) {

            // The text-change commands go to the captcha, password and phone inputs, and the click
            // commands to the captcha input, captcha image, login button, password input and eye
            // icon.
            com.dordavia.binding.command.ViewBindingAdapter.bindTextChange(this.captchaInput, viewModelCaptchaChangedCommand);
            BindingAdapters.setEnabled(this.captchaInput, viewModelFocusChangedCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindClick(this.captchaInput, viewModelNavigateCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindClick(this.captchaImage, viewModelRefreshCaptchaCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindClick(this.loginButton, viewModelLoginCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindTextChange(this.passwordInput, viewModelPasswordChangedCommand);
            BindingAdapters.setEnabled(this.passwordInput, viewModelFocusChangedCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindClick(this.passwordInput, viewModelNavigateForgetCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindClick(this.passwordVisibilityIcon, viewModelTogglePasswordCommand);
            com.dordavia.binding.command.ViewBindingAdapter.bindTextChange(this.phoneInput, viewModelPhoneChangedCommand);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when either the model or its captchaImageUrl field is null.
            BindingAdapters.setText(this.captchaImage, viewModelCaptchaImageUrlGet);
        }
        // Both views receive the same 0 or 8 value computed above.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The captcha row and the divider always share the same visibility.
            this.captchaLayout.setVisibility(viewModelNeedImageVerifyInt0Int8);
            this.divider.setVisibility(viewModelNeedImageVerifyInt0Int8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Sets the open-eye or closed-eye drawable chosen above on the eye icon, using the
            // library's ImageViewBindingAdapter.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordVisibilityIcon, viewModelPasswordVisibleViewZrbV5EyeShowViewZrbV5EyeClose);
        }
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the inflated activity_login layout carries this tag; any other view
        // makes bind throw before a binding is built.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captchaImageUrl
        flag 1 (0x2L): viewModel.needImageVerify
        flag 2 (0x4L): viewModel.passwordVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.passwordVisible.get() ? @drawable/zrb_v5_eye_show : @drawable/zrb_v5_eye_close
        flag 6 (0x40L): viewModel.passwordVisible.get() ? @drawable/zrb_v5_eye_show : @drawable/zrb_v5_eye_close
        flag 7 (0x80L): viewModel.needImageVerify.get() ? 0 : 8
        flag 8 (0x100L): viewModel.needImageVerify.get() ? 0 : 8
    flag mapping end*/
}

/*
 * Binds a RegisterPhoneViewModel to the phone registration screen. The observed fields gcode and
 * verifyCodeVisible own dirty bits 0x1 and 0x2, the model variable owns 0x4 and a full rebind owns
 * 0x8. Change callbacks set their bit, and setViewModel sets its bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and re-reads only the affected model
 * members. It then wires text-change and click commands, toggles three views' visibility and loads
 * the image from gcode.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.ClearEditText;
import com.dordavia.register.RegisterPhoneViewModel;

public class ActivityRegisterStep1Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // layout_scrollview and btn_back are found by id into slots 8 and 9. The constructor
        // clears tags only on the views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_scrollview, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
    }

    public final ClearEditText etPhone;
    public final ClearEditText etCode;
    public final ImageButton btnBack;
    public final Button btnNext;
    public final ImageView ivImageCode;
    public final ScrollView layoutScrollview;
    public final TextView tvResend;
    private final RelativeLayout rootLayout;
    private final LinearLayout formLayout;
    private final View dividerView;
    private RegisterPhoneViewModel mViewModel;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterStep1Binding(DataBindingComponent bindingComponent, View root) {
        // Two registration slots: 0 for gcode and 1 for verifyCodeVisible.
        super(bindingComponent, root, 2);

        // The array has 10 slots, indexes 0 to 9; a cast below throws if a slot holds a view of
        // another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.etPhone = (ClearEditText) bindings[1];
        this.btnBack = (ImageButton) bindings[9];
        this.btnNext = (Button) bindings[7];
        this.ivImageCode = (ImageView) bindings[4];
        this.layoutScrollview = (ScrollView) bindings[8];
        this.tvResend = (TextView) bindings[6];

        this.etCode = (ClearEditText) bindings[3];
        this.etCode.setTag(null);

        this.btnNext.setTag(null);

        this.tvResend.setTag(null);

        this.ivImageCode.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.formLayout = (LinearLayout) bindings[2];
        this.formLayout.setTag(null);

        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);

        this.etPhone.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every group mask in executeBindings (0xc, 0xd, 0xe and 0xf).
            mDirtyFlags = 0x8L;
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
        boolean changed = false;
        switch (variableId) {
            // Only id 62 is accepted; any other id returns false and changes nothing.
            case 62:
                setViewModel((RegisterPhoneViewModel) variable);
                changed = true;
                break;
        }

        return changed;
    }

    public void setViewModel(RegisterPhoneViewModel viewModel) {
        // A null model is allowed: every read is guarded, so all commands and gcode are null and
        // the three toggled views become GONE.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public RegisterPhoneViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is gcode.
                return onChangeViewModelGcode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVerifyCodeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGcode(ObservableField<String> ModelGcode, int fieldId) {
        // Only fieldId 0, a whole-observable change, sets the bit; other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets the bit for slot 1, the verifyCodeVisible field.
     */
    private boolean onChangeViewModelVerifyCodeVisible(ObservableBoolean ModelVerifyCodeVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change during the view
            // updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVerifyCodeVisibleViewVISIBLEViewGONE = 0;
        com.dordavia.binding.ObservableValue viewModelResendCommand = null;
        android.databinding.ObservableBoolean viewModelVerifyCodeVisible = null;
        boolean viewModelVerifyCodeVisibleGet = false;
        java.lang.String viewModelGcodeJavaLangObjectNull = null;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelCodeCommand = null;
        RegisterPhoneViewModel viewModel = mViewModel;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelPhoneCommand = null;
        com.dordavia.binding.ObservableValue viewModelGcodeCommand = null;
        com.dordavia.binding.ObservableValue viewModelSubmitCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelGcode = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the model was replaced or a full rebind is pending. The five command
            // objects are plain fields that are not observed, so only these bits re-read them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendCommand
                        viewModelResendCommand = viewModel.resendCommand;
                        // read viewModel.codeCommand
                        viewModelCodeCommand = viewModel.codeCommand;
                        // read viewModel.phoneCommand
                        viewModelPhoneCommand = viewModel.phoneCommand;
                        // read viewModel.gcodeCommand
                        viewModelGcodeCommand = viewModel.gcodeCommand;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            // 0xd adds gcode's own bit. Example: a gcode change alone gives dirtyFlags 0x1, so
            // only this block and the loadImage call run, leaving the commands and visibility as
            // they were.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gcode
                        viewModelGcode = viewModel.gcode;
                    }
                    // Slot 0 is re-registered even when viewModelGcode is null, so it tracks the
                    // current model's field.
                    updateRegistration(0, viewModelGcode);


                    if (viewModelGcode != null) {
                        // read viewModel.gcode.get()
                        viewModelGcodeJavaLangObjectNull = viewModelGcode.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.verifyCodeVisible
                        viewModelVerifyCodeVisible = viewModel.verifyCodeVisible;
                    }
                    updateRegistration(1, viewModelVerifyCodeVisible);


                    // If the model or field is null, the flag stays false and the toggled views
                    // become GONE.
                    if (viewModelVerifyCodeVisible != null) {
                        // read viewModel.verifyCodeVisible.get()
                        viewModelVerifyCodeVisibleGet = viewModelVerifyCodeVisible.get();
                    }


                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelVerifyCodeVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.verifyCodeVisible.get() ? View.VISIBLE : View.GONE
                        viewModelVerifyCodeVisibleViewVISIBLEViewGONE = ((viewModelVerifyCodeVisibleGet) ? (0) : (8));
            }
        }
        // All five adapters are reapplied together whenever the model is replaced, even if only
        // one command object differs.
        if ((dirtyFlags & 0xcL) != 0) {

            com.dordavia.binding.BindingAdapters.setOnTextChangedCommand((EditText) this.etPhone, viewModelPhoneCommand);
            com.dordavia.binding.BindingAdapters.setOnTextChangedCommand(this.etCode, viewModelCodeCommand);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.btnNext, viewModelSubmitCommand);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.tvResend, viewModelResendCommand);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.ivImageCode, viewModelGcodeCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvResend, formLayout and dividerView share one value: 0 is View.VISIBLE when
            // verifyCodeVisible is true, and 8 is View.GONE otherwise.
            this.tvResend.setVisibility(viewModelVerifyCodeVisibleViewVISIBLEViewGONE);
            this.formLayout.setVisibility(viewModelVerifyCodeVisibleViewVISIBLEViewGONE);
            this.dividerView.setVisibility(viewModelVerifyCodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs after the command adapter on ivImageCode when both groups are dirty, so the
            // gcode value is applied last.
            com.dordavia.binding.BindingAdapters.loadImage(this.ivImageCode, viewModelGcodeJavaLangObjectNull);
        }
    }

    



    /**
     * Uses the default binding component. The root parent supplies layout parameters and receives
     * the view only when attachToRoot is true.
     */
    public static ActivityRegisterStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterStep1Binding)DataBindingUtil.inflate(inflater, R.layout.activity_register_step1, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then checks the root tag through bind.
     */
    public static ActivityRegisterStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register_step1, null, false), bindingComponent);
    }
    public static ActivityRegisterStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers a null tag, which produces the exception
        // instead of a NullPointerException.
        if (!"layout/activity_register_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterStep1Binding(bindingComponent, view);
    }
    
}

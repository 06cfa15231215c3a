/*
 * Holds the views of the layout activity_forget_passwd_step2 and drives them from three sources.
 * An SmsCodeViewModel controls the send-code button, a RegisterModel supplies commands for three
 * ClearEditText inputs and the next button, and a BankFormState is passed to the included
 * ProgressBinding. Each setter and each observed field change ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings snapshots and clears the bits, reads only the
 * model parts whose mask is hit, then applies them to the views. Two observables of step2State are
 * watched through registration slots, so the button's enabled state and label follow them without
 * another setter call.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordavia.R;

public class ForgetPasswdStep2Binding extends android.databinding.ViewDataBinding  {

    /**
     * One include: layout_progress sits inside the view at binding index 1 (buttonLayout), and its
     * binding lands at index 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress"},
            new int[] {7},
            new int[] {R.layout.layout_progress});
        // Id-only views at slots 8 to 11 have no expressions; mapBindings finds them, but
        // executeBindings never updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 8);
        sViewsWithIds.put(R.id.layout_scrollview, 9);
        sViewsWithIds.put(R.id.userName, 10);
        sViewsWithIds.put(R.id.phone_modify, 11);
    }
    // views
    public final android.widget.Button sendCodeButton;
    private final android.widget.RelativeLayout contentLayout;
    private final android.widget.LinearLayout buttonLayout;
    private final android.widget.Button nextButton;
    public final com.dordavia.custom.ClearEditText phoneEdit;
    public final android.widget.TextView phoneModifyText;
    public final com.dordavia.custom.ClearEditText newPasswordEdit;
    public final android.view.View headLine;
    public final com.dordavia.custom.ClearEditText confirmPasswordEdit;
    public final ProgressBinding progressLayout;
    public final android.view.View rootView;
    public final com.dordavia.custom.FullScrollNotClearFocusScrollView scrollView;
    public final android.widget.TextView userNameText;
    // variables
    private com.dordavia.cardverify.SmsCodeViewModel step2State;
    private com.dordavia.form.account.RegisterModel step2Model;
    private com.dordavia.form.BankFormState progressViewModel;

    /**
     * Bits: 0x1 progressLayout, 0x2 codeButtonEnabled, 0x4 codeButtonText, 0x8 step2State set,
     * 0x10 step2Model set, 0x20 progressViewModel set, 0x40 rebind everything. The value starts at
     * -1 and becomes 0x40 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ForgetPasswdStep2Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three observable slots: 0 progressLayout, 1 step2State.codeButtonEnabled, 2
        // step2State.codeButtonText.
        super(bindingComponent, root, 3);
        // Returns twelve entries laid out as described by sIncludes and sViewsWithIds; each bound
        // view's tag is cleared after it is read.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.sendCodeButton = (android.widget.Button) bindings[3];
        this.sendCodeButton.setTag(null);
        this.headLine = (android.view.View) bindings[8];
        this.progressLayout = (ProgressBinding) bindings[7];
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        this.scrollView = (com.dordavia.custom.FullScrollNotClearFocusScrollView) bindings[9];
        // bindings[0] is cast twice, so contentLayout and rootView refer to the same view.
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        this.nextButton = (android.widget.Button) bindings[6];
        this.nextButton.setTag(null);
        this.phoneEdit = (com.dordavia.custom.ClearEditText) bindings[4];
        this.phoneEdit.setTag(null);
        this.phoneModifyText = (android.widget.TextView) bindings[11];
        this.newPasswordEdit = (com.dordavia.custom.ClearEditText) bindings[5];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (com.dordavia.custom.ClearEditText) bindings[2];
        this.confirmPasswordEdit.setTag(null);
        // Like headLine, scrollView and phoneModifyText, this id-only view keeps its tag; only
        // views with bindings get setTag(null).
        this.userNameText = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used by executeBindings, so this single bit makes each
                // group rebind.
                mDirtyFlags = 0x40L;
        }
        // The included binding has its own flags and must be invalidated on its own.
        progressLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the progress layout counts even when this binding's flags are zero.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 68, 66 and 55 match the notifyPropertyChanged calls in the setters; an unknown id
        // returns false and changes nothing.
        switch (variableId) {
            case 68 :
                setStep2State((com.dordavia.cardverify.SmsCodeViewModel) variable);
                break;
            case 66 :
                setStep2Model((com.dordavia.form.account.RegisterModel) variable);
                break;
            case 55 :
                setProgressViewModel((com.dordavia.form.BankFormState) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStep2State(com.dordavia.cardverify.SmsCodeViewModel step2State) {
        this.step2State = step2State;
        synchronized(this) {
            // Bit 0x8 is in masks 0x4e, 0x48, 0x4a and 0x4c, so a new step2State reloads
            // sendCommand, the enabled flag, the background drawable and the label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public com.dordavia.cardverify.SmsCodeViewModel getStep2State() {
        return step2State;
    }
    public void setStep2Model(com.dordavia.form.account.RegisterModel step2Model) {
        this.step2Model = step2Model;
        synchronized(this) {
            // Bit 0x10 only hits mask 0x50, so the six step2Model commands are read again and
            // rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public com.dordavia.form.account.RegisterModel getStep2Model() {
        return step2Model;
    }
    public void setProgressViewModel(com.dordavia.form.BankFormState progressViewModel) {
        this.progressViewModel = progressViewModel;
        synchronized(this) {
            // Bit 0x20 only hits mask 0x60, the progressLayout.setViewModel call.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public com.dordavia.form.BankFormState getProgressViewModel() {
        return progressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onChangeSendEnabled handles slot 1 (codeButtonEnabled) and onChangePhone handles slot 2
        // (codeButtonText); both act only on fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((ProgressBinding) object, fieldId);
            case 1 :
                return onChangeSendEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(ProgressBinding ProgressLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSendEnabled(android.databinding.ObservableBoolean SendEnabled, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0x2 is in mask 0x4a, so toggling codeButtonEnabled refreshes
                        // clickability and the background but not the label.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0x4 is in mask 0x4c, so a codeButtonText.set() redraws only the
                        // button text.
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock; a change arriving mid-pass sets fresh bits and
            // gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordavia.cardverify.SmsCodeViewModel step2State = this.step2State;
        com.dordavia.binding.ObservableValue step2StateSendCommand = null;
        com.dordavia.binding.ObservableValue<java.lang.Boolean> step2ModelResultCommand = null;
        com.dordavia.binding.ObservableValue<java.lang.String> step2ModelCodeCommand = null;
        com.dordavia.binding.ObservableValue step2ModelSubmitCommand = null;
        android.databinding.ObservableBoolean stringCodeButtonEnabledCodeButtonEnabled = null;
        android.graphics.drawable.Drawable step2SendEnabledAuthcodeBtnPressedNewAuthcodeBtnNormalNew = null;
        boolean step2SendEnabled = false;
        com.dordavia.form.account.RegisterModel step2Model = this.step2Model;
        java.lang.String stringCodeButtonTextCodeButtonText = null;
        com.dordavia.binding.ObservableValue step2ModelToLoginCommand = null;
        com.dordavia.form.BankFormState progressViewModel = this.progressViewModel;
        com.dordavia.binding.ObservableValue<java.lang.String> step2ModelPasswordCommand = null;
        android.databinding.ObservableField<java.lang.String> stringCodeButtonText = null;
        com.dordavia.binding.ObservableValue<java.lang.String> step2ModelPhoneCommand = null;

        // Outer guard for anything touching step2State: its setter (0x8), its two watched fields
        // (0x2, 0x4) or a full invalidate (0x40). The inner masks split that into three
        // independent reads.
        if ((dirtyFlags & 0x4eL) != 0) {


            if ((dirtyFlags & 0x48L) != 0) {

                    if (step2State != null) {
                        // read step2State.sendCommand
                        step2StateSendCommand = step2State.sendCommand;
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (step2State != null) {
                        // read step2State.codeButtonEnabled
                        stringCodeButtonEnabledCodeButtonEnabled = step2State.codeButtonEnabled;
                    }
                // Moves slot 1's listener to the current codeButtonEnabled; when step2State is
                // null, null is passed for this slot.
                updateRegistration(1, stringCodeButtonEnabledCodeButtonEnabled);


                // A null step2State or field leaves step2SendEnabled false, which yields a
                // non-clickable button with the pressed drawable.
                if (stringCodeButtonEnabledCodeButtonEnabled != null) {
                    // read step2State.codeButtonEnabled.get()
                    step2SendEnabled = stringCodeButtonEnabledCodeButtonEnabled.get();
                }
                // Records the chosen branch as 0x100 (enabled) or 0x80 (disabled) in the local
                // copy only; mDirtyFlags is not touched. The drawable is then picked from the same
                // boolean.
                if((dirtyFlags & 0x4aL) != 0) {
                    if(step2SendEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // step2SendEnabled ? authcode_btn_normal_new : authcode_btn_pressed_new
                    step2SendEnabledAuthcodeBtnPressedNewAuthcodeBtnNormalNew = step2SendEnabled ? getDrawableFromResource(getRoot(), R.drawable.authcode_btn_normal_new) : getDrawableFromResource(getRoot(), R.drawable.authcode_btn_pressed_new);
            }
            if ((dirtyFlags & 0x4cL) != 0) {



                    if (step2State != null) {
                        // read step2State.codeButtonText
                        stringCodeButtonText = step2State.codeButtonText;
                    }
                // Same pattern for slot 2: the current codeButtonText is watched, and its value
                // becomes the button label.
                updateRegistration(2, stringCodeButtonText);


                    if (stringCodeButtonText != null) {
                        // read step2State.codeButtonText.get()
                        stringCodeButtonTextCodeButtonText = stringCodeButtonText.get();
                    }
            }
        }
        // With a null step2Model all six commands stay null and reach the adapters as null.
        if ((dirtyFlags & 0x50L) != 0) {



                if (step2Model != null) {
                    // read step2Model.resultCommand
                    step2ModelResultCommand = step2Model.resultCommand;
                    // read step2Model.codeCommand
                    step2ModelCodeCommand = step2Model.codeCommand;
                    // read step2Model.submitCommand
                    step2ModelSubmitCommand = step2Model.submitCommand;
                    // read step2Model.toLoginCommand
                    step2ModelToLoginCommand = step2Model.toLoginCommand;
                    // read step2Model.passwordCommand
                    step2ModelPasswordCommand = step2Model.passwordCommand;
                    // read step2Model.phoneCommand
                    step2ModelPhoneCommand = step2Model.phoneCommand;
                }
        }
        // Example: codeButtonEnabled.set(false) fires slot 1, sets 0x2, hits 0x4a, and the button
        // becomes non-clickable with authcode_btn_pressed_new; set(true) gives a clickable button
        // with authcode_btn_normal_new.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.sendCodeButton.setClickable(step2SendEnabled);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sendCodeButton, step2SendEnabledAuthcodeBtnPressedNewAuthcodeBtnNormalNew);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // A null label string from a missing step2State or codeButtonText is passed straight
            // to the adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, stringCodeButtonTextCodeButtonText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Only a new step2State or a full invalidate rebinds the click; changes to the two
            // watched fields skip it.
            com.dordavia.binding.BindingAdapters.bindClick(this.sendCodeButton, step2StateSendCommand);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.progressLayout.setViewModel(progressViewModel);
        }
        // Text-change commands go to phoneEdit (codeCommand), newPasswordEdit (passwordCommand)
        // and confirmPasswordEdit (phoneCommand). submitCommand becomes the nextButton click, and
        // newPasswordEdit also takes resultCommand and the toLoginCommand click.
        if ((dirtyFlags & 0x50L) != 0) {

            com.dordavia.binding.BindingAdapters.bindClick(this.nextButton, step2ModelSubmitCommand);
            com.dordavia.binding.BindingAdapters.bindTextChanged(this.phoneEdit, (com.dordavia.binding.ObservableValue<java.lang.String>)step2ModelCodeCommand);
            com.dordavia.binding.BindingAdapters.bindTextChanged(this.newPasswordEdit, (com.dordavia.binding.ObservableValue<java.lang.String>)step2ModelPasswordCommand);
            com.dordavia.adapter.ViewAdapters.bindResultCommand(this.newPasswordEdit, (com.dordavia.binding.ObservableValue<java.lang.Boolean>)step2ModelResultCommand);
            com.dordavia.binding.BindingAdapters.bindClick(this.newPasswordEdit, step2ModelToLoginCommand);
            com.dordavia.binding.BindingAdapters.bindTextChanged(this.confirmPasswordEdit, (com.dordavia.binding.ObservableValue<java.lang.String>)step2ModelPhoneCommand);
        }
        // Always runs so the included progress binding flushes its own pending bits within this
        // pass.
        progressLayout.executePendingBindings();
    }
    public static ForgetPasswdStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPasswdStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and attaches the root to the parent when attachToRoot
        // is true.
        return (ForgetPasswdStep2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_forget_passwd_step2, root, attachToRoot, bindingComponent);
    }
    public static ForgetPasswdStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPasswdStep2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies on this path as
        // well.
        return bind(inflater.inflate(R.layout.activity_forget_passwd_step2, null, false), bindingComponent);
    }
    public static ForgetPasswdStep2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPasswdStep2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker string is rejected with a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_forget_passwd_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswdStep2Binding(bindingComponent, view);
    }
}

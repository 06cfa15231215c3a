/*
 * Holds the views of the layout activity_forget_passwd_step1 and connects them to a
 * PhoneLoginModel. Its command objects go to the two ClearEditText inputs, the next button and the
 * avatar image, while a BankFormState is handed down to the included ProgressBinding. Setters and
 * observed field changes OR a bit into mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits and reapplies only the groups whose mask they
 * hit. Instances come from the static inflate and bind factories, and each of those paths checks
 * the root tag before construction.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordavia.R;

public class ForgetPasswdStep1Binding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout: layout_progress sits inside the view at binding index 1
     * (buttonLayout), and its binding object is stored at index 6 of the array that mapBindings
     * fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress"},
            new int[] {6},
            new int[] {R.layout.layout_progress});
        // Views that carry an id but no binding expressions, mapped to slots 7 and 8 so that
        // mapBindings still returns them for headLine and scrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 7);
        sViewsWithIds.put(R.id.layout_scrollview, 8);
    }
    // views
    public final com.dordavia.custom.ClearEditText codeEdit;
    public final android.widget.Button nextButton;
    public final android.widget.ImageView avatarImage;
    public final android.view.View headLine;
    public final ProgressBinding progressLayout;
    public final android.view.View rootView;
    public final com.dordavia.custom.FullScrollNotClearFocusScrollView scrollView;
    private final RelativeLayout contentLayout;
    private final LinearLayout buttonLayout;
    public final com.dordavia.custom.ClearEditText phoneEdit;
    // variables
    private com.dordavia.form.account.PhoneLoginModel viewModel;
    private com.dordavia.form.BankFormState progressViewModel;

    /**
     * Pending-work bits: 0x1 progressLayout changed, 0x2 the registered status field changed, 0x4
     * viewModel set, 0x8 progressViewModel set, 0x10 rebind everything. The value starts at -1
     * (all bits) and is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ForgetPasswdStep1Binding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves two observable slots: slot 0 for progressLayout and slot 1
        // for the status field registered in executeBindings.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns nine entries indexed as in sIncludes and
        // sViewsWithIds; the setTag(null) calls below drop the tags used to locate the bound
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.codeEdit = (com.dordavia.custom.ClearEditText) bindings[3];
        this.codeEdit.setTag(null);
        this.nextButton = (android.widget.Button) bindings[5];
        this.nextButton.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.headLine = (android.view.View) bindings[7];
        this.progressLayout = (ProgressBinding) bindings[6];
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        this.scrollView = (com.dordavia.custom.FullScrollNotClearFocusScrollView) bindings[8];
        // Read from the same index 0 as rootView, so contentLayout and rootView are one view under
        // two types.
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        this.phoneEdit = (com.dordavia.custom.ClearEditText) bindings[2];
        this.phoneEdit.setTag(null);
        setRootTag(root);
        // Queues the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 is part of every mask tested in executeBindings
        // (0x14, 0x16, 0x18) and so forces each group to rebind.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included progress layout counts too, even when this binding's own
        // flags are clear.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 65 and 55 are the ones the two setters pass to notifyPropertyChanged; any other id
        // returns false and leaves the state unchanged.
        switch (variableId) {
            case 65 :
                setViewModel((com.dordavia.form.account.PhoneLoginModel) variable);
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

    public void setViewModel(com.dordavia.form.account.PhoneLoginModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 hits masks 0x14 and 0x16 but not 0x18, so a new viewModel rebinds the
            // commands and the avatar image but leaves the progress layout alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public com.dordavia.form.account.PhoneLoginModel getViewModel() {
        return viewModel;
    }
    public void setProgressViewModel(com.dordavia.form.BankFormState progressViewModel) {
        this.progressViewModel = progressViewModel;
        synchronized(this) {
            // Bit 0x8 only hits mask 0x18, so this triggers just the progressLayout.setViewModel
            // call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public com.dordavia.form.BankFormState getProgressViewModel() {
        return progressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration; both handlers act only on
        // fieldId 0 and return false for anything else.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((ProgressBinding) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(ProgressBinding ProgressLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Makes hasPendingBindings report true until the next executeBindings
                        // clears the flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0x2 is part of mask 0x16, so a set() on the registered status field
                        // leads to a fresh get() and a new bindImage call.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter or field change that arrives while
            // bindings run sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordavia.binding.ObservableValue<java.lang.Boolean> viewModelResultCommand = null;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelPhoneCommand = null;
        com.dordavia.form.account.PhoneLoginModel viewModel = this.viewModel;
        com.dordavia.binding.ObservableValue viewModelRegisterCommand = null;
        com.dordavia.binding.ObservableValue viewModelLoginCommand = null;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelCodeCommand = null;
        java.lang.String namestring = null;
        com.dordavia.binding.ObservableValue viewModelSubmitCommand = null;
        com.dordavia.form.BankFormState progressViewModel = this.progressViewModel;
        android.databinding.ObservableField<java.lang.String> name = null;

        // Taken on a new viewModel or a full invalidate; with a null viewModel all six commands
        // stay null and are passed to the adapters as null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resultCommand
                    viewModelResultCommand = viewModel.resultCommand;
                    // read viewModel.phoneCommand
                    viewModelPhoneCommand = viewModel.phoneCommand;
                    // read viewModel.registerCommand
                    viewModelRegisterCommand = viewModel.registerCommand;
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.codeCommand
                    viewModelCodeCommand = viewModel.codeCommand;
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                }


        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    name = viewModel.status;
                }
                // Runs on every pass through this branch and points slot 1 at the current status
                // field, or passes null when viewModel or its status is null.
                updateRegistration(1, name);


                if (name != null) {
                    // read viewModel.status.get()
                    namestring = name.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Each input gets its own command: codeEdit gets codeCommand and phoneEdit gets
            // phoneCommand.
            com.dordavia.binding.BindingAdapters.bindTextChanged(this.codeEdit, (com.dordavia.binding.ObservableValue<java.lang.String>)viewModelCodeCommand);
            com.dordavia.adapter.ViewAdapters.bindResultCommand(this.codeEdit, (com.dordavia.binding.ObservableValue<java.lang.Boolean>)viewModelResultCommand);
            com.dordavia.binding.BindingAdapters.bindClick(this.codeEdit, viewModelRegisterCommand);
            com.dordavia.binding.BindingAdapters.bindClick(this.nextButton, viewModelSubmitCommand);
            com.dordavia.binding.BindingAdapters.bindClick(this.avatarImage, viewModelLoginCommand);
            com.dordavia.binding.BindingAdapters.bindTextChanged(this.phoneEdit, (com.dordavia.binding.ObservableValue<java.lang.String>)viewModelPhoneCommand);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: setting a new string on viewModel.status fires slot 1, sets 0x2, and this
            // call then receives that string; without a status field, namestring is null.
            com.dordavia.adapter.ViewAdapters.bindImage(this.avatarImage, namestring);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.progressLayout.setViewModel(progressViewModel);
        }
        // Runs unconditionally so the included layout flushes its own pending bits within this
        // pass.
        progressLayout.executePendingBindings();
    }
    public static ForgetPasswdStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPasswdStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding here and attaches the root to the parent when
        // attachToRoot is true.
        return (ForgetPasswdStep1Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_forget_passwd_step1, root, attachToRoot, bindingComponent);
    }
    public static ForgetPasswdStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPasswdStep1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies on
        // this path too.
        return bind(inflater.inflate(R.layout.activity_forget_passwd_step1, null, false), bindingComponent);
    }
    public static ForgetPasswdStep1Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetPasswdStep1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout: the root tag must equal this layout's marker
        // string, otherwise a RuntimeException naming the actual tag is thrown.
        if (!"layout/activity_forget_passwd_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswdStep1Binding(bindingComponent, view);
    }
}

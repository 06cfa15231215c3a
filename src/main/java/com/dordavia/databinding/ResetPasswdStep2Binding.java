/*
 * Binds the second reset-password screen: it inflates activity_reset_passwd_step2, keeps
 * references to its views, and pushes observables from an AccountRegisterModel and a BankFormState
 * into them. Setters record which input changed as a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and reruns only the adapter
 * calls the bits select. The presenter is handed on to the included progress layout, whose own
 * pending bindings run at the end of each pass. The static bind and inflate methods are the entry
 * points, and bind rejects a view whose tag does not name this layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordavia.R;
import com.dordavia.binding.EditTextAdapters;
import com.dordavia.custom.ClearEditText;
import com.dordavia.custom.FullScrollNotClearFocusScrollView;
import com.dordavia.form.BankFormState;
import com.dordavia.form.account.AccountRegisterModel;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;

public class ResetPasswdStep2Binding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new IncludedLayouts(9);
        // The view in slot 1, the form layout, contains an included layout_progress whose child
        // binding is placed in slot 5 of the mapped array and becomes layoutProgress.
        INCLUDES.setIncludes(1,
                new String[] {"layout_progress"},
                new int[] {5},
                new int[] {R.layout.layout_progress});
        // Views that carry an id but no bound expression are found by id: head_line lands in slot
        // 6 and layout_scrollview in slot 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.head_line, 6);
        VIEWS_WITH_IDS.put(R.id.layout_scrollview, 7);
    }

    public final View headLine;
    public final ProgressBinding layoutProgress;
    private final RelativeLayout contentLayout;
    private final LinearLayout formLayout;
    public final ClearEditText newPasswordInput;
    public final ClearEditText confirmPasswordInput;
    public final View rootLayout;
    public final FullScrollNotClearFocusScrollView scrollView;
    private final Button submitButton;
    private BankFormState presenter;
    private AccountRegisterModel viewModel;
    // Flag bits: 0x1 layoutProgress, 0x2 viewModel, 0x4 presenter, 0x8 invalidate all
    private long dirtyFlags = -1;
    public ResetPasswdStep2Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, local id 0, which onFieldChange routes to the
        // included progress binding.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills an 8-slot array (indices 0 to 7); each cast below
        // depends on its slot holding the view type declared for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.headLine = (View) bindings[6];
        this.layoutProgress = (ProgressBinding) bindings[5];
        // Slot 0 is the root view, so rootLayout and contentLayout are the same object under two
        // types.
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (FullScrollNotClearFocusScrollView) bindings[7];
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.newPasswordInput = (ClearEditText) bindings[2];
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput = (ClearEditText) bindings[3];
        this.confirmPasswordInput.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass applies every binding, including the
        // presenter hand-off to layoutProgress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x8, which both masks in
                // executeBindings (0xa and 0xc) include.
                dirtyFlags = 0x8L;
        }
        // The included progress binding is invalidated too, so its next pass also rebinds
        // everything.
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one, even when this
        // binding's own bits are clear.
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 66 :
                setViewModel((AccountRegisterModel) variable);
                break;
            case 55 :
                setPresenter((BankFormState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AccountRegisterModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 selects the view-model block in the next executeBindings; notifying id 66
            // lets observers of this binding see the change.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public AccountRegisterModel getViewModel() {
        return viewModel;
    }
    public void setPresenter(BankFormState presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x4 selects only the presenter hand-off to layoutProgress in the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public BankFormState getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutProgressChange((ProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutProgressChange(ProgressBinding LayoutProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableValue<Boolean> viewModelEnabled = null;
        ObservableValue<String> viewModelNewPassword = null;
        ObservableValue viewModelSubmitCommand = null;
        AccountRegisterModel viewModel = this.viewModel;
        ObservableValue viewModelFocusChangeCommand = null;
        BankFormState presenter = this.presenter;
        ObservableValue<String> viewModelConfirmPassword = null;

        // Mask 0xa is view model (0x2) or full invalidate (0x8). With a null viewModel every local
        // stays null and the adapters below receive null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.resultCommand;
                    viewModelNewPassword = viewModel.usernameCommand;
                    viewModelSubmitCommand = viewModel.submitCommand;
                    viewModelFocusChangeCommand = viewModel.navigateCommand;
                    viewModelConfirmPassword = viewModel.passwordCommand;
                }
        }
        // Mask 0xc is presenter (0x4) or full invalidate. Example: after only setPresenter the
        // flags are 0x4; 0x4 & 0xa is 0, so the view-model block is skipped, while 0x4 & 0xc is 4,
        // so layoutProgress receives the presenter.
        if ((dirtyFlags & 0xcL) != 0) {
                layoutProgress.setViewModel(presenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                BindingAdapters.bindValue(this.submitButton, viewModelSubmitCommand);
                // newPasswordInput is fed from usernameCommand and confirmPasswordInput from
                // passwordCommand; both take their enabled state from resultCommand.
                BindingAdapters.bindValue(this.newPasswordInput, viewModelNewPassword);
                EditTextAdapters.bindEnabled(this.newPasswordInput, viewModelEnabled);
                // Both inputs receive the same navigateCommand observable through the View-typed
                // overload of bindValue.
                BindingAdapters.bindValue((View) this.newPasswordInput, viewModelFocusChangeCommand);
                BindingAdapters.bindValue(this.confirmPasswordInput, viewModelConfirmPassword);
                EditTextAdapters.bindEnabled(this.confirmPasswordInput, viewModelEnabled);
                BindingAdapters.bindValue((View) this.confirmPasswordInput, viewModelFocusChangeCommand);
        }
        // Runs the included binding's pending work after the presenter has been handed to it, so
        // the progress layout sees the current value in the same pass.
        ViewDataBinding.executeBindingsOn(layoutProgress);
    }
    /**
     * Uses DataBindingUtil's default component; the overload below takes an explicit one.
     */
    public static ResetPasswdStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPasswdStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ResetPasswdStep2Binding)DataBindingUtil.<ResetPasswdStep2Binding>inflate(inflater, com.dordavia.R.layout.activity_reset_passwd_step2, root, attachToRoot, bindingComponent);
    }
    public static ResetPasswdStep2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPasswdStep2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // checks the tag through bind.
        return bind(inflater.inflate(com.dordavia.R.layout.activity_reset_passwd_step2, null, false), bindingComponent);
    }
    public static ResetPasswdStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPasswdStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's first-variant tag; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/activity_reset_passwd_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswdStep2Binding(bindingComponent, view);
    }
}

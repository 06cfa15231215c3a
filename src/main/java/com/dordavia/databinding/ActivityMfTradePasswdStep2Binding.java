package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.R;
import com.dordavia.bindingadapter.PasswordBindingAdapter;
import com.dordavia.binding.ObservableValue;
import com.dordavia.form.BankFormState;
import com.dordavia.tradeverify.PasswordSubmitViewModel;

/**
 * Binding for activity_mf_trade_passwd_step2; dirty bits are 0x1 viewModel, 0x2 state, 0x4 full
 * rebind.
 */
public class ActivityMfTradePasswdStep2Binding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);
    private static final SparseIntArray VIEW_IDS = null;

    static {
        // The progress layout is included inside the view at index 1; its binding takes slot 3.
        INCLUDES.setIncludes(1,
                new String[]{"layout_progress"},
                new int[]{3},
                new int[]{R.layout.layout_progress});
    }

    public final GridPasswordView passwordInput;
    public final ProgressBinding progressLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout layoutTop;
    private PasswordSubmitViewModel viewModel;
    private BankFormState state;
    private long dirtyFlags = -1;

    public ActivityMfTradePasswdStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTop = (LinearLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.passwordInput = (GridPasswordView) bindings[2];
        this.passwordInput.setTag(null);
        this.progressLayout = (ProgressBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return progressLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 37 is mfTradePasswdStep2ViewModel, 55 progressViewModel.
            case 37:
                setViewModel((PasswordSubmitViewModel) variable);
                return true;
            case 55:
                setState((BankFormState) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(PasswordSubmitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public PasswordSubmitViewModel getViewModel() {
        return viewModel;
    }

    public void setState(BankFormState state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public BankFormState getState() {
        return state;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordSubmitViewModel viewModel = this.viewModel;
        BankFormState state = this.state;
        ObservableValue<String> viewModelSubmitCommand = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                viewModelSubmitCommand = viewModel.submitCommand;
            }
            PasswordBindingAdapter.bindPasswordCommand(this.passwordInput, viewModelSubmitCommand);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressLayout.setViewModel(state);
        }
        progressLayout.executePendingBindings();
    }

    public static ActivityMfTradePasswdStep2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActivityMfTradePasswdStep2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_mf_trade_passwd_step2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMfTradePasswdStep2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMfTradePasswdStep2Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mf_trade_passwd_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMfTradePasswdStep2Binding(bindingComponent, view);
    }
}

/*
 * Binds the first trade-password screen to a TradePasswordViewModel and a BankFormState, and holds
 * its views and the included progress layout as fields. Setters and observed changes set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The view model's passwordType decides which of two panels
 * is shown, and its three commands go to the password grid, the text input and the next button.
 * The state goes to the included progress binding, whose own pending bindings are run at the end
 * of each pass.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.R;
import com.dordavia.bindingadapter.PasswordBindingAdapter;
import com.dordavia.custom.ClearEditText;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.form.BankFormState;
import com.dordavia.tradeverify.TradePasswordViewModel;

public class MfTradePasswdStep1Binding extends ViewDataBinding {
    /**
     * Describes the include: inside the view at slot 1 (layoutTop) sits layout_progress, whose
     * binding is placed at slot 7 of the mapped array.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(11);
    /**
     * Views found by resource id rather than by binding tag, with their slot in the mapped array:
     * head_line at 8 and layout_scrollview at 9.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(1,
                new String[]{"layout_progress"},
                new int[]{7},
                new int[]{R.layout.layout_progress});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.head_line, 8);
        VIEW_IDS.put(R.id.layout_scrollview, 9);
    }

    public final GridPasswordView passwordView;
    public final View headLine;
    public final ProgressBinding progressLayout;
    /**
     * rootView and rootLayout both hold slot 0, the root view of the layout.
     */
    public final View rootView;
    public final ScrollView scrollView;
    private final RelativeLayout rootLayout;
    private final LinearLayout layoutTop;
    private final LinearLayout layoutEmpty;
    private final LinearLayout layoutFilled;
    private final Button nextButton;
    public final ClearEditText passwordInput;
    private TradePasswordViewModel viewModel;
    private BankFormState state;
    /**
     * Pending-work bits: 0x1 progress include changed, 0x2 passwordType changed, 0x4 view model
     * set, 0x8 state set, 0x10 rebind everything. They are read and written under this object's
     * lock. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public MfTradePasswdStep1Binding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed objects: slot 0 for the progress include and slot 1 for
        // passwordType, matching the local ids in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.passwordView = (GridPasswordView) bindings[3];
        // Tags are cleared on views found through binding tags; headLine and scrollView were found
        // by id and keep theirs.
        this.passwordView.setTag(null);
        this.headLine = (View) bindings[8];
        this.progressLayout = (ProgressBinding) bindings[7];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.scrollView = (ScrollView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTop = (LinearLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.layoutEmpty = (LinearLayout) bindings[2];
        this.layoutEmpty.setTag(null);
        this.layoutFilled = (LinearLayout) bindings[4];
        this.layoutFilled.setTag(null);
        this.nextButton = (Button) bindings[6];
        this.nextButton.setTag(null);
        this.passwordInput = (ClearEditText) bindings[5];
        this.passwordInput.setTag(null);
        // Stores this binding on the root so it can be looked up from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x10 is part of every mask tested in
            // executeBindings.
            this.dirtyFlags = 0x10L;
        }
        // The included binding is not covered by this binding's bits, so it must be invalidated on
        // its own.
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
        // Pending work in the include counts too, since executeBindings runs it.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 36 and 55 are the ids sent by notifyPropertyChanged in the setters; any other id
            // returns false so the caller knows it was not taken. A value of the wrong type throws
            // ClassCastException at the cast.
            case 36:
                setViewModel((TradePasswordViewModel) variable);
                return true;
            case 55:
                setState((BankFormState) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(TradePasswordViewModel viewModel) {
        // No view is touched here; the 0x4 bit makes the next executeBindings rebind the commands
        // and the panel visibility.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public TradePasswordViewModel getViewModel() {
        return viewModel;
    }

    public void setState(BankFormState state) {
        // The 0x8 bit affects only the progress include in executeBindings.
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public BankFormState getState() {
        return state;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots: 0 is the progress include, 1 is the
        // passwordType registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onProgressChanged((ProgressBinding) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onProgressChanged(ProgressBinding progressLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; other field ids are ignored and return
            // false.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt count, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TradePasswordViewModel viewModel = this.viewModel;
        int viewModelPasswordTypeCount = 0;
        int viewModelPasswordTypeGetValue = 0;
        BankFormState state = this.state;

        int layoutEmptyVisibility = 0;
        ObservableValue<String> viewModelPasswordCommand = null;
        ObservableValue viewModelSubmitCommand = null;
        int layoutFilledVisibility = 0;
        ObservableValue<String> viewModelPasswordInputCommand = null;
        ObservableInt viewModelPasswordType = null;
        // 0x16 covers a view model change, a passwordType change or a full rebind, the cases in
        // which the visibility must be worked out again.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordCommand = viewModel.passwordCommand;
                    viewModelSubmitCommand = viewModel.submitCommand;
                    viewModelPasswordInputCommand = viewModel.passwordInputCommand;
                }
            }
            if (viewModel != null) {
                // With no view model, null is registered, which drops the listener on any earlier
                // passwordType, and the value stays 0.
                viewModelPasswordType = viewModel.passwordType;
            }
            updateRegistration(1, viewModelPasswordType);

            if (viewModelPasswordType != null) {
                viewModelPasswordTypeGetValue = viewModelPasswordType.get();
            }
            // Only the value 1 counts: with 1, layoutEmpty is VISIBLE and layoutFilled GONE; with
            // 0, 2 or any other value it is the reverse.
            viewModelPasswordTypeCount = (viewModelPasswordTypeGetValue == 1) ? 1 : 0;
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModelPasswordTypeCount != 0) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }

            layoutEmptyVisibility = (viewModelPasswordTypeCount != 0) ? View.VISIBLE : View.GONE;
            layoutFilledVisibility = (viewModelPasswordTypeCount != 0) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The grid view gets passwordInputCommand, while the ClearEditText gets
            // passwordCommand; with no view model all three get null.
            PasswordBindingAdapter.bindPasswordCommand(this.passwordView, viewModelPasswordInputCommand);
            BindingAdapters.bindClickCommand(this.nextButton, viewModelSubmitCommand);
            BindingAdapters.bindTextCommand(this.passwordInput, viewModelPasswordCommand);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs when the state is set or on a full rebind; a null state is passed on as is.
            this.progressLayout.setViewModel(state);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.layoutEmpty.setVisibility(layoutEmptyVisibility);
            this.layoutFilled.setVisibility(layoutFilledVisibility);
        }
        // Runs on every pass, so changes flagged only inside the include are applied together with
        // this layout.
        progressLayout.executePendingBindings();
    }

    public static MfTradePasswdStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is used when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MfTradePasswdStep1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, and the binding it returns is
        // cast here.
        return (MfTradePasswdStep1Binding) DataBindingUtil.inflate(inflater, R.layout.activity_mf_trade_passwd_step1, root, attachToRoot, bindingComponent);
    }

    public static MfTradePasswdStep1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MfTradePasswdStep1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_mf_trade_passwd_step1, null, false), bindingComponent);
    }

    public static MfTradePasswdStep1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MfTradePasswdStep1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or with no tag,
        // throws.
        if (!"layout/activity_mf_trade_passwd_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MfTradePasswdStep1Binding(bindingComponent, view);
    }
}

/*
 * Binds the activity_input_password layout to a TradePasswordViewModel. Its passwordType picks one
 * of two input modes: value 1 shows the grid password view and header text and hides the amount
 * field and submit button, and any other value does the reverse. The tips field fills withdrawText
 * behind a fixed prefix. Three commands are wired to the grid view, the amount field and the
 * submit button. The setter and the two field listeners set dirtyFlags bits, which executeBindings
 * consumes in one pass.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.GridPasswordBindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.q.withdraw.TradePasswordViewModel;

public class ActivityInputPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // title, titleImage, line_view and content carry no expressions; they are located by
        // resource id into slots 6 to 9, so the constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.titleImage, 7);
        sViewsWithIds.put(R.id.line_view, 8);
        sViewsWithIds.put(R.id.content, 9);
    }

    public final LinearLayout contentLayout;
    public final GridPasswordView passwordView;
    public final View lineView;
    public final ClearEditText amountEdit;
    public final Button submitButton;
    public final TextView titleText;
    public final ImageView titleImage;
    private final LinearLayout rootLayout;
    private final TextView withdrawText;
    private final TextView headerText;
    private TradePasswordViewModel inputPasswordViewModel;
    /**
     * Bits: 0x1 means passwordType changed, 0x2 means tips changed, 0x4 means the view model was
     * replaced, and 0x8 means a full refresh. Higher bits appear only on executeBindings' local
     * copy as branch markers.
     */
    private long dirtyFlags = -1;

    public ActivityInputPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, passwordType and tips, and ten views in the bindings array.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[9];
        this.passwordView = (GridPasswordView) bindings[3];
        this.passwordView.setTag(null);

        this.lineView = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.withdrawText = (TextView) bindings[1];
        this.withdrawText.setTag(null);
        this.headerText = (TextView) bindings[2];
        this.headerText.setTag(null);
        this.amountEdit = (ClearEditText) bindings[4];
        this.amountEdit.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.titleText = (TextView) bindings[6];

        this.titleImage = (ImageView) bindings[7];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask executeBindings uses, so the next pass recomputes everything.
            dirtyFlags = 0x8L;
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
        // Only id 29 stores a value; every other id returns false.
        switch (variableId) {
            case 29:
                setInputPasswordViewModel((TradePasswordViewModel) variable);
                return true;
        }
        return false;
    }

    public void setInputPasswordViewModel(TradePasswordViewModel inputPasswordViewModel) {
        this.inputPasswordViewModel = inputPasswordViewModel;
        synchronized (this) {
            // 0x4 alone reaches all three masks, since every expression reads through the view
            // model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public TradePasswordViewModel getInputPasswordViewModel() {
        return inputPasswordViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableInt passwordType and slot 1 the tips field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeInputPasswordViewModelStatus((ObservableInt) object, fieldId);
            case 1:
                return onChangeInputPasswordViewModelWithdraw((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the notice sent when the value is set, marks the bit.
     */
    private boolean onChangeInputPasswordViewModelStatus(ObservableInt InputPasswordViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInputPasswordViewModelWithdraw(ObservableField<String> InputPasswordViewModelWithdraw, int fieldId) {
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
        // Snapshot and clear under the lock, so a change during this pass schedules another.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TradePasswordViewModel inputPasswordViewModel = this.inputPasswordViewModel;
        ObservableInt inputPasswordViewModelStatus = null;
        ObservableValue<String> inputPasswordViewModelPasswordChangeCommand = null;
        ObservableValue<String> inputPasswordViewModelPasswordInputCommand = null;
        int passwordTypeOneVisibility = 0;
        int passwordTypeNotOneVisibility = 0;
        int passwordTypeOneGoneVisibility = 0;
        ObservableValue inputPasswordViewModelSubmitCommand = null;
        java.lang.String inputPasswordViewModelWithdrawText = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means passwordType changed, the view model was replaced, or a full refresh is
            // pending. The slot is re-registered first so later passwordType changes reach
            // onFieldChange.
            if ((dirtyFlags & 0xdL) != 0) {

                if (inputPasswordViewModel != null) {
                    // read inputPasswordViewModel.passwordType
                    inputPasswordViewModelStatus = inputPasswordViewModel.passwordType;
                }
                updateRegistration(0, inputPasswordViewModelStatus);

                int inputPasswordViewModelStatusValue;
                // A null view model or field reads as 0, which is not 1, so the amount-field mode
                // is shown.
                if (inputPasswordViewModelStatus != null) {
                    inputPasswordViewModelStatusValue = inputPasswordViewModelStatus.get();
                } else {
                    inputPasswordViewModelStatusValue = 0;
                }

                // read inputPasswordViewModel.passwordType == 1
                boolean passwordTypeIsOne = inputPasswordViewModelStatusValue == 1;
                // read inputPasswordViewModel.passwordType != 1
                boolean passwordTypeIsNotOne = inputPasswordViewModelStatusValue != 1;
                // record which branch of each condition was taken
                if ((dirtyFlags & 0xdL) != 0) {
                    if (passwordTypeIsOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (passwordTypeIsNotOne) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read inputPasswordViewModel.passwordType == 1 ? VISIBLE : GONE
                passwordTypeOneVisibility = passwordTypeIsOne ? View.VISIBLE : View.GONE;
                // read inputPasswordViewModel.passwordType == 1 ? GONE : VISIBLE
                passwordTypeOneGoneVisibility = passwordTypeIsOne ? View.GONE : View.VISIBLE;
                // read inputPasswordViewModel.passwordType != 1 ? VISIBLE : GONE
                passwordTypeNotOneVisibility = passwordTypeIsNotOne ? View.VISIBLE : View.GONE;
            }
            // The three commands are plain fields, reread only on view model replacement or full
            // refresh (0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                if (inputPasswordViewModel != null) {
                    // read inputPasswordViewModel.passwordChangeCommand
                    inputPasswordViewModelPasswordChangeCommand = inputPasswordViewModel.passwordChangeCommand;
                    // read inputPasswordViewModel.passwordInputCommand
                    inputPasswordViewModelPasswordInputCommand = inputPasswordViewModel.passwordInputCommand;
                    // read inputPasswordViewModel.submitCommand
                    inputPasswordViewModelSubmitCommand = inputPasswordViewModel.submitCommand;
                }
            }
            // 0xe means tips changed, the view model was replaced, or a full refresh is pending;
            // slot 1 then follows the current tips field, and a null field unregisters it.
            if ((dirtyFlags & 0xeL) != 0) {

                ObservableField<String> inputPasswordViewModelWithdraw = null;
                if (inputPasswordViewModel != null) {
                    // read inputPasswordViewModel.tips
                    inputPasswordViewModelWithdraw = inputPasswordViewModel.tips;
                }
                updateRegistration(1, inputPasswordViewModelWithdraw);


                // read ("\u63d0\u73b0 \u00a5") + (inputPasswordViewModel.tips)
                inputPasswordViewModelWithdrawText = ("\u63d0\u73b0 \u00a5") + (inputPasswordViewModelWithdraw != null ? inputPasswordViewModelWithdraw.get() : null);
            }

        }
        // Example: passwordType 1 makes passwordView and headerText VISIBLE and amountEdit and
        // submitButton GONE, while 0 or 2 flips all four. amountEdit and submitButton always get
        // the same value, since "!= 1" and the negation of "== 1" agree.
        if ((dirtyFlags & 0xdL) != 0) {

            this.passwordView.setVisibility(passwordTypeOneVisibility);
            this.headerText.setVisibility(passwordTypeOneVisibility);
            this.amountEdit.setVisibility(passwordTypeNotOneVisibility);
            this.submitButton.setVisibility(passwordTypeOneGoneVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model passes null to all three adapters, so the grid view, amount field
            // and submit button are rewired together.
            GridPasswordBindingAdapters.bindPasswordCommand(this.passwordView, inputPasswordViewModelPasswordChangeCommand);
            com.dordavia.binding.BindingAdapters.setOnTextChangedCommand(this.amountEdit, inputPasswordViewModelPasswordInputCommand);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.submitButton, inputPasswordViewModelSubmitCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // withdrawText receives the literal's prefix followed by the tips value; when the
            // field or its value is null, string concatenation appends the word null.
            TextViewBindingAdapter.setText(this.withdrawText, inputPasswordViewModelWithdrawText);
        }
    }

    public static ActivityInputPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInputPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                       DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil; the variant without a parent
        // inflates detached and checks the tag in bind.
        return (ActivityInputPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityInputPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInputPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_input_password, null, false), bindingComponent);
    }

    public static ActivityInputPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInputPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from activity_input_password fails here with a RuntimeException that
        // reports the tag found.
        if (!"layout/activity_input_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputPasswordBinding(bindingComponent, view);
    }
}

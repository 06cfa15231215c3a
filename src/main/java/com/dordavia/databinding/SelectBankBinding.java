/*
 * Binds the bank-selection screen to a BankCardBindViewModel. Besides the view model itself it
 * watches two ObservableField<String> values. Slot 0 holds viewModel.bankIcon and drives the icon
 * image and its visibility, and slot 1 holds viewModel.bankName and drives the bank text, which
 * falls back to the bank_select string resource when empty. Changes to either field or to the view
 * model set bits in dirtyFlags, and executeBindings updates only the views whose mask overlaps
 * those bits. The card-number input and the action button are rebound only on a view-model change
 * or a full invalidate.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.binding.EditTextAdapters;
import com.dordavia.custom.ClearEditText;
import com.dordavia.form.bank.BankCardBindViewModel;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.StringUtils;

public class SelectBankBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // head_line and layout_selectbank have no bound expressions and are found by id, into
        // slots 6 and 7.
        VIEWS_WITH_IDS.put(R.id.head_line, 6);
        VIEWS_WITH_IDS.put(R.id.layout_selectbank, 7);
    }

    public final ClearEditText inputField;
    public final Button actionButton;
    public final View headLine;
    public final View rootLayout;
    public final ImageView bankIcon;
    public final RelativeLayout selectBankLayout;
    private final RelativeLayout rootRelativeLayout;
    private final LinearLayout bankLinearLayout;
    public final TextView bankName;
    private BankCardBindViewModel viewModel;
    // Flag bits: 0x1 bankName field, 0x2 bankHint field, 0x4 viewModel, 0x8 invalidate all
    private long dirtyFlags = -1L;

    public SelectBankBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots: local id 0 for the icon field and 1 for the bank-text field,
        // matched by onFieldChange and by the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        // Fills an 8-slot array: slot 0 is the root, slots 1 to 5 are the tagged views below, and
        // 6 and 7 come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.inputField = (ClearEditText) bindings[4];
        this.inputField.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.headLine = (View) bindings[6];
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.bankIcon = (ImageView) bindings[2];
        this.bankIcon.setTag(null);
        this.selectBankLayout = (RelativeLayout) bindings[7];
        // Slot 0 is the root, so rootLayout and rootRelativeLayout are the same view under two
        // types.
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.bankLinearLayout = (LinearLayout) bindings[1];
        this.bankLinearLayout.setTag(null);
        this.bankName = (TextView) bindings[3];
        this.bankName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8; masks 0xf, 0xc, 0xd and 0xe all include it, so every
            // block runs on the next pass.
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
        boolean variableSet = true;
        switch (variableId) {
            case 67:
                setViewModel((BankCardBindViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BankCardBindViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside masks 0xc, 0xd and 0xe, so the next pass rebinds every view and
            // re-registers both observed fields from the new view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public BankCardBindViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBankNameChange((ObservableField<String>) object, fieldId);
            case 1:
                return onBankHintChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onBankNameChange(ObservableField<String> viewModelBankName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBankHintChange(ObservableField<String> viewModelBankHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so changes arriving mid-pass wait
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelBankName = null;
        BankCardBindViewModel viewModel = this.viewModel;
        ObservableValue viewModelSelectCommand = null;
        String bankHintText;
        boolean bankHintEmpty;
        int bankIconVisibility;
        ObservableValue<String> viewModelCardNumber;
        String bankNameText;
        if ((dirtyFlags & 0xfL) != 0) {
            // Commands are read only on a view-model or full change and with a non-null view
            // model, otherwise they stay null. When 0xc is clear the 0xc block below is skipped as
            // well, so the null card number is never applied there.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelCardNumber = viewModel.cardNumberCommand;
                viewModelSelectCommand = viewModel.agreeCommand;
            } else {
                viewModelCardNumber = null;
            }
            // Mask 0xd is icon field (0x1), view model (0x4) or full invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelBankName = viewModel.bankIcon;
                }
                // Registers this binding on the current icon field as local field 0, so its later
                // changes reach onBankNameChange; a null field drops any earlier registration.
                updateRegistration(0, viewModelBankName);
                if (viewModelBankName != null) {
                    bankNameText = viewModelBankName.get();
                } else {
                    bankNameText = null;
                }
                // Example: the icon field is set to an empty string, so the flags are 0x1. 0x1 &
                // 0xd is 1, so this block runs, and if StringUtils.isEmpty reports the text empty
                // the icon becomes GONE. 0x1 & 0xc and 0x1 & 0xe are 0, so the input, button and
                // bank text keep their values.
                boolean bankNameEmpty = StringUtils.isEmpty((CharSequence) bankNameText);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (bankNameEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                bankIconVisibility = bankNameEmpty ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are never applied, since the icon block below tests the same 0xd
                // mask.
                bankIconVisibility = 0;
                bankNameText = null;
            }
            // Mask 0xe is bank-text field (0x2), view model or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelBankHint;
                if (viewModel != null) {
                    viewModelBankHint = viewModel.bankName;
                } else {
                    viewModelBankHint = null;
                }
                // Same registration rule as slot 0, here for local field 1 and onBankHintChange.
                updateRegistration(1, viewModelBankHint);
                if (viewModelBankHint != null) {
                    bankHintText = viewModelBankHint.get();
                } else {
                    bankHintText = null;
                }
                bankHintEmpty = StringUtils.isEmpty((CharSequence) bankHintText);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (bankHintEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                bankHintEmpty = false;
                bankHintText = null;
            }
        } else {
            viewModelSelectCommand = null;
            bankHintText = null;
            bankNameText = null;
            viewModelCardNumber = null;
            bankHintEmpty = false;
            bankIconVisibility = 0;
        }
        // An empty bank text is replaced by the bank_select string resource before it reaches the
        // TextView; non-empty text is shown as is.
        if ((dirtyFlags & 0xeL) != 0) {
            if (bankHintEmpty) {
                bankHintText = getRoot().getResources().getString(R.string.bank_select);
            }
        } else {
            bankHintText = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The card-number observable goes to the input and agreeCommand to the button; both
            // are null when the view model is null.
            EditTextAdapters.bindText(this.inputField, viewModelCardNumber);
            BindingAdapters.bindValue(this.actionButton, viewModelSelectCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The icon field's string goes to the ImageView adapter together with the visibility
            // worked out above.
            BindingAdapters.bindValue(this.bankIcon, bankNameText);
            this.bankIcon.setVisibility(bankIconVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.bankName, bankHintText);
        }
    }


    public static SelectBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SelectBankBinding) DataBindingUtil.<SelectBankBinding>inflate(inflater, R.layout.activity_select_bank, root, attachToRoot, bindingComponent);
    }

    public static SelectBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked through bind.
        return bind(inflater.inflate(R.layout.activity_select_bank, null, false), bindingComponent);
    }

    public static SelectBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's first-variant tag, including a null tag.
        if (!"layout/activity_select_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectBankBinding(bindingComponent, view);
    }
}

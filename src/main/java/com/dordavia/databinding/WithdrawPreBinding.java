/*
 * Drives the withdrawal form from one WithdrawViewModel. Eight observable fields of the model fill
 * texts, two visibility settings and the submit button's clickable state. Three command objects
 * are attached to the amount field, the password field and the submit button. setViewModel stores
 * the model and sets bit 0x100, while a change in a registered observable arrives through
 * onFieldChange and sets only that field's bit. executeBindings then swaps the bits out under the
 * lock, re-reads and re-registers only the sources whose own bit, the model bit or the all bit
 * 0x200 is set, and writes only the matching views.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.adapter.EditTextAdapter;
import com.dordavia.binding.ObservableValue;
import com.dordavia.binding.command.CommandAdapter;
import com.dordavia.custom.ClearEditText;
import com.dordavia.withdraw.WithdrawViewModel;

public class WithdrawPreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps eight view ids to array slots 11 to 18. Those views carry no binding tag, so they are
     * exposed as fields but never written by this class.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView btnAllMoney;
    public final TextView tvFeeHint;
    public final LinearLayout feeLlLayout;
    public final LinearLayout feePanel;
    public final View headLine;
    public final View divider;
    public final ImageView ivMoney;
    public final ScrollView layoutScrollview;
    public final RelativeLayout layoutCommission;
    private final RelativeLayout layoutBar;
    private final TextView tvBalanceTitle;
    private final TextView tvAmount;
    public final TextView tvAccount;
    public final ClearEditText etAmount;
    public final ClearEditText etPassword;
    public final TextView tvBankName;
    public final TextView tvRechargeTip;
    public final TextView tvWithdrawDesc;
    public final Button btnSubmit;
    public final TextView tvFee;
    private WithdrawViewModel viewModel;
    /**
     * Bit 0x200 means everything must be rebound. The starting -1 lasts only until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.head_line, 11);
        viewIds.put(R.id.layout_scrollview, 12);
        viewIds.put(R.id.tv_withdraw_desc, 13);
        viewIds.put(R.id.iv_money, 14);
        viewIds.put(R.id.btn_allmoney, 15);
        viewIds.put(R.id.feePanel, 16);
        viewIds.put(R.id.fee_lllayout, 17);
        viewIds.put(R.id.tv_recharge_tip, 18);
    }

    public WithdrawPreBinding(DataBindingComponent bindingComponent, View root) {
        // Eight observable slots, local ids 0 to 7, one for each watched field of the model.
        super(bindingComponent, root, 8);
        // Nineteen slots: 0 to 10 come from binding tags in the layout and 11 to 18 from the id
        // map above.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIds);
        this.btnAllMoney = (TextView) bindings[15];
        this.tvFeeHint = (TextView) bindings[10];
        this.tvFeeHint.setTag((Object) null);
        this.feeLlLayout = (LinearLayout) bindings[17];
        this.feePanel = (LinearLayout) bindings[16];
        this.headLine = (View) bindings[11];
        this.divider = (View) bindings[0];
        this.divider.setTag((Object) null);
        this.ivMoney = (ImageView) bindings[14];
        this.layoutScrollview = (ScrollView) bindings[12];
        this.layoutCommission = (RelativeLayout) bindings[1];
        this.layoutCommission.setTag((Object) null);
        this.layoutBar = (RelativeLayout) bindings[0];
        this.layoutBar.setTag((Object) null);
        this.tvBalanceTitle = (TextView) bindings[2];
        this.tvBalanceTitle.setTag((Object) null);
        this.tvAmount = (TextView) bindings[6];
        this.tvAmount.setTag((Object) null);
        this.tvAccount = (TextView) bindings[3];
        this.tvAccount.setTag((Object) null);
        this.etAmount = (ClearEditText) bindings[8];
        this.etAmount.setTag((Object) null);
        this.etPassword = (ClearEditText) bindings[4];
        this.etPassword.setTag((Object) null);
        this.tvBankName = (TextView) bindings[5];
        this.tvBankName.setTag((Object) null);
        this.tvRechargeTip = (TextView) bindings[18];
        this.tvWithdrawDesc = (TextView) bindings[13];
        this.btnSubmit = (Button) bindings[9];
        this.btnSubmit.setTag((Object) null);
        this.tvFee = (TextView) bindings[7];
        this.tvFee.setTag((Object) null);
        setRootTag(root);
        // The initial all bit makes the first pass read every field, register every observable and
        // attach every command.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 on its own passes every mask in executeBindings, because each mask includes
            // it.
            this.dirtyFlags = 512;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        switch (variableId) {
            // Id 74 is the only variable this layout takes; any other id returns false.
            case 74:
                this.setViewModel((WithdrawViewModel) variable);
                break;
            default:
                var = false;
        }

        return var;
    }

    public void setViewModel(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        // Property listeners for id 74 hear of the new model now, but the views change only when
        // the scheduled pass runs.
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    public WithdrawViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings. Slot 0 is the
        // model's noticeText, 1 bankCardText, 2 bankVerified, 3 bankCardName, 4 feeText, 5
        // bankStatusVisible, 6 creditCardRepayment and 7 canWithdrawText.
        switch (localFieldId) {
            case 0:
                return this.onChangeAmountText((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeBalanceText((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeBankName((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeFee((ObservableField<String>) object, fieldId);
            case 5:
                return this.onChangeLayoutVisible((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeHintVisible((ObservableBoolean) object, fieldId);
            case 7:
                return this.onChangeAccount((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAmountText(ObservableField<String> Amount, int fieldId) {
        // Field id 0 is the whole-object change notice that an observable sends on set. Returning
        // true makes the base class schedule a rebind, and any other field id is ignored. The
        // seven handlers below follow the same rule with their own bit.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBalanceText(ObservableField<String> BalanceText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSubmitEnabled(ObservableBoolean SubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBankName(ObservableField<String> BankName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFee(ObservableField<String> Fee, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: feeText.set lands here and sets bit 0x10. The next pass then runs
                    // only the 0x310 branch and rewrites only tvFee.
                    this.dirtyFlags |= 16;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLayoutVisible(ObservableBoolean LayoutVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHintVisible(ObservableBoolean HintVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAccount(ObservableField<String> Account, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }

                return true;
            default:
                return false;
        }
    }

    // Bits 0x1..0x80 mark the observable fields of the view model, 0x100 the view model itself.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock keeps any bit set by a change made during this pass
            // for the following pass.
            this.dirtyFlags = 0;
        }

        // Locals start as null, false or 0. A skipped branch leaves its default, but each write
        // below is guarded by the same mask as its branch, so a default never reaches a view.
        ObservableValue<String> passwordCommand = null;
        String balanceText = null;
        ObservableField<String> amountTextField = null;
        ObservableValue submitCommand = null;
        boolean submitEnabled = false;
        String amountText = null;
        WithdrawViewModel viewModel = this.viewModel;
        ObservableValue<String> amountCommand = null;
        String bankName;
        int hintVisibility;
        String accountText;
        int layoutVisibility;
        String feeText;
        // 0x3ff is the union of every bit from 0x1 to 0x200. When none of them is set, the else
        // branch keeps all defaults and no view is touched.
        if ((0x3ffL & dirtyFlags) != 0) {
            // The three commands are plain model fields, not observables, so they are re-read only
            // when the model or everything changes. A null model leaves all three null.
            if ((0x300L & dirtyFlags) != 0 && viewModel != null) {
                passwordCommand = viewModel.remarkCommand;
                submitCommand = viewModel.confirmCommand;
                amountCommand = viewModel.amountCommand;
            }

            if ((0x301L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    amountTextField = viewModel.noticeText;
                }

                // Registering slot 0 on the current model's field moves the listener off any
                // earlier model's field. Passing null for a null model drops the listener in that
                // slot.
                updateRegistration(0, amountTextField);
                if (amountTextField != null) {
                    amountText = amountTextField.get();
                }
            }

            if ((0x302L & dirtyFlags) != 0) {
                ObservableField<String> balanceTextField;
                if (viewModel != null) {
                    balanceTextField = viewModel.bankCardText;
                } else {
                    balanceTextField = null;
                }

                updateRegistration(1, balanceTextField);
                if (balanceTextField != null) {
                    balanceText = balanceTextField.get();
                }
            }

            if ((0x304L & dirtyFlags) != 0) {
                ObservableBoolean submitEnabledField;
                if (viewModel != null) {
                    submitEnabledField = viewModel.bankVerified;
                } else {
                    submitEnabledField = null;
                }

                updateRegistration(2, submitEnabledField);
                if (submitEnabledField != null) {
                    submitEnabled = submitEnabledField.get();
                }
            }

            if ((0x308L & dirtyFlags) != 0) {
                ObservableField<String> bankNameField;
                if (viewModel != null) {
                    bankNameField = viewModel.bankCardName;
                } else {
                    bankNameField = null;
                }

                updateRegistration(3, bankNameField);
                if (bankNameField != null) {
                    bankName = bankNameField.get();
                } else {
                    bankName = null;
                }
            } else {
                bankName = null;
            }

            if ((0x310L & dirtyFlags) != 0) {
                ObservableField<String> feeField;
                if (viewModel != null) {
                    feeField = viewModel.feeText;
                } else {
                    feeField = null;
                }

                updateRegistration(4, feeField);
                if (feeField != null) {
                    feeText = feeField.get();
                } else {
                    feeText = null;
                }
            } else {
                feeText = null;
            }

            if ((0x320L & dirtyFlags) != 0) {
                ObservableBoolean layoutVisibleField;
                if (viewModel != null) {
                    layoutVisibleField = viewModel.bankStatusVisible;
                } else {
                    layoutVisibleField = null;
                }

                updateRegistration(5, layoutVisibleField);
                boolean layoutVisible;
                if (layoutVisibleField != null) {
                    layoutVisible = layoutVisibleField.get();
                } else {
                    layoutVisible = false;
                }

                if ((0x320L & dirtyFlags) != 0) {
                    if (layoutVisible) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // Visible maps to 0 (View.VISIBLE) and hidden maps to 8 (View.GONE). A null model
                // or a null field counts as hidden.
                layoutVisibility = layoutVisible ? 0 : 8;
            } else {
                layoutVisibility = 0;
            }

            if ((0x340L & dirtyFlags) != 0) {
                ObservableBoolean hintVisibleField;
                if (viewModel != null) {
                    hintVisibleField = viewModel.creditCardRepayment;
                } else {
                    hintVisibleField = null;
                }

                updateRegistration(6, hintVisibleField);
                boolean hintVisible;
                if (hintVisibleField != null) {
                    hintVisible = hintVisibleField.get();
                } else {
                    hintVisible = false;
                }

                if ((0x340L & dirtyFlags) != 0) {
                    if (hintVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // The same rule applies to the fee hint: creditCardRepayment true shows it, while
                // false, a null field or a null model gives 8 and removes it from the layout.
                hintVisibility = hintVisible ? 0 : 8;
            } else {
                hintVisibility = 0;
            }

            if ((0x380L & dirtyFlags) != 0) {
                ObservableField<String> accountField;
                if (viewModel != null) {
                    accountField = viewModel.canWithdrawText;
                } else {
                    accountField = null;
                }

                updateRegistration(7, accountField);
                // The concatenation never yields a null reference. A null model, field or value
                // becomes the four-character text null, while a value such as 500 stays 500.
                accountText = "" + (accountField != null ? accountField.get() : null);
            } else {
                accountText = null;
            }
        } else {
            amountCommand = null;
            hintVisibility = 0;
            bankName = null;
            amountText = null;
            feeText = null;
            accountText = null;
            submitEnabled = false;
            layoutVisibility = 0;
            submitCommand = null;
            balanceText = null;
            passwordCommand = null;
        }

        // Each write has its own mask, so a single field change rewrites only its own views.
        if ((0x340L & dirtyFlags) != 0) {
            this.tvFeeHint.setVisibility(hintVisibility);
        }

        if ((0x320L & dirtyFlags) != 0) {
            // bankStatusVisible controls two views at once: the commission row and the balance
            // title.
            this.layoutCommission.setVisibility(layoutVisibility);
            this.tvBalanceTitle.setVisibility(layoutVisibility);
        }

        if ((0x302L & dirtyFlags) != 0) {
            // The balance title takes its visibility from bit 0x20 above and its text from bit 0x2
            // here, so the two can update on separate passes.
            TextViewBindingAdapter.setText(this.tvBalanceTitle, balanceText);
        }

        if ((0x301L & dirtyFlags) != 0) {
            // tvAmount shows the model's noticeText field.
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
        }

        if ((0x380L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAccount, accountText);
        }

        // Commands are reattached whenever the model or everything changes, so a null model passes
        // null to each adapter.
        if ((0x300L & dirtyFlags) != 0) {
            CommandAdapter.setCommand(this.etAmount, amountCommand);
            // The password field gets the model's remarkCommand through the EditTextAdapter text
            // command, while the amount field and the button use CommandAdapter.
            EditTextAdapter.setTextCommand(this.etPassword, passwordCommand);
            CommandAdapter.setCommand(this.btnSubmit, submitCommand);
        }

        if ((0x308L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBankName, bankName);
        }

        if ((0x304L & dirtyFlags) != 0) {
            // bankVerified sets only whether the button is clickable; its enabled state is not
            // changed here.
            this.btnSubmit.setClickable(submitEnabled);
        }

        if ((0x310L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvFee, feeText);
        }
    }

    public static WithdrawPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates activity_with_draw_pre and returns this binding.
     */
    public static WithdrawPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WithdrawPreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_with_draw_pre, root, attachToRoot, bindingComponent);
    }

    public static WithdrawPreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawPreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_with_draw_pre, (ViewGroup) null, false), bindingComponent);
    }

    public static WithdrawPreBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawPreBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root from any other layout throws, with the actual tag shown in the message.
        if (!"layout/activity_with_draw_pre_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new WithdrawPreBinding((DataBindingComponent)bindingComponent, root);
        }
    }
}

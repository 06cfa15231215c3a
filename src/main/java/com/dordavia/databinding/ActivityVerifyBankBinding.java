/*
 * Binds the bank verification layout to two view models. A BankBindViewModel supplies the bank
 * name, card number, loading flag and input commands, and an SmsVerifyViewModel supplies the
 * resend state, button text and loader for submitButton. The setters and the observed-field
 * callbacks only record bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads only the values whose bits are set, moves the field listeners to the
 * current models, and writes the results to the views. Five listener slots, 0 to 4, are used, one
 * per observed field.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.form.bank.BankBindViewModel;
import com.dordavia.cardverify.SmsVerifyViewModel;
import com.dordavia.widget.InputBindingAdapters;

public class ActivityVerifyBankBinding extends ViewDataBinding {
    /**
     * Gives the ids of views that have no bound expression their slots 12 to 16 in the array that
     * mapBindings fills, so those views can still be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout includes no other layouts, so there is nothing to map here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 12);
        sViewsWithIds.put(R.id.layout_scrollview, 13);
        sViewsWithIds.put(R.id.tv_idcard, 14);
        sViewsWithIds.put(R.id.tv_mobile, 15);
        sViewsWithIds.put(R.id.btn_pay_portocol, 16);
    }

    public final ClearEditText bankCardInput;
    private final TextView bankNameText;
    private final LinearLayout bottomLayout;
    /**
     * May be null; executeBindings then passes nulls, false or zero to the views instead of
     * failing.
     */
    private BankBindViewModel bankViewModel;
    public final Button cancelButton;
    private final View dividerView;
    // bits 0x1-0x10: observed fields, 0x20: verify view model, 0x40: bank view model, 0x80: full rebind
    private long dirtyFlags = -1;
    public final LinearLayout formLayout;
    public final View headLine;
    public final ClearEditText idCardInput;
    public final TextView idCardText;
    public final View includeLoading;
    public final ScrollView layoutScrollview;

    public final ClearEditText mobileInput2;
    public final TextView mobileText;
    public final TextView payProtocolText;
    private final RelativeLayout rootLayout;
    public final Button submitButton;
    public final TextView titleText;
    private SmsVerifyViewModel verifyBankViewModel;
    public final ClearEditText verifyCodeInput;

    public ActivityVerifyBankBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed-field slots, matching local field ids 0 to 4 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);
        // The array has 17 entries: slots 0 to 11 hold views found by binding tag, with the root
        // at 0, and slots 12 to 16 hold views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);

        this.bankCardInput = (ClearEditText) bindings[8];
        // The tag used to find the view is cleared once it has been found; views found only by id
        // are not touched.
        this.bankCardInput.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag(null);
        this.cancelButton = (Button) bindings[11];
        this.cancelButton.setTag(null);
        this.payProtocolText = (TextView) bindings[16];
        this.headLine = (View) bindings[12];
        this.mobileInput2 = (ClearEditText) bindings[5];
        this.mobileInput2.setTag(null);
        this.idCardInput = (ClearEditText) bindings[4];
        this.idCardInput.setTag(null);
        this.includeLoading = (View) bindings[0];
        this.includeLoading.setTag(null);
        this.formLayout = (LinearLayout) bindings[7];
        this.formLayout.setTag(null);
        this.layoutScrollview = (ScrollView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.dividerView = (View) bindings[10];
        this.dividerView.setTag(null);

        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);

        this.verifyCodeInput = (ClearEditText) bindings[6];
        this.verifyCodeInput.setTag(null);
        this.idCardText = (TextView) bindings[14];

        this.mobileText = (TextView) bindings[15];
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings writes every bound view.
        invalidateAll();
    }

    public static ActivityVerifyBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerifyBankBinding bind(View view, DataBindingComponent component) {
        // The root must carry the tag that the data binding processor gives this layout's root.
        // Any other tag, or none, throws before any view is mapped.
        if (!"layout/activity_verify_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyBankBinding(component, view);
    }

    public static ActivityVerifyBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerifyBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return bind(inflater.inflate(R.layout.activity_verify_bank, null, false), bindingComponent);
    }

    public static ActivityVerifyBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVerifyBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding registered for it; the cast
        // assumes that binding is this class.
        return (ActivityVerifyBankBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verify_bank, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask tested in executeBindings, so on
            // its own it makes every branch run.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean flag;
        synchronized (this) {
            // Any bit counts as pending, whether it came from a setter, a field change or
            // invalidateAll.
            flag = this.dirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Only variable ids 73 and 68 belong to this layout; any other id returns false so the
            // caller knows it was not applied.
            case 73:
                setBankViewModel((BankBindViewModel) variable);
                break;

            case 68:
                setVerifyBankViewModel((SmsVerifyViewModel) variable);
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setVerifyBankViewModel(SmsVerifyViewModel verifyBankViewModel) {
        this.verifyBankViewModel = verifyBankViewModel;
        synchronized (this) {
            // Bit 0x20 is in masks 0xa0, 0xa4 and 0xa8, so a new verify model re-reads loader,
            // canResend and sendButtonText on the next pass.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    public SmsVerifyViewModel getVerifyBankViewModel() {
        return verifyBankViewModel;
    }

    public void setBankViewModel(BankBindViewModel bankViewModel) {
        this.bankViewModel = bankViewModel;
        synchronized (this) {
            // Bit 0x40 is in masks 0xc0, 0xc1, 0xc2 and 0xd0, so a new bank model re-reads its
            // commands, bankName, cardNumber and loading.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    public BankBindViewModel getBankViewModel() {
        return bankViewModel;
    }

    /**
     * The base class calls this with the slot index given to updateRegistration; a true result
     * makes it schedule a rebind, and unknown slots give false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localFieldById = false;
        switch (localFieldId) {
            case 0:
                localFieldById = onChangeBankName((ObservableField<String>) object, fieldId);
                break;
            case 1:
                localFieldById = onChangeTitle((ObservableField<String>) object, fieldId);
                break;
            case 2:
                localFieldById = onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
                break;
            case 3:
                localFieldById = onChangeSubmitText((ObservableField<String>) object, fieldId);
                break;
            case 4:
                localFieldById = onChangeFormVisible((ObservableBoolean) object, fieldId);
                break;
        }

        return localFieldById;
    }

    private boolean onChangeBankName(ObservableField<String> field, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean send
        // from set(). Slot 0 watches bankName, and bit 1 selects the 0xc1 branches that write
        // bankNameText.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        // Slot 1 watches bankViewModel.cardNumber, whose value is written to titleText; bit 2
        // selects the 0xc2 branches.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSubmitEnabled(ObservableBoolean field, int fieldId) {
        // Slot 2 watches canResend; bit 4 selects the 0xa4 branches that set the clickability and
        // background of submitButton.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSubmitText(ObservableField<String> field, int fieldId) {
        // Slot 3 watches sendButtonText; bit 8 selects the 0xa8 branches that set the text of
        // submitButton.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFormVisible(ObservableBoolean field, int fieldId) {
        // Slot 4 watches loading; bit 0x10 selects the 0xd0 branches that set the visibility of
        // formLayout and dividerView.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        // Taking and zeroing the flags under the lock means that a change arriving while views are
        // being written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // values
        String strTextValue = null;
        String strTextValue1 = null;
        Drawable submitBg = null;
        String strTextValue2 = null;
        int includeLoadingVisibility = 0;
        boolean submitClickable = false;

        ObservableValue shortHint = null;
        ObservableValue<String> phoneHint = null;
        ObservableValue<String> shortStrHint = null;
        ObservableValue<String> idHint = null;
        ObservableValue<String> btSubmitText = null;
        ObservableValue submitValue = null;

        // view models
        final SmsVerifyViewModel viewModel = verifyBankViewModel;
        BankBindViewModel bankViewModel = this.bankViewModel;

        // 0xac is the union of the verify-model masks 0xa0, 0xa4 and 0xa8, so changes that touch
        // only the bank model skip this block.
        if ((0xacL & dirtyFlagsCopy) != 0L) {
            // loader is a plain reference and not observed, so it is re-read only on a full rebind
            // or when a new verify model is set.
            if ((0xa0L & dirtyFlagsCopy) != 0L && viewModel != null) {
                submitValue = viewModel.loader;
            }

            if ((0xa4L & dirtyFlagsCopy) != 0L) {
                ObservableBoolean submitEnableVal = null;
                if (viewModel != null) {
                    submitEnableVal = viewModel.canResend;
                }

                // Registering slot 2 on each pass moves the listener to the current model's
                // canResend; passing null, when there is no model, drops any earlier listener.
                updateRegistration(2, submitEnableVal);
                boolean submitEnable = false;
                if (submitEnableVal != null) {
                    submitEnable = submitEnableVal.get();
                }

                if ((0xa4L & dirtyFlagsCopy) != 0L) {
                    if (submitEnable) {
                        dirtyFlagsCopy |= 0x200L;
                    } else {
                        dirtyFlagsCopy |= 0x100L;
                    }
                }

                submitClickable = submitEnable;
                // Example: canResend true gives a clickable button with authcode_btn_normal_new;
                // false, or no model, gives a button that cannot be clicked and has
                // authcode_btn_pressed_new.
                submitBg = submitEnable ? getDrawableFromResource(this.submitButton, R.drawable.authcode_btn_normal_new) : getDrawableFromResource(this.submitButton, R.drawable.authcode_btn_pressed_new);
            }

            if ((0xa8L & dirtyFlagsCopy) != 0L) {
                ObservableField<String> strTextValue1Field = null;
                if (viewModel != null) {
                    strTextValue1Field = viewModel.sendButtonText;
                }

                updateRegistration(3, strTextValue1Field);
                if (strTextValue1Field != null) {
                    strTextValue1 = strTextValue1Field.get();
                }
            }
        }

        // 0xd3 is the union of the bank-model masks 0xc0, 0xc1, 0xc2 and 0xd0.
        if ((0xd3L & dirtyFlagsCopy) != 0L) {
            // The five commands are not observed, so they are refreshed only on a full rebind or a
            // new bank model; replacing one inside the same model is not picked up.
            if ((0xc0L & dirtyFlagsCopy) != 0L && bankViewModel != null) {
                shortHint = bankViewModel.bindCommand;
                idHint = bankViewModel.idCardCommand;
                shortStrHint = bankViewModel.smsCommand;
                phoneHint = bankViewModel.mobileCommand;
                btSubmitText = bankViewModel.nameCommand;
            }

            if ((0xc1L & dirtyFlagsCopy) != 0L) {
                ObservableField<String> strTextValue2Field = null;
                if (bankViewModel != null) {
                    strTextValue2Field = bankViewModel.bankName;
                }

                updateRegistration(0, strTextValue2Field);
                if (strTextValue2Field != null) {
                    strTextValue2 = strTextValue2Field.get();
                }
            }

            if ((0xc2L & dirtyFlagsCopy) != 0L) {
                ObservableField<String> strTextValueField = null;
                if (bankViewModel != null) {
                    strTextValueField = bankViewModel.cardNumber;
                }

                updateRegistration(1, strTextValueField);
                if (strTextValueField != null) {
                    strTextValue = strTextValueField.get();
                }
            }

            if ((0xd0L & dirtyFlagsCopy) != 0L) {
                ObservableBoolean includeLoadingEnable = null;
                boolean includeLoading = false;
                if (bankViewModel != null) {
                    includeLoadingEnable = bankViewModel.loading;
                }

                updateRegistration(4, includeLoadingEnable);
                if (includeLoadingEnable != null) {
                    includeLoading = includeLoadingEnable.get();
                }

                if ((0xd0L & dirtyFlagsCopy) != 0L) {
                    if (includeLoading) {
                        dirtyFlagsCopy |= 0x800L;
                    } else {
                        dirtyFlagsCopy |= 0x400L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE: loading true shows formLayout and
                // dividerView, while false or no model hides them.
                includeLoadingVisibility = includeLoading ? 0 : 8;
            }
        }

        // Example: if only cardNumber changed (bit 0x2), 0xc2 matches and titleText is set, while
        // 0xc0, 0xc1 and 0xd0 fail, so the commands, bank name and visibility are left as they
        // were.
        if ((0xc0L & dirtyFlagsCopy) != 0) {
            BindingAdapters.bind(this.bankCardInput, btSubmitText);
            BindingAdapters.bind(this.cancelButton, shortHint);
            BindingAdapters.bind(this.mobileInput2, phoneHint);
            BindingAdapters.bind(this.idCardInput, idHint);
            InputBindingAdapters.bind((EditText) this.verifyCodeInput, shortStrHint);
        }
        if ((0xc2L & dirtyFlagsCopy) != 0) {
            TextViewBindingAdapter.setText(this.titleText, strTextValue);
        }
        // Clickability and background are written in the same branch from the same flag, so they
        // always agree.
        if ((0xa4L & dirtyFlagsCopy) != 0) {
            this.submitButton.setClickable(submitClickable);
            ViewBindingAdapter.setBackground(this.submitButton, submitBg);
        }
        if ((0xa8L & dirtyFlagsCopy) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, strTextValue1);
        }
        // submitButton takes its text from the verify model (0xa8) and its loader from that model
        // too (0xa0); a new verify model refreshes both.
        if ((0xa0L & dirtyFlagsCopy) != 0) {
            BindingAdapters.bind(this.submitButton, submitValue);
        }

        if ((0xd0L & dirtyFlagsCopy) != 0) {
            this.formLayout.setVisibility(includeLoadingVisibility);
            this.dividerView.setVisibility(includeLoadingVisibility);
        }
        if ((0xc1L & dirtyFlagsCopy) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, strTextValue2);
        }
    }
}

/*
 * Binds the activity_credit_repay layout to a RepayViewModel. It pushes the model's observable
 * bank icon, bank name, card digits and credit-limit texts into views, and wires its amount-input
 * and pay commands to the input field and button. Six ObservableFields get local ids 0 to 5 and
 * dirty bits 0x1 to 0x20; setViewModel adds 0x40. A field change or a new model sets bits and
 * requests a rebind, and executeBindings then rereads, re-registers and applies only the values
 * whose masks include a set bit.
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
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.entity.RepayBeforeModel;
import com.dordavia.prefs.StringUtils;
import com.dordavia.credit.RepayViewModel;

public class CreditRepayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views found by id in slots 7 to 11; slots 0 to 6 are found through binding tags, and
     * together they fill the twelve slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_line, 7);
        sViewsWithIds.put(R.id.layout_selectbank, 8);
        sViewsWithIds.put(R.id.layout_bankcard, 9);
        sViewsWithIds.put(R.id.btn_pay_portocol, 10);
        sViewsWithIds.put(R.id.common_question, 11);
    }

    /**
     * Its text changes are routed to the model's amountInput through setTextChangedCommand.
     */
    public final ClearEditText inputField;

    /**
     * Its clicks are routed to the model's payCommand through setClickCommand.
     */
    public final Button payButton;

    public final TextView protocolText;

    /**
     * Displays the model's lastFourDigits value, not its bankName.
     */
    public final TextView bankName;

    public final LinearLayout commonQuestionLayout;

    public final View headLine;

    public final View rootView;

    /**
     * Both the image and the visibility follow the model's bankIcon field.
     */
    public final ImageView bankIcon;

    public final LinearLayout bankCardLayout;

    public final RelativeLayout selectBankLayout;

    // 0x01-0x20: observable fields 0-5, 0x40: view model, 0x80: invalidate all
    private long mDirtyFlags = -1;

    /**
     * May be null; executeBindings then passes null to every registration and adapter.
     */
    private RepayViewModel mViewModel;

    private final RelativeLayout rootLayout;

    /**
     * Receives whichever of the two formatted credit-limit strings the getLas check selects.
     */
    private final TextView creditLimitText;

    /**
     * Displays the model's bankName text.
     */
    public final TextView amountText;

    public CreditRepayBinding(DataBindingComponent bindingComponent, View root) {
        // Six local observable slots, one for each ObservableField handled in onFieldChange.
        super(bindingComponent, root, 6);
        // Twelve slots; the seven views found by tag (slots 0 to 6) have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.inputField = (ClearEditText) bindings[4];
        this.inputField.setTag(null);
        this.payButton = (Button) bindings[6];
        this.payButton.setTag(null);
        this.protocolText = (TextView) bindings[10];
        this.bankName = (TextView) bindings[3];
        this.bankName.setTag(null);
        this.commonQuestionLayout = (LinearLayout) bindings[11];
        this.headLine = (View) bindings[7];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.bankIcon = (ImageView) bindings[1];
        this.bankIcon.setTag(null);
        this.bankCardLayout = (LinearLayout) bindings[9];
        this.selectBankLayout = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creditLimitText = (TextView) bindings[5];
        this.creditLimitText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every mask tested in executeBindings includes it:
            // 0xc0, 0xc1, 0xc2, 0xdc, 0xe0 and 0xff.
            mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 21 is the same id that setViewModel reports through notifyPropertyChanged; a
            // value of any other type throws ClassCastException here.
            case 21 :
                setViewModel((RepayViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RepayViewModel ViewModel) {
        // Bit 0x40 is in every mask, so the next pass rereads every field of the new model and
        // moves each listener onto it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public RepayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Maps each slot given to updateRegistration in executeBindings to its handler: 0 bankIcon, 1
     * bankName, 2 lauText, 3 lasText, 4 repayInfo, 5 lastFourDigits. Returning true tells the base
     * class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBankIcon((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRepayModel((ObservableField<RepayBeforeModel>) object, fieldId);
            case 5 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the id an ObservableField reports when its value is set; any other id leaves
     * the flags alone and returns false.
     */
    private boolean onChangeViewModelBankIcon(ObservableField<String> ViewModelBankIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBankName(ObservableField<String> ViewModelBankName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, which is also part of 0xdc, so a lauText change reruns the getLas check before the
     * string is rebuilt.
     */
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x10, part of mask 0xdc, so a new repay model recomputes the credit-limit text.
     */
    private boolean onChangeViewModelRepayModel(ObservableField<RepayBeforeModel> ViewModelRepayModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two stages. The 0xff block reads the fields whose bits are set, re-registers their
     * listeners and records the getLas branch as bit 0x2000 or 0x1000 in the local copy. The later
     * blocks format strings and call the view setters. Derived bits live only in the local
     * dirtyFlags, because the shared flags were already reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelBankIcon = null;
        int viewModelBankIconVisibility = 0;
        RepayViewModel viewModel = mViewModel;
        String viewModelBankNameGet = null;
        ObservableValue viewModelPayCommand;
        ObservableValue<String> viewModelAmountInput;
        String viewModelHintGet;
        String viewModelBankIconGet;
        boolean viewModelRepayModelHasLas;
        boolean viewModelBankNameEmpty;
        // 0xff covers the six field bits, the view-model bit and the invalidate bit; when none of
        // them is set, every value below falls back to its default.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelBankIcon = viewModel.bankIcon;
                }
                // Re-registering on each pass moves slot 0's listener to the current model's
                // field; passing null when there is no model drops that listener.
                updateRegistration(0, viewModelBankIcon);
                viewModelBankIconGet = viewModelBankIcon != null ? viewModelBankIcon.get() : null;
                boolean viewModelBankIconEmpty = StringUtils.isEmpty((CharSequence) viewModelBankIconGet);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelBankIconEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // GONE rather than INVISIBLE, so the icon gives up its space whenever isEmpty
                // reports the URL empty.
                viewModelBankIconVisibility = viewModelBankIconEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelBankIconGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelBankName = viewModel != null ? viewModel.bankName : null;
                updateRegistration(1, viewModelBankName);
                viewModelBankNameGet = viewModelBankName != null ? viewModelBankName.get() : null;
                viewModelBankNameEmpty = StringUtils.isEmpty((CharSequence) viewModelBankNameGet);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelBankNameEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewModelBankNameEmpty = false;
            }
            // The commands are plain fields, not registered observables, so they are reread only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelAmountInput = viewModel.amountInput;
                viewModelPayCommand = viewModel.payCommand;
            } else {
                viewModelPayCommand = null;
                viewModelAmountInput = null;
            }
            if ((dirtyFlags & 0xdcL) != 0) {
                // 0xdc also includes 0x4 and 0x8, so a change to lauText or lasText reevaluates
                // getLas and picks the branch again.
                ObservableField<RepayBeforeModel> viewModelRepayModel = viewModel != null ? viewModel.repayInfo : null;
                updateRegistration(4, viewModelRepayModel);
                RepayBeforeModel viewModelRepayModelGet = viewModelRepayModel != null ? viewModelRepayModel.get() : null;
                // A missing model or repay info counts as 0.0. For example, getLas of 0.0 gives
                // false and bit 0x1000, while 150.0 gives true and bit 0x2000; only these two
                // derived bits are read later.
                viewModelRepayModelHasLas = (viewModelRepayModelGet != null ? viewModelRepayModelGet.getLas() : 0.0) > 0.0;
                if ((dirtyFlags & 0xdcL) != 0) {
                    if (viewModelRepayModelHasLas) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelRepayModelHasLas = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // lastFourDigits is registered in slot 5, and its value ends up in the bankName
                // view.
                ObservableField<String> viewModelHint = viewModel != null ? viewModel.lastFourDigits : null;
                updateRegistration(5, viewModelHint);
                viewModelHintGet = viewModelHint != null ? viewModelHint.get() : null;
            } else {
                viewModelHintGet = null;
            }
        } else {
            viewModelBankNameGet = null;
            viewModelPayCommand = null;
            viewModelAmountInput = null;
            viewModelRepayModelHasLas = false;
            viewModelBankIconGet = null;
            viewModelBankIconVisibility = 0;
            viewModelBankNameEmpty = false;
            viewModelHintGet = null;
        }
        // When isEmpty reports the name empty, the view gets "" instead of the raw value; null
        // appears here only when this text is not being updated.
        String viewModelBankNameText = (dirtyFlags & 0xc2L) != 0 ? (viewModelBankNameEmpty ? "" : viewModelBankNameGet) : null;
        String creditLimitWithAmount;
        // Only one of the two credit-limit strings is built per pass, and only its source field is
        // registered; for example, with getLas at 150.0, the lauText value is formatted into
        // credit_limit1.
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableField<String> viewModelAmount = viewModel != null ? viewModel.lauText : null;
            updateRegistration(2, viewModelAmount);
            String viewModelAmountGet = viewModelAmount != null ? viewModelAmount.get() : null;
            creditLimitWithAmount = getRoot().getResources().getString(R.string.credit_limit1, viewModelAmountGet);
        } else {
            creditLimitWithAmount = null;
        }
        String creditLimit;
        // Taken when getLas is not above zero: the lasText value is formatted into credit_limit.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<String> viewModelTitle = viewModel != null ? viewModel.lasText : null;
            updateRegistration(3, viewModelTitle);
            String viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            creditLimit = getRoot().getResources().getString(R.string.credit_limit, viewModelTitleGet);
        } else {
            creditLimit = null;
        }
        // The lasText string is the default and is replaced by the lauText string only on the
        // getLas branch.
        if ((dirtyFlags & 0xdcL) != 0) {
            if (viewModelRepayModelHasLas) {
                creditLimit = creditLimitWithAmount;
            }
        } else {
            creditLimit = null;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both adapters receive null when there is no view model.
            com.dordavia.binding.BindingAdapters.setTextChangedCommand(this.inputField, viewModelAmountInput);
            com.dordavia.binding.BindingAdapters.setClickCommand(this.payButton, viewModelPayCommand);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Gated by 0xe0, so only a lastFourDigits change, a new model or full invalidation
            // rewrites this view.
            TextViewBindingAdapter.setText(this.bankName, viewModelHintGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.dordavia.binding.BindingAdapters.setImageUrl(this.bankIcon, viewModelBankIconGet);
            this.bankIcon.setVisibility(viewModelBankIconVisibility);
        }
        if ((dirtyFlags & 0xdcL) != 0) {
            // The text is rewritten whenever any credit-limit input changes, even when the chosen
            // branch stays the same.
            TextViewBindingAdapter.setText(this.creditLimitText, creditLimit);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelBankNameText);
        }
    }
    public static CreditRepayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CreditRepayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout id to CreditRepayBinding.
        return (CreditRepayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_repay, root, attachToRoot, bindingComponent);
    }
    public static CreditRepayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreditRepayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_credit_repay, null, false), bindingComponent);
    }
    public static CreditRepayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreditRepayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, or with no tag, throws instead of being bound.
        if (!"layout/activity_credit_repay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditRepayBinding(bindingComponent, view);
    }
}

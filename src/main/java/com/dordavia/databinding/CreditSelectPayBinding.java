/*
 * Keeps the credit payment screen's views in step with a PaymentViewModel through Android data
 * binding. The constructor maps the inflated layout into view fields and marks everything dirty.
 * setModel and the three field-change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes those bits, resets them to zero under the lock, and writes only the
 * views whose inputs changed. paySource picks the label text and icon. passwordType chooses
 * between the password grid with its hint and the input field with its confirm button. amount
 * drives the money text. The static inflate and bind helpers create instances and reject a root
 * view without this layout's tag.
 */
package com.dordavia.databinding;

import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.dordavia.custom.ClearEditText;
import com.dordavia.credit.PaymentViewModel;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.TextFormatter;

/**
 * Binds the credit pay layout to a PaymentViewModel. Bits in dirtyFlags: 0x1 paySource, 0x2
 * passwordType, 0x4 amount, 0x8 model, 0x10 full refresh; higher bits are only set on the local
 * copy inside executeBindings.
 */
public class CreditSelectPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; here those are slots 8 to 11.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.titleImage, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.payLayout, 11);
    }

    public CreditSelectPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed fields: local ids 0 paySource, 1 passwordType, 2
        // amount, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        // 12 is the size of the bindings array. Slots 0 to 7 come from tagged views and slots 8 to
        // 11 from sViewsWithIds, so every index cast below must match the layout's tags and ids.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[10];
        this.passwordView = (GridPasswordView) bindings[5];
        // Tags are cleared only on the slot 0 to 7 views, which were located through their binding
        // tags; the id-located views at slots 8 to 11 are left as they are.
        this.passwordView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (TextView) bindings[1];
        this.moneyText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.inputField = (ClearEditText) bindings[6];
        this.inputField.setTag(null);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        this.payLayout = (LinearLayout) bindings[11];
        this.titleText = (TextView) bindings[8];
        this.titleImage = (ImageView) bindings[9];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit 0x10, so the first executeBindings writes every bound view
        // even if no model has been set yet.
        invalidateAll();
    }
    
    public final LinearLayout contentLayout;
    public final Button confirmButton;
    private final ImageView iconImage;
    /**
     * Guarded by this. It starts with every bit set, and the constructor's invalidateAll then
     * narrows it to 0x10.
     */
    private long dirtyFlags = -1L;
    public final ClearEditText inputField;
    private final TextView moneyText;
    private PaymentViewModel model;
    private final LinearLayout rootLayout;
    public final LinearLayout payLayout;
    public final GridPasswordView passwordView;
    
    private final TextView labelText;
    
    private final TextView hintText;
    
    public final TextView titleText;

    
    public final ImageView titleImage;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced. Nothing is lost,
                // because every mask in executeBindings includes 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; only this binding's own flags are checked.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 18 :
                    setModel((PaymentViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null model is accepted: executeBindings then uses paySource 0, passwordType 0 and
     * amount 0.0, and passes null commands to the adapters.
     */
    public void setModel(PaymentViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Every group mask in executeBindings (0x19, 0x1a, 0x1c, 0x18) includes 0x8, so a new
            // model rebinds all views and re-reads the commands.
            dirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that the model variable changed.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public PaymentViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPaySource((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelPasswordType((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelAmount((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPaySource(ObservableInt ModelPaySource, int fieldId) {
        // ObservableInt reports a set() under field id 0. Any other id leaves the flags unchanged
        // and returns false.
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
    private boolean onChangeModelPasswordType(ObservableInt ModelPasswordType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelAmount(ObservableDouble ModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPaySourceOneIncomeBalanceIncomeCurrent = null;
        PaymentViewModel model = this.model;
        ObservableValue modelConfirmCommand = null;
        int buttonVisibility = 0;
        int inputVisibility = 0;
        ObservableValue<String> modelPasswordInputCommand = null;
        ObservableValue<String> modelPasswordChangedCommand = null;
        ObservableInt modelPaySource = null;
        Drawable modelPaySourceOneIconBalanceIconCurrent = null;
        int passwordVisibility = 0;
        java.lang.String amountModelAValueJavaLangStringModelAmountZero = null;

            // 0x1f covers all five source bits. A pass with none of them set writes no view.
            if ((dirtyFlags & 0x1fL) != 0) {
                // Commands are read only when the model changed or on a full refresh, so a change
                // to paySource, passwordType or amount does not rebind the listeners.
                if ((dirtyFlags & 0x18L) != 0 && model != null) {
                    modelConfirmCommand = model.confirmCommand;
                    modelPasswordInputCommand = model.passwordInputCommand;
                    modelPasswordChangedCommand = model.passwordChangedCommand;
                }
                // 0x19 is paySource (0x1), model (0x8) and full refresh (0x10). A change to amount
                // alone (0x4) does not re-read paySource.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.paySource
                        modelPaySource = model.paySource;
                    }
                    // Registers even when modelPaySource is null, which drops any observer
                    // left on the previous model's field.
                    updateRegistration(0, modelPaySource);

                    // A missing model or field counts as 0. Any value other than 1 selects the
                    // second label string and the income_current icon.
                    boolean paySourceIsOne = (modelPaySource != null ? modelPaySource.get() : 0) == 1;

                    if ((dirtyFlags & 0x19L) != 0) {
                        if (paySourceIsOne) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                    modelPaySourceOneIncomeBalanceIncomeCurrent = paySourceIsOne ? "星河余额" : "活期";
                    // The drawable is fetched from resources again on each pass through this
                    // group, not cached.
                    modelPaySourceOneIconBalanceIconCurrent = paySourceIsOne ? getDrawableFromResource(getRoot(), R.drawable.income_balance) : getDrawableFromResource(getRoot(), R.drawable.income_current);
                }
                // 0x1a is passwordType (0x2) plus model and full refresh.
                if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableInt modelPasswordType = null;
                    if (model != null) {
                        // read model.passwordType
                        modelPasswordType = model.passwordType;
                    }
                    updateRegistration(1, modelPasswordType);

                    // A null passwordType counts as 0, which shows the input field and confirm
                    // button and hides the password grid and hint.
                    int modelPasswordTypeValue = modelPasswordType != null ? modelPasswordType.get() : 0;
                    boolean passwordTypeIsNotOne = modelPasswordTypeValue != 1;
                    boolean passwordTypeIsOne = modelPasswordTypeValue == 1;

                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (passwordTypeIsNotOne) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (passwordTypeIsOne) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // 0 and 8 are View.VISIBLE and View.GONE. passwordType 1 shows the password
                    // grid and hint; any other value shows the input field and confirm button, so
                    // exactly one set is visible.
                    inputVisibility = passwordTypeIsNotOne ? 0 : 8;
                    buttonVisibility = passwordTypeIsOne ? 8 : 0;
                    passwordVisibility = passwordTypeIsOne ? 0 : 8;
                }
                // 0x1c is amount (0x4) plus model and full refresh.
                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableDouble modelAmount = null;
                    if (model != null) {
                        // read model.amount
                        modelAmount = model.amount;
                    }
                    updateRegistration(2, modelAmount);

                    // The text is a yen sign followed by TextFormatter's result. A null model or
                    // field is formatted as 0.0.
                    amountModelAValueJavaLangStringModelAmountZero = "\u00a5" + TextFormatter.formatMoneyThousand(modelAmount != null ? modelAmount.get() : 0.0);
                }
            }
            // The visibilities are applied only under this mask. Otherwise the locals would still
            // hold their default 0 (View.VISIBLE) and would show all four views.
            if ((dirtyFlags & 0x1aL) != 0) {
                this.passwordView.setVisibility(passwordVisibility);
                this.hintText.setVisibility(passwordVisibility);
                this.inputField.setVisibility(inputVisibility);
                this.confirmButton.setVisibility(buttonVisibility);
            }
            // Runs only when the model changed or on a full refresh. With a null model the locals
            // stay null, and null goes to all three adapters.
            if ((dirtyFlags & 0x18L) != 0) {
                com.dordavia.adapter.ViewAdapters.bindPasswordCommand(this.passwordView, modelPasswordInputCommand);
                com.dordavia.binding.BindingAdapters.bindTextChangedCommand(this.inputField, modelPasswordChangedCommand);
                com.dordavia.binding.BindingAdapters.bindClickCommand(this.confirmButton, modelConfirmCommand);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // Under 0x1c the string was always built above, so the text is never set from the
                // null default.
                TextViewBindingAdapter.setText(this.moneyText, amountModelAValueJavaLangStringModelAmountZero);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The icon and label are written together under the same 0x19 mask that computed
                // them.
                ImageViewBindingAdapter.setImageDrawable(this.iconImage, modelPaySourceOneIconBalanceIconCurrent);
                TextViewBindingAdapter.setText(this.labelText, modelPaySourceOneIncomeBalanceIncomeCurrent);
            }
    }
    /**
     * Uses the default binding component; the four-argument form lets the caller supply one.
     */
    public static CreditSelectPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CreditSelectPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, optionally attaching
        // it to root.
        return (CreditSelectPayBinding)DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_credit_select_pay, root, attachToRoot, bindingComponent);
    }
    public static CreditSelectPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreditSelectPayBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind, which checks the root tag.
        return bind(inflater.inflate(com.dordavia.R.layout.activity_credit_select_pay, null, false), bindingComponent);
    }
    public static CreditSelectPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreditSelectPayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout writes this tag on its root. A view from another layout, or one with a null
        // tag, fails the equals check and throws a RuntimeException.
        if (!"layout/activity_credit_select_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditSelectPayBinding(bindingComponent, view);
    }
}

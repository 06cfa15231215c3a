/*
 * Binds the bank-or-mobile-change layout to two variables, a BankCardVerifyViewModel and a
 * BankCardBindModel, using the Android data binding library. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the variables, and updates only the views whose masks
 * match. The view model's canResend and sendButtonText are observed, so their changes reach the
 * auth-code button's clickability, background and text without the variable being set again. The
 * static inflate and bind methods build an instance from the layout or from an already inflated
 * view.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;

public class ActivityBankOrMobileChangeBinding extends ViewDataBinding {
    
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots 6–12 of the bindings array. Slots 0–5 hold the views the layout tags
     * for binding, and those are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_line, 6);
        sViewsWithIds.put(R.id.layout_panel, 7);
        sViewsWithIds.put(R.id.layout_select_bank, 8);
        sViewsWithIds.put(R.id.edit_bank, 9);
        sViewsWithIds.put(R.id.right_select_bank, 10);
        sViewsWithIds.put(R.id.btn_select_bank, 11);
        sViewsWithIds.put(R.id.layout_authcode, 12);
    }
    // views
    public final com.dordavia.custom.ClearEditText editPhone;
    public final android.widget.Button btnSubmit;
    public final android.widget.Button btnAuthCode;
    public final android.widget.ImageButton btnSelectBank;
    public final android.widget.EditText editBank;
    public final android.view.View headLine;
    /**
     * rootLayout and rootView both come from slot 0, so they are the same root view under two
     * types.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View rootView;
    public final android.widget.LinearLayout layoutAuthcode;
    public final android.widget.LinearLayout layoutPanel;
    public final android.widget.LinearLayout layoutSelectBank;
    public final android.widget.LinearLayout rightSelectBank;
    public final com.dordavia.custom.ClearEditText editName;
    public final com.dordavia.custom.ClearEditText editAmount;
    // variables
    private com.dordavia.cardverify.BankCardVerifyViewModel viewModel;
    /**
     * Both variable fields are written by their setters outside the lock. executeBindings copies
     * them into locals once per pass, so a pass works with one fixed pair of references.
     */
    private com.dordavia.bankcard.BankCardBindModel bankModel;

    /**
     * Pending-work bits: 0x1 canResend changed, 0x2 sendButtonText changed, 0x4 viewModel set, 0x8
     * bankModel set, 0x10 full invalidation. The -1 start value is replaced when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    
    public ActivityBankOrMobileChangeBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for canResend and
        // slot 1 for sendButtonText, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings fills 13 slots from the root: tagged binding views at their tag index, and
        // id-only views at the index given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.editPhone = (com.dordavia.custom.ClearEditText) bindings[3];
        // Views found by binding tag (slots 0–5) have that tag cleared once mapped. Views found by
        // id only, such as btnSelectBank or editBank, are left as they are.
        this.editPhone.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[5];
        this.btnSubmit.setTag(null);
        this.btnAuthCode = (android.widget.Button) bindings[4];
        this.btnAuthCode.setTag(null);
        this.btnSelectBank = (android.widget.ImageButton) bindings[11];
        this.editBank = (android.widget.EditText) bindings[9];
        this.headLine = (android.view.View) bindings[6];
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        this.layoutAuthcode = (android.widget.LinearLayout) bindings[12];
        this.layoutPanel = (android.widget.LinearLayout) bindings[7];
        this.layoutSelectBank = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightSelectBank = (android.widget.LinearLayout) bindings[10];
        this.editName = (com.dordavia.custom.ClearEditText) bindings[1];
        this.editName.setTag(null);
        this.editAmount = (com.dordavia.custom.ClearEditText) bindings[2];
        this.editAmount.setTag(null);
        // Stores this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x14, 0x15, 0x16, 0x18), so a
                // full invalidation refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to clear it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller learns the variable does not belong to this
        // layout. A value of the wrong type for id 68 or 8 fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
        
            case 68 :
                setViewModel((com.dordavia.cardverify.BankCardVerifyViewModel) variable);
                break;
            case 8 :
                setBankModel((com.dordavia.bankcard.BankCardBindModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.dordavia.cardverify.BankCardVerifyViewModel viewModel) {
        // The reference is stored before the dirty bit is set, so the pass triggered by that bit
        // reads the new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's listeners that variable 68 changed, then schedules a rebind
        // rather than touching views directly.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public com.dordavia.cardverify.BankCardVerifyViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Follows the same pattern as setViewModel but with bit 0x8, which only the mask 0x18 tests:
     * the four text and edit-text bindings.
     */
    public void setBankModel(com.dordavia.bankcard.BankCardBindModel bankModel) {
        this.bankModel = bankModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.dordavia.bankcard.BankCardBindModel getBankModel() {
        return bankModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot number passed to updateRegistration in executeBindings. Slot 0
        // is canResend, slot 1 is sendButtonText, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean viewModelEnabled, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed. Bit 0x1 schedules the canResend
            // branch, and returning true makes the library request a rebind. Other field ids
            // return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<java.lang.String> viewModelText, int fieldId) {
        switch (fieldId) {
            // Same as onChangeViewModelEnabled, but with bit 0x2, which only the mask 0x16 (button
            // text) reacts to.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The snapshot and the clear happen together under the lock. A change arriving during
            // this pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelText = null;
        com.dordavia.binding.ObservableValue<java.lang.String> BankModelBankNumberAction = null;
        com.dordavia.cardverify.BankCardVerifyViewModel viewModel = this.viewModel;
        com.dordavia.bankcard.BankCardBindModel bankModel = this.bankModel;
        android.graphics.drawable.Drawable viewModelEnabledBoolean1ViewModelEnabledBtnAuthCodeNormalViewModelEnabledBtnAuthCodePressed = null;
        java.lang.String viewModelTextGet = null;
        boolean viewModelEnabledBoolean1 = false;
        com.dordavia.binding.ObservableValue<java.lang.String> BankModelMobileNumberAction = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        com.dordavia.binding.ObservableValue viewModelAuthCodeAction = null;
        com.dordavia.binding.ObservableValue BankModelBankNoAction = null;
        com.dordavia.binding.ObservableValue<java.lang.String> BankModelAuthCodeAction = null;

        // Mask 0x14 means viewModel set or full invalidation. loader is a plain field and is not
        // observed, so a new value shows up only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    viewModelAuthCodeAction = viewModel.loader;
                }
        }
        // Mask 0x15 adds the canResend change bit. Example: canResend flips to false and only 0x1
        // is set. Then 0x1 & 0x15 is nonzero while 0x1 & 0x14, 0x16 and 0x18 are zero, so only
        // clickability and background are redone.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelEnabled = viewModel.canResend;
                }
                // Registers slot 0 again on each pass so the listener follows the current
                // canResend object. A null view model registers null and leaves the boolean false.
                updateRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledBoolean1 = viewModelEnabled.get();
                }
            // record which background branch was taken
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelEnabledBoolean1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // True picks authcode_btn_normal_new and false picks authcode_btn_pressed_new.
                // False is also the result when viewModel or canResend is null.
                viewModelEnabledBoolean1ViewModelEnabledBtnAuthCodeNormalViewModelEnabledBtnAuthCodePressed = ((viewModelEnabledBoolean1) ? (getDrawableFromResource(this.btnAuthCode, R.drawable.authcode_btn_normal_new)) : (getDrawableFromResource(this.btnAuthCode, R.drawable.authcode_btn_pressed_new)));
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    viewModelText = viewModel.sendButtonText;
                }
                // Slot 1 follows sendButtonText the same way. A null view model or field leaves
                // the button text null.
                updateRegistration(1, viewModelText);


                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // All four actions are read from bankModel together. If bankModel is null they
                // stay null, and null is what the adapters receive.
                if (bankModel != null) {
                    BankModelMobileNumberAction = bankModel.mobileAction;
                    BankModelAuthCodeAction = bankModel.qcodeAction;
                    BankModelBankNoAction = bankModel.submitAction;
                    BankModelBankNumberAction = bankModel.bankNumberAction;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The pairing as the code has it: editPhone gets qcodeAction, btnSubmit gets
            // submitAction, editName gets bankNumberAction, and editAmount, cast to EditText, gets
            // mobileAction.
            com.dordavia.binding.BindingAdapters.bindText(this.editPhone, BankModelAuthCodeAction);
            com.dordavia.binding.BindingAdapters.bindText(this.btnSubmit, BankModelBankNoAction);
            com.dordavia.binding.BindingAdapters.bindClearEditText(this.editName, BankModelBankNumberAction);
            com.dordavia.binding.BindingAdapters.bindEditText((android.widget.EditText) this.editAmount, BankModelMobileNumberAction);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The button is clickable exactly when canResend is true, and its background switches
            // in the same step.
            this.btnAuthCode.setClickable(viewModelEnabledBoolean1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAuthCode, viewModelEnabledBoolean1ViewModelEnabledBtnAuthCodeNormalViewModelEnabledBtnAuthCodePressed);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAuthCode, viewModelTextGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.dordavia.binding.BindingAdapters.bindText(this.btnAuthCode, viewModelAuthCodeAction);
        }
    }

    /**
     * This and the other short overloads pass the default DataBindingComponent.
     */
    public static ActivityBankOrMobileChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankOrMobileChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout under root, attaching it only if
        // attachToRoot is true, and returns the binding for it.
        return (ActivityBankOrMobileChangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bank_or_mobile_change, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankOrMobileChangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankOrMobileChangeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.activity_bank_or_mobile_change, null, false), bindingComponent);
    }

    public static ActivityBankOrMobileChangeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankOrMobileChangeBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/activity_bank_or_mobile_change_0".equals(view.getTag())) {
            // Any view whose tag differs, including a null tag, fails here instead of being mapped
            // into the wrong slots.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankOrMobileChangeBinding(bindingComponent, view);
    }
}

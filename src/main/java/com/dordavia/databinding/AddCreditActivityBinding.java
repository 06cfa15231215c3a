/*
 * Binds the add-credit-card screen layout to two view models: a BankCardBindViewModel that
 * supplies the bank name, bank icon, a loading flag and text and click commands, and an
 * SmsCodeViewModel that drives the send-code button's text, look and click command. The static
 * inflate and bind methods produce an instance whose constructor looks up the views and marks
 * everything dirty. Setters and observable-change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads the
 * matching observables, re-registers listeners on them and writes only to views whose bits were
 * set. Synchronizing on this guards mDirtyFlags between callers and the binding pass.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.ClearEditText;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.StringUtils;
import com.dordavia.cardverify.SmsCodeViewModel;
import com.dordavia.credit.BankCardBindViewModel;

public class AddCreditActivityBinding extends ViewDataBinding {
    /**
     * Current BankCardBindViewModel and may be null; executeBindings copies it into a local once
     * per pass, so a swap during a pass only takes effect on the next one.
     */
    private BankCardBindViewModel model;

    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 10 to 16. These views have ids but no bound
     * expressions, so the constructor fetches them without clearing their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 10);
        sViewsWithIds.put(R.id.layout_scrollview, 11);
        sViewsWithIds.put(R.id.cardOwner, 12);
        sViewsWithIds.put(R.id.layout_selectbank, 13);
        sViewsWithIds.put(R.id.tv_mobile, 14);
        sViewsWithIds.put(R.id.tv_mobile_desc, 15);
        sViewsWithIds.put(R.id.common_question, 16);
    }

    public static AddCreditActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil picks the binding class from the layout resource; the cast relies on
     * activity_add_credit producing this class.
     */
    public static AddCreditActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddCreditActivityBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_add_credit, root, attachToRoot, bindingComponent);
    }
    public static AddCreditActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds directly, so the root must pass the tag check in bind.
     */
    public static AddCreditActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_credit, null, false), bindingComponent);
    }
    public static AddCreditActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Slots 1 and 68 here must agree with the ids passed to notifyPropertyChanged in setModel and
     * setViewModel.
     */
    public static AddCreditActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged "layout/activity_add_credit_0" is accepted; a view inflated from
        // any other layout throws before a binding is built.
        if (!"layout/activity_add_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddCreditActivityBinding(bindingComponent, view);
    }

    public AddCreditActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable listener slots, matching cases 0 to 4 in
        // onFieldChange. mapBindings walks the tree and fills 17 slots: 0 to 9 from tagged views,
        // 10 to 16 from sViewsWithIds.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.codeEdit = (ClearEditText) bindings[7];
        // Views in slots 0 to 9 are written by executeBindings and have their binding tags cleared
        // after lookup. Views from sViewsWithIds are only exposed as fields.
        this.codeEdit.setTag(null);
        this.cardNumberEdit = (ClearEditText) bindings[1];
        this.cardNumberEdit.setTag(null);
        this.sendCodeButton = (Button) bindings[8];
        this.sendCodeButton.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag(null);
        this.cardOwnerEdit = (ClearEditText) bindings[12];
        this.commonQuestionLayout = (LinearLayout) bindings[16];
        this.headLine = (View) bindings[10];
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollviewLayout = (ScrollView) bindings[11];
        this.selectBankLayout = (RelativeLayout) bindings[13];
        // rootLayout and mboundView0 both take slot 0, so they are the same root view under two
        // types.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mobileEdit = (ClearEditText) bindings[4];
        this.mobileEdit.setTag(null);
        this.tvMobile = (TextView) bindings[14];
        this.tvMobileDesc = (ImageView) bindings[15];
        this.tvbankSelect = (TextView) bindings[3];
        this.tvbankSelect.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 is part of every mask that executeBindings tests. Assigning it alone
            // therefore repaints every bound view, and the bits it overwrites are all covered by
            // it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set by an observable after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setModel((BankCardBindViewModel) variable);
                break;
            case 68 :
                setViewModel((SmsCodeViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(BankCardBindViewModel model) {
        // The field is set outside the lock. Bit 0x20 falls inside the masks 0xa0, 0xa1, 0xa2 and
        // 0xa4, so a new model re-reads its commands, name, loading flag and icon. No viewModel
        // mask includes 0x20.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public BankCardBindViewModel getModel() {
        return this.model;
    }

    /**
     * Current SmsCodeViewModel, may be null; its change bit is 0x40.
     */
    private SmsCodeViewModel viewModel;

    public void setViewModel(SmsCodeViewModel viewModel) {
        // Bit 0x40 falls inside 0xc0, 0xc8 and 0xd0, so a new viewModel re-reads the send command,
        // the enabled state and the button text.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public SmsCodeViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 bankName, 1
        // loading, 2 bankIcon, 3 codeButtonEnabled, 4 codeButtonText. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit. Returning true makes the base class
        // request a rebind; any other fieldId returns false and nothing is scheduled.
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
    private boolean onChangeModelFlag(ObservableBoolean ModelFlag, int fieldId) {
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
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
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
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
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
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelBankIconEmptyInt0ViewGONEViewVISIBLE2 = 0;
        BankCardBindViewModel model = this.model;
        SmsCodeViewModel viewModel = this.viewModel;
        int modelLoadingGetViewVISIBLEViewGONE3 = 0;
        ObservableField<String> modelBankName = null;
        boolean viewModelCodeButtonEnabledGet2 = false;
        boolean modelBankNameEmpty = false;
        ObservableValue<String> modelQCodeCommand = null;
        String modelBankNameGet1 = null;
        ObservableValue modelBankCardNumberCommand;
        ObservableValue<String> modelSubmitCommand;
        ObservableValue<String> modelBindMobileCommand;
        String modelBankIconGet;

        // 0xa7 is the model bit 0x20, the full-refresh bit 0x80 and the field bits 0x1 to 0x4.
        // Example: a bankIcon change sets only 0x4, so this block runs, 0xa0, 0xa1 and 0xa2 all
        // fail, and only the icon is re-read.
        if ((dirtyFlags & 0xa7L) != 0) {
            // The commands are plain fields. They are read again only when the model is set or
            // everything is invalidated, and they are never registered for change events.
            if ((dirtyFlags & 0xa0L) != 0 && model != null) {
                // read the commands of model
                modelBankCardNumberCommand = model.bankCardNumberCommand;
                modelSubmitCommand = model.submitCommand;
                modelBindMobileCommand = model.bindMobileCommand;
                modelQCodeCommand = model.qCodeCommand;
            } else {
                modelBankCardNumberCommand = null;
                modelSubmitCommand = null;
                modelBindMobileCommand = null;
                modelQCodeCommand = null;
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.bankName
                    modelBankName = model.bankName;
                }
                // Points slot 0 at the current bankName field, so replacing the model moves the
                // listener to the new object. Change events from that field then arrive in
                // onChangeModelText.
                updateRegistration(0, modelBankName);

                // read model.bankName.get()
                if (modelBankName != null) {
                    modelBankNameGet1 = modelBankName.get();
                } else {
                    modelBankNameGet1 = null;
                }
                // Emptiness is whatever StringUtils.isEmpty reports; it later chooses between the
                // bank_select1 text and the name itself.
                modelBankNameEmpty = StringUtils.isEmpty((CharSequence) modelBankNameGet1);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (modelBankNameEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                modelBankNameGet1 = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean modelLoading;
                if (model != null) {
                    // read model.isLoading
                    modelLoading = model.loading;
                } else {
                    modelLoading = null;
                }
                // Slot 1 follows the model's loading flag; a null model leaves it false, which
                // hides both loading views.
                updateRegistration(1, modelLoading);

                // read model.isLoading.get()
                boolean modelLoadingGet;
                if (modelLoading != null) {
                    modelLoadingGet = modelLoading.get();
                } else {
                    modelLoadingGet = false;
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (modelLoadingGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: loading true gives VISIBLE for mboundView5 and mboundView6; false gives
                // GONE.
                modelLoadingGetViewVISIBLEViewGONE3 = modelLoadingGet ? View.VISIBLE : View.GONE;
            } else {
                modelLoadingGetViewVISIBLEViewGONE3 = 0;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> modelBankIcon;
                if (model != null) {
                    // read model.bankIcon
                    modelBankIcon = model.bankIcon;
                } else {
                    modelBankIcon = null;
                }
                // Slot 2 follows bankIcon, and its change bit 0x4 drives only the icon image and
                // its visibility.
                updateRegistration(2, modelBankIcon);

                // read model.bankIcon.get()
                if (modelBankIcon != null) {
                    modelBankIconGet = modelBankIcon.get();
                } else {
                    modelBankIconGet = null;
                }
                boolean modelBankIconEmpty = StringUtils.isEmpty((CharSequence) modelBankIconGet);
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (modelBankIconEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // An empty icon string hides the image; any other value shows it.
                modelBankIconEmptyInt0ViewGONEViewVISIBLE2 = modelBankIconEmpty ? View.GONE : View.VISIBLE;
            } else {
                modelBankIconGet = null;
            }
        } else {
            modelBankCardNumberCommand = null;
            modelSubmitCommand = null;
            modelBindMobileCommand = null;
            modelBankNameEmpty = false;
            modelBankIconGet = null;
        }

        ObservableValue viewModelSendCommand;
        Drawable viewModelCodeButtonEnabledGet2Drawable;
        String viewModelCodeButtonTextGet;
        // 0xd8 is the viewModel bit 0x40, the full-refresh bit 0x80 and the field bits 0x8 and
        // 0x10. Model-only changes skip this whole block.
        if ((dirtyFlags & 0xd8L) != 0) {
            // The send command is read only when the viewModel is set or everything is
            // invalidated, never on a text or enabled change alone.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.sendCommand
                viewModelSendCommand = viewModel.sendCommand;
            } else {
                viewModelSendCommand = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean viewModelCodeButtonEnabled;
                if (viewModel != null) {
                    // read viewModel.codeButtonEnabled
                    viewModelCodeButtonEnabled = viewModel.codeButtonEnabled;
                } else {
                    viewModelCodeButtonEnabled = null;
                }
                // Slot 3 is codeButtonEnabled. When viewModel is null it stays false, which makes
                // sendCodeButton unclickable with the pressed background.
                updateRegistration(3, viewModelCodeButtonEnabled);

                // read viewModel.codeButtonEnabled.get()
                if (viewModelCodeButtonEnabled != null) {
                    viewModelCodeButtonEnabledGet2 = viewModelCodeButtonEnabled.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelCodeButtonEnabledGet2) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Both drawables come from resources on every pass that has a bit in 0xc8. The
                // boolean picks normal when enabled and pressed when disabled.
                viewModelCodeButtonEnabledGet2Drawable = viewModelCodeButtonEnabledGet2 ? getDrawableFromResource(getRoot(), R.drawable.authcode_btn_normal_new) : getDrawableFromResource(getRoot(), R.drawable.authcode_btn_pressed_new);
            } else {
                viewModelCodeButtonEnabledGet2 = false;
                viewModelCodeButtonEnabledGet2Drawable = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelCodeButtonText;
                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText = viewModel.codeButtonText;
                } else {
                    viewModelCodeButtonText = null;
                }
                // Slot 4 follows codeButtonText, so a text change sets 0x10 and redoes only the
                // button label.
                updateRegistration(4, viewModelCodeButtonText);

                // read viewModel.codeButtonText.get()
                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
                } else {
                    viewModelCodeButtonTextGet = null;
                }
            } else {
                viewModelCodeButtonTextGet = null;
            }
        } else {
            viewModelCodeButtonEnabledGet2Drawable = null;
            viewModelSendCommand = null;
            viewModelCodeButtonTextGet = null;
            viewModelCodeButtonEnabledGet2 = false;
        }

        // an empty bank name falls back to the bank_select1 text
        String modelBankNameEmptyInt1ModelOrRes = (dirtyFlags & 0xa1L) != 0 ? modelBankNameEmpty ? getRoot().getResources().getString(R.string.bank_select1) : modelBankNameGet1 : null;

        // Each write block uses the same mask as the read that produced its value, so placeholders
        // left by skipped branches (null, 0, false) never reach a view. Example: a bankName change
        // sets 0x1, which leaves the commands null, but 0xa0 fails here and the adapters are not
        // called.
        if ((dirtyFlags & 0xa0L) != 0) {
            // codeEdit and mobileEdit run their commands on text changes, and cardNumberEdit runs
            // its command after the text changes.
            com.dordavia.binding.BindingAdapters.setTextChangedCommand((EditText) this.codeEdit, modelQCodeCommand);
            com.dordavia.binding.BindingAdapters.setAfterTextCommand(this.cardNumberEdit, modelBankCardNumberCommand);
            BindingAdapters.onClickCommand(this.submitButton, modelSubmitCommand);
            com.dordavia.binding.BindingAdapters.setTextChangedCommand((EditText) this.mobileEdit, modelBindMobileCommand);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Clickability and background follow the same boolean, so the button never looks
            // enabled while refusing clicks.
            this.sendCodeButton.setClickable(viewModelCodeButtonEnabledGet2);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.sendCodeButton, viewModelCodeButtonEnabledGet2Drawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The label is written under its own mask, so a text-only change leaves the clickable
            // state and background alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, viewModelCodeButtonTextGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.onClickCommand(this.sendCodeButton, viewModelSendCommand);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The icon string goes to setImageUri even when empty; the visibility set next hides
            // the image in that case.
            BindingAdapters.setImageUri(this.mboundView2, modelBankIconGet);
            this.mboundView2.setVisibility(modelBankIconEmptyInt0ViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both views share one loading-driven visibility value.
            this.mboundView6.setVisibility(modelLoadingGetViewVISIBLEViewGONE3);
            this.mboundView5.setVisibility(modelLoadingGetViewVISIBLEViewGONE3);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Shows the bank name, or the bank_select1 resource text when the name is empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvbankSelect, modelBankNameEmptyInt1ModelOrRes);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.bankName
        flag 1 (0x2L): model.isLoading
        flag 2 (0x4L): model.bankIcon
        flag 3 (0x8L): viewModel.codeButtonEnabled
        flag 4 (0x10L): viewModel.codeButtonText
        flag 5 (0x20L): model
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): model.bankIcon.get() not empty
        flag 9 (0x200L): model.bankIcon.get() empty
        flag 10 (0x400L): model.isLoading.get() false
        flag 11 (0x800L): model.isLoading.get() true
        flag 12 (0x1000L): model.bankName.get() not empty
        flag 13 (0x2000L): model.bankName.get() empty
        flag 14 (0x4000L): viewModel.codeButtonEnabled.get() false
        flag 15 (0x8000L): viewModel.codeButtonEnabled.get() true
    */

    public final ClearEditText codeEdit;

    public final ClearEditText cardNumberEdit;

    public final Button sendCodeButton;

    public final Button submitButton;

    /**
     * Not written by executeBindings; exposed only for screen code to use directly.
     */
    public final ClearEditText cardOwnerEdit;

    /**
     * Looked up through sViewsWithIds only; no binding expression touches it.
     */
    public final LinearLayout commonQuestionLayout;

    public final View headLine;

    /**
     * Same object as the private rootLayout, typed as a plain View.
     */
    public final View mboundView0;

    public final ImageView mboundView2;

    /**
     * Visible only while the model's loading flag is true, together with mboundView5.
     */
    public final LinearLayout mboundView6;

    public final ScrollView scrollviewLayout;

    public final RelativeLayout selectBankLayout;

    /**
     * Private handle on the root view, held only for the constructor's tag clearing.
     */
    private final RelativeLayout rootLayout;

    /**
     * Loading indicator counterpart of mboundView6; same visibility value.
     */
    private final View mboundView5;

    public final ClearEditText mobileEdit;

    public final TextView tvMobile;

    /**
     * Typed as ImageView despite its name; like tvMobile it is only looked up, never bound.
     */
    public final ImageView tvMobileDesc;

    /**
     * Text comes from executeBindings under mask 0xa1, so it changes with the model or bankName.
     */
    public final TextView tvbankSelect;
}

/*
 * Binds a RechargeViewModel to the recharge screen's views. The constructor maps the inflated
 * hierarchy into view fields and schedules a full rebind. setViewModel sets a dirty bit and
 * requests a rebind, and change callbacks from the model's observable fields set one bit each.
 * executeBindings then takes and clears those bits under the object lock, reads only the model
 * members whose bits are set, and re-registers the observed fields. It then pushes the results
 * into text, visibility, clickability and command adapters. The static inflate and bind methods
 * create instances for the activity_recharge_pre layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.ClearEditText;
import com.dordavia.purchase.RechargeViewModel;

/**
 * Data binding class for the recharge layout. Each observable view model field owns one dirty bit:
 * limitText 0x1, hasBankStatus 0x2, bankLabel 0x4, idle 0x8, statusText 0x10. The view model
 * variable owns 0x20 and a full rebind owns 0x40. Each view update runs only when one of its input
 * bits is set.
 */
public class ActivityRechargePreBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null because this layout maps no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 17 of the bindings array are found by view id. The constructor clears tags
        // only on the views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 7);
        sViewsWithIds.put(R.id.layout_scrollview, 8);
        sViewsWithIds.put(R.id.layout_amount, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.bank, 11);
        sViewsWithIds.put(R.id.tv_info_bank, 12);
        sViewsWithIds.put(R.id.limit, 13);
        sViewsWithIds.put(R.id.tv_info_bank_desc, 14);
        sViewsWithIds.put(R.id.bottom_line, 15);
        sViewsWithIds.put(R.id.btn_user_portocol, 16);
        sViewsWithIds.put(R.id.tv_recharge_tip, 17);
    }

    public final View headerView;
    public final RelativeLayout infoLayout;
    public final RelativeLayout bankLayout;
    public final RelativeLayout limitLayout;
    public final View bottomLine;
    public final View headLine;
    public final View line;
    public final LinearLayout layoutAmount;
    public final ScrollView layoutScrollview;
    public final Button btnSubmit;
    public final TextView btnUserProtocol;
    public final ClearEditText etAmount;
    /**
     * Reads the same slot 0 as headerView, so both fields refer to the root view.
     */
    private final RelativeLayout headerLayout;
    private final TextView tvInfo;
    public final TextView tvInfoBank;
    public final TextView tvInfoBankDesc;
    public final TextView tvRechargeTip;
    public final TextView tvTip1;
    public final TextView tvTip2;
    private RechargeViewModel mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargePreBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable registration slots, matching indexes 0 to 4 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5);

        // The array has 18 slots, indexes 0 to 17. Each cast below throws ClassCastException if
        // the view in that slot has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);

        this.bankLayout = (RelativeLayout) bindings[11];
        this.bottomLine = (View) bindings[15];
        this.btnUserProtocol = (TextView) bindings[16];
        this.headLine = (View) bindings[7];

        this.headerView = (View) bindings[0];
        this.headerView.setTag(null);

        this.layoutAmount = (LinearLayout) bindings[9];
        this.layoutScrollview = (ScrollView) bindings[8];

        this.infoLayout = (RelativeLayout) bindings[1];
        this.infoLayout.setTag(null);

        this.limitLayout = (RelativeLayout) bindings[13];
        this.line = (View) bindings[10];

        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);

        this.tvInfo = (TextView) bindings[2];
        this.tvInfo.setTag(null);

        this.btnSubmit = (Button) bindings[6];
        this.btnSubmit.setTag(null);

        this.etAmount = (ClearEditText) bindings[3];
        this.etAmount.setTag(null);

        this.tvTip1 = (TextView) bindings[4];
        this.tvTip1.setTag(null);

        this.tvTip2 = (TextView) bindings[5];
        this.tvTip2.setTag(null);

        this.tvInfoBank = (TextView) bindings[12];
        this.tvInfoBankDesc = (TextView) bindings[14];
        this.tvRechargeTip = (TextView) bindings[17];

        setRootTag(root);
        // The first executeBindings pass then evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 alone matches every group mask in
            // executeBindings, since each mask includes it.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including a bit set by a field change before the rebind
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 59 is accepted; any other id leaves the binding unchanged and returns false.
        boolean changed = false;
        switch (variableId) {
            case 59:
                setViewModel((RechargeViewModel) variable);
                changed = true;
                break;
        }

        return changed;
    }

    public void setViewModel(RechargeViewModel viewModel) {
        // The model is stored before the bit is set and the rebind requested, so the pass reads
        // the new model. A null model is allowed: every read is guarded, leaving texts null,
        // infoLayout and tvInfo GONE and the button not clickable.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public RechargeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot, not by handler name: slot 0 is registered with limitText in
        // executeBindings but is handled by onChangeViewModelTitle.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelBank((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelInfo((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Only fieldId 0, a change notice for the whole observable, sets the bit; any other id
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelBank(ObservableField<String> ModelBank, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ModelVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelInfo(ObservableField<String> ModelInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under the lock, so a change that arrives during
            // the view updates sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasBankStatusViewVISIBLEViewGONE = 0;
        boolean viewModelIdleGet = false;
        com.dordavia.binding.ObservableValue<java.lang.String> viewModelAmountInput = null;
        java.lang.String viewModelLimitText = null;
        com.dordavia.binding.ObservableValue viewModelSubmitCommand = null;
        java.lang.String viewModelBankLabelJavaLangObjectNull = null;
        java.lang.String viewModelStatusTextJavaLangObjectNull = null;
        RechargeViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelHasBankStatus = null;
        boolean viewModelHasBankStatusGet = false;
        android.databinding.ObservableBoolean viewModelIdle = null;
        android.databinding.ObservableField<java.lang.String> viewModelBankLabel = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        android.databinding.ObservableField<java.lang.String> viewModelLimit = null;

        // 0x7f covers every bit from 0x1 to 0x40, so the model reads run whenever any bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 means the model was replaced or a full rebind is pending. amountInput and
            // submitCommand are plain fields that are not observed, so only these two bits re-read
            // them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountInput
                        viewModelAmountInput = viewModel.amountInput;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                    }
            }
            // 0x61 adds limitText's own bit. Example: if only limitText changed, dirtyFlags is
            // 0x1, so this block and the tvTip2 update run and every other group is skipped.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.limitText
                        viewModelLimit = viewModel.limitText;
                    }
                    // Slot 0 is re-registered on each pass, even when viewModelLimit is null, so
                    // it follows the current model's field.
                    updateRegistration(0, viewModelLimit);


                    if (viewModelLimit != null) {
                        // read viewModel.limitText.get()
                        viewModelLimitText = viewModelLimit.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasBankStatus
                        viewModelHasBankStatus = viewModel.hasBankStatus;
                    }
                    updateRegistration(1, viewModelHasBankStatus);


                    // If the model or its field is null, the flag stays false and the two views
                    // below become GONE.
                    if (viewModelHasBankStatus != null) {
                        // read viewModel.hasBankStatus.get()
                        viewModelHasBankStatusGet = viewModelHasBankStatus.get();
                    }


                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelHasBankStatusGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.hasBankStatus.get() ? View.VISIBLE : View.GONE
                        viewModelHasBankStatusViewVISIBLEViewGONE = ((viewModelHasBankStatusGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bankLabel
                        viewModelBankLabel = viewModel.bankLabel;
                    }
                    updateRegistration(2, viewModelBankLabel);


                    if (viewModelBankLabel != null) {
                        // read viewModel.bankLabel.get()
                        viewModelBankLabelJavaLangObjectNull = viewModelBankLabel.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.idle
                        viewModelIdle = viewModel.idle;
                    }
                    updateRegistration(3, viewModelIdle);


                    if (viewModelIdle != null) {
                        // read viewModel.idle.get()
                        viewModelIdleGet = viewModelIdle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateRegistration(4, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextJavaLangObjectNull = viewModelStatusText.get();
                    }
            }
        }
        // infoLayout and tvInfo share one value: 0 is View.VISIBLE and 8 is View.GONE. Example:
        // hasBankStatus true gives 0.
        if ((dirtyFlags & 0x62L) != 0) {

            this.infoLayout.setVisibility(viewModelHasBankStatusViewVISIBLEViewGONE);
            this.tvInfo.setVisibility(viewModelHasBankStatusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // tvInfo takes its visibility from hasBankStatus but its text from statusText. The
            // masks are separate, so a statusText change (0x10) leaves the visibility as it was.
            TextViewBindingAdapter.setText(this.tvInfo, viewModelStatusTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Clickable follows idle directly, so the button is clickable only while idle is
            // true.
            this.btnSubmit.setClickable(viewModelIdleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These are reattached only on model replacement or a full rebind, since neither
            // object is observed.
            com.dordavia.binding.BindingAdapters.setClickCommand(this.btnSubmit, viewModelSubmitCommand);
            com.dordavia.binding.BindingAdapters.setOnTextChangedCommand(this.etAmount, viewModelAmountInput);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvTip1, viewModelBankLabelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvTip2 shows limitText, while tvTip1 shows bankLabel.
            TextViewBindingAdapter.setText(this.tvTip2, viewModelLimitText);
        }
    }

    



    /**
     * Uses the default binding component. The root parent supplies layout parameters and receives
     * the view only when attachToRoot is true.
     */
    public static ActivityRechargePreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRechargePreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRechargePreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge_pre, root, attachToRoot, bindingComponent);
    }
    public static ActivityRechargePreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRechargePreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_recharge_pre, null, false), bindingComponent);
    }
    public static ActivityRechargePreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRechargePreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers a null tag, which produces the exception
        // instead of a NullPointerException.
        if (!"layout/activity_recharge_pre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargePreBinding(bindingComponent, view);
    }
    
}

/*
 * Binds the demand appointment screen to a RechargeViewModel. Its one observed field,
 * demandAmountLeft at local id 0, drives the price text. Four commands from the model wire up the
 * amount input's text changes, the two highlighted-text views and the submit button. dirtyFlags
 * uses 0x1 for the amount, 0x2 for the model and 0x4 for a full refresh. setModel and
 * onFieldChange set these bits, and executeBindings takes and clears them under the lock before
 * writing views. The static inflate and bind helpers create instances and check the layout's root
 * tag.
 */
package com.dordavia.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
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
import com.dordavia.appoint.RechargeViewModel;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.TextFormatter;

public class DemandAppointBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 7);
        sViewsWithIds.put(R.id.layout_scrollview, 8);
        sViewsWithIds.put(R.id.tv_usable_desc, 9);
        sViewsWithIds.put(R.id.layout_select_day, 10);
        sViewsWithIds.put(R.id.appoint_date, 11);
        sViewsWithIds.put(R.id.expectDate, 12);
        sViewsWithIds.put(R.id.appoint_modify_desc, 13);
    }

    public DemandAppointBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field, matching the single updateRegistration(0, ...) in executeBindings.
        super(bindingComponent, root, 1);
        // 14 slots: 0 to 6 come from binding tags and 7 to 13 from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.amountInput = (ClearEditText) bindings[3];
        this.amountInput.setTag(null);
        this.appointDate = (TextView) bindings[11];
        this.ruleText = (TextView) bindings[4];
        this.ruleText.setTag(null);
        this.modifyDescText = (TextView) bindings[13];
        this.protocolText = (TextView) bindings[6];
        this.protocolText.setTag(null);
        this.expectDateText = (TextView) bindings[12];
        this.headLine = (View) bindings[7];
        // rootView and rootLayout both take slot 0, so they refer to the same root view.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        this.selectDayLayout = (RelativeLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.usableDescText = (TextView) bindings[9];
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public final ClearEditText amountInput;
    public final TextView appointDate;
    private final LinearLayout bottomLayout;
    /**
     * Guarded by this. It starts with every bit set, and the constructor's invalidateAll replaces
     * that with 0x4.
     */
    private long dirtyFlags = -1L;
    
    public final TextView expectDateText;
    
    public final View headLine;
    private RechargeViewModel model;
    public final TextView modifyDescText;
    public final TextView priceText;
    public final TextView protocolText;
    private final RelativeLayout rootLayout;
    public final View rootView;
    
    public final TextView ruleText;
    public final ScrollView scrollView;
    
    public final RelativeLayout selectDayLayout;
    public final Button submitButton;
    public final TextView usableDescText;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and every mask in executeBindings includes it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
                // 24 is the model's variable id, the same id setModel passes to
                // notifyPropertyChanged. Other ids return false.
                case 24 :
                    setModel((RechargeViewModel) variable);
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    public void setModel(RechargeViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x2 falls under both the 0x6 command mask and the 0x7 amount mask, so a new model
            // rebinds commands and the price.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public RechargeViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the demandAmountLeft registration; any other id is ignored.
                return onChangeModelAmount((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAmount(ObservableDouble ModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // ObservableDouble reports set() under field id 0, and only that id marks the
                    // amount dirty.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step lets a change arriving mid-pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableValue modelConfirmCommand = null;
        ObservableValue modelPayTypeOneCommand = null;
        ObservableValue<String> modelAmountCommand = null;
        ObservableDouble modelAmount = null;
        RechargeViewModel model = this.model;
        java.lang.String amountValueSpecial = null;
        ObservableValue modelPayTypeTwoCommand = null;

            // 0x7 is every bit, so the amount is re-read and re-registered on every pass that has
            // anything to do.
            if ((dirtyFlags & 0x7L) != 0) {
                // Commands are re-read only for a new model or a full refresh; an amount change
                // alone leaves the listeners in place.
                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    modelConfirmCommand = model.confirmCommand;
                    modelPayTypeOneCommand = model.payTypeOneCommand;
                    modelAmountCommand = model.amountCommand;
                    modelPayTypeTwoCommand = model.payTypeTwoCommand;
                }

                    if (model != null) {
                        // read model.demandAmountLeft
                        modelAmount = model.demandAmountLeft;
                    }
                    // Re-registering on each pass moves observation to the current model's field,
                    // and null drops the previous model's field.
                    updateRegistration(0, modelAmount);

                    // The text is a space and a yen sign before TextFormatter's result. A null
                    // model or field is formatted as 0.0.
                    amountValueSpecial = " ￥" + TextFormatter.formatPreciseMoney(modelAmount != null ? modelAmount.get() : 0.0);
            }
            // The rule and protocol strings and their colors are looked up from resources on every
            // model change. With a null model, null commands go to the adapters.
            if ((dirtyFlags & 0x6L) != 0) {
                com.dordavia.binding.BindingAdapters.bindTextChangedCommand(this.amountInput, modelAmountCommand);
                com.dordavia.adapter.ViewAdapters.bindSpecialText(this.ruleText, getRoot().getResources().getString(R.string.demand_appoint_rule), getRoot().getResources().getString(R.string.demand_appoint_special), modelPayTypeOneCommand, DynamicUtil.getColorFromResource(getRoot(), R.color.color_green));
                com.dordavia.adapter.ViewAdapters.bindSpecialText(this.protocolText, getRoot().getResources().getString(R.string.demand_appoint_protocol), getRoot().getResources().getString(R.string.demand_appoint_protocol_special), modelPayTypeTwoCommand, DynamicUtil.getColorFromResource(getRoot(), R.color.home_product_name_special));
                com.dordavia.binding.BindingAdapters.bindClickCommand(this.submitButton, modelConfirmCommand);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Because this mask matches the outer one, the price is rewritten whenever any bit
                // is set, including an amount-only change.
                TextViewBindingAdapter.setText(this.priceText, amountValueSpecial);
            }
    }
    public static DemandAppointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DemandAppointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_demand_appoint and builds the binding for it,
        // optionally attaching it to root.
        return (DemandAppointBinding)DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_demand_appoint, root, attachToRoot, bindingComponent);
    }
    public static DemandAppointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DemandAppointBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind, which checks the root tag.
        return bind(inflater.inflate(com.dordavia.R.layout.activity_demand_appoint, null, false), bindingComponent);
    }
    public static DemandAppointBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DemandAppointBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, fails the equals check and throws a
        // RuntimeException.
        if (!"layout/activity_demand_appoint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandAppointBinding(bindingComponent, view);
    }
}

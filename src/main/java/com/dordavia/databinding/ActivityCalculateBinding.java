/*
 * Binds the calculator layout to a CalculatorViewModel and observes seven of its fields, f, d, h,
 * g, e, j and i, each through its own registration slot and dirty bit. When one changes, that bit
 * is set. executeBindings takes and clears the bits under the lock and recomputes only the views
 * whose masks contain the bit: formatted day and profit labels, two hints, price text, two daytime
 * labels and the visibility of layoutUnit. Setting the model (0x80) or invalidating (0x100) is
 * part of every mask, so either refreshes everything. The model's b and c values are not observed
 * and are bound to the two edit texts only on those two bits.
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

public class ActivityCalculateBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 9–18 are views reached by id. Slots 0–8 are the tagged views found by tag.
        sViewsWithIds.put(R.id.head_line, 9);
        sViewsWithIds.put(R.id.layout_scrollview, 10);
        sViewsWithIds.put(R.id.calculate_layout, 11);
        sViewsWithIds.put(R.id.layout_select, 12);
        sViewsWithIds.put(R.id.btn_select_product, 13);
        sViewsWithIds.put(R.id.tv_daytime, 14);
        sViewsWithIds.put(R.id.tv_day, 15);
        sViewsWithIds.put(R.id.tv_money, 16);
        sViewsWithIds.put(R.id.tv_yuan, 17);
        sViewsWithIds.put(R.id.keyboard_view, 18);
    }
    // views
    public final android.widget.ImageButton btnSelectProduct;
    public final android.widget.LinearLayout calculateLayout;
    public final android.widget.EditText editDay;
    public final android.widget.EditText editMoney;
    public final android.view.View headLine;
    /**
     * rootLayout and rootView both come from slot 0, so they are the same root view under two
     * types.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View rootView;
    public final android.inputmethodservice.KeyboardView keyboardView;
    public final com.dordavia.custom.FullScrollNotClearFocusScrollView layoutScrollview;
    public final android.widget.RelativeLayout layoutSelect;
    private final android.widget.TextView tvDaytimeLabel;
    private final android.widget.RelativeLayout layoutUnit;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvDayLabel;
    public final android.widget.TextView tvDaytime;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvPriceLabel;
    public final android.widget.TextView tvProdit;
    public final com.dordavia.custom.autofittextview.AutofitTextView tvPrice;
    public final android.widget.TextView tvYuan;
    // variables
    private com.dordavia.q.calculator.CalculatorViewModel model;

    /**
     * Bits 0x1 through 0x40 mark a change in slots 0 through 6, 0x80 marks the model being set,
     * and 0x100 marks a full invalidation. Bits 0x200 and 0x400 are only ever set in the local
     * copy during a pass.
     */
    private long mDirtyFlags = -1;
    
    public ActivityCalculateBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, one for each field registered in executeBindings (slots 0–6).
        super(bindingComponent, root, 7);
        // mapBindings fills 19 slots: 0–8 from binding tags and 9–18 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnSelectProduct = (android.widget.ImageButton) bindings[13];
        this.calculateLayout = (android.widget.LinearLayout) bindings[11];
        this.editDay = (android.widget.EditText) bindings[8];
        this.editDay.setTag(null);
        this.editMoney = (android.widget.EditText) bindings[7];
        this.editMoney.setTag(null);
        this.headLine = (android.view.View) bindings[9];
        this.rootView = (android.view.View) bindings[0];
        this.rootView.setTag(null);
        this.keyboardView = (android.inputmethodservice.KeyboardView) bindings[18];
        this.layoutScrollview = (com.dordavia.custom.FullScrollNotClearFocusScrollView) bindings[10];
        this.layoutSelect = (android.widget.RelativeLayout) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDaytimeLabel = (android.widget.TextView) bindings[1];
        // Views found by binding tag have the tag cleared once mapped. Id-only views such as tvDay
        // or keyboardView are left alone.
        this.tvDaytimeLabel.setTag(null);
        this.layoutUnit = (android.widget.RelativeLayout) bindings[6];
        this.layoutUnit.setTag(null);
        this.tvDay = (android.widget.TextView) bindings[15];
        this.tvDayLabel = (android.widget.TextView) bindings[2];
        this.tvDayLabel.setTag(null);
        this.tvDaytime = (android.widget.TextView) bindings[14];
        this.tvMoney = (android.widget.TextView) bindings[16];
        this.tvPriceLabel = (android.widget.TextView) bindings[5];
        this.tvPriceLabel.setTag(null);
        this.tvProdit = (android.widget.TextView) bindings[3];
        this.tvProdit.setTag(null);
        this.tvPrice = (com.dordavia.custom.autofittextview.AutofitTextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvYuan = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // The first pass carries 0x100, which every mask contains, so all bound views get their
        // first values here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is accepted. Others return false, and a value that is not a
        // CalculatorViewModel fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
        
            case 12 :
                setModel((com.dordavia.q.calculator.CalculatorViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(com.dordavia.q.calculator.CalculatorViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x80 is in every mask, so a new model refreshes all views and registers all seven
            // slots again on its fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public com.dordavia.q.calculator.CalculatorViewModel getModel() {
        return model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow executeBindings: 0 is f, 1 is d, 2 is h, 3 is g, 4 is e, 5 is j, 6
        // is i. Slot 3 goes to onChangeModelDaytime and sets 0x8, which drives tvPrice. Slot 4
        // goes to onChangeModelYuan and sets 0x10, which drives the two daytime labels.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelProdit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEditHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelDaytime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelYuan((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDay(android.databinding.ObservableField<java.lang.String> modelDay, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observable, sets the bit and returns true so
            // the library schedules a rebind. Other ids return false without marking anything.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelProdit(android.databinding.ObservableField<java.lang.String> modelProdit, int fieldId) {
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
    private boolean onChangeModelEditHint(android.databinding.ObservableField<java.lang.String> modelEditHint, int fieldId) {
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
    private boolean onChangeModelDaytime(android.databinding.ObservableField<java.lang.String> modelDaytime, int fieldId) {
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
    private boolean onChangeModelYuan(android.databinding.ObservableField<java.lang.String> modelYuan, int fieldId) {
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
    private boolean onChangeModelVisible(android.databinding.ObservableBoolean modelVisible, int fieldId) {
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
    private boolean onChangeModelHint(android.databinding.ObservableField<java.lang.String> modelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // The snapshot and clear happen together under the lock, so a change arriving mid-pass
            // sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelDay = null;
        java.lang.String getRootResourcesGetStringCalProditModelProditGet = null;
        com.dordavia.q.calculator.CalculatorViewModel model = this.model;
        java.lang.String getRootResourcesGetStringCalCalculateLayoutModelDayGet = null;
        int modelVisibleBooleanFalse1KeyboardViewGONEKeyboardViewVISIBLE = 0;

        java.lang.String modelYuanGet = null;
        android.databinding.ObservableField<java.lang.String> modelDaytime = null;
        com.dordavia.binding.ObservableValue<java.lang.String> ModelPriceChanged = null;
        java.lang.String modelProditGet = null;
        java.lang.String modelDayGet = null;
        java.lang.String modelEditHintGet = null;
        boolean modelVisibleGet = false;
        android.databinding.ObservableField<java.lang.String> modelYuan = null;
        com.dordavia.binding.ObservableValue<java.lang.String> ModelDaytimeChanged = null;
        android.databinding.ObservableField<java.lang.String> modelProdit = null;
        java.lang.String modelDaytimeGet = null;
        android.databinding.ObservableField<java.lang.String> modelEditHint = null;
        java.lang.String modelHintGet = null;
        android.databinding.ObservableField<java.lang.String> modelHint = null;
        android.databinding.ObservableBoolean modelVisible = null;

        // Mask 0x181 means slot 0 changed, the model was set, or a full invalidation occurred.
        if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    modelDay = model.f;
                }
                // Registers slot 0 again so the listener follows the current f object. A null
                // model registers null and stops observing the old one.
                updateRegistration(0, modelDay);


                if (modelDay != null) {
                    modelDayGet = modelDay.get();
                }


                    // Formats the cal_day resource with the day value. That value is null when the
                    // model or f is null.
                    getRootResourcesGetStringCalCalculateLayoutModelDayGet = getRoot().getResources().getString(R.string.cal_day, modelDayGet);
        }
        // Mask 0x182 covers the d field, which feeds the cal_prodit text shown in tvProdit.
        if ((dirtyFlags & 0x182L) != 0) {

                if (model != null) {
                    modelProdit = model.d;
                }
                updateRegistration(1, modelProdit);


                if (modelProdit != null) {
                    modelProditGet = modelProdit.get();
                }


                    getRootResourcesGetStringCalProditModelProditGet = getRoot().getResources().getString(R.string.cal_prodit, modelProditGet);
        }
        // b and c are read only on 0x80 or 0x100, because no slot watches them.
        if ((dirtyFlags & 0x180L) != 0) {

                if (model != null) {
                    ModelPriceChanged = model.b;
                    ModelDaytimeChanged = model.c;
                }
        }
        // Mask 0x184 covers slot 2 (h), which supplies editMoney's hint.
        if ((dirtyFlags & 0x184L) != 0) {

                if (model != null) {
                    modelEditHint = model.h;
                }
                updateRegistration(2, modelEditHint);


                if (modelEditHint != null) {
                    modelEditHintGet = modelEditHint.get();
                }
        }
        // Mask 0x188 covers slot 3, registered here to model.g, whose text goes to tvPrice.
        if ((dirtyFlags & 0x188L) != 0) {

                if (model != null) {
                    modelYuan = model.g;
                }
                updateRegistration(3, modelYuan);


                if (modelYuan != null) {
                    modelYuanGet = modelYuan.get();
                }
        }
        // Mask 0x190 covers slot 4, registered here to model.e, whose text goes to both
        // tvDaytimeLabel and tvPriceLabel.
        if ((dirtyFlags & 0x190L) != 0) {

                if (model != null) {
                    modelDaytime = model.e;
                }
                updateRegistration(4, modelDaytime);


                if (modelDaytime != null) {
                    modelDaytimeGet = modelDaytime.get();
                }
        }
        // Mask 0x1a0 covers slot 5 (j). Example: j becomes true, so slot 5 sets 0x20. Then 0x20 &
        // 0x1a0 is nonzero while every other mask gives zero, so only layoutUnit's visibility is
        // recomputed.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (model != null) {
                    modelVisible = model.j;
                }
                updateRegistration(5, modelVisible);


                if (modelVisible != null) {
                    modelVisibleGet = modelVisible.get();
                }
            // record which visibility branch was taken
            if((dirtyFlags & 0x1a0L) != 0) {
                if(modelVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // True hides layoutUnit (GONE). False, including a null model or null j, shows it
                // (VISIBLE).
                modelVisibleBooleanFalse1KeyboardViewGONEKeyboardViewVISIBLE = ((modelVisibleGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x1c0 covers slot 6 (i), which supplies editDay's hint.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (model != null) {
                    modelHint = model.i;
                }
                updateRegistration(6, modelHint);


                if (modelHint != null) {
                    modelHintGet = modelHint.get();
                }
        }

        if ((dirtyFlags & 0x1c0L) != 0) {

            this.editDay.setHint(modelHintGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // editDay is bound to c and editMoney to b, both through bindText.
            com.dordavia.binding.BindingAdapters.bindText(this.editDay, ModelDaytimeChanged);
            com.dordavia.binding.BindingAdapters.bindText(this.editMoney, ModelPriceChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.editMoney.setHint(modelEditHintGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaytimeLabel, modelDaytimeGet);
            // Both labels receive the same e value in the same step.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceLabel, modelDaytimeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The computed visibility is applied to layoutUnit, not to keyboardView.
            this.layoutUnit.setVisibility(modelVisibleBooleanFalse1KeyboardViewGONEKeyboardViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // tvDayLabel shows the cal_day text formatted with f.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayLabel, getRootResourcesGetStringCalCalculateLayoutModelDayGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // tvProdit shows the cal_prodit text formatted with d.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProdit, getRootResourcesGetStringCalProditModelProditGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelYuanGet);
        }
    }

    public static ActivityCalculateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This and the other short overloads pass the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalculateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCalculateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calculate, root, attachToRoot, bindingComponent);
    }

    public static ActivityCalculateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalculateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_calculate, null, false), bindingComponent);
    }

    public static ActivityCalculateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalculateBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/activity_calculate_0".equals(view.getTag())) {
            // A root without this exact tag, including a null tag, is refused instead of having
            // its views mapped into the wrong slots.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalculateBinding(bindingComponent, view);
    }
}

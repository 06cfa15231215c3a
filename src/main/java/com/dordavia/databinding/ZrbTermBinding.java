/*
 * Colours the background of a term list from one ObservableBoolean on TermListViewModel.
 * setViewModel stores the model and marks it dirty. executeBindings then registers a listener on
 * that model's hasItems field in slot 0 and sets the list background to white or transparent. A
 * later set on hasItems comes back through onFieldChange and onChangeHasItems, which mark bit 1,
 * so the next pass recomputes the colour without another setViewModel call.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.q.income.TermListViewModel;

/**
 * Binding for the term list layout. The list background follows the view model's hasItems flag.
 */
public class ZrbTermBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With a null id map, only the tagged root and the tagged list are collected.
     */
    private static final SparseIntArray viewIds = null;
    public final View termBackground;
    private final LinearLayout termLayout;
    public final WrapRecyclerView termList;
    private TermListViewModel viewModel;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public ZrbTermBinding(DataBindingComponent bindingComponent, View root) {
        // One observable, hasItems, registered under local id 0.
        super(bindingComponent, root, 1);
        // Two slots: the root layout at 0 and the WrapRecyclerView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.termBackground = (View) bindings[0];
        this.termBackground.setTag((Object) null);
        this.termLayout = (LinearLayout) bindings[0];
        this.termLayout.setTag((Object) null);
        this.termList = (WrapRecyclerView) bindings[1];
        this.termList.setTag((Object) null);
        setRootTag(root);
        // The first pass runs even with no model and gives the transparent background.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the everything bit. Mask 7 covers 1 (hasItems changed), 2 (model set) and 4
            // (everything).
            this.dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call or field change until the next pass clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        switch (variableId) {
            // Id 46 goes to setViewModel; other ids return false, telling the caller this binding
            // ignores them.
            case 46:
                this.setViewModel((TermListViewModel) variable);
                break;
            default:
                var = false;
        }

        return var;
    }

    public void setViewModel(TermListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 2 marks the model as changed, so the next pass re-reads hasItems and re-registers
            // it.
            this.dirtyFlags |= 2;
        }
        // Listeners on property 46 are told now; the background changes only when the scheduled
        // pass runs.
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    public TermListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other local id is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeHasItems((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHasItems(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notice an ObservableBoolean sends on set. Returning
            // true makes the base class schedule a rebind, and other ids are dropped.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean hasItems = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits together under the lock keeps a change made during this
            // pass for the next one.
            this.dirtyFlags = 0;
        }

        ObservableBoolean hasItemsField = null;
        TermListViewModel viewModel = this.viewModel;
        int backgroundColor;
        // Any of bits 1, 2 or 4 runs the whole read, since there is only one source.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                hasItemsField = viewModel.hasItems;
            }

            // Re-registering slot 0 on each pass moves the listener to the current model's field.
            // A null model passes null, and the old listener is dropped.
            updateRegistration(0, hasItemsField);
            if (hasItemsField != null) {
                hasItems = hasItemsField.get();
            }

            if ((7 & dirtyFlags) != 0) {
                if (hasItems) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // Items give a white background. No items, a null field, or a null model gives the
            // transparent colour.
            backgroundColor = hasItems
                    ? DynamicUtil.getColorFromResource(this.getRoot(), R.color.colorWhite)
                    : DynamicUtil.getColorFromResource(this.getRoot(), R.color.transpant);
        } else {
            // This 0 is never applied, because the write below uses the same mask.
            backgroundColor = 0;
        }

        if ((7 & dirtyFlags) != 0) {
            // The colour int becomes a colour drawable that is set as the list background.
            // Example: after setViewModel with hasItems true, the bits are 2, mask 7 passes and
            // the list turns white. A later hasItems.set(false) sets bit 1, and the next pass
            // makes the list transparent.
            ViewBindingAdapter.setBackground(this.termList, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    public static ZrbTermBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ZrbTermBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates activity_zrbterm and returns this binding.
        return (ZrbTermBinding) DataBindingUtil.inflate(inflater, R.layout.activity_zrbterm, root, attachToRoot, bindingComponent);
    }

    public static ZrbTermBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ZrbTermBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached and then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_zrbterm, (ViewGroup) null, false), bindingComponent);
    }

    public static ZrbTermBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ZrbTermBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root whose tag is not the activity_zrbterm marker throws a RuntimeException naming
        // the tag.
        if (!"layout/activity_zrbterm_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ZrbTermBinding((DataBindingComponent)bindingComponent, root);
        }
    }
}

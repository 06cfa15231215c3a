package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordavia.R;
import com.dordavia.viewmodel.register.PrizeViewModel;

/**
 * Binding for activity_register_success; no expressions are bound, so it exposes the id-tagged
 * views and holds the view model.
 */
public class ActivityRegisterSuccessBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each id to its slot in the mapBindings array, 1 to 3. Slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.prize_list, 1);
        VIEW_IDS.put(R.id.product_button, 2);
        VIEW_IDS.put(R.id.home_button, 3);
    }

    public final ListView prizeList;
    public final Button productButton;
    public final Button homeButton;
    private final LinearLayout rootLayout;
    private PrizeViewModel viewModel;
    /**
     * Stays all ones until invalidateAll in the constructor sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityRegisterSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Four slots: 0 root, then prize_list, product_button and home_button at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.prizeList = (ListView) bindings[1];
        this.productButton = (Button) bindings[2];
        this.homeButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag. The three child views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. It just marks that a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, so the view model can be set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable of the BR table.
        return false;
    }

    /**
     * Sets no dirty flag and requests no rebind, because nothing in the layout reads the model.
     */
    public void setViewModel(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public PrizeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register_success, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register_success, null, false), bindingComponent);
    }

    public static ActivityRegisterSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated as the root of activity_register_success carries this tag. Any
        // other view throws.
        if (!"layout/activity_register_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterSuccessBinding(bindingComponent, view);
    }
}

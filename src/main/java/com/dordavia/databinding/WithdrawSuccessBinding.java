/*
 * Wraps the withdrawal success layout without any data. There are no variables and no observables,
 * so setVariable always returns false and no change callback is handled. The constructor finds the
 * root bar by its binding tag and eight more views by id, and exposes most of them as fields for
 * callers to fill in code. A pass through executeBindings only clears the dirty bits and writes
 * nothing to any view.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;

public class WithdrawSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps eight ids to slots 1 to 8; slot 0 is the tagged root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView tvActualAmount;
    public final Button btnBack;
    public final TextView tvFeeAmount;
    public final View headLine;
    public final View divider;
    private final RelativeLayout layoutBar;
    public final TextView tvReturnTime;
    public final TextView tvBindBank;
    public final TextView tvRealName;
    public final TextView tvWithdrawAmount;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.head_line, 1);
        viewIds.put(R.id.tv_realname, 2);
        viewIds.put(R.id.withdraw_amount, 3);
        viewIds.put(R.id.tv_bindbank, 4);
        viewIds.put(R.id.fee_amount, 5);
        viewIds.put(R.id.actual_amount, 6);
        viewIds.put(R.id.return_time, 7);
        viewIds.put(R.id.backbutton, 8);
    }

    public WithdrawSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing here is watched.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIds);
        this.tvActualAmount = (TextView) bindings[6];
        this.btnBack = (Button) bindings[8];
        this.tvFeeAmount = (TextView) bindings[5];
        this.headLine = (View) bindings[1];
        this.divider = (View) bindings[0];
        this.divider.setTag((Object) null);
        this.layoutBar = (RelativeLayout) bindings[0];
        this.layoutBar.setTag((Object) null);
        this.tvReturnTime = (TextView) bindings[7];
        this.tvBindBank = (TextView) bindings[4];
        this.tvRealName = (TextView) bindings[2];
        this.tvWithdrawAmount = (TextView) bindings[3];
        setRootTag(root);
        // After this scheduled pass clears the single bit, hasPendingBindings returns false.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, so every id is refused and the caller learns that setting it has
        // no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound, so the snapshot goes unused; clearing the bits is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    public static WithdrawSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil for activity_with_draw_success.
        return (WithdrawSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_with_draw_success, root, attachToRoot, bindingComponent);
    }

    public static WithdrawSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the root is inflated unattached and then checked in bind.
        return bind(inflater.inflate(R.layout.activity_with_draw_success, (ViewGroup) null, false), bindingComponent);
    }

    public static WithdrawSuccessBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawSuccessBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root whose tag is not the activity_with_draw_success marker throws a
        // RuntimeException showing the tag.
        if (!"layout/activity_with_draw_success_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new WithdrawSuccessBinding((DataBindingComponent)bindingComponent, root);
        }
    }
}

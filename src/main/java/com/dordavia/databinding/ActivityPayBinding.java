package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.GridPasswordBindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.purchase.PurchaseViewModel;

/**
 * Binding of activity_pay to a purchase.PurchaseViewModel. Bits: 0x1 totalAmount, 0x2
 * walletPayAmount, 0x4 rechargeAmount, 0x8 needTradePassword, 0x10 the model, 0x20 full rebind.
 */
public class ActivityPayBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings takes only the views that carry binding tags or ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_close and layout_code carry ids but no bound expressions. They land in slots 6 and 7
        // of the mapBindings array and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_close, 6);
        sViewsWithIds.put(R.id.layout_code, 7);
    }

    private final LinearLayout rootLayout;
    public final TextView tvAmount;
    public final TextView tvWalletPay;
    public final TextView tvBankPay;
    public final GridPasswordView gridPassword;
    public final Button btnConfirm;
    public final TextView tvClose;
    public final FrameLayout layoutCode;
    private PurchaseViewModel payViewModel;
    /**
     * Stays all ones until invalidateAll in the constructor replaces it with 0x20.
     */
    private long dirtyFlags = -1;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, 0 to 3. They match the updateRegistration indices and the
        // localFieldId < 4 check in onFieldChange.
        super(bindingComponent, root, 4);
        // Eight slots: the root, the five bound views at 1 to 5, and the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag once the view is found, so the tag is no longer used as a lookup
        // marker.
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvWalletPay = (TextView) bindings[2];
        this.tvWalletPay.setTag(null);
        this.tvBankPay = (TextView) bindings[3];
        this.tvBankPay.setTag(null);
        this.gridPassword = (GridPasswordView) bindings[4];
        this.gridPassword.setTag(null);
        this.btnConfirm = (Button) bindings[5];
        this.btnConfirm.setTag(null);
        this.tvClose = (TextView) bindings[6];
        this.layoutCode = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, yet every mask in executeBindings includes 0x20, so every view is
            // rebound.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The same id is passed to notifyPropertyChanged by setPayViewModel. Any other id is
            // rejected with false.
            case 50:
                setPayViewModel((PurchaseViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPayViewModel(PurchaseViewModel payViewModel) {
        this.payViewModel = payViewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so a new model rebinds every view and
            // moves all four registrations.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public PurchaseViewModel getPayViewModel() {
        return payViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n when the whole value changed (field id 0).
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock. A change that arrives during binding sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseViewModel payViewModel = this.payViewModel;
        ObservableDouble total = null;
        ObservableDouble walletPay = null;
        ObservableDouble bankPay = null;
        ObservableBoolean needPassword = null;
        ObservableValue<String> passwordCommand = null;
        ObservableValue confirmCommand = null;
        // With no model, all amounts show 0, the password grid is hidden, the confirm button is
        // shown, and both commands are bound to null.
        if (payViewModel != null) {
            total = payViewModel.totalAmount;
            walletPay = payViewModel.walletPayAmount;
            bankPay = payViewModel.rechargeAmount;
            needPassword = payViewModel.needTradePassword;
            passwordCommand = payViewModel.passwordCommand;
            confirmCommand = payViewModel.confirmCommand;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Slot 0 follows the current totalAmount. Dirty bit 0x1 is the same slot, which ties
            // mask 0x31 to this block.
            updateRegistration(0, total);
            TextViewBindingAdapter.setText(this.tvAmount,
                    TextFormatter.formatFloorAlt2(total != null ? total.get() : 0) + "元");
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, walletPay);
            TextViewBindingAdapter.setText(this.tvWalletPay,
                    "余额支付" + TextFormatter.formatFloorAlt2(walletPay != null ? walletPay.get() : 0) + "元");
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, bankPay);
            TextViewBindingAdapter.setText(this.tvBankPay,
                    "银行卡支付" + TextFormatter.formatFloorAlt2(bankPay != null ? bankPay.get() : 0) + "元");
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, needPassword);
            // A null needTradePassword counts as false.
            boolean need = needPassword != null && needPassword.get();
            // Exactly one of the password grid and the confirm button is visible at a time.
            this.gridPassword.setVisibility(need ? View.VISIBLE : View.GONE);
            this.btnConfirm.setVisibility(need ? View.GONE : View.VISIBLE);
        }
        // The commands are not observed. They are rebound only on a model change or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            GridPasswordBindingAdapters.bindPasswordCommand(this.gridPassword, passwordCommand);
            BindingAdapters.setClickCommand(this.btnConfirm, confirmCommand);
        }
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated as the root of activity_pay carries this tag. Any other view
        // throws.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}

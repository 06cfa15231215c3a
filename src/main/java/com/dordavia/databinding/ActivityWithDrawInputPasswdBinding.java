/*
 * Binds the withdrawal password layout to a PaymentViewModel. By passwdType it switches between a
 * password grid and a plain input with a confirm button, it shows the formatted withdrawal amount,
 * and it attaches the model's three commands to the input views. Two fields are observed:
 * passwdType in slot 0 and amount in slot 1. Their callbacks and setWithdrawViewModel only set
 * bits and request a rebind, and executeBindings then reads just the parts whose bits are set and
 * writes them to the views.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.withdraw.PaymentViewModel;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.widget.InputBindingAdapters;

public class ActivityWithDrawInputPasswdBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.titleImage, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    private final TextView amountText;
    private final TextView amountText2;
    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final ClearEditText inputField;
    public final GridPasswordView passwordView;
    private final LinearLayout rootLayout;
    public final ImageView titleImage;
    public final TextView titleText;
    // bits 0x1-0x2: observed fields, 0x4: view model, 0x8: full rebind
    private long dirtyFlags = -1;
    private PaymentViewModel withdrawViewModel;

    public ActivityWithDrawInputPasswdBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots: 0 for passwdType and 1 for amount.
        super(bindingComponent, root, 2);
        // The array has 9 entries; slots 6 to 8 hold the views listed in sViewsWithIds, which are
        // found by id only.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[8];
        this.passwordView = (GridPasswordView) bindings[3];
        this.passwordView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.amountText2 = (TextView) bindings[2];
        this.amountText2.setTag(null);
        this.inputField = (ClearEditText) bindings[4];
        this.inputField.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleImage = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityWithDrawInputPasswdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawInputPasswdBinding bind(View view, DataBindingComponent component) {
        // Throws if the root lacks this layout's binding tag, so a view from another layout cannot
        // be mapped.
        if (!"layout/activity_with_draw_input_passwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithDrawInputPasswdBinding(component, view);
    }

    public static ActivityWithDrawInputPasswdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawInputPasswdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_with_draw_input_passwd, null, false), bindingComponent);
    }

    public static ActivityWithDrawInputPasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithDrawInputPasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWithDrawInputPasswdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_with_draw_input_passwd, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask in executeBindings (0xf, 0xd, 0xc and 0xe), so the next
            // pass writes everything.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean flag;
        synchronized (this) {
            flag = this.dirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // 75 is the only variable id this layout accepts; anything else returns false.
            case 75:
                setWithdrawViewModel((PaymentViewModel) variable);
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setWithdrawViewModel(PaymentViewModel withdrawViewModel) {
        this.withdrawViewModel = withdrawViewModel;
        synchronized (this) {
            // Bit 4 is in masks 0xd, 0xc and 0xe, so a new model refreshes the visibility, the
            // commands and the amount.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public PaymentViewModel getWithdrawViewModel() {
        return withdrawViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot comes from updateRegistration; a true result makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLimit((ObservableInt) object, fieldId);
            case 1:
                return onChangeAmount((ObservableDouble) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLimit(ObservableInt limit, int fieldId) {
        // fieldId 0 is the whole-value change sent by set(); bit 1 selects the 0xd branches that
        // switch the view visibility.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAmount(ObservableDouble amount, int fieldId) {
        // Bit 2 selects the 0xe branches that rebuild the amount text.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        // Copying and zeroing under the lock keeps changes that arrive during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // values
        int limitVisible1 = 0;
        int limitVisible2 = 0;
        int limitVisible3 = 0;
        boolean limitTypeOne = false;
        boolean limitTypeTwo = false;

        String amountStr = null;

        ObservableValue<String> passwordHint = null;
        ObservableValue<String> amountHint = null;
        ObservableValue actionButtonText = null;

        int limit = 0;
        final PaymentViewModel viewModel = withdrawViewModel;

        if ((0xfL & dirtyFlagsCopy) != 0) {

            if ((0xdL & dirtyFlagsCopy) != 0) {
                ObservableInt limitIntVal = null;
                if (viewModel != null) {
                    limitIntVal = viewModel.passwdType;
                }

                // Moves the slot 0 listener to the current model's passwdType; null, when there is
                // no model, drops the old listener.
                updateRegistration(0, limitIntVal);

                if (limitIntVal != null) {
                    limit = limitIntVal.get();
                }
                // Only the value 1 selects password mode; 0 from a missing model, or any other
                // value, selects input mode.
                limitTypeOne = limit != 1;
                limitTypeTwo = limit == 1;
                if ((0xdL & dirtyFlagsCopy) != 0) {
                    if (limitTypeOne) {
                        dirtyFlagsCopy |= 0x20L;
                    } else {
                        dirtyFlagsCopy |= 0x10L;
                    }
                }

                if ((0xdL & dirtyFlagsCopy) != 0) {
                    if (limitTypeTwo) {
                        dirtyFlagsCopy |= (0x80L | 0x200L);
                    } else {
                        dirtyFlagsCopy |= (0x40L | 0x100L);
                    }
                }
                // Example: limit 1 gives 8, 8, 0, so the grid and amountText2 show while
                // inputField and confirmButton are gone; limit 0 gives 0, 0, 8, the reverse.
                limitVisible1 = limitTypeOne ? 0 : 8;
                limitVisible2 = limitTypeTwo ? 8 : 0;
                limitVisible3 = limitTypeTwo ? 0 : 8;
            }

            // The commands are not observed, so they are re-read only on a full rebind or when a
            // new model is set.
            if ((0xcL & dirtyFlagsCopy) != 0 && viewModel != null) {
                passwordHint = viewModel.phoneCommand;
                amountHint = viewModel.inputCommand;
                actionButtonText = viewModel.submitCommand;
            }
            if ((0xeL & dirtyFlagsCopy) != 0) {
                ObservableDouble dviewModel;
                if (viewModel != null) {
                    dviewModel = viewModel.amount;
                } else {
                    dviewModel = null;
                }

                updateRegistration(1, dviewModel);
                // With no model the amount stays 0.0 and is still formatted, so amountText never
                // receives null.
                double amount = 0.0;
                if (dviewModel != null) {
                    amount = dviewModel.get();
                }

                // The text is a fixed prefix ending in ¥, followed by what
                // TextFormatter.formatFloorAlt2 returns for the amount.
                amountStr = "提现 ¥" + TextFormatter.formatFloorAlt2(amount);
            }
        }

        // The two pairs take opposite values from the same passwdType, so the password mode and
        // the input mode never show at once.
        if ((0xdL & dirtyFlagsCopy) != 0) {
            this.passwordView.setVisibility(limitVisible3);
            this.amountText2.setVisibility(limitVisible3);
            this.inputField.setVisibility(limitVisible1);
            this.confirmButton.setVisibility(limitVisible2);
        }

        if ((0xcL & dirtyFlagsCopy) != 0) {
            // The password grid gets phoneCommand through InputBindingAdapters, while inputField
            // and confirmButton go through BindingAdapters.
            InputBindingAdapters.bind(this.passwordView, passwordHint);
            BindingAdapters.bind(this.inputField, amountHint);
            BindingAdapters.bind(this.confirmButton, actionButtonText);
        }

        // Runs only when amount, the model or a full rebind is flagged, so typing elsewhere does
        // not reset this text.
        if ((0xeL & dirtyFlagsCopy) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountStr);
        }
    }
}

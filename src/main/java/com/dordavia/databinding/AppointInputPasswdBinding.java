/*
 * Binds a trade-password layout to a TradePasswordViewModel. The constructor finds nine views.
 * setViewModel or a change in an observed field then sets bits in dirtyFlags and asks for a
 * rebind, and executeBindings later reads and clears those bits and updates only the views they
 * cover. The password type decides whether the password grid or the text input with its confirm
 * button is shown. The balance fills the price text, and the three command fields are handed to
 * binding adapters.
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
import com.dordavia.binding.GridPasswordBindingAdapters;
import com.dordavia.custom.ClearEditText;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.appoint.TradePasswordViewModel;

public class AppointInputPasswdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots (6 to 8) in the array
     * built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.titleImage, 7);
        sViewsWithIds.put(R.id.content, 8);
    }

    /**
     * Bit 1 is tradePwdType changed, bit 2 balance changed, bit 4 the view model replaced and bit
     * 8 a full refresh. The higher bits are only set on the local copy inside executeBindings.
     */
    private long dirtyFlags;
    private TradePasswordViewModel viewModel;
    public final LinearLayout content;
    public final GridPasswordView passwordView;
    private final LinearLayout rootLayout;
    private final TextView priceText;
    private final TextView hintText;
    public final ClearEditText inputEdit;
    public final Button confirmButton;
    public final TextView titleText;
    public final ImageView titleImage;

    public AppointInputPasswdBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 2 reserves the two local observable slots used by updateRegistration: 0 for
        // tradePwdType and 1 for balance.
        super(bindingComponent, view, 2);
        this.dirtyFlags = -1L;
        // Fills a nine-slot array. Slots 0 to 5 are views found by their binding tags and slots 6
        // to 8 are views found through sViewsWithIds; the casts below depend on that slot order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[8];
        this.passwordView = (GridPasswordView) bindings[3];
        // Clears the binding tag that mapBindings used to find this view, leaving the tag free.
        this.passwordView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.inputEdit = (ClearEditText) bindings[4];
        this.inputEdit.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleImage = (ImageView) bindings[7];
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(view);
        // Replaces the -1 set above with bit 8, so the first executeBindings pass refreshes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 is part of every mask checked in
            // executeBindings and so already forces all work.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 5 is the one setViewModel announces. Any other id returns false, telling the caller
        // this layout has no such variable.
        switch (variableId) {
            case 5:
                setViewModel((TradePasswordViewModel) value);
                return true;
        }
        return false;
    }

    public void setViewModel(TradePasswordViewModel viewModel) {
        // The reference is stored before the bit is set, so the pass that follows reads the new
        // model. notifyPropertyChanged tells listeners of this binding, and requestRebind
        // schedules executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public TradePasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings. Returning true
        // triggers a rebind; false ignores the change.
        switch (localFieldId) {
            case 0:
                return onModeChanged((ObservableInt) object, fieldId);
            case 1:
                return onPriceChanged((ObservableDouble) object, fieldId);
        }
        return false;
    }

    private boolean onModeChanged(ObservableInt ObservableInt, int fieldId) {
        // Only field id 0 marks bit 1 and returns true; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPriceChanged(ObservableDouble ObservableDouble, int fieldId) {
        // As in onModeChanged, but it marks bit 2 so that only the balance text is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableValue<String> confirmPasswordField = null;
        ObservableInt tradePwdType = null;
        ObservableValue submitCommand = null;
        int inputEditVisibility = 0;
        ObservableValue<String> passwordField = null;
        int passwordViewVisibility = 0;
        TradePasswordViewModel viewModel = this.viewModel;
        int confirmButtonVisibility = 0;
        String priceBalanceTextFormatterFormatFloorAlt2PriceConcat = null;

        // 0xf covers all four input bits; with none set, only the view updates below remain, and
        // their masks are also unset.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is model replaced or full refresh. The command fields are plain references, not
            // observed, so they are re-read only then.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPasswordField
                    confirmPasswordField = viewModel.confirmPasswordField;
                    // read viewModel.submitCommand
                    submitCommand = viewModel.submitCommand;
                    // read viewModel.passwordField
                    passwordField = viewModel.passwordField;
                }
            }
            // 0xd adds bit 1, so a new tradePwdType value recomputes visibilities without touching
            // the commands or the price.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tradePwdType
                    tradePwdType = viewModel.tradePwdType;
                }
                // Moves the slot-0 listener to the current ObservableInt, so later set calls on it
                // come back through onFieldChange. A null model leaves nothing registered.
                updateRegistration(0, tradePwdType);

                // With no model or no tradePwdType the type reads as 0. That is not 1, so the text
                // input and button are shown.
                int tradePwdTypeGet = 0;
                if (tradePwdType != null) {
                    // read viewModel.tradePwdType.get()
                    tradePwdTypeGet = tradePwdType.get();
                }

                boolean modeNotEqual1 = tradePwdTypeGet != 1;
                boolean modeEqual1 = tradePwdTypeGet == 1;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (modeNotEqual1) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (modeEqual1) {
                        dirtyFlags |= 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                }

                // type 1 shows the password grid, any other type the text input with its button
                inputEditVisibility = modeNotEqual1 ? View.VISIBLE : View.GONE;
                // For example, type 1 gives the grid VISIBLE and the input and button GONE, while
                // type 2 gives the grid GONE and the input and button VISIBLE.
                passwordViewVisibility = modeEqual1 ? View.VISIBLE : View.GONE;
                confirmButtonVisibility = modeEqual1 ? View.GONE : View.VISIBLE;
            }
            // 0xe is balance changed, model replaced or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                ObservableDouble balance = null;
                if (viewModel != null) {
                    // read viewModel.balance
                    balance = viewModel.balance;
                }
                updateRegistration(1, balance);

                // A missing balance is formatted as 0.0. The formatted value always gets the yen
                // sign in front, so the text is never empty.
                priceBalanceTextFormatterFormatFloorAlt2PriceConcat = ("\u00a5" + (TextFormatter.formatFloorAlt2(balance != null ? balance.get() : 0.0)));
            }
        }
        if ((0xdL & dirtyFlags) != 0) {

            this.passwordView.setVisibility(passwordViewVisibility);
            // The hint text follows the grid's visibility, so it appears only for type 1.
            this.hintText.setVisibility(passwordViewVisibility);
            this.inputEdit.setVisibility(inputEditVisibility);
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each adapter receives the field that the view model exposes for it; a null model
            // passes null to all three.
            GridPasswordBindingAdapters.bindPasswordCommand(this.passwordView, passwordField);
            BindingAdapters.bindCommand(this.inputEdit, confirmPasswordField);
            BindingAdapters.bindCommand(this.confirmButton, submitCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.priceText, priceBalanceTextFormatterFormatFloorAlt2PriceConcat);
        }
    }

    /**
     * The overloads that take a parent go through DataBindingUtil.inflate. Those without one
     * inflate with no parent and then call bind, which checks the root tag.
     */
    public static AppointInputPasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppointInputPasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppointInputPasswdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_appoint_input_passwd, root, attachToRoot, bindingComponent);
    }

    public static AppointInputPasswdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AppointInputPasswdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appoint_input_passwd, null, false), bindingComponent);
    }

    public static AppointInputPasswdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppointInputPasswdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout throws
        // before any view is cast.
        if (!"layout/activity_appoint_input_passwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointInputPasswdBinding(bindingComponent, view);
    }
}

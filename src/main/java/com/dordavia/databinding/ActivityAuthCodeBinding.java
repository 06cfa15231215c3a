/*
 * Connects the auth-code screen's five views to two view models. An AmountVerifyViewModel drives
 * the status text and the send button's text, clickability, background and command, and an
 * SmsCodeViewModel supplies the code input's command and the submit button's command. Setters and
 * field-change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and updates just the views whose mask overlaps the
 * snapshot. Three observable fields of the state are watched through listener slots 0 to 2, and
 * onFieldChange routes their changes back to per-field dirty bits.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.ClearEditText;
import com.dordavia.cardverify.AmountVerifyViewModel;
import com.dordavia.purchase.SmsCodeViewModel;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;

public class ActivityAuthCodeBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ClearEditText codeInput;
    private AmountVerifyViewModel authCodeState;
    public final Button sendCodeButton;
    private final LinearLayout rootLayout;
    private final TextView statusText;
    /**
     * Pending-update bits, guarded by this. 0x1, 0x2 and 0x4 mark changes to the watched tipText,
     * canResend and sendButtonText fields, 0x8 a new authCodeState, 0x10 a new viewModel, and 0x20
     * a full refresh from invalidateAll.
     */
    private long dirtyFlags;
    public final Button submitButton;
    private SmsCodeViewModel viewModel;

    public ActivityAuthCodeBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 3 reserves three listener slots, which match the ids 0 to 2 passed to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 3);
        // The -1 is replaced straight away by invalidateAll at the end of the constructor, which
        // leaves only bit 0x20 set.
        dirtyFlags = -1L;
        // Collects the layout's five bound views into an array indexed by slot, with the root at
        // 0; the casts below depend on that order.
        Object aobj[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        codeInput = (ClearEditText)aobj[2];
        // The tags only serve to find views during mapping, so each one is cleared once its view
        // is captured.
        codeInput.setTag(null);
        sendCodeButton = (Button)aobj[3];
        sendCodeButton.setTag(null);
        rootLayout = (LinearLayout)aobj[0];
        rootLayout.setTag(null);
        statusText = (TextView)aobj[1];
        statusText.setTag(null);
        submitButton = (Button)aobj[4];
        submitButton.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root's binding
        // returns this object.
        setRootTag(root);
        // Schedules the first full bind; without it the views stay unbound until a setter runs.
        invalidateAll();
    }

    public static ActivityAuthCodeBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthCodeBinding bind(View view, DataBindingComponent bindingcomponent)
    {
        // Binding a view that was inflated from another layout would cast the mapped views
        // wrongly. Any other tag, including null, therefore fails at once with a RuntimeException.
        if (!"layout/activity_auth_code_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityAuthCodeBinding(bindingcomponent, view);
        }
    }

    public static ActivityAuthCodeBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthCodeBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
    {
        // Inflates with no parent and no attachment, then runs the root through the tag check in
        // bind.
        return bind(layoutinflater.inflate(R.layout.activity_auth_code, null, false), bindingcomponent);
    }

    public static ActivityAuthCodeBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthCodeBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent)
    {
        // Hands both inflation and binding to DataBindingUtil, so the parent's layout params apply
        // and the view is attached when flag is true.
        return (ActivityAuthCodeBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_auth_code, viewgroup, flag, bindingcomponent);
    }

    public AmountVerifyViewModel getAuthCodeState()
    {
        return authCodeState;
    }

    public SmsCodeViewModel getViewModel()
    {
        return viewModel;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x20 is part of every mask in executeBindings, so this single bit makes the next
            // pass rebind every view.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True while a setter, a field change or invalidateAll has queued work that
            // executeBindings has not yet consumed.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // The snapshot and clear happen under the lock. A change that arrives during the pass
            // then sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> codeTextField = null;
        String codeText = null;
        AmountVerifyViewModel authCodeState = this.authCodeState;
        ObservableValue sendCodeCommand = null;
        SmsCodeViewModel viewModel = this.viewModel;
        Drawable sendCodeBackground;
        String sendCodeText;
        boolean sendEnabled;
        // 0x2F covers every bit that concerns authCodeState. For example, after setAuthCodeState
        // the snapshot is 0x8, which lies inside each inner mask (0x29, 0x28, 0x2A and 0x2C), so
        // every state-driven value is read again. The 0x30 mask further down misses 0x8, so the
        // SmsCodeViewModel bindings are left alone.
        if ((0x2FL & dirtyFlags) != 0L)
        {
            if ((0x29L & dirtyFlags) != 0L)
            {
                if (authCodeState != null)
                {
                    codeTextField = authCodeState.tipText;
                }
                // Runs even when the field is null, so slot 0 always follows the current state's
                // tipText. Edits to that field then come back as bit 0x1 through onChangeCodeText.
                updateRegistration(0, codeTextField);
                if (codeTextField != null)
                {
                    codeText = codeTextField.get();
                }
            }
            if ((0x28L & dirtyFlags) != 0L && authCodeState != null)
            {
                // The loader is read without registering a listener. Only bits 0x8 and 0x20
                // refresh the send command.
                sendCodeCommand = authCodeState.loader;
            }
            if ((0x2AL & dirtyFlags) != 0L)
            {
                ObservableBoolean sendEnabledField;
                if (authCodeState != null)
                {
                    sendEnabledField = authCodeState.canResend;
                } else
                {
                    sendEnabledField = null;
                }
                // Slot 1 watches canResend; a null state or a null field leaves sendEnabled false.
                updateRegistration(1, sendEnabledField);
                if (sendEnabledField != null)
                {
                    sendEnabled = sendEnabledField.get();
                } else
                {
                    sendEnabled = false;
                }
                if ((0x2AL & dirtyFlags) != 0L)
                {
                    if (sendEnabled)
                    {
                        // These bits only record the chosen branch in the local snapshot and never
                        // reach the field.
                        dirtyFlags |= 128L;
                    } else
                    {
                        dirtyFlags |= 64L;
                    }
                }
                // When resending is allowed the button gets the normal drawable; otherwise,
                // including when there is no state, it gets the pressed drawable. The same flag
                // drives setClickable below.
                sendCodeBackground = sendEnabled ? getDrawableFromResource(getRoot(), R.drawable.authcode_btn_normal_new) : getDrawableFromResource(getRoot(), R.drawable.authcode_btn_pressed_new);
            } else
            {
                sendEnabled = false;
                sendCodeBackground = null;
            }
            if ((0x2CL & dirtyFlags) != 0L)
            {
                ObservableField<String> sendCodeTextField;
                if (authCodeState != null)
                {
                    sendCodeTextField = authCodeState.sendButtonText;
                } else
                {
                    sendCodeTextField = null;
                }
                // Slot 2 watches sendButtonText, and its changes come back as bit 0x4 through
                // onChangeHint.
                updateRegistration(2, sendCodeTextField);
                if (sendCodeTextField != null)
                {
                    sendCodeText = sendCodeTextField.get();
                } else
                {
                    sendCodeText = null;
                }
            } else
            {
                sendCodeText = null;
            }
        } else
        {
            sendCodeText = null;
            sendEnabled = false;
            sendCodeBackground = null;
            sendCodeCommand = null;
            codeText = null;
        }
        ObservableValue submitCommand;
        ObservableValue<String> codeChangedCommand;
        // Both commands are read only for bit 0x10 or 0x20. A null viewModel passes null commands
        // to the adapters.
        if ((0x30L & dirtyFlags) != 0L && viewModel != null)
        {
            submitCommand = viewModel.submitCommand;
            codeChangedCommand = viewModel.sendCodeCommand;
        } else
        {
            codeChangedCommand = null;
            submitCommand = null;
        }
        if ((0x30L & dirtyFlags) != 0L)
        {
            // The code input is bound to the view model's sendCodeCommand and the submit button to
            // submitCommand. Both are rebound together because they share the 0x30 mask.
            BindingAdapters.bindText(codeInput, codeChangedCommand);
            BindingAdapters.bindCommand(submitButton, submitCommand);
        }
        if ((0x2AL & dirtyFlags) != 0L)
        {
            // Clickability and background are applied together, so a button that cannot resend
            // also looks pressed.
            sendCodeButton.setClickable(sendEnabled);
            ViewBindingAdapter.setBackground(sendCodeButton, sendCodeBackground);
        }
        if ((0x2CL & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(sendCodeButton, sendCodeText);
        }
        if ((0x28L & dirtyFlags) != 0L)
        {
            BindingAdapters.bindCommand(sendCodeButton, sendCodeCommand);
        }
        if ((0x29L & dirtyFlags) != 0L)
        {
            // Refreshed on a tipText change (0x1), a new state (0x8) or a full refresh.
            TextViewBindingAdapter.setText(statusText, codeText);
        }
    }

    /**
     * Sets bit 0x1 only for field id 0 and reports any other id as unhandled. A true result makes
     * the base class request a rebind.
     */
    private boolean onChangeCodeText(ObservableField<String> field, int fieldId)
    {
        switch (fieldId)
        {
        case 0: // '\0'
            synchronized (this)
            {
                dirtyFlags = 1L | dirtyFlags;
            }
            return true;

        default:
            return false;
        }
    }

    /**
     * Same pattern as onChangeCodeText, using bit 0x2 for canResend.
     */
    private boolean onChangeSendEnabled(ObservableBoolean field, int fieldId)
    {
        switch (fieldId)
        {
        case 0: // '\0'
            synchronized (this)
            {
                dirtyFlags = 2L | dirtyFlags;
            }
            return true;

        default:
            return false;
        }
    }

    /**
     * Same pattern, using bit 0x4 for the sendButtonText field registered in slot 2.
     */
    private boolean onChangeHint(ObservableField<String> field, int fieldId)
    {
        switch (fieldId)
        {
        case 0: // '\0'
            synchronized (this)
            {
                dirtyFlags = 4L | dirtyFlags;
            }
            return true;

        default:
            return false;
        }
    }

    /**
     * Routes a change from listener slot i (0 tipText, 1 canResend, 2 sendButtonText) to the
     * handler that sets its bit; j is the field id reported for that observable.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0: // '\0'
            return onChangeCodeText((ObservableField)obj, j);

        case 1: // '\001'
            return onChangeSendEnabled((ObservableBoolean)obj, j);

        case 2: // '\002'
            return onChangeHint((ObservableField)obj, j);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        // Returns true only for the two variable ids this layout accepts, so a caller can tell
        // whether the value was applied.
        boolean flag = true;
        switch (variableId)
        {
        case 6:
            setViewModel((SmsCodeViewModel)value);
            break;

        case 68:
            setAuthCodeState((AmountVerifyViewModel)value);
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    public void setAuthCodeState(AmountVerifyViewModel amountverifyviewmodel)
    {
        // The state is stored before bit 0x8 is set, so the next pass reads the new object.
        // notifyPropertyChanged then informs observers of this binding, and requestRebind
        // schedules executeBindings.
        authCodeState = amountverifyviewmodel;
        synchronized (this)
        {
            dirtyFlags = 8L | dirtyFlags;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public void setViewModel(SmsCodeViewModel smscodeviewmodel)
    {
        // Same pattern with bit 0x10, which only the code-input and submit bindings read.
        viewModel = smscodeviewmodel;
        synchronized (this)
        {
            dirtyFlags = 0x10L | dirtyFlags;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}

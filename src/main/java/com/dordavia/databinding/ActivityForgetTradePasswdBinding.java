/*
 * Binds the views of the activity_forget_trade_passwd layout to three variables. A
 * VoiceCodeViewModel drives the code-sending button and the hint text. A RealNameViewModel
 * supplies the commands that receive edits from the two text fields and the confirm click, and its
 * nameVerified flag shows or hides the tip block. A BankFormState is handed to the included
 * progress layout. Setters and observable callbacks only OR bits into dirtyFlags and request a
 * rebind; executeBindings later takes those bits and writes just the views whose inputs may have
 * changed. The included progress binding is invalidated, queried and executed together with this
 * one.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.form.BankFormState;
import com.dordavia.cardverify.VoiceCodeViewModel;
import com.dordavia.tradeverify.RealNameViewModel;

public class ActivityForgetTradePasswdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // View 1, the header LinearLayout, holds one included layout_progress whose binding lands
        // in slot 8 of the bindings array, which the constructor then casts to ProgressBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_progress"}, new int[]{8}, new int[]{R.layout.layout_progress});
        // The head line and the scroll view carry no binding expression; they are found by
        // resource id and stored at slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 9);
        sViewsWithIds.put(R.id.layout_scrollview, 10);
    }

    public final Button authCodeButton;
    public final View headLine;
    public final ClearEditText newPasswordEdit;
    public final ProgressBinding progressLayout;
    public final View rootView;
    public final ScrollView scrollView;
    private final RelativeLayout rootLayout;
    private final LinearLayout headerLayout;
    private final LinearLayout tipLayout;
    private final Button confirmButton;
    public final ClearEditText accountEdit;
    public final TextView sendCodeText;
    private VoiceCodeViewModel forgetViewModel;
    private RealNameViewModel authCodeViewModel;
    private BankFormState progressViewModel;
    /**
     * Pending-change bits, -1 until the constructor's invalidateAll replaces them with 0x200. Bits
     * 0x1, 0x2, 0x4, 0x10 and 0x20 mark the observables in slots 0, 1, 2, 4 and 5; 0x8 marks the
     * progress layout; 0x40, 0x80 and 0x100 mark the three variables; 0x200 marks a full refresh.
     */
    private long dirtyFlags = -1;

    public ActivityForgetTradePasswdBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, localFieldId 0 to 5 in onFieldChange; 11 is the
        // number of views mapBindings collects into the array.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.authCodeButton = (Button) bindings[4];
        // Views mapped through layout binding tags have those tags cleared once captured; headLine
        // and scrollView, located by id, keep theirs.
        this.authCodeButton.setTag(null);
        this.headLine = (View) bindings[9];
        this.newPasswordEdit = (ClearEditText) bindings[6];
        this.newPasswordEdit.setTag(null);
        this.progressLayout = (ProgressBinding) bindings[8];
        // rootView and rootLayout are both slot 0, the same root view held under two types.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.scrollView = (ScrollView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.tipLayout = (LinearLayout) bindings[5];
        this.tipLayout.setTag(null);
        this.confirmButton = (Button) bindings[7];
        this.confirmButton.setTag(null);
        this.accountEdit = (ClearEditText) bindings[3];
        this.accountEdit.setTag(null);
        this.sendCodeText = (TextView) bindings[2];
        this.sendCodeText.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full pass so every bound view gets its initial state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 appears in every mask executeBindings tests, so the next pass recomputes every
            // expression; the bits are replaced rather than ORed because a full pass covers any
            // pending bit.
            dirtyFlags = 0x200L;
        }
        // The included progress binding keeps its own flags, so it has to be invalidated
        // separately.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or otherwise if the included progress
            // binding reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown variable id returns false, so a caller setting variables by id can tell that
        // nothing was stored.
        boolean variableSet = true;
        switch (variableId) {
            case 68:
                setForgetViewModel((VoiceCodeViewModel) variable);
                break;
            case 26:
                setAuthCodeViewModel((RealNameViewModel) variable);
                break;
            case 55:
                setProgressViewModel((BankFormState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setForgetViewModel(VoiceCodeViewModel forgetViewModel) {
        // Each setter stores the reference, sets its own bit, notifies under the same id
        // setVariable uses and schedules a rebind. Null is accepted and makes executeBindings fall
        // back to defaults. Bit 0x40 reaches every forgetViewModel expression.
        this.forgetViewModel = forgetViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public VoiceCodeViewModel getForgetViewModel() {
        return forgetViewModel;
    }

    public void setAuthCodeViewModel(RealNameViewModel authCodeViewModel) {
        // Bit 0x80 reaches only the authCodeViewModel expressions: the three commands and the tip
        // visibility.
        this.authCodeViewModel = authCodeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public RealNameViewModel getAuthCodeViewModel() {
        return authCodeViewModel;
    }

    public void setProgressViewModel(BankFormState progressViewModel) {
        // Bit 0x100 is tested only to pass this object on to the included progress layout.
        this.progressViewModel = progressViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public BankFormState getProgressViewModel() {
        return progressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 is
        // voiceEnabled, 1 is mobile, 2 is nameVerified, 4 is canResend and 5 is sendButtonText.
        // Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeForgetViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeForgetViewModelText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeAuthCodeViewModelVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeProgressLayout((ProgressBinding) object, fieldId);
            case 4:
                return onChangeForgetViewModelClickable((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeForgetViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForgetViewModelEnabled(ObservableBoolean forgetViewModelEnabled, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableBoolean or ObservableField sends
        // when set, marks the bit; any other id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeForgetViewModelText(ObservableField<String> forgetViewModelText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAuthCodeViewModelVisible(ObservableBoolean authCodeViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProgressLayout(ProgressBinding ProgressLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeForgetViewModelClickable(ObservableBoolean forgetViewModelClickable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeForgetViewModelTitle(ObservableField<String> forgetViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean forgetViewModelEnabled = null;
        VoiceCodeViewModel forgetViewModel = this.forgetViewModel;
        RealNameViewModel authCodeViewModel = this.authCodeViewModel;
        int forgetViewModelEnabledVisibility = 0;
        BankFormState progressViewModel = this.progressViewModel;
        boolean forgetViewModelClickable;
        Drawable forgetViewModelClickableDrawable;
        ObservableValue forgetViewModelLoader;
        String forgetViewModelSendButtonTextValue;
        String forgetViewModelMobileText;

        // 0x273 joins every bit that touches a forgetViewModel expression; when none is set the
        // derived locals keep their defaults and no view fed by them is written.
        if ((dirtyFlags & 0x273L) != 0) {

            // 0x241 means voiceEnabled changed, the variable was replaced, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x241L) != 0) {

                if (forgetViewModel != null) {
                    // read forgetViewModel.enabled
                    forgetViewModelEnabled = forgetViewModel.voiceEnabled;
                }
                // Moves the slot 0 listener onto the current voiceEnabled object; with a null view
                // model the slot ends up unregistered.
                updateRegistration(0, forgetViewModelEnabled);

                boolean forgetViewModelEnabledValue;
                // A missing view model or field reads as false, which makes sendCodeText GONE;
                // true makes it VISIBLE.
                if (forgetViewModelEnabled != null) {
                    forgetViewModelEnabledValue = forgetViewModelEnabled.get();
                } else {
                    forgetViewModelEnabledValue = false;
                }
                // record which branch of the condition was taken
                if ((dirtyFlags & 0x241L) != 0) {
                    if (forgetViewModelEnabledValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read forgetViewModel.enabled ? VISIBLE : GONE
                forgetViewModelEnabledVisibility = forgetViewModelEnabledValue ? View.VISIBLE : View.GONE;
            }
            // 0x242 means the mobile field or the variable changed. The mobile value, possibly
            // null, becomes the argument of R.string.send_mobile_code, and the formatted string is
            // later set on sendCodeText.
            if ((dirtyFlags & 0x242L) != 0) {
                ObservableField<String> forgetViewModelMobile;
                if (forgetViewModel != null) {
                    // read forgetViewModel.mobile
                    forgetViewModelMobile = forgetViewModel.mobile;
                } else {
                    forgetViewModelMobile = null;
                }
                updateRegistration(1, forgetViewModelMobile);

                String forgetViewModelMobileValue = forgetViewModelMobile != null ? forgetViewModelMobile.get() : null;

                // read @string/send_mobile_code(forgetViewModel.mobile)
                forgetViewModelMobileText = getRoot().getResources().getString(R.string.send_mobile_code, forgetViewModelMobileValue);
            } else {
                forgetViewModelMobileText = null;
            }
            // loader is a plain field, not an observable, so it is reread only when the variable
            // is replaced or on a full refresh (mask 0x240).
            if ((dirtyFlags & 0x240L) != 0 && forgetViewModel != null) {
                // read forgetViewModel.loader
                forgetViewModelLoader = forgetViewModel.loader;
            } else {
                forgetViewModelLoader = null;
            }
            // canResend drives both clickability and background of authCodeButton. True gives a
            // clickable button with authcode_btn_normal_new. False or missing gives a
            // non-clickable button with authcode_btn_pressed_new.
            if ((dirtyFlags & 0x250L) != 0) {
                ObservableBoolean forgetViewModelCanResend;
                if (forgetViewModel != null) {
                    // read forgetViewModel.canResend
                    forgetViewModelCanResend = forgetViewModel.canResend;
                } else {
                    forgetViewModelCanResend = null;
                }
                updateRegistration(4, forgetViewModelCanResend);

                if (forgetViewModelCanResend != null) {
                    forgetViewModelClickable = forgetViewModelCanResend.get();
                } else {
                    forgetViewModelClickable = false;
                }
                if ((dirtyFlags & 0x250L) != 0) {
                    if (forgetViewModelClickable) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read forgetViewModel.canResend ? @drawable/authcode_btn_normal_new : @drawable/authcode_btn_pressed_new
                forgetViewModelClickableDrawable = forgetViewModelClickable ? getDrawableFromResource(this.authCodeButton, R.drawable.authcode_btn_normal_new) : getDrawableFromResource(this.authCodeButton, R.drawable.authcode_btn_pressed_new);
            } else {
                forgetViewModelClickable = false;
                forgetViewModelClickableDrawable = null;
            }
            // The button label follows sendButtonText in slot 5; a missing view model or field
            // yields null text.
            if ((dirtyFlags & 0x260L) != 0) {
                ObservableField<String> forgetViewModelSendButtonText;
                if (forgetViewModel != null) {
                    // read forgetViewModel.sendButtonText
                    forgetViewModelSendButtonText = forgetViewModel.sendButtonText;
                } else {
                    forgetViewModelSendButtonText = null;
                }
                updateRegistration(5, forgetViewModelSendButtonText);

                if (forgetViewModelSendButtonText != null) {
                    forgetViewModelSendButtonTextValue = forgetViewModelSendButtonText.get();
                } else {
                    forgetViewModelSendButtonTextValue = null;
                }
            } else {
                forgetViewModelSendButtonTextValue = null;
            }
        } else {
            // These defaults never reach a view, because every setter that uses them below is
            // guarded by a sub-mask of 0x273.
            forgetViewModelClickableDrawable = null;
            forgetViewModelEnabledVisibility = 0;
            forgetViewModelMobileText = null;
            forgetViewModelSendButtonTextValue = null;
            forgetViewModelLoader = null;
            forgetViewModelClickable = false;
        }
        ObservableValue<String> authCodeViewModelIDCard;
        ObservableValue authCodeViewModelVerify;
        int authCodeViewModelNameVerifiedVisibility;
        ObservableValue<String> authCodeViewModelRealName;
        // 0x284 covers a nameVerified change (0x4), replacement of authCodeViewModel (0x80) and a
        // full refresh.
        if ((dirtyFlags & 0x284L) != 0) {

            // The three commands are plain fields, reread only on replacement or full refresh, not
            // when nameVerified alone changes.
            if ((dirtyFlags & 0x280L) != 0 && authCodeViewModel != null) {
                // read authCodeViewModel.verify
                authCodeViewModelVerify = authCodeViewModel.verifyCommand;
                // read authCodeViewModel.idCard
                authCodeViewModelIDCard = authCodeViewModel.idCardCommand;
                // read authCodeViewModel.realName
                authCodeViewModelRealName = authCodeViewModel.realNameCommand;
            } else {
                authCodeViewModelRealName = null;
                authCodeViewModelIDCard = null;
                authCodeViewModelVerify = null;
            }
            ObservableBoolean authCodeViewModelNameVerified;
            if (authCodeViewModel != null) {
                // read authCodeViewModel.nameVerified
                authCodeViewModelNameVerified = authCodeViewModel.nameVerified;
            } else {
                authCodeViewModelNameVerified = null;
            }
            // nameVerified is re-registered in slot 2 on each pass through this block, so its
            // listener follows whichever view model is current.
            updateRegistration(2, authCodeViewModelNameVerified);

            boolean authCodeViewModelNameVerifiedValue;
            // A missing model or field counts as false and hides tipLayout; true shows it.
            if (authCodeViewModelNameVerified != null) {
                authCodeViewModelNameVerifiedValue = authCodeViewModelNameVerified.get();
            } else {
                authCodeViewModelNameVerifiedValue = false;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (authCodeViewModelNameVerifiedValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read authCodeViewModel.nameVerified ? VISIBLE : GONE
            authCodeViewModelNameVerifiedVisibility = authCodeViewModelNameVerifiedValue ? View.VISIBLE : View.GONE;
        } else {
            authCodeViewModelRealName = null;
            authCodeViewModelNameVerifiedVisibility = 0;
            authCodeViewModelIDCard = null;
            authCodeViewModelVerify = null;
        }

        // Each view is written only when its own mask shows an input may have changed, and only
        // after all values for this pass have been read.
        if ((dirtyFlags & 0x250L) != 0) {
            this.authCodeButton.setClickable(forgetViewModelClickable);
            ViewBindingAdapter.setBackground(this.authCodeButton, forgetViewModelClickableDrawable);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            TextViewBindingAdapter.setText(this.authCodeButton, forgetViewModelSendButtonTextValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.setClickCommand(this.authCodeButton, forgetViewModelLoader);
        }
        // The new-password field feeds realNameCommand, the account field feeds idCardCommand and
        // the confirm button triggers verifyCommand; all three are rewired together from the same
        // read.
        if ((dirtyFlags & 0x280L) != 0) {
            BindingAdapters.setOnTextChangedCommand(this.newPasswordEdit, authCodeViewModelRealName);
            BindingAdapters.setClickCommand(this.confirmButton, authCodeViewModelVerify);
            BindingAdapters.setOnTextChangedCommand(this.accountEdit, authCodeViewModelIDCard);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Only the BankFormState is handed over here; the included binding derives its own
            // views from it.
            this.progressLayout.setViewModel(progressViewModel);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.tipLayout.setVisibility(authCodeViewModelNameVerifiedVisibility);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, forgetViewModelMobileText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.sendCodeText.setVisibility(forgetViewModelEnabledVisibility);
        }
        // Runs the included layout's pending work now, so a view model handed over above is
        // applied in this same pass instead of waiting for its own scheduled rebind.
        progressLayout.executePendingBindings();
    }

    public static ActivityForgetTradePasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation with a parent goes through DataBindingUtil, which picks the binding for the
        // layout; the variants without a parent inflate detached and go through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetTradePasswdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        return (ActivityForgetTradePasswdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget_trade_passwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetTradePasswdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetTradePasswdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_trade_passwd, null, false), bindingComponent);
    }
    public static ActivityForgetTradePasswdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetTradePasswdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_forget_trade_passwd layout tag. Any other view, or one
        // without a tag, raises a RuntimeException instead of producing a binding over the wrong
        // layout.
        if (!"layout/activity_forget_trade_passwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetTradePasswdBinding(bindingComponent, view);
    }
}

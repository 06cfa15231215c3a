/*
 * Connects the second registration screen's layout to two models. An SmsCodeViewModel drives the
 * verification-code button's clickability, background, text and click command. A
 * RegisterPasswordViewModel supplies the text bindings for the phone, code and password fields,
 * the agreement checkbox, the submit and eye-icon commands, and the eye icon's drawable. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the lock and updates just the views whose masks they
 * hit. Instances come from the static inflate and bind factories, which check the layout's root
 * tag first.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dordavia.R;
import com.dordavia.cardverify.SmsCodeViewModel;
import com.dordavia.register.RegisterPasswordViewModel;

public class RegisterStep2Binding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that carry an id but no binding expression go to array slots 8 to 15, after the eight
    // bound views in slots 0 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_scrollview, 8);
    sViewsWithIds.put(R.id.userName, 9);
    sViewsWithIds.put(R.id.phone_modify, 10);
    sViewsWithIds.put(R.id.imageInvitater, 11);
    sViewsWithIds.put(R.id.layout_inviter, 12);
    sViewsWithIds.put(R.id.liner_reg_checkbox, 13);
    sViewsWithIds.put(R.id.btn_user_portocol, 14);
    sViewsWithIds.put(R.id.btn_back, 15);
  }
  // views
  public final android.widget.ImageButton backButton;
  public final android.widget.Button authCodeButton;
  public final android.widget.TextView protocolText;
  public final android.widget.ImageButton inviterImageButton;
  public final com.dordavia.custom.ClearEditText authCodeEdit;
  public final android.widget.LinearLayout inviterLayout;
  public final android.widget.ScrollView scrollView;
  public final android.widget.LinearLayout regLayout;
  public final android.widget.Button submitButton;
  private final android.widget.RelativeLayout rootLayout;
  public final com.dordavia.custom.ClearEditText passwordEdit;
  public final android.widget.TextView phoneModifyText;
  public final android.widget.CheckBox agreeCheckBox;
  public final com.dordavia.custom.ClearEditText phoneEdit;
  public final android.widget.ImageView eyeIcon;
  public final android.widget.TextView userNameText;
  // variables
  private SmsCodeViewModel viewModel;
  private RegisterPasswordViewModel formModel;
  /**
   * Bits: 0x1 contractChecked, 0x2 codeButtonEnabled, 0x4 codeButtonText, 0x8 viewModel replaced,
   * 0x10 formModel replaced, 0x20 full refresh. The initial -1 marks everything dirty until the
   * constructor's invalidateAll narrows it to 0x20.
   */
  private long mDirtyFlags = -1L;

  public RegisterStep2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 3 reserves observable slots 0 to 2, which onFieldChange switches on and executeBindings
    // fills through updateRegistration.
    super(bindingComponent, root, 3);
    // Builds a 16-slot array: views with expressions are found by their binding tags into slots 0
    // to 7, and id-only views come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.backButton = (android.widget.ImageButton) bindings[15];
    this.authCodeButton = (android.widget.Button) bindings[2];
    // Each bound view's binding tag is cleared once it has been mapped into its field.
    this.authCodeButton.setTag(null);
    this.protocolText = (android.widget.TextView) bindings[14];
    this.inviterImageButton = (android.widget.ImageButton) bindings[11];
    this.authCodeEdit = (com.dordavia.custom.ClearEditText) bindings[5];
    this.authCodeEdit.setTag(null);
    this.inviterLayout = (android.widget.LinearLayout) bindings[12];
    this.scrollView = (android.widget.ScrollView) bindings[8];
    this.regLayout = (android.widget.LinearLayout) bindings[13];
    this.submitButton = (android.widget.Button) bindings[7];
    this.submitButton.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.passwordEdit = (com.dordavia.custom.ClearEditText) bindings[4];
    this.passwordEdit.setTag(null);
    this.phoneModifyText = (android.widget.TextView) bindings[10];
    this.agreeCheckBox = (android.widget.CheckBox) bindings[6];
    this.agreeCheckBox.setTag(null);
    this.phoneEdit = (com.dordavia.custom.ClearEditText) bindings[1];
    this.phoneEdit.setTag(null);
    this.eyeIcon = (android.widget.ImageView) bindings[3];
    this.eyeIcon.setTag(null);
    this.userNameText = (android.widget.TextView) bindings[9];
    setRootTag(root);
    // Starts with only the full-refresh bit set, so the first executeBindings fills every view
    // even before any model is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x20 lies inside every mask tested in
        // executeBindings, so all views refresh anyway.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable ids as generated in the BR class
    switch(variableId) {
      case 68 :
        setViewModel((SmsCodeViewModel) variable);
        break;
      case 62 :
        setFormModel((RegisterPasswordViewModel) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SmsCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 falls in masks 0x28, 0x2a and 0x2c, so the code button's command, clickability,
      // background and text all refresh. The form views are left as they are.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  public SmsCodeViewModel getViewModel() {
    return viewModel;
  }
  public void setFormModel(RegisterPasswordViewModel formModel) {
    this.formModel = formModel;
    synchronized(this) {
      // Bit 0x10 falls in masks 0x30 and 0x31, which refreshes the form's text, checkbox and
      // command bindings and the eye drawable.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  public RegisterPasswordViewModel getFormModel() {
    return formModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
    // tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onEyeStateChanged((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onAgreeStateChanged((android.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onAuthCodeChanged((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 holds the form model's contractChecked. fieldId 0 means the whole value changed, and
   * setting 0x1 re-runs only the eye-drawable block.
   */
  private boolean onEyeStateChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 1 holds the view model's codeButtonEnabled. Bit 0x2 re-runs only the clickability and
   * background block.
   */
  private boolean onAgreeStateChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
  /**
   * Slot 2 holds the view model's codeButtonText. Bit 0x4 re-runs only the button text update.
   */
  private boolean onAuthCodeChanged(android.databinding.ObservableField<String> ObservableString, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change that arrives during binding
    // therefore sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dordavia.cardverify.SmsCodeViewModel viewModel = this.viewModel;
    com.dordavia.binding.ObservableValue viewModelSendAuthCode = null;
    android.graphics.drawable.Drawable viewModelUiButtonEnableViewR1DrawableAuthcodeBtnNormalNewDrawableAuthcodeBtnPressedNew = null;
    com.dordavia.register.RegisterPasswordViewModel formModel = this.formModel;
    boolean viewModelUiButtonEnable = false;
    android.databinding.ObservableBoolean viewModelUiButtonEnable1 = null;
    java.lang.String viewModelUiButtonTextJavaLangString;
    // Mask 0x2e covers a full refresh, a new view model, and changes to its enabled or text
    // observables. When none of these is set, the values default to null or false, and the guarded
    // setters below skip anyway.
    if ((dirtyFlags & 0x2eL) != 0) {
      if ((dirtyFlags & 0x28L) != 0 && viewModel != null) {
        viewModelSendAuthCode = viewModel.sendCommand;
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        if (viewModel != null) {
          viewModelUiButtonEnable1 = viewModel.codeButtonEnabled;
        }
        // Moves slot 1's listener to the current view model's observable. With a null view model,
        // null is registered, so a previous model's field stops triggering rebinds.
        updateRegistration(1, viewModelUiButtonEnable1);
        if (viewModelUiButtonEnable1 != null) {
          viewModelUiButtonEnable = viewModelUiButtonEnable1.get();
        }
        // branch flags, not read again
        if ((dirtyFlags & 0x2aL) != 0) {
          if (viewModelUiButtonEnable) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        // Example: codeButtonEnabled true picks authcode_btn_normal_new. False, or no view model,
        // picks authcode_btn_pressed_new.
        viewModelUiButtonEnableViewR1DrawableAuthcodeBtnNormalNewDrawableAuthcodeBtnPressedNew = viewModelUiButtonEnable ? getDrawableFromResource(getRoot(), R.drawable.authcode_btn_normal_new) : getDrawableFromResource(getRoot(), R.drawable.authcode_btn_pressed_new);
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        android.databinding.ObservableField<String> viewModelUiButtonText;
        if (viewModel != null) {
          viewModelUiButtonText = viewModel.codeButtonText;
        } else {
          viewModelUiButtonText = null;
        }
        updateRegistration(2, viewModelUiButtonText);
        if (viewModelUiButtonText != null) {
          viewModelUiButtonTextJavaLangString = viewModelUiButtonText.get();
        } else {
          viewModelUiButtonTextJavaLangString = null;
        }
      } else {
        viewModelUiButtonTextJavaLangString = null;
      }
    } else {
      viewModelUiButtonEnableViewR1DrawableAuthcodeBtnNormalNewDrawableAuthcodeBtnPressedNew = null;
      viewModelUiButtonTextJavaLangString = null;
      viewModelSendAuthCode = null;
      viewModelUiButtonEnable = false;
    }
    android.graphics.drawable.Drawable formModelEyeOpenDrawableViewR1DrawableZrbV5EyeShowDrawableZrbV5EyeClose;
    com.dordavia.binding.ObservableValue<String> formModelAuthCodeInput;
    com.dordavia.binding.ObservableValue formModelSubmit;
    com.dordavia.binding.ObservableValue<String> formModelPasswordInput;
    com.dordavia.binding.ObservableValue<Boolean> formModelVisibleCheck;
    com.dordavia.binding.ObservableValue<String> formModelPhoneInput;
    com.dordavia.binding.ObservableValue formModelTogglePassword;
    // Mask 0x31 covers a full refresh, a new form model and a contractChecked change. The command
    // references are read only under 0x30, because a checkbox change alone affects nothing but the
    // eye drawable.
    if ((dirtyFlags & 0x31L) != 0) {
      if ((dirtyFlags & 0x30L) != 0 && formModel != null) {
        formModelTogglePassword = formModel.toggleContractCommand;
        formModelPhoneInput = formModel.recommenderCommand;
        formModelVisibleCheck = formModel.contractCommand;
        formModelPasswordInput = formModel.passwordCommand;
        formModelSubmit = formModel.submitCommand;
        formModelAuthCodeInput = formModel.codeCommand;
      } else {
        formModelAuthCodeInput = null;
        formModelVisibleCheck = null;
        formModelSubmit = null;
        formModelTogglePassword = null;
        formModelPasswordInput = null;
        formModelPhoneInput = null;
      }
      android.databinding.ObservableBoolean formModelEyeOpen1;
      if (formModel != null) {
        formModelEyeOpen1 = formModel.contractChecked;
      } else {
        formModelEyeOpen1 = null;
      }
      // Slot 0 tracks the current form model's contractChecked, so a later change to it sets 0x1
      // through onEyeStateChanged.
      updateRegistration(0, formModelEyeOpen1);
      boolean formModelEyeOpen;
      if (formModelEyeOpen1 != null) {
        formModelEyeOpen = formModelEyeOpen1.get();
      } else {
        formModelEyeOpen = false;
      }
      // branch flags, not read again
      if ((dirtyFlags & 0x31L) != 0) {
        if (formModelEyeOpen) {
          dirtyFlags = 0x80L | dirtyFlags;
        } else {
          dirtyFlags = 0x40L | dirtyFlags;
        }
      }
      // The eye image follows contractChecked: true gives zrb_v5_eye_show, while false or no form
      // model gives zrb_v5_eye_close.
      formModelEyeOpenDrawableViewR1DrawableZrbV5EyeShowDrawableZrbV5EyeClose = formModelEyeOpen ? getDrawableFromResource(getRoot(), R.drawable.zrb_v5_eye_show) : getDrawableFromResource(getRoot(), R.drawable.zrb_v5_eye_close);
    } else {
      formModelAuthCodeInput = null;
      formModelSubmit = null;
      formModelEyeOpenDrawableViewR1DrawableZrbV5EyeShowDrawableZrbV5EyeClose = null;
      formModelPasswordInput = null;
      formModelVisibleCheck = null;
      formModelPhoneInput = null;
      formModelTogglePassword = null;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      // Clickability and background share mask 0x2a, so a disabled button is both unclickable and
      // drawn with the pressed drawable.
      this.authCodeButton.setClickable(viewModelUiButtonEnable);
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.authCodeButton, viewModelUiButtonEnableViewR1DrawableAuthcodeBtnNormalNewDrawableAuthcodeBtnPressedNew);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeButton, viewModelUiButtonTextJavaLangString);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      com.dordavia.binding.BindingAdapters.bindCommand(this.authCodeButton, viewModelSendAuthCode);
    }
    // When formModel is null, these adapters receive null for every field on a model change or
    // full refresh.
    if ((dirtyFlags & 0x30L) != 0) {
      com.dordavia.binding.BindingAdapters.bindText(this.authCodeEdit, formModelAuthCodeInput);
      com.dordavia.binding.BindingAdapters.bindCommand(this.submitButton, formModelSubmit);
      com.dordavia.binding.BindingAdapters.bindText(this.passwordEdit, formModelPasswordInput);
      com.dordavia.binding.BindingAdapters.bindChecked(this.agreeCheckBox, formModelVisibleCheck);
      com.dordavia.binding.BindingAdapters.bindText(this.phoneEdit, formModelPhoneInput);
      com.dordavia.binding.BindingAdapters.bindCommand(this.eyeIcon, formModelTogglePassword);
    }
    // Example: setting formModel gives 0x10, so both the 0x30 and 0x31 blocks run. A later
    // contractChecked flip sets only 0x1, so only this image update runs.
    if ((dirtyFlags & 0x31L) != 0) {
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.eyeIcon, formModelEyeOpenDrawableViewR1DrawableZrbV5EyeShowDrawableZrbV5EyeClose);
    }
  }
  public static RegisterStep2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RegisterStep2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Passes this screen's layout id so that DataBindingUtil returns a RegisterStep2Binding.
    return android.databinding.DataBindingUtil.<RegisterStep2Binding>inflate(inflater, com.dordavia.R.layout.activity_register_step2, root, attachToRoot, bindingComponent);
  }
  public static RegisterStep2Binding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RegisterStep2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then binds the new root through the tag-checking
    // bind below.
    return bind(inflater.inflate(com.dordavia.R.layout.activity_register_step2, null, false), bindingComponent);
  }
  public static RegisterStep2Binding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RegisterStep2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The expected root tag shows that the view came from activity_register_step2. Any other view
    // is rejected before its children are cast.
    if (!"layout/activity_register_step2_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RegisterStep2Binding(bindingComponent, view);
  }
}

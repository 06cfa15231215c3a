/*
 * Binds the first reset-password step. A PasswordInputModel supplies the password text binding and
 * the next button's command, while a BankFormState is forwarded to an included layout_progress
 * binding. Setters OR bits into mDirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock, updates the views whose masks match, then flushes the included binding in the
 * same pass. invalidateAll and hasPendingBindings also reach into progressLayout, so the include
 * is refreshed and counted together with this binding.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dordavia.R;
import com.dordavia.form.BankFormState;
import com.dordavia.form.account.PasswordInputModel;

public class ResetPasswdStep1Binding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // layout_progress is included inside the view at slot 1, contentLayout, and its binding object
    // lands at slot 4.
    sIncludes.setIncludes(1, 
        new String[] {"layout_progress"},
        new int[] {4},
        new int[] {R.layout.layout_progress});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_line, 5);
    sViewsWithIds.put(R.id.layout_scrollview, 6);
  }
  // views
  public final android.view.View headLine;
  public final com.dordavia.databinding.ProgressBinding progressLayout;
  public final android.view.View rootView;
  public final android.widget.ScrollView scrollView;
  private final android.widget.RelativeLayout rootLayout;
  private final android.widget.LinearLayout contentLayout;
  private final android.widget.Button nextButton;
  public final com.dordavia.custom.ClearEditText passwordEdit;
  // variables
  private PasswordInputModel viewModel;
  private BankFormState statusModel;
  /**
   * Bits: 0x1 progress binding changed, 0x2 viewModel replaced, 0x4 statusModel replaced, 0x8 full
   * refresh.
   */
  private long mDirtyFlags = -1L;

  public ResetPasswdStep1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Builds seven slots: root 0, contentLayout 1, passwordEdit 2, nextButton 3, the included
    // binding 4, head_line 5 and the scroll view 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.headLine = (android.view.View) bindings[5];
    this.progressLayout = (com.dordavia.databinding.ProgressBinding) bindings[4];
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[6];
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.nextButton = (android.widget.Button) bindings[3];
    this.nextButton.setTag(null);
    this.passwordEdit = (com.dordavia.custom.ClearEditText) bindings[2];
    this.passwordEdit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, so its own views refresh on the next pass and not
    // only the state handed to it.
    progressLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the include counts as pending here, because this binding's
    // executeBindings is what flushes it.
    if (progressLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable ids as generated in the BR class
    switch(variableId) {
      // Accepts ids 65 and 55; any other id returns false, and a value of the wrong type fails the
      // cast.
      case 65 :
        setViewModel((PasswordInputModel) variable);
        break;
      case 55 :
        setStatusModel((BankFormState) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PasswordInputModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 matches only mask 0xa, which refreshes the password text and the next button's
      // command.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }
  public PasswordInputModel getViewModel() {
    return viewModel;
  }
  public void setStatusModel(BankFormState statusModel) {
    this.statusModel = statusModel;
    synchronized(this) {
      // Bit 0x4 matches only mask 0xc, which hands the new state object to the progress layout.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  public BankFormState getStatusModel() {
    return statusModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProgressChanged((com.dordavia.databinding.ProgressBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 belongs to the included binding. fieldId 0 sets 0x1, which neither 0xa nor 0xc tests;
   * the closing executePendingBindings call covers the include's own updates.
   */
  private boolean onProgressChanged(com.dordavia.databinding.ProgressBinding ProgressBinding, int fieldId) {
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

  @Override
  protected void executeBindings() {
    com.dordavia.binding.ObservableValue<String> viewModelPasswordCommand = null;
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dordavia.form.account.PasswordInputModel viewModel = this.viewModel;
    com.dordavia.form.BankFormState statusModel = this.statusModel;
    com.dordavia.binding.ObservableValue viewModelSubmitCommand = null;

    // With a null viewModel, both command references stay null, and the adapters below receive
    // null.
    if ((dirtyFlags & 0xaL) != 0) {
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.submitCommand
            viewModelSubmitCommand = viewModel.submitCommand;
            // read viewModel.passwordCommand
            viewModelPasswordCommand = viewModel.passwordCommand;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs on a new statusModel or a full refresh, passing the object, possibly null, straight
        // to the included binding's setViewModel.
        this.progressLayout.setViewModel(statusModel);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        com.dordavia.binding.BindingAdapters.bindCommand(this.nextButton, viewModelSubmitCommand);
        com.dordavia.binding.BindingAdapters.bindText(this.passwordEdit, viewModelPasswordCommand);
    }
    // Runs on every pass, even when no bit here was set, so the include's pending updates apply
    // together with this binding's.
    this.progressLayout.executePendingBindings();
  }
  public static ResetPasswdStep1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ResetPasswdStep1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ResetPasswdStep1Binding>inflate(inflater, com.dordavia.R.layout.activity_reset_passwd_step1, root, attachToRoot, bindingComponent);
  }
  public static ResetPasswdStep1Binding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ResetPasswdStep1Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.dordavia.R.layout.activity_reset_passwd_step1, null, false), bindingComponent);
  }
  public static ResetPasswdStep1Binding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ResetPasswdStep1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose root tag does not mark it as inflated from
    // activity_reset_passwd_step1.
    if (!"layout/activity_reset_passwd_step1_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ResetPasswdStep1Binding(bindingComponent, view);
  }
}

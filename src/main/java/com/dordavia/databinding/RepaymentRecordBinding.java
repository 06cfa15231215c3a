/*
 * Binds the repayment-record screen to a RepayRecordViewModel. Its hasRecords observable switches
 * between the record list and the content layout, and its loadMoreCommand is attached to the list.
 * On a full refresh the list also gets a linear layout manager. The setter and the hasRecords
 * callback set bits in mDirtyFlags, and executeBindings clears them under the lock and applies
 * only the matching updates. The static inflate and bind factories build it from
 * activity_repayment_record, checking the root tag first.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dordavia.R;
import com.dordavia.credit.RepayRecordViewModel;

public class RepaymentRecordBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_line, 3);
  }
  // views
  public final android.view.View headLine;
  public final android.view.View rootView;
  public final android.widget.LinearLayout contentLayout;
  private final android.widget.RelativeLayout rootLayout;
  public final com.dordavia.custom.wraprecyclerview.WrapRecyclerView recordList;
  // variables
  private RepayRecordViewModel viewModel;
  /**
   * Bits: 0x1 hasRecords changed, 0x2 view model replaced, 0x4 full refresh. The initial -1 marks
   * everything dirty until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public RepaymentRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Reserves one observable slot, 0, which executeBindings uses for hasRecords.
    super(bindingComponent, root, 1);
    // Builds four slots: bound views at 0 to 2, and head_line at 3 from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.headLine = (android.view.View) bindings[3];
    this.rootView = (android.view.View) bindings[0];
    this.rootView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recordList = (com.dordavia.custom.wraprecyclerview.WrapRecyclerView) bindings[1];
    this.recordList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone passes every mask in executeBindings, including the one that installs the
        // layout manager.
        mDirtyFlags = 0x4L;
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
    // variable id as generated in the BR class
    switch(variableId) {
      // Only id 64 is accepted; any other id returns false.
      case 64 :
        setViewModel((RepayRecordViewModel) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RepayRecordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 meets masks 0x7 and 0x6, so visibility and the load-more binding refresh while the
      // layout manager stays.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  public RepayRecordViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEmptyStateChanged((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Called for slot 0, where hasRecords is registered. fieldId 0 sets 0x1, which meets only mask
   * 0x7, so only the two visibility updates run.
   */
  private boolean onEmptyStateChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dordavia.credit.RepayRecordViewModel viewModel = this.viewModel;
    android.databinding.ObservableBoolean viewModelHasData = null;
    int recordListVisibility;
    com.dordavia.binding.ObservableValue viewModelLoadMore;
    int contentLayoutVisibility;
    // Mask 0x7 matches any bit. With a null view model, hasRecords reads as false, so the content
    // layout shows and the list hides.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelHasData = viewModel.hasRecords;
      }
      // Registering the current observable, or null, drops the listener left on a previous view
      // model's hasRecords.
      updateRegistration(0, viewModelHasData);
      boolean viewModelHasDataGet;
      if (viewModelHasData != null) {
        viewModelHasDataGet = viewModelHasData.get();
      } else {
        viewModelHasDataGet = false;
      }
      // branch flags, not read again
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelHasDataGet) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      boolean viewModelHasDataNot = !viewModelHasDataGet;
      // the list shows when there is data, the other layout otherwise
      recordListVisibility = viewModelHasDataGet ? android.view.View.VISIBLE : android.view.View.GONE;
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelHasDataNot) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // Example: hasRecords true gives the list VISIBLE and contentLayout GONE. False gives the
      // reverse, so exactly one of the two is shown.
      if (viewModelHasDataNot) {
        contentLayoutVisibility = android.view.View.VISIBLE;
      } else {
        contentLayoutVisibility = android.view.View.GONE;
      }
      // The command is read only on a new model or a full refresh. A hasRecords change alone
      // leaves the list's existing load-more binding alone, because the 0x6 guard below skips.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        viewModelLoadMore = viewModel.loadMoreCommand;
      } else {
        viewModelLoadMore = null;
      }
    } else {
      recordListVisibility = 0;
      viewModelLoadMore = null;
      contentLayoutVisibility = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.contentLayout.setVisibility(contentLayoutVisibility);
        this.recordList.setVisibility(recordListVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        com.recyclerview.binding.BankImageBinder.bindLoadMore(this.recordList, viewModelLoadMore);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on a full refresh, so replacing the view model keeps the layout manager
        // already installed.
        com.recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(this.recordList, com.recyclerbinding.LayoutManagers.linear());
    }
  }
  public static RepaymentRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RepaymentRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<RepaymentRecordBinding>inflate(inflater, com.dordavia.R.layout.activity_repayment_record, root, attachToRoot, bindingComponent);
  }
  public static RepaymentRecordBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RepaymentRecordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.dordavia.R.layout.activity_repayment_record, null, false), bindingComponent);
  }
  public static RepaymentRecordBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static RepaymentRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose root tag does not mark it as inflated from activity_repayment_record.
    if (!"layout/activity_repayment_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RepaymentRecordBinding(bindingComponent, view);
  }
}

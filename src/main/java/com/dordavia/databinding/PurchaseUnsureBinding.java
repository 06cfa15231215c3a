/*
 * Holds typed references to the views of the activity_purchase_unsure layout. It declares no
 * variables and no observables, so setVariable and onFieldChange always return false and
 * executeBindings only clears the dirty flag. The static inflate and bind methods are the ways to
 * create it, and bind checks the root view's layout tag first.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dordavia.R;

public class PurchaseUnsureBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Maps the ids of the three non-root views to slots 1–3. None of them is written by
   * executeBindings, so their tags are left as mapped.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_line, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.seeAccount, 3);
  }

  private long mDirtyFlags = -1L;
  public final android.widget.TextView tvContent;
  public final android.view.View viewHeadLine;
  public final android.view.View viewRoot;
  private final RelativeLayout layoutRoot;
  public final Button btnSeeAccount;

  public PurchaseUnsureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, since this layout binds no data.
    super(bindingComponent, root, 0);
    // There are four slots: slot 0 is the root and slots 1–3 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.tvContent = (android.widget.TextView) bindings[2];
    this.viewHeadLine = (android.view.View) bindings[1];
    this.viewRoot = (android.view.View) bindings[0];
    this.viewRoot.setTag(null);
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.btnSeeAccount = (Button) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 makes hasPendingBindings true until the next pass clears it.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
      // No variable ids are accepted, so every call reports false.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // This only clears the flags under the lock. There are no expressions to apply to the views.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static PurchaseUnsureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static PurchaseUnsureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (PurchaseUnsureBinding)DataBindingUtil.inflate(inflater, R.layout.activity_purchase_unsure, root, attachToRoot, bindingComponent);
  }
  public static PurchaseUnsureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static PurchaseUnsureBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(R.layout.activity_purchase_unsure, null, false), bindingComponent);
  }
  public static PurchaseUnsureBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PurchaseUnsureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the view's tag is exactly this layout's root tag. A null tag also fails.
    if (!"layout/activity_purchase_unsure_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PurchaseUnsureBinding(bindingComponent, view);
  }
}

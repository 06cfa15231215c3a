/*
 * Binds one MyCreditItem to a credit card row of item_mycredit: the bank icon's image and
 * visibility, the bank name and a repayment reminder line. The item is a plain object and is never
 * observed. setMyCreditItem, or setVariable id 19, sets bit 0x1 and schedules a rebind, while
 * onFieldChange always returns false. executeBindings reads the icon, name and reminder day,
 * chooses branches from empty and zero checks, and writes the icon view and two text views. Static
 * inflate and bind methods build the binding from an inflater or an inflated root.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.entity.MyCreditItem;
import com.dordavia.prefs.StringUtils;
import com.dordavia.binding.BindingAdapters;

public class MyCreditItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps unbound views to slots 4 to 8. Slots 0 to 3 hold the root, bank icon, bank name and
     * reminder text.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_selectbank, 4);
        sViewsWithIds.put(R.id.credit_repay_btn, 5);
        sViewsWithIds.put(R.id.layout_bank, 6);
        sViewsWithIds.put(R.id.credit_number, 7);
        sViewsWithIds.put(R.id.credit_date_manage, 8);
    }
    // views
    public final android.widget.TextView remindView;
    public final android.widget.Button manageButton;
    public final android.widget.TextView numberView;
    public final android.widget.TextView repayView;
    public final android.widget.ImageView bankIconView;
    public final android.widget.LinearLayout bankLayout;
    public final android.widget.RelativeLayout selectBankLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView bankNameView;
    // variables
    private MyCreditItem mMyCreditItem;

    // Dirty flags, guarded by this.
    private long mDirtyFlags = -1L;

    /**
     * No observable local fields are reserved because the item is never registered. The binding
     * tags of the four bound views (root, icon, name and reminder) are cleared before the first
     * bind.
     */
    public MyCreditItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.remindView = (android.widget.TextView) bindings[3];
        this.remindView.setTag(null);
        this.manageButton = (android.widget.Button) bindings[8];
        this.numberView = (android.widget.TextView) bindings[7];
        this.repayView = (android.widget.TextView) bindings[5];
        this.bankIconView = (android.widget.ImageView) bindings[1];
        this.bankIconView.setTag(null);
        this.bankLayout = (android.widget.LinearLayout) bindings[6];
        this.selectBankLayout = (android.widget.RelativeLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bankNameView = (android.widget.TextView) bindings[2];
        this.bankNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Here the full-rebind bit is 0x2. Together with the item bit 0x1 it makes up mask 0x3, which
     * gates every computation in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // data binding variable ids
        switch(variableId) {
            case 19 :
                setMyCreditItem((MyCreditItem) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Changes made later to fields of the same item object are not noticed. The row refreshes only
     * when the item is set again or invalidateAll is called.
     */
    public void setMyCreditItem(MyCreditItem MyCreditItem) {
        this.mMyCreditItem = MyCreditItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public MyCreditItem getMyCreditItem() {
        return mMyCreditItem;
    }

    /**
     * Always false because no observable is registered with this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankNameView = null;
        int bankIconViewVISIBLEGONE = 0;
        java.lang.String myCreditItemBankName = null;
        java.lang.String remindViewAndroidStringDot = null;
        com.dordavia.entity.MyCreditItem myCreditItem = mMyCreditItem;
        java.lang.String myCreditItemBankIcon = null;
        int myCreditItemRemindDay = 0;
        boolean androidStringEmptyRemindDay0 = false;
        boolean androidStringEmptyMyCreditItemBankName = false;

        // For a null item, the icon and name are null, so both empty checks are true, and
        // remindDay is 0. The row then hides the icon, shows an empty name and shows the fixed
        // prompt text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (myCreditItem != null) {
                    // read myCreditItem.bankIcon
                    myCreditItemBankIcon = myCreditItem.getBankIcon();
                    // read myCreditItem.bankName
                    myCreditItemBankName = myCreditItem.getBankName();
                    // read myCreditItem.remindDay
                    myCreditItemRemindDay = myCreditItem.getRemindDay();
                }


                // read StringUtils.isEmpty(myCreditItem.bankIcon)
                boolean androidStringEmptyMyCreditItemBankIcon = StringUtils.isEmpty((CharSequence) myCreditItemBankIcon);
                // read StringUtils.isEmpty(myCreditItem.bankName)
                androidStringEmptyMyCreditItemBankName = StringUtils.isEmpty((CharSequence) myCreditItemBankName);
                // read (myCreditItem.remindDay) == (0)
                androidStringEmptyRemindDay0 = (myCreditItemRemindDay) == (0);
            // Bits 0x4 to 0x80 exist only in this local copy and record which branch each check
            // takes: 0x80/0x40 for an empty or non-empty icon, 0x20/0x10 for the name, 0x8/0x4 for
            // a zero or nonzero reminder day.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringEmptyMyCreditItemBankIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringEmptyMyCreditItemBankName) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringEmptyRemindDay0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty(myCreditItem.bankIcon) ? View.GONE : View.VISIBLE
                bankIconViewVISIBLEGONE = androidStringEmptyMyCreditItemBankIcon ? View.GONE : View.VISIBLE;
        }
        // Runs only when bit 0x10 recorded that the name is not empty, so the name is copied as it
        // is.
        if ((dirtyFlags & 0x10L) != 0) {
                // read StringUtils.isEmpty(myCreditItem.bankName) ? "" : myCreditItem.bankName
                bankNameView = androidStringEmptyMyCreditItemBankName ? "" : myCreditItemBankName;
        }
        // Builds the reminder sentence only for a nonzero day. For example, remindDay 15 gives the
        // fixed prefix, then "15", then the day suffix. A negative day is formatted the same way,
        // because only 0 takes the other branch.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ("还款提醒日期: 每月" + String.valueOf(myCreditItem.remindDay)) + "日"
                remindViewAndroidStringDot = ("还款提醒日期: 每月" + String.valueOf(myCreditItemRemindDay)) + "日";
        }
        // Applies the empty and zero branches. An empty name becomes "", and remindDay 0 replaces
        // the still-null reminder text with the fixed prompt string.
        if ((dirtyFlags & 0x3L) != 0) {



                // read (StringUtils.isEmpty(myCreditItem.bankName)) ? "" : myCreditItem.bankName
                bankNameView = androidStringEmptyMyCreditItemBankName ? "" : bankNameView;
                // read (myCreditItem.remindDay == 0) ? "开启还款提醒" : "还款提醒日期: 每月" + String.valueOf(myCreditItem.remindDay) + "日"
                remindViewAndroidStringDot = androidStringEmptyRemindDay0 ? "开启还款提醒" : remindViewAndroidStringDot;
        }
        // The icon URL is passed to BindingAdapters.setImageUrl even when it is empty or null.
        // Visibility is set right after, so an empty URL still leaves the view GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.remindView, remindViewAndroidStringDot);
            BindingAdapters.setImageUrl(this.bankIconView, myCreditItemBankIcon);
            this.bankIconView.setVisibility(bankIconViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.bankNameView, bankNameView);
        }
    }

    /**
     * Each inflate overload uses item_mycredit and the default component unless one is given.
     */
    public static MyCreditItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyCreditItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mycredit, root, attachToRoot, bindingComponent);
    }
    public static MyCreditItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyCreditItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mycredit, null, false), bindingComponent);
    }
    public static MyCreditItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root view's tag matches this layout's tag string.
     */
    public static MyCreditItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_mycredit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCreditItemBinding(bindingComponent, view);
    }
}

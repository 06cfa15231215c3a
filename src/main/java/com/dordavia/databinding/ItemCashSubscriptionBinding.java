/*
 * Fills one row of a cash subscription record list from a CashSubscriptionRecordItem. The row has
 * a title with the formatted amount, a date line, a status description and an optional remark.
 * setItem stores the item and marks it dirty. executeBindings later reads the fields, picks colors
 * by whether the status is nonzero, hides the remark when it is empty, and writes all five views
 * at once. No observable objects are tracked, so changes inside an item appear only after setItem
 * or invalidateAll is called again.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.CashSubscriptionRecordItem;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

public class ItemCashSubscriptionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dateText;
    private final TextView remarkText;
    private final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView titleText;
    private CashSubscriptionRecordItem item;
    /**
     * Bit 1 is the item and bit 2 a full refresh; other bits are set only inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemCashSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, all bound views; no view is looked up by id only, so sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.remarkText = (TextView)bindings[4];
        this.remarkText.setTag((Object)null);
        this.statusText = (TextView)bindings[3];
        this.statusText.setTag((Object)null);
        this.dateText = (TextView)bindings[2];
        this.dateText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only this variable id is accepted; others return false.
            case 60:
                this.setItem((CashSubscriptionRecordItem)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(CashSubscriptionRecordItem item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    public CashSubscriptionRecordItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        double amount = 0.0D;
        int remarkVisibility = 0;
        int withdrawDate = 0;
        CashSubscriptionRecordItem item = this.item;

        int RColor = 0;
        int GColor = 0;
        int status = 0;
        String remark = null;
        String statusdesc = null;
        String strMoneyRemark = null;
        String strTime = null;
        String strMoney = null;
        boolean hasRemark = false;
        if((dirtyFlags & 3L) != 0L) {
            // A null item leaves status 0, amount 0.0, date 0 and null strings, so the row is
            // drawn with isOver false and a zero amount.
            if(item != null) {
                status = item.getStatus();
                remark = item.getRemark();
                amount = item.getAmount();
                statusdesc = item.getStatusDesc();
                withdrawDate = item.getWithdrawDate();
            }

            // Any nonzero status sets isOver; only status 0 leaves it false.
            boolean isOver = status != 0;
            // The closing parenthesis is appended further down, so the full remark text is the
            // fixed prefix, the remark, and ')'.
            strMoneyRemark = "(备注: " + remark;
            // When StringUtils reports the remark empty, the remark view is hidden below.
            hasRemark = !StringUtils.isEmpty((CharSequence) remark);
            strMoney = TextFormatter.formatFloorAlt2(amount);
            String strTimeS = TextFormatter.formatDateWeek(withdrawDate);
            if((dirtyFlags & 3L) != 0L) {
                if(isOver) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }


            // When isOver is true, both the title and the status use the hint color. Otherwise the
            // title uses the normal text color and the status uses green. Both colors are looked
            // up from the root view's resources.
            RColor = isOver?DynamicUtil.getColorFromResource(this.getRoot(), R.color.edittext_textColorHint):DynamicUtil.getColorFromResource(this.getRoot(), R.color.color_text_normal);
            GColor = isOver?DynamicUtil.getColorFromResource(this.getRoot(), R.color.edittext_textColorHint):DynamicUtil.getColorFromResource(this.getRoot(), R.color.color_green);
            strMoneyRemark = strMoneyRemark + ")";
            if((dirtyFlags & 3L) != 0L) {
                if(hasRemark) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE: an empty remark removes the line from the
            // layout instead of leaving a blank gap.
            remarkVisibility = hasRemark?0:8;
            // The title is a fixed prefix followed by the amount text from formatFloorAlt2, and
            // the date line is the formatDateWeek result followed by a fixed suffix.
            strMoney = "预约提现 ¥" + strMoney;
            strTime = strTimeS + "提现";
        }

        // All five views, with both text colors and the remark visibility, are written together
        // whenever bit 1 or bit 2 was set.
        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, strMoney);
            this.titleText.setTextColor(RColor);
            TextViewBindingAdapter.setText(this.remarkText, strMoneyRemark);
            this.remarkText.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusdesc);
            this.statusText.setTextColor(GColor);
            TextViewBindingAdapter.setText(this.dateText, strTime);
        }

    }

    public static ItemCashSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCashSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCashSubscriptionBinding) DataBindingUtil.inflate(inflater, R.layout.item_cash_subscription, root, attachToRoot, bindingComponent);
    }

    public static ItemCashSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCashSubscriptionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cash_subscription, (ViewGroup)null, false), bindingComponent);
    }

    public static ItemCashSubscriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCashSubscriptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag string is rejected with a RuntimeException.
        if(!"layout/item_cash_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemCashSubscriptionBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

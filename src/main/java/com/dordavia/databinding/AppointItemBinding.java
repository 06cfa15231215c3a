/*
 * Binds one order row, with a root linear layout, a time text and a status text, all fed from a
 * single OrderItem. setOrderItem stores the item, marks it dirty and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, then writes the formatted
 * time and a status text and colour. The bind and inflate factories build the binding only for a
 * root whose tag names the appoint_list layout. No observable is registered, so a change inside an
 * OrderItem that is already set shows only after setOrderItem or invalidateAll runs again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.OrderItem;
import com.dordavia.appoint.AppointViewModel;
import com.dordavia.prefs.TextFormatter;

public class AppointItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final LinearLayout itemLayout;
    private final TextView tvStatus;
    public final TextView tvTime;
    private OrderItem orderItem;
    /**
     * Dirty bits: 2 means the order item was set and 4 means rebind everything. The starting -1
     * lasts only until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;

    public AppointItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views into an array: index 0 is the root layout, 1 the time
        // text and 2 the status text. No view is looked up by id, because viewIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag((Object) null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag((Object) null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if no order item is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and true again after
            // any setOrderItem call.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var = true;
        switch (variableId) {
            case 3:
                break;
            // Variable id 49 goes to setOrderItem. An id not listed returns false, which tells the
            // caller this layout does not use it.
            case 49:
                this.setOrderItem((OrderItem) variable);
                break;
            default:
                var = false;
        }

        return var;
    }

    public void setPresenter(AppointViewModel presenter) {
    }

    public AppointViewModel getPresenter() {
        return null;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property listeners for variable 49 are told before the rebind is scheduled; the views
        // are not updated during this call.
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    public OrderItem getOrderItem() {
        return this.orderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so no change callback can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            this.dirtyFlags = 0;
        }

        OrderItem orderItem = this.orderItem;
        String timeText;
        String statusText;
        int statusColor;
        // Mask 6 is true when the item was set (2) or everything is invalid (4). Otherwise both
        // values stay at their defaults and no view is touched.
        if ((6 & dirtyFlags) != 0) {
            int time;
            int status;
            // A null item falls back to time 0 and status 0, so it shows formatDate(0) with the
            // second status literal in red.
            if (orderItem != null) {
                time = orderItem.getTime();
                status = orderItem.getStatus();
            } else {
                status = 0;
                time = 0;
            }

            timeText = TextFormatter.formatDate(time);
            // Only status 1 counts as success, which picks the first literal and the title colour.
            // Status 0, 2 or any other value picks the second literal and red.
            boolean success = status == 1;
            if ((6 & dirtyFlags) != 0) {
                if (success) {
                    dirtyFlags = dirtyFlags | 16 | 64;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32;
                }
            }

            statusText = success ? "购买成功" : "购买失败";
            // Colours are resolved against the root view's resources on every pass that reaches
            // this point.
            statusColor = success
                    ? DynamicUtil.getColorFromResource(getRoot(), R.color.fragement_title_color)
                    : DynamicUtil.getColorFromResource(getRoot(), R.color.color_red);
        } else {
            timeText = null;
            statusColor = 0;
            statusText = null;
        }

        if ((6 & dirtyFlags) != 0) {
            this.tvStatus.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }

    }

    public static AppointItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, inflation goes through DataBindingUtil, which returns this binding type for
     * the appoint_list layout.
     */
    public static AppointItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppointItemBinding) DataBindingUtil.inflate(inflater, R.layout.appoint_list, root, attachToRoot, bindingComponent);
    }

    public static AppointItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AppointItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.appoint_list, (ViewGroup) null, false), bindingComponent);
    }

    public static AppointItemBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static AppointItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one without a tag, throws here, with the actual
        // tag shown in the message.
        if (!"layout/appoint_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new AppointItemBinding((DataBindingComponent)bindingComponent, root);
        }
    }
}

/*
 * Fills a coupon row from a single Coupon and styles it by whether its status is 0. Nothing is
 * observed, so setCoupon is the only input: it sets bit 0x1 and requests a rebind. executeBindings
 * then snapshots the bits, computes the texts, colors and background, and writes them all in one
 * block. Four views are found by resource id and are exposed but never written.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DynamicUtil;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.Coupon;
import com.dordavia.prefs.TextFormatter;

public class CouponItemDbBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These four views go into slots 8 to 11 of the mapBindings array and get no tag cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_coupon_new, 8);
        sViewsWithIds.put(R.id.bonus_layout, 9);
        sViewsWithIds.put(R.id.iv_coupon_money, 10);
        sViewsWithIds.put(R.id.tv_percent_logo, 11);
    }

    public final TextView activityText;
    public final TextView percentLogo;
    private Coupon coupon;
    public final LinearLayout container;
    public final TextView amountText;
    public final LinearLayout bonusLayout;
    public final ImageView moneyIcon;
    public final ImageView newIcon;
    // 0x1 coupon, 0x2 invalidate all
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView unitText;
    public final TextView validityText;

    public CouponItemDbBinding(final DataBindingComponent appBindingComponent, final View root) {
        // The 0 declares no observable fields, which is why onFieldChange always returns false.
        super(appBindingComponent, root, 0);
        // 12 slots: tagged views at indexes 0 to 7 and the id-mapped views at 8 to 11.
        final Object[] bindings = mapBindings(appBindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.bonusLayout = (LinearLayout) bindings[9];
        this.moneyIcon = (ImageView) bindings[10];
        this.newIcon = (ImageView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.validityText = (TextView) bindings[4];
        this.validityText.setTag(null);
        this.percentLogo = (TextView) bindings[11];
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.activityText = (TextView) bindings[3];
        this.activityText.setTag(null);
        this.unitText = (TextView) bindings[7];
        this.unitText.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit, and the 0x3 mask in executeBindings covers both it and
            // the coupon bit.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 16 is the id setCoupon notifies; this binding has no view-model variable, so 17 or any
        // other id returns false.
        switch (variableId) {
            case 16: {
                this.setCoupon((Coupon) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setCoupon(final Coupon coupon) {
        this.coupon = coupon;
        synchronized (this) {
            // Bit 0x1 alone redoes every view, since executeBindings checks only the 0x3 mask.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    public Coupon getCoupon() {
        return this.coupon;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setCoupon call during the
            // writes sets new bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Coupon coupon = this.coupon;
        double amount = 0;
        int status = 0;
        String couponActivityId = null;
        int expireTime = 0;
        String typeStr = null;
        String formattedAmount;
        int viewUnitTextTextColor;
        int viewStatusTextTextColor;
        Drawable containerDrawable;
        int viewActivityTextTextColor;
        String validText;
        if ((dirtyFlags & 0x3L) != 0L) {
            // A null coupon leaves status at 0, so the row gets the status-0 styling with a zero
            // amount and null type and activity texts.
            if (coupon != null) {
                amount = coupon.getAmount();
                status = coupon.getStatus();
                couponActivityId = coupon.getActivityId();
                expireTime = coupon.getExpireTime();
                typeStr = coupon.getTypeStr();
            }
            formattedAmount = TextFormatter.formatFloor3(amount);
            // Status 0 gives green amount and unit text, splash-colored validity and activity
            // text, normal-colored status and type text and the yellow background; any other
            // status, such as 1, puts all of them in home_product_name_special on the gray
            // background.
            final boolean undone = status == 0;
            final String formatDate = TextFormatter.formatDate(expireTime);
            if ((dirtyFlags & 0x3L) != 0L) {
                if (undone) {
                    dirtyFlags = (0x200L | 0x8L | dirtyFlags | 0x20L | 0x80L);
                }
                else {
                    dirtyFlags = (0x100L | 0x4L | dirtyFlags | 0x10L | 0x40L);
                }
            }
            if (undone) {
                viewUnitTextTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.color_green);
            }
            else {
                viewUnitTextTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.home_product_name_special);
            }
            viewActivityTextTextColor = undone ? DynamicUtil.getColorFromResource(this.getRoot(), R.color.colorSplashText)
                    : DynamicUtil.getColorFromResource(this.getRoot(), R.color.home_product_name_special);
            containerDrawable = undone ? getDrawableFromResource(this.getRoot(), R.drawable.v5_coupon_bg_yellow) : getDrawableFromResource(this.getRoot(), R.drawable.v5_coupon_bg_gray);
            if (undone) {
                viewStatusTextTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.color_text_normal);
            } else {
                viewStatusTextTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.home_product_name_special);
            }

            validText = "有效期至：" + formatDate;
        }
        else {
            // These placeholders only satisfy Java's definite-assignment rule, since the write
            // block below is skipped by the same mask.
            viewStatusTextTextColor = 0;
            containerDrawable = null;
            viewActivityTextTextColor = 0;
            couponActivityId = null;
            validText = null;
            viewUnitTextTextColor = 0;
            formattedAmount = null;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, containerDrawable);
            TextViewBindingAdapter.setText(this.amountText, formattedAmount);
            // amountText and unitText share one color, and validityText and activityText share
            // another, so changing a status branch restyles both views of each pair.
            this.amountText.setTextColor(viewUnitTextTextColor);
            this.validityText.setTextColor(viewActivityTextTextColor);
            // The validity text is the formatted expiry date after a fixed literal prefix;
            // expireTime 0 from a null coupon is still formatted.
            TextViewBindingAdapter.setText(this.validityText, validText);
            this.statusText.setTextColor(viewStatusTextTextColor);
            this.activityText.setTextColor(viewActivityTextTextColor);
            TextViewBindingAdapter.setText(this.activityText, couponActivityId);
            this.unitText.setTextColor(viewUnitTextTextColor);
            this.typeText.setTextColor(viewStatusTextTextColor);
            TextViewBindingAdapter.setText(this.typeText, typeStr);
        }
    }

    public static CouponItemDbBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemDbBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, adding the view to root
        // only when attachToRoot is true.
        return (CouponItemDbBinding) DataBindingUtil.inflate(inflater, R.layout.coupon_item_db, root, attachToRoot, bindingComponent);
    }

    public static CouponItemDbBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemDbBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view through the tag check in bind.
        return bind(inflater.inflate(R.layout.coupon_item_db, null, false), bindingComponent);
    }

    public static CouponItemDbBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemDbBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; any other view throws a
        // RuntimeException before a binding is built.
        if (!"layout/coupon_item_db_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemDbBinding(bindingComponent, view);
    }
}

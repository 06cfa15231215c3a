/*
 * Builds the view state of one coupon row from a Coupon object bound to a bonus_item layout.
 * setCoupon and invalidateAll set bits in dirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the coupon's amount, status, activity
 * id, expiry time and type text, and writes formatted text, colours and a background onto the
 * row's views. A status of 0 picks one set of colours and background, and any other status picks
 * the grey set. The static inflate and bind methods are the ways to get an instance, and bind
 * checks the root view's layout tag first.
 */
package com.dordavia.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.prefs.TextFormatter;

public class BonusItemBinding extends android.databinding.ViewDataBinding {

    /**
     * IncludedLayouts
     */
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ViewsWithIds
     */
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        // Two views have ids but no binding expressions, and registering them here makes
        // mapBindings put them at indices 8 and 9 of the bindings array, after the tagged views at
        // 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_coupon_new, 8);
        sViewsWithIds.put(R.id.bonus_layout, 9);
    }

    // views
    public final android.widget.LinearLayout bonusLayout;
    /**
     * These view fields are public so callers can reach the row's views, and newIcon and
     * bonusLayout are only exposed this way because executeBindings never writes to them.
     */
    public final android.widget.TextView typeText;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView statusLabel;
    public final android.widget.TextView expireText;
    public final android.widget.TextView activityIdText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView statusText;
    public final android.widget.ImageView newIcon;
    // variables
    private com.dordavia.entity.Coupon coupon;
    // runtime
    private final android.widget.RelativeLayout root;
    // dirty flag
    private long dirtyFlags = -1L;

    public BonusItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns ten slots: the root at 0, the tagged
        // views at 1 to 7, and the two id-only views at 8 and 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bonusLayout = (android.widget.LinearLayout) bindings[9];
        this.typeText = (android.widget.TextView) bindings[2];
        // Clearing the binding tag after lookup leaves the view's tag free for other uses, and the
        // root tag is replaced by setRootTag just below.
        this.typeText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[6];
        this.statusLabel.setTag(null);
        this.expireText = (android.widget.TextView) bindings[4];
        this.expireText.setTag(null);
        this.activityIdText = (android.widget.TextView) bindings[3];
        this.activityIdText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.newIcon = (android.widget.ImageView) bindings[8];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the field's initial -1 with only the full-rebind bit, so the first pass binds
        // every view even before a coupon is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, and executeBindings treats it like a coupon change
            // because both fall under mask 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending work
            // until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 16 is the only variable this layout accepts, and any other id returns false so
            // the caller can tell the variable does not belong here.
            case 16:
                setCoupon((com.dordavia.entity.Coupon) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the next executeBindings reads the new coupon.
     * Calling this twice before a rebind just ORs the same bit again, and a single pass applies
     * the latest coupon.
     */
    public void setCoupon(com.dordavia.entity.Coupon coupon) {
        this.coupon = coupon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public com.dordavia.entity.Coupon getCoupon() {
        return coupon;
    }

    /**
     * No observable fields are registered with a nonzero count in the super call, so no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during binding
        // sets a fresh bit for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dordavia.entity.Coupon couponValue = coupon;
        double couponAmountValue = 0.0;
        int couponStatusValue = 0;
        java.lang.String couponActivityIdValue = null;
        int couponExpireTimeValue = 0;
        java.lang.String couponTypeStrValue = null;
        int colorTextNormal = 0;
        java.lang.String amountLine = null;
        java.lang.String expireLine = null;
        int colorRed = 0;
        int colorTextDynamic = 0;
        Drawable containerBackground = null;

        if ((dirtyFlags & 0x3) != 0) {
            // With a null coupon the locals keep their defaults: amount 0.0, status 0, expiry 0,
            // and null texts. The row then still gets the status-0 styling, with the formatted
            // zero amount and the formatted date for 0.
            if (couponValue != null) {
                // read coupon.amount
                couponAmountValue = couponValue.getAmount();
                // read coupon.status
                couponStatusValue = couponValue.getStatus();
                // read coupon.activityId
                couponActivityIdValue = couponValue.getActivityId();
                // read coupon.expireTime
                couponExpireTimeValue = couponValue.getExpireTime();
                // read coupon.typeStr
                couponTypeStrValue = couponValue.getTypeStr();
            }

            // read TextFormatter.formatFloor3(coupon.amount)
            java.lang.String couponAmountValueCouponAmount = TextFormatter.formatFloor3(couponAmountValue);

            // Only status 0 selects the first colour and background set. For example, a status of
            // 1 gives the grey background and the home_product_name_special colour for every text
            // colour below.
            boolean couponStatusLocal = couponStatusValue == 0;

            // read TextFormatter.formatDate(coupon.expireTime)
            java.lang.String expireDate = TextFormatter.formatDate(couponExpireTimeValue);

            dirtyFlags = couponStatusLocal
                    ? dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L
                    : dirtyFlags | 0x4L | 0x10L | 0x40L | 0x100L;

            // The floor-formatted amount gets a fixed suffix, so an amount that formats as "5" is
            // shown as "5元".
            amountLine = couponAmountValueCouponAmount + "元";

            // For status 0 the statusText colour is color_red. Otherwise it is the same muted
            // colour that the other text colours use.
            colorRed = couponStatusLocal ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.color_red) : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.home_product_name_special);

            containerBackground = couponStatusLocal ? getDrawableFromResource(getRoot(), R.drawable.v5_bonus_bg) : getDrawableFromResource(getRoot(), R.drawable.v5_bonus_bg_grey);

            colorTextDynamic = couponStatusLocal ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.colorSplashText) : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.home_product_name_special);

            colorTextNormal = couponStatusLocal ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.color_text_normal) : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.home_product_name_special);

            // The expiry line is a fixed label followed by the date string from
            // TextFormatter.formatDate.
            expireLine = "有效期至：" + expireDate;
        }
        // All views are written in the same pass, because every value comes from the single coupon
        // variable under the same mask.
        if ((dirtyFlags & 0x3) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.amountText.setTextColor(colorTextNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountLine);
            this.statusLabel.setTextColor(colorTextNormal);
            this.expireText.setTextColor(colorTextDynamic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, expireLine);
            this.activityIdText.setTextColor(colorTextDynamic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityIdText, couponActivityIdValue);
            this.statusText.setTextColor(colorRed);
            this.typeText.setTextColor(colorTextNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, couponTypeStrValue);
        }
    }

    /**
     * Passing a parent lets DataBindingUtil.inflate size the row for that parent and attach it
     * only when attachToRoot is true.
     */
    public static BonusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BonusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BonusItemBinding>inflate(inflater, R.layout.bonus_item, root, attachToRoot, bindingComponent);
    }

    public static BonusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BonusItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and going through bind means the result is checked against the
        // layout tag like any other view.
        return bind(inflater.inflate(R.layout.bonus_item, null, false), bindingComponent);
    }

    public static BonusItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BonusItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from bonus_item carries this tag, so passing any other view fails
        // here instead of failing on a cast in the constructor.
        if (!"layout/bonus_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BonusItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag mapping end*/
}

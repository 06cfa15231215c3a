/*
 * Fills one coupon row from a Coupon and a CouponListViewModel, redrawing only the views whose
 * inputs changed. Setters and observable callbacks only set bits in dirtyFlags under the object's
 * lock and request a rebind. executeBindings later snapshots those bits, computes text, colors and
 * drawables, and writes them to the views. During binding it registers two of the view model's
 * observables, the selected coupon id and the type-name map, and their changes set bits 0x1 and
 * 0x2. A row counts as selected when its coupon id equals the view model's selected id, and that
 * choice switches its colors, background and status text.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.DynamicUtil;
import android.databinding.ObservableArrayMap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.recyclerview.binding.BankImageBinder;
import com.dordavia.R;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Coupon;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.coupon.CouponListViewModel;

public class CouponItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; bonus_layout goes into slot 9 of the
     * array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bonus_layout, 9);
    }

    public final TextView activityText;
    private Coupon coupon;
    public final LinearLayout container;
    public final TextView amountText;
    public final LinearLayout bonusLayout;
    public final TextView limitText;
    public final ImageView typeIcon;
    // 0x1 selected id, 0x2 type names, 0x4 coupon, 0x8 view model, 0x10 invalidate all
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView validityText;
    private CouponListViewModel viewModel;

    public CouponItemBinding(final DataBindingComponent appBindingComponent, final View root) {
        // The 2 is the number of observable fields this binding can register, used as local ids 0
        // (selected id) and 1 (type names) in updateRegistration and onFieldChange.
        super(appBindingComponent, root, 2);
        // mapBindings walks the view tree into a 10-slot array: tagged views land at their tag
        // index and the id-mapped view lands at 9.
        final Object[] bindings = mapBindings(appBindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[1];
        // Views found by binding tag have that tag cleared so it is free afterwards; bonusLayout
        // is found by id and its tag is left as it is.
        this.container.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        this.bonusLayout = (LinearLayout) bindings[9];
        this.limitText = (TextView) bindings[7];
        this.limitText.setTag(null);
        this.typeIcon = (ImageView) bindings[3];
        this.typeIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.validityText = (TextView) bindings[5];
        this.validityText.setTag(null);
        this.activityText = (TextView) bindings[4];
        this.activityText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even if no variable is ever
        // set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the invalidate-all bit, and each of the 0x14, 0x1C, 0x1D, 0x1E and 0x1F masks
            // in executeBindings includes it, so every compute and write block runs.
            this.dirtyFlags = 16L;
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
        // 16 and 17 are the same ids the coupon and view-model setters pass to
        // notifyPropertyChanged; an unknown id returns false, so the caller can tell this binding
        // did not take the variable.
        switch (variableId) {
            case 16: {
                // A value of any other type fails this cast with a ClassCastException.
                this.setCoupon((Coupon) variable);
                return true;
            }
            case 17: {
                this.setViewModel((CouponListViewModel) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setCoupon(final Coupon coupon) {
        // Bit 0x4 makes the next pass redo every block that reads the coupon: the text and icon,
        // the selection, the type name and the status click.
        this.coupon = coupon;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    public Coupon getCoupon() {
        return this.coupon;
    }

    public void setViewModel(final CouponListViewModel viewModel) {
        // Bit 0x8 redoes the selection, type-name and status-click blocks but not the 0x14 text
        // block, which never reads the view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public CouponListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for selectedCouponId and 1
        // for typeNames.
        switch (localFieldId) {
            case 0: {
                return this.onIdChanged((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onTypeMapChanged((ObservableArrayMap) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onIdChanged(final ObservableInt viewModelSelectedCouponId, final int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; returning true tells the base class to schedule a
            // rebind, while false ignores the change.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onTypeMapChanged(final ObservableArrayMap<Integer, String> viewModelTypeNames, final int fieldId) {
        switch (fieldId) {
            // Bit 0x2 reruns only the type-name lookup and the typeText write, since only the 0x1E
            // mask includes it.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Coupon coupon = this.coupon;
        String couponActivityId = null;
        boolean limitIndent = false;
        String couponFormattedAmount = null;
        final CouponListViewModel viewModel = this.viewModel;
        String stringUtilsCouponFormattedValidity = null;
        int typeIconVisibility = 0;
        int couponType = 0;
        Drawable viewTypeIconResource = null;
        Drawable viewContainerDrawable = null;
        ObservableValue<Object> viewModelStatusValue = null;
        int viewStatusTextColor = 0;
        String viewModelTypeName = null;
        boolean selected = false;
        int viewActivityTextColor = 0;
        int colorNormalColor = 0;
        // 0x1F covers the five source bits; the derived bits at 0x20 and above are set inside this
        // block and read only after it.
        if ((0x1FL & dirtyFlags) != 0L) {
            if ((0x14L & dirtyFlags) != 0L) {
                double amount = 0.0;
                int type = 0;
                boolean isNew = false;
                double limit = 0.0;
                int expireTime = 0;
                // With no coupon the zero defaults are still formatted, so the amount and validity
                // texts are set rather than left empty.
                if (coupon != null) {
                    amount = coupon.getAmount();
                    type = coupon.getType();
                    isNew = coupon.isNew();
                    couponActivityId = coupon.getActivityId();
                    limit = coupon.getLimit();
                    expireTime = coupon.getExpireTime();
                }
                if ((0x14L & dirtyFlags) != 0L) {
                    if (isNew) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                final String stringUtilsCouponFormattedAmount = TextFormatter.formatFloor3(amount);
                boolean isCouponAddInterest = false;
                // Type 3 picks the v5_term_bonus icon; every other type, including 0 for a null
                // coupon, gets v5_coupon_new_yellow.
                if (type == 3) {
                    isCouponAddInterest = true;
                }
                if (isNew) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the type icon shows only for new
                    // coupons.
                    typeIconVisibility = 0;
                }
                else {
                    typeIconVisibility = 8;
                }
                // A limit of 1.0 or less counts as no limit: limit 1.0 later shows the fixed
                // no-limit text, while limit 50.0 sets bit 0x10000 and the formatted limit string
                // is built further down.
                if (limit > 1.0) {
                    limitIndent = true;
                }
                else {
                    limitIndent = false;
                }
                final String formatDate = TextFormatter.formatDate(expireTime);
                // These derived bits record which branch was taken, so the later blocks build only
                // the string that branch needs.
                if ((0x14L & dirtyFlags) != 0L) {
                    if (isCouponAddInterest) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((0x14L & dirtyFlags) != 0L) {
                    if (limitIndent) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The amount and validity texts wrap the TextFormatter output in fixed literals, a
                // suffix for the amount and a prefix for the date.
                couponFormattedAmount = stringUtilsCouponFormattedAmount + "元";
                viewTypeIconResource = (isCouponAddInterest ? getDrawableFromResource(this.getRoot(), R.drawable.v5_term_bonus) : getDrawableFromResource(this.getRoot(), R.drawable.v5_coupon_new_yellow));
                stringUtilsCouponFormattedValidity = "有效期至：" + formatDate;
            }
            // Selection depends on the selected id (0x1), the coupon (0x4), the view model (0x8)
            // or a full invalidate (0x10), so the type-name bit 0x2 is left out of 0x1D.
            if ((0x1DL & dirtyFlags) != 0L) {
                int couponId = 0;
                if (coupon != null) {
                    couponId = coupon.getId();
                }
                ObservableInt viewModelSelectedCouponId = null;
                if (viewModel != null) {
                    viewModelSelectedCouponId = viewModel.selectedCouponId;
                }
                // Registering in slot 0 on each pass moves the listener to the current
                // selectedCouponId, and a null value removes it.
                this.updateRegistration(0, viewModelSelectedCouponId);
                // With no view model or no selectedCouponId, the id is compared against 0, so a
                // coupon with id 0 counts as selected. Coupon id 7 with selected id 7 gives true,
                // and with selected id 5 it gives false.
                selected = couponId == ((viewModelSelectedCouponId != null) ? viewModelSelectedCouponId.get() : 0);
                if ((0x1DL & dirtyFlags) != 0L) {
                    if (selected) {
                        // Only the unselected branch sets 0x2000, the bit that later builds the
                        // remaining-days status text.
                        dirtyFlags |= (0x100000L | 0x40L | dirtyFlags | 0x100L | 0x400L | 0x4000L);
                    }
                    else {
                        dirtyFlags |= (0x80000L | 0x20L | dirtyFlags | 0x80L | 0x200L | 0x2000L);
                    }
                }
                // Selected rows draw every colored view in home_product_name_special on the grey
                // background; unselected rows use red status text, splash-colored validity and
                // activity text, normal-colored amount, limit and type text, and the plain
                // background.
                if (selected) {
                    viewStatusTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.home_product_name_special);
                }
                else {
                    viewStatusTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.color_red);
                }
                if (selected) {
                    viewActivityTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.home_product_name_special);
                }
                else {
                    viewActivityTextColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.colorSplashText);
                }
                if (selected) {
                    viewContainerDrawable = getDrawableFromResource(this.getRoot(), R.drawable.v5_bonus_bg_grey);
                }
                else {
                    viewContainerDrawable = getDrawableFromResource(this.getRoot(), R.drawable.v5_bonus_bg);
                }
                if (selected) {
                    colorNormalColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.home_product_name_special);
                }
                else {
                    colorNormalColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.color_text_normal);
                }
            }
            // The map is read again on every pass and re-registered in slot 1, which keeps the
            // type name in step with map changes; a type with no entry gives null text.
            if ((0x1EL & dirtyFlags) != 0L) {
                if (coupon != null) {
                    couponType = coupon.getType();
                }
                ObservableArrayMap<Integer, String> viewModelTypeNames = null;
                if (viewModel != null) {
                    viewModelTypeNames = viewModel.typeNames;
                }
                this.updateRegistration(1, viewModelTypeNames);
                if (viewModelTypeNames != null) {
                    viewModelTypeName = viewModelTypeNames.get(couponType);
                }
            }
            // statusValue is read but not registered, so replacing it reaches the view only on the
            // next pass started by bit 0x4, 0x8 or 0x10.
            if ((0x1CL & dirtyFlags) != 0L && viewModel != null) {
                viewModelStatusValue = viewModel.statusValue;
            }
        }
        String stringStatusTextRemain = null;
        // Runs only for unselected rows; remainDays 3, for example, puts 3 between the fixed
        // literals, and a null coupon gives 0.
        if ((0x2000L & dirtyFlags) != 0L) {
            int remainDays = 0;
            if (coupon != null) {
                remainDays = coupon.getRemainDays();
            }
            stringStatusTextRemain = "仅剩" + remainDays + "天";
        }
        String stringCouponLimitFormattedString = null;
        // Built only when the limit is above 1.0; the limit is read from the coupon again here, as
        // 0.0 if there is none.
        if ((0x10000L & dirtyFlags) != 0L) {
            double limit2 = 0.0;
            if (coupon != null) {
                limit2 = coupon.getLimit();
            }
            stringCouponLimitFormattedString = "单笔满" + TextFormatter.formatFloorAlt2(limit2) + "元可用";
        }
        String statusTextValue = null;
        if ((0x1DL & dirtyFlags) != 0L) {
            // A selected row shows a fixed literal instead of the remaining days, which is why
            // 0x2000 is never set for it.
            if (selected) {
                statusTextValue = "已选择";
            }
            else {
                statusTextValue = stringStatusTextRemain;
            }
        }
        String limitTextValue = null;
        if ((0x14L & dirtyFlags) != 0L) {
            if (limitIndent) {
                limitTextValue = stringCouponLimitFormattedString;
            }
            else {
                limitTextValue = "定期/活期, 金额不限";
            }
        }
        // Each write block uses the same mask as the block that computed its values, so views are
        // written only when their inputs may have changed and never with defaults from a skipped
        // block.
        if ((0x1DL & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.container, viewContainerDrawable);
            this.amountText.setTextColor(colorNormalColor);
            this.limitText.setTextColor(colorNormalColor);
            this.validityText.setTextColor(viewActivityTextColor);
            this.activityText.setTextColor(viewActivityTextColor);
            this.statusText.setTextColor(viewStatusTextColor);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            this.typeText.setTextColor(colorNormalColor);
        }
        if ((0x14L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, couponFormattedAmount);
            TextViewBindingAdapter.setText(this.limitText, limitTextValue);
            this.typeIcon.setVisibility(typeIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, viewTypeIconResource);
            TextViewBindingAdapter.setText(this.validityText, stringUtilsCouponFormattedValidity);
            TextViewBindingAdapter.setText(this.activityText, couponActivityId);
        }
        if ((0x1CL & dirtyFlags) != 0L) {
            // Passes the status value and the coupon to BankImageBinder.bindClick for statusText;
            // either may be null here.
            BankImageBinder.bindClick(this.statusText, viewModelStatusValue, coupon);
        }
        if ((0x1EL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.typeText, viewModelTypeName);
        }
    }

    public static CouponItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, adding the view to root
        // only when attachToRoot is true.
        return (CouponItemBinding) DataBindingUtil.inflate(inflater, R.layout.coupon_item, root, attachToRoot, bindingComponent);
    }

    public static CouponItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view, so the tag check in bind still
        // applies.
        return bind(inflater.inflate(R.layout.coupon_item, null, false), bindingComponent);
    }

    public static CouponItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's tag string; any other view, including one from
        // another layout, is rejected with a RuntimeException before any view is mapped.
        if (!"layout/coupon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
}

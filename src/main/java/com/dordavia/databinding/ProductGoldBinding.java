/*
 * Shows a gold product layout whose title and divider depend on the detail's channel activity.
 * setDetail stores the detail and sets bit 1, and invalidateAll sets bit 2. On either bit,
 * executeBindings reads detail.activity and its title, sets the title text, and shows or hides the
 * title and divider together. Nothing inside the detail is observed, so a changed activity appears
 * only after setDetail or invalidateAll.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.ProductDetail;
import com.dordavia.prefs.StringUtils;

public class ProductGoldBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // goldImage has no binding expression and is found by id into slot 3.
        sViewsWithIds.put(R.id.goldImage, 3);
    }

    /**
     * Bit 1 means the detail was replaced and bit 2 a full refresh. Bits 4 to 0x20 are set on the
     * local copy during a pass to pick branches.
     */
    private long dirtyFlags;
    private final View divider;
    private ProductDetail detail;
    public final TextView title;
    public final ImageView goldImage;
    public final LinearLayout rootLayout;

    public ProductGoldBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root at 0, the divider at 1, the title at 2 by binding tag, and
        // goldImage at 3 by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.goldImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls in mask 0x3, so the first pass sets the title and its visibility even
            // with no detail.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // Id 51 matches the notifyPropertyChanged call in setDetail.
            case 51:
                setDetail((ProductDetail) value);
                return true;
        }
        return false;
    }

    public void setDetail(ProductDetail detail) {
        // The detail is stored before bit 1 is set, so the pass scheduled below reads it.
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public ProductDetail getDetail() {
        return detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleActivityTitle = null;
        int titleVisibility = 0;
        boolean titleIsEmpty = false;
        boolean channelActivityIsNull = false;
        boolean hideTitle = false;
        ProductDetail.ChannelActivity detailActivity = null;
        ProductDetail detail = this.detail;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null detail leaves the activity null, which later hides the title.
            if (detail != null) {
                // read detail.activity
                detailActivity = detail.getActivity();
            }
            if (detailActivity != null) {
                // read detail.activity.title
                titleActivityTitle = detailActivity.getTitle();
            }

            // The result picks bit 0x20 for a missing activity or bit 0x10 for a present one. Only
            // 0x10 leads to the empty-title check below.
            channelActivityIsNull = (detailActivity == null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (channelActivityIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // the title is only checked when an activity exists
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only for a present activity, so a null title here counts as empty through
            // StringUtils.isEmpty.
            titleIsEmpty = StringUtils.isEmpty((CharSequence) titleActivityTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Missing activity hides the title at once; otherwise its emptiness decides. For
            // example, no activity gives GONE, an empty title gives GONE, and a non-empty title
            // gives VISIBLE.
            hideTitle = channelActivityIsNull ? true : titleIsEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideTitle) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            titleVisibility = hideTitle ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set even when hidden; with no activity it is set to null.
            TextViewBindingAdapter.setText(this.title, titleActivityTitle);
            this.title.setVisibility(titleVisibility);
            // The divider always shares the title's visibility.
            this.divider.setVisibility(titleVisibility);
        }
    }

    /**
     * These overloads reach the product_gold tag check in bind or in DataBindingUtil.inflate.
     */
    public static ProductGoldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductGoldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductGoldBinding) DataBindingUtil.inflate(inflater, R.layout.product_gold, root, attachToRoot, bindingComponent);
    }

    public static ProductGoldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductGoldBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_gold, null, false), bindingComponent);
    }

    public static ProductGoldBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductGoldBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/product_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductGoldBinding(bindingComponent, view);
    }
}

/*
 * Binds a Brand object to a brands_item row that has a title, a formatted creation date and an
 * image. setBrand and invalidateAll set dirty bits under a lock and request a rebind.
 * executeBindings then copies and clears those bits, reads the brand's title, creation time and
 * picture array, and pushes the values into the three views. The image placeholder is applied only
 * on a full rebind, while the image itself is reloaded on every brand change. Instances come from
 * the inflate and bind factory methods.
 */
package com.dordavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.prefs.TextFormatter;

public class BrandsItemBinding extends android.databinding.ViewDataBinding {

    /**
     * IncludedLayouts
     */
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ViewsWithIds
     */
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        // Every view here is found through its layout tag, so no id map is needed.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.TextView titleText;
    /**
     * The views are private, so callers change the row only through setBrand.
     */
    private final android.widget.TextView createTimeText;
    private final android.widget.ImageView image;
    // variables
    private com.dordavia.entity.Brand brand;
    // runtime
    private final android.widget.LinearLayout root;
    // dirty flag
    private long dirtyFlags = -1L;

    public BrandsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots are the root at 0, then the title, the date and the image at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[2];
        this.createTimeText.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.image.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass loads the image with a null url and sets the
        // placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work until executeBindings clears it.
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
            // Only id 11 is accepted, and any other id returns false without touching state.
            case 11:
                setBrand((com.dordavia.entity.Brand) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is set so the coming pass sees it, and several calls
     * before a rebind are merged into one pass with the latest brand.
     */
    public void setBrand(com.dordavia.entity.Brand brand) {
        this.brand = brand;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public com.dordavia.entity.Brand getBrand() {
        return brand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setter running at the same time
        // from being lost, because its bit stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailTitleValue = null;
        java.lang.String createTimeString = null;
        java.lang.String imageUrl = null;
        com.dordavia.entity.Brand brandValue = brand;

        if ((dirtyFlags & 0x3) != 0) {
            java.lang.String[] displayPicValue = null;
            int createTimeValue = 0;
            // A null brand leaves the title null, the creation time 0 and the picture array null,
            // so the row gets an empty title and the date formatted from 0.
            if (brandValue != null) {
                // read brand.getDisplayPic()
                displayPicValue = brandValue.getDisplayPic();
                // read brand.getDetailTitle()
                detailTitleValue = brandValue.getDetailTitle();
                // read brand.getCreateTime()
                createTimeValue = brandValue.getCreateTime();
            }

            // Only the first picture is used. A null array leaves imageUrl null, which
            // BindingAdapters.loadImage then gets together with the default drawable.
            if (displayPicValue != null) {
                imageUrl = getFromArray(displayPicValue, 0);
            }
            // read TextFormatter.formatDate(brand.createTime)
            createTimeString = TextFormatter.formatDate(createTimeValue);
        }
        // Mask 0x3 covers both a brand change and a full rebind, so both refresh the text and the
        // image.
        if ((dirtyFlags & 0x3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTimeString);
            BindingAdapters.loadImage(this.image, imageUrl, getDrawableFromResource(getRoot(), R.drawable.brands_default_new));
        }
        // Bit 0x2 is set only by invalidateAll, so setBrand alone never reapplies the placeholder,
        // and the placeholder is set with 0.4 as its third argument.
        if ((dirtyFlags & 0x2) != 0) {
            BindingAdapters.setPlaceholder(this.image, getDrawableFromResource(getRoot(), R.drawable.brands_default_new), 0.4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): null
        flag mapping end*/

    public static BrandsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A parent lets the inflated row take its layout params, and it is attached only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BrandsItemBinding>inflate(inflater, R.layout.brands_item, root, attachToRoot, bindingComponent);
    }

    public static BrandsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandsItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent and going through bind checks the layout tag before the
        // constructor casts the views.
        return bind(inflater.inflate(R.layout.brands_item, null, false), bindingComponent);
    }

    public static BrandsItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BrandsItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException that shows
        // the tag it carried.
        if (!"layout/brands_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandsItemBinding(bindingComponent, view);
    }
}

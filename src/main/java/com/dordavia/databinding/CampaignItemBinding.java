/*
 * Binds a Brand and a BrandListViewModel to a campaign_item row that has an image, a title and a
 * click handler on the root. Each variable has its own dirty bit (0x1 for the brand, 0x2 for the
 * view model), and invalidateAll sets 0x4. executeBindings copies and clears these bits, then
 * updates only what changed. The click binding reruns on any change, the image and title run on a
 * brand change or a full rebind, and the placeholder runs only on a full rebind. Instances are
 * created through the inflate and bind factories, which check the layout tag.
 */
package com.dordavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;

public class CampaignItemBinding extends android.databinding.ViewDataBinding {

    /**
     * IncludedLayouts
     */
    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ViewsWithIds
     */
    private final static android.util.SparseIntArray sViewsWithIds;

    static {
        // Every view is reached through its layout tag, so no id map is kept.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.TextView titleText;
    private final android.widget.ImageView image;
    // variables
    private com.dordavia.entity.Brand brand;
    /**
     * The view model is used only for its brandSelectCommand, which becomes the row's click
     * handler.
     */
    private com.dordavia.support.BrandListViewModel campaign;
    // runtime
    private final android.widget.LinearLayout root;
    // dirty flag
    private long dirtyFlags = -1L;

    public CampaignItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the image at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind. It is the only bit that drives the placeholder, and it
            // is included in both the 0x5 and 0x7 masks.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit from either setter or from invalidateAll counts as pending work.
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
            // Ids 11 and 13 map to the two variables, and any other id returns false with no
            // change.
            case 11:
                setBrand((com.dordavia.entity.Brand) variable);
                break;
            case 13:
                setCampaign((com.dordavia.support.BrandListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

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

    /**
     * This sets bit 0x2, which falls only under mask 0x7, so a view-model change rebinds the click
     * handler but leaves the image and title alone.
     */
    public void setCampaign(com.dordavia.support.BrandListViewModel campaign) {
        this.campaign = campaign;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public com.dordavia.support.BrandListViewModel getCampaign() {
        return campaign;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set during the pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailTitleValue = null;
        java.lang.String[] displayPicValue = null;
        com.dordavia.binding.ObservableValue<java.lang.Object> campaignValue = null;
        java.lang.String imageUrl = null;
        com.dordavia.entity.Brand brandValue = brand;
        com.dordavia.support.BrandListViewModel campaignViewModel = campaign;

        if ((dirtyFlags & 0x7) != 0) {
            // The value read here is the view model's brandSelectCommand field, and it stays null
            // when no view model is set.
            if (campaignViewModel != null) {
                // read campaign.value
                campaignValue = campaignViewModel.brandSelectCommand;
            }

            // Mask 0x5 is the brand bit plus the full-rebind bit. For example, flags 0x2 skip this
            // block, and flags 0x1 or 0x4 run it.
            if ((dirtyFlags & 0x5) != 0) {
                if (brandValue != null) {
                    // read brand.getDisplayPic()
                    displayPicValue = brandValue.getDisplayPic();
                    // read brand.getDetailTitle()
                    detailTitleValue = brandValue.getDetailTitle();
                }

                // Only the first picture url is used. A missing array leaves the url null, so
                // loadImage gets null with brands_default1.
                if (displayPicValue != null) {
                    imageUrl = getFromArray(displayPicValue, 0);
                }
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            // The click binding always gets the current brand field, even when only the view model
            // changed, so both values passed are the latest ones.
            com.recyclerview.binding.BankImageBinder.bindClick(this.root, campaignValue, brandValue);
        }
        if ((dirtyFlags & 0x5) != 0) {
            com.dordavia.binding.BindingAdapters.loadImage(this.image, imageUrl, getDrawableFromResource(getRoot(), R.drawable.brands_default1));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailTitleValue);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // The placeholder is set with 1.0 as its third argument, and only when invalidateAll
            // has run since the last pass.
            com.dordavia.binding.BindingAdapters.setPlaceholder(this.image, getDrawableFromResource(getRoot(), R.drawable.brands_default1), 1.0);
        }
    }

    public static CampaignItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A parent gives the row its layout params, and the row is attached only if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CampaignItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CampaignItemBinding>inflate(inflater, R.layout.campaign_item, root, attachToRoot, bindingComponent);
    }

    public static CampaignItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CampaignItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind validates the tag like any externally
        // inflated view.
        return bind(inflater.inflate(R.layout.campaign_item, null, false), bindingComponent);
    }

    public static CampaignItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CampaignItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched tag throws before the constructor, so the view casts in the constructor
        // only ever run on a campaign_item view.
        if (!"layout/campaign_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): campaign
        flag 2 (0x4L): null
        flag mapping end*/
}

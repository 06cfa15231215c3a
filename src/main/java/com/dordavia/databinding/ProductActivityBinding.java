/*
 * Binds a BuyViewModel's observable fields to the views of the activity_product layout, showing
 * rates, tags, release text, a minimum amount, safety labels and a buy or remind action. Setting
 * the view model, or a change in any watched observable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads only the inputs whose bits are
 * set, registers listeners on the observables it reads, and writes only the views that depend on
 * them. Bits 0x1 to 0x10 stand for the five observables, 0x20 for the view model itself and 0x40
 * for a full refresh; higher bits are set only inside one binding pass to record which way a
 * condition went. The static inflate and bind methods build an instance from an inflater or from
 * an already inflated root view.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.entity.DetailInfo;
import com.dordavia.entity.Release;
import com.dordavia.entity.Tag;
import com.dordavia.product.home.BuyViewModel;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.StringUtils;

import java.util.List;

public class ProductActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 18 to 31 are views found
     * by id, and the lower slots are filled by mapBindings from the layout itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.titleLeft, 20);
        sViewsWithIds.put(R.id.titleLeftImage, 21);
        sViewsWithIds.put(R.id.titleRight, 22);
        sViewsWithIds.put(R.id.calculate, 23);
        sViewsWithIds.put(R.id.head_line, 24);
        sViewsWithIds.put(R.id.layout_bottom, 25);
        sViewsWithIds.put(R.id.layour_rate, 26);
        sViewsWithIds.put(R.id.jdadver, 27);
        sViewsWithIds.put(R.id.case1Buy, 28);
        sViewsWithIds.put(R.id.case2Buy, 29);
        sViewsWithIds.put(R.id.case3Buy, 30);
        sViewsWithIds.put(R.id.tv_detail, 31);
    }
    // views
    public final android.widget.TextView profitPlusText;
    private final android.widget.RelativeLayout priceLayout;
    public final android.widget.ImageView calculateIcon;
    private final android.widget.TextView actionText;
    public final android.widget.TextView case1BuyText;
    public final android.widget.TextView case2BuyText;
    public final android.widget.TextView case3BuyText;
    private final android.widget.TextView tagTwoText;
    private final android.view.View tagThreeDivider;
    private final android.widget.TextView tagThreeText;
    private final android.widget.TextView buyStatusText;
    private final android.widget.TextView releaseText;
    public final android.view.View headLine;
    public final android.widget.RelativeLayout includeTitle;
    private final android.widget.TextView minAmountText;
    private final android.widget.TextView ratePlusLabel;
    private final android.widget.RelativeLayout ratePlusLayout;
    public final com.dordavia.custom.VerticalScrollLinearLayout jdAdver;
    public final android.widget.TextView baseRateText;
    private final android.widget.TextView tagOneText;
    private final android.view.View dividerBottom;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout rateLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout titleLeftLayout;
    public final android.widget.ImageView titleLeftImage;
    public final android.widget.LinearLayout titleRightLayout;
    public final android.widget.TextView safetySection;
    public final android.widget.TextView reminderText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView safetyText;
    public final android.widget.TextView compoundRateText;
    // variables
    private com.dordavia.product.home.BuyViewModel viewModel;
    // runtime fields
    private long mDirtyFlags = -1L;
    public ProductActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange and the slots passed to updateRegistration.
        super(bindingComponent, root, 5);
        // Looks up 32 views in the root hierarchy and places each one at the array slot given by
        // sViewsWithIds or by the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.profitPlusText = (android.widget.TextView) bindings[7];
        // Clearing the tag on each bound view keeps only real tags on the views once binding has
        // been set up.
        this.profitPlusText.setTag(null);
        this.calculateIcon = (android.widget.ImageView) bindings[23];
        this.case1BuyText = (android.widget.TextView) bindings[28];
        this.case2BuyText = (android.widget.TextView) bindings[29];
        this.case3BuyText = (android.widget.TextView) bindings[30];
        this.headLine = (android.view.View) bindings[24];
        this.includeTitle = (android.widget.RelativeLayout) bindings[18];
        this.jdAdver = (com.dordavia.custom.VerticalScrollLinearLayout) bindings[27];
        this.rateLayout = (android.widget.RelativeLayout) bindings[26];
        this.bottomLayout = (android.widget.LinearLayout) bindings[25];
        this.priceLayout = (android.widget.RelativeLayout) bindings[0];
        this.priceLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[1];
        this.actionText.setTag(null);
        this.tagTwoText = (android.widget.TextView) bindings[10];
        this.tagTwoText.setTag(null);
        this.tagThreeDivider = (android.view.View) bindings[11];
        this.tagThreeDivider.setTag(null);
        this.tagThreeText = (android.widget.TextView) bindings[12];
        this.tagThreeText.setTag(null);
        this.buyStatusText = (android.widget.TextView) bindings[14];
        this.buyStatusText.setTag(null);
        this.releaseText = (android.widget.TextView) bindings[15];
        this.releaseText.setTag(null);
        this.minAmountText = (android.widget.TextView) bindings[2];
        this.minAmountText.setTag(null);
        this.ratePlusLabel = (android.widget.TextView) bindings[5];
        this.ratePlusLabel.setTag(null);
        this.ratePlusLayout = (android.widget.RelativeLayout) bindings[6];
        this.ratePlusLayout.setTag(null);
        this.tagOneText = (android.widget.TextView) bindings[8];
        this.tagOneText.setTag(null);
        this.dividerBottom = (android.view.View) bindings[9];
        this.dividerBottom.setTag(null);
        this.baseRateText = (android.widget.TextView) bindings[3];
        this.baseRateText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[19];
        this.titleLeftLayout = (android.widget.LinearLayout) bindings[20];
        this.titleLeftImage = (android.widget.ImageView) bindings[21];
        this.titleRightLayout = (android.widget.LinearLayout) bindings[22];
        this.safetySection = (android.widget.TextView) bindings[16];
        this.safetySection.setTag(null);
        this.reminderText = (android.widget.TextView) bindings[13];
        this.reminderText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[31];
        this.safetyText = (android.widget.TextView) bindings[17];
        this.safetyText.setTag(null);
        this.compoundRateText = (android.widget.TextView) bindings[4];
        this.compoundRateText.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first full binding pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 is part of every mask that executeBindings tests, so
            // this bit alone forces every bound view to be written.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a view model change that has not yet been
            // bound.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 53, so the caller knows this binding holds no such
        // variable.
        boolean variableSet = true;
        // variable id of viewModel
        if (53 == variableId) {
            setViewModel((BuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BuyViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so a pass triggered by that bit sees
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding learn that the viewModel property changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public BuyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot that executeBindings passes to updateRegistration: 0
        // canBuy, 1 detail, 2 message, 3 productId, 4 bought.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyProduct((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProductDetailInfo((ObservableField<DetailInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelBuyIntro((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPageIndex((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProductRemind((ObservableBoolean) object, fieldId);
        }
        // Returning false for an unknown slot tells the caller that no rebind is needed.
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, marks canBuy dirty with 0x1; any other id
     * returns false and requests nothing.
     */
    private boolean onChangeViewModelBuyProduct(ObservableBoolean ViewModelBuyProduct, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Marks detail dirty with 0x2; this bit feeds the rates, tags, release text and min-amount
     * text.
     */
    private boolean onChangeViewModelProductDetailInfo(ObservableField<DetailInfo> ViewModelProductDetailInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Marks message dirty with 0x4; only buyStatusText depends on it.
     */
    private boolean onChangeViewModelBuyIntro(ObservableField<String> ViewModelBuyIntro, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Marks productId dirty with 0x8; this bit feeds the safety row, the rate label, the
     * remaining-share label and min-amount visibility.
     */
    private boolean onChangeViewModelPageIndex(ObservableInt ViewModelPageIndex, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Marks bought dirty with 0x10; it is read only when canBuy is false.
     */
    private boolean onChangeViewModelProductRemind(ObservableBoolean ViewModelProductRemind, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and clears them under the lock, so a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Some locals keep their defaults when the branch that would set them is skipped; the
        // writes that use them sit behind the same masks.
        boolean hasMinAmount = false;
        String tagThreeTitleText = null;
        String tagOneTitleText = null;
        String tagTwoTitleText = null;
        String actionTextValue = null;
        ObservableBoolean viewModelBuyProduct = null;
        boolean viewModelBuyProductGet = false;
        String firstTagTitle = null;
        ObservableField<DetailInfo> viewModelProductDetailInfo = null;
        String reminderTextValue = null;
        String thirdTagTitle = null;
        BuyViewModel viewModel = this.viewModel;
        boolean notBuyable = false;
        int ratePlusVisibility;
        int tagTwoVisibility;
        boolean hasTwoTags;
        List<Tag> viewModelInfoGetTags;
        String viewModelBuyIntroGet;
        boolean hasThreeTags;
        String releaseTextValue;
        String profitRatePlusText;
        String profitRateBaseText;
        int tagThreeVisibility;
        boolean hasOneTag;
        DetailInfo viewModelGetDetailInfo;
        String threeMinAmount;
        ObservableInt viewModelProductId;
        boolean productIdIsOne;
        int viewModelProductIdGet;

        // 0x7f covers all seven input bits, so with no input changed every value keeps its default
        // and no view is written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x7b is every input bit except message (0x4); canBuy is read whenever an output that
            // depends on it may change.
            if ((dirtyFlags & 0x7bL) != 0L) {
                    // read viewModel.canBuy.get()
                if (viewModel != null) {
                    viewModelBuyProduct = viewModel.canBuy;
                }
                // Registers slot 0 on the current canBuy observable, so its later changes reach
                // onChangeViewModelBuyProduct.
                updateRegistration(0, viewModelBuyProduct);
                if (viewModelBuyProduct != null) {
                    viewModelBuyProductGet = viewModelBuyProduct.get();
                }
                // 0x100 records that canBuy is true, which later allows threeMinAmount to be read;
                // 0x80 records false.
                if ((dirtyFlags & 0x6bL) != 0L) {
                    if (viewModelBuyProductGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0x40000 or 0x20000 records which source the action text comes from; only
                // 0x20000, not buyable, leads to reading bought.
                if ((dirtyFlags & 0x71L) != 0L) {
                    if (viewModelBuyProductGet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // notBuyable selects the reminder label; 0x8000000, buyable, leads to reading
                // productId for the remaining-share label.
                if ((dirtyFlags & 0x69L) != 0L) {
                    notBuyable = !viewModelBuyProductGet;
                    if ((dirtyFlags & 0x69L) != 0L) {
                        if (notBuyable) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                }
            }
            // 0x62 means detail, the view model or a full refresh changed.
            if ((dirtyFlags & 0x62L) != 0L) {
                    // read viewModel.detail.get()
                if (viewModel != null) {
                    viewModelProductDetailInfo = viewModel.detail;
                }
                updateRegistration(1, viewModelProductDetailInfo);
                if (viewModelProductDetailInfo != null) {
                    viewModelGetDetailInfo = viewModelProductDetailInfo.get();
                }
                else {
                    viewModelGetDetailInfo = null;
                }
                Release viewModelInfoGetRelease;
                double viewModelInfoGetProfitRatePlus;
                double viewModelInfoGetProfitRateBase;
                // A null detail yields zero rates, no tags and no release, so the rate-plus row
                // hides and every tag slot is emptied.
                if (viewModelGetDetailInfo != null) {
                    viewModelInfoGetRelease = viewModelGetDetailInfo.getRelease();
                    viewModelInfoGetProfitRateBase = viewModelGetDetailInfo.getProfitRateBase();
                    viewModelInfoGetProfitRatePlus = viewModelGetDetailInfo.getProfitRatePlus();
                    threeMinAmount = viewModelGetDetailInfo.getThreeMinAmount();
                    viewModelInfoGetTags = viewModelGetDetailInfo.getTags();
                }
                else {
                    threeMinAmount = null;
                    viewModelInfoGetProfitRateBase = 0.0;
                    viewModelInfoGetRelease = null;
                    viewModelInfoGetTags = null;
                    viewModelInfoGetProfitRatePlus = 0.0;
                }
                String release = viewModelInfoGetRelease != null ? viewModelInfoGetRelease.getReleaseText() : null;
                // Rates are stored as fractions and shown as percentages. For example, 0.085
                // becomes 8.5 before TextFormatter formats it.
                double profitRateBasePercent = viewModelInfoGetProfitRateBase * 100.0;
                // Only a strictly positive bonus rate shows the rate-plus label and layout; 0.0
                // gives GONE.
                boolean hasRatePlus = viewModelInfoGetProfitRatePlus > 0.0;
                double profitRatePlusPercent = 100.0 * viewModelInfoGetProfitRatePlus;
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (hasRatePlus) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                int viewModelGetTagSize;
                // A null tag list counts as zero tags.
                if (viewModelInfoGetTags != null) {
                    viewModelGetTagSize = viewModelInfoGetTags.size();
                }
                else {
                    viewModelGetTagSize = 0;
                }
                String releasePrefix = "(" + release;
                profitRateBaseText = TextFormatter.formatDecimal(profitRateBasePercent);
                ratePlusVisibility = hasRatePlus ? View.VISIBLE : View.GONE;
                profitRatePlusText = TextFormatter.formatDecimal(profitRatePlusPercent);
                // Example: two tags make hasOneTag and hasTwoTags true and hasThreeTags false, so
                // tag two and the bottom divider show while tag three and its divider are GONE
                // with empty text.
                hasTwoTags = viewModelGetTagSize >= 2;
                hasOneTag = viewModelGetTagSize >= 1;
                hasThreeTags = viewModelGetTagSize >= 3;
                if ((dirtyFlags & 0x62L) != 0L) {
                    // 0x10000 asks for tag 1's title to be read later; 0x8000 and 0x80000 record
                    // the false case.
                    if (hasTwoTags) {
                        dirtyFlags |= 0x10000L | 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (hasOneTag) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    // 0x400 asks for tag 2's title to be read later.
                    if (hasThreeTags) {
                        dirtyFlags |= 0x400L | 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200L | 0x200000L;
                    }
                }
                // The release text is wrapped in parentheses, so a release text X is shown as (X).
                releaseTextValue = releasePrefix + ")";
                tagThreeVisibility = hasThreeTags ? View.VISIBLE : View.GONE;
                tagTwoVisibility = hasTwoTags ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelInfoGetTags = null;
                viewModelProductDetailInfo = null;
                ratePlusVisibility = 0;
                threeMinAmount = null;
                viewModelGetDetailInfo = null;
                hasThreeTags = false;
                hasOneTag = false;
                hasTwoTags = false;
                tagThreeVisibility = 0;
                profitRateBaseText = null;
                tagTwoVisibility = 0;
                releaseTextValue = null;
                profitRatePlusText = null;
            }
            // 0x64 means message, the view model or a full refresh changed; the value goes
            // unchanged to buyStatusText.
            if ((dirtyFlags & 0x64L) != 0L) {
                    // read viewModel.message.get()
                ObservableField<String> viewModelBuyIntro;
                if (viewModel != null) {
                    viewModelBuyIntro = viewModel.message;
                }
                else {
                    viewModelBuyIntro = null;
                }
                updateRegistration(2, viewModelBuyIntro);
                if (viewModelBuyIntro != null) {
                    viewModelBuyIntroGet = viewModelBuyIntro.get();
                }
                else {
                    viewModelBuyIntroGet = null;
                }
            }
            else {
                viewModelBuyIntroGet = null;
            }
            // 0x68 means productId, the view model or a full refresh changed.
            if ((dirtyFlags & 0x68L) != 0L) {
                    // read viewModel.productId.get() == 1
                if (viewModel != null) {
                    viewModelProductId = viewModel.productId;
                }
                else {
                    viewModelProductId = null;
                }
                updateRegistration(3, viewModelProductId);
                if (viewModelProductId != null) {
                    viewModelProductIdGet = viewModelProductId.get();
                }
                else {
                    viewModelProductIdGet = 0;
                }
                // productId 1 sets 0x400000000; any other id sets 0x200000000, so a later step
                // tests it for 201.
                productIdIsOne = viewModelProductIdGet == 1;
                if ((dirtyFlags & 0x1000000068L) != 0L) {
                    if (productIdIsOne) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            else {
                viewModelProductIdGet = 0;
                viewModelProductId = null;
                productIdIsOne = false;
            }
        }
        else {
            threeMinAmount = null;
            viewModelProductId = null;
            profitRatePlusText = null;
            productIdIsOne = false;
            viewModelGetDetailInfo = null;
            releaseTextValue = null;
            viewModelBuyProductGet = false;
            tagThreeVisibility = 0;
            hasOneTag = false;
            notBuyable = false;
            viewModelInfoGetTags = null;
            viewModelProductIdGet = 0;
            tagTwoVisibility = 0;
            profitRateBaseText = null;
            hasTwoTags = false;
            hasThreeTags = false;
            viewModelBuyIntroGet = null;
            ratePlusVisibility = 0;
        }
        // Set only when there are at least three tags, so index 2 exists in the list.
        if ((dirtyFlags & 0x400L) != 0L) {
                // read viewModel.detail.get().getTags().get(2).getTitle()
            Tag tag;
            if (viewModelInfoGetTags != null) {
                tag = getFromList(viewModelInfoGetTags, 2);
            }
            else {
                tag = null;
            }
            if (tag != null) {
                thirdTagTitle = tag.getTitle();
            }
        }
        String secondTagTitle;
        // Set only when there are at least two tags, so index 1 exists.
        if ((dirtyFlags & 0x10000L) != 0L) {
                // read viewModel.detail.get().getTags().get(1).getTitle()
            Tag tag;
            if (viewModelInfoGetTags != null) {
                tag = getFromList(viewModelInfoGetTags, 1);
            }
            else {
                tag = null;
            }
            if (tag != null) {
                secondTagTitle = tag.getTitle();
            }
            else {
                secondTagTitle = null;
            }
        }
        else {
            secondTagTitle = null;
        }
        // Set only when there is at least one tag, so index 0 exists.
        if ((dirtyFlags & 0x4000L) != 0L) {
                // read viewModel.detail.get().getTags().get(0).getTitle()
            Tag tag;
            if (viewModelInfoGetTags != null) {
                tag = getFromList(viewModelInfoGetTags, 0);
            }
            else {
                tag = null;
            }
            if (tag != null) {
                firstTagTitle = tag.getTitle();
            }
        }
        String remindText;
        String remainingLabel;
        boolean isSpecialProduct;
        // 0x8020100 joins three branch bits from the canBuy step: 0x100 and 0x8000000 for buyable,
        // 0x20000 for not buyable.
        if ((dirtyFlags & 0x8020100L) != 0L) {
            // Reads detail again because this branch can run without the 0x62 block, for example
            // when only canBuy changed.
            if ((dirtyFlags & 0x100L) != 0L) {
                    // read !isEmpty(viewModel.detail.get().getThreeMinAmount())
                if (viewModel != null) {
                    viewModelProductDetailInfo = viewModel.detail;
                }
                updateRegistration(1, viewModelProductDetailInfo);
                if (viewModelProductDetailInfo != null) {
                    viewModelGetDetailInfo = viewModelProductDetailInfo.get();
                }
                if (viewModelGetDetailInfo != null) {
                    threeMinAmount = viewModelGetDetailInfo.getThreeMinAmount();
                }
                // hasMinAmount is true when StringUtils reports threeMinAmount as non-empty.
                hasMinAmount = !StringUtils.isEmpty((CharSequence) threeMinAmount);
            }
            // Runs only when the product is buyable; productId 201 picks the first of two fixed
            // remaining-share labels, and any other id picks the second.
            if ((dirtyFlags & 0x8000000L) != 0L) {
                    // read viewModel.productId.get() == 201
                if (viewModel != null) {
                    viewModelProductId = viewModel.productId;
                }
                updateRegistration(3, viewModelProductId);
                if (viewModelProductId != null) {
                    viewModelProductIdGet = viewModelProductId.get();
                }
                isSpecialProduct = viewModelProductIdGet == 201;
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    if (isSpecialProduct) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                remainingLabel = isSpecialProduct ? "新手特权可购份额" : "剩余份额:";
            }
            else {
                remainingLabel = null;
                isSpecialProduct = false;
            }
            // Runs only when the product is not buyable; bought picks between two fixed remind
            // labels for the action button.
            if ((dirtyFlags & 0x20000L) != 0L) {
                    // read viewModel.bought.get()
                ObservableBoolean viewModelProductRemind;
                if (viewModel != null) {
                    viewModelProductRemind = viewModel.bought;
                }
                else {
                    viewModelProductRemind = null;
                }
                // bought is registered only on passes where canBuy is false.
                updateRegistration(4, viewModelProductRemind);
                boolean viewModelProductRemindGet;
                if (viewModelProductRemind != null) {
                    viewModelProductRemindGet = viewModelProductRemind.get();
                }
                else {
                    viewModelProductRemindGet = false;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    if (viewModelProductRemindGet) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                remindText = viewModelProductRemindGet ? "取消提醒" : "开售提醒";
            }
            else {
                remindText = null;
            }
        }
        else {
            remindText = null;
            hasMinAmount = false;
            isSpecialProduct = false;
            remainingLabel = null;
        }
        // Clears hasMinAmount when the product is not buyable, so the minimum amount can show only
        // for a buyable product; the result sets 0x1000000000 or 0x800000000.
        if ((dirtyFlags & 0x6bL) != 0L) {
            if (!viewModelBuyProductGet) {
                hasMinAmount = false;
            }
            if ((dirtyFlags & 0x6bL) != 0L) {
                if (hasMinAmount) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            hasMinAmount = false;
        }
        // Each tag slot shows its title only when the list is long enough; otherwise it gets an
        // empty string.
        if ((dirtyFlags & 0x62L) != 0L) {
            tagThreeTitleText = hasThreeTags ? thirdTagTitle : "";
            tagOneTitleText = hasOneTag ? firstTagTitle : "";
            tagTwoTitleText = hasTwoTags ? secondTagTitle : "";
        }
        if ((dirtyFlags & 0x71L) != 0L) {
            // Example: canBuy true shows the fixed buy-now label; canBuy false with bought true
            // shows the first remind label.
            actionTextValue = viewModelBuyProductGet ? "立即抢购" : remindText;
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            // When the product is not buyable, the countdown label takes the place of the
            // remaining-share label.
            reminderTextValue = notBuyable ? "距离下次抢购还有:" : remainingLabel;
        }
        // Reached when a minimum amount exists but productId was not read earlier in this pass,
        // for example when only canBuy changed, so the min-amount visibility can still test the
        // id.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
                // read viewModel.productId.get() == 1
            if (viewModel != null) {
                viewModelProductId = viewModel.productId;
            }
            updateRegistration(3, viewModelProductId);
            if (viewModelProductId != null) {
                viewModelProductIdGet = viewModelProductId.get();
            }
            productIdIsOne = viewModelProductIdGet == 1;
            if ((dirtyFlags & 0x1000000068L) != 0L) {
                if (productIdIsOne) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // When productId is not 1, isSpecialProduct becomes whether it equals 201.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            isSpecialProduct = viewModelProductIdGet == 201;
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (isSpecialProduct) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        int safetyVisibility;
        String rateLabel;
        String safetyLabel;
        // isSpecialProduct ends true for productId 1 or 201 and false otherwise. Example: id 201
        // leaves productIdIsOne false, the 201 test sets it true, so the safety section shows with
        // the first label of each pair.
        if ((dirtyFlags & 0x1000000068L) != 0L) {
            // productId 1 or 201
            if (productIdIsOne) {
                isSpecialProduct = true;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                if (isSpecialProduct) {
                    dirtyFlags = 0x10000000000L | (dirtyFlags | 0x1000000L | 0x100000000L);
                }
                else {
                    dirtyFlags = 0x8000000000L | (dirtyFlags | 0x800000L | 0x80000000L);
                }
            }
            // The safety row and the rate labels are computed and written only when productId or
            // the view model changed (0x68).
            if ((dirtyFlags & 0x68L) != 0L) {
                safetyVisibility = isSpecialProduct ? View.VISIBLE : View.GONE;
                rateLabel = isSpecialProduct ? "复合年化收益率" : "年化收益率";
                safetyLabel = isSpecialProduct ? "活期安全保障" : "定期安全保障";
            }
            else {
                safetyVisibility = 0;
                rateLabel = null;
                safetyLabel = null;
            }
        }
        else {
            safetyLabel = null;
            isSpecialProduct = false;
            safetyVisibility = 0;
            rateLabel = null;
        }
        int minAmountVisibility;
        // minAmountText shows only when the product is buyable, threeMinAmount is non-empty and
        // productId is 1 or 201; isSpecialProduct is set to that combined result.
        if ((dirtyFlags & 0x6bL) != 0L) {
            if (!hasMinAmount) {
                isSpecialProduct = false;
            }
            if ((dirtyFlags & 0x6bL) != 0L) {
                if (isSpecialProduct) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            minAmountVisibility = isSpecialProduct ? View.VISIBLE : View.GONE;
        }
        else {
            minAmountVisibility = 0;
        }

        // Each group of writes uses the same mask as the values it reads, so a view is written
        // only when its inputs may have changed.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.profitPlusText, profitRatePlusText);
            tagTwoText.setVisibility(tagTwoVisibility);
            TextViewBindingAdapter.setText(tagTwoText, tagTwoTitleText);
            tagThreeDivider.setVisibility(tagThreeVisibility);
            tagThreeText.setVisibility(tagThreeVisibility);
            TextViewBindingAdapter.setText(tagThreeText, tagThreeTitleText);
            TextViewBindingAdapter.setText(releaseText, releaseTextValue);
            TextViewBindingAdapter.setText(minAmountText, threeMinAmount);
            ratePlusLabel.setVisibility(ratePlusVisibility);
            ratePlusLayout.setVisibility(ratePlusVisibility);
            TextViewBindingAdapter.setText(tagOneText, tagOneTitleText);
            dividerBottom.setVisibility(tagTwoVisibility);
            TextViewBindingAdapter.setText(baseRateText, profitRateBaseText);
        }
        if ((dirtyFlags & 0x71L) != 0L) {
            TextViewBindingAdapter.setText(actionText, actionTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(buyStatusText, viewModelBuyIntroGet);
        }
        // minAmountText gets its text from detail under 0x62 but its visibility from canBuy,
        // detail and productId under 0x6b.
        if ((dirtyFlags & 0x6bL) != 0L) {
            minAmountText.setVisibility(minAmountVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.safetySection.setVisibility(safetyVisibility);
            TextViewBindingAdapter.setText(safetyText, safetyLabel);
            TextViewBindingAdapter.setText(compoundRateText, rateLabel);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            TextViewBindingAdapter.setText(reminderText, reminderTextValue);
        }
    }

    /**
     * Inflates activity_product with the default binding component; when attachToRoot is true the
     * result is added to root.
     */
    public static ProductActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, cast here to this
        // class.
        return (ProductActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere.
     */
    public static ProductActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing a null parent means no parent layout params are applied to the inflated root.
        return bind(inflater.inflate(R.layout.activity_product, null, false), bindingComponent);
    }

    public static ProductActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException and before any view lookup, a view whose tag is not
        // this layout's tag, such as a root from another layout.
        if (!"layout/activity_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityBinding(bindingComponent, view);
    }
}

/*
 * Fills a single product card from a ProductDetail: status, product name, profit type, base and
 * extra profit rate, duration and duration type. The product is a plain object that is not
 * observed. The views therefore update only through setProduct or invalidateAll, each of which
 * sets a dirty bit and requests a rebind. executeBindings then reads every getter in one pass and
 * writes all seven bound views together. Four views that have ids but no bindings, including the
 * buy button, are exposed for callers to wire up themselves.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.custom.DiffDimenTextView;
import com.dordavia.entity.ProductDetail;

public class ProductSingleBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tag, rate and day layouts and the buy button to slots 8 to 11, after the root and
     * the seven bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button buyButton;
    public final LinearLayout dayLayout;
    public final LinearLayout rateLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout tagLayout;
    private final TextView durationText;
    private final TextView durationTypeText;
    /**
     * Bits guarded by this: 0x1 means a new product and 0x2 a full refresh. executeBindings adds
     * 0x4 or 0x8 to its local copy only.
     */
    private long dirtyFlags;
    private ProductDetail product;
    public final TextView productNameText;
    public final DiffDimenTextView profitRateText;
    public final TextView profitRatePlusText;
    private final TextView profitTypeText;
    private final TextView statusText;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tag, 8);
        sViewsWithIds.put(R.id.layout_rate, 9);
        sViewsWithIds.put(R.id.layout_day, 10);
        sViewsWithIds.put(R.id.btnBuy, 11);
    }

    public ProductSingleBinding(DataBindingComponent bindingComponent, View root)
    {
        // Zero listener slots: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        // Twelve slots: the root at 0, the bound text views at 1 to 7, and the id-only views at 8
        // to 11.
        Object aobj[] = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        buyButton = (Button)aobj[11];
        dayLayout = (LinearLayout)aobj[10];
        rateLayout = (LinearLayout)aobj[9];
        rootLayout = (LinearLayout)aobj[0];
        rootLayout.setTag(null);
        tagLayout = (LinearLayout)aobj[8];
        statusText = (TextView)aobj[2];
        statusText.setTag(null);
        profitTypeText = (TextView)aobj[5];
        profitTypeText.setTag(null);
        durationText = (TextView)aobj[6];
        durationText.setTag(null);
        durationTypeText = (TextView)aobj[7];
        durationTypeText.setTag(null);
        productNameText = (TextView)aobj[1];
        productNameText.setTag(null);
        profitRateText = (DiffDimenTextView)aobj[3];
        profitRateText.setTag(null);
        profitRatePlusText = (TextView)aobj[4];
        profitRatePlusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ProductSingleBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductSingleBinding bind(View view, DataBindingComponent bindingcomponent)
    {
        if (!"layout/product_single_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ProductSingleBinding(bindingcomponent, view);
        }
    }

    public static ProductSingleBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductSingleBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
    {
        return bind(layoutinflater.inflate(R.layout.product_single, null, false), bindingcomponent);
    }

    public static ProductSingleBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ProductSingleBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent)
    {
        return (ProductSingleBinding)DataBindingUtil.inflate(layoutinflater, R.layout.product_single, viewgroup, flag, bindingcomponent);
    }

    public ProductDetail getProduct()
    {
        return product;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x2 falls inside mask 3, which every binding in executeBindings uses, so it
            // refreshes the whole card.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductDetail product = this.product;
        String duration;
        String profitType;
        String profitRateBase;
        String productName;
        String status;
        String durationType;
        int plusRateVisibility;
        String plusRateLabel;
        // Either bit rereads every field. There is no finer mask because the product is only ever
        // replaced as a whole.
        if ((3L & dirtyFlags) != 0L)
        {
            String profitRatePlus;
            if (product != null)
            {
                profitType = product.getProfitType();
                profitRateBase = product.getProfitRateBase();
                profitRatePlus = product.getProfitRatePlus();
                durationType = product.getDurationType();
                duration = product.getDuration();
                productName = product.getProductName();
                status = product.getStatusText();
            } else
            {
                // With a null product every value stays null, which blanks the texts.
                productName = null;
                profitType = null;
                profitRateBase = null;
                status = null;
                durationType = null;
                duration = null;
                profitRatePlus = null;
            }
            // the extra rate is hidden when it is "0%"
            boolean noPlusRate;
            if (profitRatePlus != null)
            {
                // Only the exact string "0%" counts as having no extra rate. "0.0%", or a null
                // value, keeps the label visible.
                noPlusRate = profitRatePlus.equals("0%");
            } else
            {
                noPlusRate = false;
            }
            if ((3L & dirtyFlags) != 0L)
            {
                if (noPlusRate)
                {
                    // Records the chosen branch in the local copy only; the field is not changed.
                    dirtyFlags |= 8L;
                } else
                {
                    dirtyFlags |= 4L;
                }
            }
            // For an extra rate of "1.5%" this builds " + 1.5%", shown after the base rate.
            plusRateLabel = " + " + profitRatePlus;
            // 8 is View.GONE, so a zero extra rate takes no space; 0 is View.VISIBLE.
            plusRateVisibility = noPlusRate ? 8 : 0;
        } else
        {
            plusRateLabel = null;
            durationType = null;
            profitType = null;
            profitRateBase = null;
            plusRateVisibility = 0;
            status = null;
            productName = null;
            duration = null;
        }
        if ((dirtyFlags & 3L) != 0L)
        {
            TextViewBindingAdapter.setText(statusText, status);
            TextViewBindingAdapter.setText(profitTypeText, profitType);
            TextViewBindingAdapter.setText(durationText, duration);
            TextViewBindingAdapter.setText(durationTypeText, durationType);
            TextViewBindingAdapter.setText(productNameText, productName);
            // The base rate goes through BindingAdapters.setProfitRate instead of plain setText.
            BindingAdapters.setProfitRate(profitRateText, profitRateBase);
            TextViewBindingAdapter.setText(profitRatePlusText, plusRateLabel);
            // Visibility is written on every pass, so a card that was reused after hiding the
            // extra rate shows it again for a product that has one.
            profitRatePlusText.setVisibility(plusRateVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // No observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        boolean flag;
        switch (variableId)
        {
        // Accepts only the product's variable id; any other id returns false.
        case 51:
            setProduct((ProductDetail)value);
            flag = true;
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    public void setProduct(ProductDetail product)
    {
        // The product is stored before the bit is set, so the next pass reads it.
        // notifyPropertyChanged alerts observers of the binding, and requestRebind schedules
        // executeBindings.
        this.product = product;
        synchronized (this)
        {
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

}

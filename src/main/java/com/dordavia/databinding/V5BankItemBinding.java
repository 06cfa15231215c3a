/*
 * Binds one bank row. The row shows the bank's icon, its name, up to two tags and a line giving a
 * per-transaction and a per-day purchase limit. A click handler on the whole row passes the row's
 * bank to the view model's selectCommand. setBank and setViewModel set dirty bits and request a
 * rebind. executeBindings then derives branch bits from the bank's values in its local copy, and
 * those bits decide which tag entries are read and which limit strings are built. Nothing is
 * observed, so a change made inside a Bank shows only after setBank or invalidateAll.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.recyclerview.binding.BankImageBinder;
import com.dordavia.R;
import com.dordavia.entity.Bank;
import com.dordavia.form.bank.BankListViewModel;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class V5BankItemBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Bank bank;
    public final ImageView bankIcon;
    public final TextView bankNameText;
    private final TextView limitText;
    /**
     * Bits guarded by this: 0x1 means a new bank, 0x2 a new view model, and 0x4 a full refresh.
     * Bits from 0x8 upward exist only in executeBindings' local copy.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    public final TextView tagPrimaryText;
    public final TextView tagSecondaryText;
    private BankListViewModel viewModel;

    public V5BankItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // No listener slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        tagPrimaryText = (TextView)aobj[4];
        tagPrimaryText.setTag(null);
        tagSecondaryText = (TextView)aobj[5];
        tagSecondaryText.setTag(null);
        bankIcon = (ImageView)aobj[1];
        bankIcon.setTag(null);
        rootLayout = (RelativeLayout)aobj[0];
        rootLayout.setTag(null);
        limitText = (TextView)aobj[3];
        limitText.setTag(null);
        bankNameText = (TextView)aobj[2];
        bankNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static V5BankItemBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V5BankItemBinding bind(View view, DataBindingComponent bindingcomponent)
    {
        if (!"layout/v5_bank_item_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new V5BankItemBinding(bindingcomponent, view);
        }
    }

    public static V5BankItemBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static V5BankItemBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
    {
        return bind(layoutinflater.inflate(R.layout.v5_bank_item, null, false), bindingcomponent);
    }

    public static V5BankItemBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static V5BankItemBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent)
    {
        return (V5BankItemBinding)DataBindingUtil.inflate(layoutinflater, R.layout.v5_bank_item, viewgroup, flag, bindingcomponent);
    }

    public Bank getBank()
    {
        return bank;
    }

    public BankListViewModel getViewModel()
    {
        return viewModel;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x4 falls inside both masks 5 and 7, so it rebinds the texts, the icon and the click
            // handler.
            dirtyFlags = 4L;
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
        String singleLimitYuan = null;
        String secondTag = null;
        double dayMaxBuy = 0.0;
        int secondTagVisibility = 0;
        boolean singleInWan = false;
        String dayLimitWan = null;
        Bank bank = this.bank;
        List<String> tags = null;
        String dayLimitYuan = null;
        String bankName = null;
        BankListViewModel viewModel = this.viewModel;
        double singleMaxBuy = 0.0;
        String iconUrl = null;
        String singleLimitWan = null;
        int firstTagVisibility = 0;
        boolean hasSecondTag = false;
        boolean hasFirstTag = false;
        boolean dayInWan = false;
        ObservableValue<Object> itemClickCommand;
        // Mask 7 covers the click binding, while the inner mask 5 limits the text work to a new
        // bank or a full refresh. A view-model change alone (0x2) therefore reruns only bindClick.
        if ((7L & dirtyFlags) != 0L)
        {
            if ((5L & dirtyFlags) != 0L)
            {
                // With a null bank both limits stay 0.0 and the tags stay null. The tags end up
                // hidden and both limits use the smaller unit.
                if (bank != null)
                {
                    dayMaxBuy = bank.getDayMaxBuy();
                    tags = bank.getTag();
                    bankName = bank.getBankName();
                    singleMaxBuy = bank.getSingleMaxBuy();
                    iconUrl = bank.getIcon();
                }
                // limits from 10000 on are shown in units of ten thousand
                dayInWan = dayMaxBuy >= 10000.0;
                singleInWan = singleMaxBuy >= 10000.0;
                // Each limit picks one of two strings. For example, a day limit of 50000 sets
                // 0x100, so it is built from formatNumber(5.0) and its suffix, while a single
                // limit of 5000 sets 0x200 and uses formatNumber(5000) with the other suffix.
                if ((5L & dirtyFlags) != 0L)
                {
                    if (dayInWan)
                    {
                        dirtyFlags |= 0x100L;
                    } else
                    {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((5L & dirtyFlags) != 0L)
                {
                    if (singleInWan)
                    {
                        dirtyFlags |= 0x400L;
                    } else
                    {
                        dirtyFlags |= 0x200L;
                    }
                }
                int size;
                // A null tag list counts as zero tags.
                if (tags != null)
                {
                    size = tags.size();
                } else
                {
                    size = 0;
                }
                // With one tag, hasFirstTag is true and hasSecondTag is false: the first tag is
                // read and shown, and the second view gets empty text and is GONE.
                hasSecondTag = size > 1;
                hasFirstTag = size > 0;
                if ((5L & dirtyFlags) != 0L)
                {
                    if (hasSecondTag)
                    {
                        // 0x40 allows tags.get(1) to be read below; the other bits only record
                        // which branch was taken.
                        dirtyFlags = 0x40L | (0x10L | dirtyFlags);
                    } else
                    {
                        dirtyFlags = 0x20L | (8L | dirtyFlags);
                    }
                }
                if ((5L & dirtyFlags) != 0L)
                {
                    if (hasFirstTag)
                    {
                        // 0x1000 allows tags.get(0) to be read below.
                        dirtyFlags = 0x4000L | (0x1000L | dirtyFlags);
                    } else
                    {
                        dirtyFlags = 0x2000L | (0x800L | dirtyFlags);
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a missing tag takes no space.
                secondTagVisibility = hasSecondTag ? 0 : 8;
                firstTagVisibility = hasFirstTag ? 0 : 8;
            }
            if (viewModel != null)
            {
                // The command is read for any of bits 1, 2 and 4, so a new view model is wired to
                // the row without the texts being computed again.
                itemClickCommand = viewModel.selectCommand;
            } else
            {
                itemClickCommand = null;
            }
        } else
        {
            secondTagVisibility = 0;
            singleInWan = false;
            tags = null;
            bankName = null;
            iconUrl = null;
            itemClickCommand = null;
            firstTagVisibility = 0;
            hasSecondTag = false;
            hasFirstTag = false;
            dayInWan = false;
        }
        // Both index reads are gated by bits that are set only when the list is long enough, so
        // get is never called past the list's size.
        if ((0x40L & dirtyFlags) != 0L && tags != null)
        {
            secondTag = tags.get(1);
        }
        String firstTag = (0x1000L & dirtyFlags) != 0L && tags != null ? tags.get(0) : null;
        // Only the string chosen for each limit is formatted; the unused alternative stays null.
        if ((0x200L & dirtyFlags) != 0L)
        {
            singleLimitYuan = TextFormatter.formatNumber(singleMaxBuy) + "\u5143";
        }
        if ((0x100L & dirtyFlags) != 0L)
        {
            // Dividing by 10000 shows the day limit in the larger unit; for example, 25000 becomes
            // formatNumber(2.5).
            dayLimitWan = TextFormatter.formatNumber(dayMaxBuy / 10000.0) + "\u4e07";
        }
        if ((0x400L & dirtyFlags) != 0L)
        {
            singleLimitWan = TextFormatter.formatNumber(singleMaxBuy / 10000.0) + "\u4e07";
        }
        if ((0x80L & dirtyFlags) != 0L)
        {
            dayLimitYuan = TextFormatter.formatNumber(dayMaxBuy) + "\u5143";
        }
        String secondTagText;
        String limitLabel;
        if ((5L & dirtyFlags) != 0L)
        {
            // A missing tag is written as empty text rather than left null.
            secondTagText = hasSecondTag ? secondTag : "";
            String dayLimit = dayInWan ? dayLimitWan : dayLimitYuan;
            String singleLimit = singleInWan ? singleLimitWan : singleLimitYuan;
            if (!hasFirstTag)
            {
                firstTag = "";
            }
            // The bank_limit resource receives the single limit first and the day limit second.
            limitLabel = getRoot().getResources().getString(R.string.bank_limit, singleLimit, dayLimit);
        } else
        {
            firstTag = null;
            limitLabel = null;
            secondTagText = null;
        }
        if ((5L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(tagPrimaryText, firstTag);
            tagPrimaryText.setVisibility(firstTagVisibility);
            TextViewBindingAdapter.setText(tagSecondaryText, secondTagText);
            tagSecondaryText.setVisibility(secondTagVisibility);
            BindingAdapters.loadImage(bankIcon, iconUrl);
            TextViewBindingAdapter.setText(limitText, limitLabel);
            TextViewBindingAdapter.setText(bankNameText, bankName);
        }
        if ((7L & dirtyFlags) != 0L)
        {
            // Rebound on any of bits 1, 2 and 4, so the click always carries the current command
            // and the current bank.
            BankImageBinder.bindClick(rootLayout, itemClickCommand, bank);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        // True only for the bank and view-model ids; any other id is rejected with false.
        boolean flag = true;
        switch (variableId)
        {
        case 7:
            setBank((Bank)value);
            break;

        case 9:
            setViewModel((BankListViewModel)value);
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    public void setBank(Bank bank)
    {
        // Bit 0x1 reruns the text, icon and click bindings.
        this.bank = bank;
        synchronized (this)
        {
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(BankListViewModel viewmodel)
    {
        // Bit 0x2 reruns only the click binding, since the texts do not depend on the view model.
        viewModel = viewmodel;
        synchronized (this)
        {
            dirtyFlags = 2L | dirtyFlags;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

}

/*
 * Binds the bank-list screen. A RecyclerView gets a linear layout manager plus the adapter and
 * item list taken from the view model, while a head-line view is exposed by id with no binding.
 * setViewModel and changes to the observed list OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits and passes the current adapter and items to
 * setItems. The list is watched through one listener slot, so any change to it leads to a fresh
 * setItems call.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.recyclerbinding.ItemAdapter;
import com.recyclerbinding.LayoutManagers;
import com.recyclerbinding.RecyclerViewBindingAdapter;
import com.dordavia.R;
import com.dordavia.base.ViewEventPoster;
import com.dordavia.form.bank.BankListViewModel;

public class ActivityBankListBinding extends ViewDataBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the head-line view, which has an id but no binding expression, slot 2 of the mapped
     * array so it can still be captured.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView bankList;
    public final View contentView;
    public final View headLineView;
    /**
     * Bits guarded by this: 0x1 means the observed list changed, 0x2 a new view model, and 0x4 a
     * full refresh.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private ViewEventPoster viewModel;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 2);
    }

    public ActivityBankListBinding(DataBindingComponent bindingComponent, View root)
    {
        // One listener slot, used for the bank list.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        Object aobj[] = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        headLineView = (View)aobj[2];
        // contentView and rootLayout both take slot 0, the root, so they are the same view held
        // under two types.
        contentView = (View)aobj[0];
        contentView.setTag(null);
        rootLayout = (RelativeLayout)aobj[0];
        rootLayout.setTag(null);
        bankList = (RecyclerView)aobj[1];
        bankList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityBankListBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankListBinding bind(View view, DataBindingComponent bindingcomponent)
    {
        if (!"layout/activity_bank_list_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ActivityBankListBinding(bindingcomponent, view);
        }
    }

    public static ActivityBankListBinding inflate(LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankListBinding inflate(LayoutInflater layoutinflater, DataBindingComponent bindingcomponent)
    {
        return bind(layoutinflater.inflate(R.layout.activity_bank_list, null, false), bindingcomponent);
    }

    public static ActivityBankListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag)
    {
        return inflate(layoutinflater, viewgroup, flag, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankListBinding inflate(LayoutInflater layoutinflater, ViewGroup viewgroup, boolean flag, DataBindingComponent bindingcomponent)
    {
        return (ActivityBankListBinding)DataBindingUtil.inflate(layoutinflater, R.layout.activity_bank_list, viewgroup, flag, bindingcomponent);
    }

    public ViewEventPoster getViewModel()
    {
        return viewModel;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x4 is the only bit that also sets the layout manager again.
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
        ObservableList items = null;
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewEventPoster viewModel = this.viewModel;
        ItemAdapter itemAdapter;
        // Mask 7 makes the list binding run on any bit. For example, a list change alone (0x1)
        // refreshes the items but skips the layout-manager step below.
        if ((dirtyFlags & 7L) != 0L)
        {
            if (viewModel != null)
            {
                // A non-null viewModel must be a BankListViewModel, because it is cast here to
                // reach the adapter and the list.
                itemAdapter = ((BankListViewModel) viewModel).adapter;
                items = ((BankListViewModel) viewModel).bankList;
            } else
            {
                itemAdapter = null;
            }
            // Points slot 0 at the current list, or at null when there is no view model, so a
            // replaced list no longer raises bit 0x1.
            updateRegistration(0, items);
        } else
        {
            itemAdapter = null;
        }
        // the layout manager is only set on the first binding
        if ((4L & dirtyFlags) != 0L)
        {
            RecyclerViewBindingAdapter.setLayoutManager(bankList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 7L) != 0L)
        {
            // The adapter and the items are passed together; with no view model both are null.
            RecyclerViewBindingAdapter.setItems(bankList, itemAdapter, items);
        }
    }

    /**
     * Sets bit 0x1 only for field id 0; any other id returns false and causes no rebind.
     */
    private boolean onChangeBanks(ObservableList items, int fieldId)
    {
        switch (fieldId)
        {
        case 0: // '\0'
            synchronized (this)
            {
                dirtyFlags = 1L | dirtyFlags;
            }
            return true;

        default:
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0: // '\0'
            return onChangeBanks((ObservableList)obj, j);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        boolean flag;
        switch (variableId)
        {
        // Only this layout's one variable id is accepted; every other id returns false.
        case 31:
            setViewModel((ViewEventPoster)value);
            flag = true;
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    public void setViewModel(ViewEventPoster vieweventposter)
    {
        // Bit 0x2 reruns the list binding but not the layout-manager setup.
        viewModel = vieweventposter;
        synchronized (this)
        {
            dirtyFlags = 2L | dirtyFlags;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

}

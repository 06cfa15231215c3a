/*
 * Binds the trends screen, a WrapRecyclerView under a header line, to a BrandPagingViewModel. No
 * observable fields are watched, so only setting the view model (bit 0x1) or a full invalidate
 * (bit 0x2) schedules work. A full invalidate also installs a linear layout manager on the
 * recycler view. Either bit rebinds the view model's loadMoreCommand through BankImageBinder.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.recyclerview.binding.BankImageBinder;
import com.recyclerbinding.LayoutManagers;
import com.recyclerbinding.RecyclerViewBindingAdapter;
import com.dordavia.R;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.support.BrandPagingViewModel;
import com.dordavia.binding.ObservableValue;

public class TrendsBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // head_line has no bound expression and is found by id into slot 2; slot 0 is the root and
        // slot 1 the recycler view.
        VIEWS_WITH_IDS.put(R.id.head_line, 2);
    }

    public final View headLine;
    public final View rootView;
    private final RelativeLayout rootRelativeLayout;
    public final WrapRecyclerView recyclerView;
    private BrandPagingViewModel viewModel;
    // Flag bits: 0x1 viewModel, 0x2 invalidate all
    private long dirtyFlags = -1L;
    public TrendsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.headLine = (View) bindings[2];
        // Slot 0 is the root, so rootView and rootRelativeLayout refer to the same view.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.recyclerView = (WrapRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, so the next pass sets the layout manager as well as
            // the load-more binding.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            case 70:
                setViewModel((BrandPagingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BrandPagingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone rebinds load-more but leaves the layout manager in place.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public BrandPagingViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter running during this pass sets bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandPagingViewModel viewModel = this.viewModel;
        ObservableValue viewModelLoadMoreCommand = null;
        {

                // Mask 0x3 is view model or full invalidate; with a null view model the command
                // stays null and null is what gets bound.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    }
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on full invalidation, which happens at construction and through
            // invalidateAll. Example: after setViewModel the flags are 0x1; 0x1 & 0x2 is 0, so the
            // existing layout manager is kept, and 0x1 & 0x3 is 1, so bindLoadMore receives the
            // new command.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BankImageBinder.bindLoadMore(this.recyclerView, viewModelLoadMoreCommand);
        }

    }

    public static TrendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrendsBinding) DataBindingUtil.<TrendsBinding>inflate(inflater, R.layout.activity_trends, root, attachToRoot, bindingComponent);
    }

    public static TrendsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrendsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked through bind.
        return bind(inflater.inflate(R.layout.activity_trends, null, false), bindingComponent);
    }

    public static TrendsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's first-variant tag throws before a binding is
        // constructed.
        if (!"layout/activity_trends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrendsBinding(bindingComponent, view);
    }
}

/*
 * Binds the month report layout to a NoticeListViewModel, whose only use here is the
 * loadMoreCommand handed to the recycler view. setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind, and executeBindings applies them. A full rebind also gives the
 * recycler view a linear layout manager, while a view model change only rebinds the load-more
 * command. No observable is registered, so field changes never cause a rebind.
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
import com.dordavia.binding.ObservableValue;
import com.dordavia.support.NoticeListViewModel;

public class MonthReportBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * head_line is found by id and stored at slot 2; the root and the recycler view are found
     * through binding tags at slots 0 and 1.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.head_line, 2);
    }

    public final View headLine;
    public final View rootView;
    private final RelativeLayout rootLayout;
    public final WrapRecyclerView recyclerView;
    private NoticeListViewModel viewModel;
    /**
     * Bits: 0x1 view model set, 0x2 rebind everything. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public MonthReportBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.headLine = (View) bindings[2];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (WrapRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        switch (variableId) {
            // 39 is the id this binding sends for its view model; other ids are refused with
            // false.
            case 39:
                setViewModel((NoticeListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(NoticeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set, so the next pass rebinds the load-more command but not the layout
            // manager.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public NoticeListViewModel getViewModel() {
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
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // a later rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeListViewModel viewModel = this.viewModel;
        ObservableValue viewModelLoadMoreCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // With a null view model the command stays null and is bound as null.
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind, as from the constructor, sets the layout manager, so replacing
            // the view model keeps the existing one.
            RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BankImageBinder.bindLoadMore(this.recyclerView, viewModelLoadMoreCommand);
        }
    }

    public static MonthReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MonthReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MonthReportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_month_report, root, attachToRoot, bindingComponent);
    }

    public static MonthReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MonthReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_month_report, null, false), bindingComponent);
    }

    public static MonthReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MonthReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws, so the binding is never built over a different
        // layout.
        if (!"layout/activity_month_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MonthReportBinding(bindingComponent, view);
    }
}

/*
 * Binds a notice list layout to a NoticeCenterViewModel by handing its load-more command to the
 * recycler view and its mark-read command to the notice container. Nothing in the model is
 * watched, so changes arrive only through setViewModel (bit 0x1) or invalidateAll (bit 0x2).
 * executeBindings clears those bits under the lock, sets a linear layout manager on an invalidate,
 * and rebinds both commands on either bit. The title, read-all and head-line views are found by id
 * and only exposed as fields.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.support.NoticeCenterViewModel;

public class NoticeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include_title, 3);
        viewsWithIds.put(R.id.title, 4);
        viewsWithIds.put(R.id.titleLeft, 5);
        viewsWithIds.put(R.id.titleLeftImage, 6);
        viewsWithIds.put(R.id.read_all, 7);
        viewsWithIds.put(R.id.head_line, 8);
    }
    // views
    public final View headLine;
    public final RelativeLayout includeTitle;
    private final RelativeLayout rootLayout;
    public final WrapRecyclerView recyclerView;
    public final TextView titleText;
    public final LinearLayout titleLeftLayout;
    public final ImageView titleLeftImage;
    public final LinearLayout noticeContainer;
    // variables
    private NoticeCenterViewModel viewModel;
    /**
     * Begins with all bits set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    public final TextView readAllText;

    /**
     * No observables are registered here, since the base is built with zero watched fields, so
     * every call returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Maps nine views: slots 0 to 2 come from binding tags and have those tags cleared, and slots
     * 3 to 8 come from viewsWithIds.
     */
    public NoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);

        this.headLine = (View) bindings[8];
        this.includeTitle = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readAllText = (TextView) bindings[7];
        this.recyclerView = (WrapRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleLeftLayout = (LinearLayout) bindings[5];
        this.titleLeftImage = (ImageView) bindings[6];
        this.noticeContainer = (LinearLayout) bindings[1];
        this.noticeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, the only bit that also installs the layout manager, so calling this reapplies the
     * linear layout manager as well as both commands.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 48 reaches setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 48 :
                setViewModel((NoticeCenterViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks 0x1 and schedules a rebind. Later changes to the model's command fields are not seen
     * until a model is set again or all bindings are invalidated.
     */
    public void setViewModel(NoticeCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public NoticeCenterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Snapshots and clears the flags under the lock, then reads both commands only when 0x1 or 0x2
     * is set; a null model leaves both commands null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.dordavia.binding.ObservableValue viewModelMarkReadCommand = null;
        com.dordavia.binding.ObservableValue viewModelLoadMoreCommand = null;
        com.dordavia.support.NoticeCenterViewModel viewModel = this.viewModel;


        if (( dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.markReadCommand
                    viewModelMarkReadCommand = viewModel.markReadCommand;
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                }
        }


        // Only the 0x2 bit, which invalidateAll sets, installs the layout manager, so replacing
        // the view model does not reset it.
        if ((dirtyFlags & 0x2L) != 0) {
            // linear layout manager for the list
            com.recyclerbinding.RecyclerViewBindingAdapter.setLayoutManager(this.recyclerView, com.recyclerbinding.LayoutManagers.linear());
        }
        // Both commands are rebound together, and either may be null when no model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.recyclerview.binding.BankImageBinder.bindLoadMore(this.recyclerView, viewModelLoadMoreCommand);
            com.dordavia.binding.BindingAdapters.bindValue(this.noticeContainer, viewModelMarkReadCommand);
        }
    }

    public static NoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NoticeBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_notice, root, attachToRoot, bindingComponent);
    }
    public static NoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordavia.R.layout.activity_notice, null, false), bindingComponent);
    }
    public static NoticeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException for any view whose tag is not the activity_notice layout tag.
     */
    public static NoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeBinding(bindingComponent, view);
    }
    
}

/*
 * Binds a message list layout to a MessageListModel. It switches between the list and an
 * empty-state panel from the model's observable hasData flag and passes the model's load-more
 * command to the list. Bits in dirtyFlags record why a rebind is due: 0x1 for a hasData change,
 * 0x2 for a new model and 0x4 for invalidateAll. executeBindings clears them under the lock,
 * re-registers hasData as watched slot 0 and writes both visibilities; the load-more command,
 * which is not watched, is rebound only for 0x2 or 0x4.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordavia.R;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.message.MessageListModel;

public class MyMessageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.head_line, 3);
    }
    // views
    public final LinearLayout emptyLayout;
    /**
     * rootLayout and topDivider both come from slot 0, so they are the same root view under two
     * types.
     */
    private final RelativeLayout rootLayout;
    public final WrapRecyclerView recyclerView;
    public final View headLine;
    // variables
    private MessageListModel viewModel;
    /**
     * Begins with all bits set; the constructor's invalidateAll then leaves only 0x4.
     */
    private long dirtyFlags = -1;
    public final View topDivider;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasData((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the whole-value change an ObservableBoolean reports, sets 0x1; any other id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelHasData(ObservableBoolean ViewModelHasData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves four views, of which only headLine is found by id, then invalidates so the first
     * pass sets both visibilities and the load-more binding.
     */
    public MyMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        this.emptyLayout = (LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (WrapRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.headLine = (View) bindings[3];
        this.topDivider = (View) bindings[0];
        this.topDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
     * Only id 43 is handled, cast to MessageListModel and passed to setViewModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 43 :
                setViewModel((MessageListModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Marks 0x2 so the next pass reads both hasData and loadMoreCommand from the new model. A null
     * model shows the empty panel and hides the list.
     */
    public void setViewModel(MessageListModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public MessageListModel getViewModel() {
        return viewModel;
    }

    /**
     * Takes the flags under the lock and clears them before reading the model, so a change made
     * during this pass triggers another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableBoolean viewModelHasData0 = null;
        ObservableValue viewModelLoadMoreCommand = null;
        int recyclerViewVisibility0 = 0;
        MessageListModel viewModel = this.viewModel;
        int emptyLayoutVisibility0;

        if (( dirtyFlags & 0x7L) != 0) {

            // loadMoreCommand is read as a plain field. A hasData change alone (0x1) therefore
            // leaves it unread and null here, and the 0x6 guard below keeps that null from
            // reaching the list.
            if (( dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    }
            }

            if (viewModel != null) {
                // read viewModel.hasData
                viewModelHasData0 = viewModel.hasData;
            }

                // Registering hasData under slot 0 on each pass keeps the watch on the current
                // model's flag, or drops the watch when the model is null.
                updateRegistration(0, viewModelHasData0);

            boolean viewModelHasData;
            if (viewModelHasData0 != null) {
                // read viewModel.hasData.get()
                viewModelHasData = viewModelHasData0.get();
            } else {
                viewModelHasData = false;
            }

            // The 0x40/0x20 and 0x10/0x8 bits are set only on the local copy and record which
            // visibility branch was taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasData) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !viewModelHasData
                boolean viewModelHasDataFalse = !(viewModelHasData);
                // read viewModelHasData ? View.VISIBLE : View.GONE
                recyclerViewVisibility0 = (viewModelHasData) ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasDataFalse) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read viewModelHasDataFalse ? View.VISIBLE : View.GONE
                emptyLayoutVisibility0 = (viewModelHasDataFalse) ? View.VISIBLE : View.GONE;
        } else {
            // Used only when no trigger bit is set, and then the view writes below are skipped as
            // well.
            emptyLayoutVisibility0 = 0;
        }
        // Both visibilities are written on any trigger bit and are always opposite: hasData true
        // shows the list and hides the empty panel, while false or a missing flag does the
        // reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility0);
            this.recyclerView.setVisibility(recyclerViewVisibility0);
        }
        // bindLoadMore receives the model's command, or null when no model is set.
        if ((dirtyFlags & 0x6L) != 0) {
            com.recyclerview.binding.BankImageBinder.bindLoadMore(this.recyclerView, viewModelLoadMoreCommand);
        }
    }

    public static MyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyMessageBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }
    public static MyMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordavia.R.layout.activity_my_message, null, false), bindingComponent);
    }
    public static MyMessageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view is a root tagged with the activity_my_message layout
     * tag.
     */
    public static MyMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMessageBinding(bindingComponent, view);
    }
    
}

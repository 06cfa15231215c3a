/*
 * Holds typed references to the credit page's views: the head line, a recycler view and the common
 * question text, plus the root layout. Nothing is bound from data: setVariable, setViewModel and
 * executeBindings keep no view model and change no view, so callers drive the views through the
 * public fields. The inflate and bind methods create it from the layout and reject roots lacking
 * this layout's tag.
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
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.credit.MyCreditViewModel;

public class MyCreditBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * head_line, recyclerView and common_question are found by id at slots 1 to 3; the root comes
     * from its binding tag at slot 0.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.head_line, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
        VIEW_IDS.put(R.id.common_question, 3);
    }

    public final TextView commonQuestion;
    public final View headLine;
    public final View rootView;
    /**
     * rootView and rootLayout both hold slot 0.
     */
    private final RelativeLayout rootLayout;
    public final WrapRecyclerView recyclerView;
    private long dirtyFlags = -1;

    public MyCreditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.commonQuestion = (TextView) bindings[3];
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Found by id, so its tag is left as is, unlike the root's.
        this.recyclerView = (WrapRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used; it marks pending work until executeBindings clears it.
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
            // Id 41 returns true without keeping the value; other ids return false.
            case 41:
                return true;
        }
        return false;
    }

    /**
     * Keeps nothing, so getViewModel returns null whatever was passed.
     */
    public void setViewModel(MyCreditViewModel viewModel) {

    }

    public MyCreditViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only the bits are cleared; no view is changed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MyCreditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyCreditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyCreditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_credit, root, attachToRoot, bindingComponent);
    }

    public static MyCreditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyCreditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_credit, null, false), bindingComponent);
    }

    public static MyCreditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyCreditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this tag throws before a binding is built.
        if (!"layout/activity_my_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCreditBinding(bindingComponent, view);
    }
}

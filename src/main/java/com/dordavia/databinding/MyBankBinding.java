/*
 * Holds typed references to the views of the bank card page: the title bar parts, the bank row
 * with its logo, name, status and next text, and the divider. No data is bound. executeBindings
 * only clears the pending bits, setViewModel keeps nothing and getViewModel returns null, so
 * callers set the views directly through the public fields. The static inflate and bind methods
 * build it from the layout and check the root tag first.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.bankcard.BindBankConfigModel;

public class MyBankBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Every view except the root is found by its id; the number is its slot in the array that
     * mapBindings returns.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.include_title, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.titleLeft, 3);
        VIEW_IDS.put(R.id.titleLeftImage, 4);
        VIEW_IDS.put(R.id.titleRight, 5);
        VIEW_IDS.put(R.id.titleRightImage, 6);
        VIEW_IDS.put(R.id.head_line, 7);
        VIEW_IDS.put(R.id.layout_bank, 8);
        VIEW_IDS.put(R.id.bank_logo, 9);
        VIEW_IDS.put(R.id.tv_bank, 10);
        VIEW_IDS.put(R.id.show_status, 11);
        VIEW_IDS.put(R.id.show_next, 12);
    }

    public final ImageView bankLogo;
    /**
     * Holds the head_line view at slot 7.
     */
    public final View divider;
    public final RelativeLayout includeTitle;
    public final RelativeLayout layoutBank;
    public final RelativeLayout rootLayout;
    public final TextView showNext;
    public final TextView showStatus;
    /**
     * Holds the tv_bank view at slot 10.
     */
    public final TextView bankName;
    public final TextView title;
    public final RelativeLayout titleLeft;
    public final ImageView titleLeftImage;
    public final RelativeLayout titleRight;
    public final ImageView titleRightImage;
    /**
     * Only the 0x2 bit, set by invalidateAll, is ever used; the -1 start value is replaced in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public MyBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 plus the twelve ids in VIEW_IDS.
        Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS);
        this.bankLogo = (ImageView) bindings[9];
        this.divider = (View) bindings[7];
        this.includeTitle = (RelativeLayout) bindings[1];
        this.layoutBank = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root is found by binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.showNext = (TextView) bindings[12];
        this.showStatus = (TextView) bindings[11];
        this.title = (TextView) bindings[2];
        this.titleLeft = (RelativeLayout) bindings[3];
        this.titleLeftImage = (ImageView) bindings[4];
        this.titleRight = (RelativeLayout) bindings[5];
        this.titleRightImage = (ImageView) bindings[6];
        this.bankName = (TextView) bindings[10];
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
            // True from invalidateAll until the next executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 40 is accepted and returns true, but the value is not stored; any other id
            // returns false.
            case 40:
                return true;
        }
        return false;
    }

    /**
     * Does nothing with its argument; no view in this binding depends on a view model.
     */
    public void setViewModel(BindBankConfigModel viewModel) {

    }

    /**
     * Returns null in every case, even after setViewModel.
     */
    public BindBankConfigModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the super call passes 0), so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are cleared and no view is written, so the views keep what the layout and
            // callers gave them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MyBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyBankBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_bank, root, attachToRoot, bindingComponent);
    }

    public static MyBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_bank, null, false), bindingComponent);
    }

    public static MyBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag it found.
        if (!"layout/activity_my_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyBankBinding(bindingComponent, view);
    }
}

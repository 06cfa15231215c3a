/*
 * Binds the activity_credit_select layout: a title text with two images, followed by two parallel
 * rows, each made of a RelativeLayout, two ImageViews and two TextViews. All thirteen child views
 * are located by id and exposed as fields, while the root LinearLayout stays private and no
 * rootView field exists. No variables or expressions are bound, so executeBindings only clears the
 * dirty bits. Instances come from the static inflate and bind methods.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;

public class CreditSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids mapped to slots 1 to 13: slots 1 to 3 for the title views, 4 to 8 for the first
     * row and 9 to 13 for the second.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.titleRightImage, 2);
        sViewsWithIds.put(R.id.titleLeftImage, 3);
        sViewsWithIds.put(R.id.payLayout1, 4);
        sViewsWithIds.put(R.id.image_choice_1, 5);
        sViewsWithIds.put(R.id.tv_choice_1, 6);
        sViewsWithIds.put(R.id.select1, 7);
        sViewsWithIds.put(R.id.tv_unless_1, 8);
        sViewsWithIds.put(R.id.payLayout2, 9);
        sViewsWithIds.put(R.id.image_choice_2, 10);
        sViewsWithIds.put(R.id.tv_choice_2, 11);
        sViewsWithIds.put(R.id.select2, 12);
        sViewsWithIds.put(R.id.tv_unless_2, 13);
    }

    public final ImageView imageChoice1;

    public final ImageView imageChoice2;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    /**
     * Kept only so its tag can be cleared; callers reach the root through getRoot().
     */
    private final LinearLayout rootLayout;

    public final RelativeLayout payLayout1;

    public final RelativeLayout payLayout2;

    public final ImageView select1;

    public final ImageView select2;

    public final TextView title;

    public final ImageView titleLeftImage;

    public final ImageView titleRightImage;

    public final TextView tvChoice1;

    public final TextView tvChoice2;

    public final TextView tvUnless1;

    public final TextView tvUnless2;

    public CreditSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots. titleRightImage is slot 2 and titleLeftImage is slot 3, so their
        // assignments below cross over; swapping the ids in sViewsWithIds would swap the fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageChoice1 = (ImageView) bindings[5];
        this.imageChoice2 = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view found by tag, so it is the only one whose tag is cleared.
        this.rootLayout.setTag(null);
        this.payLayout1 = (RelativeLayout) bindings[4];
        this.payLayout2 = (RelativeLayout) bindings[9];
        this.select1 = (ImageView) bindings[7];
        this.select2 = (ImageView) bindings[12];
        this.title = (TextView) bindings[1];
        this.titleLeftImage = (ImageView) bindings[3];
        this.titleRightImage = (ImageView) bindings[2];
        this.tvChoice1 = (TextView) bindings[6];
        this.tvChoice2 = (TextView) bindings[11];
        this.tvUnless1 = (TextView) bindings[8];
        this.tvUnless2 = (TextView) bindings[13];
        setRootTag(root);
        // Leaves bit 0x1 pending, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout; every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero local fields given to the base constructor, no change report can reach a
     * registered slot, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Only resets the dirty bits; the views keep whatever the layout XML or the caller gave them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static CreditSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CreditSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout id to CreditSelectBinding.
        return (CreditSelectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_credit_select, root, attachToRoot, bindingComponent);
    }
    public static CreditSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CreditSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_credit_select, null, false), bindingComponent);
    }
    public static CreditSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreditSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign root tag throws a RuntimeException rather than binding the wrong
        // layout.
        if (!"layout/activity_credit_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditSelectBinding(bindingComponent, view);
    }
}

/*
 * Binds the views of the about screen layout so callers can reach them as typed fields. It
 * declares no variables and observes no fields, so its only job is to locate views. The
 * constructor uses the static id table to pull fourteen views plus the root out of the inflated
 * tree, clears the root's lookup tag, then marks the binding dirty. The static inflate and bind
 * methods are the entry points, and bind rejects any view whose tag is not this layout's root tag.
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

public class ActivityAboutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is kept for the root, so
     * the ids take slots 1 to 14 and the array needs 15 entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 1);
        sViewsWithIds.put(R.id.tv_test, 2);
        sViewsWithIds.put(R.id.website, 3);
        sViewsWithIds.put(R.id.about, 4);
        sViewsWithIds.put(R.id.phone_layout, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.phoneTv, 7);
        sViewsWithIds.put(R.id.weixin, 8);
        sViewsWithIds.put(R.id.weibo, 9);
        sViewsWithIds.put(R.id.customeEmaillayout, 10);
        sViewsWithIds.put(R.id.businessEmaillayout, 11);
        sViewsWithIds.put(R.id.address_layout, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.recruitment, 14);
    }

    public final TextView aboutText;
    public final TextView addressText;
    public final RelativeLayout addressLayout;
    public final RelativeLayout businessEmailLayout;
    public final RelativeLayout customerEmailLayout;
    public final View headLine;
    /**
     * Same object as rootLayout, since both come from slot 0; this field exposes it under the
     * plain View type.
     */
    public final View rootView;
    private final RelativeLayout rootLayout;
    public final TextView phoneText;
    public final RelativeLayout phoneLayout;
    public final TextView phoneTvText;
    public final TextView recruitmentText;
    public final TextView testText;
    public final RelativeLayout websiteLayout;
    public final RelativeLayout weiboLayout;
    public final RelativeLayout weixinLayout;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed here means no observable fields are tracked, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.aboutText = (TextView) bindings[4];
        this.addressText = (TextView) bindings[13];
        this.addressLayout = (RelativeLayout) bindings[12];
        this.businessEmailLayout = (RelativeLayout) bindings[11];
        this.customerEmailLayout = (RelativeLayout) bindings[10];
        this.headLine = (View) bindings[1];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[6];
        this.phoneLayout = (RelativeLayout) bindings[5];
        this.phoneTvText = (TextView) bindings[7];
        this.recruitmentText = (TextView) bindings[14];
        this.testText = (TextView) bindings[2];
        this.websiteLayout = (RelativeLayout) bindings[3];
        this.weiboLayout = (RelativeLayout) bindings[9];
        this.weixinLayout = (RelativeLayout) bindings[8];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // report work until executeBindings runs.
            mDirtyFlags = 1;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Uses the default component and delegates to the overload that inflates through
     * DataBindingUtil, which builds the binding from the layout's tags.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds the result, so the root tag check in bind still
     * applies.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }
    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag is missing or names another layout, for example
        // when the view was inflated from a different layout file.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}

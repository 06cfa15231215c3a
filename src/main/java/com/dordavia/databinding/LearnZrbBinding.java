/*
 * Fills five image views of the activity_learn_zrb layout with fixed drawable resources. The
 * layout declares no variables and observes no fields. Its only dirty bit, 0x1, is set by
 * invalidateAll, which the constructor calls. executeBindings clears that bit and loads each
 * drawable through the root view before passing it to BindingAdapters.setImageDrawable. Every
 * static inflate and bind method ends in the constructor, and bind first checks the view's layout
 * tag.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;

public class LearnZrbBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // head_line has no binding expression, so it is placed by id at index 6, after the root
        // and the five tagged image views.
        sViewsWithIds.put(R.id.head_line, 6);
    }
    // views
    public final android.widget.ImageView adminImage;
    public final android.widget.ImageView aptitudeImage;
    public final android.widget.ImageView companyImage;
    public final android.widget.ImageView contactImage;
    public final android.widget.ImageView cooperateImage;
    public final android.view.View headLine;
    public final android.view.View headContainer;
    private final android.widget.RelativeLayout rootLayout;

    public LearnZrbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 7-slot array: 0 root, 1 company, 2 admin, 3 cooperate, 4 aptitude, 5 contact
        // image, 6 head line.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adminImage = (android.widget.ImageView) bindings[2];
        this.adminImage.setTag(null);
        this.aptitudeImage = (android.widget.ImageView) bindings[4];
        this.aptitudeImage.setTag(null);
        this.companyImage = (android.widget.ImageView) bindings[1];
        this.companyImage.setTag(null);
        this.contactImage = (android.widget.ImageView) bindings[5];
        this.contactImage.setTag(null);
        this.cooperateImage = (android.widget.ImageView) bindings[3];
        this.cooperateImage.setTag(null);
        this.headLine = (android.view.View) bindings[6];
        // headContainer and rootLayout both read bindings[0], so they refer to the one root view.
        this.headContainer = (android.view.View) bindings[0];
        this.headContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, so setting it marks every image for
                // reloading.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so this is never reached with a real change, and it
        // reports none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so an invalidateAll racing with this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the images are applied at construction and on each later
        // invalidateAll call, and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each drawable is resolved through getRoot(), so it comes from the resources of the
            // root view's context; all five calls pass the same trailing 1.0.
            BindingAdapters.setImageDrawable(this.adminImage, getDrawableFromResource(getRoot(), R.drawable.abount_admin), 1.0);
            BindingAdapters.setImageDrawable(this.aptitudeImage, getDrawableFromResource(getRoot(), R.drawable.abount_aptitude), 1.0);
            BindingAdapters.setImageDrawable(this.companyImage, getDrawableFromResource(getRoot(), R.drawable.abount_company), 1.0);
            BindingAdapters.setImageDrawable(this.contactImage, getDrawableFromResource(getRoot(), R.drawable.abount_contact), 1.0);
            BindingAdapters.setImageDrawable(this.cooperateImage, getDrawableFromResource(getRoot(), R.drawable.abount_cooperate), 1.0);
        }
    }

    public static LearnZrbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LearnZrbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LearnZrbBinding) DataBindingUtil.inflate(inflater, R.layout.activity_learn_zrb, root, attachToRoot, bindingComponent);
    }

    public static LearnZrbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LearnZrbBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_learn_zrb, null, false), bindingComponent);
    }

    public static LearnZrbBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LearnZrbBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of the inflated layout carries this tag. Any other view, including one with a
        // null tag, fails the check, and bind throws before a binding is built.
        if (!"layout/activity_learn_zrb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LearnZrbBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Shows one Guide's text in a single TextView inside a LinearLayout root. A caller inflates or
 * binds the guide_text layout through the static factories, which build the binding and call
 * invalidateAll. setGuide, or setVariable with the matching id, stores the Guide and marks it
 * dirty. The data binding library later runs executeBindings, which snapshots and clears the dirty
 * bits under the instance lock and copies the Guide's text into the view. The lock guards
 * dirtyFlags, which the setters and executeBindings share.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.Guide;

public class GuideTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    private final TextView guideText;
    private Guide guide;
    /**
     * Bit 1 means the Guide changed and bit 2 means a full refresh; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long dirtyFlags = -1L;

    public GuideTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are mapped: slot 0 is the root and slot 1 the TextView. No view is looked up
        // by id, so sViewsWithIds stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag by which mapBindings located each bound view.
        this.rootLayout.setTag((Object)null);
        this.guideText = (TextView)bindings[1];
        this.guideText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only this variable id is handled; any other id returns false, so the caller knows
            // the value was not taken.
            case 27:
                this.setGuide((Guide)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setGuide(Guide guide) {
        this.guide = guide;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // The field is written before the flag is set under the lock, so a pass that sees bit 1
        // reads the new Guide; requestRebind then schedules executeBindings.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public Guide getGuide() {
        return this.guide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Guide guide = this.guide;
        String guideText = null;
        // Mask 3 covers both the Guide bit and the refresh bit. With a null Guide the text stays
        // null, so the view is set to null text rather than left with its old value.
        if((dirtyFlags & 3L) != 0L && guide != null) {
            guideText = guide.getText();
        }

        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.guideText, guideText);
        }

    }

    public static GuideTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The three-argument form lets DataBindingUtil inflate and bind under the given parent;
        // the forms without a parent inflate detached and call bind directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GuideTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GuideTextBinding)DataBindingUtil.inflate(inflater, R.layout.guide_text, root, attachToRoot, bindingComponent);
    }

    public static GuideTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GuideTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.guide_text, (ViewGroup)null, false), bindingComponent);
    }

    public static GuideTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GuideTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from another layout fails here with
        // a RuntimeException rather than with a bad cast later.
        if(!"layout/guide_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GuideTextBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

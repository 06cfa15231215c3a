/*
 * Draws a three-part progress strip from a BankFormState. It watches five observables on that
 * state: checked, title, hint, enabled and footer, registered as local fields 0 to 4. Each
 * observable's change handler sets one low dirty bit, setViewModel sets 0x20 and invalidateAll
 * sets 0x40; all seven bits are covered by 0x7f. executeBindings takes and clears the flags, then
 * for each mask re-reads only the observables that mask covers and re-registers them. From checked
 * and enabled it picks drawables and text colors, and it writes each view only when a bit in that
 * view's mask is set. Changes arrive through onFieldChange, which routes by local field id to the
 * matching handler.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.form.BankFormState;

/**
 * 进度表单
 */
public class ProgressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view that has an id but no binding expression, the center LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout centerLayout;
    public final RelativeLayout rootLayout;
    public final ImageView imageLeft;
    public final ImageView imageCenter;
    public final TextView textLeft;
    public final TextView textCenter;
    public final TextView textRight;
    private BankFormState mViewModel;
    private long mDirtyFlags = -1L;

    static {
        // The layout_center view goes into slot 6, which the constructor reads as centerLayout;
        // nothing in executeBindings touches it.
        sViewsWithIds.put(R.id.layout_center, 6);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to the base class is the number of observable slots, matching local field
        // ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Seven slots: root 0, left image 1, left text 2, center image 3, center text 4, right
        // text 5 and the id-only center layout 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.centerLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageLeft = (ImageView) bindings[1];
        this.imageLeft.setTag(null);
        this.imageCenter = (ImageView) bindings[3];
        this.imageCenter.setTag(null);
        this.textLeft = (TextView) bindings[2];
        this.textLeft.setTag(null);
        this.textCenter = (TextView) bindings[4];
        this.textCenter.setTag(null);
        this.textRight = (TextView) bindings[5];
        this.textRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit and the highest of the seven tracked bits, so every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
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
            // Id 54 goes to setViewModel; an object that is not a BankFormState throws
            // ClassCastException in the cast.
            case 54:
                setViewModel((BankFormState) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BankFormState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so a new view model causes all five
            // observables to be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public BankFormState getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        // localFieldId is the slot given to updateRegistration; an unknown slot leaves dirty false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                dirty = onChangeViewModelSelected((ObservableBoolean) object, fieldId);
                break;
            case 1 :
                dirty = onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
                break;
            case 2 :
                dirty = onChangeViewModelTitle((ObservableField<String>) object, fieldId);
                break;
            case 3 :
                dirty = onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
                break;
            case 4 :
                dirty = onChangeViewModelStatus((ObservableField<String>) object, fieldId);
                break;
        }
        return dirty;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean and ObservableField report set() through notifyChange with field
            // id 0; any other id is ignored and returns false.
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                // Returning true tells the base class to schedule a rebind for the bit just set,
                // here 0x1 for checked.
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Slot 1 is viewModel.title; its bit 0x2 is covered only by the 0x62 mask,
                    // which rewrites textLeft's text.
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Slot 2 is viewModel.hint; bit 0x4 is covered only by the 0x64 mask, which
                    // rewrites textCenter.
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Slot 3 is viewModel.enabled; bit 0x8 is covered by masks 0x68 and 0x69, so
                    // it affects the left image, textLeft's color and background, and the center
                    // image.
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Slot 4 is viewModel.footer; bit 0x10 is covered only by mask 0x70, which
                    // rewrites textRight's text.
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps a change that arrives during this pass
            // from being lost; it will schedule another pass.
            mDirtyFlags = 0L;
        }
        ObservableBoolean viewModelSelected = null;
        Drawable rightBackground = null;
        java.lang.String title = null;
        BankFormState viewModel = mViewModel;
        java.lang.String subtitle = null;
        int rightTextColor = 0;
        boolean selected = false;
        boolean enabled;
        Drawable leftImage;
        java.lang.String status;
        Drawable leftBackground;
        int leftTextColor;
        // If none of the seven tracked bits is set, the else branch at the end gives every value a
        // default, and the per-view masks below then skip all writes.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null view model the observable stays null, updateRegistration drops slot
                // 0's listener and selected becomes false.
                if (viewModel != null) {
                    viewModelSelected = viewModel.checked;
                }
                // Registering slot 0 attaches this binding as a listener on the checked
                // observable, so a later set() reaches onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    selected = viewModelSelected.get();
                } else {
                    selected = false;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (selected) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (selected) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                    }
                }
                // Example: selected true gives textRight the progress_right_image_selected
                // background and white text; false gives the unselected background and
                // color_text_normal.
                if (selected) {
                    rightBackground = getDrawableFromResource(getRoot(), R.drawable.progress_right_image_selected);
                } else {
                    rightBackground = getDrawableFromResource(getRoot(), R.drawable.progress_right_image_unselected);
                }
                rightTextColor = selected ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.colorWhite)
                        : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.color_text_normal);
            } else {
                viewModelSelected = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    // The observable registered as slot 1 is viewModel.title, and its value ends
                    // up in textLeft.
                    viewModelSubtitle = viewModel.title;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    // The observable registered as slot 2 is viewModel.hint, and its value ends up
                    // in textCenter.
                    viewModelTitle = viewModel.hint;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x69L) != 0) {
                ObservableBoolean viewModelEnabled;
                if (viewModel != null) {
                    // The observable registered as slot 3 is viewModel.enabled; a null observable
                    // counts as disabled.
                    viewModelEnabled = viewModel.enabled;
                } else {
                    viewModelEnabled = null;
                }
                updateRegistration(3, viewModelEnabled);
                if (viewModelEnabled != null) {
                    enabled = viewModelEnabled.get();
                } else {
                    enabled = false;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (enabled) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x8000L | 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    // Setting 0x4000 when enabled lets the block after this one compute the center
                    // image from checked; when disabled 0x2000 is set instead and that block is
                    // skipped.
                    if (enabled) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // Example: enabled true gives textLeft the progress_center_selected background
                    // and white text and imageLeft progress_leftcenter_selected; false uses the
                    // unselected drawables and color_text_normal.
                    leftBackground = enabled ? getDrawableFromResource(getRoot(), R.drawable.progress_center_selected)
                            : getDrawableFromResource(getRoot(), R.drawable.progress_center_unselected);
                    leftImage = enabled ? getDrawableFromResource(getRoot(), R.drawable.progress_leftcenter_selected)
                            : getDrawableFromResource(getRoot(), R.drawable.progress_leftcenter_unselected);
                    leftTextColor = enabled ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.colorWhite)
                            : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.color_text_normal);
                } else {
                    leftTextColor = 0;
                    leftImage = null;
                    leftBackground = null;
                }
            } else {
                // Without an enabled, view model or full-refresh bit, enabled falls back to false;
                // the 0x68 and 0x69 writes below are skipped in that case, so the default is never
                // shown.
                enabled = false;
                leftTextColor = 0;
                leftImage = null;
                leftBackground = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelStatus;
                if (viewModel != null) {
                    // The observable registered as slot 4 is viewModel.footer, and its value ends
                    // up in textRight's text.
                    viewModelStatus = viewModel.footer;
                } else {
                    viewModelStatus = null;
                }
                updateRegistration(4, viewModelStatus);
                if (viewModelStatus != null) {
                    status = viewModelStatus.get();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
        } else {
            rightTextColor = 0;
            enabled = false;
            leftTextColor = 0;
            status = null;
            leftImage = null;
            subtitle = null;
            rightBackground = null;
            title = null;
            leftBackground = null;
        }
        // when enabled the center image follows the selected state, otherwise it shows the unselected right-center image
        Drawable centerImage;
        // Example: enabled true and checked false; 0x4000 was set above, so this picks
        // progress_leftcenter_unselected, and the !enabled branch below keeps it.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.checked;
            }
            updateRegistration(0, viewModelSelected);
            if (viewModelSelected != null) {
                selected = viewModelSelected.get();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (selected) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
                }
            }
            centerImage = selected ? getDrawableFromResource(getRoot(), R.drawable.progress_leftcenter_selected)
                    : getDrawableFromResource(getRoot(), R.drawable.progress_leftcenter_unselected);
        } else {
            centerImage = null;
        }
        // The center image is written under mask 0x69, so a change to either checked or enabled
        // recomputes it.
        if ((dirtyFlags & 0x69L) != 0) {
            if (!enabled) {
                centerImage = getDrawableFromResource(getRoot(), R.drawable.progress_rightcenter_unselected);
            }
        } else {
            centerImage = null;
        }
        // Each view write is gated by the mask of the values it uses. Example: a footer change
        // sets only 0x10, so only the 0x70 block runs and textRight's text is the only view
        // updated.
        if ((dirtyFlags & 0x68L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageLeft, leftImage);
            this.textLeft.setTextColor(leftTextColor);
            ViewBindingAdapter.setBackground(this.textLeft, leftBackground);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageCenter, centerImage);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // textLeft takes its text from mask 0x62 and its color and background from 0x68, so
            // text and style update independently.
            TextViewBindingAdapter.setText(this.textLeft, subtitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.textCenter, title);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // textRight takes its background and color from 0x61, which depends on checked, and
            // its text from 0x70, which depends on footer.
            ViewBindingAdapter.setBackground(this.textRight, rightBackground);
            this.textRight.setTextColor(rightTextColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.textRight, status);
        }
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent is currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class for R.layout.layout_progress, so the
        // cast matches this class.
        return (ProgressBinding) DataBindingUtil.inflate(inflater, R.layout.layout_progress, root, attachToRoot,
                bindingComponent);
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller must add the view to a container.
        return bind(inflater.inflate(R.layout.layout_progress, null, false), bindingComponent);
    }

    public static ProgressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from data included in the layout at compile time.
        if (!"layout/layout_progress_0".equals(view.getTag())) {
            // A view not inflated as the root of layout_progress has a different or missing tag
            // and is rejected before any views are mapped.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressBinding(bindingComponent, view);
    }
}

/*
 * Binds a TextHolder's observable text field to the title TextView of layout_main_title.
 * setViewModel stores the holder and sets bit 0x2. executeBindings then reads holder.text,
 * registers that ObservableField as local field 0 and shows its current value, so later changes to
 * the field return through onFieldChange as bit 0x1. The logo, left and right containers, left
 * image and message button are only exposed as fields; no binding writes to them.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.form.TextHolder;

public class MainTitleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps unbound views to slots 2 to 6 of the mapped array. Slot 0 is the root and slot 1 is the
     * title text.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLogo, 2);
        sViewsWithIds.put(R.id.titleLeft, 3);
        sViewsWithIds.put(R.id.titleLeftImage, 4);
        sViewsWithIds.put(R.id.titleRight, 5);
        sViewsWithIds.put(R.id.btn_message, 6);
    }
    // views
    public final android.widget.ImageButton messageButton;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout leftContainer;
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView logoView;
    public final android.widget.LinearLayout rightContainer;
    // variables
    private TextHolder mViewModel;

    // Dirty flags, guarded by this.
    private long mDirtyFlags = -1L;

    /**
     * One observable local field is reserved, for the title field. Only the root and the title
     * text have binding tags, and both are cleared before the first full bind is scheduled.
     */
    public MainTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.messageButton = (android.widget.ImageButton) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.leftContainer = (android.widget.RelativeLayout) bindings[3];
        this.leftImage = (android.widget.ImageView) bindings[4];
        this.logoView = (android.widget.ImageView) bindings[2];
        this.rightContainer = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 forces a full rebind. executeBindings tests mask 0x7, so a holder swap (0x2), a
     * title change (0x1) or a full rebind (0x4) each redo the title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // data binding variable ids
        switch(variableId) {
            case 35 :
                setViewModel((TextHolder) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The holder itself is not registered for changes. Replacing it sets bit 0x2, and the new
     * holder's text field is registered during the next bind.
     */
    public void setViewModel(TextHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public TextHolder getViewModel() {
        return mViewModel;
    }

    /**
     * Local field 0 is whichever ObservableField was last registered in executeBindings. A change
     * with field id 0 sets bit 0x1 and returns true so a rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextAndroidStringDot = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.dordavia.form.TextHolder viewModel = mViewModel;

        // The title field is registered on every pass, even when the holder or its field is null.
        // Registering null removes the listener from the previous field, so a replaced holder's
        // old title no longer triggers rebinds.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.text;
                }
                updateRegistration(0, viewModelTitle);

                // With a null holder or a null field the title stays null and the view's text is
                // cleared.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleTextAndroidStringDot = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringDot);
        }
    }

    /**
     * Each inflate overload uses layout_main_title; the parent-less forms check the root tag in
     * bind.
     */
    public static MainTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_main_title, root, attachToRoot, bindingComponent);
    }
    public static MainTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_main_title, null, false), bindingComponent);
    }
    public static MainTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root view's tag matches this layout's tag string.
     */
    public static MainTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_main_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTitleBinding(bindingComponent, view);
    }
}

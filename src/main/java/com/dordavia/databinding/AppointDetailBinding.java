/*
 * Binds the appointment-detail layout to an AppointViewModel. The constructor locates seventeen
 * views. setViewModel and the observable callbacks set bits in a shared dirty mask, and
 * executeBindings later reads that mask and refreshes only the views whose sources changed. Each
 * of the seven observables the pass reads from the model (items, productName, resultText, dayText,
 * amountText, hasResult, nextBuyDateText) has its own bit and local field id 0 to 6; the model
 * itself has bit 0x80 and a full refresh has 0x100. The mask is written and read under the
 * instance lock. executeBindings clears the mask before it reads the model, so a change that
 * arrives mid-pass schedules another pass. Instances come from the static inflate and bind
 * methods, which reject a view whose tag is not this layout's root tag.
 */
package com.dordavia.databinding;

import android.view.View;

import com.dordavia.R;

public class AppointDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array built by mapBindings; slots 8 to 16 are found by
     * id, while slots 0 to 7 are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_line, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.modifyBtn, 10);
        sViewsWithIds.put(R.id.cancelBtn, 11);
        sViewsWithIds.put(R.id.layout_scrollview, 12);
        sViewsWithIds.put(R.id.productPanel, 13);
        sViewsWithIds.put(R.id.amountPanel, 14);
        sViewsWithIds.put(R.id.timePanel, 15);
        sViewsWithIds.put(R.id.nextPanel, 16);
    }
    // views
    public final android.widget.LinearLayout amountPanel;
    public final android.widget.TextView cancelButton;
    public final android.view.View headLine;
    /**
     * Slot 5 container whose visibility follows viewModel.hasResult.
     */
    private final android.widget.LinearLayout mboundView5;
    /**
     * Slot 6 text view that shows viewModel.resultText.
     */
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView modifyButton;
    public final android.widget.LinearLayout nextPanel;
    /**
     * Same view as mboundView0 (slot 0); the field name shadows the constructor parameter, so the
     * constructor assigns it through this.
     */
    public final android.view.View root;
    public final android.widget.LinearLayout bottomLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout productPanel;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.ScrollView scrollView;
    /**
     * Shows viewModel.nextBuyDateText; priceText shows amountText, productNameText shows
     * productName and statusText shows dayText, so go by executeBindings rather than the field
     * names.
     */
    public final android.widget.TextView nextText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView productNameText;
    public final android.widget.TextView statusText;
    public final android.widget.LinearLayout timePanel;
    // variables
    private com.dordavia.appoint.AppointViewModel mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows the mask to the full-refresh bit 0x100.
     */
    private long mDirtyFlags = -1L;

    public AppointDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots this binding can register, matching the local field
        // ids 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the view tree into a 17-slot array: tagged views land at their tag index, and
        // id-only views land at the index taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.amountPanel = (android.widget.LinearLayout) bindings[14];
        this.cancelButton = (android.widget.TextView) bindings[11];
        this.headLine = (android.view.View) bindings[8];
        this.root = (android.view.View) bindings[0];
        // Tag lookup is done, so the binding tag on each tagged view is cleared; the same clearing
        // follows for slots 0 and 1 to 7 below.
        this.root.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.modifyButton = (android.widget.TextView) bindings[10];
        this.nextPanel = (android.widget.LinearLayout) bindings[16];
        this.productPanel = (android.widget.LinearLayout) bindings[13];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[12];
        this.timePanel = (android.widget.LinearLayout) bindings[15];
        this.nextText = (android.widget.TextView) bindings[4];
        this.nextText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[2];
        this.productNameText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Requests a full refresh, so the first executeBindings pass writes every bound view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask tested in executeBindings, so every block runs.
                // Plain assignment is enough because this bit already covers all the individual
                // bits it replaces.
                mDirtyFlags = 0x100L;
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
        switch(variableId) {
        // 4 is the binding variable id of the view model
        case 4 :
            // A value that is not an AppointViewModel throws ClassCastException here, and any id
            // other than 4 is refused by returning false.
            setViewModel((com.dordavia.appoint.AppointViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.dordavia.appoint.AppointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of each per-view mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0,
            // 0x1c0), so a new model refreshes every view and re-registers all seven observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several setter calls can fold
        // into one pass.
        super.requestRebind();
    }
    public com.dordavia.appoint.AppointViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 items, 1 productName, 2
        // resultText, 3 dayText, 4 amountText, 5 hasResult, 6 nextBuyDateText. A true result makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((android.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelProduct((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNote((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatus((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelAmount(android.databinding.ObservableList ViewModelAmount, int fieldId) {
        // Only field id 0 is acted on; any other id leaves the mask unchanged and returns false,
        // so no rebind follows. The six handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 selects the RecyclerView block, mask 0x181.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProduct(android.databinding.ObservableField<String> ViewModelProduct, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 selects the productNameText block, mask 0x182.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNote(android.databinding.ObservableField<String> ViewModelNote, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 selects the mboundView6 text block, mask 0x184.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x8 selects the statusText block, mask 0x188.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x10 selects the priceText block, mask 0x190.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(android.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x20 selects the mboundView5 visibility block, mask 0x1a0.
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<String> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x40 selects the nextText block, mask 0x1c0.
                    mDirtyFlags |= 0x40L;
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
            // Snapshot and clear under the lock: a change that arrives during this pass sets new
            // bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList viewModelAmount = null;
        java.lang.String viewModelNoteGet = null;
        android.databinding.ObservableField<String> viewModelNote = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        // Read once, so every read in this pass uses the same model reference.
        com.dordavia.appoint.AppointViewModel viewModel = mViewModel;
        com.recyclerbinding.ItemAdapter viewModelAdapter = null;
        boolean viewModelVisibleGet = false;
        java.lang.String viewModelStatusGet = null;
        android.databinding.ObservableBoolean viewModelVisible = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<String> viewModelStatus = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelProductGet = null;
        android.databinding.ObservableField<String> viewModelProduct = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        android.databinding.ObservableField<String> viewModelTime = null;

        // 0x1ff covers bits 0 to 8. The bits 0x200 and 0x400 are only ever set inside this pass,
        // on the local copy.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one observable bit plus 0x80 (new model) and 0x100 (full refresh). For
            // example, if only resultText fired, the mask is 0x4, so only the 0x184 read and its
            // setText run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelAmount = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelAdapter = viewModel.itemBinding;
                    }
                    // Called even with null, so replacing or clearing the model moves the listener
                    // from the old list to the new one, or drops it.
                    updateRegistration(0, viewModelAmount);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productName
                        viewModelProduct = viewModel.productName;
                    }
                    updateRegistration(1, viewModelProduct);


                    // A null model or null field leaves the value null, and that null is what
                    // setText receives.
                    if (viewModelProduct != null) {
                        // read viewModel.productName.get()
                        viewModelProductGet = viewModelProduct.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultText
                        viewModelNote = viewModel.resultText;
                    }
                    updateRegistration(2, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.resultText.get()
                        viewModelNoteGet = viewModelNote.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayText
                        viewModelStatus = viewModel.dayText;
                    }
                    updateRegistration(3, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.dayText.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelTitle = viewModel.amountText;
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.amountText.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    // read viewModel.hasResult
                    viewModelVisible = viewModel != null ? viewModel.hasResult : null;
                    updateRegistration(5, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.hasResult.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }


                    // Records in the local mask only which branch of the visibility choice was
                    // taken; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelVisibleGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.hasResult.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextBuyDateText
                        viewModelTime = viewModel.nextBuyDateText;
                    }
                    updateRegistration(6, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.nextBuyDateText.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
        }
        // The view writes run after all reads, and each uses the same mask as its read, so a view
        // is only touched when its source, the model or a full refresh asked for it.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView5.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelNoteGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Passes the adapter and the list taken from the model; with no model both are null.
            com.recyclerbinding.RecyclerViewBindingAdapter.setItems(this.recyclerView, viewModelAdapter, viewModelAmount);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, viewModelProductGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTitleGet);
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    public static AppointDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AppointDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the view to root
        // only when attachToRoot is true.
        return (AppointDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_appoint_detail, root, attachToRoot, bindingComponent);
    }
    public static AppointDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AppointDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached; bind then checks its tag.
        return bind(inflater.inflate(com.dordavia.R.layout.activity_appoint_detail, null, false), bindingComponent);
    }
    public static AppointDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AppointDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag fails here with a RuntimeException that names
        // the tag it found.
        if (!"layout/activity_appoint_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.productName
        flag 2 (0x4L): viewModel.resultText
        flag 3 (0x8L): viewModel.dayText
        flag 4 (0x10L): viewModel.amountText
        flag 5 (0x20L): viewModel.hasResult
        flag 6 (0x40L): viewModel.nextBuyDateText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.hasResult.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.hasResult.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

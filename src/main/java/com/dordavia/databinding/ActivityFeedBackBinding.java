/*
 * Binds the feedback screen's submit button and two text fields to a FeedbackViewModel.
 * setViewModel stores the model, sets a dirty bit and asks for a rebind. executeBindings then
 * reads the model's observable values and registers them, so later changes set their own dirty
 * bits through onFieldChange, and writes text, enabled state, clickability and commands to the
 * views. Each dirty bit is tested against a mask, so only views whose inputs changed are
 * rewritten. The static inflate and bind methods create instances, and bind checks the root tag.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.support.FeedbackViewModel;

public class ActivityFeedBackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only head_line is found by id, in slot 4. The root and the three bound views are found
        // by their binding tags in slots 0 to 3, which gives 5 slots.
        sViewsWithIds.put(R.id.head_line, 4);
    }

    public final Button submitButton;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final View headLine;
    public final View rootView;
    private final RelativeLayout rootLayout;
    /**
     * Set through setViewModel or setVariable and may be null. When it is null, executeBindings
     * writes null text, false flags and null commands.
     */
    private FeedbackViewModel viewModel;
    /**
     * The bits are 0x1 for the text field, 0x2 for the enabled flag and 0x4 for the clickable flag
     * (local fields 0 to 2), 0x8 for the view model and 0x10 for a full invalidation. It starts
     * with every bit set.
     */
    private long mDirtyFlags = -1;

    public ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable fields tracked, matching registration slots 0, 1 and 2
        // used in executeBindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.firstEditText = (EditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondEditText = (EditText) bindings[1];
        this.secondEditText.setTag(null);
        this.headLine = (View) bindings[4];
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, a bit that every mask in executeBindings includes, so a full
            // invalidation refreshes all views.
            mDirtyFlags = 16;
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
            // Id 25 is the only variable accepted. Any other id returns false and leaves the model
            // unchanged.
            case 25:
                setViewModel((FeedbackViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8 before requesting a rebind. Because every mask includes 0x8, replacing the
     * model rereads every value, re-registers the observables and rewrites all bound views.
     */
    public void setViewModel(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public FeedbackViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeedbackText((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeClickableFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFeedbackText(ObservableField<java.lang.String> FeedbackText, int fieldId) {
        // Only fieldId 0 marks the binding dirty; it sets 0x1 so the next pass rereads the text
        // field.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        // Reacts only to fieldId 0 and sets 0x2, which the 0x1a mask picks up to refresh the
        // enabled state.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeClickableFlag(ObservableBoolean ClickableFlag, int fieldId) {
        // Reacts only to fieldId 0 and sets 0x4, which the 0x1c mask picks up to refresh
        // clickability.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> feedbackTextJavaLangObjectNull = null;
        boolean clickableFlagGet = false;
        ObservableBoolean clickableFlag = null;
        java.lang.String feedbackTextGet = null;
        ObservableBoolean enabledFlag = null;
        boolean enabledFlagGet = false;
        FeedbackViewModel viewModel = this.viewModel;
        ObservableValue submitCommandViewModelClickableFlag = null;
        ObservableValue<String> contentCommandViewModel = null;
        ObservableValue<String> phoneCommandViewModel = null;

        // 0x1f covers all five bits; when none is set, no model values are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, meaning a full refresh, a new model or a change to the
            // slot 0 field. For example, a dirty value of 0x1 matches here but not 0x1a, so only
            // the text is reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        feedbackTextJavaLangObjectNull = viewModel.maskedPhone;
                    }
                // Registers the field in slot 0, replacing any earlier registration in that slot,
                // so later changes come back through onFieldChange with localFieldId 0.
                updateRegistration(0, feedbackTextJavaLangObjectNull);


                if (feedbackTextJavaLangObjectNull != null) {
                    // read viewModel.feedbackText.get()
                    feedbackTextGet = feedbackTextJavaLangObjectNull.get();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, so the enabled flag is reread on a full refresh, a new
            // model or its own change.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        enabledFlag = viewModel.phoneEnabled;
                    }
                updateRegistration(1, enabledFlag);


                if (enabledFlag != null) {
                    // read viewModel.enabledFlag.get()
                    enabledFlagGet = enabledFlag.get();
                }
            }
            // 0x18 holds no field bit, so the three commands are reread only on a full refresh or
            // a new model; they are not registered for observation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        submitCommandViewModelClickableFlag = viewModel.submitCommand;
                        // read viewModel.contentCommand
                        contentCommandViewModel = viewModel.contentCommand;
                        // read viewModel.phoneCommand
                        phoneCommandViewModel = viewModel.phoneCommand;
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, so clickability is reread on a full refresh, a new model
            // or a change to the slot 2 flag.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickableFlag
                        clickableFlag = viewModel.submitEnabled;
                    }
                updateRegistration(2, clickableFlag);


                if (clickableFlag != null) {
                    // read viewModel.clickableFlag.get()
                    clickableFlagGet = clickableFlag.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses the same mask as the read above, so the value written here was read in this
            // pass.
            this.submitButton.setClickable(clickableFlagGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the phone command to the first edit text and the content command to the
            // second. Each is null when there is no model.
            BindingAdapters.bindCommand(this.submitButton, submitCommandViewModelClickableFlag);
            BindingAdapters.bindCommand(this.firstEditText, phoneCommandViewModel);
            BindingAdapters.bindCommand(this.secondEditText, contentCommandViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The first edit text receives both this string and the enabled flag below, so both
            // slot 0 and slot 1 drive it.
            TextViewBindingAdapter.setText(this.firstEditText, feedbackTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.firstEditText.setEnabled(enabledFlagGet);
        }
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFeedBackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
    }
    public static ActivityFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view lacks this layout's root tag.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityFeedBackBinding(bindingComponent, view);
    }
}

/*
 * Connects the purchase status layout to a CouponDetailViewModel. The constructor locates seven
 * views, and four observable fields of the view model drive the text, text color and left drawable
 * shown. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll or the
 * onChange handlers reached through onFieldChange. After requestRebind, executeBindings reads and
 * clears those bits under the object's lock and updates only the views whose bits are set.
 * Instances come from the static inflate and bind factories, which check the root view's layout
 * tag.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.coupon.CouponDetailViewModel;

public class ActivityPurchaseStatusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped from id to their slot in the
     * bindings array; slots 0 to 3 are found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button gobackaccount;
    public final Button primaryButton;
    public final View headLine;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    public final TextView statusText;
    public final TextView tvErrorMsg;
    private CouponDetailViewModel mViewModel;
    /**
     * Bit 0x1 is subtitle, 0x2 message, 0x4 loading, 0x8 title, 0x10 the view model and 0x20 a
     * full refresh; the initial -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final View rootView;

    static
    {
        sViewsWithIds.put(R.id.head_line, 4);
        sViewsWithIds.put(R.id.tv_error_msg, 5);
        sViewsWithIds.put(R.id.gobackaccount, 6);
    }

    public ActivityPurchaseStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // The 4 is the number of observable fields this binding can register, matching the local
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Seven views are collected; the slots that carry binding expressions have their tags
        // cleared below, while headLine, tvErrorMsg and gobackaccount are not cleared here.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.gobackaccount = (Button) bindings[6];
        this.primaryButton = (Button) bindings[3];
        this.primaryButton.setTag(null);
        this.headLine = (View) bindings[4];
        // rootView and mboundView0 are the same view, taken from slot 0.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.tvErrorMsg = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x20 is part of each group mask in executeBindings (0x31, 0x32, 0x34, 0x38), so the
            // next pass re-reads all four fields and rewrites all bound views; other pending bits
            // are overwritten, but 0x20 already covers each group.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        switch (variableId)
        {
            // 56 is the generated id of the viewModel variable; any other id leaves nothing set
            // and is reported by returning false.
            case 56:
                setViewModel((CouponDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CouponDetailViewModel ViewModel)
    {
        this.mViewModel = ViewModel;
        synchronized (this)
        {
            // 0x10 is in each group mask, so a new or null view model makes the next pass
            // re-register and re-read all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public CouponDetailViewModel getViewModel()
    {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the index passed to updateRegistration in executeBindings, so 0 is
        // subtitle, 1 message, 2 loading and 3 title.
        switch (localFieldId)
        {
            case 0:
                return onChangePrimaryLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSecondaryLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSuccess((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryLabel(ObservableField<String> PrimaryLabel, int fieldId)
    {
        switch (fieldId)
        {
            // Only fieldId 0, a change of the whole value, dirties the field; other ids return
            // false and request no rebind.
            case 0:
                synchronized (this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondaryLabel(ObservableField<String> SecondaryLabel, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
                synchronized (this)
                {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSuccess(ObservableBoolean Success, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
                synchronized (this)
                {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<String> Message, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
                synchronized (this)
                {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        int colorFromResource = 0;
        Drawable RealtyLogo = null;
        ObservableField<String> PrimaryLabel = null;
        String primaryLabelGet = null;
        String secondaryLabelGet = null;
        ObservableBoolean Success = null;
        ObservableField<String> SecondaryLabel = null;
        String messageGet = null;
        CouponDetailViewModel viewModel = this.mViewModel;
        ObservableField<String> Message = null;
        synchronized (this)
        {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits, which are kept for the next pass instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each bit of dirtyFlags marks a bound property that must be re-read and applied
        if ((dirtyFlags & 0x3fL) != 0)
        {

            // Mask 0x31 covers subtitle, view model or full refresh; for example, a subtitle
            // change alone gives 0x1 & 0x31 = 0x1, so only mboundView2's text is recomputed.
            if ((dirtyFlags & 0x31L) != 0)
            {

                    if (viewModel != null)
                    {
                        PrimaryLabel = viewModel.subtitle;
                    }
                    // With no view model this registers null at index 0, dropping the listener on
                    // whichever field was registered there before.
                    updateRegistration(0, PrimaryLabel);


                if (PrimaryLabel != null)
                {
                    primaryLabelGet = PrimaryLabel.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0)
            {

                    if (viewModel != null)
                    {
                        SecondaryLabel = viewModel.message;
                    }
                    updateRegistration(1, SecondaryLabel);


                if (SecondaryLabel != null)
                {
                    secondaryLabelGet = SecondaryLabel.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0)
            {

                    if (viewModel != null)
                    {
                        Success = viewModel.loading;
                    }
                    updateRegistration(2, Success);


                // A null view model or null loading field reads as false, which selects the red
                // color and the fail drawable.
                boolean successGet = false;
                if (Success != null)
                {
                    successGet = Success.get();
                }
                if ((dirtyFlags & 0x34L) != 0)
                {
                    if (successGet)
                    {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else
                    {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // Example: loading true gives color_green for both text views and
                // zrb_recharge_success beside statusText; false gives color_red and zrb_rech_fail.
                colorFromResource = android.databinding.DynamicUtil.getColorFromResource(getRoot(), successGet ? R.color.color_green : R.color.color_red);
                RealtyLogo = successGet ? getDrawableFromResource(getRoot(), R.drawable.zrb_recharge_success) : getDrawableFromResource(getRoot(), R.drawable.zrb_rech_fail);
            }
            if ((dirtyFlags & 0x38L) != 0)
            {

                    if (viewModel != null)
                    {
                        Message = viewModel.title;
                    }
                    updateRegistration(3, Message);


                if (Message != null)
                {
                    messageGet = Message.get();
                }
            }
        }
        // message goes to primaryButton and subtitle to mboundView2; a null label value
        // is passed through as null text.
        if ((dirtyFlags & 0x32L) != 0)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, secondaryLabelGet
            );
        }
        if ((dirtyFlags & 0x31L) != 0)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, primaryLabelGet
            );
        }
        if ((dirtyFlags & 0x34L) != 0)
        {

            // The color is applied to mboundView2 as well as statusText, so a loading change
            // recolors the subtitle without rewriting its text.
            this.mboundView2.setTextColor(colorFromResource);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.statusText, RealtyLogo);
            this.statusText.setTextColor(colorFromResource);
        }
        if ((dirtyFlags & 0x38L) != 0)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, messageGet
            );
        }
    }

    public static ActivityPurchaseStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Uses the default component; the four-argument overload inflates through DataBindingUtil,
        // which creates this binding for the layout.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent)
    {
        return (ActivityPurchaseStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_purchase_status, root, attachToRoot, bindingComponent
        );
    }

    public static ActivityPurchaseStatusBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseStatusBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent)
    {
        // Inflates without a parent, so the layout root gets no parent layout params, then binds
        // it through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_purchase_status, null, false), bindingComponent
        );
    }

    public static ActivityPurchaseStatusBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The tag is written by the data binding layout processing; a view from any other layout,
        // or one whose tag was cleared, makes this throw instead of binding the wrong views.
        if (!"layout/activity_purchase_status_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseStatusBinding(bindingComponent, view);
    }

}

/*
 * Binds one login record to a row layout: the constructor resolves the root RelativeLayout, a
 * device ImageView and three TextViews by binding slot, clears their tags and marks everything
 * dirty so that the first rebind fills them. setLoginRecord, called directly or through
 * setVariable with id 32, stores the record, sets dirty bit 0x2 and requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under the object lock, reads time, device
 * name, address and entry from the record, and writes them into the views together with a computer
 * or phone drawable. The dirty flags are the only state shared between the setter and the rebind
 * pass, so every read and write of them is synchronized.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.LoginRecord;
import com.dordavia.loginrecord.LoginRecordViewModel;

public class LoginRecordBinding2 extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings resolves just the five
     * views tagged in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView deviceImage;
    public final TextView deviceNameText;
    public final TextView timeText;
    private final TextView addressText;
    private final RelativeLayout rootLayout;
    private LoginRecord mLoginRecord;
    /**
     * All bits start set, so a binding is pending even before the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LoginRecordBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns an array indexed by the binding slot stored in each view's tag; 5 is
        // the array size, and slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.deviceImage = (ImageView) bindings[1];
        // Each bound view's tag is cleared after lookup, which frees the tag for other use at run
        // time.
        this.deviceImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.deviceNameText = (TextView) bindings[2];
        this.deviceNameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        // setRootTag records this binding on the root view; invalidateAll comes last because the
        // rebind it requests reads every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; executeBindings tests mask 0x6, which covers this bit
            // and setLoginRecord's 0x2, so either one rewrites all four views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is still set since the last executeBindings; this layout
            // has no nested bindings to ask.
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
            // Id 32 goes to setLoginRecord; passing an object that is not a LoginRecord throws
            // ClassCastException here.
            case 32:
                setLoginRecord((LoginRecord) variable);
                break;
            case 61:
                // accepted but not used by any binding expression
                break;
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRecordViewModel(LoginRecordViewModel RecordViewModel) {
    }

    public LoginRecordViewModel getRecordViewModel() {
        return null;
    }

    public void setLoginRecord(LoginRecord LoginRecord) {
        // Only the dirty bit is guarded by the lock; the record field itself is written outside
        // it.
        this.mLoginRecord = LoginRecord;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The listeners on this binding hear that variable 32 changed; requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public LoginRecord getLoginRecord() {
        return mLoginRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The record is read as a plain object and never registered as an observable, so no
        // field-change callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means a setLoginRecord that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginRecordTime = null;
        java.lang.String loginRecordDeviceName = null;
        int loginRecordEntry = 0;
        java.lang.String loginRecordAddress = null;
        Drawable iscomputerDrawableComputer = null;
        LoginRecord loginRecord = mLoginRecord;
        boolean iscomputer = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null record the locals keep their defaults: the three texts are null and
            // entry is 0, so the views are cleared and the phone drawable is chosen.
            if (loginRecord != null) {
                // read loginRecord.time
                loginRecordTime = loginRecord.getTime();
                // read loginRecord.deviceName
                loginRecordDeviceName = loginRecord.getDeviceName();
                // read loginRecord.address
                loginRecordAddress = loginRecord.getAddress();
                // read loginRecord.entry
                loginRecordEntry = loginRecord.getEntry();
            }
            // read loginRecord.entry == 1 ? 1 : 0
            iscomputer = loginRecordEntry == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                // Example: entry 1 selects the computer drawable and sets bit 0x10; entry 0, 2 or
                // any other value selects the phone drawable and sets 0x8.
                if (iscomputer) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read loginRecord.entry == 1 ? 1 : 0 ? @drawable/computer : @drawable/phone
            iscomputerDrawableComputer = iscomputer ? getDrawableFromResource(getRoot(), R.drawable.computer)
                    : getDrawableFromResource(getRoot(), R.drawable.phone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The views are written only when the record bit or the full-refresh bit was set in
            // the snapshot.
            ImageViewBindingAdapter.setImageDrawable(this.deviceImage, iscomputerDrawableComputer);
            TextViewBindingAdapter.setText(this.addressText, loginRecordAddress);
            TextViewBindingAdapter.setText(this.deviceNameText, loginRecordDeviceName);
            TextViewBindingAdapter.setText(this.timeText, loginRecordTime);
        }
    }

    public static LoginRecordBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent is currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRecordBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class that belongs to R.layout.login_record,
        // so the cast matches this class.
        return (LoginRecordBinding2) DataBindingUtil.inflate(inflater, R.layout.login_record, root, attachToRoot,
                bindingComponent);
    }

    public static LoginRecordBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRecordBinding2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the returned view still has to be added to
        // a container by the caller.
        return bind(inflater.inflate(R.layout.login_record, null, false), bindingComponent);
    }

    public static LoginRecordBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginRecordBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from data included in the layout at compile time.
        if (!"layout/login_record_0".equals(view.getTag())) {
            // A view whose tag does not mark it as the root of the login_record layout is rejected
            // here before any views are mapped.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginRecordBinding2(bindingComponent, view);
    }
}

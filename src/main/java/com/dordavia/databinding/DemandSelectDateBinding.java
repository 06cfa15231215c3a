/*
 * Binds the views of the activity_demand_select_date layout to typed fields: a title bar with left
 * and right image and text areas, a header line, a WheelView and a reminder text. Every static
 * inflate and bind method ends in the constructor, which gets a slot array from mapBindings using
 * the id table and casts each slot to its field. The layout declares no variables or observed
 * fields, so the binding cycle only sets and clears one dirty bit. invalidateAll raises that bit
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pickwheel.widget.views.WheelView;
import com.dordavia.R;

public class DemandSelectDateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slots 1 to 11 come from
     * this table and slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleLeft, 3);
        sViewsWithIds.put(R.id.titleLeftImage, 4);
        sViewsWithIds.put(R.id.titleLeftTextView, 5);
        sViewsWithIds.put(R.id.titleRight, 6);
        sViewsWithIds.put(R.id.titleRightImage, 7);
        sViewsWithIds.put(R.id.titleRightText, 8);
        sViewsWithIds.put(R.id.head_line, 9);
        sViewsWithIds.put(R.id.wv_day, 10);
        sViewsWithIds.put(R.id.remind, 11);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction on;
     * invalidateAll then narrows it to 0x1 and executeBindings resets it to zero, each step under
     * the instance lock.
     */
    private long mDirtyFlags = -1L;
    public final View headLine;
    public final RelativeLayout includeTitle;
    public final TextView remind;
    private final RelativeLayout rootLayout;
    public final TextView title;
    public final RelativeLayout titleLeft;
    public final ImageView titleLeftImage;
    public final TextView titleLeftTextView;
    public final RelativeLayout titleRight;
    public final ImageView titleRightImage;
    public final TextView titleRightText;
    public final WheelView wheelDay;

    public DemandSelectDateBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 says the binding watches no observable fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // 12 is the array length: one root slot plus the 11 ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.headLine = (View) bindings[9];
        this.includeTitle = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag of the root slot, which held the layout marker that bind() checks.
        this.rootLayout.setTag(null);
        this.remind = (TextView) bindings[11];
        this.title = (TextView) bindings[2];
        this.titleLeft = (RelativeLayout) bindings[3];
        this.titleLeftImage = (ImageView) bindings[4];
        this.titleLeftTextView = (TextView) bindings[5];
        this.titleRight = (RelativeLayout) bindings[6];
        this.titleRightImage = (ImageView) bindings[7];
        this.titleRightText = (TextView) bindings[8];
        this.wheelDay = (WheelView) bindings[10];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a flag raised here is not lost
        // while executeBindings swaps the value to zero.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due; zero means executeBindings has run since
            // the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen together under the lock, so an invalidateAll that lands
            // after this point raises the bit again and is seen by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DemandSelectDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DemandSelectDateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout parameters are not
        // resolved against a container; the result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_demand_select_date, null, false), bindingComponent);
    }

    public static DemandSelectDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DemandSelectDateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check instead of throwing
        // NullPointerException; a view from any other layout, or one whose tag was already cleared
        // by binding, is rejected.
        if (!"layout/activity_demand_select_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DemandSelectDateBinding(bindingComponent, view);
    }

    public static DemandSelectDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DemandSelectDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and the cast narrows it to
        // this type; root and attachToRoot behave as in LayoutInflater.inflate.
        return (DemandSelectDateBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_demand_select_date, root, attachToRoot, bindingComponent);
    }
}

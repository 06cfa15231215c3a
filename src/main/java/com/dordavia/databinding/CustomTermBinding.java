/*
 * Gives typed access to the custom term screen's views and binds no values to them. The
 * constructor maps 27 slots into fields: the root through its binding tag, and the other 26 by id.
 * No fields are observed, so onFieldChange always returns false and executeBindings only clears
 * the dirty flags. setVariable accepts id 22, but setModel stores nothing and getModel returns
 * null. Instances come from the static inflate and bind helpers, which require the layout's root
 * tag.
 */
package com.dordavia.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calendarpicker.CalendarPager;
import com.dordavia.R;
import com.dordavia.custom.CustomScrollview;
import com.dordavia.product.home.DetailViewModel;

public class CustomTermBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the 26 views located by id, each paired with its slot 1 to 26 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.titleLeft, 5);
        sViewsWithIds.put(R.id.titleLeftImage, 6);
        sViewsWithIds.put(R.id.layout_week, 7);
        sViewsWithIds.put(R.id.head_line, 8);
        sViewsWithIds.put(R.id.layout_scrollview, 9);
        sViewsWithIds.put(R.id.calendar_view, 10);
        sViewsWithIds.put(R.id.custom_line, 11);
        sViewsWithIds.put(R.id.range1, 12);
        sViewsWithIds.put(R.id.range2, 13);
        sViewsWithIds.put(R.id.range3, 14);
        sViewsWithIds.put(R.id.range4, 15);
        sViewsWithIds.put(R.id.custom_line1, 16);
        sViewsWithIds.put(R.id.festival1, 17);
        sViewsWithIds.put(R.id.festival2, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.tvDays, 20);
        sViewsWithIds.put(R.id.tvRate, 21);
        sViewsWithIds.put(R.id.tvRatePlus, 22);
        sViewsWithIds.put(R.id.endDay, 23);
        sViewsWithIds.put(R.id.saveCurrent, 24);
        sViewsWithIds.put(R.id.tv_desc, 25);
        sViewsWithIds.put(R.id.tv_safe, 26);
    }

    public CustomTermBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields; no updateRegistration call exists, so no field-change callbacks
        // arrive.
        super(bindingComponent, root, 0);
        // 27 slots: slot 0 is the tagged root, and slots 1 to 26 come from sViewsWithIds. Each
        // cast below depends on that numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.calendarView = (CalendarPager) bindings[10];
        this.customLine = (View) bindings[11];
        this.customLine1 = (View) bindings[16];
        this.endDayText = (TextView) bindings[23];
        this.festival1Layout = (LinearLayout) bindings[17];
        this.festival2Layout = (LinearLayout) bindings[18];
        this.headLine = (View) bindings[8];
        this.includeTitle = (RelativeLayout) bindings[1];
        this.leftIcon = (ImageView) bindings[2];
        this.rightIcon = (ImageView) bindings[4];
        this.scrollView = (CustomScrollview) bindings[9];
        this.weekLayout = (LinearLayout) bindings[7];
        this.line = (View) bindings[19];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root was located by a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.range1Text = (TextView) bindings[12];
        this.range2Text = (TextView) bindings[13];
        this.range3Text = (TextView) bindings[14];
        this.range4Text = (TextView) bindings[15];
        this.saveButton = (Button) bindings[24];
        this.titleText = (TextView) bindings[3];
        this.titleLeftLayout = (RelativeLayout) bindings[5];
        this.titleLeftImage = (ImageView) bindings[6];
        this.daysText = (TextView) bindings[20];
        this.descText = (TextView) bindings[25];
        this.rateText = (TextView) bindings[21];
        this.ratePlusText = (TextView) bindings[22];
        this.safeText = (TextView) bindings[26];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }
    
    public final CalendarPager calendarView;
    
    public final View customLine;
    
    public final View customLine1;
    
    public final TextView daysText;
    
    public final TextView descText;
    
    public final TextView endDayText;
    
    public final LinearLayout festival1Layout;
    
    public final LinearLayout festival2Layout;
    
    public final View headLine;
    
    public final RelativeLayout includeTitle;
    /**
     * Guarded by this. It starts with every bit set, and the constructor's invalidateAll replaces
     * that with 0x2.
     */
    private long dirtyFlags = -1L;
    
    public final View line;
    
    public final ImageView leftIcon;
    
    public final TextView range1Text;
    
    public final TextView range2Text;
    
    public final TextView range3Text;
    
    public final TextView range4Text;
    
    public final TextView rateText;
    
    public final TextView ratePlusText;
    private final RelativeLayout rootLayout;
    
    public final ImageView rightIcon;
    public final RelativeLayout titleLeftLayout;
    public final Button saveButton;
    
    public final TextView safeText;
    
    public final TextView titleText;
    
    public final CustomScrollview scrollView;
    
    public final ImageView titleLeftImage;
    
    public final LinearLayout weekLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. executeBindings zeroes it, so hasPendingBindings turns
                // false after the first pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 22 is reported as set, yet nothing is stored and no flag or rebind follows.
                case 22 :
                    break;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * Has no body, so the argument is dropped.
     */
    public void setModel(DetailViewModel Model) {
    }
    public DetailViewModel getModel() {
        // Always null, whatever was passed to setModel or setVariable.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no local id can match.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; there are no views to write.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static CustomTermBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomTermBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_custom_term and builds the binding for it, optionally
        // attaching it to root.
        return (CustomTermBinding)DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_custom_term, root, attachToRoot, bindingComponent);
    }
    public static CustomTermBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomTermBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind, which checks the root tag.
        return bind(inflater.inflate(com.dordavia.R.layout.activity_custom_term, null, false), bindingComponent);
    }
    public static CustomTermBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomTermBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, fails the equals check and throws a
        // RuntimeException.
        if (!"layout/activity_custom_term_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomTermBinding(bindingComponent, view);
    }
}

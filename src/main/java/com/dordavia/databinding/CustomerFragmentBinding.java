/*
 * Binds the fragment_customer layout's views, rooted in a ScrollView, to typed fields. It follows
 * the same path as the account binding: a static inflate or bind call, a tag check, then one
 * mapBindings pass into a 24-slot array whose entries are cast into the fields. setVariable also
 * accepts one variable id. setHandler does nothing and getHandler returns null, so the only
 * mutable state is the dirty-flag word, which is guarded by the instance lock.
 */
package com.dordavia.databinding;

import com.dordavia.R;

public class CustomerFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 through 23 come from this table and slot 0 is the root, which is why 24 is passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.customer_layout, 1);
        sViewsWithIds.put(R.id.image_dial, 2);
        sViewsWithIds.put(R.id.customer_phone, 3);
        sViewsWithIds.put(R.id.custom_dialog, 4);
        sViewsWithIds.put(R.id.qq_customer, 5);
        sViewsWithIds.put(R.id.trends, 6);
        sViewsWithIds.put(R.id.tv_trends_mes, 7);
        sViewsWithIds.put(R.id.iv_trends, 8);
        sViewsWithIds.put(R.id.activity, 9);
        sViewsWithIds.put(R.id.tv_activity_mes, 10);
        sViewsWithIds.put(R.id.iv_activity, 11);
        sViewsWithIds.put(R.id.monthlyreport, 12);
        sViewsWithIds.put(R.id.tv_report_mes, 13);
        sViewsWithIds.put(R.id.iv_report, 14);
        sViewsWithIds.put(R.id.notice, 15);
        sViewsWithIds.put(R.id.tv_notice_mes, 16);
        sViewsWithIds.put(R.id.iv_notice, 17);
        sViewsWithIds.put(R.id.problem, 18);
        sViewsWithIds.put(R.id.feedback, 19);
        sViewsWithIds.put(R.id.security, 20);
        sViewsWithIds.put(R.id.about, 21);
        sViewsWithIds.put(R.id.verison_layout, 22);
        sViewsWithIds.put(R.id.version, 23);
    }
    // views
    public final android.widget.TextView aboutText;
    public final android.widget.RelativeLayout activityLayout;
    public final android.widget.ImageView customDialogImage;
    public final android.widget.LinearLayout customerLayout;
    public final android.widget.TextView customerPhone;
    public final android.widget.TextView feedbackText;
    public final android.widget.ImageView imageDial;
    public final android.widget.ImageView ivActivity;
    public final android.widget.ImageView ivNotice;
    public final android.widget.ImageView ivReport;
    public final android.widget.ImageView ivTrends;
    /**
     * Slot 0, the ScrollView at the layout's root; private, and only its tag is cleared in the
     * constructor.
     */
    private final android.widget.ScrollView rootScrollView;
    public final android.widget.RelativeLayout monthlyReportLayout;
    public final android.widget.RelativeLayout noticeLayout;
    public final android.widget.TextView problemText;
    public final android.widget.TextView qqCustomer;
    public final android.widget.TextView securityText;
    public final android.widget.RelativeLayout trendsLayout;
    public final android.widget.TextView tvActivityMes;
    public final android.widget.TextView tvNoticeMes;
    public final android.widget.TextView tvReportMes;
    public final android.widget.TextView tvTrendsMes;
    public final android.widget.RelativeLayout versionLayout;
    public final android.widget.TextView versionText;
    // variables
    private long mDirtyFlags = -1;

    public CustomerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree fills the 24 slots. Ids missing from the table get no slot, and a
        // view whose class differs from a field's cast throws ClassCastException below.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.aboutText = (android.widget.TextView) bindings[21];
        this.activityLayout = (android.widget.RelativeLayout) bindings[9];
        this.customDialogImage = (android.widget.ImageView) bindings[4];
        this.customerLayout = (android.widget.LinearLayout) bindings[1];
        this.customerPhone = (android.widget.TextView) bindings[3];
        this.feedbackText = (android.widget.TextView) bindings[19];
        this.imageDial = (android.widget.ImageView) bindings[2];
        this.ivActivity = (android.widget.ImageView) bindings[11];
        this.ivNotice = (android.widget.ImageView) bindings[17];
        this.ivReport = (android.widget.ImageView) bindings[14];
        this.ivTrends = (android.widget.ImageView) bindings[8];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The tag has done its job in bind and is cleared from the root.
        this.rootScrollView.setTag(null);
        this.monthlyReportLayout = (android.widget.RelativeLayout) bindings[12];
        this.noticeLayout = (android.widget.RelativeLayout) bindings[15];
        this.problemText = (android.widget.TextView) bindings[18];
        this.qqCustomer = (android.widget.TextView) bindings[5];
        this.securityText = (android.widget.TextView) bindings[20];
        this.trendsLayout = (android.widget.RelativeLayout) bindings[6];
        this.tvActivityMes = (android.widget.TextView) bindings[10];
        this.tvNoticeMes = (android.widget.TextView) bindings[16];
        this.tvReportMes = (android.widget.TextView) bindings[13];
        this.tvTrendsMes = (android.widget.TextView) bindings[7];
        this.versionLayout = (android.widget.RelativeLayout) bindings[22];
        this.versionText = (android.widget.TextView) bindings[23];
        setRootTag(root);
        // Ends construction with a rebind pending, so the binding is dirty from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, since hasPendingBindings only tests
                // against zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Assumes success and switches to false only for unrecognised ids.
        boolean variableSet = true;
        switch(variableId) {
            // the handler variable is accepted but not stored
            case 23 :
                // Returns true for id 23 without reading variable, so any object, null included,
                // is accepted.
                break;
            default:
                // Every other id is reported as not belonging to this layout.
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores its argument, so nothing is stored for getHandler to return.
     */
    public void setHandler(com.dordavia.support.QqInfoViewModel Handler) {
    }
    public com.dordavia.support.QqInfoViewModel getHandler() {
        // Returns null whatever setHandler was given.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; no view is written afterwards because no
        // expression is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CustomerFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomerFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate against root so its layout parameters apply; attachToRoot
        // decides whether the view is added to root.
        return (CustomerFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_customer, root, attachToRoot, bindingComponent);
    }
    public static CustomerFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomerFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then calls bind so the tag is still
        // checked.
        return bind(inflater.inflate(R.layout.fragment_customer, null, false), bindingComponent);
    }
    public static CustomerFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomerFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view is the fragment_customer root; a null tag also fails, and the
        // message carries whatever tag was found.
        if (!"layout/fragment_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerFragmentBinding(bindingComponent, view);
    }
}

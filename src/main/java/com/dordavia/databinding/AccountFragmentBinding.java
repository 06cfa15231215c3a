/*
 * Binds the fragment_account layout's views to typed fields, so callers reach each view without
 * lookups. A static inflate or bind call produces an instance. The constructor walks the view tree
 * once through mapBindings, filling a 22-slot array whose positions come from the id table, and
 * casts each slot into its field. The layout declares no variables or expressions, so setVariable
 * and onFieldChange always return false. executeBindings only resets the dirty flags that
 * invalidateAll sets and hasPendingBindings reads, and each of these three touches the flags under
 * the instance lock.
 */
package com.dordavia.databinding;

import com.dordavia.R;

public class AccountFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are tracked, so mapBindings resolves only the views listed in the id
     * table below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these run from 1
     * to 21, which is why 22 is passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.account_photo, 1);
        sViewsWithIds.put(R.id.iv_account_photo, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.name_vertical_divider, 5);
        sViewsWithIds.put(R.id.tv_idname, 6);
        sViewsWithIds.put(R.id.select_layout, 7);
        sViewsWithIds.put(R.id.message_layout, 8);
        sViewsWithIds.put(R.id.message_instruction, 9);
        sViewsWithIds.put(R.id.right_arrow_message_setting, 10);
        sViewsWithIds.put(R.id.password_setting, 11);
        sViewsWithIds.put(R.id.bank_card_instruction, 12);
        sViewsWithIds.put(R.id.right_arrow_safe_setting, 13);
        sViewsWithIds.put(R.id.risk_evaluate, 14);
        sViewsWithIds.put(R.id.risk_assess_type, 15);
        sViewsWithIds.put(R.id.invite_line, 16);
        sViewsWithIds.put(R.id.invite_layout, 17);
        sViewsWithIds.put(R.id.invitate_select, 18);
        sViewsWithIds.put(R.id.invitate_image, 19);
        sViewsWithIds.put(R.id.tv_invitate, 20);
        sViewsWithIds.put(R.id.iv_invitate, 21);
    }
    // views
    public final android.widget.RelativeLayout accountPhotoLayout;
    public final android.widget.TextView bankCardInstruction;
    public final android.widget.ImageView invitateImage;
    public final android.widget.ImageView invitateSelect;
    public final android.widget.RelativeLayout inviteLayout;
    public final android.view.View inviteLine;
    public final android.widget.ImageView ivAccountPhoto;
    public final android.widget.ImageView ivInvitate;
    /**
     * Slot 0, the root RelativeLayout; kept private, and only its tag is touched, in the
     * constructor.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView messageInstruction;
    public final android.widget.RelativeLayout messageLayout;
    public final android.widget.ImageView nameVerticalDivider;
    public final android.widget.RelativeLayout passwordSetting;
    public final android.widget.ImageView rightArrowMessageSetting;
    public final android.widget.ImageView rightArrowSafeSetting;
    public final android.widget.TextView riskAssessType;
    public final android.widget.RelativeLayout riskEvaluateLayout;
    public final android.widget.LinearLayout selectLayout;
    public final android.widget.TextView tvIdname;
    public final android.widget.TextView tvInvitate;
    public final android.widget.TextView tvUsername;
    public final android.widget.LinearLayout userNameLayout;
    // variables
    private long mDirtyFlags = -1;

    public AccountFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree once and returns a 22-entry array. A view whose id is absent from
        // sViewsWithIds gets no slot, and a slot whose view type differs from a field's cast
        // throws ClassCastException below.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.accountPhotoLayout = (android.widget.RelativeLayout) bindings[1];
        this.bankCardInstruction = (android.widget.TextView) bindings[12];
        this.invitateImage = (android.widget.ImageView) bindings[19];
        this.invitateSelect = (android.widget.ImageView) bindings[18];
        this.inviteLayout = (android.widget.RelativeLayout) bindings[17];
        this.inviteLine = (android.view.View) bindings[16];
        this.ivAccountPhoto = (android.widget.ImageView) bindings[2];
        this.ivInvitate = (android.widget.ImageView) bindings[21];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag has already served its check in bind, so it is cleared from the root
        // here.
        this.rootLayout.setTag(null);
        this.messageInstruction = (android.widget.TextView) bindings[9];
        this.messageLayout = (android.widget.RelativeLayout) bindings[8];
        this.nameVerticalDivider = (android.widget.ImageView) bindings[5];
        this.passwordSetting = (android.widget.RelativeLayout) bindings[11];
        this.rightArrowMessageSetting = (android.widget.ImageView) bindings[10];
        this.rightArrowSafeSetting = (android.widget.ImageView) bindings[13];
        this.riskAssessType = (android.widget.TextView) bindings[15];
        this.riskEvaluateLayout = (android.widget.RelativeLayout) bindings[14];
        this.selectLayout = (android.widget.LinearLayout) bindings[7];
        this.tvIdname = (android.widget.TextView) bindings[6];
        this.tvInvitate = (android.widget.TextView) bindings[20];
        this.tvUsername = (android.widget.TextView) bindings[4];
        this.userNameLayout = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is owed; once executeBindings has zeroed the flags,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; no view is updated because the layout
        // binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AccountFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AccountFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets root supply layout parameters, and with
        // attachToRoot true the new view is added to root.
        return (AccountFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }
    public static AccountFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AccountFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new view through bind so
        // the tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_account, null, false), bindingComponent);
    }
    public static AccountFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AccountFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_account carries this tag; any other view, including one with a
        // null tag, throws with the tag it found.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountFragmentBinding(bindingComponent, view);
    }
}

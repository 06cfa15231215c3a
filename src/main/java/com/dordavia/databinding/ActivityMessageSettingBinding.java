/*
 * Holds references to the message-settings screen's root, a header line and five toggle buttons,
 * all found by view id. The layout has no variables or binding expressions. setVariable accepts
 * nothing, onFieldChange never reports a change, and executeBindings only clears the dirty flags,
 * so callers read and configure the toggles through the public fields. The static methods inflate
 * or bind the activity_message_setting layout.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.togglebutton.ToggleButton;
import com.dordavia.R;

public class ActivityMessageSettingBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Only bit 1 (full invalidate) is ever set. It keeps hasPendingBindings true until the next
	 * executeBindings clears it.
	 */
	private long mDirtyFlags = -1;
	public final ToggleButton campaignMsgToggle;
	public final View headLine;
	public final View contentView;
	private final RelativeLayout rootLayout;
	public final ToggleButton monthReportToggle;
	public final ToggleButton noticeToggle;
	public final ToggleButton msgReceiveToggle;
	public final ToggleButton trendToggle;
	static {
		sIncludes = null;
		// The ids put head_line in slot 1 and the five toggle buttons (receiveMsgBtn,
		// noticeMsgBtn, trendMsgBtn, monthReportMsgBtn and campaginMsgBtn) in slots 2 to 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_line, 1);
		sViewsWithIds.put(R.id.receiveMsgBtn, 2);
		sViewsWithIds.put(R.id.noticeMsgBtn, 3);
		sViewsWithIds.put(R.id.trendMsgBtn, 4);
		sViewsWithIds.put(R.id.monthReportMsgBtn, 5);
		sViewsWithIds.put(R.id.campaginMsgBtn, 6);
	}

	public ActivityMessageSettingBinding(
			DataBindingComponent bindingComponent, View root) {
		// Zero observable slots and 7 view slots, with slot 0 being the root.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 7,
				sIncludes, sViewsWithIds);
		this.campaignMsgToggle = (ToggleButton) bindings[6];
		this.headLine = (View) bindings[1];
		// contentView and rootLayout both refer to the root in slot 0, and only the root has its
		// tag cleared here.
		this.contentView = (View) bindings[0];
		this.contentView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.monthReportToggle = (ToggleButton) bindings[5];
		this.noticeToggle = (ToggleButton) bindings[3];
		this.msgReceiveToggle = (ToggleButton) bindings[2];
		this.trendToggle = (ToggleButton) bindings[4];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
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

	/**
	 * Returns false for every id, so setting a variable through the generic API has no effect on
	 * this screen.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	/**
	 * Consumes the flags under the lock without writing any view, and its only effect is that
	 * hasPendingBindings turns false.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static ActivityMessageSettingBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMessageSettingBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityMessageSettingBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_message_setting, root, attachToRoot, bindingComponent);
	}

	public static ActivityMessageSettingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and no attachment, then passes the root through the tag check in
	 * bind.
	 */
	public static ActivityMessageSettingBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_message_setting, null, false),
				bindingComponent);
	}

	public static ActivityMessageSettingBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMessageSettingBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_message_setting_0" is accepted, and any other tag,
		// null included, throws RuntimeException.
		if (!"layout/activity_message_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMessageSettingBinding(bindingComponent, view);
	}
}

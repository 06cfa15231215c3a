/*
 * Shows one UserMessage on a detail screen by putting its title, its time formatted by
 * TextFormatter.formatChineseMonthDay, and its content into three text views. setUserMessage or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads the message's
 * getters once and writes all three texts together. Nothing observable is registered, so later
 * changes inside a UserMessage are not shown until the message is set again or the binding is
 * invalidated. The static methods inflate or bind the activity_message_detail layout.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.greendao.UserMessage;
import com.dordavia.prefs.TextFormatter;

public class ActivityMessageDetailBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private UserMessage userMessage;
	/**
	 * Bit 1 means a new userMessage was set and bit 2 means a full invalidate. It starts as -1
	 * until the constructor's invalidateAll sets it to 2.
	 */
	private long mDirtyFlags = -1;
	public final View headLine;
	public final View contentView;
	private final RelativeLayout rootLayout;
	private final TextView titleText;
	private final TextView timeText;
	private final TextView contentText;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_line, 4);
	}

	public ActivityMessageDetailBinding(DataBindingComponent bindingComponent,
			View root) {
		// Zero observable slots, so this binding never listens for changes inside its model.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5,
				sIncludes, sViewsWithIds);
		this.headLine = (View) bindings[4];
		// contentView and rootLayout are the same root view from slot 0.
		this.contentView = (View) bindings[0];
		this.contentView.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.timeText = (TextView) bindings[2];
		this.timeText.setTag(null);
		this.contentText = (TextView) bindings[3];
		this.contentText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2;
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
	 * Id 72 is the only variable, and anything else returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		case 72:
			setUserMessage((UserMessage) variable);
			return true;
		}
		return false;
	}

	/**
	 * Any call, even with the same object or null, sets bit 1 and causes all three texts to be
	 * rewritten on the next pass.
	 */
	public void setUserMessage(UserMessage userMessage) {
		this.userMessage = userMessage;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}

	public UserMessage getUserMessage() {
		return userMessage;
	}

	/**
	 * No observables are registered, so there is never a field change to handle.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		UserMessage userMessage = this.userMessage;
		String userMessageMsgTimeFormatChineseMonthDayMsgTime = null;
		String userMessageGetMsgContent = null;
		Integer userMessageGetMsgTime = null;
		String userMessageMsgTitleMsgTitle = null;

		// 0x3 covers both bits, so a new message and a full invalidate rebind the same three
		// texts.
		if ((dirtyFlags & 0x3L) != 0) {

					// With a null message every string stays null. A null msg_time leaves the time
					// text null without calling formatChineseMonthDay, and otherwise the Integer
					// is unboxed to an int for the formatter.
					if (userMessage != null) {
						// read userMessage.msgContent
						userMessageGetMsgContent = userMessage.getMsg_content();
						// read userMessage.msgTime
						userMessageGetMsgTime = userMessage.getMsg_time();
						// read userMessage.msgTitle
						userMessageMsgTitleMsgTitle = userMessage.getMsg_title();
					}

					// read TextFormatter.formatChineseMonthDay(userMessage.msgTime)
					userMessageMsgTimeFormatChineseMonthDayMsgTime = userMessageGetMsgTime != null ? TextFormatter.formatChineseMonthDay(userMessageGetMsgTime.intValue()) : null;
		}
		// Uses the same mask as the read block, so text writes happen only when the values were
		// just computed.
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, userMessageMsgTitleMsgTitle);
			TextViewBindingAdapter.setText(this.timeText, userMessageMsgTimeFormatChineseMonthDayMsgTime);
			TextViewBindingAdapter.setText(this.contentText, userMessageGetMsgContent);
		}
	}

	public static ActivityMessageDetailBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMessageDetailBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityMessageDetailBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
	}

	public static ActivityMessageDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and no attachment, then checks the root's tag in bind.
	 */
	public static ActivityMessageDetailBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_message_detail, null, false),
				bindingComponent);
	}

	public static ActivityMessageDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMessageDetailBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_message_detail_0" is accepted, and any other tag,
		// null included, throws RuntimeException.
		if (!"layout/activity_message_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMessageDetailBinding(bindingComponent, view);
	}
}

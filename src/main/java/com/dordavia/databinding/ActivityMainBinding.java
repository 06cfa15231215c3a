/*
 * Binds the main screen layout, which includes a layout_main_title layout held as titleBinding,
 * plus a tab host and its content frames found by id. Its one variable, a TextHolder, is not shown
 * in any view here. executeBindings only forwards it to titleBinding and then flushes the title's
 * pending bindings, so invalidateAll and hasPendingBindings also cover the included binding. The
 * static methods inflate or bind the activity_main layout.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.custom.CustomFragmentTabHost;
import com.dordavia.form.TextHolder;

public class ActivityMainBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private TextHolder viewModel;
	/**
	 * Bit 1 means the title binding reported a change, bit 2 means a new viewModel was set and bit
	 * 4 means a full invalidate.
	 */
	private long mDirtyFlags = -1;
	public final MainTitleBinding titleBinding;
	public final View titleRoot;
	private final LinearLayout rootLayout;
	public final FrameLayout realTabContent;
	public final View resetView;
	public final FrameLayout tabContent;
	public final CustomFragmentTabHost tabHost;
	static {
		// Slot 0 (the root) includes layout_main_title, whose binding goes into slot 1. The ids
		// below place reset_view, realtabcontent, tabhost and the platform tabcontent in slots 2
		// to 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0, new String[] { "layout_main_title" },
				new int[] { 1 }, new int[] { R.layout.layout_main_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.reset_view, 2);
		sViewsWithIds.put(R.id.realtabcontent, 3);
		sViewsWithIds.put(R.id.tabhost, 4);
		sViewsWithIds.put(android.R.id.tabcontent, 5);
	}

	public ActivityMainBinding(DataBindingComponent bindingComponent,
			View root) {
		// One observable slot, which onFieldChange treats as the title binding.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 6,
				sIncludes, sViewsWithIds);
		this.titleBinding = (MainTitleBinding) bindings[1];
		// titleRoot and rootLayout both hold slot 0, the root view, under two types.
		this.titleRoot = (View) bindings[0];
		this.titleRoot.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.realTabContent = (FrameLayout) bindings[3];
		this.resetView = (View) bindings[2];
		this.tabContent = (FrameLayout) bindings[5];
		this.tabHost = (CustomFragmentTabHost) bindings[4];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Also invalidates the included title binding, because its bindings are flushed inside this
	 * class's executeBindings.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4;
		}
		titleBinding.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports pending work if this binding or the included title binding has any.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (titleBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Id 35 is the only variable accepted, and every other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		case 35:
			setViewModel((TextHolder) variable);
			return true;
		}
		return false;
	}

	/**
	 * Bit 2 falls inside mask 6, so the next pass hands the new holder to titleBinding, even when
	 * it is null.
	 */
	public void setViewModel(TextHolder viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	public TextHolder getViewModel() {
		return viewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeTitleBinding((MainTitleBinding) object, fieldId);
		}
		return false;
	}

	/**
	 * Field id 0 sets bit 1, which lies outside mask 6. The holder is not passed down again, but
	 * the title's own pending bindings still run at the end of executeBindings.
	 */
	private boolean onChangeTitleBinding(MainTitleBinding titleBinding,
			int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		TextHolder viewModel = this.viewModel;
		// 6 is 4 and 2 combined, meaning a full invalidate or a new viewModel. For example, flags
		// 2 gives 2&6=2, so setViewModel runs on the title, while flags 1 gives 0 and skips it.
		if ((dirtyFlags & 6) != 0) {

			this.titleBinding.setViewModel(viewModel);
		}
		// Runs on every pass so the included layout's dirty state is flushed together with this
		// one.
		titleBinding.executePendingBindings();
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityMainBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_main, root, attachToRoot, bindingComponent);
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and no attachment, then checks the root's tag in bind.
	 */
	public static ActivityMainBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_main, null, false),
				bindingComponent);
	}

	public static ActivityMainBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityMainBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root tagged "layout/activity_main_0" is accepted, and any other tag, null
		// included, throws RuntimeException.
		if (!"layout/activity_main_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityMainBinding(bindingComponent, view);
	}
}

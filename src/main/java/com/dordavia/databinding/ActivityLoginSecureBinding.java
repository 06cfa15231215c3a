/*
 * Binds the secure-login screen's views to two models. An SmsCodeViewModel drives the code
 * button's text, clickable state, background and click command. A VerifyCodeViewModel supplies the
 * masked phone line, the submit command and the code input's text-changed command. Setters,
 * observable callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and writes only the views
 * whose inputs are marked. The static inflate and bind methods create an instance from the
 * activity_login_secure layout, and the constructor ends with a full invalidate so the first pass
 * writes every bound view.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.ClearEditText;
import com.dordavia.cardverify.SmsCodeViewModel;
import com.dordavia.login.VerifyCodeViewModel;

public class ActivityLoginSecureBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to array slots for views that are found by id, here scrollView in slot 5 and
	 * backButton in slot 6.
	 */
	private static final SparseIntArray sViewsWithIds;
	private SmsCodeViewModel viewModel;
	private VerifyCodeViewModel presenter;
	/**
	 * Each bit is one reason to rebind: 1 for a maskedPhone change, 2 for a codeButtonEnabled
	 * change, 4 for a codeButtonText change, 8 for a new viewModel, 16 for a new presenter and 32
	 * for a full invalidate. It starts as -1 (all bits), and the constructor's invalidateAll
	 * narrows it to 32.
	 */
	private long mDirtyFlags = -1;
	public final ImageButton backButton;
	public final Button authCodeButton;
	public final ScrollView scrollView;
	public final Button submitButton;
	private final RelativeLayout rootLayout;
	public final TextView secureMobileText;
	public final ClearEditText codeInput;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_scrollview, 5);
		sViewsWithIds.put(R.id.btn_back, 6);
	}

	public ActivityLoginSecureBinding(
			DataBindingComponent bindingComponent, View root) {
		// The 3 is the number of observable slots this binding can register: 0 for maskedPhone, 1
		// for codeButtonEnabled and 2 for codeButtonText, matching the updateRegistration calls in
		// executeBindings.
		super(bindingComponent, root, 3);
		// Collects the layout's 7 views into an array indexed by slot, and the casts below depend
		// on each slot holding the expected view type.
		final Object[] bindings = mapBindings(bindingComponent, root, 7,
				sIncludes, sViewsWithIds);
		this.backButton = (ImageButton) bindings[6];
		this.authCodeButton = (Button) bindings[3];
		// Views that are written by binding expressions have their tag cleared once captured,
		// while backButton and scrollView, which are found by id, keep theirs.
		this.authCodeButton.setTag(null);
		this.scrollView = (ScrollView) bindings[5];
		this.submitButton = (Button) bindings[4];
		this.submitButton.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secureMobileText = (TextView) bindings[1];
		this.secureMobileText.setTag(null);
		this.codeInput = (ClearEditText) bindings[2];
		this.codeInput.setTag(null);
		setRootTag(root);
		// Sets the flags to 32 so the first executeBindings pass writes every bound view, using
		// null and false values if no models are set yet.
		invalidateAll();
	}

	/**
	 * Replaces the flags with 32 rather than adding a bit. Every mask tested in executeBindings
	 * contains 0x20, so the next pass re-reads and rewrites all expressions.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 32;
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
	 * Routes generic variable ids to the typed setters: 33 goes to the presenter and 68 goes to
	 * the viewModel. Any other id returns false to say it was not consumed, and a value of the
	 * wrong type throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		case 33:
			setPresenter((VerifyCodeViewModel) variable);
			return true;
		case 68:
			setViewModel((SmsCodeViewModel) variable);
			return true;
		}
		return false;
	}

	/**
	 * Bit 8 falls inside masks 0x28, 0x2a and 0x2c but not 0x31. The next pass therefore re-reads
	 * sendCommand, codeButtonEnabled and codeButtonText and leaves the phone line alone.
	 */
	public void setViewModel(SmsCodeViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(68);
		super.requestRebind();
	}

	public SmsCodeViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Bit 16 falls inside masks 0x30 and 0x31, so the submit command, the text-changed command and
	 * the masked phone line are rebound while the code button is left untouched.
	 */
	public void setPresenter(VerifyCodeViewModel presenter) {
		this.presenter = presenter;
		synchronized (this) {
			mDirtyFlags |= 16;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	public VerifyCodeViewModel getPresenter() {
		return presenter;
	}

	/**
	 * The slot number, not the handler name, decides the bit: slot 0 (maskedPhone) sets 1, slot 1
	 * (codeButtonEnabled) sets 2 and slot 2 (codeButtonText) sets 4. Returning true makes the base
	 * class request a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeViewModelText((ObservableField<String>) object,
					fieldId);
		case 1:
			return onChangeViewModelEnabled((ObservableBoolean) object,
					fieldId);
		case 2:
			return onChangePresenterText((ObservableField<String>) object,
					fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0 marks the binding dirty; any other id returns false, and no rebind follows.
	 */
	private boolean onChangeViewModelText(
			ObservableField<String> android, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEnabled(
			ObservableBoolean android_codeButtonEnabled, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePresenterText(
			ObservableField<String> com_dordavia_login_VerifyCodeViewModel, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Reads and clears the flags under the lock. Bits set by a setter or callback while this
		// pass runs stay in mDirtyFlags for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean androidCodeButtonEnabledGet = false;
		Drawable androidCodeButtonEnabledButtonDrawable = null;
		String androidCodeButtonTextGet = null;
		SmsCodeViewModel viewModel = this.viewModel;
		ObservableValue androidSendCommandGet = null;
		VerifyCodeViewModel presenter = this.presenter;
		ObservableBoolean androidCodeButtonEnabled = null;
		ObservableField<String> presenterMaskedPhone = null;
		String presenterMaskedPhoneGet = null;
		String mobileTextAndroid = null;
		ObservableValue presenterSubmitCommandGet = null;
		ObservableValue<String> presenterCodeChangedCommandGet = null;
		ObservableField<String> androidCodeButtonText = null;

		// 0x2e is 32, 8, 4 and 2 combined, which covers every reason that touches a value read
		// from the view model.
		if ((dirtyFlags & 0x2eL) != 0) {
			if ((dirtyFlags & 0x28L) != 0) {

						// Without a viewModel the locals keep their defaults, so the code button
						// gets a null command, null text, clickable false and the pressed
						// drawable.
						if (viewModel != null) {
							// read viewModel.sendCommand
							androidSendCommandGet = viewModel.sendCommand;
						}
			}
			if ((dirtyFlags & 0x2aL) != 0) {

						if (viewModel != null) {
							// read viewModel.codeButtonEnabled
							androidCodeButtonEnabled = viewModel.codeButtonEnabled;
						}
						// Registering slot 1, even with null, replaces any listener on an earlier
						// view model's observable, so only the current one can trigger
						// onFieldChange.
						updateRegistration(1, androidCodeButtonEnabled);

						if (androidCodeButtonEnabled != null) {
							// read viewModel.codeButtonEnabled.get()
							androidCodeButtonEnabledGet = androidCodeButtonEnabled.get();
						}
				if((dirtyFlags & 0x2aL) != 0) {
					if(androidCodeButtonEnabledGet) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}


						// A true value selects authcode_btn_normal_new, and false (including a
						// missing model) selects authcode_btn_pressed_new. The same boolean drives
						// setClickable further down.
						androidCodeButtonEnabledButtonDrawable = androidCodeButtonEnabledGet ? getDrawableFromResource(getRoot(), R.drawable.authcode_btn_normal_new) : getDrawableFromResource(getRoot(), R.drawable.authcode_btn_pressed_new);
			}
			if ((dirtyFlags & 0x2cL) != 0) {

						if (viewModel != null) {
							// read viewModel.codeButtonText
							androidCodeButtonText = viewModel.codeButtonText;
						}
						updateRegistration(2, androidCodeButtonText);

						if (androidCodeButtonText != null) {
							// read viewModel.codeButtonText.get()
							androidCodeButtonTextGet = androidCodeButtonText.get();
						}
			}
		}
		// 0x31 is 32, 16 and 1 combined. For example, a maskedPhone change gives flags 1, which
		// passes this test but fails 0x30, so only the phone text is recomputed.
		if ((dirtyFlags & 0x31L) != 0) {
			if ((dirtyFlags & 0x30L) != 0) {

						if (presenter != null) {
							// read presenter.submitCommand
							presenterSubmitCommandGet = presenter.submitCommand;
							// read presenter.codeChangedCommand
							presenterCodeChangedCommandGet = presenter.codeChangedCommand;
						}
			}

						if (presenter != null) {
							// read presenter.maskedPhone
							presenterMaskedPhone = presenter.maskedPhone;
						}
						// Registering slot 0, even with null, swaps the listener to the current
						// presenter's maskedPhone.
						updateRegistration(0, presenterMaskedPhone);


						presenterMaskedPhoneGet = presenterMaskedPhone != null ? presenterMaskedPhone.get() : null;
						// Formats the secure_mobile_code string resource with the masked phone as
						// its argument, passing null when there is no presenter or no value.
						mobileTextAndroid = getRoot().getResources().getString(R.string.secure_mobile_code, presenterMaskedPhoneGet);
		}
		// View writes come after all reads, and each write uses the same mask that computed its
		// value, so a view is only touched when one of its inputs changed.
		if ((dirtyFlags & 0x2aL) != 0) {

			this.authCodeButton.setClickable(androidCodeButtonEnabledGet);
			ViewBindingAdapter.setBackground(this.authCodeButton, androidCodeButtonEnabledButtonDrawable);
		}
		if ((dirtyFlags & 0x2cL) != 0) {

			TextViewBindingAdapter.setText(this.authCodeButton, androidCodeButtonTextGet);
		}
		if ((dirtyFlags & 0x28L) != 0) {

		BindingAdapters.setClickCommand(this.authCodeButton, androidSendCommandGet);
		}
		if ((dirtyFlags & 0x30L) != 0) {

		BindingAdapters.setClickCommand(this.submitButton, presenterSubmitCommandGet);

		BindingAdapters.setOnTextChangedCommand(this.codeInput, presenterCodeChangedCommandGet);
		}
		if ((dirtyFlags & 0x31L) != 0) {

			TextViewBindingAdapter.setText(this.secureMobileText, mobileTextAndroid);
		}
	}

	/**
	 * Inflates into the given parent through DataBindingUtil with the default component, and the
	 * cast holds because activity_login_secure maps to this class.
	 */
	public static ActivityLoginSecureBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityLoginSecureBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ActivityLoginSecureBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_login_secure, root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates with no parent and no attachment, then hands the root to bind for the tag check.
	 */
	public static ActivityLoginSecureBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityLoginSecureBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_login_secure, null, false),
				bindingComponent);
	}

	public static ActivityLoginSecureBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The root must carry the tag "layout/activity_login_secure_0". Any other tag, including null,
	 * throws RuntimeException instead of binding the wrong view.
	 */
	public static ActivityLoginSecureBinding bind(View view,
			DataBindingComponent bindingComponent) {
		if (!"layout/activity_login_secure_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityLoginSecureBinding(bindingComponent, view);
	}
}

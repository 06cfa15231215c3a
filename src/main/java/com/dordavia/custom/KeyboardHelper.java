/*
 * Manages a custom on-screen KeyboardView inside an activity. The constructor loads the key
 * layout, attaches KeyboardActionHandler and keeps the system soft keyboard hidden. bindEditText
 * wires an EditText with focus, click and touch listeners that call showKeyboard and hideKeyboard.
 * These toggle the view's visibility with slide animations and report to the
 * CalculateActionListener. The helper must be built after the activity's layout is set, because
 * the keyboard view is looked up by id.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dordavia.R;
import com.dordavia.callback.CalculateActionListener;
import com.dordavia.callback.KeyboardStateListener;

/**
 * The type Keyboard helper.
 */
public class KeyboardHelper {

	/**父亲Activity*/
	Activity activity;
	/**键盘控件*/
	private KeyboardView keyboardView;
	/**默认提供键盘动作回调*/
	private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardActionHandler(this);

	/**
	 * Receives show and hide events; hideKeyboard calls it with no null check, so it must be set.
	 */
	private CalculateActionListener callbackHolder;
	/**
	 * Package-private so KeyboardActionHandler can report the done and confirm keys through it.
	 */
	KeyboardStateListener keyboardCallback;

	/**
	 * 构造函数
	 *
	 * @param activity     父亲Activity
	 * @param keyboardId   the keyboard id
	 * @param keyboardRows 键盘布局xml资源id
	 */
	public KeyboardHelper(Activity activity, int keyboardId, int keyboardRows, CalculateActionListener callback, KeyboardStateListener callbackKey) {
		this.activity = activity;
		this.keyboardView = (KeyboardView)this.activity.findViewById(keyboardId);
		keyboardView.setKeyboard(new Keyboard(this.activity, keyboardRows));
		keyboardView.setPreviewEnabled(false);
		keyboardView.setOnKeyboardActionListener(keyActionListener);
		// Keeps the system input method from appearing on its own for this window.
		this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.callbackHolder = callback;
		this.keyboardCallback = callbackKey;
	}

	/**
	 * 获取是否键盘显示
	 *
	 * @return the boolean
	 */
	public boolean isKeyboardShown() {
		return keyboardView.getVisibility() == View.VISIBLE;
	}

	/**
	 * 显示键盘并添加动画
	 */
	public void showKeyboard(View edittext) {
		// 添加动画效果
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in);
		keyboardView.startAnimation(animation);
		keyboardView.setVisibility(View.VISIBLE);
		keyboardView.setEnabled(true);
		if (edittext != null) {
			// A null view still shows the keyboard but skips the listener notification.
			callbackHolder.onKeyboardShow(edittext, keyboardView);
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Closes any system soft keyboard already open for the window, so only the custom keyboard
		// is showing.
		imm.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
	}

	/**
	 * 隐藏键盘并添加动画
	 */
	public void hideKeyboard() {
		keyboardView.setVisibility(View.GONE);
		Animation hiddenAnim = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_out);
		keyboardView.startAnimation(hiddenAnim);
		keyboardView.setEnabled(false);
		callbackHolder.onKeyboardHide(keyboardView);
	}

	public void bindEditText(int textId) {
		EditText editText = (EditText)activity.findViewById(textId);
		editText.setOnFocusChangeListener(new FocusChangeHandler(this));
		editText.setOnClickListener(new ClickHandler(this));
		editText.setOnTouchListener(new TouchHandler(this));
		// ORs in the no-suggestions flag so the existing input class and variation bits are kept.
		editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}
}

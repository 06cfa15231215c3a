/*
 * Key listener for the custom KeyboardView that edits the focused EditText in KeyboardHelper's
 * activity. It deletes the character before the cursor, appends "00", or inserts the pressed key's
 * character at the cursor. For the done and confirm codes it notifies the keyboard state callback
 * and hides the keyboard. The remaining listener methods are empty.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {

    /**删除键，默认实现。*/
    public static final int KEYCODE_DELETE = -5;
    /**自定义，隐藏键盘*/
    public static final int KEYCODE_DONE = 65000;
    /**自定义，代理给调用方实现的键盘（确定）*/
    public static final int KEYCODE_CONFIRM = 65001;
    /**自定义，键盘（双零）*/
    public static final int KEYCODE_DOUBLE_ZERO = 65002;

    final KeyboardHelper helper;

    KeyboardActionHandler(KeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // 获取当前focus view
        Activity activity = helper.activity;
        //对系统EditText的输入操作
        View focusCurrent = activity.getWindow().getCurrentFocus();
        // The exact class test skips subclasses of EditText as well as a missing focus; such key
        // presses are dropped.
        if (focusCurrent == null || focusCurrent.getClass() != EditText.class) {
            return;
        }
        EditText edittext = (EditText) focusCurrent;
        Editable editable = edittext.getText();
        // The selection start serves as the cursor; when a range is selected, inserted text goes
        // before it and nothing is replaced.
        int start = edittext.getSelectionStart();
        // 关闭键盘
        if (primaryCode == KEYCODE_DONE) {
            // 收起键盘，变更状态
            helper.keyboardCallback.onKeyboardDone();
            // The state callback is told first; hideKeyboard then also reports onKeyboardHide to
            // the helper's listener. The confirm code below behaves the same way.
            helper.hideKeyboard();
        } else if (primaryCode == KEYCODE_DELETE) {
            if (editable != null && start > 0) {
                // Removes the single character left of the cursor; at position 0 there is nothing
                // to delete.
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == KEYCODE_CONFIRM) {
            helper.keyboardCallback.onKeyboardDone();
            helper.hideKeyboard();
        } else if (primaryCode == KEYCODE_DOUBLE_ZERO) {
            if (editable != null) {
                // Double zero is appended at the end of the text, not at the cursor.
                editable.append("00");
            }
        } else {
            // 插入字符
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}

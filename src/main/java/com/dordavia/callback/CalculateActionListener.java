/*
 * Notified when a KeyboardView is hidden, or shown for a given view.
 */
package com.dordavia.callback;

import android.inputmethodservice.KeyboardView;
import android.view.View;

/**
 * 计算动作监听器
 */
public interface CalculateActionListener {
    void onKeyboardHide(KeyboardView keyboardView);

    void onKeyboardShow(View view, KeyboardView keyboardView);
}

/*
 * Touch listener that lets an EditText handle a touch, such as cursor placement and focus, while
 * its input type is TYPE_NULL. This keeps the system soft keyboard from being raised; the original
 * input type is restored afterwards.
 */
package com.dordavia.custom;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class TouchHandler implements View.OnTouchListener {

	final KeyboardHelper helper;

	TouchHandler(KeyboardHelper helper) {
		this.helper = helper;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The cast requires the listener to be attached only to EditTexts, as bindEditText does.
		EditText edittext = (EditText) v;
		int inType = edittext.getInputType();// 保存系统默认的InputType
		edittext.setInputType(InputType.TYPE_NULL); // 设置为空，关闭软键盘
		edittext.onTouchEvent(event);// 响应点击事件
		edittext.setInputType(inType);// 恢复默认的InputType
		return true;// 返回true，系统软键盘不会被唤起
	}
}

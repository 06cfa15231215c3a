/*
 * Checks the old gesture pattern on the reset screen: the drawn pattern is hashed with MD5 and
 * compared with the stored hash.
 */
package com.dordavia;

import android.content.Intent;

import com.dordavia.custom.GestureDrawView;
import com.dordavia.prefs.CommonUtils;

class ResetGesturePasswordListener implements GestureDrawView.OnPatternListener {
	
	final ResetGesturePwdActivity activity;
	
	ResetGesturePasswordListener(ResetGesturePwdActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPatternComplete(String pattern) {
		String newPassword = CommonUtils.md5(pattern);
		// On a match the user goes on to set a new gesture; finish() removes this screen so Back
		// does not return to it.
		if (activity.savedPassword.equals(newPassword)) {
			//原密码验证成功
			activity.gestureLockView.reset();
			Intent intent = new Intent(activity, GesturePasswordActivity.class);
			intent.putExtra("from", "reset_gesture");
			activity.startActivity(intent);
			activity.finish();
		} else {
			// On a mismatch the pattern view shows an error and resets, and the tip turns red with
			// a shake so the user draws it again.
			activity.gestureLockView.showErrorAndReset();
			activity.tipView.setText("旧密码验证错误，请重新输入");
			activity.tipView.setTextColor(activity.getResources().getColor(R.color.color_red));
			activity.shakeAnimator.shake(activity.tipView);
		}
	}

}

/*
 * Shows a contact screen whose title-bar right button launches the external app named in the
 * ComponentName at its launcher activity.
 */
package com.dordavia;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordavia.base.BaseActivity;

public class ZRBWeixinActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout titleRightView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbweixin);

		initViews();
		setActivityTitle("添加微信客服");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.titleRight:

				try {
					Intent intent = new Intent();
					// Uses an explicit component with the main action and launcher category in a
					// new task. If that app is not installed, the start throws and the catch shows
					// a failure toast.
					ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setComponent(cmp);
					startActivityForResult(intent, 0);

				} catch (Exception e) {
					showToast("打开微信失败");
				}

				break;

			default:
				break;
		}
	}

	public void initViews() {
		initTitleBar();
		titleRightView = (RelativeLayout) findViewById(R.id.titleRight);
		titleRightView.setOnClickListener(this);
	}

}

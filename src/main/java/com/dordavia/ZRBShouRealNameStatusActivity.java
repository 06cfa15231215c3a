/*
 * Shows the outcome of a real-name check. onCreate reads the int extras status and from, and uses
 * them to pick the title, the message text and a top icon for the two status values it handles.
 * The from value also decides where leaving goes: with -1 (the default when the extra is absent),
 * back and close just finish. Any other value starts ZRBAccountSetActivity with type id_card and
 * the current status.
 */
package com.dordavia;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;

public class ZRBShouRealNameStatusActivity extends BaseActivity implements View.OnClickListener{
	private TextView statusView;
	private int status;
	private int from;
	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_zrbshou_real_name_status);
		initViews();
		Intent intent = getIntent();
		// A missing status extra defaults to 1000003, so the screen then shows the
		// submitted-and-waiting text and icon.
		status = intent.getIntExtra("status", 1000003);
		from = intent.getIntExtra("from", -1);
		if(from==200001){
			setActivityTitle("更换新卡");
		}else if(from==200002){
			setActivityTitle("原卡丢失或注销");
		}else if(from==-1){
			setActivityTitle("手动实名认证");
		}
		if(status==1000002){
			if(from==200001){
				statusView.setText("认证已通过");
			}else if(from==200002){
				statusView.setText("认证已通过");
			}else if(from==-1){
				statusView.setText("手动实名认证已通过");
			}
			Drawable icon = getResources().getDrawable(R.drawable.shou_status);
			// setCompoundDrawables uses the bounds already set on the drawable, so the icon is
			// first sized to its minimum width and height.
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			statusView.setCompoundDrawables(null, icon,null, null);
		}else if(status==1000003){
			statusView.setText("资料已经提交，请耐心等待");
			Drawable icon = getResources().getDrawable(R.drawable.shou_audo);
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			statusView.setCompoundDrawables(null, icon,null, null);
		}
	}

	public void initViews() {
		initTitleBar();
		statusView = (TextView) findViewById(R.id.tv_status);
	}

	@Override
	public void onClick(View p1) {
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(from==-1){
				finish();
			}else{
				gotoAccountSet();
			}
			// Returning true consumes the back key; when gotoAccountSet runs instead, this
			// activity is not finished.
			return true;
		}
		return false;
	}

	@Override
	protected void close() {
		if(from==-1){
			finish();
		}else{
			gotoAccountSet();
		}
		super.close();
	}
	public void gotoAccountSet(){
		Intent intent = new Intent();
		intent.setClass(this, ZRBAccountSetActivity.class);
		intent.putExtra("type", "id_card");
		intent.putExtra("status",status);
		startActivity(intent);
	}
}

/*
 * Success screen after a trade-password change. The "from" mode picks its title and message, and
 * the button, the title-bar close and the back key each open the account settings screen and
 * finish this one.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;

public class ZRBResetTradePassSuccActivity extends BaseActivity implements View.OnClickListener{


	private TextView messageView;
	private Button actionButton;
	/**
	 * Only three modes are declared here, so FROM_RESET (10004) from the other screens falls into
	 * the else branch and gets the reset texts.
	 */
	public static final int FROM_MODIFY = 10001;
	public static final int FROM_RESET_TWO = 10002;
	public static final int FROM_SET = 10003;
	private int from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbshou_real_name_auth);
		this.initTitleBar();
		messageView=(TextView) findViewById(R.id.success_view);
		actionButton=(Button) findViewById(R.id.upgrade_button);
		actionButton.setOnClickListener(this);
		// Defaults to FROM_MODIFY when the extra is missing, so a launch without it shows the
		// modify texts.
		from = this.getIntent().getIntExtra("from", FROM_MODIFY);
		if(from == FROM_MODIFY){
			setActivityTitle("修改交易密码");
			messageView.setText("修改交易密码成功");
		}else if(from == FROM_SET){
			setActivityTitle("设置交易密码");
			messageView.setText("设置交易密码成功");
		}else{
			setActivityTitle("重置交易密码");
			messageView.setText("重置交易密码成功");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.upgrade_button:
			returnToAccountSet();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void close() {
		returnToAccountSet();
	}
	
	private void returnToAccountSet(){
		Intent intent=new Intent();
		intent.setClass(ZRBResetTradePassSuccActivity.this,ZRBAccountSetActivity.class);
		startActivity(intent);
		this.finish();
	}
	
	/**
	 * The back key opens account settings and finishes this screen, and the event is still passed
	 * on to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToAccountSet();
		}
		return super.onKeyDown(keyCode, event);
	}
}

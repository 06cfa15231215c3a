/*
 * Offers two ways to reset the trade password: through the remembered password or through the
 * forgotten-password flow, each receiving the "from" extra. Back presses go through close, which
 * returns to the main screen when "from" is "getui" and otherwise runs the base close.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;

public class ZRBResetTradeIndexActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout rememberLayout; 
	private RelativeLayout forgetLayout;
	private String from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbreset_trade_index);
		setActivityTitle("重置交易密码");  
		initTitleBar();
		
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		// A missing extra becomes an empty string, so the helpers and close always get a non-null
		// value.
		if(from == null){
			from = "";
		}
		             
	}
	
	/**
	 * Also looks up and wires the two option rows, so it must run after setContentView.
	 */
	@Override
	public void initTitleBar() {
		super.initTitleBar();
		rememberLayout = (RelativeLayout) findViewById(R.id.remember_layout);
		forgetLayout = (RelativeLayout) findViewById(R.id.forget_layout);
		
		rememberLayout.setOnClickListener(this);
		forgetLayout.setOnClickListener(this);
		
	}


	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);

		switch (view.getId()) {
		case R.id.remember_layout:
			AppUtils.startMfTradePasswd(this, from); 
			break;
		case R.id.forget_layout:
			AppUtils.startForgetTradePasswd(this, from);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through close so the "getui" check applies; other keys keep the base handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			close();
			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void close() {
		if(from != null && from.equals("getui")){
			returnToHome();
		}else{
			super.close();
		}
	}
	
	/** 返回首页 */
	public void returnToHome() { 
		AppUtils.startMainActivity(this); 
	}



}

/*
 * Shows the final screen of a term purchase, with the bought amount highlighted in red through
 * Html.fromHtml. It hides the title bar's left button and, on creation, sends a local user-change
 * broadcast. Both the back key and seeAccount open MainActivity and send a see-account broadcast.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;

public class ZRBBuyTermSuccessActivity extends BaseActivity {

	private TextView contentView;
	private TextView titleView;
	private TextView hintView;
    int amount = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbuy_current_success);
		initTitleBar();

		Intent it = getIntent();
		amount = it.getIntExtra("amount", 0);
		contentView = (TextView)findViewById(R.id.textView2);
		hintView = (TextView)findViewById(R.id.textView3);
		hintView.setText("\n若想确认，您可至“账户总览”内查看您的定期资金。");

		contentView.setText(Html.fromHtml("您已成功购买<font color='#ff5262'>￥" + amount + "</font>元的示例理财定期。"));

		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
		titleView = (TextView)findViewById(R.id.textView1);
		titleView.setText("定期购买成功");
		setActivityTitle("购买成功");
		LocalBroadcastManager.getInstance(ZRBBuyTermSuccessActivity.this).sendBroadcast(
				new Intent("com.zhenrongbao.userChange"));
	}

	protected void initExtra() {

	}
	
	/**
	 * Takes a View so a layout can bind it as a click handler.
	 */
	public void seeAccount(View v){
		goToAccount();
	}
	
	/**
	 * Unlike goToMain, this does not finish the screen.
	 */
	public void goToAccount(){
		Intent it = new Intent(this,MainActivity.class);
		startActivity(it);
		LocalBroadcastManager.getInstance(ZRBV5App.getInstance()).sendBroadcast(
				new Intent("com.zhenrongbao.seeAccount"));
	}
	
	public void goToMain(){
		Intent it = new Intent(this,MainActivity.class);
		startActivity(it);
		finish();
	}
	
	/**
	 * super is never called and false is returned, so the default back handling is skipped; back
	 * opens MainActivity instead of closing this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goToAccount();
		}
		return false;
	}

}

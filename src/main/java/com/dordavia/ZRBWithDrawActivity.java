/*
 * Lets the user enter a withdrawal amount and checks it against figures from the app/withdraw
 * endpoint before moving to the next withdrawal step. requestWithdrawInfo runs on creation and on
 * each new intent. onData stores canWithdrawAmount, feeAmount and demandAmount and shows the bank
 * card, and onClick validates the typed amount against them. An amount above the withdrawable
 * balance, but covered once the demand holding is added, leads to a redemption offer. Leaving by
 * the back key or close() opens MainActivity and finishes this screen.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpRequest;
import com.dordavia.prefs.TextFormatter;

import org.json.JSONObject;

public class ZRBWithDrawActivity extends BaseActivity implements View.OnClickListener{

	EditText amountInput;
	TextView feeView, usableView;
	/**
	 * Found by the same id as actionButton, so both names refer to one view: onData disables it
	 * and switchButton toggles it.
	 */
	Button withdrawButton;
	private LinearLayout bankLayout;
	HttpRequest withdrawRequest;
	private Button actionButton;
	/**
	 * All three stay 0 until onData fills them. A positive amount entered before the reply is
	 * therefore rejected as above the withdrawable amount.
	 */
	double canWithdrawAmount, feeAmount, demandAmount;
	TextView withdrawDescView, bankView,withdrawTipView;
	
	String bankCardInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbwith_draw);
		
		this.initViews();
		setActivityTitle("提现");
		
		this.requestWithdrawInfo();
		
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
       this.requestWithdrawInfo();
       super.onNewIntent(intent);
    }
	
	private void requestWithdrawInfo()
	{
		if(withdrawRequest == null)
		{
			withdrawRequest = new HttpRequest();
			withdrawRequest.setListener(this);
			withdrawRequest.setUrl("app/withdraw");
		}
		
		// The request is built once and reused; each send adds a token_id taken from FMAgent.a().
		withdrawRequest.addParam("token_id", FMAgent.a());
		withdrawRequest.send();
	}

	
	protected void initViews()
	{
		initTitleBar();
		amountInput = (EditText)this.findViewById(R.id.tv_amount);
		feeView = (TextView)this.findViewById(R.id.feeView);
		usableView = (TextView)this.findViewById(R.id.usableView);
		actionButton = (Button)this.findViewById(R.id.actionButton);
		withdrawButton = (Button)this.findViewById(R.id.actionButton);
		bankLayout = (LinearLayout)this.findViewById(R.id.ll);
		withdrawTipView = (TextView)this.findViewById(R.id.withdraw_tip);
		bankView = (TextView)this.findViewById(R.id.tv_bank);
		
		withdrawDescView =(TextView)this.findViewById(R.id.tv_withdraw_desc);
		withdrawDescView.setOnClickListener(this);
		amountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The button is enabled only while the text parses to a positive number; empty or
				// malformed text counts as 0.
				switchButton(getInputAmount() > 0 );
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	
	private void switchButton(boolean b){
		actionButton.setEnabled(b);
		actionButton.setBackgroundResource(b?R.drawable.red_corner_button:R.drawable.red_corner_button_gray);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_withdraw_desc) {
			DialogUtils.showAlert(ZRBWithDrawActivity.this, getText(R.string.can_withdraw_desc).toString());
		} else {
			MobclickAgent.reportError(ZRBWithDrawActivity.this, "Recover_Recover");

			// then check the amount
			double amount = 0;
			try { // is not a numeric
				amount = Double.parseDouble(amountInput.getText().toString().trim());
			} catch (Exception e) {

			}

			// Checks run in order. With canWithdrawAmount 100, feeAmount 2 and demandAmount 50: 0
			// or unparseable text is rejected, 2 is not above the fee, 120 offers redeeming 20
			// demand shares, 160 exceeds the total, and 80 moves on.
			if (amount <= 0) {
				showToast("提现金额必须大于0");
			} else if (amount <= feeAmount) {
				showToast("提现金额必须大于手续费");
			} else if (amount > canWithdrawAmount) {
				// The test is strict, so with the numbers above an amount of exactly 150 is also
				// rejected.
				if ((canWithdrawAmount + demandAmount) > amount) {
					String base = TextFormatter.formatShare(amount - canWithdrawAmount);
					DialogUtils.showTwoButtonDialog(
							ZRBWithDrawActivity.this,
							String.format(getResources().getString(R.string.tv_withdraw_tip),
									TextFormatter.formatMoney(canWithdrawAmount)), "赎回活期" + base + "份",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									MobclickAgent.reportError(ZRBWithDrawActivity.this, "Recover_Redeem");
									startActivity(new Intent(ZRBWithDrawActivity.this, ZRBRedemCurrentActivity.class));
									
									// This screen finishes as soon as the redemption screen
									// starts.
									finish();
								}
							}, "重新填写提现金额", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									MobclickAgent.reportError(ZRBWithDrawActivity.this, "Recover_Again");
								}
							});
				} else {
					showToast("提现金额不能大于可提现金额");
				}
			} else {
				// The next step gets the amount, fee and bank text as extras; bankCardInfo is
				// still null if no verified reply has arrived.
				String bank = bankCardInfo ;
				Intent intent = new Intent(ZRBWithDrawActivity.this, ZRBWithdrawTwoV5Activity.class);
				intent.putExtra("withdraw", amount);
				intent.putExtra("fee", feeAmount);
				intent.putExtra("bank", bank);
				startActivity(intent);
			}
		}
	}
	
	public double getInputAmount(){
		double ret = 0.0d;
		try { // is not a numeric
			ret = Double.parseDouble(amountInput.getText().toString());
		} catch (Exception e) {
		}
		return ret;
	}
	
	@Override
	public void onData(ApiResponse request, JSONObject result)
	{
		try{
			JSONObject info = result.optJSONObject("my_banks");
			// A missing my_banks object throws here and the catch shows the failure toast. An
			// unverified card disables the button and leaves the amounts unset.
			if (!info.optBoolean("verify")) {
				showToast("未认证银行卡");
				withdrawButton.setEnabled(false);
			} else {
				JSONObject bank = info.optJSONObject("bankcard_list");
				bankCardInfo = bank.optString("bankcard_name", "") + bank.optString("bankcard_number", "");
				bankView.setText(bankCardInfo);
				
				JSONObject wallet = result.optJSONObject("wallet");
				canWithdrawAmount =  wallet.optDouble("canwithdraw");
				// The fee is fixed at 2 when need_fee is true, otherwise 0.
				feeAmount = result.optBoolean("need_fee") ? 2 : 0;
				usableView.setText("￥"+ TextFormatter.formatMoney(canWithdrawAmount));

				feeView.setText("￥"+TextFormatter.formatMoney(feeAmount));
				withdrawTipView.setText("("+result.optString("tip")+")");
				demandAmount = result.optDouble("demand_amount");
				// Sent on the userChange action after each verified reply.
				LocalBroadcastManager.getInstance(ZRBWithDrawActivity.this).sendBroadcast(new Intent("com.zhenrongbao.userChange"));
				
			}
		}catch(Exception e)
		{
			showToast("请求失败");
		}
	}
	
	@Override
	protected void close()
	{
		// Reports an event, then opens MainActivity and finishes, the same as the back key.
		MobclickAgent.reportError(ZRBWithDrawActivity.this, "Recover_Return");
		backToMain();
	}
	
	public void backToMain()
	{
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns false for every key. Back also opens MainActivity; other keys get no handling
		// here because super is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			backToMain();
			MobclickAgent.reportError(ZRBWithDrawActivity.this, "Recover_Return");
		}
		return false;
	}
}

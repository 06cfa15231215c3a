/*
 * Dialog-style confirm step of a withdrawal that asks for the trade password in one of two panels,
 * picked by the stored user's password type. Type 1 shows the digit grid, whose input goes to a
 * TradePwdInputListener; type 0 shows a text field submitted by the pay button through
 * submitTradePwd. A valid password is posted with the amount, and onData opens
 * ZRBWithdrawSuccessActivity with the amounts and broadcasts a user-change event. withdrawAmount
 * and feeAmount are read once in onCreate and shared by the display, the request and the result.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpRequest;
import com.dordavia.prefs.StringUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBWithdrawTwoV5Activity extends BaseActivity implements OnClickListener{

	double withdrawAmount;
	double feeAmount;
	HttpRequest withdrawRequest;
	
	private TextView closeView;
	
	private int tradePwdType;
	private LinearLayout numPanel;
	private LinearLayout normalPanel;
	private TextView rechargeAmountView;
	
	private GridPasswordView gridPasswordView;
	
	private TextView amountView;
	private EditText passwdEdit;
	private Button payButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; setFinishOnTouchOutside(false)
		// stops a touch outside the window from closing it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zrbwithdraw_two_v5);
		setFinishOnTouchOutside(false);
		// initViews has to come before the type check below, which uses the panels and text views
		// it looks up.
		initViews();
		
		Intent intent = getIntent();
		withdrawAmount = intent.getDoubleExtra("withdraw", 0.0d);
		feeAmount = intent.getDoubleExtra("fee", 0.0d);
		
		// Values other than 1 and 0 change neither panel's visibility, leaving both as the layout
		// defines them.
		tradePwdType = ZRBV5App.getInstance().readUser().getTrade_passwd_type();// 1数字，0 字符串
		if(tradePwdType == 1){// 数字密码
			normalPanel.setVisibility(View.GONE);
			numPanel.setVisibility(View.VISIBLE);
			// Amounts are shown as raw double text, e.g. 100.0 shows as "¥100.0".
			rechargeAmountView.setText("¥"+withdrawAmount);
		}else if(tradePwdType == 0){// 字符串密码
			normalPanel.setVisibility(View.VISIBLE);
			numPanel.setVisibility(View.GONE);
			amountView.setText("提现 ¥"+withdrawAmount);
		}
	}
	public void initViews() {
		initTitleBar();
		numPanel = (LinearLayout) findViewById(R.id.layout_num_panel);
		normalPanel = (LinearLayout) findViewById(R.id.layout_normal_panel);
		rechargeAmountView = (TextView) findViewById(R.id.recharge_amount);
		
		gridPasswordView = (GridPasswordView) findViewById(R.id.gridpassword);
		
		closeView = (TextView) findViewById(R.id.tv_close);
		closeView.setOnClickListener(this);
		amountView = (TextView) findViewById(R.id.tv_amount);
		passwdEdit = (EditText) findViewById(R.id.edit_passwd);
		payButton = (Button) findViewById(R.id.paybutton);
		payButton.setOnClickListener(this);
		
		gridPasswordView.setOnPasswordChangedListener(new TradePwdInputListener(this));
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_close:
			finish();
			break;
		case R.id.paybutton:
			// The typed text is trimmed first, so surrounding spaces never count toward the 6 to
			// 16 length.
			submitTradePwd(passwdEdit.getText().toString().trim());
			break;
		}
	}
	
	public void submitTradePwd(String passwd){
		if(StringUtils.isEmpty(passwd)){//*----检验交易密码-----
			showToast("交易密码不能为空");
		}else{
			// Same rule as the first version: 6 to 16 non-whitespace characters.
			if(!Pattern.matches("\\S{6,16}", passwd)){
				showToast("交易密码格式输入错误");
			}else{
				// Nothing is sent, and no message comes from here, when checkNetwork returns
				// false.
				if (checkNetwork()) {
					// The request is built and configured once and then reused for every later
					// valid submit.
					if(withdrawRequest==null){
						withdrawRequest=new HttpRequest();
						withdrawRequest.setCallback(this);
						withdrawRequest.setUrl("app/createverifywithdraw");
					}
					withdrawRequest.addParam("amount", withdrawAmount+"");
					withdrawRequest.addParam("trade_passwd", passwd);
					withdrawRequest.addParam("token_id", FMAgent.a());
					withdrawRequest.send();
				}
			}
		}
	}
	
	@Override
	public void onData(ApiResponse callback, JSONObject data) {
		try {
			String returnTime=data.getString("message");
			//提现成功
			Intent intent=new Intent(ZRBWithdrawTwoV5Activity.this,ZRBWithdrawSuccessActivity.class);
			intent.putExtra("withdraw_amount", withdrawAmount);
			// The subtractAmount result is turned into text with + "", e.g. 100.0 minus 2.0 gives
			// "98.0".
			intent.putExtra("actual_amount", subtractAmount(withdrawAmount, feeAmount) + "");
			intent.putExtra("fee_amount", feeAmount);
			intent.putExtra("return_time", returnTime);
			startActivity(intent);
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zhenrongbao.userChange"));
		} catch (JSONException e) {
			showToast("请求失败");
		}
	}
	
	/**
	 * Converts each double through Double.toString before subtracting in BigDecimal, so decimal
	 * inputs subtract exactly: 0.3 minus 0.1 gives 0.2, where plain double subtraction gives
	 * 0.19999999999999998. The result is still returned as a double.
	 */
	public double subtractAmount(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}
}

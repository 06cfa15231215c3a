/*
 * First-version confirm step of a withdrawal: shows the bank card and the available amount from
 * the intent, checks the typed trade password and posts it with the amount to the withdrawal
 * endpoint. onClick either opens the forgotten-password screen or validates and sends. The server
 * reply arrives in onData, which opens ZRBWithdrawSuccessActivity with the amounts and broadcasts
 * a user-change event. withdrawAmount and feeAmount are fixed in onCreate and reused for the
 * display, the request and the success extras.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpRequest;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.ForgetTradePasswdActivity;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBWithdrawTwoActivity extends BaseActivity implements OnClickListener{
	double withdrawAmount;
	double feeAmount;
	TextView usableView;
	TextView cardNumView;
	EditText pwdView;
	TextView forgetPwdView;
	HttpRequest withdrawRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbwithdraw_two);
		// Extras "withdraw" and "fee" default to 0.0, and a zero fee selects the shorter display
		// without the fee note.
		withdrawAmount = getIntent().getDoubleExtra("withdraw", 0.0d);
		feeAmount = getIntent().getDoubleExtra("fee", 0.0d);
		initTitleBar();
		
		usableView=(TextView) findViewById(R.id.usableView);
		cardNumView=(TextView) findViewById(R.id.cardNum);
		pwdView=(EditText)findViewById(R.id.pwdView);
		forgetPwdView=(TextView) findViewById(R.id.tv_forger_pass);
		forgetPwdView.setOnClickListener(this);
		setActivityTitle("提现");
		cardNumView.setText(getIntent().getStringExtra("bank"));
		
		// With a fee the available line shows amount minus fee, e.g. 100 with fee 2 gives "￥98.00
		// (fee 2.00)" as TextFormatter.format keeps two decimals.
		if(feeAmount!=0.0d){
			usableView.setText("￥"+TextFormatter.format(withdrawAmount-feeAmount)+"（手续费"+TextFormatter.format(feeAmount)+"元)");
		}else{
			usableView.setText("￥"+TextFormatter.format(withdrawAmount));
		}
		
		
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tv_forger_pass){
			Intent intent =new Intent();
			intent.setClass(this, ForgetTradePasswdActivity.class);
			intent.putExtra("from", "withdraw");
			startActivity(intent);
		}else{
			String passwd=pwdView.getText().toString();
			if(StringUtils.isEmpty(passwd)){//*----检验交易密码-----
				showToast("交易密码不能为空");
			}else{
				// Accepts 6 to 16 characters with no whitespace: "abc123" passes, while "abc12"
				// and "abc 1234" fail.
				if(!Pattern.matches("\\S{6,16}", passwd)){
					showToast("交易密码格式输入错误");
				}else{
					// The request object is built and configured once, then reused for every later
					// valid submit.
					if(withdrawRequest==null){
						withdrawRequest=new HttpRequest();
						withdrawRequest.setCallback(this);
						withdrawRequest.setUrl("app/createverifywithdraw");
					}
					// The amount goes out as Java's double text, e.g. 100.0 becomes "100.0", not
					// the two-decimal form shown on screen.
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
			// The reply's message field is taken as the return time; if it is absent, the
			// JSONException path shows a failure toast and no success screen opens.
			String returnTime=data.getString("message");
			//提现成功
			Intent intent=new Intent(ZRBWithdrawTwoActivity.this,ZRBWithdrawSuccessActivity.class);
			intent.putExtra("withdraw_amount", withdrawAmount);
			// actual_amount is sent as a two-decimal string to match the success screen's
			// getStringExtra, while the other two amounts stay doubles.
			intent.putExtra("actual_amount", TextFormatter.format(withdrawAmount-feeAmount));
			intent.putExtra("fee_amount", feeAmount);
			intent.putExtra("return_time", returnTime);
			startActivity(intent);
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zhenrongbao.userChange"));
		} catch (JSONException e) {
			showToast("请求失败");
		}
	}

	
}

/*
 * Places a term order and polls for its result while a loading ring animates. onCreate reads the
 * order details and calls submitOrder. A successful create response stores the serial id and
 * schedules queryStatus every 3 seconds through handler and pollRunnable. Each status response
 * leads to the success screen, a failure dialog, a timeout dialog, or the next poll. The pending
 * flag marks an outstanding request or poll, and while it is set onKeyDown swallows keys so the
 * user cannot leave mid-order.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogOnClick;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PostRequest;
import com.dordavia.request.StatusRequest;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBBuyTermWaitActivity extends BaseActivity {

	private PostRequest createRequest;
	//购买金额
	private int amount;
	//购买类型
	private int productId;
	//复投状态
	private int compoundStatus;
    //红包id
	private int couponId;
    //红包类型
	private int couponType;
	
	/**
	 * Counts successful status responses. Once it passes 5, no further polls are scheduled, so at
	 * most six status queries run, about 18 seconds after the order is created.
	 */
	private int pollCount = 0;
	private StatusRequest statusRequest;
	private AnimationDrawable progressAnimation;
	ImageView ringView;
	/**
	 * Order serial number taken from the create response's data field; every status query sends
	 * it.
	 */
	private int serialId;
	/**
	 * Set before each request is executed or each poll is scheduled. Cleared at the start of every
	 * response, and when the network is down at poll time.
	 */
	private boolean pending = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbuy_current_wait);
		initTitleBar();

		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);

		Intent it = getIntent();
        amount = it.getIntExtra("amount", 0);
        // Defaults to 0 when absent; the confirm screen passes -1 when no coupon was chosen.
        couponId = it.getIntExtra("coupon_id", 0);
        couponType = it.getIntExtra("coupon_type", 0);
		productId = it.getIntExtra("pid", 2);
		compoundStatus = it.getIntExtra("compound_status", 0);
		switch (productId){
        case 2:
			setActivityTitle("购买一月定期");
        	break;
        case 23:
			setActivityTitle("购买三月定期");
        	break;
        case 26:
			setActivityTitle("购买六月定期");
        	break;
        default:
        	break;
        }
		ringView = (ImageView) findViewById(R.id.ringView);
		ringView.setBackgroundResource(R.drawable.zrb_progress_loading);
		// The cast needs the ring's background to be an AnimationDrawable. It spins until a final
		// result stops it.
		progressAnimation = (AnimationDrawable) ringView.getBackground();
		progressAnimation.start();
		
		submitOrder();
	}

	protected void initExtra() {

	}
	
	public void submitOrder(){
		
		// Without a connection, only a dialog with the service phone number is shown. pending
		// stays false and no retry happens.
		if(!NetworkUtils.isConnected(this)){
			DialogUtils
					.showConfirmDialog(this,
							"对不起,网络连接异常，欲知详情，请拨打"
									+ AppPreferences.getInstance()
											.getAppConfig().getConsume_phone(),
							"知道了", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
		}else{
			// Created once and reused; the parameters are added on every call.
			if (createRequest == null) {
				createRequest = new PostRequest();
				createRequest.setMethod(HttpMethod.POST);
				createRequest.setListener(this);
			}
			createRequest.addParam("session_key", AppPreferences.getInstance()
					.getSessionKey());
			// -1 is sent as an empty string; any other value, including the default 0, is sent as
			// a number.
			createRequest.addParam("coupon_id", couponId!=-1?""+couponId:"");
			createRequest.addParam("coupon_type",
					couponType!=-1?""+couponType:"");
			createRequest.addParam("amount", "" + amount);
			createRequest.addParam("pid", String.valueOf(productId));
			createRequest.addParam("compound_status", String.valueOf(compoundStatus));
			pending = true;
			createRequest.execute();
		}
	}
	
	public void queryStatus(){
		if(!NetworkUtils.isConnected(this)){
			pending = false;
			DialogUtils
					.showConfirmDialog(this,
							"对不起,网络连接异常，欲知详情，请拨打"
									+ AppPreferences.getInstance()
											.getAppConfig().getConsume_phone(),
							"知道了", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
		}else{
			if (statusRequest == null) {
				statusRequest = new StatusRequest();
				statusRequest.setMethod(HttpMethod.GET);
				statusRequest.setListener(this);
			}

			statusRequest.addParam("session_key",
					AppPreferences.getInstance().getSessionKey());
			statusRequest.addParam("serial_id", ""+serialId);
			statusRequest.execute();
		}
	}

	final Handler handler = new Handler();
	Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			queryStatus();
		}
	};
	
	@Override
	public void onResponse(ApiResponse request, String response) {
		// Cleared first so that any branch which schedules no further poll lets the back key work
		// again.
		pending = false;
		if (request == createRequest) {
			try {
				JSONObject json = new JSONObject(response);
				int errno = json.getInt("error_no");
				switch (errno) {
				case 0:
					serialId = json.getInt("data");
					pending = true;
					handler.postDelayed(pollRunnable, 3000);
					break;
				// Error 10001 produces neither a dialog nor a retry.
				case 10001:
					break;
				default:
					progressAnimation.stop();
					// 系统繁忙
					DialogUtils
							.showConfirmDialog(this,
									"对不起,系统出现异常，欲知详情，请拨打"
											+ AppPreferences.getInstance()
													.getAppConfig().getConsume_phone(),
									"知道了", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									});
					break;
				}

			} catch (JSONException e) {
				showToast("请求失败");
			}
		}else if (request == statusRequest) {
			try {
				JSONObject json = new JSONObject(response);
				int errno = json.getInt("error_no");
				switch (errno) {
				case 0:
					pollCount ++;
					// On the sixth successful response, the spinner stops and the timeout dialog
					// shows. The status is still read below, so a status of 1 still opens the
					// success screen.
					if(pollCount > 5){
						progressAnimation.stop();
						handler.removeCallbacks(pollRunnable);
						DialogUtils
								.showConfirmDialog(this,
										"" + getText(R.string.timeout_tip),
										"知道了", new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
											}
										});
					}
					JSONObject jsonData = json.optJSONObject("data");
					// tradeItem is a JSON string nested inside data and is parsed a second time.
					// Status 2 shows the error dialog and 1 leads to success. Any other value
					// keeps polling while pollCount is at most 5.
					JSONObject statusItem = new JSONObject(
							jsonData.optString("tradeItem"));
					int status = statusItem.optInt("status");
					if (status == 2) {
						progressAnimation.stop();
						handler.removeCallbacks(pollRunnable);
						DialogUtils
								.showConfirmDialog(this,
										"" + getText(R.string.system_error_tip),
										"知道了", new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
											}
										});
						break;
					}
					if (status == 1) {
						handler.removeCallbacks(pollRunnable);
						navigateToSuccess();
					} else if (pollCount <= 5) {
						pending = true;
						handler.postDelayed(pollRunnable, 3000);
					}
					break;
				case 10001:
					break;
				default:
					showToast("服务器获取信息失败");
					break;
				}

			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}
	
	/**
	 * Finishing here removes the wait screen, so the success screen cannot return to it; the
	 * amount is passed on for display.
	 */
	public void navigateToSuccess(){
		MobclickAgent.reportError(this, "DQbuy_Success");
		Intent intent = new Intent();
		intent.setClass(this, ZRBBuyTermSuccessActivity.class);
		intent.putExtra("amount", amount);
		finish();
		startActivity(intent);
	}
	
	@Override
	public void startActivity(Intent intent) {
		// Every launch from here goes through startActivityWithoutAnimation and uses the same transition
		// animation.
		super.startActivityWithoutAnimation(intent);
		overridePendingTransition(R.anim.pin_stick, R.anim.slide_out_left_to_right);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While an order request or poll is outstanding, every key, back included, is consumed.
		if (pending) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestStart(ApiResponse request) {

	}

	@Override
	public void onRequestEnd(ApiResponse request) {

	}
	
}

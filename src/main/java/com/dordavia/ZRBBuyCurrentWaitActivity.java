/*
 * Runs the wait screen shown after a current-deposit purchase is submitted, then reports how it
 * ended. onCreate starts a loading animation and calls requestBuy, which sends a newbie or regular
 * buy request depending on the "from" extra. A successful buy response stores the serial id and
 * posts pollTask every 3 seconds; each run calls queryStatus, and onResponse decides whether to
 * poll again, show an error, or open the success screen. pollCount is shared by both the success
 * and error replies to a status query, so together they use one retry budget. The user cannot
 * leave by keys while waiting.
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
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.BuyRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.NewbieBuyRequest;
import com.dordavia.request.StatusRequest;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.AppPreferences;

import org.json.JSONObject;

public class ZRBBuyCurrentWaitActivity extends BaseActivity {
	/**
	 * Purchase inputs copied from the launching Intent in onCreate; a missing extra gives 0, and
	 * only -1 turns coupon id or type into an empty parameter.
	 */
	private int amount;
	private int couponId;
	private int couponType;
	/**
	 * Set from the "data" field of a successful buy response and sent with every status query, so
	 * queryStatus must not run before that reply.
	 */
	private int serialId;
	
	/**
	 * Each request is created on first use and then reused; onResponse tells replies apart by
	 * comparing the task object with these fields.
	 */
	private BuyRequest buyRequest;
	private StatusRequest statusRequest;
	private NewbieBuyRequest newbieBuyRequest;
	
	/** 轮询次数 */
	private int pollCount=0;
	
	/**
	 * A no-argument Handler binds to the Looper of the thread that creates the activity, so
	 * pollTask and its network call start on the UI thread.
	 */
	final Handler handler = new Handler();
	
	/**
	 * 104 selects the newbie buy and 101, also the default, the regular buy; any other value sets
	 * no title and requestBuy sends nothing.
	 */
	private int fromSource;
	
	ImageView ringView;
	private AnimationDrawable loadingAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbuy_current_wait);
		
		initTitleBar();
		// Hides the title bar's left control; with onKeyDown also consuming keys, the screen is
		// left only through a dialog or goToSuccess.
		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
		
		Intent intent = getIntent();
		amount = intent.getIntExtra("amount", 0);
		couponId = intent.getIntExtra("coupon_id", 0);
        couponType = intent.getIntExtra("coupon_type", 0);
		
		fromSource = intent.getIntExtra("from",101);
		if(fromSource == 104){
			setActivityTitle("购买活期-新手特权");
		}else if(fromSource == 101){
			setActivityTitle("购买活期");
		}
		
		ringView = (ImageView)this.findViewById(R.id.ringView);
		ringView.setBackgroundResource(R.drawable.zrb_progress_loading);
		loadingAnimation = (AnimationDrawable)ringView.getBackground();
		// Runs until a terminal dialog stops it, or goes on if no dialog appears.
		loadingAnimation.start();
		
		// Sent at once, so the screen is never idle before the first request.
		requestBuy();
	}
	
	/**
	 * 请求购买
	 */
	public void requestBuy() {
		// When offline no request is sent; the only way out is the dialog, which finishes the
		// activity.
		if (!NetworkUtils.isConnected(this)) {
			String tipMsg = "对不起,网络连接异常，欲知详情，请拨打"+AppPreferences.getInstance().getAppConfig().getConsume_phone();
			DialogUtils.showConfirmDialog(this,tipMsg,"知道了",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			return;
		}
		if(fromSource == 104){
			if (newbieBuyRequest == null) {
				newbieBuyRequest = new NewbieBuyRequest();
				newbieBuyRequest.setMethod(HttpMethod.POST);
				newbieBuyRequest.setListener(this);
			}
			
			newbieBuyRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			// Ternary sends an empty string for -1, otherwise the number as text, for example 7
			// becomes "7".
			newbieBuyRequest.addParam("coupon_id", (couponId==-1?"":"" + couponId));
			newbieBuyRequest.addParam("coupon_type", (couponType==-1?"":"" + couponType));
			newbieBuyRequest.addParam("amount", "" +amount);
			newbieBuyRequest.send();
		}else if(fromSource == 101){
			if (buyRequest == null) {
				buyRequest = new BuyRequest();
				buyRequest.setMethod(HttpMethod.POST);
				buyRequest.setListener(this);
			}
			
			buyRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			buyRequest.addParam("coupon_id", (couponId==-1?"":"" + couponId));
			buyRequest.addParam("coupon_type", (couponType==-1?"":"" + couponType));
			buyRequest.addParam("amount", "" +amount);
			// Only the regular buy carries a fixed product id of "1"; the newbie request has no
			// pid.
			buyRequest.addParam("pid", "1");
			
			buyRequest.send();
		}
		
	}
	
	@Override
	protected void close() {}
	
    /**
     * Posted with a 3000 ms delay after a buy success or a pending status, and removed with
     * removeCallbacks once a final state is reached.
     */
    Runnable pollTask = new Runnable() {
    	 
        public void run() {
        	/** 轮询 */
        	queryStatus();
         }
    };
	
    /**
	 * 请求查询状态
	 */
	public void queryStatus() {
		if (!NetworkUtils.isConnected(this)) {
			String tipMsg = "对不起,网络连接异常，欲知详情，请拨打"+AppPreferences.getInstance().getAppConfig().getConsume_phone();
			DialogUtils.showConfirmDialog(this,tipMsg,"知道了",new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			return;
		}
		if (statusRequest == null) {
			statusRequest = new StatusRequest();
			statusRequest.setMethod(HttpMethod.GET);
			statusRequest.setListener(this);
		}
		
		// Parameters are added again on every poll with the same keys, using the serialId from the
		// buy reply.
		statusRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		statusRequest.addParam("serial_id", "" + serialId);
		statusRequest.send();
	}
	
	@Override
	public void onRequestStart(ApiResponse requestTask) {}
	@Override
	public void onRequestEnd(ApiResponse requestTask) {}
	
	@Override
	public void onResponse(ApiResponse requestTask, String json) {
		// Both buy requests share this branch, because their replies have the same error_no/data
		// shape.
		if(requestTask==buyRequest||requestTask==newbieBuyRequest){
			try {
				JSONObject jsonObg = new JSONObject(json);
				int errorNo = jsonObg.getInt("error_no");
				if(errorNo==0){
					// The serial id comes back as a bare integer in "data"; the first status query
					// follows 3 seconds later.
					serialId = jsonObg.getInt("data");
					handler.postDelayed(pollTask, 3000);
				}else if(errorNo!=10001){
					loadingAnimation.stop();
					DialogUtils.showConfirmDialog(this,"对不起,系统出现异常，欲知详情，请拨打"+AppPreferences.getInstance().getAppConfig().getConsume_phone(),"知道了",new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							loadingAnimation.stop();
							finish();
						}
					});
				}
			} catch (Exception e) {
				showToast("请求失败");
				return;
			}
		}else if(requestTask==statusRequest){
			try {
				JSONObject jsonObg = new JSONObject(json);
				int errorNo = jsonObg.getInt("error_no");
				if(errorNo==0){
					pollCount++;
					// The sixth error_no 0 reply raises the timeout dialog. The checks below still
					// read this reply, but the reschedule test needs pollCount<=5, so polling
					// stops.
					if(pollCount>5){
						loadingAnimation.stop();
						handler.removeCallbacks(pollTask);
						String tipMsg = getText(R.string.timeout_tip).toString();
						DialogUtils.showConfirmDialog(this,tipMsg,"知道了",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Confirming the timeout goes to the success screen, not back.
								goToSuccess();
							}
						});
					}
					JSONObject dataObj = jsonObg.optJSONObject("data");
					if(dataObj==null){
						loadingAnimation.stop();
						handler.removeCallbacks(pollTask);
						String tipMsg = getText(R.string.system_error_tip).toString();
						DialogUtils.showConfirmDialog(this,tipMsg,"知道了",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								loadingAnimation.stop();
								finish();
							}
						});
						return;
					}
					// "tradeItem" holds JSON text rather than an object, so it is parsed a second
					// time; if it is missing, the empty string makes the constructor throw, and
					// the catch below shows a toast.
					JSONObject tradeItemObj = new JSONObject(dataObj.optString("tradeItem"));
					// optInt gives 0 for a missing status; like any value other than 1 or 2, it
					// counts as still pending.
					int status = tradeItemObj.optInt("status");
					if(status==2){
						loadingAnimation.stop();
						handler.removeCallbacks(pollTask);
						String tipMsg = getText(R.string.system_error_tip).toString();
						DialogUtils.showConfirmDialog(this,tipMsg,"知道了",new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog, int which) {
								loadingAnimation.stop();
								finish();
							}
						});
					}
					if(status==1){
						handler.removeCallbacks(pollTask);
						
						MobclickAgent.onEvent(ZRBBuyCurrentWaitActivity.this, "Hqbuy_Success");
						
						goToSuccess();
					}
					// Polls again only while the status is still pending and the budget is not
					// used up.
					if(status!=1&&status!=2&&pollCount<=5){
						handler.postDelayed(pollTask, 3000);
					}
				}else if(errorNo!=10001){
					showToast("服务器获取信息失败");
					// The pre-increment charges server errors to the same six-try budget as
					// pending replies.
					if(++pollCount<=5){
						handler.postDelayed(pollTask, 3000);
					}
				}
			} catch (Exception e) {
				showToast("请求失败");
				return;
			}
		}
	}
	
	@Override
	public void startActivity(Intent intent) {
		// Every startActivity from this screen, including goToSuccess, passes through here and
		// gets the pin_stick / slide_out_left_to_right transition.
		startActivityWithoutAnimation(intent);
		overridePendingTransition(R.anim.pin_stick, R.anim.slide_out_left_to_right);
	}
	
	/**
	 * 跳往成功页面
	 */
	public void goToSuccess(){
		Intent intent = new Intent();
		intent.setClass(this, ZRBBuyCurrentSuccessActivity.class);
		intent.putExtra("amount", amount);
		// finish is called before the start, so the wait screen is not left under the success
		// screen.
		this.finish();
		startActivity(intent);
	}
	
	/**
	 * Returns true for every key, not only back, so no key event reaches the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//不能返回
		return true;
	}
}

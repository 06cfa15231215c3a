/*
 * Last step of binding a bank card. It shows the card number and the verification amount from the
 * intent, and the pay action asks the server to create a payment order for the card. A successful
 * order response becomes a PayOrder, is serialized to JSON and is handed to the payment SDK's
 * MobileSecurePayer together with payHandler. onResponse tells replies apart by the request object
 * that produced them; the verifyRequest branch picks between the withdraw reminder screen and the
 * withdraw screen. The other public methods move to the main screen, the account view or another
 * binding screen, or start AccountUpdateService.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;
import com.dordavia.request.HttpMethod;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.service.AccountUpdateService;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBBindBankThreeActivity extends BaseActivity {
	com.dordavia.request.BankCardPayRequest payRequest;
	com.dordavia.request.PayResultRequest payResultRequest;
	private com.dordavia.request.UserStatusRequest verifyRequest;
	TextView bankNoView;
	TextView moneyAmountView;
	TextView bankInfoView;
	public String bankNum;
	String bankName;
	String from;
	/**
	 * Card id from the "bankCareID" extra, 0 when absent; it is sent as bankcard_id in the order
	 * request.
	 */
	int bankCareId;
	/**
	 * Amount from the "verify_min" extra; when present it replaces the default 0.1 in both labels.
	 */
	private String verifyMin;
	/**
	 * Created with the activity and passed to the payment SDK as the handler for its result.
	 */
	private Handler payHandler = createPayHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent idIntent = getIntent();
		bankCareId = idIntent.getIntExtra("bankCareID", 0);

		setContentView(R.layout.activity_zrbbind_bank_three);
		initViews();
		setActivityTitle("绑定银行卡");
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		bankName = intent.getStringExtra("bankName");
		verifyMin = intent.getStringExtra("verify_min");
		// The amount fills both slots of the bank_info format; for example verify_min "0.5" shows
		// ￥0.5 on the price label.
		if (verifyMin != null && !StringUtils.isEmpty(verifyMin)) {
			moneyAmountView.setText("￥" + verifyMin);
			String bank_info = String.format(getResources().getString(R.string.bank_info), verifyMin, verifyMin);
			bankInfoView.setText(bank_info);
		} else {
			moneyAmountView.setText("￥0.1");
			String bank_info = String.format(getResources().getString(R.string.bank_info), 0.1, 0.1);
			bankInfoView.setText(bank_info);

		}
		// With the left title button hidden and close empty, the title bar offers no way back from
		// this screen.
		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
	}

	@Override
	protected void close() {

	}

	protected void initViews() {
		initTitleBar();
		bankNoView = (TextView) findViewById(R.id.bank_no);
		Intent intent = getIntent();
		bankNum = intent.getStringExtra("bankNum");
		bankNoView.setText(bankNum);
		moneyAmountView = (TextView) findViewById(R.id.money_amount);
		bankInfoView = (TextView) findViewById(R.id.bank_info);
	}

	/**
	 * Click handler that takes the clicked view; it only starts the order request.
	 */
	public void pay(View view) {
		requestPayOrder();
	}

	/**
	 * Sends the payment result string as res_data with the session key. The reply reaches
	 * onResponse in the payResultRequest branch, which does nothing with it.
	 */
	final void submitPayResult(String result) {
		if (payResultRequest == null) {
			payResultRequest = new com.dordavia.request.PayResultRequest();
			payResultRequest.setListener(this);
			payResultRequest.setMethod(HttpMethod.POST);
		}
		payResultRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		payResultRequest.addParam("res_data", result);
		payResultRequest.send();
	}

	private void requestPayOrder() {
		if (payRequest == null) {
			payRequest = new com.dordavia.request.BankCardPayRequest();
			payRequest.setListener(this);
			payRequest.setMethod(HttpMethod.GET);
		}
		// The path and parameters are set on every call, because the request object is reused
		// after the first call.
		payRequest.setPath("app/BankcardCreatePay");
		payRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		payRequest.addParam("bankcard_id", String.valueOf(bankCareId));
		payRequest.addParam("app_request", "1");
		payRequest.send();
	}

	private void startPay(JSONObject jsonObject) {

		// The order data is converted to the SDK's JSON form, and the SDK reports its result
		// through payHandler.
		String payJson = BaseHelper.toJSONString(buildPayOrder(jsonObject));
		try {
			new MobileSecurePayer().pay(payJson, payHandler, 1, this, false);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResponse(ApiResponse task, String data) {
		// Replies are routed by comparing task with each stored request by identity.
		if (task == payRequest) {
			JSONObject json;
			try {
				json = new JSONObject(data);
				int errorCode = json.getInt("error_no");
				// Any non-zero error_no stops here; a message is shown for every code except
				// 10001.
				if (errorCode != 0) {
					if (errorCode != 10001) {
						// 服务器有返回固定错误码, 才提示
						showToast(json.getString("error_message"));
					}
					return;
				}
				// The "data" object holds the fields that buildPayOrder copies into the order.
				startPay(json.optJSONObject("data"));
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (task == verifyRequest) {
			JSONObject json;
			try {

				json = new JSONObject(data);
				int errorCode = json.getInt("error_no");
				if (errorCode != 0) {
					if (errorCode != 10001) {
						// 服务器有返回固定错误码, 才提示
						showToast(json.getString("error_message"));
					}
					return;
				}
				// The reminder screen opens when the id card is empty or the text "null", or when
				// trade_pwd_status is not 1, and it also gets "from" = "withdraw"; otherwise the
				// withdraw screen opens. Both get the same three values.
				JSONObject jsonObject = json.optJSONObject("data");
				String idCard = jsonObject.getString("id_card");
				String bankcardVerify = jsonObject.getString("bankcard_verify");
				bankcardVerify = "1111";
				int tradePwdStatus = jsonObject.getInt("trade_pwd_status");

				if (StringUtils.isEmpty(idCard) || idCard.equals("null") || StringUtils.isEmpty(bankcardVerify) || bankcardVerify.equals("null")
						|| tradePwdStatus != 1) {

					if (idCard == "null" || StringUtils.isEmpty(idCard)) {
						idCard = "";
					}
					if (bankcardVerify == "null" || StringUtils.isEmpty(bankcardVerify)) {
						bankcardVerify = "";
					}
					Intent intent = new Intent(ZRBBindBankThreeActivity.this, ZRBWithDrawRemindActivity.class);
					intent.putExtra("id_card", idCard);
					intent.putExtra("bankcard_verify", bankcardVerify);
					intent.putExtra("trade_pwd_status", tradePwdStatus);
					intent.putExtra("from", "withdraw");
					startActivity(intent);
				} else {
					Intent intent = new Intent(ZRBBindBankThreeActivity.this, ZRBWithDrawActivity.class);
					intent.putExtra("id_card", idCard);
					intent.putExtra("bankcard_verify", bankcardVerify);
					intent.putExtra("trade_pwd_status", tradePwdStatus);
					startActivity(intent);
				}

			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (task == payResultRequest) {

		}
	}

	/**
	 * Passes on the "from" extra this screen received, and finishes so this screen does not stay
	 * on the back stack.
	 */
	public void goToMain() {
		Intent intent = new Intent();
		intent.setClass(ZRBBindBankThreeActivity.this, MainActivity.class);
		intent.putExtra("from", from);
		startActivity(intent);
		finish();

	}

	/**
	 * Opens the main screen, sends the same local broadcast as the web bridge's account method,
	 * and finishes.
	 */
	public void seeAccount() {
		startActivity(new Intent(this, MainActivity.class));

		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent(
				"com.zhenrongbao.seeAccount"));

		finish();
	}

	public void goToBindHF() {
		Intent intent = new Intent(this, ZRBHFBindBankActivity.class);
		intent.putExtra("from", "accountSet");
		startActivity(intent);
		finish();

	}

	public void startWithdrawService() {
		AccountUpdateService service = new AccountUpdateService(this);
		service.setFrom("withdraw");
		service.start();
	}

	private Handler createPayHandler() {
		return new PayHandler(this);
	}

	public void showRebindDialog(String message) {
		// No dialog is shown once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		// Offers a choice between rebinding the card and going back to the account; each button is
		// handled by a listener that holds this activity.
		DialogUtils.showTwoButtonDialog(this, message, "重新绑定", new RebindClickListener(this), "回我的账户", new BackClickListener(this));

	}

	/**
	 * Copies sixteen fields by name. optString gives an empty string for any missing field, so an
	 * incomplete response still builds an order.
	 */
	private PayOrder buildPayOrder(JSONObject data) {
		PayOrder order = new PayOrder();
		order.setBusi_partner(data.optString("busi_partner"));
		order.setNo_order(data.optString("no_order"));
		order.setDt_order(data.optString("dt_order"));
		order.setName_goods(data.optString("name_goods"));
		order.setNotify_url(data.optString("notify_url"));
		order.setSign_type(data.optString("sign_type"));
		order.setValid_order(data.optString("valid_order"));
		order.setUser_id(data.optString("user_id"));
		order.setId_no(data.optString("id_no"));
		order.setAcct_name(data.optString("acct_name"));
		order.setMoney_order(data.optString("money_order"));
		order.setCard_no(data.optString("card_no"));
		order.setNo_agree(data.optString("no_agree"));
		order.setOid_partner(data.optString("oid_partner"));
		order.setRisk_item(data.optString("risk_item"));
		order.setSign(data.optString("sign"));
		return order;

	}
}

/*
 * Recharge screen that loads the user's bank card and its limits, checks a typed amount, then
 * either creates a payment order or opens ZRBHFPayActivity. onCreate reads channel_type,
 * channel_from and from from the intent. When channel_from is 2002 it sends
 * BankCardRechargeRequest with the intent's bindcard_id; for any other value it sends
 * RechargeRequest. The info reply fills bank, bankCardId, singleLimit and the limit text, and
 * submitRecharge relies on those fields when the button is tapped. For channel type 1 the
 * CreatePay reply becomes a PayOrder handed to MobileSecurePayer with mHandler, and
 * requestPayResult posts back any res_data it is given.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.umeng.analytics.MobclickAgent;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.model.Bank;
import com.dordavia.request.BankCardPayRequest;
import com.dordavia.request.BankCardRechargeRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PayResultRequest;
import com.dordavia.request.RechargeRequest;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBHFRechargeActivity extends BaseActivity implements
		OnClickListener {

	private Button rechargeButton;
	private TextView bankNameText;
	private TextView bankDescText;
	private TextView rechargeTipText;
	EditText amountInput;

	/**
	 * Stays -1 until known. It is taken from the intent's bindcard_id when channel_from is 2002,
	 * otherwise from bankcard_info.id in the RechargeRequest reply. It is sent as bankcard_id by
	 * both the bankcard info request and CreatePay.
	 */
	private int bankCardId = -1;
	private String rechargeTip;
	/**
	 * Per-payment limit taken from bank_limit.atime. It stays 0 until a response arrives, and 0
	 * means there is no per-payment limit.
	 */
	public int singleLimit = 0;

	private Bank bank;
	/**
	 * Only the value 2002 is tested, and it selects the bankcard info request in
	 * requestRechargeInfo.
	 */
	private int channelFrom;
	/**
	 * It is -1 when the intent has no channel_type, and the RechargeRequest reply then supplies
	 * it. submitRecharge acts only on 1 (CreatePay) and 2 (open ZRBHFPayActivity).
	 */
	private int channelType;
	/**
	 * Holds the last parsed amount, written by isAmountPositive and submitRecharge. It is 0 when
	 * the text does not parse.
	 */
	double amount = 0;

	/**
	 * Holds trade_pwd_status from the RechargeRequest reply, forwarded to ZRBHFPayActivity as
	 * has_trade_pass.
	 */
	private int hasTradePass;

	/**
	 * Passed on unchanged to ZRBHFPayActivity.
	 */
	String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbhfrecharge);
		initViews();
		setActivityTitle("充值");
		Intent intent = getIntent();
		channelType = intent.getIntExtra("channel_type", -1);
		channelFrom = intent.getIntExtra("channel_from", -1);

		if (channelFrom == 2002) {// 有可能有，有可能没有
			// Without the extra the id stays -1, and -1 is what gets sent as bankcard_id.
			bankCardId = intent.getIntExtra("bindcard_id", -1);
		}

		from = intent.getStringExtra("from");
		// The info request goes out before the limit watcher is attached. Until singleLimit
		// arrives it is 0, which means no limit.
		requestRechargeInfo();
		addAmountWatcher();
	}

	public void initViews() {
		initTitleBar();
		rechargeButton = (Button) findViewById(R.id.rechargebutton);
		rechargeButton.setOnClickListener(this);
		bankNameText = (TextView) findViewById(R.id.tv_bank);
		bankDescText = (TextView) findViewById(R.id.tv_bank_desc);

		rechargeTipText = (TextView) findViewById(R.id.tv_recharge_tip);
		// The tip line is shown or hidden once, from the cached config, and is not rechecked
		// afterwards.
		if (AppPreferences.getInstance().getConfig().isRecharge_show()) {
			rechargeTipText.setVisibility(View.VISIBLE);
		} else {
			rechargeTipText.setVisibility(View.GONE);
		}
		amountInput = (EditText) this.findViewById(R.id.tv_amount);
		// This is the first text watcher; addAmountWatcher adds a second one later in onCreate.
		amountInput.addTextChangedListener(new AmountInputWatcher(this));
	}

	@SuppressLint("NewApi")
	public void addAmountWatcher() {
		amountInput
				.addTextChangedListener(new AmountLimitWatcher(this));
	}

	@SuppressLint("NewApi")
	public void doNothing() {
	}

	/**
	 * 检查数量
	 */
	boolean isAmountPositive() {
		// Parses the trimmed text and treats any parse failure as 0, so "abc" gives false and
		// "0.5" gives true; amount is updated as a side effect.
		try {
			amount = Double.parseDouble(amountInput.getText().toString()
					.trim());
		} catch (Exception e) {
			amount = 0;
		}
		if (amount <= 0) {
			return false;
		}
		return true;
	}

	public void disableButton() {
		// Clickability and the greyed background are changed together; enableButton reverses both.
		rechargeButton.setClickable(false);
		rechargeButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_unclick));
	}

	public void enableButton() {
		rechargeButton.setClickable(true);
		rechargeButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_btnbg));
	}

	/* 请求充值页面信息 */
	public void requestRechargeInfo() {
		// Each branch keeps one lazily built request object and adds session_key and token_id
		// before every send, and the 2002 branch also adds bankcard_id. This activity is the
		// listener: the RechargeRequest reply is parsed in onResponse, the BankCardRechargeRequest
		// reply in onData.
		if (channelFrom != 2002) {
			if (rechargeRequest == null) {
				rechargeRequest = new RechargeRequest();
				rechargeRequest.setMethod(HttpMethod.POST);
				rechargeRequest.setListener(this);
			}
			rechargeRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			rechargeRequest.addParam("token_id", FMAgent.a());
			rechargeRequest.send();
		} else {
			if (bankCardRechargeRequest == null) {
				bankCardRechargeRequest = new BankCardRechargeRequest();
				bankCardRechargeRequest.setMethod(HttpMethod.POST);
				bankCardRechargeRequest.setListener(this);
			}
			bankCardRechargeRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			bankCardRechargeRequest.addParam("bankcard_id",
					String.valueOf(bankCardId));
			bankCardRechargeRequest.addParam("token_id", FMAgent.a());
			bankCardRechargeRequest.send();
		}
	}

	/* 请求充值支付 */
	public void submitRecharge() {
		if (StringUtils
				.isEmpty(amountInput.getText().toString().trim())) {
			showToast("请输入充值金额");
			return;
		} else {
			try {
				// Only plain digits, or digits with one dot and digits after it, pass. "100" and
				// "12.5" are accepted, while "12.", ".5", "-3" and "1,000" get the invalid-amount
				// toast.
				if (!Pattern.matches("^[0-9]+$", amountInput.getText().toString()
						.trim())) {
					if (!Pattern.matches("^[0-9]+\\.{1}[0-9]+$", amountInput
							.getText().toString().trim())) {
						showToast("请输入合法的充值金额");
						return;
					}
				}
				amount = Double.parseDouble(amountInput.getText().toString()
						.trim());
			} catch (Exception e) {
				amount = 0;
			}
			// Strings such as "0" or "0.00" pass the pattern but are refused here.
			if (amount <= 0) {
				showToast("充值金额必须大于0");
				return;
			}
			// With singleLimit 5000, 6000 is refused and 5000 is allowed; when singleLimit is 0
			// the check is skipped.
			if (singleLimit > 0 && amount > singleLimit) {
				showToast("充值金额不能大于银行充值限额");
				return;
			}
			// bank is filled only by the RechargeRequest reply, so in the 2002 path this minimum
			// is never checked. A verify_min that is not a number makes Double.valueOf throw, and
			// the check is skipped. With verify_min "10", 9.5 is refused.
			if (bank != null && bank.getVerify_min() != null) {
				try {
					if (amount < Double.valueOf(bank.getVerify_min())) {
						showToast(bank.getName() + "充值的最低限额为"
								+ bank.getVerify_min() + "元");
						return;
					}
				} catch (Exception e) {
				}
			}
		}
		// Validation toasts appear even offline, because the network is checked only after the
		// amount is accepted.
		if (!checkNetwork()) {
			return;
		}
		// The amount is sent as String.valueOf(double), so a typed "100" goes out as "100.0". The
		// reply is routed to startPayment by onData.
		if (channelType == 1) {
			if (createPayRequest == null) {
				createPayRequest = new BankCardPayRequest();
				createPayRequest.setListener(this);
				createPayRequest.setMethod(HttpMethod.GET);
				createPayRequest.setPath("app/CreatePay");
			}
			createPayRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			createPayRequest.addParam("amount", String.valueOf(amount));
			createPayRequest.addParam("bankcard_id", String.valueOf(bankCardId));
			createPayRequest.addParam("app_request", "1");
			createPayRequest.addParam("token_id", FMAgent.a());
			createPayRequest.send();
		}

		// The pay screen gets the trimmed text as typed, e.g. "100", and bank, which is still null
		// when the info came from the 2002 path. A channel type other than 1 or 2 ends the method
		// with no action.
		if (channelType == 2) {
			Intent intent = new Intent();
			intent.setClass(this, ZRBHFPayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bank", bank);
			bundle.putString("amount", amountInput.getText().toString().trim());
			bundle.putInt("has_trade_pass", hasTradePass);
			bundle.putString("from", from);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rechargebutton:
			// The event is logged before validation, so refused taps are counted too.
			MobclickAgent.onEvent(this, "Pay_Pay");
			submitRecharge();
			break;
		}
	}

	@Override
	public void onResponse(ApiResponse request, String raw) {
		// Only the RechargeRequest reply is parsed here from raw text. error_no 0 fills the bank
		// data, 19993 sends the user to bind a card, and other codes leave the screen as it is.
		// Replies to all other requests go to BaseActivity.
		if (request == rechargeRequest) {
			try {
				JSONObject json = new JSONObject(raw);
				int errorNo = json.getInt("error_no");
				if (errorNo == 0) {
					JSONObject data = json.optJSONObject("data");
					// A success without data leaves bank null and the limit text unchanged.
					if (data == null)
						return;
					bank = new Bank();
					// A channel_type given in the intent takes precedence over the server's.
					if (channelType == -1)
						channelType = data.optInt("channel_type");

					hasTradePass = data.optInt("trade_pwd_status");

					JSONObject bankInfo = data.optJSONObject("bank_info");
					JSONObject bankLimit = data.optJSONObject("bank_limit");
					JSONObject bankcardInfo = data
							.optJSONObject("bankcard_info");
					bankCardId = bankcardInfo.optInt("id");
					bank.setId(bankCardId);
					bank.setName(bankInfo.optString("name"));
					bank.setType(bankInfo.optString("type"));
					bank.setDaily(bankLimit.optInt("daily"));
					bank.setAtime(bankLimit.optInt("atime"));
					bank.setBankcard_number(bankcardInfo
							.optString("bankcard_number"));
					bank.setBank_code(bankcardInfo.optString("bank_code"));
					bank.setVerify_min(bankInfo.optString("verify_min"));

					bankNameText.setText(bank.getName() + "("
							+ bank.getBankcard_number() + ")");
					// From here on submitRecharge enforces the per-payment limit.
					singleLimit = bank.getAtime();
					showLimitText(bank.getAtime(), bank.getDaily());
				} else if(errorNo == 19993) {
					// Opens ZRBHFBindBankActivity marked as unbound and finishes this screen, so
					// back does not return to it.
					Intent intent = new Intent(this,ZRBHFBindBankActivity.class);
					//告诉银行卡界面是处于未绑定的状态
					intent.putExtra("bankcard_status", 19993);
					intent.putExtra("from", "none");
					startActivity(intent);
					finish();
				}
			} catch (JSONException e) {
				// Reached when the body is not JSON or lacks error_no, because getInt throws for a
				// missing key.
				showToast("请求失败");
			}
		} else {
			super.onResponse(request, raw);
		}
	}

	@Override
	public void onData(ApiResponse request, JSONObject json) {
		// A CreatePay reply goes straight to startPayment. A bankcard info reply only updates the
		// texts and singleLimit and builds no Bank.
		if (request == createPayRequest) {
			startPayment(json);
			return;
		}
		if (request == bankCardRechargeRequest) {
			JSONObject bankInfo = json.optJSONObject("bank_info");
			JSONObject bankLimit = json.optJSONObject("bank_limit");
			JSONObject bankcardInfo = json.optJSONObject("bankcard_info");
			bankNameText.setText(bankInfo.optString("name") + "("
					+ bankcardInfo.optString("bankcard_number") + ")");
			singleLimit = bankLimit.optInt("atime");
			showLimitText(bankLimit.optInt("atime"), bankLimit.optInt("daily"));
		}
	}

	public void showLimitText(int atime, int dailyLimit) {
		// An atime of 0 means unlimited, and dailyLimit is then ignored. For example, atime 5000
		// with daily 0 shows the per-payment amount followed by no daily limit; with daily 20000
		// both values go through TextFormatter into R.string.amount_limit.
		if (atime == 0) {
			bankDescText.setText("无限额");
		} else {
			// 单笔大于0
			if (dailyLimit == 0) {
				// 日限额为0，表示日限额无限制
				String daily = "每次"
						+ "¥"
						+ TextFormatter.format(atime)
						+ ","
						+ "每天无限额";
				bankDescText.setText(daily);
			} else {
				String string = String.format(
						getResources().getString(R.string.amount_limit),
						TextFormatter.format(atime), TextFormatter.format(dailyLimit));
				bankDescText.setText(string);
			}
		}
	}

	/* 调用支付插件 */
	private void startPayment(JSONObject json) {
		// The CreatePay data is copied into a PayOrder and serialized by BaseHelper before being
		// handed to MobileSecurePayer with mHandler. An exception from pay is caught and the
		// screen stays as it is.
		PayOrder payData = buildPayOrder(json);
		String orderInfo = BaseHelper.toJSONString(payData);

		try {
			
			MobileSecurePayer msp = new MobileSecurePayer();
			msp.pay(orderInfo, mHandler, 1, ZRBHFRechargeActivity.this, false);
		} catch (Exception ex) {

		}
	}

	private Handler createHandler() {
		return new PaymentResultHandler(this);
	}

	/* 构建订单信息 */
	public static PayOrder buildPayOrder(JSONObject json) {
		// The method is static and keeps no state. Each of the sixteen PayOrder fields is copied
		// from the JSON key of the same name, and optString does not throw on a missing key.
		PayOrder order = new PayOrder();
		order.setBusi_partner(json.optString("busi_partner"));
		order.setNo_order(json.optString("no_order"));
		order.setDt_order(json.optString("dt_order"));
		order.setName_goods(json.optString("name_goods"));
		order.setNotify_url(json.optString("notify_url"));
		order.setSign_type(json.optString("sign_type"));
		order.setValid_order(json.optString("valid_order"));
		order.setUser_id(json.optString("user_id"));
		order.setId_no(json.optString("id_no"));
		order.setAcct_name(json.optString("acct_name"));
		order.setMoney_order(json.optString("money_order"));
		order.setCard_no(json.optString("card_no"));
		order.setNo_agree(json.optString("no_agree"));
		order.setOid_partner(json.optString("oid_partner"));
		order.setRisk_item(json.optString("risk_item"));
		order.setSign(json.optString("sign"));
		return order;
	}

	/**
	 * Built by a field initializer, so it exists before onCreate runs.
	 */
	private Handler mHandler = createHandler();
	/**
	 * Each request is created on first use and then reused. onResponse and onData tell replies
	 * apart by comparing identity against these fields.
	 */
	private RechargeRequest rechargeRequest;
	private BankCardRechargeRequest bankCardRechargeRequest;
	private BankCardPayRequest createPayRequest;
	private PayResultRequest payResultRequest;

	public void showRetryDialog(String stateDesc) {
		// Skipped once the activity is finishing, so no dialog is shown over a closing window. The
		// two buttons get RetryRechargeListener and MyAccountListener bound to this activity.
		if (!isFinishing()) {
			DialogUtils
					.showTwoButtonDialog(this, stateDesc, "重新充值",
							new RetryRechargeListener(this), "回我的账户",
							new MyAccountListener(this));
		}
	}

	public void seeAccount() {
		// Starts MainActivity, sends the seeAccount local broadcast through the app context, then
		// finishes this screen.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
		finish();
	}

	final void requestPayResult(String resData) {
		// Posts session_key and the given res_data. The reply reaches onResponse, which hands it
		// to BaseActivity because it is not rechargeRequest.
		if (payResultRequest == null) {
			payResultRequest = new PayResultRequest();
			payResultRequest.setListener(this);
			payResultRequest.setMethod(HttpMethod.POST);
		}
		payResultRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());// 用户认证码session_key
		payResultRequest.addParam("res_data", resData);
		payResultRequest.send();
	}

	@Override
	protected void close() {
		// The Pay_Return event is logged after the base close has run.
		super.close();
		MobclickAgent.onEvent(ZRBHFRechargeActivity.this,"Pay_Return");
	}
}

/*
 * Shows a payment dialog that charges the amount in the launching intent to a chosen bank card,
 * after the user enters a trade password. onCreate picks one of three layouts from the password
 * flags and then asks the server for an access token. The user submits from either a grid keypad
 * or a text field with a pay button, and submitPayment sends the token, card id and password.
 * Responses to the token, payment and status requests all arrive in onResponse, which tells them
 * apart by object identity. Each result leads to a status screen, a follow-up purchase screen, a
 * token refresh, or a status poll repeated every 5 seconds.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.amberwhitesky.pwd.GridPasswordView;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PayRequest;
import com.dordavia.request.TokenRequest;
import com.dordavia.request.TradeStatusRequest;
import com.dordavia.model.Bank;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.PayUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.ForgetTradePasswdActivity;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on close, forgot-password, pay and set-password. It is also the listener for
 * its own requests, so every response comes back through onResponse.
 */
public class ZRBHFPayActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView closeView;
	private Button payButton;
	private Button setPasswdButton;
	private EditText passwdEdit;
	private TextView bankView;
	private TextView titleView;
	private TextView amountView;
	private TextView forgetPassView;
	private RelativeLayout forgetPassLayout;
	private RelativeLayout amountLayout;
	private RelativeLayout passwdLayout;
	private RelativeLayout bankTipLayout;
	private LinearLayout numPanel;
	private LinearLayout normalPanel;
	private TextView rechargeAmountView;
	private GridPasswordView passwordGrid;

	/**
	 * A value of 1 means the user already has a trade password. Any other value, including the
	 * default 0 when the extra is missing, shows the layout with no password rules and a
	 * set-password button.
	 */
	private int hasTradePasswd;
	/**
	 * Stays null until a token response with error_no 0 stores data.token. A payment sent before
	 * then carries whatever the field holds at that moment.
	 */
	private String token = null;
	// 支付请求对象
	private PayRequest payRequest;
	// 银行卡
	private Bank bank;

	/**
	 * Kept as the intent's string. It is shown with a ¥ prefix and forwarded to the status screen
	 * on success.
	 */
	private String amount;

	/**
	 * Created once and reused. onResponse matches responses against this exact instance.
	 */
	private TokenRequest tokenRequest;

	// 轮询查询次数计数
	private int pollCount = 0;

	// 剩余轮询次数
	private int retryTime = 5;

	// 支付是否正在进行中
	private boolean payInProgress = false;

	/**
	 * Reused for every poll. onResponse tells status responses apart from the others by comparing
	 * against this reference.
	 */
	private TradeStatusRequest statusRequest;

	// 当前交易的ID
	private int tradeId;

	// 标示是哪里跳转过来的
	private String from;

	/**
	 * Created while the activity is constructed on the main thread, so delayed polls and their UI
	 * work run on the main thread.
	 */
	final Handler handler = new Handler();

	/**
	 * When a trade password exists, 1 selects the grid keypad and 0 selects the plain text field.
	 * Any other value leaves both panels as the layout declares them.
	 */
	private int passwdType;

	// 服务器电话
	private String serviceHotline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zrbhfpay);
		// Keeps the dialog open when the user touches outside it, so a payment in progress can't
		// be dismissed by accident.
		setFinishOnTouchOutside(false);
		// The view fields are null until initViews runs, so the visibility setup below must follow
		// it.
		initViews();
		Intent intent = getIntent();
		// 充值金额
		amount = intent.getStringExtra("amount");

		// 用户是否设置交易密码变量
		hasTradePasswd = intent.getIntExtra("has_trade_pass", 0);
		// 选中的银行卡信息对象
		bank = (Bank) intent.getSerializableExtra("bank");
		// 跳转页面标识
		from = intent.getStringExtra("from");
		// 判断交易密码类型
		passwdType = ZRBV5App.getInstance().readUser().getTrade_passwd_type();
		// There are three cases: password with grid keypad, password with text field, and no
		// password. The no-password case shows the password row and skips the amount row and the
		// forgot link.
		if (hasTradePasswd == 1) {
			if (passwdType == 1) {
				// 密码键盘
				normalPanel.setVisibility(View.GONE);
				numPanel.setVisibility(View.VISIBLE);
				// 确认金额
				rechargeAmountView.setText("¥" + amount);
			} else if (passwdType == 0) {
				// 普通键盘
				normalPanel.setVisibility(View.VISIBLE);
				numPanel.setVisibility(View.GONE);
				titleView.setText("请输入交易密码");
				passwdLayout.setVisibility(View.GONE);
				amountLayout.setVisibility(View.VISIBLE);
				amountView.setText("充值 ¥" + amount);
				forgetPassLayout.setVisibility(View.VISIBLE);
			}
		} else {
			// 普通键盘
			normalPanel.setVisibility(View.VISIBLE);
			numPanel.setVisibility(View.GONE);
			titleView.setText("支付金额");
			passwdLayout.setVisibility(View.VISIBLE);
			amountLayout.setVisibility(View.GONE);
			// 支付对话框的金额
			amountView.setText("¥" + amount);
			// 不显示忘记密码
			forgetPassLayout.setVisibility(View.GONE);
			// Only the no-password layout gets these margins.
			adjustPanelMargins();
		}
		// A missing card closes the dialog at once, and no token is requested.
		if (bank == null) {
			finish();
		} else {
			// 显示选中的银行卡
			bankView.setText("使用" + bank.getName() + "("
					+ bank.getBankcard_number() + ")付款");
			// 请求token
			requestToken();
		}

	}

	/**
	 * Called at start, again after error 700001, and again when onNewIntent gets
	 * from=recharge_fail. Each call adds the current session key and a fresh FMAgent.a() value to
	 * the same request before sending it.
	 */
	public void requestToken() {
		if (tokenRequest == null) {
			tokenRequest = new TokenRequest();
			tokenRequest.setMethod(HttpMethod.POST);
			tokenRequest.setListener(this);
		}
		tokenRequest.addParam("session_key", AppPreferences.getInstance()
				.getSessionKey());
		// 安全令牌
		tokenRequest.addParam("token_id", FMAgent.a());
		tokenRequest.send();
	}

	/**
	 * The local from shadows the field, so the origin stored in onCreate does not change. Only
	 * recharge_fail triggers a new token request.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		String from = intent.getStringExtra("from");
		if ((from != null) && from.equals("recharge_fail")) {
			requestToken();
		}
		super.onNewIntent(intent);
	}

	/**
	 * Sets the top margins of the amount text, the bank tip and the pay button to 10, 30 and 20
	 * dp, each converted to pixels by DensityUtils. Every view gets full width and wrapped height.
	 */
	private void adjustPanelMargins() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int top = DensityUtils.dip2px(this, 10.0F);
		params.setMargins(0, top, 0, 0);
		amountView.setLayoutParams(params);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int top2 = DensityUtils.dip2px(this, 30.0F);
		params2.setMargins(0, top2, 0, 0);
		bankTipLayout.setLayoutParams(params2);

		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int top3 = DensityUtils.dip2px(this, 20.0F);
		params3.setMargins(0, top3, 0, 0);
		payButton.setLayoutParams(params3);

	}

	/**
	 * Finds the views and attaches click listeners for onClick. It also caches the service
	 * hotline, which the failure and timeout messages insert into their text.
	 */
	public void initViews() {
		initTitleBar();
		numPanel = (LinearLayout) this
				.findViewById(R.id.layout_num_panel);
		normalPanel = (LinearLayout) this
				.findViewById(R.id.layout_normal_panel);
		rechargeAmountView = (TextView) this
				.findViewById(R.id.recharge_amount);
		passwordGrid = (GridPasswordView) this
				.findViewById(R.id.gridpassword);
		closeView = (TextView) findViewById(R.id.tv_close);
		closeView.setOnClickListener(this);
		amountView = (TextView) findViewById(R.id.tv_amount);
		passwdEdit = (EditText) findViewById(R.id.edit_passwd);
		titleView = (TextView) findViewById(R.id.trade_title);
		amountLayout = (RelativeLayout) findViewById(R.id.linear_amount);
		passwdLayout = (RelativeLayout) findViewById(R.id.layout_trade_passwd);
		payButton = (Button) findViewById(R.id.paybutton);
		payButton.setOnClickListener(this);
		bankTipLayout = (RelativeLayout) findViewById(R.id.layout_banktip);
		bankView = (TextView) findViewById(R.id.tv_use_bank);
		setPasswdButton = (Button) findViewById(R.id.btn_trade_passwd);
		setPasswdButton.setOnClickListener(this);
		forgetPassView = (TextView) findViewById(R.id.tv_forger_pass);
		forgetPassView.setOnClickListener(this);
		forgetPassLayout = (RelativeLayout) this
				.findViewById(R.id.layout_forger_pass);
		// 密码输入完毕的回调事件
		passwordGrid
				.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
					public void onChanged(String psd) {
					}

					// When the grid reaches its maximum length it submits straight away, with no
					// pay button.
					public void onMaxLength(String psd) {
						submitPayment(psd);
					}
				});
		// 获取服务器电话
		serviceHotline = PayUtils.getServiceHotline();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_close:
			// 关闭
			finish();
			break;
		// Opens the forgot-password flow, with recharge as both from and origin.
		case R.id.tv_forger_pass:
			Intent forgetIntent = new Intent();
			forgetIntent.setClass(this, ForgetTradePasswdActivity.class);
			forgetIntent.putExtra("from", "recharge");
			forgetIntent.putExtra("origin", "recharge");
			startActivity(forgetIntent);
			break;
		// Text-field layouts submit through here, while the grid submits through onMaxLength.
		case R.id.paybutton:
			String passwd = passwdEdit.getText().toString();
			submitPayment(passwd);
			break;
		// Shown only in the no-password layout. It opens the same screen as forgot-password, but
		// with from=setting.
		case R.id.btn_trade_passwd:
			MobclickAgent.reportError(this, "Pay_Password");
			Intent setIntent = new Intent(this,
					ForgetTradePasswdActivity.class);
			setIntent.putExtra("from", "setting");
			setIntent.putExtra("origin", "recharge");
			startActivity(setIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the password only when hasTradePasswd is 1. In that case it must be non-empty and
	 * must match \S{6,16}. For example, "abc123" passes, while "abc 12" or "abc12" fails with a
	 * toast and sends nothing. Without a trade password the text is sent as it is. Both paths send
	 * the same parameters and then show the loading indicator.
	 */
	public void submitPayment(String passwd) {
		payInProgress = false;
		if ((hasTradePasswd == 1) && StringUtils.isEmpty(passwd)) {
			showToast("交易密码不能为空");
		} else if (hasTradePasswd == 1) {
			// Pattern.matches tests the whole string, so 6 to 16 non-whitespace characters with no
			// spaces anywhere.
			String regex = "\\S{6,16}";
			boolean b = Pattern.matches(regex, passwd);
			if (!b) {
				showToast("交易密码格式输入错误");
			} else {
				if (payRequest == null) {
					payRequest = new PayRequest();
					payRequest.setMethod(HttpMethod.POST);
					payRequest.setListener(this);
				}
				payRequest.addParam("session_key", AppPreferences
						.getInstance().getSessionKey());
				payRequest.addParam("app_request",
						String.valueOf(4));
				payRequest.addParam("_access_token",
						token);
				payRequest.addParam("amount",
						String.valueOf(amount));
				payRequest.addParam("bankcard_id",
						String.valueOf(bank.getId()));
				payRequest.addParam("trade_passwd",
						passwd.trim());
				// 安全令牌
				payRequest
						.addParam("token_id", FMAgent.a());
				payRequest.send();
				// The loading indicator stays up until a final result, an error, or the
				// token-invalid path hides it.
				showLoading();
			}
		} else {
			if (payRequest == null) {
				payRequest = new PayRequest();
				payRequest.setMethod(HttpMethod.POST);
				payRequest.setListener(this);
			}
			payRequest.addParam("session_key", AppPreferences
					.getInstance().getSessionKey());
			payRequest.addParam("app_request", String.valueOf(4));
			payRequest.addParam("_access_token", token);
			payRequest.addParam("amount",
					String.valueOf(amount));
			payRequest.addParam("bankcard_id",
					String.valueOf(bank.getId()));
			payRequest.addParam("trade_passwd",
					passwd.trim());
			// 安全令牌
			payRequest.addParam("token_id", FMAgent.a());
			payRequest.send();
			showLoading();
		}
	}

	/**
	 * 查询交易状态
	 */
	public void queryTradeStatus() {
		// The trade_id and the poll budget both come from the last payment response.
		if (statusRequest == null) {
			statusRequest = new TradeStatusRequest();
			statusRequest.setMethod(HttpMethod.POST);
			statusRequest.setListener(this);
		}
		statusRequest.addParam("session_key", AppPreferences
				.getInstance().getSessionKey());
		statusRequest.addParam("trade_id", String.valueOf(tradeId));
		statusRequest.addParam("app_request", String.valueOf(4));
		statusRequest.send();
	}

	@Override
	public void onRequestStart(ApiResponse request) {
	}

	@Override
	public void onRequestEnd(ApiResponse request) {

	}

	/**
	 * The three requests share this one callback and are told apart by reference. A JSONException
	 * in any branch, including a missing error_no, only shows "请求失败".
	 */
	@Override
	public void onResponse(ApiResponse request, String data) {
		if (request == tokenRequest) {
			try {
				JSONObject object = new JSONObject(data);
				int errno = object.getInt("error_no");
				if (errno != 0) {
					String error_message = object
							.getString("error_message");
					showToast(error_message);
					payInProgress = false;
				} else {
					JSONObject json_data = object
							.optJSONObject("data");
					token = json_data.optString("token");
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (request == payRequest) {
			try {
				JSONObject object = new JSONObject(data);
				int errno = object.getInt("error_no");
				if (errno != 0) {
					hideLoading();
					// An expired or invalid token gets a new one, but the payment is not retried,
					// so the user has to submit again.
					if (errno == 700001) {
						String tokenInvalid = getText(
								R.string.token_invalid).toString();
						showToast(tokenInvalid);
						requestToken();
					} else {
						// Other payment errors open the status screen in fail mode with the
						// server's error_message.
						Intent intent = new Intent();
						intent.setClass(this,
								ZRBHFRechargeStatusActivity.class);
						intent.putExtra("status", "fail");
						intent.putExtra("from", from);
						String error_msg = object
								.getString("error_message");
						// 错误提示信息
						intent.putExtra("error_msg", error_msg);
						startActivity(intent);

					}
				} else {
					JSONObject jsonData = object
							.optJSONObject("data");
					// Status 1 finishes with success, 2 with failure and 3 starts polling. Any
					// other value falls through with no action.
					int status = jsonData.optInt("status");
					this.tradeId = jsonData.optInt("trade_id");
					// This overwrites the poll budget. For example, with retry_time 3 the pending
					// polls bring it to 2, then 1, then 0, and that third pending poll reports a
					// timeout. If retry_time is absent it reads as 0, so the first pending poll
					// already times out.
					this.retryTime = jsonData.optInt("retry_time");
					switch (status) {
					case 1:
						// 支付成功
						MobclickAgent.reportError(this, "Pay_Success");
						hideLoading();
						// tip_term, tip_demand and tip_novice skip the status screen and go
						// straight to a follow-up purchase screen. Every other origin, including
						// null, gets the success screen.
						if ((from != null) && from.equals("tip_term")) {
							AppUtils.startTerm(this);
						} else if ((from != null) && from.equals("tip_demand")) {
							AppUtils.startPurchase(this);
						} else if ((from != null) && from.equals("tip_novice")) {
							AppUtils.startSpecialPurchase(this);
						} else {
							Intent intent = new Intent();
							intent.setClass(this,
									ZRBHFRechargeStatusActivity.class);
							intent.putExtra("status", "success");
							intent.putExtra("amount", amount);
							intent.putExtra("from", from);
							startActivity(intent);
						}
						// 发一个广播，通知用户信息已变更
						LocalBroadcastManager.getInstance(this).sendBroadcast(
								new Intent("com.zhenrongbao.userChange"));
						break;
					case 2:
						// 支付失败
						hideLoading();
						Intent failIntent = new Intent();
						failIntent.setClass(this,
								ZRBHFRechargeStatusActivity.class);
						failIntent.putExtra("status", "fail");
						failIntent.putExtra("from", from);
						// 错误提示信息
						String error_msg = String.format(
								getResources().getString(
										R.string.tv_recharge_fail),
								serviceHotline);
						failIntent.putExtra("error_msg", error_msg);
						startActivity(failIntent);
						break;
					case 3:
						// 支付进行中
						handler.postDelayed(pollRunnable, 5000L);
						break;
					default:
						break;
					}
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if (request == statusRequest) {
			try {
				JSONObject object = new JSONObject(data);
				int errno = object.getInt("error_no");
				// Any status error ends polling and reports failure with the server's message.
				if (errno != 0) {
					hideLoading();
					// Removing the runnable drops any poll still queued, so no further status
					// request goes out after a final result.
					handler.removeCallbacks(pollRunnable);
					Intent intent = new Intent();
					intent.setClass(this,
							ZRBHFRechargeStatusActivity.class);
					intent.putExtra("status", "fail");
					intent.putExtra("from", from);
					String error_msg = object
							.getString("error_message");
					// 错误提示信息
					intent.putExtra("error_msg", error_msg);
					startActivity(intent);

				} else {
					JSONObject data2 = object
							.optJSONObject("data");
					int status = data2.optInt("status");
					// 失败关闭progressloading
					if (status == 2) {
						hideLoading();
						handler.removeCallbacks(pollRunnable);
						Intent failIntent = new Intent();
						failIntent.setClass(this,
								ZRBHFRechargeStatusActivity.class);
						failIntent.putExtra("status", "fail");
						failIntent.putExtra("from", from);
						// 错误提示信息
						String error_msg = String.format(
								getResources().getString(
										R.string.tv_recharge_fail),
								serviceHotline);
						failIntent.putExtra("error_msg", error_msg);
						startActivity(failIntent);
					}
					// 成功以后将progressloading关闭
					if (status == 1) {
						hideLoading();
						MobclickAgent.reportError(this, "Pay_Success");
						handler.removeCallbacks(pollRunnable);
						if ((from != null) && from.equals("tip_term")) {
							AppUtils.startTerm(this);
						} else if ((from != null) && from.equals("tip_demand")) {
							AppUtils.startPurchase(this);
						} else if ((from != null) && from.equals("tip_novice")) {
							AppUtils.startSpecialPurchase(this);
						} else {
							Intent intent = new Intent();
							intent.setClass(this,
									ZRBHFRechargeStatusActivity.class);
							intent.putExtra("status", "success");
							intent.putExtra("from", from);
							intent.putExtra("amount", amount);
							startActivity(intent);
						}
						// 发一个广播，通知用户信息已变更
						LocalBroadcastManager.getInstance(this).sendBroadcast(
								new Intent("com.zhenrongbao.userChange"));
					}
					// The budget is decremented only on poll responses that are neither success
					// nor failure, since those have already been handled above.
					// Once the server-given number of polls is used up, the trade is reported as
					// timed out (is_longtime) rather than failed.
					if ((status != 1) && (status != 2) && (--this.retryTime <= 0)) {
						hideLoading();
						handler.removeCallbacks(pollRunnable);
						Intent intent = new Intent();
						intent.setClass(this,
								ZRBHFRechargeStatusActivity.class);
						intent.putExtra("status", "fail");
						intent.putExtra("from", from);
						intent.putExtra("is_longtime", true);
						// 错误提示信息
						String error_msg = String.format(
								getResources().getString(
										R.string.tv_chaoshi),
								serviceHotline);
						intent.putExtra("error_msg", error_msg);
						startActivity(intent);
					} else if (status == 3) {
						// 支付进行中，继续轮询
						handler.postDelayed(pollRunnable, 5000L);
					}
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}

	/**
	 * 轮询任务
	 */
	Runnable pollRunnable = new Runnable() {
		// Runs one status query. The status response reposts it while the trade is still
		// pending and the poll budget remains.
		public void run() {
			queryTradeStatus();
		}
	};

}

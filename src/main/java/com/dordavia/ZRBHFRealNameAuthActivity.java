/*
 * Collects a real name and an ID card number, sends them for identity verification, and routes the
 * user onward according to the from extra. onCreate fits the titles and progress steps to that
 * origin. Two text watchers keep the submit button clickable only while both fields are non-blank,
 * and onClick validates the input and sends it. onResponse branches on from. Depending on the
 * origin it either shows a two-button dialog, or refreshes the account through
 * AccountUpdateService and then opens the payment, bind-card or trade-password screen. Each
 * success also broadcasts com.zhenrongbao.userChange. Back presses during registration return to
 * MainActivity.
 */
package com.dordavia;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.prefs.StatEvents;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.RealNameRequest;
import com.dordavia.model.Bank;
import com.dordavia.model.Platform;
import com.dordavia.prefs.StatEvents;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.service.AccountUpdateCallback;
import com.dordavia.service.AccountUpdateService;
import com.dordavia.ui.ForgetTradePasswdActivity;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is also the listener for its own verification request, so every response arrives in
 * onResponse.
 */
public class ZRBHFRealNameAuthActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Created on the first click that passes the network check, then reused for later attempts.
	 */
	private RealNameRequest authRequest;
	/**
	 * realName and idCard are rewritten by both isInputFilled and validateInput. The values sent
	 * are the trimmed ones validateInput has just read.
	 */
	private EditText nameEdit, idCardEdit;
	private String realName, idCard, uuid;
	// 来源页面标识
	private String from = null;

	// 标题
	private TextView titleView;

	// 进度布局
	private RelativeLayout progressLayout;
	// 进度三
	private TextView stepThreeView, idCardTipView;
	private Button authButton;
	/**
	 * Page tag passed through to StatEvents on resume. It may be null when the launcher does
	 * not supply it.
	 */
	private String mobclickPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbhfreal_name_auth);
		initViews();
		// The title bar is set up inside initViews, so the title can only be set after it. The
		// my_bank branch below overwrites this title.
		setActivityTitle("实名认证");
		addTextWatchers();

		Intent intent = this.getIntent();
		from = intent.getStringExtra("from");
		mobclickPage = intent.getStringExtra("mobclick");
		uuid = intent.getStringExtra("uuid");

		// accountset, accountfragment and register hide the step title and the progress bar.
		// withdraw and my_bank relabel step three. A null or other origin keeps the layout as
		// declared.
		if ((from != null)
				&& (from.equals("accountset")
						|| from.equals("accountfragment") || from
							.equals("register"))) {
			titleView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.GONE);
		} else if ((from != null) && from.equals("withdraw")) {
			stepThreeView.setText("设置交易密码");
			titleView.setText(getString(R.string.fh_withdraw_tip_pre)
					.toString());
		} else if ((from != null) && from.equals("my_bank")) {
			titleView.setVisibility(View.GONE);
			stepThreeView.setText("完成");
			setActivityTitle("绑定银行卡");
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Passes the caller-supplied page tag together with a fixed page name.
		StatEvents.onPageResume(this, mobclickPage,
				"realname_auth");
	}

	/**
	 * Binds the views. Platform settings from AppPreferences decide whether the ID-card tip is
	 * shown and what it says.
	 */
	public void initViews() {
		initTitleBar();
		nameEdit = (EditText) this.findViewById(R.id.real_name);
		idCardEdit = (EditText) this.findViewById(R.id.idcard);
		authButton = (Button) findViewById(R.id.btn_auth);
		authButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		progressLayout = (RelativeLayout) findViewById(R.id.layout_progress);
		stepThreeView = (TextView) findViewById(R.id.step_three);
		idCardTipView = (TextView) findViewById(R.id.tv_id_card_tip);
		// 判断是否显示
		Platform platform = AppPreferences.getInstance().getPlatform();
		if (platform.isId_card_show()) {
			idCardTipView.setVisibility(View.VISIBLE);
			idCardTipView.setText(platform.getId_card_desc());
		} else {
			idCardTipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Both watchers run the same check on each edit to either field. Until the first edit, the
	 * button keeps its state from the layout.
	 */
	public void addTextWatchers() {
		nameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Whitespace-only input counts as empty, so the button stays disabled.
				boolean isFilled = ZRBHFRealNameAuthActivity.this.isInputFilled();
				if (isFilled) {
					ZRBHFRealNameAuthActivity.this.enableAuthButton();
				} else {
					ZRBHFRealNameAuthActivity.this.disableAuthButton();
				}
			}

		});

		idCardEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				boolean isFilled = ZRBHFRealNameAuthActivity.this.isInputFilled();
				if (isFilled) {
					ZRBHFRealNameAuthActivity.this.enableAuthButton();
				} else {
					ZRBHFRealNameAuthActivity.this.disableAuthButton();
				}
			}

		});
	}

	@SuppressLint("NewApi")
	public void setupLayout() {
	}

	/**
	 * Turning off clickability stops onClick from running, and the grey background shows that it
	 * is disabled.
	 */
	@SuppressLint("NewApi")
	public void disableAuthButton() {
		authButton.setClickable(false);
		authButton
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.zrb_login_unclick));
	}

	@SuppressLint("NewApi")
	public void enableAuthButton() {
		authButton.setClickable(true);
		authButton
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.zrb_login_btnbg));

	}

	/**
	 * Trims both fields before checking. For example, "  " becomes "" and returns false. It also
	 * writes the trimmed values into realName and idCard.
	 */
	public boolean isInputFilled() {
		realName = nameEdit.getText().toString().trim();
		idCard = idCardEdit.getText().toString().trim();
		if (realName.equals("") || idCard.equals("")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Checks the name first and then the ID number, and shows a toast for the first problem it
	 * finds. The ID must be 17 digits followed by a digit or x/X, or exactly 15 digits. For
	 * example, "12345678901234567X" passes, while a 16-digit string fails.
	 */
	private boolean validateInput() {
		boolean isValid = false;
		realName = nameEdit.getText().toString().trim();
		idCard = idCardEdit.getText().toString().trim();
		if (realName.equals("")) {
			showToast("姓名输入有误");
		} else if (idCard.equals("")) {
			showToast("身份证号码输入有误");
		} else {
			String regex = "^([\\d]{17}[xX\\d]|[\\d]{15})$";
			boolean b = Pattern.matches(regex, idCard);
			if (!b) {
				showToast("身份证号码输入有误");
			} else {
				isValid = true;
			}
		}
		return isValid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_auth:
			// With no network nothing happens. The analytics events are recorded before
			// validation, so attempts with invalid input are counted too.
			if (checkNetwork()) {
				StatEvents.trackEvent("register4_realname");
				MobclickAgent.reportError(this, "Name_Name");
				if (authRequest == null) {
					authRequest = new RealNameRequest();
					authRequest.setMethod(HttpMethod.POST);
					authRequest.setListener(this);
				}
				// A request is sent only when the input is valid. Each send adds the session key,
				// the ID, the name and a fresh FMAgent.a() value.
				if (validateInput()) {
					authRequest.addParam("session_key",
							AppPreferences.getInstance().getSessionKey());
					authRequest.addParam(
							"id_card", idCard);
					authRequest.addParam(
							"id_card_name", realName);
					// 安全令牌
					authRequest.addParam("token_id",
							FMAgent.a());
					authRequest.send();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 收到重置请求时清空身份证号并重新聚焦
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only type=reset clears the ID field and focuses it. The name is kept and any other extra
		// is ignored.
		String type = intent.getStringExtra("type");
		if ((type != null) && type.equals("reset")) {
			idCardEdit.setText("");
			idCardEdit.requestFocus();
			idCardEdit.setFocusable(true);
		}
	}

	/**
	 * Opens MainActivity, finishes this screen, then broadcasts com.zhenrongbao.seeAccount through
	 * the application context.
	 */
	public void seeAccount() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		this.finish();
		// 发送一个更改用户页面的广播事件
		LocalBroadcastManager
				.getInstance(
						ZRBV5App
								.getContext())
				.sendBroadcast(
						new Intent(
								"com.zhenrongbao.seeAccount"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// During registration, Back leads to the main screen instead of the previous step.
		// onKeyDown and close carry the same logic so that both the hardware key and the
		// title-bar back act alike.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (from != null)
				&& from.equals("register")) {
			returnToMain();
			StatEvents.trackEvent("register4_back");
			MobclickAgent.reportError(this, "Name_Return");
			result = true;
		} else {
			// Other keys, and Back from any origin except register, use the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void close() {
		if ((from != null) && from.equals("register")) {
			returnToMain();
			StatEvents.trackEvent("register4_back");
			MobclickAgent.reportError(this, "Name_Return");
		} else {
			super.close();
		}
	}

	/**
	 * Starts MainActivity and finishes this screen, so Back from the main screen does not come
	 * back here.
	 */
	public void returnToMain() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Picks the branch by origin first. Every branch except my_bank also checks that the response
	 * belongs to authRequest, while my_bank handles every response it receives. If from is null,
	 * the last else branch handles it.
	 */
	@Override
	public void onResponse(ApiResponse request, String data) {
		// From recharge, a success refreshes the account and then continues straight to the
		// payment dialog with the stored bank card.
		if ((from != null) && from.equals("recharge")) {
			if (request == authRequest) {
				try {
					JSONObject object = new JSONObject(data);
					int errno = object.getInt("error_no");
					// A failure opens the bind-card status screen with the server's message and
					// re-enables the button so the user can try again.
					if (errno != 0) {
						String errorMsg = object.getString("error_message");
						Intent intent = new Intent(this,
								ZRBHFBindCardStatusActivity.class);
						intent.putExtra("from", "real_name");
						intent.putExtra("message", errorMsg);
						intent.putExtra("idMindType", from);
						startActivity(intent);
						enableAuthButton();
					} else {
						// The callback runs only after the account refresh completes. The
						// userChange broadcast below is sent straight after update() is called, so
						// it can arrive before the callback.
						AccountUpdateService updateService = new AccountUpdateService(
								ZRBHFRealNameAuthActivity.this,
								new AccountUpdateCallback() {
									@Override
									public void onUpDate(Object data) {
										// 设置成功
										enableAuthButton();
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												ZRBHFPayActivity.class);
										AppPreferences session = AppPreferences.getInstance();
										// 银行卡信息
										Bank bank = session.getBank();
										// Like the "去充值" branch below, this falls back to an
										// empty Bank when it is null.
										if (bank == null) {
											bank = new Bank();
										}
										intent.putExtra("bank", bank);
										intent.putExtra("is_bound",
												bank.getBound_status());

										if (from != null) {
											intent.putExtra("from", from);
										}
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();
									}
								});
						updateService.setShowProgress(true);
						updateService.update();
						// 发一个广播，重新刷新我的账户页UI
						LocalBroadcastManager
								.getInstance(
										ZRBHFRealNameAuthActivity.this)
								.sendBroadcast(
										new Intent(
												"com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		} else if ((from != null) && (from.equals("accountset"))) {
			if (request == authRequest) {
				try {
					JSONObject object = new JSONObject(data);
					int errno = object.getInt("error_no");
					if (errno != 0) {
						String errorMsg = object.getString("error_message");
						Intent intent = new Intent(this,
								ZRBHFBindCardStatusActivity.class);
						intent.putExtra("from", "real_name");
						intent.putExtra("message", errorMsg);
						intent.putExtra("idMindType", from);
						startActivity(intent);
						enableAuthButton();
					} else {
						// From account settings, a success offers two choices: back to account
						// settings, or the main screen.
						DialogUtils.showTwoButtonDialog(
								this,
								"实名认证成功",
								"返回账户设定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												ZRBAccountSetActivity.class);
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();

									}
								}, "查看账户",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												MainActivity.class);
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();
									}
								});
						// 发一个广播，重新刷新我的账户页UI
						LocalBroadcastManager
								.getInstance(
										ZRBHFRealNameAuthActivity.this)
								.sendBroadcast(
										new Intent(
												"com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		} else if ((from != null)
				&& (from.equals("accountfragment") || from
						.equals("register"))) {
			if (request == authRequest) {
				try {
					JSONObject object = new JSONObject(data);
					int errno = object.getInt("error_no");
					if (errno != 0) {
						String errorMsg = object.getString("error_message");
						Intent intent = new Intent(this,
								ZRBHFBindCardStatusActivity.class);
						intent.putExtra("from", "real_name");
						intent.putExtra("message", errorMsg);
						// These two origins pass "account" as idMindType, while the other branches
						// pass the origin itself.
						intent.putExtra("idMindType", "account");
						startActivity(intent);
						enableAuthButton();
					} else {
						// After registration or from the account tab, the user picks either going
						// to the payment dialog or returning to the main screen.
						DialogUtils.showTwoButtonDialog(this, "实名认证成功",
								"去充值",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												ZRBHFPayActivity.class);
										AppPreferences session = AppPreferences.getInstance();
										// 银行卡信息
										Bank bank = session.getBank();
										if (bank == null) {
											bank = new Bank();
										}
										intent.putExtra("bank", bank);
										intent.putExtra("is_bound",
												bank.getBound_status());
										if (from != null) {
											intent.putExtra("from", from);
										}
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();
									}
								}, "回我的账户",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												MainActivity.class);
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();
									}
								});
						// 发一个广播，重新刷新我的账户页UI
						LocalBroadcastManager
								.getInstance(
										ZRBHFRealNameAuthActivity.this)
								.sendBroadcast(
										new Intent(
												"com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		} else if ((from != null) && from.equals("my_bank")) {
			// From my_bank, a success refreshes the account with setFrom("my_bank") and then opens
			// the bind-card screen without passing an origin.
			try {
				JSONObject object = new JSONObject(data);
				int errno = object.getInt("error_no");
				if (errno != 0) {
					String errorMsg = object.getString("error_message");
					Intent intent = new Intent(this,
							ZRBHFBindCardStatusActivity.class);
					intent.putExtra("from", "real_name");
					intent.putExtra("message", errorMsg);
					intent.putExtra("idMindType", from);
					startActivity(intent);
					enableAuthButton();
				} else {
					AccountUpdateService updateService = new AccountUpdateService(
							ZRBHFRealNameAuthActivity.this,
							new AccountUpdateCallback() {
								@Override
								public void onUpDate(Object data) {
									// 设置成功
									enableAuthButton();
									Intent intent = new Intent();
									intent.setClass(
											ZRBHFRealNameAuthActivity.this,
											ZRBHFBindBankActivity.class);
									startActivity(intent);
									ZRBHFRealNameAuthActivity.this.finish();
								}
							});
					updateService.setShowProgress(true);
					updateService.setFrom("my_bank");
					updateService.update();
					// 发一个广播，重新刷新我的账户页UI
					LocalBroadcastManager
							.getInstance(
									ZRBHFRealNameAuthActivity.this)
							.sendBroadcast(
									new Intent(
											"com.zhenrongbao.userChange"));
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		} else if ((from != null) && from.equals("withdraw")) {
			if (request == authRequest) {
				try {
					JSONObject object = new JSONObject(data);
					int errno = object.getInt("error_no");
					if (errno != 0) {
						String errorMsg = object.getString("error_message");
						Intent intent = new Intent(this,
								ZRBHFBindCardStatusActivity.class);
						intent.putExtra("from", "real_name");
						intent.putExtra("message", errorMsg);
						intent.putExtra("idMindType", from);
						startActivity(intent);
						enableAuthButton();
					} else {
						// From withdraw, the account is refreshed through updateForWithdraw. The
						// callback then opens the trade-password screen with origin register and
						// passes withdraw as from.
						AccountUpdateService updateService = new AccountUpdateService(
								ZRBHFRealNameAuthActivity.this,
								new AccountUpdateCallback() {
									@Override
									public void onUpDate(Object data) {
										// 设置成功
										enableAuthButton();
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												ForgetTradePasswdActivity.class);
										intent.putExtra("from", from);
										intent.putExtra("origin", "register");
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();
									}
								});
						updateService.setShowProgress(true);
						updateService.updateForWithdraw();
						// 发一个广播，重新刷新我的账户页UI
						LocalBroadcastManager
								.getInstance(
										ZRBHFRealNameAuthActivity.this)
								.sendBroadcast(
										new Intent(
												"com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		} else {
			// Any other origin, including null, refreshes the account tagged with that origin and
			// then opens the bind-card screen, passing the origin along.
			if (request == authRequest) {
				try {
					JSONObject object = new JSONObject(data);
					int errno = object.getInt("error_no");
					if (errno != 0) {
						String errorMsg = object.getString("error_message");
						Intent intent = new Intent(this,
								ZRBHFBindCardStatusActivity.class);
						intent.putExtra("from", "real_name");
						intent.putExtra("message", errorMsg);
						intent.putExtra("idMindType", from);
						startActivity(intent);
						enableAuthButton();
					} else {
						AccountUpdateService updateService = new AccountUpdateService(
								ZRBHFRealNameAuthActivity.this,
								new AccountUpdateCallback() {
									@Override
									public void onUpDate(Object data) {
										// 设置成功
										enableAuthButton();
										Intent intent = new Intent();
										intent.setClass(
												ZRBHFRealNameAuthActivity.this,
												ZRBHFBindBankActivity.class);
										intent.putExtra("from", from);
										startActivity(intent);
										ZRBHFRealNameAuthActivity.this.finish();
									}
								});
						updateService.setShowProgress(true);
						updateService.setFrom(from);
						updateService.update();
						// 发一个广播，重新刷新我的账户页UI
						LocalBroadcastManager
								.getInstance(
										ZRBHFRealNameAuthActivity.this)
								.sendBroadcast(
										new Intent(
												"com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		}
	}

}

/*
 * Handles real-name verification: the user enters a name and an ID card number twice, and these
 * are checked locally and posted with the session key. The submit button is clickable only while
 * all three fields are non-empty after trimming, and a text watcher re-checks this after every
 * edit. The "from" extra decides what follows a response: "recharge" or "register" offers going on
 * to recharge, "withdraw" offers withdrawing, and "accountset" offers going back. In the recharge
 * and withdraw flows, choosing to continue sends a second request for the user's status, and its
 * result picks either a reminder screen or the real recharge or withdraw screen. Both requests
 * report to the same onResponse, which tells them apart by comparing object references. For
 * "register", back and close go to MainActivity.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.UserStatusRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.RealNameRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.custom.DialogUtils;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证界面
 */
public class ZRBRealNameAuthActivity extends BaseActivity implements
		OnClickListener {
	private Button authButton;
	private EditText nameEdit;
	private EditText idCardEdit;
	private EditText confirmIdCardEdit;
	/**
	 * Created lazily on the first submit and reused. onResponse tells an auth reply from a status
	 * reply by reference equality with this field.
	 */
	private RealNameRequest authRequest;
	/**
	 * Created lazily by queryAccountInfo. Its identity is what routes a reply to the
	 * status-handling branches.
	 */
	private UserStatusRequest accountRequest;
	/**
	 * name, idCard and confirmIdCard are overwritten by both isFormFilled and validateInput.
	 * onClick sends the values read by validateInput just before send.
	 */
	private String name;
	private String idCard;
	private String confirmIdCard;
	/**
	 * Taken from the launching intent and compared with equals in onKeyDown, close and onResponse.
	 * It decides back behaviour and every response route.
	 */
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbreal_name_auth);
		initTitleBar();
		setActivityTitle("实名认证");

		nameEdit = (EditText) findViewById(R.id.real_name);
		idCardEdit = (EditText) findViewById(R.id.idcard);
		confirmIdCardEdit = (EditText) findViewById(R.id.re_idcard);
		authButton = (Button) findViewById(R.id.btn_auth);
		from = getIntent().getStringExtra("from");
		initListeners();
	}

	public void initListeners() {

		// Starts disabled so an empty form cannot be submitted. Only updateButtonState, run from
		// the watchers below, can enable it.
		disableButton();
		nameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButtonState();
			}
		});

		idCardEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButtonState();
			}
		});

		confirmIdCardEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButtonState();
			}
		});
	}

	@SuppressLint("NewApi")
	public void updateButtonState() {
		if (isFormFilled()) {
			enableButton();
		} else {
			disableButton();
		}
	}

	/**
	 * Blocks clicks and swaps to the greyed background. enableButton reverses both.
	 */
	@SuppressLint("NewApi")
	public void disableButton() {
		authButton.setClickable(false);
		authButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_unclick));

	}

	@SuppressLint("NewApi")
	public void enableButton() {
		authButton.setClickable(true);
		authButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.zrb_login_btnbg));

	}

	public boolean isFormFilled() {
		name = nameEdit.getText().toString().trim();
		idCard = idCardEdit.getText().toString().trim();
		confirmIdCard = confirmIdCardEdit.getText().toString().trim();

		// Only checks for emptiness. Format and match are left to validateInput on submit.
		if (name.equals("") || idCard.equals("") || confirmIdCard.equals("")) {
			return false;
		} else {
			return true;
		}
	}

	private boolean validateInput() {
		name = nameEdit.getText().toString().trim();
		idCard = idCardEdit.getText().toString().trim();
		confirmIdCard = confirmIdCardEdit.getText().toString().trim();

		if (name.equals("")) {
			showToast("姓名输入有误");
		} else if (idCard.equals("")
				|| !Pattern.matches("^([\\d]{17}[xX\\d]|[\\d]{15})$", idCard)) {
			showToast("身份证号码输入有误");
		} else if (!confirmIdCard.equals(idCard)) {
			showToast("二次身份证号码输入不一致");
		} else {
			return true;
		}

		// Only the first failing rule is reported, in the order name, ID format, then match.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_auth:
			// Disabled before validation. If validation fails the button stays disabled until the
			// next edit, when a watcher re-enables it.
			disableButton();
			if (authRequest == null) {
				authRequest = new RealNameRequest();
				authRequest.setMethod(HttpMethod.POST);
				authRequest.setListener(this);
			}

			if (validateInput()) {
				authRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				authRequest.addParam("id_card", idCard);
				authRequest.addParam("id_card_name", name);
				authRequest.send();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Opens MainActivity and finishes, then sends the local "com.zhenrongbao.seeAccount" broadcast
	 * through the application context.
	 */
	public void seeAccount() {

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
		LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For "register", the back key is consumed and leads to MainActivity rather than the
		// previous screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& from.equals("register")) {

			goToMain();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * The title-bar close follows the same "register" rule as the back key.
	 */
	@Override
	protected void close() {
		if (from.equals("register")) {
			goToMain();

		} else {
			super.close();
		}
	}

	public void goToMain() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	private void goToRechargeRemind() {
		Intent intent = new Intent(this, ZRBRechargeRemindActivity.class);
		intent.putExtra("id_card", idCard);
		startActivity(intent);
		finish();
	}

	/**
	 * Reuses one request and adds the session key on every call. Its reply is handled by the
	 * accountRequest branches of onResponse.
	 */
	public void queryAccountInfo() {
		if (accountRequest == null) {
			accountRequest = new UserStatusRequest();
			accountRequest.setMethod(HttpMethod.POST);
			accountRequest.setListener(this);
		}
		accountRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		accountRequest.send();
	}

	@Override
	public void onResponse(ApiResponse request, String responseText) {
		// Routes on from first, then on which request replied. A from value matching none of the
		// four branches leaves the response unhandled.
		if (from.equals("recharge") || from.equals("register")) {
			if (request == authRequest) {
				try {
					JSONObject mobj = new JSONObject(responseText);
					int errorNo = mobj.getInt("error_no");
					if (errorNo != 0) {
						switch (errorNo) {
						// Error 10001 is dropped without a toast, and the button is not
						// re-enabled.
						case 10001:
							break;
						// Error 10306 opens ZRBIdmindActivity with from "account" and closes this
						// screen.
						case 10306:
							Intent intent = new Intent(this,
									ZRBIdmindActivity.class);
							intent.putExtra("from", "account");
							startActivity(intent);
							finish();
							break;
						// Other errors show the server message and re-enable the button so the
						// user can retry.
						default:
							showToast(mobj.getString("error_message"));
							enableButton();
							break;
						}

					} else {
						// The first dialog button starts the status query that chooses the
						// recharge target. The second goes to the account. The userChange
						// broadcast fires when the dialog is shown, whichever button is pressed
						// later.
						String text1 = "去充值", text2 = "回我的账户";
						DialogUtils.showTwoButtonDialog(this, "实名认证成功", text1,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										queryAccountInfo();

									}
								}, text2, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										seeAccount();
									}
								});
						LocalBroadcastManager.getInstance(this).sendBroadcast(
								new Intent("com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			} else if (request == accountRequest) {
				try {
					JSONObject mobj = new JSONObject(responseText);
					int errorNo = mobj.getInt("error_no");
					if (errorNo != 0) {
						// Error 10001 is skipped silently here too. Any other code shows the
						// server message.
						if (errorNo != 10001) {
							showToast(mobj.getString("error_message"));
						}
					} else {
						JSONObject job_data = mobj.optJSONObject("data");
						String idcardVerify = job_data.getString("id_card");
						String bankcardVerify = job_data
								.getString("bankcard_verify");
						// The reminder screen is chosen when either value is empty or is the text
						// "null". Example: id_card "null" and bankcard_verify "abc" open
						// ZRBRechargeRemindActivity with id_card "" and bankcard_verify "abc".
						if (StringUtils.isEmpty(idcardVerify)
								|| idcardVerify.equals("null")
								|| StringUtils.isEmpty(bankcardVerify)
								|| bankcardVerify.equals("null")) {

							// Turns "null" into "" so the reminder screen's isEmpty checks treat
							// the value as missing.
							idcardVerify = ("null".equals(idcardVerify) || StringUtils
									.isEmpty(idcardVerify)) ? ""
									: idcardVerify;

							bankcardVerify = ("null".equals(bankcardVerify) || StringUtils
									.isEmpty(bankcardVerify)) ? ""
									: bankcardVerify;
							Intent intent = new Intent(this,
									ZRBRechargeRemindActivity.class);
							intent.putExtra("id_card", idcardVerify);
							intent.putExtra("bankcard_verify", bankcardVerify);
							startActivity(intent);
							finish();

						} else {
							// Both values are present, so the user goes straight to
							// ZRBHFRechargeActivity with them.
							Intent intent = new Intent(this,
									ZRBHFRechargeActivity.class);
							intent.putExtra("id_card", idcardVerify);
							intent.putExtra("bankcard_verify", bankcardVerify);
							startActivity(intent);
							finish();
						}
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		} else if (from.equals("accountset")) {
			try {
				JSONObject mobj = new JSONObject(responseText);
				int errorNo = mobj.getInt("error_no");
				if (errorNo != 0) {
					switch (errorNo) {
					case 10001:
						break;
					case 10306:
						Intent intent = new Intent(this, ZRBIdmindActivity.class);
						intent.putExtra("from", "accountset");
						startActivity(intent);
						finish();
						break;
					default:
						showToast(mobj.getString("error_message"));
						enableButton();
						break;
					}

				} else {
					String text1 = "返回账户设定", text2 = "查看账户";
					DialogUtils.showTwoButtonDialog(this, "实名认证成功", text1,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {

									// "Back to account settings" just closes this screen,
									// returning to whatever launched it.
									finish();
								}
							}, text2, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									seeAccount();
								}
							});
					LocalBroadcastManager.getInstance(this).sendBroadcast(
							new Intent("com.zhenrongbao.userChange"));
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}

		else if (from.equals("withdraw")) {
			if (request == authRequest) {
				try {
					JSONObject mobj = new JSONObject(responseText);
					int errorNo = mobj.getInt("error_no");
					if (errorNo != 0) {
						switch (errorNo) {
						case 10001:
							break;
						case 10306:
							Intent intent = new Intent(this,
									ZRBIdmindActivity.class);
							// The same 10306 route as the recharge branch, also with from
							// "account".
							intent.putExtra("from", "account");
							startActivity(intent);
							finish();
							break;
						default:
							showToast(mobj.getString("error_message"));
							enableButton();
							break;
						}

					} else {
						String text1 = "去提现", text2 = "查看账户";
						DialogUtils.showTwoButtonDialog(this, "实名认证成功", text1,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										queryAccountInfo();

									}
								}, text2, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										seeAccount();
									}
								});
						LocalBroadcastManager.getInstance(this).sendBroadcast(
								new Intent("com.zhenrongbao.userChange"));
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			} else if (request == accountRequest) {
				try {
					JSONObject mobj = new JSONObject(responseText);
					// Any non-zero code gets a fixed message here, and 10001 is not skipped as it
					// is in the recharge branch.
					if (mobj.getInt("error_no") != 0) {
						showToast("服务器获取信息失败");
					} else {
						JSONObject job_data = mobj.optJSONObject("data");
						// This local shadows the idCard field, so the intent below carries the
						// server's value, not the typed one.
						String idCard = job_data.getString("id_card");
						String bankcardVerify = job_data
								.getString("bankcard_verify");
						int tradePassStatus = job_data
								.getInt("trade_pwd_status");

						// Withdrawing also needs trade_pwd_status equal to 1. Example: both values
						// present but status 0 leads to ZRBWithDrawRemindActivity.
						if (StringUtils.isEmpty(idCard)
								|| idCard.equals("null")
								|| StringUtils.isEmpty(bankcardVerify)
								|| bankcardVerify.equals("null")
								|| tradePassStatus != 1) {

							// Normalised like the recharge branch, so the remind screen sees ""
							// for a missing value.
							idCard = ("null".equals(idCard) || StringUtils
									.isEmpty(idCard)) ? "" : idCard;

							bankcardVerify = ("null".equals(bankcardVerify) || StringUtils
									.isEmpty(bankcardVerify)) ? ""
									: bankcardVerify;
							Intent intent = new Intent(this,
									ZRBWithDrawRemindActivity.class);
							intent.putExtra("id_card", idCard);
							intent.putExtra("bankcard_verify", bankcardVerify);
							intent.putExtra("trade_pwd_status", tradePassStatus);
							startActivity(intent);
							finish();

						} else {
							Intent intent = new Intent(this,
									ZRBWithDrawActivity.class);
							intent.putExtra("id_card", idCard);
							intent.putExtra("bankcard_verify", bankcardVerify);
							intent.putExtra("trade_pwd_status", tradePassStatus);
							startActivity(intent);
							finish();
						}
					}
				} catch (JSONException e) {
					showToast("请求失败");
				}
			}
		}
	}

}

/*
 * Runs the bind-bank-card screen: the user picks a bank from a list fetched from the server,
 * enters a card number and reserved mobile number, and may request an SMS code before binding.
 * onCreate reads the "bankcard_status" and "from" extras and loads the bank list. Each network
 * request object is created once, reused, and reports back to this activity. onResponse tells the
 * replies apart by which request object made them. Channel type 1 banks go through a verify
 * request and then open a follow-up screen. Channel type 2 banks send a bind request and then poll
 * the bind status every 3 seconds until it succeeds, fails or runs out of retries.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fraudmetrix.android.FMAgent;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.model.Bank;
import com.dordavia.model.Platform;
import com.dordavia.request.AuthCodeRequest;
import com.dordavia.request.BankListRequest;
import com.dordavia.request.BindCardRequest;
import com.dordavia.request.BindStatusRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.VerifyCardRequest;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.PayUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every clickable view in the screen routes through the single onClick below, switched on view id.
 * The request objects report progress and replies back through the onRequestStart, onResponse and
 * onRequestEnd overrides.
 */
public class ZRBHFBindBankActivity extends BaseActivity implements OnClickListener {
	private LinearLayout selectBankPopLayout;
	PopupWindow selectBankPopup = null;
	PopupWindow successPopup = null;
	ImageButton selectBankButton;
	private LinearLayout selectBankLayout;
	EditText bankNameEdit;
	EditText bankcardEdit;
	private EditText mobileEdit;
	private Button bindButton;
	private TextView selectBankText;
	private RelativeLayout titleLayout;
	LinearLayout authLayout;
	private EditText authCodeEdit;
	private TextView protocolText;
	private CheckBox agreeCheck;
	private TextView tipText;
	private TextView stepThreeText;

	private BankAdapter bankAdapter;
	/**
	 * Stays -1 when the launching intent has no "bankcard_status" extra. A value of 19996 makes
	 * requestBankList show a recharge tip instead of loading banks. A value of 19993, when exactly
	 * one bindable bank comes back, makes onResponse prefill and lock the form.
	 */
	private int bankcardStatus = -1;
	private ListView bankList;
	private View popupView;

	Bank selectedBank = null;
	private BindCardRequest bindCardRequest;

	/**
	 * These four cached values are refreshed by isFormComplete, validateForm and
	 * validateAuthInput, and read by the request builders and the success dialogs. Whatever the
	 * most recent of those methods read is what gets sent. Only validateForm and validateAuthInput
	 * strip spaces from cardNumber.
	 */
	private String mobile = null;
	private String bankName = null;
	private String cardNumber = null;
	private String qcode;

	/**
	 * Overwritten by "retry_time" in the bind response before polling starts. optInt yields 0 when
	 * that key is absent.
	 */
	private int retryTime = 5;

	/**
	 * Filled from "need_qcode" in the bank list response. It only has an effect for banks whose
	 * channel type is 2, where it shows the code row and makes the code required.
	 */
	boolean needQcode;
	private VerifyCardRequest verifyCardRequest;
	String from;
	/**
	 * Id returned by the verify request for channel type 1. It is passed on to the next screen and
	 * is kept separate from bankcardId, which the status polling uses.
	 */
	private int bindcardId = -1;

	private BindStatusRequest bindStatusRequest;

	Button authButton;

	/**
	 * Sent as the "type" parameter of the auth code request. It is reset to 0 when the countdown
	 * ends or the code request fails.
	 */
	int authType = 0;

	/**
	 * Example countdown: the click posts message 1 after 1000 ms. The first tick drops countdown
	 * from 60 to 59 and shows 58. Each tick reposts itself, so the label runs 58 down to 0. On the
	 * next tick countdown is 0, the else branch resets the button and countdown goes back to 60.
	 */
	int countdown = 60;// 默认60秒
	/**
	 * Each tick schedules the next with what = 1, so removeMessages(1) breaks the whole chain. The
	 * auth code error path uses that to stop the countdown early.
	 */
	final Handler authHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			countdown--;
			if (countdown >= 1) {
				authButton.setClickable(false);
				authButton.setText(Html.fromHtml("<font color='#ff7e00'>"
						+ (countdown - 1) + "</font><font color='#999999'>秒后重发</font>"));
				Message message = authHandler.obtainMessage(1);
				authHandler.sendMessageDelayed(message, 1000);
				authButton.setBackgroundResource(R.drawable.btn_reg_pressed);
			} else {
				authHandler.removeMessages(1);
				authButton.setBackgroundResource(R.drawable.btn_reg_normal);
				authButton.setClickable(true);
				authButton.setText("重新获取");
				authType = 0;
				countdown = 60;
			}
		}
	};
	private BankListRequest bankListRequest;
	private DisplayImageOptions imageOptions;

	/**
	 * 轮询cardId
	 */
	private int bankcardId;

	/**
	 * delayHandler only ever carries pollRunnable. removeCallbacks(pollRunnable) on it therefore
	 * stops any pending status poll.
	 */
	final Handler delayHandler = new Handler();

	Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			requestBindStatus();
		}
	};

	private AuthCodeRequest authCodeRequest;

	/**
	 * Only banks whose "allow_bind" is true are kept. BankAdapter reads this same list directly,
	 * so it must be created before the adapter or a response uses it.
	 */
	List<Bank> banks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The view lookups in initViews need the layout to be set first.
		setContentView(R.layout.activity_zrbhfbind_bank);

		initViews();
		setActivityTitle("绑定银行卡");

		// Created before requestBankList, because the bank list reply clears and fills this list.
		banks = new ArrayList<Bank>();

		Intent intent = getIntent();
		bankcardStatus = intent.getIntExtra("bankcard_status", -1);
		from = intent.getStringExtra("from");

		// Bank logos in the selection list are cached both in memory and on disk with these
		// options.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).build();

		requestBankList();
		// The launch source changes the header. "accountSet" hides the hint and the title layout,
		// "withdraw" swaps the hint and the step-three label, and "my_bank" hides the hint and
		// relabels step three. Each branch except "withdraw" also resets the popup anchor margins.
		// A null "from" leaves the default layout.
		if (from != null && from.equals("accountSet")) {
			selectBankText.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);

			setPopMargins();

		} else if (from != null && from.equals("withdraw")) {
			selectBankText.setText(getString(R.string.fh_withdraw_tip_pre)
					.toString());
			stepThreeText.setText("设置交易密码");

		} else if (from != null && from.equals("my_bank")) {
			selectBankText.setVisibility(View.GONE);
			stepThreeText.setText("完成");

			setPopMargins();
		}
		// Watchers are added last, so the text changes above do not trigger the bind-button
		// checks.
		addTextWatchers();
	}

	/**
	 * The tip line is shown only when the stored platform settings say so, using the description
	 * text they carry.
	 */
	public void initViews() {
		initTitleBar();
		selectBankButton = (ImageButton) findViewById(R.id.btn_select_bank);
		selectBankButton.setOnClickListener(this);

		selectBankLayout = (LinearLayout) findViewById(R.id.linearlayout_select_bank);
		selectBankLayout.setOnClickListener(this);
		selectBankPopLayout = (LinearLayout) findViewById(R.id.select_bank_popwindow);
		selectBankPopLayout.setOnClickListener(this);
		bankNameEdit = (EditText) findViewById(R.id.edit_bank);
		bankNameEdit.setOnClickListener(this);
		bankcardEdit = (EditText) findViewById(R.id.tv_bankcard);
		mobileEdit = (EditText) findViewById(R.id.tv_mobile);
		bindButton = (Button) findViewById(R.id.btn_bindbank);
		bindButton.setOnClickListener(this);

		selectBankText = (TextView) findViewById(R.id.tv_selectbank);
		titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
		agreeCheck = (CheckBox) findViewById(R.id.reg_check_agree);
		protocolText = (TextView) findViewById(R.id.btn_pay_portocol);
		protocolText.setOnClickListener(this);

		stepThreeText = (TextView) findViewById(R.id.step_three);

		authLayout = (LinearLayout) findViewById(R.id.liner_auth);
		authCodeEdit = (EditText) findViewById(R.id.reg_auth);

		authButton = (Button) findViewById(R.id.btn_reg_getauth);
		authButton.setOnClickListener(this);

		tipText = (TextView) findViewById(R.id.tv_bindbank_tip2);

		Platform platform = AppPreferences.getInstance().getPlatform();
		if (platform.isBind_bank_show()) {
			tipText.setVisibility(View.VISIBLE);
			tipText.setText(platform.getBind_bank_desc());
		} else {
			tipText.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces the anchor's layout params with full width, wrapped height and margins of 10dp at
	 * the sides, 20dp on top and 0 at the bottom. dip2px converts the dp values for this screen's
	 * density.
	 */
	public void setPopMargins() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(DensityUtils.dip2px(this, 10.0F), DensityUtils
				.dip2px(this, 20.0F), DensityUtils.dip2px(this, 10.0F), 0);
		selectBankPopLayout.setLayoutParams(lp);

	}

	/**
	 * The session key is set on every call, so a reused request always carries the current
	 * session.
	 */
	public void requestBankList() {
		if (bankcardStatus == 19996) {
			showRechargeTip();
		} else {
			if (bankListRequest == null) {
				bankListRequest = new BankListRequest();
				bankListRequest.setHttpMethod(HttpMethod.POST);
				bankListRequest.setListener(this);
			}
			bankListRequest.setParameter("session_key", AppPreferences.getInstance().getSessionKey());
			bankListRequest.execute();
		}
	}

	public void showRechargeTip() {
		// The recharge tip string is formatted with the value from PayUtils.getRechargeTipValue()
		// and shown in an alert.
		String format = String.format(getResources().getString(
						R.string.recharge_tip), PayUtils.getRechargeTipValue());
		DialogUtils.showAlert(this, format);
	}

	@SuppressLint("NewApi")
	public void addTextWatchers() {
		bankNameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// The text watchers disable the bind button and enable it once the form is complete
			// and the box is ticked. It is also enabled in the checkbox listener and after a bank
			// is picked from the list.
			@Override
			public void afterTextChanged(Editable s) {
				// isFormComplete, called in the next branch, also refreshes the cached bankName,
				// cardNumber, mobile and qcode fields as a side effect.
				if (s.toString() == null
						|| s.toString().trim().equals("")) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else if (!isFormComplete()) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else if (!agreeCheck.isChecked()) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else {
					enableBindButton();
				}

			}
		});

		// Same three-way check as the bank name watcher. The card number field's own emptiness
		// decides the first branch.
		bankcardEdit.addTextChangedListener(new TextWatcher() {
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
				if (s.toString() == null
						|| s.toString().trim().equals("")) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else if (!isFormComplete()) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else if (!agreeCheck.isChecked()) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else {
					enableBindButton();
				}

			}
		});

		// Same three-way check, driven by the mobile field.
		mobileEdit.addTextChangedListener(new TextWatcher() {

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
				if (s.toString() == null
						|| s.toString().trim().equals("")) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else if (!isFormComplete()) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else if (!agreeCheck.isChecked()) {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				} else {
					enableBindButton();
				}

			}
		});

		agreeCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Ticking only looks at bankName and cardNumber as last cached, not at the mobile
				// or code fields. Unticking always disables the bind button.
				if (isChecked) {
					if (bankName != null
							&& !bankName.equals("") && cardNumber != null
							&& !cardNumber.equals("")) {
						bindButton.setClickable(true);
						bindButton
								.setBackgroundDrawable(getResources()
										.getDrawable(
												R.drawable.zrb_login_btnbg));
					}
				} else {
					bindButton.setClickable(false);
					bindButton
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.zrb_login_unclick));
				}

			}
		});
		// Same three-way check, driven by the verification code field.
		authCodeEdit.addTextChangedListener(new TextWatcher() {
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
				if (s.toString() == null
						|| s.toString().trim().equals("")) {
					bindButton.setClickable(false);
					bindButton.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.zrb_login_unclick));
				} else if (!isFormComplete()) {
					bindButton.setClickable(false);
					bindButton.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.zrb_login_unclick));
				} else if (!agreeCheck.isChecked()) {
					bindButton.setClickable(false);
					bindButton.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.zrb_login_unclick));
				} else {
					enableBindButton();
				}

			}
		});

	}

	@SuppressLint("NewApi")
	public void onSetupDone() {
	}

	/**
	 * Unlike validateForm, this shows no toast and does not strip spaces from the card number. It
	 * needs selectedBank to be set once the three text fields are non-empty, because it then reads
	 * the channel type. A code is required only for channel type 2 with needQcode.
	 */
	private boolean isFormComplete() {
		bankName = bankNameEdit.getText().toString().trim();
		cardNumber = bankcardEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();
		qcode = authCodeEdit.getText().toString().trim();

		if (StringUtils.isEmpty(bankName)
				|| StringUtils.isEmpty(cardNumber)
				|| StringUtils.isEmpty(mobile)) {
			return false;
		}

		if (selectedBank.getChannel_type() == 2 && needQcode) {
			if (StringUtils.isEmpty(qcode)) {
				return false;
			}
		}
		if (agreeCheck.isChecked()) {
			return true;
		}
		return false;
	}

	/**
	 * Checks run in a fixed order and the first failure shows its toast and returns false.
	 * Example: "6222 0000 0000 0000" loses its spaces and becomes 16 digits, which passes the 15
	 * to 30 digit rule. The mobile must be exactly 11 digits starting with 1, since
	 * Pattern.matches tests the whole string.
	 */
	private boolean validateForm() {
		bankName = bankNameEdit.getText().toString().trim();
		cardNumber = bankcardEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();
		qcode = authCodeEdit.getText().toString().trim();

		cardNumber = cardNumber.replaceAll(" ", "");

		if (StringUtils.isEmpty(bankName)) {
			showToast("请先选择银行类型");
			return false;
		}

		if (StringUtils.isEmpty(cardNumber)) {
			showToast("请输入银行卡号");
			return false;
		}

		if (!Pattern.matches("^\\d{15,30}$", cardNumber)) {
			showToast("银行卡号输入错误");
			return false;
		}

		if (StringUtils.isEmpty(mobile)) {
			showToast("预留手机号码未填写");
			return false;
		}

		if (!StringUtils.isEmpty(mobile)) {
			boolean matches = Pattern.matches("1[0-9]{10}", mobile);
			if (!matches) {
				showToast("预留手机号码输入错误");
				return false;
			}
		}

		// With no bank selected this returns false without any toast. The six-digit code rule
		// applies only for channel type 2 when needQcode is true.
		if (selectedBank != null) {
			if (selectedBank.getChannel_type() == 2 && needQcode) {
				boolean matches = Pattern.matches("[0-9]{6}", qcode);
				if (StringUtils.isEmpty(qcode) || !matches) {
					showToast("验证码填写不正确");
					return false;
				}
			}

			if (!agreeCheck.isChecked()) {
				showToast("请确定已阅读示例平台支付服务协议");
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Clickability and background are always changed together, so the button's look matches
	 * whether it responds.
	 */
	public void disableBindButton() {
		bindButton.setClickable(false);
		bindButton
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.zrb_login_unclick));
	}

	public void enableBindButton() {
		bindButton.setClickable(true);
		bindButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.zrb_login_btnbg));
	}

	@Override
	public void onResponse(ApiResponse callback, String response) {
		if (callback == bankListRequest) {
			try {
				JSONObject root = new JSONObject(response);
				if (root.getInt("error_no") != 0) {
					showToast(root.getString("error_message"));
				} else {
					// A missing or non-array "bankcard_list" throws on bankList.length(), and the
					// catch below shows the generic failure toast.
					JSONObject data = root.optJSONObject("data");
					JSONArray bankList = data.optJSONArray("bankcard_list");
					needQcode = data.optBoolean("need_qcode");
					// Clearing first keeps a repeated load from duplicating entries.
					banks.clear();
					for (int i = 0; i < bankList.length(); i++) {
						JSONObject bankObj = bankList.optJSONObject(i);
						Bank bank = new Bank();
						bank.setName(bankObj.optString("name"));
						bank.setBank_code(bankObj.optString("bank_code"));
						bank.setChannel_type(bankObj.optInt("channel_type"));
						bank.setAllow_bind(bankObj.optBoolean("allow_bind"));
						bank.setType(bankObj.optString("type"));
						bank.setVerify_min(bankObj.optString("verify_min"));
						JSONObject bankcardInfo = bankObj
								.optJSONObject("bankcard_info");
						if (bankcardInfo != null) {
							bank.setBankcard_number(bankcardInfo
									.optString("bankcard_number"));
							bank.setBind_mobile(bankcardInfo
									.optString("bind_mobile"));
						}

						if (bankObj.optBoolean("allow_bind")) {
							banks.add(bank);
						}

						// The bank was already added to the list, but it is the same object, so
						// the logo set here still reaches the adapter.
						String logo = bankObj.optString("logo");
						if (logo != null && !StringUtils.isEmpty(logo)) {
							bank.setLogo_url(logo);
						}

					}

					// 当为被绑卡列表中只有一张银行卡时，自动填写账号、类型、手机号
					if (bankcardStatus == 19993 && banks.size() == 1) {
						// The card field is disabled and the selector button hidden, so the single
						// prefilled card cannot be swapped. The code row is shown only for channel
						// type 2 when needQcode is true.
						selectedBank = banks.get(0);
						bankNameEdit.setText(selectedBank.getName());
						bankcardEdit.setText(selectedBank.getBankcard_number());
						bankcardEdit.setEnabled(false);
						selectBankButton.setVisibility(View.GONE);
						mobileEdit.setText(selectedBank.getBind_mobile());

						if (selectedBank.getChannel_type() == 1) {
							authLayout.setVisibility(View.GONE);
						}

						if (selectedBank.getChannel_type() == 2) {
							if (needQcode) {
								authLayout.setVisibility(View.VISIBLE);
							} else {
								authLayout.setVisibility(View.GONE);
							}
						}

					} else {
						// Any other outcome restores the selector and an editable card field,
						// undoing an earlier prefill.
						selectBankButton.setVisibility(View.VISIBLE);
						bankcardEdit.setEnabled(true);
					}
				}
			} catch (Exception e) {
				showToast("请求失败");
			}
		} else if (callback == bindCardRequest) {
			try {
				JSONObject root = new JSONObject(response);
				// On a server error the loading indicator is hidden here, because onRequestEnd
				// does not hide it for bind requests. The status screen then shows the server's
				// message.
				if (root.getInt("error_no") != 0) {
					hideLoading();

					Intent intent = new Intent();
					intent.setClass(this, ZRBHFBindCardStatusActivity.class);
					intent.putExtra("from", "bind_card");
					intent.putExtra("message", root.optString("error_message"));
					startActivity(intent);
				} else {
					JSONObject data = root.optJSONObject("data");
					if (data == null) {
						hideLoading();
					} else {
						int status = data.optInt("status");
						// bankcardId and retryTime must be stored before any poll, because
						// requestBindStatus and the status branch read them.
						bankcardId = data.optInt("bankcard_id");
						retryTime = data.optInt("retry_time");

						if (status == 1) {
							hideLoading();

							// Example: cardNumber "6222000000001234" gives substring(12, 16) =
							// "1234" for the message. validateForm's 15-digit minimum guarantees
							// at least four characters.
							if (from.equals("accountSet")
									|| from.equals("my_bank")) {
								DialogUtils
										.showTwoButtonDialog(
												this,
												"您已成功绑定"
														+ bankName
														+ "尾号"
														+ cardNumber.substring(
																cardNumber
																		.length() - 4,
																cardNumber
																		.length())
														+ "的卡", "返回账户设定",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog, int which) {
														// Result code 1002 is used for every exit except
														// "withdraw", which returns 1001.
														setResult(1002);
														finish();

														LocalBroadcastManager
																.getInstance(
																		ZRBHFBindBankActivity.this)
																.sendBroadcast(
																		new Intent(
																				"com.zhenrongbao.userChange"));

													}
												}, "查看账户",
												new DialogInterface.OnClickListener() {

													@Override
													public void onClick(DialogInterface dialog, int which) {
														seeAccount();
													}
												});
							} else if (from.equals("withdraw")) {
								// The success popup stays up for 1000 ms before the screen
								// finishes with its result code.
								showSuccessPop(bindButton);
								new Handler()
										.postDelayed(
												new Runnable() {

													@Override
													public void run() {
														setResult(1001);
														finish();
													}
												}, 1000);
							} else {
								showSuccessPop(bindButton);
								new Handler()
										.postDelayed(
												new Runnable() {

													@Override
													public void run() {
														setResult(1002);
														finish();
													}
												}, 1000);
							}

							// The user-change broadcast goes out on every success path. The
							// account dialog's return button sends it once more.
							LocalBroadcastManager.getInstance(this).sendBroadcast(
											new Intent(
													"com.zhenrongbao.userChange"));

						} else {
							// Any status other than 1 starts polling after 3000 ms. Each later
							// reply to requestBindStatus lands in the bindStatusRequest branch.
							delayHandler.postDelayed(pollRunnable, 3000);
						}
					}
				}
			} catch (Exception e) {
				showToast("请求失败");
			}
		} else if (callback == verifyCardRequest) {
			// 银行卡验证
			try {
				JSONObject root = new JSONObject(response);
				if (root.getInt("error_no") != 0) {
					Intent intent = new Intent();
					intent.setClass(this, ZRBHFBindCardStatusActivity.class);
					intent.putExtra("message", root.optString("error_message"));
					intent.putExtra("from", "bind_card");
					startActivity(intent);
				} else {
					// These three sources continue to the bind-bank step-three screen with the
					// card details and verify_min. Any other source goes straight to recharge with
					// channel_from 2002 and channel_type 1.
					if (from.equals("accountSet") || from.equals("withdraw") || from.equals("my_bank")) {
						JSONObject data = root.optJSONObject("data");
						bindcardId = data.optInt("id");

						Intent intent = new Intent(this, ZRBBindBankThreeActivity.class);
						intent.putExtra("bankNum", cardNumber);
						intent.putExtra("bankCareID", bindcardId);
						intent.putExtra("from", from);
						intent.putExtra("bankName", bankName);
						intent.putExtra("verify_min", selectedBank.getVerify_min());
						startActivity(intent);
					} else {
						JSONObject data = root.optJSONObject("data");
						bindcardId = data.optInt("id");

						Intent intent = new Intent(this, ZRBHFRechargeActivity.class);
						intent.putExtra("channel_from", 2002);
						intent.putExtra("channel_type", 1);
						intent.putExtra("bindcard_id", bindcardId);
						intent.putExtra("from", from);
						startActivity(intent);
					}
				}
			} catch (Exception e) {
				showToast("请求失败");
			}
		} else if (callback == bindStatusRequest) {
			try {
				JSONObject root = new JSONObject(response);

				if (root.getInt("error_no") != 0) {
					hideLoading();

					Intent intent = new Intent();
					intent.setClass(this, ZRBHFBindCardStatusActivity.class);
					intent.putExtra("from", "bind_card");
					intent.putExtra("message", root.optString("error_message"));
					startActivity(intent);
				} else {
					JSONObject data = root.optJSONObject("data");
					int status = data.optInt("status");

					// Unlike the direct bind reply, only "accountSet" gets the two-button dialog
					// here. "my_bank" gets the popup and result 1002.
					if (status == 1) {
						hideLoading();
						delayHandler.removeCallbacks(pollRunnable);

						if (from.equals("accountSet")) {

							DialogUtils.showTwoButtonDialog(
									this,
									"您已成功绑定"
											+ bankName
											+ "尾号"
											+ cardNumber.substring(
													cardNumber.length() - 4,
													cardNumber.length()) + "的卡",
									"返回账户设定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											setResult(1002);
											finish();
										}
									}, "查看账户", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											seeAccount();
										}
									});
						} else {
							if (from.equals("withdraw")) {
								showSuccessPop(bindButton);
								new Handler()
										.postDelayed(
												new Runnable() {

													@Override
													public void run() {
														setResult(1001);
														finish();
													}
												}, 1000);
							} else {
								showSuccessPop(bindButton);
								new Handler()
										.postDelayed(
												new Runnable() {

													@Override
													public void run() {
														setResult(1002);
														finish();
													}
												}, 1000);
							}
						}

						LocalBroadcastManager.getInstance(this).sendBroadcast(
								new Intent("com.zhenrongbao.userChange"));

					} else if (status == 2) {
						hideLoading();
						delayHandler.removeCallbacks(pollRunnable);

						Intent intent = new Intent();
						intent.setClass(this, ZRBHFBindCardStatusActivity.class);
						intent.putExtra("from", "bind_card");
						intent.putExtra("message", "");
						startActivity(intent);
					} else {
						// retryTime is set by the bind response and goes down by one for each
						// status reply that is neither 1 nor 2. When it reaches 0 or below, the
						// flow stops and opens the status page with an empty message. Otherwise
						// pollRunnable is posted again after 3000 ms.
						retryTime--;
						// Example: retry_time 3 from the bind reply allows three status replies
						// that are neither 1 nor 2, as retryTime counts 2, 1, 0. The third reply
						// stops the polling.
						if (retryTime <= 0) {
							hideLoading();
							delayHandler.removeCallbacks(pollRunnable);

							Intent intent = new Intent();
							intent.setClass(this,
									ZRBHFBindCardStatusActivity.class);
							intent.putExtra("from", "bind_card");
							intent.putExtra("message", "");
							startActivity(intent);
						} else {
							delayHandler.postDelayed(pollRunnable, 3000);
						}
					}
				}
			} catch (Exception e) {
				showToast("请求失败");
			}
		} else if (callback == authCodeRequest) {
			try {
				JSONObject root = new JSONObject(response);
				// Only failures are handled. They undo the countdown the same way the handler's
				// else branch does, so the user can ask for a new code at once.
				if (root.getInt("error_no") != 0) {
					showToast(root.getString("error_message"));
					authButton.setClickable(true);
					authHandler.removeMessages(1);
					authButton.setBackgroundResource(R.drawable.btn_reg_normal);
					authButton.setText("重新获取");
					countdown = 60;
					authType = 0;
				}
			} catch (Exception e) {
				showToast("请求失败");
			}
		}
	}

	/**
	 * Polls the bind status of the card returned by the bind request.
	 */
	public void requestBindStatus() {
		if (bindStatusRequest == null) {
			bindStatusRequest = new BindStatusRequest();
			bindStatusRequest.setHttpMethod(HttpMethod.POST);
			bindStatusRequest.setListener(this);
		}

		bindStatusRequest.setParameter("session_key", AppPreferences.getInstance().getSessionKey());
		// Uses the id from the most recent bind reply.
		bindStatusRequest.setParameter("bankcard_id", String.valueOf(bankcardId));
		bindStatusRequest.setParameter("token_id", FMAgent.a());
		bindStatusRequest.execute();
	}

	@Override
	public void onRequestStart(ApiResponse callback) {
		if (callback == verifyCardRequest) {
			showLoadingWithMessage("验证银行卡...");
		} else if (callback == bankListRequest) {
			showLoadingWithMessage("正在加载...");
		}
	}

	@Override
	public void onRequestEnd(ApiResponse callback) {
		if (callback == verifyCardRequest || callback == bankListRequest) {
			hideLoading();
		}
	}

	/**
	 * Built once, so its width is fixed from the anchor's width at the first call. It is shown
	 * centred only while the activity is not finishing and the popup is not already up.
	 */
	public void showSuccessPop(View v) {
		if (successPopup == null) {
			View successView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(	R.layout.bindcard_success, null);

			successPopup = new PopupWindow(this);
			successPopup.setContentView(successView);

			// 设置弹出框大小
			successPopup.setWidth(v.getWidth());
			successPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

			successPopup.setFocusable(true);
			successPopup.setOutsideTouchable(false);

			ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
			successPopup.setBackgroundDrawable(dw);
		}
		if (!isFinishing() && !successPopup.isShowing()) {
			successPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Built once and reused. Example height: a 1920 px screen with the card field's top at 600 px
	 * gives 1920 - 600 - 100 = 1220 px.
	 */
	public void showBankPopup() {
		if (selectBankPopup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = layoutInflater.inflate(	R.layout.select_bank_popwindow, null);
			// 获取list_bank 并添加到ListView
			bankList = (ListView) popupView.findViewById(R.id.list_bank);
			bankAdapter = new BankAdapter(this);
			bankList.setAdapter(bankAdapter);

			bankList.setOnItemClickListener(itemClickListener);
			// 创建一个PopuWidow对象
			selectBankPopup = new PopupWindow(this);
			selectBankPopup.setContentView(popupView);

			// 设置弹出窗体的宽
			selectBankPopup.setWidth(selectBankPopLayout.getWidth());

			// 获取屏幕的高
			int height = getWindowManager().getDefaultDisplay().getHeight();
			int[] location = new int[2];
			bankcardEdit.getLocationOnScreen(location);

			selectBankPopup.setHeight(height - location[1] - 100);

			selectBankPopup.setFocusable(true);
			selectBankPopup.setOutsideTouchable(false);

			ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
			selectBankPopup.setBackgroundDrawable(dw);

			selectBankPopup
					.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
						}
					});
		}
		if (!selectBankPopup.isShowing()) {
			// It drops 2 px below the anchor, and the arrow icon switches to its close state. The
			// item click listener switches it back.
			selectBankPopup.showAsDropDown(selectBankPopLayout, 0, 2);
			selectBankButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_select_bank_close));
		}
	}

	/**
	 * Adapter for the bank list shown in the select-bank popup.
	 */
	final class BankAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public BankAdapter(Context context) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return banks == null ? 0 : banks.size();
		}

		@Override
		public Object getItem(int position) {
			return banks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.bank_item_new, null);
				viewHolder = new ViewHolder();
				viewHolder.nameText = (TextView) convertView
						.findViewById(R.id.tv_bankname);
				viewHolder.logoView = (ImageView) convertView
						.findViewById(R.id.logo_image);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			Bank item = (Bank) getItem(position);
			viewHolder.nameText.setText(item.getName());
			// Each row's logo loads through the shared image loader with the activity's caching
			// options.
			ImageLoader.getInstance().
					displayImage(item.getLogo_url(), viewHolder.logoView,
							imageOptions);

			return convertView;
		}

		class ViewHolder {
			TextView nameText;
			ImageView logoView;
		}

	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int i,
				long l) {
			// selectedBank must be assigned before setText, because the bank-name watcher it fires
			// calls isFormComplete, which reads selectedBank.
			selectedBank = (Bank) bankAdapter.getItem(i);
			bankNameEdit.setText(selectedBank.getName());
			bankcardEdit.requestFocus();
			// Channel type 1 hides the code row and type 2 shows it only when needQcode is true.
			// Any other channel type leaves its visibility as it was.
			if (selectedBank.getChannel_type() == 1) {
				authLayout.setVisibility(View.GONE);
			}

			if (selectedBank.getChannel_type() == 2) {
				if (needQcode) {
					authLayout.setVisibility(View.VISIBLE);
				} else {
					authLayout.setVisibility(View.GONE);
				}
			}

			if (isFormComplete()) {
				if (agreeCheck.isChecked()) {
					bindButton.setClickable(true);
					bindButton.setBackgroundDrawable(getResources()
							.getDrawable(
									R.drawable.zrb_login_btnbg));
				}
			}

			if (selectBankPopup != null) {
				selectBankPopup.dismiss();
			}
			selectBankButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_select_bank_open));
		}
	};

	public void seeAccount() {
		// Opens the main screen, posts the see-account broadcast through the app-level broadcast
		// manager, then closes this screen.
		startActivity(new Intent(this, MainActivity.class));
		LocalBroadcastManager.getInstance(ZRBV5App.getInstance()).sendBroadcast(new Intent("com.zhenrongbao.seeAccount"));
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_bank_popwindow:
			showBankPopup();
			break;
		case R.id.edit_bank:
			showBankPopup();
			break;
		case R.id.linearlayout_select_bank:
			showBankPopup();
			break;
		case R.id.btn_select_bank:
			showBankPopup();
			break;
		case R.id.btn_reg_getauth:
			// validateAuthInput also refreshes the cached mobile and cardNumber that are sent
			// below. Because && short-circuits, the network check runs only after the input
			// passes.
			boolean matches = validateAuthInput();

			if (matches && checkNetwork()) {
				// The countdown starts before the request is sent. A failed reply cancels it in
				// onResponse.
				authButton.setClickable(false);
				authButton.setText("正在获取...");
				Message message = authHandler.obtainMessage(1);
				authHandler.sendMessageDelayed(message, 1000);
				authButton.setBackgroundResource(R.drawable.btn_reg_pressed);
				if (authCodeRequest == null) {
					authCodeRequest = new AuthCodeRequest();
					authCodeRequest.setHttpMethod(HttpMethod.POST);
					authCodeRequest.setListener(this);
				}
				authCodeRequest.setParameter("type", Integer
						.toString(authType));
				authCodeRequest.setParameter("mobile", mobile);
				authCodeRequest.setParameter("bank_type", selectedBank.getType());
				authCodeRequest.setParameter("bankcard_number",
						cardNumber);
				authCodeRequest.execute();

			}
			break;
		case R.id.btn_pay_portocol:
			Intent hfargee = new Intent();
			hfargee.setClass(this,
					ZRBAboutViewActivity.class);
			hfargee.putExtra("type", "recharge_argee");
			startActivity(hfargee);
			break;
		case R.id.btn_bindbank:

			// validateForm refreshes every cached value sent below. Channel type 1 uses the verify
			// request and channel type 2 uses the bind request.
			if (validateForm()) {
				if (selectedBank != null && checkNetwork()) {
					if (selectedBank.getChannel_type() == 1) {
						if (verifyCardRequest == null) {
							verifyCardRequest = new VerifyCardRequest();
							verifyCardRequest.setListener(this);
						}
						verifyCardRequest.setParameter("session_key", AppPreferences
								.getInstance().getSessionKey());
						verifyCardRequest.setParameter("bankcard_name", bankName);
						verifyCardRequest.setParameter("bankcard_number", cardNumber);
						verifyCardRequest.setParameter("token_id", FMAgent.a());
						verifyCardRequest.setParameter("bankcard_mobile",
								mobile);
						verifyCardRequest.execute();
					}

					if (selectedBank.getChannel_type() == 2) {
						if (bindCardRequest == null) {
							bindCardRequest = new BindCardRequest();
							bindCardRequest.setHttpMethod(HttpMethod.POST);
							bindCardRequest.setListener(this);
						}
						bindCardRequest.setParameter("session_key",
										AppPreferences.getInstance().getSessionKey());
						bindCardRequest.setParameter("bank_id",
										selectedBank.getBank_code());
						bindCardRequest.setParameter("bankcard_mobile",
										mobile);
						bindCardRequest.setParameter("bankcard_number",
										cardNumber);
						// Besides the card details, the bind request carries support_async 1 and
						// apiver 2. The code is added only when needQcode is true.
						bindCardRequest.setParameter("support_async",
										String.valueOf(1));
						bindCardRequest.setParameter("apiver",
										String.valueOf(2));
						bindCardRequest.setParameter("token_id",
										FMAgent.a());

						if (selectedBank.getChannel_type() == 2
								&& needQcode) {
							bindCardRequest.setParameter("qcode",
											qcode);
						}

						bindCardRequest.execute();

						// Loading is shown by hand because onRequestStart does not cover bind
						// requests. It stays up until the bind or polling branches in onResponse
						// hide it.
						showLoadingWithMessage("验证银行卡...");
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the bank, card number and mobile fields before a verification code is requested.
	 */
	public boolean validateAuthInput() {
		bankName = bankNameEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();
		cardNumber = bankcardEdit.getText().toString().trim();
		cardNumber = cardNumber.replaceAll(" ", "");

		if (StringUtils.isEmpty(bankName)) {
			showToast("请先选择银行类型");
			return false;
		}

		if (StringUtils.isEmpty(cardNumber)) {
			showToast("请输入银行卡号");
			return false;
		}

		if (!Pattern.matches("^\\d{15,30}$", cardNumber)) {
			showToast("银行卡号输入错误");
			return false;
		}

		if (StringUtils.isEmpty(mobile)) {
			showToast("预留手机号码不能为空");
			return false;
		}

		if (!StringUtils.isEmpty(mobile)) {
			boolean matches2 = Pattern.matches("1[0-9]{10}", mobile);
			if (!matches2) {
				showToast("预留手机号码输入错误");
				return false;
			}
		}
		return true;
	}
	
	@Override
	protected void close() {
		super.close();
		// After the base close, a "Bank_Return" event is reported through the analytics agent's
		// reportError.
		com.umeng.analytics.MobclickAgent.reportError(this, "Bank_Return");
		
	}
}

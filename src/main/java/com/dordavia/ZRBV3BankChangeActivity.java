/*
 * Binds a replacement bank card. onCreate loads the bindable banks, and the user picks one from a
 * popup list, or has it fixed when only one exists. The user then enters the card number and
 * mobile, requests a verification code and submits the bind. All three requests use this activity
 * as listener, and onResponse tells their replies apart by comparing the returned object with the
 * stored request fields. Each validation method re-reads the input fields into shared fields, so
 * the values sent are exactly those just checked. A successful bind opens ZRBV3BankMissActivity
 * and finishes this screen.
 */
package com.dordavia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.AuthCodeRequest;
import com.dordavia.request.BankBindRequest;
import com.dordavia.request.BankListRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.model.Bank;
import com.dordavia.model.IdCard;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换新卡
 */
public class ZRBV3BankChangeActivity extends BaseActivity implements View.OnClickListener
{
	private ListView bankListView;
	private View popupView;
	private Button bindButton;
	/**
	 * Sent as the type parameter of the code request; the shown code only ever sets it to 0.
	 */
	int authType=0;
	/**
	 * Starts at 60 and is put back to 60 when the server rejects a code request.
	 */
	int countdown=60;//60秒倒计时
    Button getAuthButton;
	/**
	 * Receives message 1 one second after a code request is sent; that message is removed when the
	 * server rejects the request.
	 */
	final Handler handler=new BankChangeHandler(this);
	private BankAdapter bankAdapter;
	EditText bankEdit,cardEdit;
	private EditText authCodeEdit;
	ImageButton selectButton;
	/**
	 * Holds only banks whose allow_bind flag is true. The adapter reads this list directly, so it
	 * is cleared and refilled in place rather than replaced.
	 */
	List<Bank> bankList;

	private LinearLayout selectLayout;
	private LinearLayout popAnchor;
	AdapterView.OnItemClickListener itemClickListener =new BankItemClickListener2(this);
	PopupWindow popupWindow = null;
	private EditText mobileEdit;

	Bank selectedBank = null;

	private String bankName;
	private String bankCardNumber;
	private String mobile;
	private com.nostra13.universalimageloader.core.DisplayImageOptions logoOptions;
	private BankBindRequest bankBindRequest;
	private String authCode;
	private AuthCodeRequest authRequest;

	/**
	 * Overwritten in onCreate by the id_card extra and handed on unchanged to the next screen
	 * after a successful bind.
	 */
	private IdCard idCard=new IdCard();
	private BankListRequest bankListRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbv3_bank_change);
		initViews();
		setActivityTitle("更换新卡");
		// The list must exist before the bank-list reply arrives, since onResponse clears it
		// without a null check.
		bankList = new ArrayList<Bank>();
		requestBankList();
		// Runs after initViews, because the watchers attach to fields found there.
		bindTextWatchers();
		idCard=(IdCard) getIntent().getSerializableExtra("id_card");
		logoOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	public void requestBankList()
	{
		// The request is built once and reused; onResponse recognises its reply by this same
		// reference.
		if (bankListRequest == null)
		{
			bankListRequest = new BankListRequest();
			bankListRequest.setMethod(HttpMethod.POST);
			bankListRequest.setListener(this);
		}
		// The current session key is added on every call, not only when the request is first
		// built.
		bankListRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		bankListRequest.send();
	}

	public void bindTextWatchers()
	{
		cardEdit.addTextChangedListener(new BankCardWatcher(this));
		mobileEdit.addTextChangedListener(new MobileWatcher(this));
	}
	public void onPrepare()
	{

	}

	/**
	 * Blocks clicks and swaps in the greyed background; enableBindButton reverses both.
	 */
	public void disableBindButton()
	{
		bindButton.setClickable(false); 
		bindButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.zrb_login_unclick));	
	}

	public void enableBindButton()
	{
		bindButton.setClickable(true);
		bindButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.zrb_login_btnbg));	
	}

	/**
	 * Reads all three fields into the shared fields and reports whether each is non-empty after
	 * trimming. Unlike the validators, it keeps spaces in the card number.
	 */
	boolean isBankInfoFilled()
	{
		bankName=bankEdit.getText().toString().trim();
		bankCardNumber=cardEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();		
		return !StringUtils.isEmpty(bankName) && !StringUtils.isEmpty(bankCardNumber) && !StringUtils.isEmpty(mobile);
	}

	/**
	 * Runs the checks in order and toasts only the first failure. An empty mobile passes here,
	 * since only a non-empty one is pattern-checked. Unlike validateAuthInput, selectedBank is not
	 * required.
	 */
	private boolean validateBindInput()
	{
		boolean b = false;
		bankName=bankEdit.getText().toString().trim();
		bankCardNumber=cardEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();
		authCode = authCodeEdit.getText().toString().trim();
		// Spaces are removed before the digit check, so "6222 0000 0000 0000" becomes 16 digits
		// and passes the 15 to 30 range.
		bankCardNumber = bankCardNumber.replaceAll(" ", "");
		if (StringUtils.isEmpty(bankName))
		{
			showToast("请先选择银行类型");
		} else if (StringUtils.isEmpty(bankCardNumber))
		{
			showToast("请输入银行卡号");
		} else if (!Pattern.matches("^\\d{15,30}$", bankCardNumber))
		{
			showToast("银行卡号输入错误");
		} else if (!StringUtils.isEmpty(mobile) && !Pattern.matches("1[0-9]{10}", mobile))
		{
			showToast("手机号码输入错误");
		} else if (StringUtils.isEmpty(authCode) || !Pattern.matches("[0-9]{6}", authCode))
		{
			showToast("验证码填写不正确");
		} else	
		{
			b = true;
		}
		return b;
	}
	public void initViews()
	{
		initTitleBar();
		selectButton = (ImageButton) findViewById(R.id.btn_select_bank);
		selectButton.setOnClickListener(this);

		selectLayout = (LinearLayout) findViewById(R.id.linearlayout_select_bank);
		selectLayout.setOnClickListener(this);		

		popAnchor = (LinearLayout) findViewById(R.id.select_bank_popwindow);
		popAnchor.setOnClickListener(this);

		bankEdit = (EditText) findViewById(R.id.edit_bank);
		cardEdit = (EditText) findViewById(R.id.tv_bankcard);

		bindButton = (Button) findViewById(R.id.btn_bindbank);
		bindButton.setOnClickListener(this);
		mobileEdit = (EditText) findViewById(R.id.tv_mobile);
		authCodeEdit = (EditText) findViewById(R.id.reg_auth);

		getAuthButton = (Button) findViewById(R.id.btn_reg_getauth);
		getAuthButton.setOnClickListener(this);
	
		
	}

	@Override
	public void onClick(View p1)
	{
		// Four ids open the bank popup. The code and bind buttons each validate, check the
		// network, and then send a request built lazily once.
		switch (p1.getId())
		{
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
			// checkNetwork is called only when the input is valid, because && stops at the first
			// false.
			if (validateAuthInput() && checkNetwork())
			{
				// The button is locked and message 1 is scheduled for one second later before the
				// request is even sent. A server error undoes both in onResponse.
				getAuthButton.setClickable(false);
				getAuthButton.setText("正在获取...");
				Message message=handler.obtainMessage(1);
				handler.sendMessageDelayed(message,1000);
				getAuthButton.setBackgroundResource(R.drawable.btn_reg_pressed);
				//发送请求
				if (authRequest == null)
				{
					authRequest = new AuthCodeRequest();
					authRequest.setMethod(HttpMethod.POST);
					authRequest.setListener(this);
				}				
				authRequest.addParam("type", Integer.toString(authType));
				authRequest.addParam("mobile", mobile);
				// selectedBank is set only by a one-bank list or by choosing from the popup; a
				// typed bank name alone is refused before this.
				authRequest.addParam("bank_type", selectedBank.getType());
				authRequest.addParam("bankcard_number", bankCardNumber);
				authRequest.send();

			}
			break;
			case R.id.btn_bindbank:
			// Reported on every tap, before validation.
			com.umeng.analytics.MobclickAgent.reportError(this,"Bankchange_Next");
			if (validateBindInput() && checkNetwork())
			{
				if (bankBindRequest == null)
				{
					bankBindRequest = new BankBindRequest();
					bankBindRequest.setMethod(HttpMethod.POST);
					bankBindRequest.setListener(this);
				}
				// The bind sends the session key, while the code request above does not.
				bankBindRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				bankBindRequest.addParam("bank_name", bankName);
				bankBindRequest.addParam("bankcard_number", bankCardNumber);
				bankBindRequest.addParam("mobile",mobile);
				bankBindRequest.addParam("qcode", authCode);
				bankBindRequest.send();
			}
			break;
		}
	}
	/**
	 * Stricter than validateBindInput on two points: a bank must have been selected, not just
	 * typed, and the mobile must be non-empty. Like the other validator, it stores the cleaned
	 * values in the shared fields that onClick then sends.
	 */
	public boolean validateAuthInput()
	{
		boolean b = false;
		bankName=bankEdit.getText().toString().trim();
		mobile = mobileEdit.getText().toString().trim();
		bankCardNumber=cardEdit.getText().toString().trim();
		bankCardNumber = bankCardNumber.replaceAll(" ", "");
		if (StringUtils.isEmpty(bankName) || selectedBank == null)
		{
			showToast("请先选择银行类型");
		}
		else if (StringUtils.isEmpty(bankCardNumber))
		{
			showToast("请输入银行卡号");
		}
		else if (!Pattern.matches("^\\d{15,30}$", bankCardNumber))
		{
			showToast("银行卡号输入错误");
		}
		else if (StringUtils.isEmpty(mobile))
		{
			showToast("预留手机号码不能为空");
		}
		else if (!StringUtils.isEmpty(mobile) && !Pattern.matches("1[0-9]{10}", mobile))
		{
			showToast("预留手机号码输入错误");
		}
		else
		{
			b = true;
		}
		return b;
	}
	@Override
	public void onResponse(ApiResponse p1, String p2)
	{
		// Each branch parses error_no, and a nonzero value shows the server's error_message. A
		// body that is not valid JSON, or that lacks error_no, toasts a generic failure.
		if (p1 == bankListRequest)
		{
			try
			{
				JSONObject json = new JSONObject(p2);
				if (json.getInt("error_no") != 0)
				{
					showToast(json.getString("error_message"));
				}
				else
				{
					JSONObject object = json.optJSONObject("data");
					JSONArray jarray = object.optJSONArray("bank_list");
					bankList.clear();
					for (int i = 0; i < jarray.length(); i++)
					{
						JSONObject bankJson = jarray.optJSONObject(i);
						Bank bank = new Bank();
						bank.setName(bankJson.optString("name"));
						bank.setBank_code(bankJson.optString("bank_code"));
						bank.setChannel_type(bankJson.optInt("channel_type"));
						bank.setAllow_bind(bankJson.optBoolean("allow_bind"));
						bank.setType(bankJson.optString("type"));
						String url=bankJson.optString("logo");
						// optString yields an empty string for a missing logo, so the logo URL is
						// then left unset on the bank.
						if(url!=null&&!StringUtils.isEmpty(url)){
							bank.setLogo_url(url);
						}
						
						// Banks with allow_bind false are parsed but dropped, so they never appear
						// in the popup.
						if (bankJson.optBoolean("allow_bind"))
						{
							bankList.add(bank);
						}
					}
					// With exactly one bindable bank it is chosen automatically, the picker is
					// hidden, and the bank field is disabled.
					if (bankList.size() == 1)
					{
						selectedBank = bankList.get(0);
						bankEdit.setText(selectedBank.getName());
						bankEdit.setEnabled(false);
						selectButton.setVisibility(View.GONE);
					}
					else
					{
						// This branch also covers an empty list: the picker stays visible and
						// selectedBank is left as it was.
						selectButton.setVisibility(View.VISIBLE);
						bankEdit.setEnabled(true);
					}
				}
			}
			catch (JSONException e)
			{
				showToast("请求失败");
			}
		}
		else if (p1 == bankBindRequest)
		{
			try
			{
				JSONObject json = new JSONObject(p2);
				if (json.getInt("error_no") != 0)
				{
					showToast(json.getString("error_message"));
				}
				else
				{
					Intent intent=new Intent();
					intent.setClass(this,ZRBV3BankMissActivity.class);
					// The new screen receives from 200001 together with the id card read at
					// startup.
					intent.putExtra("from", 200001);
					Bundle bundle=new Bundle();
					bundle.putSerializable("id_card",idCard);
					intent.putExtras(bundle);
					startActivity(intent);
					// Finishing means back from the next screen does not return to this form.
					finish();
				}
			}
			catch (JSONException e)
			{
				showToast("请求失败");
			}
		}
		else if(p1==authRequest)
		{	
			try
			{
				JSONObject json = new JSONObject(p2);
				if (json.getInt("error_no") != 0)
				{
					showToast(json.getString("error_message"));
					getAuthButton.setClickable(true);
					handler.removeMessages(1);
					getAuthButton.setBackgroundResource(R.drawable.btn_reg_normal);
					getAuthButton.setText("重新获取");
					countdown = 60;
					authType = 0;
				}
			}
			catch (JSONException e)
			{
				showToast("请求失败");
			}
		}
	}


	/**
	 * Builds the popup on first use and reuses it afterwards. Its width matches the anchor, and
	 * its height runs from the card field's top to the screen bottom. For example, a 1920-pixel
	 * screen with the field at y 700 gives a height of 1220.
	 */
	public void showBankPopup()
	{
		if (popupWindow == null)
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
			// 利用layoutInflater获得View  
			popupView = inflater.inflate(R.layout.select_bank_popwindow, null);
			bankListView = (ListView) popupView.findViewById(R.id.list_bank);
			bankAdapter = new BankAdapter(this);
			bankListView.setAdapter(bankAdapter);
			bankListView.setOnItemClickListener(itemClickListener);

			popupWindow = new PopupWindow(this);
			popupWindow.setContentView(popupView);

			// The anchor must already be laid out here, or its width is 0; the popup only opens
			// from a click, by which time layout has run.
			popupWindow.setWidth(popAnchor.getWidth());


			//计算高度
			int screenHeight=getWindowManager().getDefaultDisplay().getHeight();
			int[] location=new int[2];
			cardEdit.getLocationOnScreen(location);
			int height=screenHeight-location[1];
			popupWindow.setHeight(height);

			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(false);

			// A background drawable is needed for the popup to close on outside touches and back.
			ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
			popupWindow.setBackgroundDrawable(dw);

			popupWindow.setOnDismissListener(new PopupDismissListener(this));
		}
		// A second tap while open does nothing. Opening swaps the select button to its close icon.
		if (!popupWindow.isShowing())
		{
			popupWindow.showAsDropDown(popAnchor,0,2);
			selectButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_select_bank_close));
		}
	}
	/**
	 * Reads the outer bankList directly, so it reflects whatever the last bank-list reply stored.
	 * Recycled rows keep their child views in a ViewHolder tag.
	 */
	final class BankAdapter extends BaseAdapter
	{
		LayoutInflater inflater;
		class ViewHolder
		{
			TextView  nameView;
			ImageView logoView;
		}
		public BankAdapter(Context ctx)
		{
			inflater = (LayoutInflater) ctx.getSystemService(LAYOUT_INFLATER_SERVICE); 
		}
		@Override
		public int getCount()
		{
			// Guards the case where the popup's list is drawn before bankList exists.
			return bankList==null?0:bankList.size();
		}

		@Override
		public Object getItem(int p1)
		{
			return bankList.get(p1);
		}

		@Override
		public long getItemId(int p1)
		{
			return p1;
		}

		@Override
		public View getView(int p1, View p2, ViewGroup p3)
		{
			ViewHolder holder;
			if (p2 == null)
			{
				p2 = inflater.inflate(R.layout.bank_item_new, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) p2.findViewById(R.id.tv_bankname);
				holder.logoView = (ImageView) p2.findViewById(R.id.logo_image);
				p2.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)p2.getTag();
			}
			Bank bank = (Bank) getItem(p1);
			holder.nameView.setText(bank.getName());
			holder.logoView.setTag(bank.getLogo_url());

			// Uses the memory- and disk-cached options built in onCreate, which always exist
			// before the popup can open.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bank.getLogo_url(), holder.logoView, logoOptions);

			return p2;
		}
	}
	@Override
	protected void close()
	{
		// The parent's close runs before the return event is reported.
		super.close();
		com.umeng.analytics.MobclickAgent.reportError(this,"Bankchange_Return");
	}
}

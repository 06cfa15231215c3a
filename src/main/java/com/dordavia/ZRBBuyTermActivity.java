/*
 * Runs the purchase form for a fixed-term product and hands a checked order to the confirm screen.
 * requestTermInfo fetches the balance, platform quota, coupon rules, coupon type names and the
 * coupon list, and onData turns them into fields and Coupon objects. Typing an amount auto-picks a
 * coupon through selectBestCoupon, unless one is already selected. The buy button checks the
 * amount against the quota, the coupon minimum and the balance plus the coupon, then either starts
 * a recharge path or opens ZRBBuyTermConfirmActivity. A popup sets compoundStatus, which goes into
 * the order extras.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.adapter.CouponAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.entity.Coupon;
import com.dordavia.model.User;
import com.dordavia.request.UserStatusRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.TermInfoRequest;
import com.dordavia.service.AccountUpdateService;
import com.dordavia.prefs.ListViewUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBBuyTermActivity extends BaseActivity implements View.OnClickListener {
	private TextView autoRedeemOption;
	private TextView benjinOption;
	private TextView benxiOption;
	private TextView termModeText;
	private Button modeButton;
	EditText amountInput;
	private TextView canBuyText;
	private Button rechargeButton;
	private TextView modifyModeText;
	private ImageButton bonusToggleButton;
	private ListView bonusList;
	private RelativeLayout termModeLayout;
	private RelativeLayout bonusLayout;
	TextView bonusSelectText;
	private TextView availableAmountText;
	private TextView platCreditText;
	private Button buyButton;
	
	CouponAdapter couponAdapter;
	List<Coupon> coupons;
	
	private TermInfoRequest termInfoRequest;
	private UserStatusRequest rechargeCheckRequest;
	
	/**
	 * accountBalance is the reply's "amount"; platUsableAmount is the platform quota, clamped to
	 * 0; availableAmount is recomputed on each buy click as the balance plus the selected coupon's
	 * face value.
	 */
	private double accountBalance;
	private double platUsableAmount;
	private double availableAmount;
	
	private PopupWindow modePopup = null;
	private View popupView;

	/**
	 * Set to 0, 1 or 2 by the three popup options, with 0 as the default from initViews, and
	 * passed on as "compound_status".
	 */
	int compoundStatus;
	/**
	 * -1 means no coupon; selectCoupon and clearCouponSelection keep it equal to
	 * couponAdapter.selectedPosition.
	 */
	int selectedCouponIndex = -1;
	/**
	 * Read from the "pid" extra, default 2; only 2, 23 and 26 get a title, and other ids keep the
	 * layout's title.
	 */
	int productId;
	int endTime;
	double profitRate;
	
	/**
	 * Maps coupon type to a map from coupon face value to its "limit_buy" minimum purchase, built
	 * by parseRules and read when coupons are created.
	 */
	private Map<Integer,HashMap<Double,Double>> couponRates = new HashMap<Integer,HashMap<Double,Double>>();
	/**
	 * Keys are coupon types as decimal strings, values are display names, filled by
	 * parseCouponTypes.
	 */
	Map<String,String> couponTypeNames = new HashMap<String,String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbuy_term);
		// Views must be found before bindListeners and the adapter setup, because both touch the
		// widgets.
		initViews();
		Intent intent = getIntent();
		productId = intent.getIntExtra("pid",2);
		switch(productId){
		case 2:
			setActivityTitle("购买一月定期");
			break;
		case 23:
			setActivityTitle("购买三月定期");
			break;
		case 26:
			setActivityTitle("购买六月定期");
			break; 
		}
		
		bindListeners();
		coupons = new ArrayList<Coupon>();
        couponAdapter = new CouponAdapter(coupons,this);
        bonusList.setAdapter(couponAdapter);
		requestTermInfo();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Refreshes the data when the activity is reused; productId keeps the value from the first
		// intent.
		requestTermInfo();
	}
	
	public void bindListeners(){
		//选择红包
		bonusList.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
				selectCoupon(position);

				// Setting the text fires the TextWatcher below, with the index already chosen, so
				// it does not auto-pick over the tap.
				amountInput.setText(""+(int)coupons.get(couponAdapter.selectedPosition).getAmount());
				bonusList.setVisibility(View.GONE);
				bonusToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_open));
			}
		});
		amountInput.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				String input=s.toString();
				// Clearing the field drops any selected coupon.
				if(input.equals("")){
					clearCouponSelection();
					return;
				}
				int amount = Integer.parseInt(input);
				// Auto-selection happens only when no coupon is selected yet.
				if(selectedCouponIndex==-1){
					selectBestCoupon(amount);
				}else{
					if(Math.abs(amount - (int)coupons.get(selectedCouponIndex).getAmount())<0){
						selectBestCoupon(amount);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
	}
	
	/**
	 * Two passes pick the coupon whose face value is closest to the amount. First, only type 2
	 * coupons whose limit the amount meets. If none qualifies, any other type, without a limit
	 * check. Example: type 2 coupons of 10 (limit 100) and 20 (limit 500) with amount 300 gives
	 * the 10, since 300 < 500 rules out the 20. The strict comparison keeps the earlier index on
	 * ties. With an empty list, the selection is left unchanged.
	 */
	public void selectBestCoupon(int amount){
		if(coupons.size()>0){
			int gap =Integer.MAX_VALUE;
			int selectIndex = -1;
			for(int i=0;i<coupons.size();i++){
				Coupon couponObj = coupons.get(i);
				if(couponObj.getType()==2){
					if(amount >= couponObj.getLimit() && Math.abs((int)couponObj.getAmount() - amount)-gap<0){
						gap = Math.abs((int)coupons.get(i).getAmount() - amount);
						selectIndex = i;
					}
				}
			}
			if(selectIndex!=-1){
				selectCoupon(selectIndex);
			}else{
				for(int i=0;i<coupons.size();i++){
					Coupon couponObj = coupons.get(i);
					if(couponObj.getType()!=2){
						if(Math.abs((int)couponObj.getAmount() - amount)-gap<0){
							gap = Math.abs((int)coupons.get(i).getAmount() - amount);
							selectIndex = i;
						}
					}
				}
				if(selectIndex!=-1){
					selectCoupon(selectIndex);
				}else{
					clearCouponSelection();
				}
			}
		}
	}
	
	/**
	 * Updates the index, the adapter highlight and the label, built from the truncated face value
	 * and the type description, then redraws the list.
	 */
	public void selectCoupon(int index){
		selectedCouponIndex = index;
		couponAdapter.selectedPosition = index;
		bonusSelectText.setText("使用"+(int)coupons.get(index).getAmount()+"元"+coupons.get(index).getTypeDes());
		couponAdapter.notifyDataSetChanged();
	}
	
	public void clearCouponSelection(){
		selectedCouponIndex = -1;
		couponAdapter.selectedPosition = -1;
		bonusSelectText.setText("选择红包");
		couponAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 初始化控件
	 */
	public void initViews() {
		// Binds widgets and click handlers, and starts in mode 0, matching the default label.
		initTitleBar();

		termModeLayout = (RelativeLayout) findViewById(R.id.layout_term_mode);
		termModeText = (TextView) findViewById(R.id.term_mode_tv);
		modeButton = (Button) findViewById(R.id.btn_change_mode);
		modeButton.setOnClickListener(this);
		buyButton =(Button) findViewById(R.id.buy_term_btn);
		buyButton.setOnClickListener(this);
		
		availableAmountText = (TextView) findViewById(R.id.available_amount);
		platCreditText =(TextView) findViewById(R.id.plat_credit_buy);
		amountInput = (EditText) findViewById(R.id.tv_amount);
		canBuyText =  (TextView) findViewById(R.id.canbuy_tv);
		canBuyText.setOnClickListener(this);
		rechargeButton =(Button) findViewById(R.id.zrb_btn_recharge);
		rechargeButton.setOnClickListener(this);
		bonusSelectText = (TextView) findViewById(R.id.tv_userbonus);
		modifyModeText = (TextView) findViewById(R.id.canmodify_mode);
		modifyModeText.setOnClickListener(this);
		bonusList = (ListView) findViewById(R.id.list_bonus);
		bonusToggleButton = (ImageButton) findViewById(R.id.iv_hidden);
		bonusToggleButton.setOnClickListener(this);
		bonusLayout = (RelativeLayout) findViewById(R.id.use_bonus_layout);
		bonusLayout.setOnClickListener(this);
		
		termModeText.setText("自动赎回");
		compoundStatus = 0;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View btnView) {
		// One handler serves the form and the popup's option views, which register this activity
		// as their listener.
		switch (btnView.getId()) {
		case R.id.zrb_btn_recharge:
			MobclickAgent.onEvent(this, "DQbuy_Pay");
			
			AccountUpdateService accountUpdateService = new AccountUpdateService(this);
			// The "term" source is passed to AccountUpdateService before execute.
			accountUpdateService.setSource("term");
			accountUpdateService.execute();
			break;
		case R.id.use_bonus_layout:
			// Toggles the coupon list; it opens only when coupons exist, and the arrow icon
			// follows the state.
			if (bonusList.getVisibility() == View.VISIBLE) {
				bonusList.setVisibility(View.GONE);
				bonusToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_open));
			} else if (bonusList.getVisibility() == View.GONE&&coupons.size()>0) {
				bonusList.setVisibility(View.VISIBLE);
				bonusToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_close));
			}
			break;
			
		case R.id.iv_hidden:
			if (bonusList.getVisibility() == View.VISIBLE) {
				bonusList.setVisibility(View.GONE);
				bonusToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_open));
			} else if (bonusList.getVisibility() == View.GONE&&coupons.size()>0) {
				bonusList.setVisibility(View.VISIBLE);
				bonusToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_close));
			}
			break;
			
		case R.id.buy_term_btn:
			MobclickAgent.onEvent(this, "DQbuy_Confirm");
			
			// Checks run in order: empty, not positive, above the platform quota, below the coupon
			// minimum, and above balance plus coupon; the first failure returns.
			if(amountInput.getText().toString().trim().equals("")){
				showToast("购买金额必须为大于0的整数");
				return;
			}
			int amount = Integer.valueOf(amountInput.getText().toString());
			if(amount <=0){
				showToast("购买金额必须为大于0的整数");
				return;
			}
			if(amount>platUsableAmount){
				showToast("您的购买金额大于可购份额");
				return;
			}
			if(selectedCouponIndex==-1){
				availableAmount = accountBalance;
			}else{
				if(amount<coupons.get(selectedCouponIndex).getLimit()){
					showToast("该红包需要购买超过"+coupons.get(selectedCouponIndex).getLimit()+"元");
					return;
				}
				// Example: balance 80 and a 20 coupon gives 100 available, so buying 100 passes
				// the check below.
				availableAmount = accountBalance + (int)coupons.get(selectedCouponIndex).getAmount();
			}
			if(amount>availableAmount){
				User tempUser = ZRBV5App.getInstance().readUser();
				// With no stored user or no bank card number, the user is offered a recharge
				// check; otherwise ZRBRechargeTipActivity gets the shortfall figures.
				if (tempUser == null || StringUtils.isEmpty(tempUser.getBankCard().getBankcard_number())) {
					DialogUtils.showConfirmDialog(this,"您的购买金额超过账户可用余额","去充值",new DialogInterface.OnClickListener(){
		    			@Override
		    			public void onClick(DialogInterface dialog, int which) {
		    				requestRechargeCheck();
		    			}
		    		});
					return;
				}
				Intent intent=new Intent();
				intent.setClass(this, ZRBRechargeTipActivity.class);
				intent.putExtra("available", availableAmount);
				intent.putExtra("buy_amount", amount);
				intent.putExtra("from","tip_term");
				startActivity(intent);
				return;
			}
			if(selectedCouponIndex!=-1){
				// Buying less than the coupon's face value needs a confirmation. The first
				// button's listener is empty; the second builds the same order as the direct path
				// below.
				if(amount<coupons.get(selectedCouponIndex).getAmount()){
	        		DialogUtils.showTwoButtonDialog(this,getText(R.string.buy_current_text).toString(),"重新填写金额",new DialogInterface.OnClickListener(){
	        			@Override
	        			public void onClick(DialogInterface dialog, int which) {
	        				
	        			}
	        		},"继续购买",new DialogInterface.OnClickListener(){
	        			@Override
	        			public void onClick(DialogInterface dialog, int which) {
	        				if(dismissModePopupIfNeededAndCheck()){
	        					Intent intent = new Intent(ZRBBuyTermActivity.this, ZRBBuyTermConfirmActivity.class);
	        					intent.putExtra("amount", amount);
	        					intent.putExtra("pid", productId);
	        					intent.putExtra("end_time", endTime);
	        					intent.putExtra("profit_rate", profitRate);
	        					intent.putExtra("compound_status", compoundStatus);
	        					if(selectedCouponIndex==-1){
	        						intent.putExtra("coupon_id", -1);
	        						intent.putExtra("actual_amount", amount);
	        					}else{
	        						intent.putExtra("coupon_id", coupons.get(selectedCouponIndex).getId());
	        						intent.putExtra("coupon_type", coupons.get(selectedCouponIndex).getType());
	        						intent.putExtra("coupon_amount", (int)coupons.get(selectedCouponIndex).getAmount());
	        						// actual_amount is the amount minus the coupon, floored at 0:
	        						// buying 100 with a 20 coupon gives 80, buying 15 gives 0.
	        						intent.putExtra("actual_amount",amount-(int)coupons.get(selectedCouponIndex).getAmount()>0?amount-(int)coupons.get(selectedCouponIndex).getAmount():0);
	        						String couponName;
	        						couponName = couponTypeNames.get(String.valueOf(coupons.get(selectedCouponIndex).getType()));
	        						intent.putExtra("coupon_name", couponName);
	        					}
	        					startActivity(intent);
	        				}
	        			}
	        		});
	        		return;
				}
			}
			// Closes the mode popup, and the confirm screen opens only if checkNetwork reports
			// true.
			if(dismissModePopupIfNeededAndCheck()){
				Intent intent = new Intent(this, ZRBBuyTermConfirmActivity.class);
				intent.putExtra("amount", amount);
				intent.putExtra("pid", productId);
				intent.putExtra("end_time", endTime);
				intent.putExtra("profit_rate", profitRate);
				intent.putExtra("compound_status", compoundStatus);
				if(selectedCouponIndex==-1){
					intent.putExtra("coupon_id", -1);
					intent.putExtra("actual_amount", amount);
				}else{
					intent.putExtra("coupon_id", coupons.get(selectedCouponIndex).getId());
					intent.putExtra("coupon_type", coupons.get(selectedCouponIndex).getType());
					intent.putExtra("coupon_amount", (int)coupons.get(selectedCouponIndex).getAmount());
					intent.putExtra("actual_amount",amount-(int)coupons.get(selectedCouponIndex).getAmount()>0?amount-(int)coupons.get(selectedCouponIndex).getAmount():0);
					intent.putExtra("coupon_name", couponTypeNames.get(String.valueOf(coupons.get(selectedCouponIndex).getType())));
				}
				startActivity(intent);
			}
			break;
			
		case R.id.canbuy_tv:
			MobclickAgent.onEvent(this, "DQbuy_Enough");
			
			DialogUtils.showAlert(this,getText(R.string.term_tip).toString());
			break;
			
		case R.id.canmodify_mode:
			MobclickAgent.onEvent(this, "DQbuy_Repeat");
			
			DialogUtils.showAlert(this,getText(R.string.mode_tip).toString());
			break;
			
		case R.id.btn_change_mode:
			MobclickAgent.onEvent(this, "DQbuy_Redeem");
			
			showModePopup();
			break;
			
		// Each option sets the label and compoundStatus together, then closes the popup.
		case R.id.rb_autoreedeem:
			termModeText.setText("自动赎回");
			compoundStatus = 0;
			dismissModePopup();
			break;
			
		case R.id.benxi_btn:
			termModeText.setText("本息复投");
			compoundStatus = 2;
			dismissModePopup();
			break;
			
		case R.id.benjin_btn:
			termModeText.setText("本金复投");
			compoundStatus = 1;
			dismissModePopup();
			break;
			
		}
	}

	/**
	 * 隐藏
	 */
	public void dismissModePopup() {
		if (modePopup != null && modePopup.isShowing()) {
			modePopup.dismiss();
		}
	}

	// Closes the mode popup, then checks the network before going on.
	public boolean dismissModePopupIfNeededAndCheck() {
		dismissModePopup();
		return checkNetwork();
	}

	/**
	 * 弹出
	 */
	public void showModePopup() {
		// Built once on first use; its width is taken from termModeLayout at that moment and is
		// not updated later.
		if (modePopup == null) {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.term_mode_list, null);
			benxiOption = (TextView) popupView.findViewById(R.id.benxi_btn);
			benxiOption.setOnClickListener(this);
			benjinOption = (TextView) popupView.findViewById(R.id.benjin_btn);
			benjinOption.setOnClickListener(this);
			autoRedeemOption = (TextView) popupView.findViewById(R.id.rb_autoreedeem);
			autoRedeemOption.setOnClickListener(this);
			modePopup = new PopupWindow(this);
			modePopup.setContentView(popupView);
			modePopup.setWidth(termModeLayout.getWidth());
			modePopup.setHeight(LayoutParams.WRAP_CONTENT);
			modePopup.setFocusable(true);
			ColorDrawable dw = new ColorDrawable(0x00000000);
			modePopup.setBackgroundDrawable(dw);
		}
		if (!modePopup.isShowing()) {
			// Drops just below the mode row, 2 pixels down, and is not shown twice.
			modePopup.showAsDropDown(termModeLayout, 0, 2);
		}
	}

	/**
	 * 获取定期详情
	 */
	public void requestTermInfo() {

		// Created once as a GET and reused; each send carries the session key and the current pid.
		if (termInfoRequest == null) {
			termInfoRequest = new TermInfoRequest();
			termInfoRequest.setMethod(HttpMethod.GET);
			termInfoRequest.setListener(this);
		}

		termInfoRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		termInfoRequest.addParam("pid", String.valueOf(productId));
		
		termInfoRequest.send();
	}
	
	/**
	 * Keys are coupon types as numeric strings. Each holds an array of {amount, limit_buy}, so
	 * {"2":[{"amount":10,"limit_buy":100}]} yields couponRates.get(2).get(10.0) == 100.0. Clearing
	 * first lets a refresh replace the old rules. A non-numeric key or a null argument throws, and
	 * onData's catch shows a toast.
	 */
	public void parseRules(JSONObject rules){
		couponRates.clear();
		Iterator keys = rules.keys();
        while (keys.hasNext()) {
            String className = keys.next().toString();
            int couponType = Integer.parseInt(className);
            JSONArray rulesArray = rules.optJSONArray(String.valueOf(couponType));
            HashMap<Double,Double> limits = new HashMap<Double,Double>();
            for (int i = 0; i < rulesArray.length(); i++) {
            	JSONObject couponRule = rulesArray.optJSONObject(i);
            	double amount = couponRule.optDouble("amount");
            	double rate = couponRule.optDouble("limit_buy");
            	limits.put(amount, rate);
            }
            couponRates.put(couponType, limits);
        }
	}
	
	/**
	 * Type keys go through an int and back to a string, so lookups by String.valueOf(type) match.
	 */
	public void parseCouponTypes(JSONObject couponNames){
		couponTypeNames.clear();
		Iterator keys = couponNames.keys();
        while (keys.hasNext()) {
            String className = keys.next().toString();
            int couponType = Integer.parseInt(className);
            String name = couponNames.optString(String.valueOf(couponType));
            couponTypeNames.put(String.valueOf(couponType), name);
        }
		
	}
	
	/**
	 * 处理响应
	 */
	@Override
	public void onData(ApiResponse requestTask, JSONObject serverResponse) {
		if (requestTask == termInfoRequest) {
			try {
				accountBalance = serverResponse.optDouble("amount");
				platUsableAmount = serverResponse.optDouble("plat_usable_amount");
				availableAmountText.setText("￥"+TextFormatter.formatBalance(accountBalance));
				endTime = serverResponse.optInt("end_time");
	            profitRate = serverResponse.optDouble("profit_rate");
	            // A negative quota is shown and compared as 0.
	            if(platUsableAmount < 0){
	            	platUsableAmount = 0.00;
	    		}
	            platCreditText.setText("￥"+TextFormatter.formatAmount(platUsableAmount));
	            parseRules(serverResponse.optJSONObject("rule"));
	            parseCouponTypes(serverResponse.optJSONObject("coupon_type"));
	            JSONArray couponArray = serverResponse.optJSONObject("coupon").optJSONArray("list");
	            // Clearing the list and the selection together keeps an old index from pointing
	            // into the new coupons.
	            coupons.clear();
	            clearCouponSelection();
	            if(couponArray!=null && couponArray.length()!=0){
	            	bonusLayout.setVisibility(View.VISIBLE);
	            	bonusSelectText.setText("选择红包");
	            	bonusList.setVisibility(View.VISIBLE);
	            	bonusToggleButton.setVisibility(View.VISIBLE);
	            	// The list is set visible and then GONE, so it ends collapsed behind the
	            	// toggle.
	            	bonusList.setVisibility(View.GONE);
	            	
	    			for (int i = 0; i < couponArray.length(); i++) {
	    				JSONObject couponObj=couponArray.optJSONObject(i);
	    				Coupon coupon = new Coupon();
	    				// BigDecimal.intValue truncates, so "50.00" gives 50 and "12.9" gives 12.
	    				int amount = new BigDecimal(couponObj.optString("amount")).intValue();
	    				coupon.setAmount(amount);
	    				coupon.setExpDate(String.valueOf(couponObj.optInt("expire_time")));
	    				coupon.setId(couponObj.optInt("id"));
	    				coupon.setType(couponObj.optInt("type"));
	    				double limitRate=0.00;
	    				// The limit is looked up by type and face value; with no matching rule,
	    				// the limit stays 0 and there is no minimum. A type missing from the rules
	    				// makes get return null, which throws into the catch below.
	    				if(couponRates.get(couponObj.optInt("type")).containsKey((double)amount)){
	    					limitRate=couponRates.get(couponObj.optInt("type")).get((double)amount);
	    				}
	    				coupon.setTypeDes(couponTypeNames.get(String.valueOf(couponObj.optInt("type"))));
	    				coupon.setLimit(limitRate);
	    				coupons.add(coupon);
	    			}
	    			couponAdapter.notifyDataSetChanged();
	    			ListViewUtils.fixListViewHeight(bonusList);
	            }else{
	            	bonusLayout.setVisibility(View.GONE);
	            	bonusList.setVisibility(View.GONE);
	            }
			} catch (Exception e) {
				showToast("请求失败");
			}
		} else if (requestTask == rechargeCheckRequest) {
			// Missing keys make getString throw, which shows a toast.
			try {
				String id_card = serverResponse.getString("id_card");
				String bankcard_verify =  serverResponse.getString("bankcard_verify");
				// Values that are empty or the literal "null" count as absent. Only when both are
				// present does ZRBHFRechargeActivity open, with from=102; otherwise both are set
				// to "" and ZRBRechargeRemindActivity opens.
				if(StringUtils.isEmpty(id_card)==false && !id_card.equals("null") && StringUtils.isEmpty(bankcard_verify)==false && !bankcard_verify.equals("null")){
					Intent intent=new Intent(this, ZRBHFRechargeActivity.class);
					intent.putExtra("id_card", id_card);
					intent.putExtra("bankcard_verify", bankcard_verify);
					intent.putExtra("from", 102);
					startActivity(intent);
				}else{
					if("null".equals(id_card) || StringUtils.isEmpty(id_card)){
						id_card="";
					}
					if("null".equals(bankcard_verify) || StringUtils.isEmpty(bankcard_verify)){
						bankcard_verify="";
					}
					Intent intent=new Intent(this, ZRBRechargeRemindActivity.class);
					intent.putExtra("id_card", id_card);
					intent.putExtra("bankcard_verify", bankcard_verify);
					startActivity(intent);
				}
			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}
	
	/**
	 * Created once as a POST and reused; it sends the session key and from_app_pro=3, and onData
	 * handles the reply.
	 */
	public void requestRechargeCheck() {
		if (rechargeCheckRequest == null) {
			rechargeCheckRequest = new UserStatusRequest();

			rechargeCheckRequest.setMethod(HttpMethod.POST);
			rechargeCheckRequest.setListener(this);
		}

		rechargeCheckRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		rechargeCheckRequest.addParam("from_app_pro", String.valueOf(3));
		rechargeCheckRequest.send();
	}
	
	@Override
	protected void close() {
		// Base close logic runs first, then the return event is logged.
		super.close();
		
		MobclickAgent.onEvent(this, "DQbuy_Return");
	}
}

/*
 * Lets a user buy the novice demand product. loadChannelInfo posts the session key, and onData
 * fills in the balance, buyable quota, rates, coupon type names and coupon list. Typing an amount
 * and tapping a coupon are handed to NoviceAmountWatcher and NoviceCouponClickListener, which both
 * receive this activity. selectedCouponIndex and couponAdapter.selectedPosition are set together
 * by selectBestCoupon and clearCouponSelection. submitPurchase checks the entered amount against
 * the quota, the coupon's limit and the balance plus the coupon's value. It then opens a recharge
 * tip, a recharge dialog, a keep-or-refill dialog, or ZRBNoviceConfirmActivity with the rate and
 * coupon extras.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.adapter.CouponAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.NoviceChannelRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.entity.Coupon;
import com.dordavia.model.ProductInfo;
import com.dordavia.model.User;
import com.dordavia.prefs.ListViewUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.service.AccountUpdateService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZRBNoviceChannelActivity extends BaseActivity implements
		View.OnClickListener {
	private Button rechargeButton;
	private Button buyNoviceButton;

	private TextView availableAmountText;
	private TextView canBuyAmountText;
	private RelativeLayout bonusLayout;
	private RelativeLayout bonusContainer;
	private ListView bonusListView;

	CouponAdapter couponAdapter;
	List<Coupon> coupons;
	private NoviceChannelRequest channelRequest;

	/**
	 * Both amounts are clamped to zero in onData. They stay 0 until the first reply arrives, so
	 * any purchase before then fails the quota check.
	 */
	private double balance;
	private double canBuyAmount;

	TextView userBonusText;
	private ImageButton bonusToggleButton;
	EditText amountInput;
	/**
	 * Recomputed on each purchase attempt: the balance alone, or the balance plus the selected
	 * coupon's whole-number value.
	 */
	private double availableAmount;

	double compoundYearRate;// 复利年利率
	double weightProfitYearsPercent;// 加权利率
	/**
	 * Kept as text. The server's literal "null" is replaced by "0" in onData, because the confirm
	 * screen parses it with Double.valueOf.
	 */
	String additionalRate;

	private TextView xinshouDescText;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_zrbnovice_channel);
		initViews();
		setActivityTitle("购买活期-新手特权");
		// Runs after initViews because onData writes straight into the views found there.
		loadChannelInfo();
	}

	public void initViews() {
		initTitleBar();

		buyNoviceButton = (Button) findViewById(R.id.buy_novice_btn);
		buyNoviceButton.setOnClickListener(this);
		rechargeButton = (Button) findViewById(R.id.zrb_btn_recharge);
		rechargeButton.setOnClickListener(this);
		amountInput = (EditText) findViewById(R.id.tv_amount);
		availableAmountText = (TextView) findViewById(R.id.available_amount);

		xinshouDescText = (TextView) findViewById(R.id.xinshou_desc);
		xinshouDescText.setOnClickListener(this);

		canBuyAmountText = (TextView) findViewById(R.id.can_buy_amount);

		bonusLayout = (RelativeLayout) findViewById(R.id.use_bonus_layout);
		bonusLayout.setOnClickListener(this);
		userBonusText = (TextView) findViewById(R.id.tv_userbonus);

		bonusToggleButton = (ImageButton) findViewById(R.id.iv_hidden);
		bonusToggleButton.setOnClickListener(this);

		bonusContainer = (RelativeLayout) findViewById(R.id.bonus_ll);

		bonusListView = (ListView) findViewById(R.id.list_bonus);
		coupons = new ArrayList<Coupon>();
		couponAdapter = new CouponAdapter(coupons, this);
		bonusListView.setAdapter(couponAdapter);

		bindListeners();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reloads on every new intent, for example after returning from recharge; the coupon list
		// and selection are cleared in the response handler before it is refilled.
		loadChannelInfo();
	}

	public void loadChannelInfo() {
		if (channelRequest == null) {
			channelRequest = new NoviceChannelRequest();
			channelRequest.setMethod(HttpMethod.POST);
			channelRequest.setListener(this);
		}
		// The session key is added on every call, so each reload sends the current key.
		channelRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		channelRequest.execute();
	}

	public void bindListeners() {
		bonusListView.setOnItemClickListener(new NoviceCouponClickListener(this));
		amountInput.addTextChangedListener(new NoviceAmountWatcher(this));

	}

	/**
	 * -1 means no coupon chosen; any other value indexes into coupons and is kept in step with
	 * couponAdapter.selectedPosition.
	 */
	int selectedCouponIndex = -1;

	// 选出金额与输入金额最接近的红包
	public void selectBestCoupon(int amount) {
		// Does a linear scan for the coupon whose whole-number amount is nearest the entered
		// amount. For coupons 10, 50 and 100 with an amount of 60, the gaps are 50, 10 and 40, so
		// index 1 is chosen and the label reads 50. With no coupons, index stays -1 and the
		// current selection is left untouched.
		int index = -1;
		int i = 0;
		if (coupons.size() > 0) {
			i = Math.abs((int) coupons.get(0).getAmount() - amount);
			index = 0;
		}
		// This loop has no condition of its own; the only exit is the return once j passes the
		// last coupon.
		for (int j = 1;; j++) {
			if (j >= coupons.size()) {
				if (index != -1) {
					selectedCouponIndex = index;
					couponAdapter.selectedPosition = index;
					userBonusText.setText("使用"
							+ (int) coupons.get(index).getAmount() + "元红包");
					couponAdapter.notifyDataSetChanged();
				}
				return;
			}
			// A strict less-than, so on equal gaps the earlier coupon is kept.
			if (Math.abs((int) coupons.get(j).getAmount() - amount) - i < 0) {
				i = Math.abs((int) coupons.get(j).getAmount() - amount);
				index = j;
			}
		}
	}

	/**
	 * Resets the field, the adapter's selection and the label together, so they never disagree.
	 */
	public void clearCouponSelection() {
		selectedCouponIndex = -1;
		couponAdapter.selectedPosition = -1;
		userBonusText.setText("选择红包");
		couponAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zrb_btn_recharge:
			AccountUpdateService accountUpdateService = new AccountUpdateService(
					ZRBNoviceChannelActivity.this,
					new NoviceRechargeCallback(this));
			accountUpdateService.setShowProgress(true);
			accountUpdateService.setSource("xinshou");
			accountUpdateService.start();
			break;
		// This case and the iv_hidden case toggle the list the same way. The list opens only when
		// coupons exist, and a visibility other than VISIBLE or GONE is left unchanged.
		case R.id.use_bonus_layout:
			if (bonusListView.getVisibility() == View.VISIBLE) {
				bonusListView.setVisibility(View.GONE);
				bonusToggleButton
						.setImageDrawable(getResources().getDrawable(
								R.drawable.zrb_bonus_open));
			} else if (bonusListView.getVisibility() == View.GONE) {
				if (coupons.size() > 0) {
					bonusListView.setVisibility(View.VISIBLE);
					bonusToggleButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.zrb_bonus_close));
				}
			}
			break;
		case R.id.iv_hidden:
			if (bonusListView.getVisibility() == View.VISIBLE) {
				bonusListView.setVisibility(View.GONE);
				bonusToggleButton
						.setImageDrawable(getResources().getDrawable(
								R.drawable.zrb_bonus_open));
			} else if (bonusListView.getVisibility() == View.GONE) {
				if (coupons.size() > 0) {
					bonusListView.setVisibility(View.VISIBLE);
					bonusToggleButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.zrb_bonus_close));
				}
			}
			break;
		case R.id.buy_novice_btn:
			submitPurchase();
			break;
		// 新手特权说明
		case R.id.xinshou_desc:
			// Falls back to "5000" when demand_preemption is 0. The same amount fills all three
			// placeholders in the tip.
			ProductInfo productInfo = AppPreferences.getInstance().getProductInfo();
			String amount = "5000";
			if (productInfo.getDemand_preemption() != 0)
				amount = TextFormatter.formatAmount(productInfo
						.getDemand_preemption());

			String result = String.format(getResources().getString(
					R.string.newuser_tip), amount, amount, amount);
			DialogUtils.showAlert(ZRBNoviceChannelActivity.this, result);
			break;
		}
	}

	public void submitPurchase() {
		// The empty check uses trimmed text, but Integer.valueOf parses the raw text and throws
		// NumberFormatException for anything that is not a whole int.
		if (amountInput.getText().toString().trim().equals("")) {
			showToast("购买金额必须为大于0的整数");
		} else {
			int amount = Integer.valueOf(amountInput.getText().toString());

			// The checks run in order: the amount is positive, then within the buyable quota, then
			// meets the coupon's limit, then fits the available funds.
			if (amount <= 0) {
				showToast("购买金额必须为大于0的整数");
			} else if (amount > canBuyAmount) {
				showToast("您的购买金额大于您的可购份额");
			} else {
				if (selectedCouponIndex != -1) {

					// The coupon counts as extra funds only once the amount reaches its limit.
					// With a balance of 800, a coupon of 50 with a limit of 500 and an amount of
					// 840, available becomes 850 and the purchase goes on.
					if (amount >= coupons.get(selectedCouponIndex).getLimit()) {
						availableAmount = balance
								+ (int) coupons.get(selectedCouponIndex)
										.getAmount();
					} else {
						showToast("该红包需要购买超过"
								+ coupons.get(selectedCouponIndex).getLimit()
								+ "元");
						return;
					}

				} else {
					availableAmount = balance;
				}
				// When the amount is too large, a user with a bank card number on file goes to the
				// recharge tip screen; anyone else gets a confirm dialog that leads to recharging.
				if (amount > availableAmount) {// 大于可用余额
					User user = ZRBV5App.getInstance().readUser();
					if (user != null
							&& !StringUtils.isEmpty(user.getBankCard()
									.getBankcard_number())) {
						Intent intent = new Intent();
						intent.setClass(this, ZRBRechargeTipActivity.class);
						intent.putExtra("available", availableAmount);
						intent.putExtra("buy_amount", amount);
						intent.putExtra("from", "tip_novice");
						startActivity(intent);
					} else {
						DialogUtils.showConfirmDialog(this, "您的购买金额超过账户可用余额", "去充值",
								new NoviceRechargeListener(this));
					}
				} else {
					// If the coupon is worth more than the amount, the user chooses between
					// re-entering the amount and continuing. The continue listener is given the
					// amount.
					if (selectedCouponIndex != -1
							&& amount < coupons.get(selectedCouponIndex)
									.getAmount()) {
						DialogUtils.showTwoButtonDialog(this, getText(R.string.buy_current_text)
								.toString(),
								"重新填写金额", new NoviceRefillListener(this),
								"继续购买", new NoviceContinueBuyListener(this, amount));

					} else {
						// 普通购买
						if (checkNetwork()) {
							Intent intent = new Intent(this,
									ZRBNoviceConfirmActivity.class);
							intent.putExtra("amount", amount);
							intent.putExtra("compound_year_rate", compoundYearRate);
							intent.putExtra("weight_profit_years_percent",
									weightProfitYearsPercent);
							intent.putExtra("additional", additionalRate);
							// The code 104 makes the confirm screen show the novice title and
							// product label.
							intent.putExtra("from", 104);

							// Uses -1 as the coupon id for no coupon. Otherwise actual_amount is
							// the amount minus the coupon, floored at 0: 840 with a 50 coupon
							// gives 790. An amount equal to the coupon reaches here and gives 0.
							if (selectedCouponIndex == -1) {
								intent.putExtra("coupon_id", -1);
								intent.putExtra("actual_amount", amount);
							} else {
								intent.putExtra("coupon_id",
										coupons.get(selectedCouponIndex).getId());
								intent.putExtra("coupon_type",
										coupons.get(selectedCouponIndex).getType());
								intent.putExtra(
										"coupon_amount",
										(int) coupons.get(selectedCouponIndex)
												.getAmount());
								intent.putExtra(
										"actual_amount",
										(amount - (int) coupons.get(
												selectedCouponIndex)
												.getAmount()) > 0 ? (amount - (int) coupons
												.get(selectedCouponIndex)
												.getAmount()) : 0);
								intent.putExtra(
										"coupon_name",
										couponTypeNames
												.get(String.valueOf(coupons.get(
														selectedCouponIndex)
														.getType())));
							}
							startActivity(intent);
						}
					}

				}

			}
		}

	}

	/**
	 * Maps a coupon type number, as text, to its display name. It is rebuilt by parseCouponTypes
	 * before the coupons are read in onData.
	 */
	Map<String, String> couponTypeNames = new HashMap<String, String>();

	/**
	 * Each key must be integer text, since Integer.parseInt throws on anything else. The map is
	 * cleared first, so types missing from the newest reply disappear.
	 */
	public void parseCouponTypes(JSONObject couponTypes) {
		couponTypeNames.clear();
		Iterator it = couponTypes.keys();
		while (it.hasNext()) {
			String typeKey = it.next().toString();
			int type = Integer.parseInt(typeKey);
			String typeDes = couponTypes.optString(String.valueOf(type));
			couponTypeNames.put(String.valueOf(type), typeDes);
		}
	}

	@Override
	public void onData(ApiResponse request,
			JSONObject response) {
		if (request == this.channelRequest) {
			// optDouble gives NaN for a missing field. NaN is not below zero, so it is not clamped
			// to 0.
			this.balance = response.optDouble("amount");
			if (this.balance < 0.0D)
				this.balance = 0.0D;
			this.canBuyAmount = response.optDouble("can_buy_amount");
			if (this.canBuyAmount < 0.0D)
				this.canBuyAmount = 0.0D;
			this.availableAmountText.setText("￥"
					+ TextFormatter.formatMoney(this.balance));
			this.canBuyAmountText.setText("￥"
					+ TextFormatter.formatAmount(this.canBuyAmount));

			this.compoundYearRate = response.optDouble("compound_year_rate");
			this.weightProfitYearsPercent = response.optDouble("weight_profit_years_percent");
			this.additionalRate = response.optString("additional");
			if (this.additionalRate.equals("null")) {
				this.additionalRate = String.valueOf(0);
			}

			parseCouponTypes(response.optJSONObject("coupon_type"));

			// The coupons and the selection are reset before refilling, so an old index cannot
			// point past the new list.
			this.coupons.clear();
			clearCouponSelection();
			JSONArray couponArray = response.optJSONArray("coupon");
			if ((couponArray == null) || (couponArray.length() == 0)) {
				this.bonusLayout.setVisibility(View.GONE);
				this.bonusListView.setVisibility(View.GONE);
			} else {

				// The list is set visible and then gone again, so it ends up collapsed, with the
				// layout and toggle showing; the user opens it with the toggle.
				this.bonusLayout.setVisibility(View.VISIBLE);
				this.userBonusText.setText("选择红包");
				this.bonusListView.setVisibility(View.VISIBLE);
				this.bonusToggleButton.setVisibility(View.VISIBLE);
				this.bonusListView.setVisibility(View.GONE);

				for (int i = 0; i < couponArray.length(); i++) {

					JSONObject couponObject = couponArray
							.optJSONObject(i);
					Coupon coupon = new Coupon();
					// The amount string goes through BigDecimal and intValue, which drops the
					// fraction: "20.9" becomes 20.
					coupon.setAmount(new BigDecimal(couponObject
							.optString("amount")).intValue());
					// Stores the expiry time as its integer digits in text form, with no date
					// formatting.
					coupon.setExpDate(String.valueOf(couponObject
							.optInt("expire_time")));
					coupon.setId(couponObject.optInt("id"));
					coupon.setType(couponObject.optInt("type"));
					coupon.setLimit(couponObject.optInt("limit"));
					coupon.setTypeDes(couponTypeNames.get(String
							.valueOf(couponObject.optInt("type"))));
					this.coupons.add(coupon);
				}

				this.couponAdapter.notifyDataSetChanged();

				// Called after notifyDataSetChanged, so it works on the refilled rows.
				ListViewUtils.adjustHeight(bonusListView);
			}
		}

	}

}

/*
 * Lets the user buy the demand product. On creation and on each new intent it posts a balance
 * request, and the reply fills the balance, the purchase limit, the rates and the coupon list.
 * Typing an amount auto-selects the coupon whose value is nearest to it; the list can also be
 * opened, folded or tapped. submitBuy checks the typed amount against both balance and limit, then
 * either routes to a recharge tip or opens the confirm screen with the amount, rates and coupon
 * data. Every server reply arrives in onData and is told apart by which request object sent it.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.adapter.CouponAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.entity.Coupon;
import com.dordavia.model.User;
import com.dordavia.request.UserStatusRequest;
import com.dordavia.request.BalanceRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.service.AccountUpdateService;
import com.dordavia.service.OnAccountUpdatedListener;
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

/**
 * 购买随心存Activity
 */
public class ZRBBuyCurrentActivity extends BaseActivity implements View.OnClickListener {
    // 可用余额, 平台可购额度
    double balance, platCreditBuy;

    private ListView bonusList;
    EditText amountInput;
    private TextView helpTextView;
    private RelativeLayout bonusLayout;
    private LinearLayout buyLayout;
    TextView bonusText;
    double compoundYearRate;              // 活期复利利率
    double weightProfitYearsPercent;   // 加权预期年化利率
    String additional;                           // 预期年化附加利率

    private BalanceRequest balanceRequest;
    private TextView canBuyText, remainderText;
    private Button buyButton, rechargeButton;
    List<Coupon> coupons;// 红包列表
    CouponAdapter couponAdapter;// 红包适配器

    private ImageButton toggleButton;// 收起红包
    private RelativeLayout useBonusLayout;// 使用红包

    /**
     * Account total from the balance reply, used as the base of payAmount; this is separate from
     * the typed amount, which submitBuy reads into a local of the same name.
     */
    private double amount;
    int selectedCoupon = -1;            // 选择的红包，若为-1，表示没有选择任何红包
    /**
     * Account total plus the selected coupon's value, set in submitBuy; the recharge dialog's
     * callback reads it later, so it holds the value from the last submit.
     */
    private double payAmount;
    // 红包类型名称
    Map<String, String> couponNames = new HashMap<String, String>();

    /**
     * When this is "buycurrent", both the title back button and the hardware back key open the
     * main activity instead of taking the default path.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbbuy_current);
        initTitleBar();
        setActivityTitle("购买活期");
        buyLayout = (LinearLayout)findViewById(R.id.ll_t);
        bonusLayout = (RelativeLayout)findViewById(R.id.bonus_ll);
        remainderText = (TextView) findViewById(R.id.remainder);
        canBuyText = (TextView) findViewById(R.id.canBuy);
        bonusList = (ListView) findViewById(R.id.list_bonus);
        amountInput = (EditText) findViewById(R.id.tv_amount);
        helpTextView = (TextView) findViewById(R.id.imageView1);
        buyButton = (Button) findViewById(R.id.buybutton);
        rechargeButton = (Button) findViewById(R.id.zrb_btn_recharge);
        rechargeButton.setOnClickListener(this);

        useBonusLayout = (RelativeLayout) findViewById(R.id.use_bonus_layout);
        useBonusLayout.setOnClickListener(this);
        bonusText = (TextView) findViewById(R.id.tv_userbonus);

        toggleButton = (ImageButton) findViewById(R.id.iv_hidden);
        toggleButton.setOnClickListener(this);
        // The list must exist before setListeners, because the item and text listeners read it.
        coupons = new ArrayList<Coupon>();
        couponAdapter = new CouponAdapter(coupons, this);
        bonusList.setAdapter(couponAdapter);
        setListeners();

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // Figures and coupons stay unset until onData handles this reply.
        requestBalance();
    }

    /**
     * 点击物理或者手势返回键，回到随心存列表
     */
    @Override
    protected void close() {
        if (from != null && from.equals("buycurrent")) {
            AppUtils.startMainActivity(this);
        } else {
            super.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as close, so the hardware back key and the title back button behave
            // alike.
            if (from != null && from.equals("buycurrent")) {
                AppUtils.startMainActivity(this);
                ret = true;
            } else {
                ret = super.onKeyDown(keyCode, event);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Builds the request once and reuses it, adding the session key on each call; the reply is
     * recognised in onData by identity with balanceRequest.
     */
    public void requestBalance() {
        if (balanceRequest == null) {
            balanceRequest = new BalanceRequest();
            balanceRequest.setMethod(HttpMethod.POST);
            balanceRequest.setListener(this);
        }
        balanceRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        balanceRequest.send();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes balance and coupons when the activity is brought back with a new intent rather
        // than recreated.
        requestBalance();
    }
    public void setListeners() {
        helpTextView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                DialogUtils.showConfirmDialog(ZRBBuyCurrentActivity.this, "购买活期1份起，单笔最高限额1000万元", "明白了", null);
            }
        });
        bonusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Selection goes by the tapped coupon's amount, not its position, so with amounts
                // 10, 20, 20, tapping the third row selects index 1.
                selectCoupon((int) coupons.get(position).getAmount());
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                submitBuy();
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Only the blank check trims; the parse uses the raw text, so "100" selects a
                // coupon, while " 100" or "100.5" throws and clears the selection.
                if (!amountInput.getText().toString().trim().equals("")) {
                    try {
                        selectCoupon(Integer.valueOf(amountInput.getText().toString()));
                    } catch (Exception e) {
                        clearCoupon();
                    }
                } else {
                    clearCoupon();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Picks the coupon whose integer amount is nearest to the given value; the comparison is
     * strict, so the first of equally near coupons wins. For amounts 5, 20, 50 and input 30, the
     * distances are 25, 10, 20, so index 1 is chosen and the label shows 20 with its type name. An
     * empty list changes nothing and keeps any earlier choice.
     */
    public void selectCoupon(int amount) {
        int selectCoupon = -1;
        if (coupons.size() > 0) {
            int val = Math.abs((int)coupons.get(0).getAmount() - amount);
            selectCoupon = 0;
            for (int i = 1; i < coupons.size(); i++) {
                if (Math.abs((int)coupons.get(i).getAmount() - amount) - val < 0) {
                    val = Math.abs((int) coupons.get(i).getAmount() - amount);
                    selectCoupon = i;
                }
            }
        }
        if (selectCoupon != -1) {
            this.selectedCoupon = selectCoupon;
            // The adapter's position is kept equal to selectedCoupon so that the list and this
            // activity refer to the same row.
            couponAdapter.selectedPosition = selectedCoupon;
            bonusText.setText("使用" + (int) coupons.get(selectCoupon).getAmount() + "元" + coupons.get(selectCoupon).getTypeDes());
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets both the activity's and the adapter's choice to -1 (no coupon) and puts back the
     * default label.
     */
    public void clearCoupon() {
        selectedCoupon = -1;
        couponAdapter.selectedPosition = selectedCoupon;
        bonusText.setText("选择红包");
        couponAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }

    public void seeAccount() {
        startActivity(new Intent(ZRBBuyCurrentActivity.this, MainActivity.class));
        LocalBroadcastManager.getInstance(ZRBV5App.getContext());
        finish();
    }

    private UserStatusRequest accountRequest;

    /**
     * Asks the server for user status; in the shown code it is called only after the account
     * refresh started by the recharge button succeeds, and the reply is handled in onData's
     * accountRequest branch.
     */
    public void requestAccountInfo() {
        if (accountRequest == null) {
            accountRequest = new UserStatusRequest();
            accountRequest.setMethod(HttpMethod.POST);
            accountRequest.setListener(this);
        }
        accountRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        accountRequest.addParam("from_app_pro", String.valueOf(3));
        accountRequest.send();
    }
    /**
     * Rebuilds the type-id-to-name map from the reply. Each key goes through parseInt and back to
     * a string, so stored keys match the String.valueOf(type) lookups used later; a non-numeric
     * key throws NumberFormatException, and the argument must not be null.
     */
    public void saveCouponTypes(JSONObject couponTypes) {
        couponNames.clear();
        Iterator<?> iterator = couponTypes.keys();
        while (iterator.hasNext()) {
            int key = Integer.parseInt(iterator.next().toString());
            String name = couponTypes.optString(String.valueOf(key));
            couponNames.put(String.valueOf(key), name);
        }
    }

    @Override
    public void onData(ApiResponse request, JSONObject jsonResponse) {
        if (request == balanceRequest) {
            try {
                // The list and the selection are cleared before parsing, so a failed parse leaves
                // the list empty with no coupon chosen.
                coupons.clear();
                // The list and the choice are both reset before parsing, so a reply that fails
                // part-way leaves the coupon list empty with nothing selected.
                clearCoupon();

                // optDouble gives NaN when the field is missing, and that NaN would then carry
                // into payAmount.
                amount = jsonResponse.optDouble("amount");
                
                remainderText.setText("￥" + TextFormatter.formatBalance(jsonResponse.optDouble("amount")));
                balance = jsonResponse.optDouble("available_amount");
                platCreditBuy = jsonResponse.optDouble("plat_credit_buy");
                // Negative balance or limit values from the server are clamped to zero before they
                // are shown or compared.
                if (balance < 0) {
                    balance = 0.0;
                }
                if (platCreditBuy < 0) {
                    platCreditBuy = 0.0;
                }
                // The purchasable figure shown is the smaller of balance and limit; with balance
                // 800 and limit 500 it shows 500, the same bound that submitBuy enforces.
                if (balance < platCreditBuy) {
                    if (balance < 0) {
                        balance = 0.0;
                    }
                    canBuyText.setText("￥" + TextFormatter.formatLimit(balance));
                } else {
                    if (platCreditBuy < 0) {
                        platCreditBuy = 0;
                    }
                    canBuyText.setText("￥" + TextFormatter.formatLimit(platCreditBuy));
                }
                compoundYearRate = jsonResponse.optDouble("compound_year_rate");
                weightProfitYearsPercent = jsonResponse.optDouble("weight_profit_years_percent");
                // optString turns a JSON null into the text "null", which is replaced with "0" so
                // that the confirm screen receives a number string.
                additional = jsonResponse.optString("additional");
                if (additional.equals("null")) {
                    additional = String.valueOf(0);
                }
                
                // Names must be stored before the loop below, which looks up each coupon's type
                // name in couponNames.
                saveCouponTypes(jsonResponse.optJSONObject("coupon_type"));

                // getJSONArray throws JSONException when the field is missing or is not an array,
                // which leads to the failure toast.
                JSONArray array = jsonResponse.getJSONArray("coupon");
                if (null == array || array.length() == 0) {
                    useBonusLayout.setVisibility(View.GONE);
                    bonusList.setVisibility(View.GONE);
                } else {
                    // The list is made visible and then hidden again, so after a load it starts
                    // folded with the toggle showing, and the user opens it with the toggle.
                    useBonusLayout.setVisibility(View.VISIBLE);
                    bonusText.setText("选择红包");
                    bonusList.setVisibility(View.VISIBLE);
                    toggleButton.setVisibility(View.VISIBLE);
                    bonusList.setVisibility(View.GONE);   
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject coupon = array.getJSONObject(i);
                        Coupon couponItem = new Coupon();
                        // The amount string is parsed as a BigDecimal and truncated to an int, so
                        // "12.80" becomes 12.
                        couponItem.setAmount(new BigDecimal(coupon.optString("amount")).intValue());
                        couponItem.setExpDate(String.valueOf(coupon.optInt("expire_time")));
                        couponItem.setId(coupon.optInt("id"));
                        couponItem.setType(coupon.optInt("type"));
                        couponItem.setLimit(coupon.optInt("limit"));
                        couponItem.setTypeDes(couponNames.get(String.valueOf(coupon.optInt("type"))));
                        coupons.add(couponItem);
                    }
                    couponAdapter.notifyDataSetChanged();        
                    ListViewUtils.setListViewHeight(bonusList);
                }
            } catch (JSONException e) {
                showToast("请求失败");
            }
        } else if (request == accountRequest) {
            try {
                String id_card = jsonResponse.getString("id_card");
                String bankcard_verify = jsonResponse.getString("bankcard_verify");
                // A field counts as absent when it is empty or holds the text "null". If either
                // field is absent, the user goes to the reminder screen with blanks in place of
                // "null"; otherwise the user goes to the recharge screen with both values. Both
                // paths finish this screen.
                if (StringUtils.isEmpty(id_card) || id_card.equals("null") 
                        || StringUtils.isEmpty(bankcard_verify) || bankcard_verify.equals("null")) {
                    if ("null".equals(id_card) || StringUtils.isEmpty(id_card)) {
                        id_card = "";
                    }
                    if ("null".equals(bankcard_verify) || StringUtils.isEmpty(bankcard_verify)) {
                        bankcard_verify = "";
                    }
                    Intent intent = new Intent(ZRBBuyCurrentActivity.this, ZRBRechargeRemindActivity.class);
                    intent.putExtra("id_card", id_card);
                    intent.putExtra("bankcard_verify", bankcard_verify);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(ZRBBuyCurrentActivity.this, ZRBHFRechargeActivity.class);
                    intent.putExtra("id_card", id_card);
                    intent.putExtra("bankcard_verify", bankcard_verify);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                showToast("请求失败");
            }
        }
    }
    /**
     * Sets only the index; unlike selectCoupon, it leaves the adapter and the label unchanged.
     */
    public void setSelectedCoupon(int couponPosition) {
        selectedCoupon = couponPosition;// 记录选择哪一张红包
    }

    public void submitBuy() {
        if (amountInput.getText().toString().trim().equals("")) {
            showToast("购买金额必须为大于0的整数");
            return;
        }
        // Parses the raw text, as the input listener does, after the blank check above.
        final int amount = Integer.valueOf(amountInput.getText().toString());
        if (amount <= 0) {
            showToast("购买金额必须为大于0的整数");
            return;
        }
        // The amount must fit within both balance and limit; with balance 800 and limit 500, an
        // amount of 600 is rejected.
        if (amount > balance || amount > platCreditBuy) {
            showToast("您的购买金额大于您的可购份额");
            return;
        }

        if (selectedCoupon != -1) {
            try {
                // A coupon whose minimum exceeds the typed amount stops the purchase with a
                // message, before payAmount is set.
                if (((double)amount) <  coupons.get(selectedCoupon).getLimit()) { 
                    showToast("该红包需要购买超过" + coupons.get(selectedCoupon).getLimit() + "元");
                    return;
                }
                // With a total of 1000 and a coupon of 20, payAmount is 1020; any exception in
                // this block falls back to the total alone.
                payAmount = this.amount + (int) coupons.get(selectedCoupon).getAmount();
            } catch (Exception e) { 
                payAmount = this.amount;
            }
        } else {
            payAmount = this.amount;
        }

        // An amount above payAmount leads to the recharge tip screen with payAmount as the
        // available figure; for example 1500 against 1020.
        if (amount > payAmount) {
            final int buyAmount = amount;
            User user = ZRBV5App.getInstance().readUser();
            // Without a stored user or bank card number, the user must confirm in a dialog and the
            // account is refreshed before the tip screen opens; otherwise the tip screen opens at
            // once.
            if (user == null || StringUtils.isEmpty(user.getBankCard().getBankcard_number())) {
                DialogUtils.showConfirmDialog(this, "您的购买金额超过账户可用余额",
                        "去充值", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                MobclickAgent.onEvent(ZRBBuyCurrentActivity.this, "HQbuy_Pay");
                                AccountUpdateService accountUpdateService = new AccountUpdateService(
                                        ZRBBuyCurrentActivity.this, new OnAccountUpdatedListener() {
                                            @Override
                                            public void onUpdateFailed(String message) {
                                                showToast("请求失败");
                                            }
                                            @Override
                                            public void onUpdateSuccess(User user) {
                                                Intent intent = new Intent();
                                                intent.setClass(ZRBBuyCurrentActivity.this,
                                                        ZRBRechargeTipActivity.class);
                                                intent.putExtra("available", payAmount);
                                                intent.putExtra("buy_amount", buyAmount);
                                                intent.putExtra("from", "tip_demand");
                                                startActivity(intent);
                                            }
                                        });
                                accountUpdateService.setShowLoading(true);
                                accountUpdateService.setSource("demand");
                                accountUpdateService.start();
                            }
                        });
            } else {
                Intent intent = new Intent();
                intent.setClass(ZRBBuyCurrentActivity.this, ZRBRechargeTipActivity.class);
                intent.putExtra("available", payAmount);
                intent.putExtra("buy_amount", buyAmount);
                intent.putExtra("from", "tip_demand");
                startActivity(intent);
            }
        } else {// 购买金额<=可用余额
            if (selectedCoupon != -1) {// 有红包时判断金额
                // An index beyond the current list ends the submit without any message.
                if (coupons != null && selectedCoupon >= coupons.size()) return;
                if (amount < coupons.get(selectedCoupon).getAmount()) {// 购买的金额小于红包金额时，提示确定
                    // The first button only closes the dialog so the amount can be edited; the
                    // second opens the confirm screen with the same extras as the coupon path
                    // below.
                    DialogUtils.showTwoButtonDialog(this, getText(R.string.buy_current_text).toString(), "重新填写金额",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            }, "继续购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    Intent intent = new Intent(ZRBBuyCurrentActivity.this, ZRBNoviceConfirmActivity.class);
                                    intent.putExtra("amount", amount);
                                    intent.putExtra("compound_year_rate", compoundYearRate);
                                    intent.putExtra("weight_profit_years_percent", weightProfitYearsPercent);
                                    intent.putExtra("additional", additional);
                                    intent.putExtra("from", 101);
                                    intent.putExtra("coupon_id", coupons.get(selectedCoupon).getId());
                                    intent.putExtra("coupon_type", coupons.get(selectedCoupon).getType());
                                    intent.putExtra("coupon_amount", (int) coupons.get(selectedCoupon).getAmount());
                                    // The actual payment is the amount minus the coupon, floored
                                    // at zero: 50 with a 20 coupon gives 30, and 15 with a 20
                                    // coupon gives 0.
                                    intent.putExtra("actual_amount", amount - (int) coupons.get(selectedCoupon).getAmount() > 0 ? amount - (int) coupons.get(selectedCoupon).getAmount() : 0);
                                    intent.putExtra("coupon_name", couponNames.get(String.valueOf(coupons.get(selectedCoupon).getType())));
                                    startActivity(intent);
                                }
                            });
                    // Returns so that the confirm screen below is not started as well while the
                    // dialog is open.
                    return;
                }
            }
            // The confirm screen opens only when checkNetwork returns true.
            if (checkNetwork()) {
                Intent intent = new Intent(ZRBBuyCurrentActivity.this, ZRBNoviceConfirmActivity.class);
                intent.putExtra("amount", amount);
                intent.putExtra("compound_year_rate", compoundYearRate);
                intent.putExtra("weight_profit_years_percent", weightProfitYearsPercent);
                intent.putExtra("additional", additional);
                intent.putExtra("from", 101);
                if (selectedCoupon == -1) {// 没有使用红包时
                    // -1 tells the confirm screen that no coupon is used, and the type, amount and
                    // name extras are left out.
                    intent.putExtra("coupon_id", -1);
                    intent.putExtra("actual_amount", amount);
                } else {
                    intent.putExtra("coupon_id", coupons.get(selectedCoupon).getId());
                    intent.putExtra("coupon_type", coupons.get(selectedCoupon).getType());
                    intent.putExtra("coupon_amount", (int) coupons.get(selectedCoupon).getAmount());
                    intent.putExtra("actual_amount", amount - (int) coupons.get(selectedCoupon).getAmount() > 0 ? amount - (int) coupons.get(selectedCoupon).getAmount() : 0);
                    intent.putExtra("coupon_name", couponNames.get(String.valueOf(coupons.get(selectedCoupon).getType())));
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Recharge first refreshes the account; only on success does requestAccountInfo ask for
        // status, and its reply chooses the recharge screen in onData.
        case R.id.zrb_btn_recharge:
            {
                MobclickAgent.onEvent(this, "HQbuy_Pay");
                AccountUpdateService accountUpdateService = new AccountUpdateService(
                        ZRBBuyCurrentActivity.this, new OnAccountUpdatedListener() {
                            @Override
                            public void onUpdateFailed(String message) {
                                showToast("请求失败");
                            }

                            @Override
                            public void onUpdateSuccess(User user) {
                                requestAccountInfo();
                            }

                        });
                accountUpdateService.setShowLoading(true);
                accountUpdateService.setSource("demand");
                accountUpdateService.start();
            }
            break;
        case R.id.use_bonus_layout:// 使用红包
            // Both the row and the toggle button fold or unfold the list in the same way; it opens
            // only when there are coupons, and the icon switches to match.
            if (bonusList.getVisibility() == View.VISIBLE) {
                bonusList.setVisibility(View.GONE);
                toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_open));
            } else if (bonusList.getVisibility() == View.GONE && coupons.size() > 0) {
                bonusList.setVisibility(View.VISIBLE);
                toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_close));
            }
            break;
        case R.id.iv_hidden://收起红包
            if (bonusList.getVisibility() == View.VISIBLE) {
                bonusList.setVisibility(View.GONE);
                toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_open));
            } else if (bonusList.getVisibility() == View.GONE && coupons.size() > 0) {
                bonusList.setVisibility(View.VISIBLE);
                toggleButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_bonus_close));
            }
            break;
        default:
            break;
        }
    }
}

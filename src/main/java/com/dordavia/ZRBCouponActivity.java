/*
 * Lists coupons under two tabs, redTab and couponTab, fetched from the server one page at a time,
 * and lets the user activate or use a coupon. loadList sends the request for the current tab with
 * the current pageNumber. onDataReceived appends the parsed Coupon objects to couponList, which
 * the CouponAdapter was built with, and then advances pageNumber. Switching tabs and
 * pull-to-refresh both go through reloadList, which resets paging and empties the list first.
 * activateCoupon and useCoupon record the coupon type so that the matching response can build its
 * confirmation dialog.
 */
package com.dordavia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dordavia.adapter.CouponAdapter;
import com.dordavia.custom.XListView;
import com.dordavia.request.ActivateCouponRequest;
import com.dordavia.request.CouponListRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.RedListRequest;
import com.dordavia.request.UseCouponRequest;
import com.dordavia.entity.Coupon;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.net.Request;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.AlertBuilders;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBCouponActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener,CouponAdapter.CouponUseListener {

	
	private XListView listView;

	
	
	/***********request**********************/
	private RedListRequest redListRequest;
	/**
	 * Each request object is created on first use and then reused. onDataReceived tells responses
	 * apart by comparing against these fields, so they must stay the same instances.
	 */
	private CouponListRequest couponListRequest;
	private ActivateCouponRequest activateRequest;
	private UseCouponRequest useRequest;
	
	
	/**********view**********************/

	View redTab;
	View couponTab;
	View leftArrow;
	View rightArrow;

	/**
	 * Tab whose list is shown, compared by identity in loadList, onDataReceived and onClick;
	 * setTitleClickListeners sets it before the first load.
	 */
	View currentTab;
	View footerView;
	private TextView instructionView;
	Button loadMoreButton;


	/*****************controller******************/
	CouponAdapter couponAdapter;
	
	
	/***************dialog*************/
	
	private Dialog instructionDialog = null;

	/***********模型model********************/
	int pageNumber = 1;
	/**
	 * Total pages reported by the last list response; the load-more button hides once pageNumber
	 * reaches it, and reloadList puts it back to 1.
	 */
	int pageCount = 1;
	List<Coupon> couponList;
	/**
	 * Both maps are rebuilt from each list response and keyed by coupon type as a decimal string;
	 * they give each coupon its type name and rule text.
	 */
	Map<String,String>typeNames = new HashMap<String, String>();
	Map<String,String>ruleNames = new HashMap<String, String>();
	
	/**
	 * Set by activateCoupon and useCoupon before sending, then read when the response arrives to
	 * choose the dialog text; only 102 and 103 produce a title and message.
	 */
	private int couponType;//卡券类型
	Coupon selectedCoupon;
	
	
	/**************other******************/
	final static int PAGE_SIZE = 5;
	/**
	 * True during a pull-to-refresh, so showLoading and hideLoading leave the progress dialog
	 * alone while the list shows its own refresh indicator.
	 */
	private boolean loading = false;
	private SwipeRefreshLayout refreshLayout;

	private String from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbcoupon);
		Intent intent=getIntent();
		from=intent.getStringExtra("from");
		// Must run after from is read, because it picks the starting tab from it, and before
		// setAdapter, because it is where listView is looked up.
		setTitleClickListeners();
		setTitleText("红包 | 优惠券");
		couponList = new ArrayList<Coupon>();
		couponAdapter = new CouponAdapter(couponList,this,this);
		listView.setAdapter(couponAdapter);
		listView.setXListViewListener(this);
		loadList();
	
		
	}
	
	

	@Override
	public void setTitleClickListeners() {
		super.setTitleClickListeners();

		redTab = findViewById(R.id.red);
		couponTab = findViewById(R.id.coupon);
		redTab.setOnClickListener(this);
		couponTab.setOnClickListener(this);
		leftArrow = findViewById(R.id.leftArrow);
		rightArrow = findViewById(R.id.rightArrow);
		// A from extra equal to buy_success starts on couponTab with the right arrow shown; a
		// missing extra or any other value starts on redTab.
		if(from!=null){
			if (from.equals("buy_success")) {
				leftArrow.setVisibility(View.INVISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				currentTab=couponTab;
			}else {
				currentTab = redTab;
			}
		}else{
			currentTab = redTab;
		}
		
		instructionView = (TextView)findViewById(R.id.instruction);
		instructionView.setOnClickListener(this);
		
		listView = (XListView)findViewById(R.id.list);
		// Pull-up loading is off, so further pages come only from the footer button, which stays
		// hidden until a response shows that more pages exist.
		listView.setPullLoadEnable(false);
		footerView = getLayoutInflater().inflate(R.layout.load_more_swipe, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(this);
		listView.addFooterView(footerView);
		
		loadMoreButton.setVisibility(View.GONE);
	}
	
	/**
	 * With no network, the pull-refresh indicator, the loading flag and the load-more text are
	 * reset and nothing is sent, so pageNumber stays the same and the same page can be requested again.
	 */
	private void loadList() {
		if(!NetworkUtils.isNetworkAvailable(this)){
			listView.stopLoadMore();
			listView.stopRefresh();
			loading = false;
			loadMoreButton.setText("加载更多");
			loadMoreButton.setEnabled(true);
			Toast.makeText(this, "目前网络异常，请检查网络设置", Toast.LENGTH_LONG).show();
		}else{
			// Both branches send the session key, a page size of 5 and pageNumber; they differ
			// only in which request object, and therefore which list, is used.
			if (currentTab == redTab) {
				if (redListRequest == null) {
					redListRequest = new RedListRequest();
					redListRequest.setMethod(HttpMethod.GET);
					redListRequest.setListener(this);
				}
				redListRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				redListRequest.addParam("ps", "5");
				redListRequest.addParam("pn", pageNumber + "");
				redListRequest.send();
			} else if (currentTab == couponTab) {
				if (couponListRequest == null) {
					couponListRequest = new CouponListRequest();
					couponListRequest.setMethod(HttpMethod.GET);
					couponListRequest.setListener(this);
				}
				couponListRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				couponListRequest.addParam("ps", "5");
				couponListRequest.addParam("pn", pageNumber + "");
				couponListRequest.send();
			}
		}
	}






	/**
	 * Replaces ruleNames with the object's entries and expects a non-null object. Each key is
	 * parsed as an integer and stored as its decimal string, so "0102" becomes "102" and matches
	 * the String.valueOf(type) lookups; a non-numeric key throws NumberFormatException.
	 */
	public void buildRuleMap(JSONObject jsonObject) {
		ruleNames.clear();
		
		Iterator iterator = jsonObject.keys(); 
		while(iterator.hasNext()){
			int key = Integer.parseInt(iterator.next().toString());
			String value = jsonObject.optString(String.valueOf(key));
			ruleNames.put(String.valueOf(key), value);
		}
		
	}

	/**
	 * Same rebuild as buildRuleMap, applied to the type names.
	 */
	public void buildTypeMap(JSONObject jsonObject) {
		
		typeNames.clear();
		
		Iterator iterator = jsonObject.keys(); 
		while(iterator.hasNext()){
			int key = Integer.parseInt(iterator.next().toString());
			String value = jsonObject.optString(String.valueOf(key));
			typeNames.put(String.valueOf(key), value);
		}
		
	}

	@Override
	public void onDataReceived(Request request, JSONObject data) {
		// A list response is used only if it belongs to the tab still shown, so a late page from
		// the tab the user left is dropped rather than mixed into the other list.
		if ((request==redListRequest&&currentTab==redTab)||(request == couponListRequest&&currentTab==couponTab)) {//获取劵列表
			try {
				// page_count defaults to 0 when absent, which hides the load-more button below.
				pageCount = data.optInt("page_count");
				JSONArray couponArray = data.optJSONArray("list");
				// The maps are rebuilt before the loop because each coupon looks up its rule and
				// type name by its type.
				buildTypeMap(data.optJSONObject("typ_map"));
				buildRuleMap(data.optJSONObject("rule_map"));
				if(couponArray != null){
					for(int i=0;i<couponArray.length();i++){
						JSONObject couponInfo = couponArray.getJSONObject(i);
						Coupon coupon = new Coupon();
						coupon.setId(couponInfo.optInt("id"));
						int type = couponInfo.optInt("type");
						float amount =0;
					
						// The amount depends on type. Types 1 and 2 take amount truncated by
						// intValue ("12.9" gives 12); 102 takes ext times 100 (0.005 gives 0.5);
						// 103 takes ext unchanged; any other type stays 0.
						if (type==1||type==2) {
							amount=(new BigDecimal(couponInfo.optString("amount"))).intValue();//金额
						
						}else if (type==102) {//加息券
							amount=(float) (couponInfo.optDouble("ext")*100);//利率
						
						}else if (type==103) {//提额券
							amount=(float) couponInfo.optDouble("ext");
						
						}
						coupon.setAmount(amount);
						coupon.setType(type);//卡券的类型
						coupon.setStatus(couponInfo.optInt("status"));//卡券的状态
						coupon.setRule(ruleNames.get(String.valueOf(type)));//卡券的使用规则
						coupon.setTypeName(typeNames.get(String.valueOf(type)));//卡券的类型名称
						coupon.setTime(couponInfo.optInt("time"));//卡券时间
						coupon.setExpireTime(String.valueOf(couponInfo.optInt("expire_time")));//卡券有效期
						couponList.add(coupon);
					}
				}
				// Checked before the increment. With pageCount 3, pages 1 and 2 leave the button
				// visible and page 3 hides it, after which pageNumber becomes 4.
				if (pageNumber >= pageCount) {
					loadMoreButton.setVisibility(View.GONE);
				} else {
					loadMoreButton.setVisibility(View.VISIBLE);
					loadMoreButton.setText("加载更多");
				}
				
				pageNumber++;
				couponAdapter.notifyDataSetChanged();
				// Ends the refresh indicator and clears loading, so later requests show the
				// progress dialog again.
				listView.stopRefresh();
				loading = false;
			} catch (JSONException e) {
				showToast("请求失败");		
			}
		}else if (request == activateRequest) {//激活卡券
			String dialogTitle="";
			String dialogContent="";
			// For a couponType other than 102 or 103, the dialog opens with an empty title and
			// message.
			if (couponType==102) {//激活加息券
				dialogTitle="本日年化收益率已提升";
				TextFormatter.getInstance();
				// after is multiplied by 100 before formatRate, as the list does for ext.
				dialogContent=Html.fromHtml("您的活期年化收益率提升为："+"<font color='#e76d60'>"+TextFormatter.formatRate(data.optDouble("after")*100)+"</font>%")
						.toString();
			}
			if (couponType==103) {//激活提额券
				dialogTitle="您的活期份额已提升";
				TextFormatter.getInstance();
				dialogContent=Html.fromHtml("您的活期可购份额提升为："+"<font color='#e76d60'>"+TextFormatter.formatAmount(data.optDouble("after"))+"</font>")
						.toString();
			}
			
			// No dialog is shown and no broadcast is sent once the activity is finishing, since
			// showing a dialog for a closing activity can fail.
			if (!isFinishing()) {//判断当前页面是否已经结束
				AlertBuilders.AlertBuilder dialogBuilder = new AlertBuilders.AlertBuilder(
						this);
				dialogBuilder.setTitle(dialogTitle).setMessage(dialogContent)
                .setNegativeButton("知道了", new KnowDialogListener(this))
                .setPositiveButton("去购买活期", new BuyNowDialogListener(this));
				// Both the builder and the dialog are set non-cancelable and outside taps are
				// ignored, so neither back nor an outside tap closes the dialog.
				dialogBuilder.setCancelable(false);
				Dialog dialog = dialogBuilder.create();
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				AppUtils.sendLocalBroadcast("com.zhenrongbao.seeAccount");//发送广播
			}
		}else if (request == useRequest) {//使用卡券
			String dialogTitle="";
			String dialogContent="";
			// Same type selection as activation, but the message shows both the before and after
			// values from the response.
			if (couponType==102) {//使用加息券
				dialogTitle="使用加息券";
				TextFormatter.getInstance();
				String befoerReta=TextFormatter.formatRate(data.optDouble("before")*100);
				TextFormatter.getInstance();
				dialogContent=Html.fromHtml("使用前活期年化收益率："+"<font color='#e76d60'>"+befoerReta+"</font>%<br/>"
						+" 使用后活期年化收益率："+"<font color='#e76d60'>"+TextFormatter.formatRate(data.optDouble("after")*100)+"</font>%")
						.toString();
			}
			if (couponType==103) {//使用提额券
				dialogTitle="使用提额券";
				TextFormatter.getInstance();
				String beforeAmount=TextFormatter.formatAmount(data.optDouble("before"));
				TextFormatter.getInstance();
				dialogContent=Html.fromHtml("使用前活期可购份额："+"<font color='#e76d60'>"+beforeAmount+"</font><br/>"
						+" 使用后活期可购份额："+"<font color='#e76d60'>"+TextFormatter.formatAmount(data.optDouble("after"))+"</font>")
						.toString();
			}

			if (!isFinishing()) {
				AlertBuilders.AlertBuilder dialogBuilder = new AlertBuilders.AlertBuilder(
						this);
				// selectedCoupon, set in useCoupon, keeps the coupon that this confirm dialog
				// refers to.
				dialogBuilder.setTitle(dialogTitle).setMessage(dialogContent).setPositiveButton("确定使用", new ConfirmUseListener(this)).setNegativeButton("取消", new CancelUseListener(this));
				dialogBuilder.setCancelable(false);
				Dialog dialog = dialogBuilder.create();
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		}
	}
	
	/**
	 * Starts ZRBBuyCurrentActivity without finishing this one, so this screen stays on the back
	 * stack.
	 */
	public void openBuyCurrent() {
		Intent intent= new Intent(this,ZRBBuyCurrentActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// While a page is loading, the load-more button text changes to show progress and the
		// button takes no second tap; the page count is rechecked when the response arrives.
		if (v.getId() == R.id.loadMoreButton) {
			loadMoreButton.setText("加载中...");
			loadMoreButton.setEnabled(false);
			loadList();
		} else if (v.getId() == R.id.instruction) {
			// The instruction text follows the current tab, and unlike the activate and use
			// dialogs this one can be closed with back.
			String instructionInfo="";
			if (currentTab == redTab) {
				instructionInfo=getText(R.string.bonus_info).toString();
			}else if (currentTab==couponTab) {
				instructionInfo=getText(R.string.coupon_indo).toString();
			}
			
			AlertBuilders.AlertBuilder dialogBuilder = new AlertBuilders.AlertBuilder(
					this);
			dialogBuilder.setTitle(getText(R.string.use_info).toString()).setMessage(instructionInfo)
					.setPositiveButton(getText(R.string.know_info).toString(), new InstructionKnowListener(this));
			instructionDialog = dialogBuilder.create();
			instructionDialog.setCancelable(true);
			instructionDialog.setCanceledOnTouchOutside(false);
			instructionDialog.show();
		} else if (v != currentTab) {
			if (v == redTab) {
				currentTab = redTab;
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.INVISIBLE);
				reloadList();
			} else if (v == couponTab) {
				currentTab = couponTab;
				leftArrow.setVisibility(View.INVISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
				reloadList();
			}
		}
	}

	/**
	 * Remembers the coupon type for the response dialog, then sends the session key, id and type;
	 * the result reaches onDataReceived under activateRequest.
	 */
	public void activateCoupon(Coupon coupon) {//激活劵
		couponType = coupon.getType();
		if (activateRequest == null) {
			activateRequest = new ActivateCouponRequest();
			activateRequest.setMethod(HttpMethod.GET);
			activateRequest.setListener(this);
		}
		activateRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		activateRequest.addParam("id", String.valueOf(coupon.getId()));
		activateRequest.addParam("type", ""+String.valueOf(coupon.getType()));
		activateRequest.send();
	}

	/**
	 * Resets paging, empties couponList and notifies the adapter so the old rows disappear;
	 * loadList then asks for page 1 of currentTab.
	 */
	protected void reloadList() {
		pageNumber = 1;
		pageCount = 1;
		couponList.clear();
		couponAdapter.notifyDataSetChanged();
		loadList();
	}

	@Override
	public void useCoupon(Coupon coupon) {
		selectedCoupon = coupon;
		couponType = coupon.getType();
		if (useRequest == null) {
			useRequest = new UseCouponRequest();
			useRequest.setMethod(HttpMethod.GET);
			useRequest.setListener(this);
		}
		useRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		useRequest.addParam("id", String.valueOf(coupon.getId()));
		useRequest.addParam("type", ""+String.valueOf(coupon.getType()));
		useRequest.send();
	}

	/**
	 * loading is set before reloadList, so showLoading skips the progress dialog during
	 * pull-to-refresh.
	 */
	@Override
	public void onRefresh() {
		loading = true;
		reloadList();
	}



	@Override
	public void onLoadMore() {
		
	}
	
	@Override
	public void showLoading(Request request) {
		if(!loading)showProgressDialog();
	}

	/**
	 * Also re-enables the load-more button that onClick disabled while its page loaded.
	 */
	@Override
	public void hideLoading(Request request) {
		if(!loading)hideProgressDialog();
		loadMoreButton.setEnabled(true);
	}
	
	
	
}

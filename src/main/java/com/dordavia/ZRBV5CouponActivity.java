/*
 * Lists the user's red packets or coupons under two tabs and lets the user preview and apply one.
 * loadCoupons sends a paged list request for the current tab. onData appends the parsed coupons to
 * couponList, advances pageNumber and shows the load-more footer while pages remain. reloadList
 * restarts from page 1 on a tab switch or pull-to-refresh. Picking a coupon of any type other than
 * 1 or 2 sends a preview request, whose dialog leads to previewCoupon and the apply request; the
 * shared couponType and selectedCoupon carry the choice between these asynchronous steps.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dordavia.adapter.CouponAdapter3;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.custom.XListView;
import com.dordavia.callback.CouponListener;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.RedListRequest;
import com.dordavia.request.CouponListRequest;
import com.dordavia.request.UseCouponRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.ActivateCouponRequest;
import com.dordavia.entity.Coupon;
import com.dordavia.model.ProductLeft;
import com.dordavia.model.UserAssets;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listener for its own tab and footer clicks, for the list's refresh callbacks and for every
 * request it creates, so all replies reach onData and are told apart by comparing the request
 * object.
 */
public class ZRBV5CouponActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener, CouponListener {
	/**
	 * Page size sent as ps with every list request.
	 */
	static final int PAGE_SIZE = 5;
	private XListView listView;
	private RedListRequest redListRequest;
	private CouponListRequest couponListRequest;
	/**
	 * Holds an ActivateCouponRequest, sent by previewCoupon to apply the coupon; onData shows its
	 * after value.
	 */
	private ActivateCouponRequest useCouponRequest;
	/**
	 * Holds a UseCouponRequest, sent from onCouponSelected; its reply carries the before and after
	 * values shown for confirmation.
	 */
	private UseCouponRequest couponPreviewRequest;

	/**
	 * Type of the coupon last selected or applied. onData reads it to word both dialogs: 102 as a
	 * percentage and 103 as an amount, while any other type leaves the message empty.
	 */
	private int couponType;
	/**
	 * Kept so the preview dialog's confirm button, which fires after the request returns, applies
	 * the same coupon.
	 */
	Coupon selectedCoupon;
	/**
	 * Intent extra: buy_success opens on the coupon tab, and getui changes what close() does.
	 */
	private String from;

	/**
	 * Next page to request, starting at 1. onData raises it after each parsed page, and reloadList
	 * resets it; pageCount holds the last page_count reported.
	 */
	int pageNumber = 1;
	int pageCount = 1;
	TextView redTab, couponTab;
	Button loadMoreButton;
	View loadMoreView;
	View headerView;
	View currentTab;

	CouponAdapter3 adapter;
	List<Coupon> couponList;
	/**
	 * Rebuilt from typ_map and rule_map on each list reply and keyed by coupon type as decimal
	 * text, so each Coupon can take its description and restriction.
	 */
	Map<String, String> typeNames = new HashMap<String, String>();
	Map<String, String> restrictions = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbv5_coupon);
		// Read before initViews, which needs it to pick the starting tab.
		from = getIntent().getStringExtra("from");
		this.initViews();
		setActivityTitle("红包 | 优惠券");
		setTitleRightImage(R.drawable.coupon_question);
		couponList = new ArrayList<Coupon>();
		adapter = new CouponAdapter3(couponList, this, this);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// Loads the first page of the starting tab; later pages come from the footer button.
		loadCoupons();
	}

	public void initViews() {
		initTitleBar();
		redTab = (TextView) findViewById(R.id.red);
		couponTab = (TextView) findViewById(R.id.coupon);
		redTab.setOnClickListener(this);
		couponTab.setOnClickListener(this);
		
		
		
		// Coming from buy_success opens the coupon tab; any other or missing value opens the red
		// packet tab.
		if(from != null && from.equals("buy_success")){
			currentTab = couponTab;
			selectCouponTab();
		}else{
			currentTab = redTab;
			selectRedTab();
		}
		

		listView = (XListView) findViewById(R.id.list);
		// Pull-up loading is off and onLoadMore is empty, so further pages are fetched only
		// through the footer's loadMoreButton.
		listView.setPullLoadEnable(false);

		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more_swipe, null);
		
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(this);
		headerView = this.getLayoutInflater().inflate(R.layout.load_header, null);
		listView.addHeaderView(headerView);
		listView.addFooterView(loadMoreView);

		// Stays hidden until onData finds that more pages remain.
		loadMoreButton.setVisibility(View.GONE);
		

	}

	public void selectRedTab() {
		couponTab.setTextColor(Color.parseColor("#666666"));
		redTab.setTextColor(Color.parseColor("#ff5262"));
		redTab.getPaint().setFakeBoldText(true);
		couponTab.getPaint().setFakeBoldText(false);
	}

	public void selectCouponTab() {
		couponTab.setTextColor(Color.parseColor("#0a9de2"));
		redTab.setTextColor(Color.parseColor("#666666"));
		couponTab.getPaint().setFakeBoldText(true);
		redTab.getPaint().setFakeBoldText(false);
	}
	
	@Override
	protected void onTitleRightClick(){
		// The help button opens the about screen with type coupon.
		Intent intent = new Intent(ZRBV5CouponActivity.this, ZRBAboutViewActivity.class);
		intent.putExtra("type", "coupon");
		startActivity(intent);
		
		super.onTitleRightClick();
	}

	private void loadCoupons() {
		// Offline: stops any refresh or load-more animation, clears isRefreshing and re-arms the
		// footer button, since no request is sent here.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			this.listView.stopLoadMore();
			this.listView.stopRefresh();
			isRefreshing = false;
			loadMoreButton.setText("加载更多");
			loadMoreButton.setEnabled(true);
			Toast.makeText(this, "目前网络异常，请检查网络设置", Toast.LENGTH_LONG).show();
		} else {
			// Only the current tab's request is built. Each request is created once with this
			// activity as listener, and reused for later pages with session_key, ps and pn added
			// again.
			if (currentTab == redTab) {
				if (redListRequest == null) {
					redListRequest = new RedListRequest();
					redListRequest.setMethod(HttpMethod.GET);
					redListRequest.setListener(this);
				}
				redListRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				redListRequest.addParam("ps", "" + PAGE_SIZE);
				redListRequest.addParam("pn", pageNumber + "");
				redListRequest.send();
			} else if (currentTab == couponTab) {
				if (couponListRequest == null) {
					couponListRequest = new CouponListRequest();
					couponListRequest.setMethod(HttpMethod.GET);
					couponListRequest.setListener(this);
				}
				couponListRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				couponListRequest.addParam("ps", "" + PAGE_SIZE);
				couponListRequest.addParam("pn", pageNumber + "");
				couponListRequest.send();
			}
		}

	}

	/**
	 * Parsing each key to int and back turns a key such as "07" into "7". A non-numeric key throws
	 * NumberFormatException, and so does a null map; onData's catch turns either into a failure
	 * toast.
	 */
	public void loadRestrictions(JSONObject data) {
		restrictions.clear();
		Iterator<String> it = data.keys();
		while (it.hasNext()) {
			int key = Integer.parseInt(it.next().toString());
			String restString = data.optString(String.valueOf(key));
			restrictions.put(String.valueOf(key), restString);
		}
	}

	/**
	 * Same key conversion as loadRestrictions, filling typeNames from typ_map.
	 */
	public void loadTypeNames(JSONObject data) {
		typeNames.clear();
		Iterator<String> it = data.keys();
		while (it.hasNext()) {
			int key = Integer.parseInt(it.next().toString());
			String name = data.optString(String.valueOf(key));
			typeNames.put(String.valueOf(key), name);
		}
	}

	@Override
	public void onData(ApiResponse request, JSONObject result) {
		// A list reply is used only if it belongs to the tab still shown, so a late reply from the
		// tab just left is dropped instead of mixing into couponList.
		if ((request == redListRequest && currentTab == redTab) || (request == couponListRequest && currentTab == couponTab)) {
			try {
				pageCount = result.optInt("page_count");
				JSONArray listArray = result.optJSONArray("list");
				JSONObject typMapArray = result.optJSONObject("typ_map");
				JSONObject ruleMapArray = result.optJSONObject("rule_map");
				// Both maps are rebuilt before the loop, because the loop looks up each coupon's
				// type in them.
				loadTypeNames(typMapArray);
				loadRestrictions(ruleMapArray);
				if (listArray != null) {
					for (int i = 0; i < listArray.length(); ++i) {
						JSONObject coupon = listArray.getJSONObject(i);
						Coupon c = new Coupon();
						c.setId(coupon.optInt("id"));
						int type = coupon.optInt("type");
						// Amount by type: 1 and 2 take amount as sent; 102 takes ext times 100, so
						// ext 0.05 gives 5.0; 103 takes ext unchanged; any other type stays 0.
						float amount = 0;
						if (type == 1 || type == 2) {
							amount = (float) coupon.optDouble("amount");
						} else if (type == 102) {
							amount = (float) (coupon.optDouble("ext") * 100);
						} else if (type == 103) {
							amount = (float) (coupon.optDouble("ext"));
						}
						c.setAmount(amount);
						c.setType(type);
						c.setState(coupon.optInt("status"));
						c.setRestriction(restrictions.get(String.valueOf(type)));
						c.setTypeDes(typeNames.get(String.valueOf(type)));
						c.setTime(coupon.optInt("time"));
						c.setExpDate("" + coupon.optInt("expire_time"));
						c.setActivity_id(coupon.optString("activity_id"));
						// Appended rather than replaced, so pages add up until reloadList clears
						// the list.
						couponList.add(c);
					}
				}

				// With page_count 3, the replies for pn 1 and 2 show the button and the reply for
				// pn 3 hides it; pageNumber then moves on for the next request.
				if (pageNumber >= pageCount) {
					loadMoreButton.setVisibility(View.GONE);
				} else {
					loadMoreButton.setVisibility(View.VISIBLE);
					loadMoreButton.setText("加载更多");
				}

				pageNumber++;

				adapter.notifyDataSetChanged();
				listView.stopRefresh();

				// Cleared here on a parsed list response, and in loadCoupons when there is no
				// network. While it is set, the loading overlay is suppressed.
				isRefreshing = false;
			} catch (Exception e) {
				showToast("请求失败");
			}
		} else if (request == useCouponRequest) {
			String message = "";
			if (couponType == 102) {
				TextFormatter.getInstance();
				message = Html.fromHtml(
						"您的活期年化收益率提升为："
								+ "<font color='#ff5262'>"
								+ TextFormatter.formatPercent(result.optDouble("after") * 100) + "</font>"
								+ "%").toString();
			}

			if (couponType == 103) {
				TextFormatter.getInstance();
				String amount = TextFormatter.formatAmount(result.optDouble("after"));
				message = Html.fromHtml("您的活期可购份额提升为：" + "<font color='#ff5262'>" + amount + "</font>").toString();
			}

			// The dialog is shown only while the activity is not finishing, since the reply can
			// arrive late; the two local broadcasts sit inside the same check.
			if (!this.isFinishing()) {
				DialogUtils.showTwoButtonDialog(this, message, "去购买活期", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						checkBalanceAndBuy();
					}
				}, "知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				AppUtils.sendLocalBroadcast("com.zhenrongbao.seeAccount");
				AppUtils.sendLocalBroadcast("com.zhenrongbao.refreshinfo");
			}
		} else if (request == couponPreviewRequest) {
			String message = "";
			if (couponType == 102) {
				TextFormatter.getInstance();
				String before = TextFormatter.formatPercent(result.optDouble("before") * 100);
				TextFormatter.getInstance();
				message = Html.fromHtml(
						"使用前活期年化收益率：" + "<font color='#ff5262'>" + before + "</font>" + "%" + "<br/> 使用后活期年化收益率："
								+ "<font color='#ff5262'>"
								+ TextFormatter.formatPercent(result.optDouble("after") * 100) + "</font>" + "%")
						.toString();
			}

			if (couponType == 103) {
				TextFormatter.getInstance();
				String before = TextFormatter.formatAmount(result.optDouble("before"));
				TextFormatter.getInstance();
				String after = TextFormatter.formatAmount(result.optDouble("after"));
				message = Html
						.fromHtml(
								"使用前活期可购份额：" + "<font color='#ff5262'>" + before + "</font>" + "<br/>"
										+ " 使用后活期可购份额：" + "<font color='#ff5262'>" + after + "</font>").toString();
			}

			if (!this.isFinishing()) {
				// Confirming applies selectedCoupon through previewCoupon, which sends
				// useCouponRequest.
				DialogUtils.showConfirmDialog(this, message, "确定使用", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						previewCoupon(selectedCoupon);
					}
				});
			}

		}
	}

	
	/**
	 * Picks where to buy. If remaining demand quota is over 1, it opens the current-product
	 * purchase. Otherwise, if demand_preemption is over 1, it opens the novice channel. Otherwise
	 * it shows a toast and the demand section of the main screen; both values come from
	 * AppPreferences.
	 */
	public void checkBalanceAndBuy(){
		UserAssets assets = AppPreferences.getInstance().getUserAssets();
		UserAssets newAssets = assets ;
		ProductLeft ps = AppPreferences.getInstance().getProductLeft();
		if ( ps != null && ps.getDemand_left() > 1) {
			startActivity(new Intent(ZRBV5CouponActivity.this, ZRBBuyCurrentActivity.class));
		} else if ( newAssets != null && newAssets.getDemand_preemption() > 1) {
			startActivity(new Intent(ZRBV5CouponActivity.this, ZRBNoviceChannelActivity.class));
		} else {
			showToast("当前活期暂无份额，建议您添加提醒，当活期有份额时我们将通知您购买");
			gotoDemandPage();
		}
	}
	
	@Override
	public void onClick(View v) {
		// The footer button shows a busy label and stays disabled until onRequestEnd re-enables
		// it, which blocks a second page request while one is running.
		if (v.getId() == R.id.loadMoreButton) {
			loadMoreButton.setText("加载中...");
			loadMoreButton.setEnabled(false);
			loadCoupons();
		} else if (v != currentTab && v == redTab) {
			currentTab = redTab;
			selectRedTab();
			reloadList();
		} else if (v != currentTab && v == couponTab) {
			currentTab = couponTab;
			selectCouponTab();
			reloadList();
		}

	}

	/**
	 * Sends useCouponRequest to apply the coupon once checkNetwork passes. couponType is set again
	 * so onData words the reply for this coupon.
	 */
	public void previewCoupon(Coupon coupon) {
		if (this.checkNetwork()) {
			this.couponType = coupon.getType();
			if (useCouponRequest == null) {
				useCouponRequest = new ActivateCouponRequest();
				useCouponRequest.setMethod(HttpMethod.GET);
				useCouponRequest.setListener(this);
			}
			useCouponRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			useCouponRequest.addParam("id", String.valueOf(coupon.getId()));
			useCouponRequest.addParam("type", "" + String.valueOf(coupon.getType()));
			useCouponRequest.send();
		}
	}

	/**
	 * Clears the list and notifies the adapter before the request is sent.
	 */
	protected void reloadList() {
		// Resetting both counters makes the next request ask for pn 1. The cleared list is shown
		// while that request runs.
		pageNumber = 1;
		pageCount = 1;
		couponList.clear();
		adapter.notifyDataSetChanged();
		loadCoupons();
	}

	/**
	 * Each goto method opens MainActivity and then sends a local broadcast naming the section to
	 * show.
	 */
	public void gotoProductPage() {
		startActivity(new Intent(this, MainActivity.class));
		AppUtils.sendLocalBroadcast("com.zhenrongbao.seeproduct");
	}

	public void gotoDemandPage() {
		startActivity(new Intent(this, MainActivity.class));
		AppUtils.sendLocalBroadcast("com.zhenrongbao.switchdemand");
	}
	
	public void gotoTermPage()
	{
		startActivity(new Intent(this, MainActivity.class));
		AppUtils.sendLocalBroadcast("com.zhenrongbao.switchterm");
	}

	@Override
	public void onCouponSelected(Coupon coupon) {
		selectedCoupon = coupon;
		couponType = coupon.getType();
		if (couponType == 1) {
			DialogUtils.showConfirmDialog(this, "通用红包可购买活期、定期等产品。请在购买时直接使用", "去购买产品", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					gotoProductPage();
				}
			});
		} else if (couponType == 2) {
			DialogUtils.showConfirmDialog(this, "请在购买定期时直接使用红包", "去购买产品", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					gotoTermPage();
				}
			});
		} else {
			// For type 102, a user whose stored demand_amount is under 1 is asked to buy first and
			// no preview is sent. With no stored assets, the check is skipped.
			if (couponType == 102) {
				UserAssets assets = AppPreferences.getInstance().getUserAssets();
				ProductLeft ps = AppPreferences.getInstance().getProductLeft();
				if ( assets != null && assets.getDemand_amount() < 1) {
					DialogUtils.showTwoButtonDialog(this, "您尚未持有活期，使用加息券恐无法提高您的活期收益。是否先购买活期再使用加息券?", "购买活期",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									ZRBV5CouponActivity.this.startActivity(new Intent(ZRBV5CouponActivity.this,
											ZRBBuyCurrentActivity.class));
								}
							}, "暂不使用加息券", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									
								}
							});
					return;
				}
			}

			if (this.checkNetwork()) {
				if (couponPreviewRequest == null) {
					couponPreviewRequest = new UseCouponRequest();
					couponPreviewRequest.setMethod(HttpMethod.GET);
					couponPreviewRequest.setListener(this);
				}
				couponPreviewRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
				couponPreviewRequest.addParam("id", String.valueOf(coupon.getId()));
				couponPreviewRequest.addParam("type", "" + String.valueOf(coupon.getType()));
				couponPreviewRequest.send();
			}
		}
	}

	@Override
	public void onRefresh() {
		// Set before reloadList so the request it sends runs without the loading overlay.
		isRefreshing = true;
		reloadList();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * Read by onRequestStart and onRequestEnd for every request, so preview and apply requests
	 * sent during a refresh also skip the overlay.
	 */
	private boolean isRefreshing = false;

	@Override
	public void onRequestStart(ApiResponse request) {
		if (!this.isRefreshing)
			this.showLoading();
	}

	@Override
	public void onRequestEnd(ApiResponse request) {
		if (!this.isRefreshing)
			this.hideLoading();
		// Re-enabled after any request ends, undoing the disable in onClick.
		loadMoreButton.setEnabled(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is always consumed and routed through close().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * When opened with from set to getui, close returns to the main activity through AppUtils
	 * instead of the base close().
	 */
	@Override
	protected void close() {
		if(from != null && from.equals("getui")){// 从推送过来
			returnToPushTarget();
		}else{
			super.close();
		}
	}
	
	public void returnToPushTarget(){
		AppUtils.startMainActivity(this);
	}
}

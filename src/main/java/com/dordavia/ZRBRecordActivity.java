/*
 * Shows the user's transaction records in pages of 20, filtered by the tab the user picks. A tab
 * tap slides the indicator under the new tab, sets typeFilter and restarts from page 1 through
 * resetList and loadRecords; the footer button and pull-to-refresh also go through loadRecords.
 * onDataReceived appends parsed RecordItem objects to recordList, which the RecordAdapter was
 * built with, and uses the reported total to decide whether more pages remain. loadingInProgress
 * blocks taps from the moment a request is sent until its response is parsed.
 */
package com.dordavia;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dordavia.adapter.RecordAdapter;
import com.dordavia.custom.XListView;
import com.dordavia.net.Request;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.RecordRequest;
import com.dordavia.model.RecordItem;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBRecordActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener{

	private XListView listView;
	View allTab;
	View buyTab;
	View rechargeTab;
	View withdrawTab;
	View ransomTab;
	
	View indicator;
	RelativeLayout allLayout;
	RelativeLayout topLayout;
	
	
	RecordAdapter recordAdapter;
	
	View currentTab;
	
	/**
	 * Value sent as the type parameter; onClick maps each tab to a value from 0 to 4, and 0 is
	 * also the fallback.
	 */
	int typeFilter  = 0;
	
	RecordRequest recordRequest;
	
	
	Button loadMoreButton;
	View footerView;
	
	
	int pageNumber = 1;
	/**
	 * Total records reported by the server; together with pageNumber it decides whether the
	 * load-more button shows.
	 */
	int totalCount;
	
	/**
	 * Maps product id strings to names; rebuilt from each response's product_map and read with a
	 * record's inflow or outflow id.
	 */
	Map<String, String> productNames = new HashMap<String, String>();
	
	/**
	 * loading suppresses the progress dialog during pull-to-refresh.
	 */
	private boolean loading = false;
	private boolean loadingInProgress = false;

	List<RecordItem> recordList;
	final static int PAGE_SIZE = 20;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbrecord);
		recordList = new ArrayList<RecordItem>();
		setTitleClickListeners();
		setTitleText("交易记录");
		loadRecords();
	}
	@Override
	public void setTitleClickListeners() {
		super.setTitleClickListeners();
		
		allTab = findViewById(R.id.all);
		allTab.setOnClickListener(this);
		allLayout = (RelativeLayout)findViewById(R.id.all_layout);
		// The all tab starts as the current tab, matching typeFilter's initial value of 0.
		currentTab = allTab;
		buyTab = findViewById(R.id.buy);
		buyTab.setOnClickListener(this);
		rechargeTab = findViewById(R.id.recharge);
		rechargeTab.setOnClickListener(this);
		ransomTab = findViewById(R.id.ransom);
		ransomTab.setOnClickListener(this);
		withdrawTab = findViewById(R.id.withdraw);
		withdrawTab.setOnClickListener(this);
		indicator = findViewById(R.id.indicator);
		topLayout = (RelativeLayout)findViewById(R.id.topRL);
		allLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
		
		listView = (XListView) findViewById(R.id.expandableListView);
		listView.setPullLoadEnable(false);
		
		footerView = getLayoutInflater().inflate(R.layout.load_more_swipe, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(this);
		listView.addFooterView(footerView);
		loadMoreButton.setVisibility(View.GONE);
		recordAdapter = new RecordAdapter(recordList, this);
		listView.setAdapter(recordAdapter);
		listView.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while a request is in flight; loadingInProgress is cleared by a parsed
		// response or when no request could be sent.
		if(loadingInProgress) return;
		if (v.getId() == R.id.loadMoreButton) {
			loadMoreButton.setText("加载中...");
			loadRecords();
		}else {
			
			// The offsets are relative to the indicator's laid-out X, which the animation never
			// changes. fillAfter keeps it drawn at the end, so each slide starts from the old
			// tab's left. Example: indicator at 0, current tab left 200, tapped tab left 400
			// slides it from 200 to 400 over 300 ms.
			TranslateAnimation translate = new TranslateAnimation(currentTab.getLeft() - indicator.getX(), v.getLeft() - indicator.getX(), 0, 0);
			translate.setInterpolator(new LinearInterpolator());
			translate.setDuration(300);
			translate.setFillEnabled(true);
			translate.setFillAfter(true);
			indicator.startAnimation(translate);
			currentTab = v;
			switch (v.getId()) {
			case R.id.all:
				typeFilter = 0;
				break;
			case R.id.buy:
				typeFilter = 3;
				break;
			case R.id.withdraw:
				typeFilter = 2;
				break;
			case R.id.recharge:
				typeFilter = 1;
				break;
				
			case R.id.ransom:
				typeFilter = 4;
				break;

			default:
				typeFilter = 0;
				break;
			}

			resetList();
		}
	}

	/**
	 * Restarts paging at page 1 for the current typeFilter.
	 */
	protected void resetList() {
		pageNumber = 1;
		totalCount = 0;
		recordList.clear();
		
		
		loadRecords();
	}

	private void loadRecords() {
		if(!NetworkUtils.isNetworkAvailable(this)){
			listView.stopLoadMore();
			listView.stopRefresh();
			loading = false;
			loadingInProgress = false;
			loadMoreButton.setText("加载更多");
			Toast.makeText(this, "目前网络异常，请检查网络设置", Toast.LENGTH_LONG).show();
		}else{
			// Created once and reused; date_type is always sent as 0.
			if (recordRequest == null) {
				recordRequest = new RecordRequest();
				recordRequest.setMethod(HttpMethod.GET);
				recordRequest.setListener(this);
			}
			recordRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
			recordRequest.addParam("type", typeFilter + "");
			recordRequest.addParam("ps", PAGE_SIZE + "");
			recordRequest.addParam("pn", pageNumber + "");
			recordRequest.addParam("date_type", "0");
			recordRequest.send();
			// Set only after send; cleared in onDataReceived or in the no-network branch.
			loadingInProgress = true;
		}
	}

	public void buildProductMap(JSONObject jsonObject) {
		productNames.clear();
		
		Iterator its = jsonObject.keys(); 
		while(its.hasNext()){
			int key = Integer.parseInt(its.next().toString());
			String value = jsonObject.optString(String.valueOf(key));
			productNames.put(String.valueOf(key), value);
		}
		
		
	}

	@Override
	public void onDataReceived(Request request, JSONObject data) {
		
		try {
			// count defaults to 0 when missing, which hides the load-more button.
			totalCount = data.optInt("count");
			JSONArray records = data.optJSONArray("list");
			JSONObject maps = data.optJSONObject("product_map");
			if (maps != null) {
				buildProductMap(maps);
			}
			if(records != null){
				for(int i=0;i<records.length();i++){
					JSONObject record = records.getJSONObject(i);
					RecordItem record2 = new RecordItem();
					record2.setId(record.optInt("id"));
					record2.setSerialId(record.optInt("serial_id"));
					record2.setStatus(record.optInt("status"));
					record2.setFee(record.optDouble("fee"));
					record2.setUsableAmount(record.optDouble("usable_amount"));
					record2.setAmount(record.optDouble("amount"));
					record2.setTime(TextFormatter.formatTime(record.optLong("time")));
					record2.setType(record.optInt("type"));
					// The name comes from the inflow id, then the outflow id, then an empty
					// string, so the item never gets null.
					String productName = productNames.get(record.optString("inflow"));
					if(productName == null){
						productName = productNames.get(record.optString("outflow"));
					}
					if(productName == null){
						productName = "";
					}
					record2.setProductName(productName);
					recordList.add(record2);
				}
			}
			
			pageNumber++;
			// Checked after the increment. With count 45 and pages of 20, after page 1 pageNumber
			// is 2 and 20 < 45 keeps the button; after page 3 it is 4 and 60 >= 45 hides it.
			if ((pageNumber - 1) *PAGE_SIZE >= totalCount) {
				loadMoreButton.setVisibility(View.GONE);
			} else {
				loadMoreButton.setVisibility(View.VISIBLE);
				loadMoreButton.setText("加载更多");
			}
			
			recordAdapter.notifyDataSetChanged();
			listView.stopRefresh();
			loading = false;
			loadingInProgress = false;
			
		} catch (JSONException e) {
			showToast("请求失败");
		}
		
	}

	@Override
	public void onRefresh() {
		// Both flags are set before resetList, so the progress dialog is skipped and taps are
		// blocked from the start of the refresh.
		loading = true;
		loadingInProgress = true;
		resetList();
	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void showLoading(Request request) {
		if(!loading)showProgressDialog();
	}

	@Override
	public void hideLoading(Request request) {
		if(!loading)hideProgressDialog();
	}
	
	

}

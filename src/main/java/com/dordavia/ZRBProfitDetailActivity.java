/*
 * Shows daily profit details behind a week tab and a month tab. loadProfit sends a profit-list
 * request whose days parameter is 8 or 31, depending on selectedTab, together with a summary
 * request. onData refills the list behind the adapter from the first reply and sets the 7-day and
 * 30-day totals from the second. Tapping a tab updates the explanation text. It reloads only when
 * the tab changes or that tab's list is empty.
 */
package com.dordavia;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.adapter.ProfitAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.model.Profit;
import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.ProfitListRequest;
import com.dordavia.request.ProfitSummaryRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZRBProfitDetailActivity extends BaseActivity implements
        View.OnClickListener {
	private RelativeLayout weekLayout, monthLayout;
	private TextView weekTotalText, monthTotalText;
	/**
	 * shownProfits is the list object given to the adapter. onData assigns weekProfits or
	 * monthProfits to this same object rather than copying it.
	 */
	private List<Profit> shownProfits, weekProfits, monthProfits;
	/**
	 * 详情说明文字
	 */
	private TextView detailInfoText;
	/**
	 * 被选中的view : 周   月
	 */
	private View selectedTab;
	private ProfitListRequest profitRequest;
	private ProfitSummaryRequest summaryRequest;
	private ProfitAdapter profitAdapter;
	/**
	 * 加载后显示数据的ListView
	 */
	private ListView profitListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbprofit_detail);
		
		initTitleBar();//初始化页面控件
		 setActivityTitle("活期收益详情");
		
		 //初始化model和数据源
		 weekProfits = new ArrayList<>();
		 monthProfits = new ArrayList<>();
		 shownProfits = weekProfits;
		 // The adapter is built on this list object, so onData refills it in place with clear and
		 // add; assigning a new list to shownProfits would leave the adapter showing the old one.
		 profitAdapter = new ProfitAdapter(shownProfits, this);
		 profitListView.setAdapter(profitAdapter);
		 
		//加载数据
		loadProfit();
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		monthTotalText = (TextView)this.findViewById(R.id.month_profit_total);
		detailInfoText = (TextView)this.findViewById(R.id.detail_tv_info);
		weekTotalText = (TextView)this.findViewById(R.id.week_profit_total);
		
		weekLayout = (RelativeLayout)this.findViewById(R.id.week_layout);
		monthLayout = (RelativeLayout)this.findViewById(R.id.month_layout);
		
		weekLayout.setOnClickListener(this);
		monthLayout.setOnClickListener(this);
		// Week is the starting tab, so the first loadProfit asks for 8 days.
		selectedTab = weekLayout;
		detailInfoText.setText(getResources().getText(R.string.text_week_profit).toString());
		
		
		profitListView =(ListView)this.findViewById(R.id.detail_profit_listview);
	}

	/**
	 * 加载收益详情 数据
	 */
	public void loadProfit(){
		
		if(profitRequest == null){
			profitRequest = new ProfitListRequest();
			profitRequest.addListener(this);
			profitRequest.setMethod(HttpMethod.GET);
		}
		
		// If selectedTab matched neither layout, days would keep whatever value was put earlier.
		if(selectedTab == weekLayout){
			profitRequest.putParam("days", "8");
		}else if(selectedTab == monthLayout){
			profitRequest.putParam("days", "31");
		}
		
		// The request object is reused, so each call resends its parameters, overwriting "days" if
		// putParam replaces keys.
		profitRequest.putParam("session_key", AppPreferences.getInstance().getUToken());
		profitRequest.putParam("order", String.valueOf(1));
		profitRequest.send();
		
		//收益汇总
        if(summaryRequest == null){
            summaryRequest = new ProfitSummaryRequest();
            summaryRequest.addListener(this);
            summaryRequest.setMethod(HttpMethod.GET);
        }
        
        summaryRequest.putParam("session_key", AppPreferences.getInstance().getUToken());
        summaryRequest.send();
	}
	
	
	
	

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.week_layout:// 点击近一周
			detailInfoText.setText(getResources().getText(
					R.string.text_week_profit).toString());
			// Tapping the current tab again reloads only if its list is empty.
			if (selectedTab != weekLayout||weekProfits.size()==0) {
				selectedTab = weekLayout;
				loadProfit();
			}
			break;
		case R.id.month_layout:// 点击近一月

			detailInfoText.setText(getResources().getText(
					R.string.text_month_profit).toString());
			if (selectedTab != monthLayout||monthProfits.size()==0) {
				selectedTab = monthLayout;
				loadProfit();
			}
			break;
		}
	}

	@Override
	public void onData(ApiResponse request, JSONObject o) {
		if(request == profitRequest){
			shownProfits.clear();
			// Expects a "data" array. Each element supplies date, profit, accumulated profit and
			// principal; a missing number reads as NaN and a missing date as 0.
			JSONArray array = o.optJSONArray("data");
			JSONObject part;
			Profit profit;
			for (int i = 0; i < array.length(); i++) {
				part = array.optJSONObject(i);
				profit = new Profit();
				profit.setDate(part.optInt("date"));
				profit.setProfit(part.optDouble("profit"));
				profit.setProfit_accumulate(part.optDouble("profit_accumulate"));
				profit.setPrincipal(part.optDouble("principal"));
				shownProfits.add(profit);
				
			}
			
			if(selectedTab == weekLayout){
				weekProfits = shownProfits;
			}else if(selectedTab == monthLayout){
				monthProfits = shownProfits;
			}
			
			profitAdapter.notifyDataSetChanged();
		}else if(request == summaryRequest){
            // Totals come from the summary's "7day" and "30day" fields, formatted with grouping
            // and a ￥ prefix. A missing field reads as NaN.
            weekTotalText.setText("￥" + TextFormatter.formatGroupedDecimal(o.optDouble("7day")));
            monthTotalText.setText("￥"+TextFormatter.formatGroupedDecimal(o.optDouble("30day")));
        }
	}
}

/*
 * Lists term assets in pages of ten, filtered by a row of tabs. termType holds the filter and
 * pageNo the next page. loadTerms sends both, with the session token, through one reused
 * GetRequest. onData appends the parsed rows to terms, which is the list the adapter shows; it
 * then advances pageNo and decides whether the load-more footer is shown. A tab click slides the
 * indicator, changes termType and calls reloadTerms, which empties the list and starts again from
 * page one; onRestart does the same. Product names come from each reply's product_map and are kept
 * in a static map.
 */
package com.dordavia;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.adapter.TermAssetAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.GetRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.model.Term;
import com.dordavia.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *我的定期资产
 */
public class ZRBTermAssetActivity extends BaseActivity implements View.OnClickListener{

	static final int PAGE_SIZE = 10;
	private int termType = 0;// 0:全部；2、23、26、20 分别对应 1、3、6、12 个月标签
	private TextView tvAll, tvTwelveMonth, tvSixMonth, tvThreeMonth,
			tvOneMonth;

	RelativeLayout tabLayout;
	TextView selectedTab;
	View indicator;

	private ListView listView;
	private TermAssetAdapter termAdapter;
	private GetRequest listRequest;
	/**
	 * Static, so every instance shares it; cacheProductNames clears it and refills it on each
	 * reply.
	 */
	static Map<String, String> productNames = new HashMap<String, String>();
	List<Term> terms;
	int pageNo = 1;
	int totalCount;

	View footerView;
	Button loadMoreButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbterm_asset);
		initTitleBar();
		setActivityTitle("定期资产列表");
		terms = new ArrayList<Term>();
		// The footer is added before setAdapter and starts hidden; onData shows it only while more
		// rows remain.
		footerView = getLayoutInflater().inflate(R.layout.load_more_swipe, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.loadMoreButton);
		loadMoreButton.setOnClickListener(this);
		listView.addFooterView(footerView);
		loadMoreButton.setVisibility(View.GONE);
		termAdapter = new TermAssetAdapter(terms, this);
		listView.setAdapter(termAdapter);
		setItemClickListener();
		// termType must be read before highlightSelectedTab and loadTerms, because both use it; a
		// missing extra gives 0 (all).
		termType = getIntent().getIntExtra("type", 0);
		highlightSelectedTab();
		loadTerms();

	}

	public void setItemClickListener(){
		listView.setOnItemClickListener(new TermAssetItemClickListener(this));
	}


		@Override
		public void initTitleBar() {
			super.initTitleBar();
			tvAll = (TextView) findViewById(R.id.tv_all);
			tvAll.setOnClickListener(this);
			tvOneMonth = (TextView) findViewById(R.id.tv_one);
			tvOneMonth.setOnClickListener(this);
			tvThreeMonth = (TextView) findViewById(R.id.tv_three);
			tvThreeMonth.setOnClickListener(this);
			tvSixMonth = (TextView) findViewById(R.id.tv_six);
			tvSixMonth.setOnClickListener(this);
			tvTwelveMonth = (TextView) findViewById(R.id.tv_twelve);
			tvTwelveMonth.setOnClickListener(this);


			tabLayout = (RelativeLayout) findViewById(R.id.all_layout);
			indicator = findViewById(R.id.indicator);
			listView = (ListView) findViewById(R.id.term_product_listview);
		}

		public void highlightSelectedTab() {
			// Colors the tab for termType green and stores it in selectedTab, the tab onClick
			// animates from. A value outside these five cases leaves selectedTab unset.
			switch (termType) {
				case 20:
					selectedTab = tvTwelveMonth;
					selectedTab
							.setTextColor(getResources().getColor(R.color.color_green));
					break;
				case 23:
					selectedTab = tvThreeMonth;
					selectedTab
							.setTextColor(getResources().getColor(R.color.color_green));
					break;
				case 2:
					selectedTab = tvOneMonth;
					selectedTab
							.setTextColor(getResources().getColor(R.color.color_green));
					break;
				case 0:
					selectedTab = tvAll;
					selectedTab
							.setTextColor(getResources().getColor(R.color.color_green));
					break;
				case 26:
					selectedTab = tvSixMonth;
					selectedTab
							.setTextColor(getResources().getColor(R.color.color_green));
					break;
			}
			tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TermAssetLayoutListener(this));
		}

	/**
	 * For example, the three-month tab on its second page sends pid=23, status=0, ps=10 and pn=2.
	 * Each call adds its parameters again to the one request.
	 */
	public void loadTerms() {
		if (listRequest == null) {
			listRequest = new GetRequest();
			listRequest.setMethod(HttpMethod.GET);
			listRequest.setListener(this);
		}
		listRequest.addParam("session_key", AppPreferences.getInstance().getUToken());
		listRequest.addParam("pid", "" + termType);
		listRequest.addParam("status", "" + String.valueOf(0));
		listRequest.addParam("ps", "" + PAGE_SIZE);
		listRequest.addParam("pn", "" + pageNo);
		listRequest.send();
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		// The footer button only fetches the next page. Without this return it would reach the
		// default case below, reset termType to 0 and reload from page one.
		if(view.getId() == R.id.loadMoreButton){
			loadMoreButton.setText("加载中...");
			loadTerms();
			return ;
		}

		// Both offsets are relative to the indicator's own x, which the animation leaves
		// unchanged. With the indicator at 0, the selected tab at 0 and the clicked tab at 200, it
		// slides from 0 to 200, and fillAfter keeps it there.
		TranslateAnimation animation = new TranslateAnimation(
				selectedTab.getLeft() - indicator.getX(), view.getLeft()
				- indicator.getX(), 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(300);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		indicator.startAnimation(animation);
		selectedTab.setTextColor(getResources().getColor(
				R.color.fragement_title_color));
		selectedTab = (TextView) view;
		selectedTab
				.setTextColor(getResources().getColor(R.color.color_green));
		switch (view.getId()) {
			case R.id.tv_twelve:
				termType = 20;
				break;
			case R.id.tv_six:
				termType = 26;
				break;
			case R.id.tv_three:
				termType = 23;
				break;
			case R.id.tv_one:
				termType = 2;
				break;
			case R.id.tv_all:
				termType = 0;
				break;
			default:
				termType = 0;
				break;

		}
		reloadTerms();
	}

	/**
	 * The rows are cleared and the adapter notified before the request, so the old filter's rows
	 * vanish at once rather than when the reply arrives.
	 */
	public void reloadTerms() {
		pageNo = 1;
		totalCount = 0;
		terms.clear();
		termAdapter.notifyDataSetChanged();
		loadTerms();
	}

	@Override
	protected void onRestart() {
			// Reloads from page one each time the activity returns after being stopped.
			reloadTerms();
		super.onRestart();
	}

	/**
	 * Keys must be numeric pid strings. Each key is parsed to an int and turned back into the
	 * string used both for the name lookup and as the map key.
	 */
	public void cacheProductNames(JSONObject productMap){
		productNames.clear();
		Iterator it = productMap.keys();
		int pid;
		String name;
		while (it.hasNext()) {
			pid = Integer.parseInt(it.next().toString());
			name = productMap.optString(String.valueOf(pid));
			productNames.put(String.valueOf(pid),name);
		}
	}

	@Override
	public void onData(ApiResponse request, JSONObject jsonObject) {
		// 产品总数
		totalCount = jsonObject.optInt("count");
		// A missing list adds no rows, but pageNo still advances and the footer is still updated.
		JSONArray datas = jsonObject.optJSONArray("list");
		Term term;
		cacheProductNames(jsonObject.optJSONObject("product_map"));
		if (datas != null) {
			for (int size = 0; size < datas.length(); size++) {
				JSONObject obj = datas.optJSONObject(size);
				term = new Term();
				term.setId(obj.optInt("id"));
				term.setAmount(obj.optDouble("amount"));
				term.setPid(obj.optInt("pid"));
				// The name comes from the map filled just above, keyed by pid as a string; a pid
				// absent from product_map gives null.
				term.setProduct_name(productNames.get(String.valueOf(obj.optInt("pid"))));
				term.setExpect_amount(obj.optDouble("expect_profit"));
				term.setExpire_time(obj.optInt("end_time"));
				term.setRedeem_type(obj.optInt("compound_status"));
				term.setSerial_id(obj.optInt("serial_id"));
				term.setStatus(obj.optInt("status"));
				term.setTime(obj.optInt("time"));
				term.setDuration(obj.optInt("duration"));
				term.setActual_rate(obj.optDouble("actual_rate"));
				term.setInterest_date(obj.optInt("interest_date"));
				term.setInterest_end_date(obj.optInt("interest_end_date"));
				term.setDescribe_text(obj.optString("describe_text"));
				terms.add(term);
			}
		}
		pageNo++;

		// pageNo is now one past the pages loaded, so (pageNo-1)*10 is the number of rows
		// requested so far. With a count of 25, after page 1 the check is 10 < 25 and the button
		// shows; after page 3 it is 30 >= 25 and the button hides. A count of 0 hides it at once.
		if((pageNo-1)*PAGE_SIZE >= totalCount){
			loadMoreButton.setVisibility(View.GONE);
		}else{
			loadMoreButton.setVisibility(View.VISIBLE);
			loadMoreButton.setText("加载更多");
		}
		termAdapter.notifyDataSetChanged();
	}

}

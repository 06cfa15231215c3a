/*
 * Lists the user's trade records in pages of 20, filtered by one of five type tabs, with
 * pull-to-refresh and a load-more footer button. loadRecords reuses one TradeHistoryRequest and
 * fills in the session key, type, page size and page number. The response arrives in onData, which
 * rebuilds four code-to-label maps, appends TradingRecord objects to the shared records list,
 * advances currentPage and shows or hides the footer button. The requesting flag makes onClick
 * ignore taps while a request is outstanding, and refreshing keeps the loading dialog hidden
 * during pull-to-refresh.
 */
package com.dordavia;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.adapter.TradingRecordAdapter;
import com.dordavia.callback.ApiResponse;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.XListView;
import com.dordavia.model.TradingRecord;
import com.dordavia.request.TradeHistoryRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBV5RecordActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener
{
    /**
     * Rows per request; it is sent as 'ps' and used in onData to decide whether more pages remain.
     */
    static final int PAGE_SIZE = 20;

    private String fromSource;
    private XListView listView;
    View headerView;
    View loadMoreFooter;
    Button loadMoreButton;
    TextView allTab, buyTab, rechargeTab, ransomTab, withdrawTab, selectedTab;
    TextView[] tabs;
    /**
     * Type code sent as 'type': 0 all, 1 recharge, 2 withdraw, 3 buy, 4 ransom, assigned in
     * onClick.
     */
    int currentType = 0;
    /**
     * 1-based page number sent as 'pn'; onData increments it after each parsed response, so it
     * names the next page to fetch.
     */
    int currentPage = 1;
    TradingRecordAdapter recordAdapter;
    List<TradingRecord> records;
    int totalCount;
    private boolean refreshing = false;//刷新标志
    private boolean requesting = false;

    /**
     * Code-to-label tables rebuilt from each response and used in onData to turn numeric fields
     * into display strings.
     */
    Map<Integer, String> typeMap = new HashMap<Integer, String>();
    Map<Integer, String> whoMap = new HashMap<Integer, String>();
    Map<Integer, String> whomMap = new HashMap<Integer, String>();
    Map<Integer, String> statusMap = new HashMap<Integer, String>();

    TradeHistoryRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Kept so that close() can decide whether leaving returns to the main activity.
        fromSource = getIntent().getStringExtra("from");
        setContentView(R.layout.activity_zrbv5_record);

        // Created before initTitleBar because the adapter built there holds this same list; later
        // code only clears it or appends to it.
        records = new ArrayList<>();

        initTitleBar();
        setActivityTitle("交易记录");
        loadRecords();
    }

    @Override
    public void initTitleBar()
    {
        super.initTitleBar();
        allTab = (TextView) findViewById(R.id.all);
        allTab.setOnClickListener(this);
        selectedTab = allTab;
        buyTab = (TextView) findViewById(R.id.buy);
        buyTab.setOnClickListener(this);
        rechargeTab = (TextView) findViewById(R.id.recharge);
        rechargeTab.setOnClickListener(this);
        ransomTab = (TextView) findViewById(R.id.ransom);
        ransomTab.setOnClickListener(this);
        withdrawTab = (TextView) findViewById(R.id.withdraw);
        withdrawTab.setOnClickListener(this);

        tabs = new TextView[] { allTab, buyTab, rechargeTab, ransomTab, withdrawTab };

        listView = (XListView) findViewById(R.id.expandableListView);
        // Pull-up loading is off; further pages come from the footer's loadMoreButton, which stays
        // hidden until onData finds more records.
        listView.setPullLoadEnable(false);
        loadMoreFooter = getLayoutInflater().inflate(R.layout.load_more_swipe, null);
        loadMoreButton = (Button) loadMoreFooter.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(this);
        headerView = getLayoutInflater().inflate(R.layout.load_header, null);
        listView.addHeaderView(headerView);
        listView.addFooterView(loadMoreFooter);
        loadMoreButton.setVisibility(View.GONE);
        recordAdapter = new TradingRecordAdapter(records, this);
        listView.setAdapter(recordAdapter);
        listView.setXListViewListener(this);
        updateTabStyle();
        setupItemClick();
    }

    public void setupItemClick()
    {
        listView.setOnItemClickListener(new RecordItemClickListener(this));
    }

    @Override
    @Instrumented
    public void onClick(View v)
    {
        VdsAgent.onClick(this, v);
        // While requesting is true every tap is dropped, so a tab switch or a load-more cannot
        // start a second request or clear the list mid-response.
        if (!requesting)
        {
            if (v.getId() == R.id.loadMoreButton)
            {
                loadMoreButton.setText("加载中...");
                loadRecords();
            }
            else
            {
                // Any other clicked view is treated as a tab; an unknown id falls into the default
                // branch and means type 0.
                selectedTab = (TextView) v;
                switch (v.getId())
                {
                    case R.id.all:
                    default:
                        currentType = 0;
                        break;
                    case R.id.recharge:
                        currentType = 1;
                        break;
                    case R.id.withdraw:
                        currentType = 2;
                        break;
                    case R.id.buy:
                        currentType = 3;
                        break;
                    case R.id.ransom:
                        currentType = 4;
                        break;
                }
                updateTabStyle();
                resetAndReload();
            }
        }
    }

    /**
     * 设置按钮字体的样式
     */
    public void updateTabStyle()
    {
        for (int i = 0; i < tabs.length; i++)
        {
            TextView tab = tabs[i];
            if (selectedTab == tab)
            {
                tab.setTextColor(Color.parseColor("#0a9de2"));
                tab.getPaint().setFakeBoldText(true);
            }
            else
            {
                tab.setTextColor(Color.parseColor("#666666"));
                tab.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * Restarts from page 1 with an empty list, so the append in onData does not mix records of the
     * old filter with the new one.
     */
    protected void resetAndReload()
    {
        currentPage = 1;
        totalCount = 0;
        records.clear();
        loadRecords();
    }

    /**
     * Http请求
     */
    private void loadRecords()
    {
        // Without a network no request is sent and the requesting and refreshing flags are cleared.
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            listView.stopLoadMore();
            listView.stopRefresh();
            refreshing = false;
            requesting = false;
            loadMoreButton.setText("加载更多");
            ToastUtil.makeToast(this, "目前网络异常，请检查网络设置");
        }
        else
        {
            // The request and its listener are created once; later calls only overwrite the
            // parameters and resend, so the listener is added a single time.
            if (request == null)
            {
                request = new TradeHistoryRequest();
                request.setMethod(HttpMethod.GET);
                request.addListener(this);
            }
            request.putParam("session_key", AppPreferences.getInstance().getUToken());
            request.putParam("type", currentType + "");
            request.putParam("ps", "" + PAGE_SIZE);
            request.putParam("pn", "" + currentPage);
            request.putParam("date_type", "" + 0);

            request.send();
            // Cleared again in onData once the response has been parsed or has failed to parse.
            requesting = true;
        }
    }

    /**
     * Rebuilds typeMap from a JSON object whose keys are decimal integers, e.g. {"3":"label"}
     * gives 3 → label. The object must be non-null and every key must parse as an int, or a
     * NullPointerException or NumberFormatException escapes the JSONException catch in onData.
     */
    public void parseTypeMap(JSONObject json)
    {
        typeMap.clear();
        Iterator<?> it = json.keys();
        int key;
        while (it.hasNext())
        {
            key = Integer.parseInt(it.next().toString());

            // Reads the value back with the key turned into a string again; optString gives an
            // empty string when the value is missing.
            String value = json.optString(String.valueOf(key));
            typeMap.put(key, value);
        }
    }

    /**
     * Same parsing as parseTypeMap, filling whoMap.
     */
    public void parseWhoMap(JSONObject json)
    {
        whoMap.clear();
        Iterator<?> it = json.keys();
        int key;
        while (it.hasNext())
        {
            key = Integer.parseInt(it.next().toString());

            String value = json.optString(String.valueOf(key));
            whoMap.put(key, value);
        }
    }

    /**
     * Same parsing as parseTypeMap, filling whomMap.
     */
    public void parseWhomMap(JSONObject json)
    {
        whomMap.clear();
        Iterator<?> it = json.keys();
        int key;
        while (it.hasNext())
        {
            key = Integer.parseInt(it.next().toString());

            String value = json.optString(String.valueOf(key));
            whomMap.put(key, value);
        }
    }

    /**
     * Same parsing as parseTypeMap, filling statusMap.
     */
    public void parseStatusMap(JSONObject json)
    {
        statusMap.clear();
        Iterator<?> it = json.keys();
        int key;
        while (it.hasNext())
        {
            key = Integer.parseInt(it.next().toString());

            String value = json.optString(String.valueOf(key));
            statusMap.put(key, value);
        }
    }

    @Override
    public void onData(ApiResponse response, JSONObject json)
    {
        try
        {
            // count is the total number of records across all pages and is used below to stop
            // paging.
            totalCount = json.optInt("count");
            JSONArray dataArray = json.optJSONArray("list");

            // The maps are rebuilt before the rows, so each row's codes resolve against labels
            // from this same response; a code missing from its map yields a null label.
            parseTypeMap(json.optJSONObject("type_map"));
            parseWhoMap(json.optJSONObject("who_map"));
            parseWhomMap(json.optJSONObject("whom_map"));
            parseStatusMap(json.optJSONObject("status_map"));

            if (dataArray != null)
            {
                for (int i = 0; i < dataArray.length(); i++)
                {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    TradingRecord record = new TradingRecord();
                    record.setId(dataObj.optInt("id"));
                    record.setOrderNum(dataObj.optInt("serial_id"));
                    record.setState(dataObj.optInt("status"));
                    record.setPoundage(dataObj.optDouble("fee"));
                    record.setRemainder(dataObj.optDouble("usable_amount"));
                    record.setAmount(dataObj.optDouble("amount"));
                    record.setDate(TextFormatter.formatDateTime(dataObj.optLong("time")));
                    record.setType(dataObj.optInt("type"));
                    record.setFrom_source(dataObj.optString("from_source"));
                    // who, whom and remark are only set when the row contains them; otherwise the
                    // record keeps its own default.
                    if (dataObj.has("whom"))
                    {
                        record.setWhomStr(whomMap.get(dataObj.optInt("whom")));
                    }
                    if (dataObj.has("who"))
                    {
                        record.setWhoStr(whoMap.get(dataObj.optInt("who")));
                    }
                    record.setTypeStr(typeMap.get(dataObj.optInt("type")));
                    record.setStatusStr(statusMap.get(dataObj.optInt("status")));
                    record.setTitle(dataObj.optString("title"));
                    record.setStatusText(dataObj.optString("status_text"));
                    if (dataObj.has("remark"))
                    {
                        record.setRemark(dataObj.optString("remark"));
                    }
                    record.setTip(dataObj.optString("tip"));
                    records.add(record);
                }
            }

            // Example with count 45: after page 1, currentPage becomes 2 and 1×20 = 20 < 45, so
            // the button shows; after page 3, currentPage is 4 and 3×20 = 60 ≥ 45, so it hides. A
            // count of 0 hides it at once.
            currentPage = currentPage + 1;
            if ((currentPage - 1) * PAGE_SIZE >= totalCount)
            {
                loadMoreButton.setVisibility(View.GONE);
            }
            else
            {
                loadMoreButton.setVisibility(View.VISIBLE);
                loadMoreButton.setText("加载更多");
            }
            // Rows were appended to records in place, so notifying the adapter is enough to redraw
            // the list.
            recordAdapter.notifyDataSetChanged();
            listView.stopRefresh();
            refreshing = false;
            // Both flags are reset on this path and also on a JSONException.
            requesting = false;
        }
        catch (JSONException e)
        {
            showToast("获取服务信息不成功, 请咨询示例理财客服");
            listView.stopRefresh();
            refreshing = false;
            requesting = false;
        }
    }

    @Override
    public void onRefresh()
    {
        // refreshing is set first so that onRequestStart skips the loading dialog while the
        // pull-to-refresh header is shown; requesting blocks taps until onData runs.
        refreshing = true;
        requesting = true;
        resetAndReload();
    }

    @Override
    public void onLoadMore()
    {

    }

    @Override
    public void onRequestStart(ApiResponse response)
    {
        // Only loads that are not pull-to-refresh (first load, tab change, load more) show the
        // blocking loading dialog.
        if (!refreshing)
        {
            showLoading();
        }
    }

    @Override
    public void onRequestEnd(ApiResponse response)
    {
        if (!refreshing)
        {
            hideLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result;
        // Back is consumed here and routed through close(), so the 'getui' case also applies to
        // the hardware key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            close();
            result = true;
        }
        else
        {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void close()
    {
        // Only the exact source 'getui' opens the main activity; any other value or a missing
        // extra closes normally.
        if (fromSource != null && fromSource.equals("getui"))
        {
            exitToMain();
        }
        else
        {
            super.close();
        }
    }
    
    public void exitToMain()
    {
        AppUtils.startMainActivity(this);
    }
}

/*
 * Shows the signed-in user's demand (current) account: amounts, rates, profits, and a line chart
 * of recent daily profit. onCreate builds the views and then calls loadAll, which sends two GET
 * requests carrying the session key. Both requests report back to onData, which tells them apart
 * by comparing the callback object with the stored request fields. The summary response fills the
 * text fields and the rate fields that the rate dialog later reads. The chart response sets the
 * graph's scale and labels. Taps start other screens or show alert dialogs, and the back key may
 * route to the main screen instead of just closing.
 */
package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jjoe64.graphview.LineGraphView;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.api.DemandInfoRequest;
import com.dordavia.request.ProfitListRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.AppPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZRBDemandActivity extends BaseActivity implements View.OnClickListener {
    private TextView demandAmountText, leftAmountText, compoundRateText, yesterdayProfitText, accumulatedProfitText;
    private RelativeLayout seeMoreLayout;
    private RelativeLayout combinationLayout;
    private ProfitListRequest profitRequest;
    private TextView buyCurrentText, redeemCurrentText;
    private RelativeLayout yesterdayLayout, accumulateLayout;
    private DemandInfoRequest summaryRequest;
    /**
     * Per-ten-thousand profit from the summary response, rounded through formatAmount; it stays
     * 0.0 until that response arrives and is only shown in the rate dialog.
     */
    private double tenThousandProfit;
    /**
     * Platform amount still open for purchase; a value above 1 enables the buy button, anything
     * else marks it sold out.
     */
    private double platUsableAmount;
    /**
     * Extra rate as a fraction; when it is above zero, it is appended to the rate text and to the
     * rate dialog.
     */
    private double additionalRate;
    /**
     * Launch source from the intent's "from" extra; close() checks it to pick where back
     * navigation goes.
     */
    private String from;
    /**
     * Weighted yearly rate already formatted as a percentage number, without the "%" sign, for the
     * rate dialog; it starts as "0.00" so the dialog still has a value before the summary loads.
     */
    private String rateText = "0.00";
    private String unusedText;
    /**
     * Formats chart x-axis labels as month/day, for example 3/05. The field is static, so every
     * instance of this screen shares it.
     */
    static final DateFormat monthDayFormat = new SimpleDateFormat("M/dd");
    private LinearLayout graphLayout;
    private LineGraphView graphView;
    /**
     * Vertical label width and label text size, read from dimension resources in onCreate before
     * initViews uses them.
     */
    float vLabelsWidth;
    float labelSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbdemand);
        from = getIntent().getStringExtra("from");
        // These must be read before initViews, which applies them to the graph style.
        vLabelsWidth = getResources().getDimension(R.dimen.chartVLabelsWidth);
        labelSize = getResources().getDimension(R.dimen.chartLabelSize);
        initViews();
        setActivityTitle("我的活期");
        loadAll();
    }

    public void initViews() {
        initTitleBar();
        demandAmountText = (TextView) findViewById(R.id.demand_amount);
        leftAmountText = (TextView) findViewById(R.id.left_amount);
        leftAmountText.setOnClickListener(this);
        compoundRateText = (TextView) findViewById(R.id.compound_rate);
        compoundRateText.setOnClickListener(this);
        yesterdayProfitText = (TextView) findViewById(R.id.yesterday_profit);

        accumulatedProfitText = (TextView) findViewById(R.id.acculate_profit);
        seeMoreLayout = (RelativeLayout) findViewById(R.id.seemore_demand);
        seeMoreLayout.setOnClickListener(this);
        combinationLayout = (RelativeLayout) findViewById(R.id.demand_combination);
        combinationLayout.setOnClickListener(this);
        yesterdayProfitText = (TextView) findViewById(R.id.yesterday_profit);
        buyCurrentText = (TextView) findViewById(R.id.zrb_buycurrent);
        redeemCurrentText = (TextView) findViewById(R.id.redeem_current);

        yesterdayLayout = (RelativeLayout) findViewById(R.id.demand_yesterday_layout);
        yesterdayLayout.setOnClickListener(this);
        accumulateLayout = (RelativeLayout) findViewById(R.id.demand_acculate_layout);
        accumulateLayout.setOnClickListener(this);

        buyCurrentText.setOnClickListener(this);
        redeemCurrentText.setOnClickListener(this);
        graphLayout = (LinearLayout) findViewById(R.id.graph_layout);
        // The chart stays invisible until a non-empty profit list has been plotted in onData.
        graphLayout.setVisibility(View.INVISIBLE);
        // The graph is built once here and reused; each chart response replaces its series, labels
        // and bounds.
        graphView = new LineGraphView(this, "");
        graphView.setDrawDataPoints(true);
        graphView.setDataPointsRadius(6);
        graphView.setDrawBackground(true);
        graphView.getGraphViewStyle().setGridColor(Color.rgb(255, 82, 98));
        graphView.getGraphViewStyle().setHorizontalLabelsColor(getResources().getColor(R.color.gray));
        graphView.getGraphViewStyle().setVerticalLabelsColor(getResources().getColor(R.color.gray));
        graphView.getGraphViewStyle().setGridColor(getResources().getColor(R.color.line_diver_color));
        graphView.setBackgroundColor(Color.argb(170, 254, 240, 239));
        graphView.getGraphViewStyle().setTextSize(labelSize);
        graphView.getGraphViewStyle().setVerticalLabelsWidth((int) (vLabelsWidth));
        graphLayout.addView(graphView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.zrb_buycurrent:
            // Reports a fixed tag string through MobclickAgent before opening the buy screen; each
            // tracked case below does the same with its own tag.
            MobclickAgent.reportError(this, "HQmay_Buy");
            Intent intof2 = new Intent();
            intof2.setClass(this, ZRBBuyCurrentActivity.class);
            startActivity(intof2);
            break;

        case R.id.redeem_current:
            MobclickAgent.reportError(this, "HQmay_Redeem");
            Intent intof3 = new Intent();
            intof3.setClass(this, ZRBRedemCurrentActivity.class);
            startActivity(intof3);
            break;

        case R.id.left_amount:
            DialogUtils.showAlert(this, getText(R.string.left_amount_desc_old).toString());
            break;
        case R.id.compound_rate:
            // Fills the compound_rate string with rateText plus "%" and tenThousandProfit, both
            // taken from the last summary response or their defaults.
            String rateDesc = String.format(getResources().getString(R.string.compound_rate), rateText + "%", tenThousandProfit);
            // The additional-rate sentence is appended only when additionalRate is positive, shown
            // as a percentage: for example, 0.005 becomes formatDecimal(0.5).
            DialogUtils.showAlert(
                    this,
                    additionalRate > 0 ? rateDesc
                            + String.format(getResources().getString(R.string.addition_rate), TextFormatter.formatDecimal(additionalRate * 100))
                            : rateDesc);
            break;

        // The yesterday-profit and accumulated-profit rows both open the same profit detail screen
        // and differ only in the tag they report.
        case R.id.demand_yesterday_layout:
            MobclickAgent.reportError(this, "HQmay_Yesterday");
            Intent intof5 = new Intent(this, ZRBProfitDetailActivity.class);
            startActivity(intof5);
            break;
        case R.id.demand_acculate_layout:
            MobclickAgent.reportError(this, "HQmay_Total");
            Intent intof6 = new Intent(this, ZRBProfitDetailActivity.class);
            startActivity(intof6);
            break;
        case R.id.demand_combination:
            MobclickAgent.reportError(this, "HQmay_Property");
            Intent intof1 = new Intent();
            intof1.setClass(this, ZRBAboutViewActivity.class);
            intof1.putExtra("type", "demand_combination");
            startActivity(intof1);
            break;

        case R.id.seemore_demand:
            MobclickAgent.reportError(this, "HQmay_Question");
            Intent intof8 = new Intent(this, ZRBAboutViewActivity.class);
            intof8.putExtra("type", "demand");
            startActivity(intof8);
            break;
        }
    }

    /**
     * Sends both requests at once; because neither waits for the other, the summary and the chart
     * may be filled in either order.
     */
    public void loadAll() {
        loadSummary();
        loadProfitChart();
    }

    public void loadSummary() {
        // The request object is created once and reused on each call, so onData can match the
        // response against this same field.
        if (summaryRequest == null) {
            summaryRequest = new DemandInfoRequest();
            summaryRequest.setMethod(HttpMethod.GET);
            summaryRequest.setListener(this);
        }
        summaryRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        summaryRequest.send();
    }

    public void loadProfitChart() {
        if (profitRequest == null) {
            profitRequest = new ProfitListRequest();
            profitRequest.setMethod(HttpMethod.GET);
            profitRequest.setListener(this);
        }
        profitRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        // Asks for 8 days of profit, which sets how many points the chart can show.
        profitRequest.addParam("days", String.valueOf(8));
        profitRequest.send();
    }

    @Override
    public void onData(ApiResponse c, JSONObject json) {
        // Callbacks are matched by identity with the stored request objects; any other source is
        // ignored.
        if (c == summaryRequest) {
            // Any exception is swallowed, so a failure part way through leaves the fields after
            // that point showing their earlier values.
            try {
                demandAmountText.setText("￥" + TextFormatter.formatAmount(json.optDouble("bought_amount")));

                double availableAmount = json.optDouble("available_amount");
                // A negative available amount is shown as zero.
                availableAmount = availableAmount < 0 ? 0 : availableAmount;
                leftAmountText.setText("￥" + TextFormatter.formatAmount(availableAmount));
                double compoundYearRate = json.optDouble("compound_year_rate");
                // optDouble yields NaN when the key is missing, and NaN > 0 is false, so a missing
                // "additional" value takes the plain-rate branch.
                additionalRate = json.optDouble("additional");
                if (additionalRate > 0) {
                    // Rates arrive as fractions and are shown as percentages: for example, 0.04
                    // and 0.01 display as formatDecimal(4.0) + "+" + formatDecimal(1.0) + "%".
                    compoundRateText.setText(TextFormatter.formatDecimal(compoundYearRate * 100) + "+"
                            + TextFormatter.formatDecimal(additionalRate * 100) + "%");
                } else {
                    compoundRateText.setText(TextFormatter.formatDecimal(compoundYearRate * 100) + "%");
                }

                yesterdayProfitText.setText("￥" + TextFormatter.formatAmount(json.optDouble("yesterday_profit")));
                accumulatedProfitText.setText("￥" + TextFormatter.formatAmount(json.optDouble("total_return")));
                rateText = TextFormatter.formatDecimal(json.optDouble("weight_profit_years_percent") * 100);
                // The value goes through the string formatter and back to a double, so the dialog
                // shows the rounded value.
                tenThousandProfit = Double.valueOf(TextFormatter.formatAmount(json.optDouble("ten_thousand_profit")));

                platUsableAmount = json.optDouble("plat_usable_amount");
                // The threshold is strictly above 1: an amount of exactly 1 still shows the
                // sold-out state.
                if (platUsableAmount > 1) {
                    // Clickability is set in both branches, because the button keeps its state
                    // between summary refreshes.
                    buyCurrentText.setClickable(true);

                    buyCurrentText.setBackgroundColor(getResources().getColor(R.color.color_green));
                    buyCurrentText.setText("购 买");
                } else {
                    buyCurrentText.setClickable(false);

                    buyCurrentText.setBackgroundColor(getResources().getColor(R.color.gray_sell_over));
                    buyCurrentText.setText("已售完");
                }
            } catch (Exception e) {
            }
        } else if (c == profitRequest) {
            try {
                JSONArray arr = json.optJSONArray("data");
                // With no data, the method returns before touching the graph, so the chart stays
                // hidden or keeps its previous plot.
                if (arr == null || arr.length() == 0)
                    return;

                int count = arr.length();
                // min starts at the largest double so the first profit replaces it; max starts at
                // 0, so if every profit is negative, max stays 0.
                double min = Double.MAX_VALUE;
                double max = 0;
                com.jjoe64.graphview.GraphView.GraphViewData[] dataPoints = new com.jjoe64.graphview.GraphView.GraphViewData[count];
                String[] shortDates = new String[count];
                for (int i = 0; i < count; i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    double profit = obj.optDouble("profit", 0);
                    if (min > profit) {
                        min = profit;
                    }
                    if (max < profit) {
                        max = profit;
                    }
                    // Points use x values 1 to count in array order; y is the profit rounded
                    // through formatDecimal.
                    dataPoints[i] = new com.jjoe64.graphview.GraphView.GraphViewData(i + 1, Double.parseDouble(TextFormatter.formatDecimal(profit)));
                    // Dates arrive in seconds and are multiplied by 1000 for Date's milliseconds;
                    // a missing date becomes 0, the 1970 epoch.
                    shortDates[i] = monthDayFormat.format(new Date(obj.optLong("date", 0) * 1000));
                }
                // Pads the y range so the points sit inside the axes: profits between 2.0 and 4.0
                // give min 1.5 and max 5.0.
                min = min * 0.75;
                max = max * 1.25;

                // widen the vertical label area for larger values
                if (max >= 100) {
                    // The padded max picks the label width: 100 or more gets 53dp, 10 up to 100
                    // gets 43dp, and anything lower gets 35dp (max 5.0 gets 35dp). This replaces
                    // the width set in initViews.
                    graphView.getGraphViewStyle().setVerticalLabelsWidth(DensityUtils.dp2px(this, 53));
                } else if (max >= 10 && max < 100) {
                    graphView.getGraphViewStyle().setVerticalLabelsWidth(DensityUtils.dp2px(this, 43));
                } else {
                    graphView.getGraphViewStyle().setVerticalLabelsWidth(DensityUtils.dp2px(this, 35));
                }
                min = Double.parseDouble(TextFormatter.formatDecimal(min));
                max = Double.parseDouble(TextFormatter.formatDecimal(max));
                graphView.setManualYMinBound(min);
                graphView.setManualYMaxBound(max);
                graphView.getGraphViewStyle().setNumVerticalLabels(4);
                // Four evenly spaced labels from top to bottom: with max 5.0 and min 1.5, they are
                // 5.0, about 3.83, about 2.67 and 1.5, each passed through formatDecimal.
                graphView.setVerticalLabels(new String[] { TextFormatter.formatDecimal(max), TextFormatter.formatDecimal((2 * max + min) / 3),
                        TextFormatter.formatDecimal((max + 2 * min) / 3), TextFormatter.formatDecimal(min) });

                com.jjoe64.graphview.GraphViewSeries series = new com.jjoe64.graphview.GraphViewSeries(dataPoints);
                series.getStyle().color = Color.rgb(231, 109, 96);
                series.getStyle().thickness = 5;
                graphLayout.setVisibility(View.VISIBLE);
                // Old series are removed before adding the new one, so a repeated load replaces
                // the line instead of stacking a second one.
                graphView.removeAllSeries();
                graphView.addSeries(series);
                graphView.setHorizontalLabels(shortDates);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it goes through close() and its launch-source check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void close() {
        // When the screen was opened with from equal to "getui", leaving it starts the main screen
        // instead of the default close.
        if (from != null && from.equals("getui")) {
            returnToMain();
        } else {
            super.close();
        }
    }

    public void returnToMain() {
        AppUtils.startMainActivity(this);
    }

}

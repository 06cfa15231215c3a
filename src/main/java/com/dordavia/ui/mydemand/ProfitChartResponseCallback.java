/*
 * Turns a profit history response into a line chart on MyDemandActivity. Each entry of data.data
 * becomes a point at x = index + 1 with a formatted date label, and the y axis is fitted to the
 * lowest and highest profit plus a margin. A nonzero error_no shows error_message as a toast. An
 * unsuccessful response, a null body, or a missing or empty data list leaves the chart as it was.
 */
package com.dordavia.ui.mydemand;

import android.graphics.Color;
import android.view.View;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.TextFormatter;

class ProfitChartResponseCallback extends ApiCallback<JSONObject> {
    
    final MyDemandActivity activity;
    
    ProfitChartResponseCallback(MyDemandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        // The base ApiCallback handles the response first, before any chart work.
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            JSONObject jsonObject = response.body();
            if (jsonObject != null) {
                int error_no = jsonObject.optInt("error_no");
                if (error_no == 0) {
                    // maxProfit starts at 0 and minProfit at Double.MAX_VALUE, so the first entry
                    // always sets the minimum. The maximum stays 0 unless some profit is above 0,
                    // and a missing profit counts as 0.
                    double maxProfit = 0;
                    double minProfit = Double.MAX_VALUE;
                    String[] dateDescArray = null;
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        try {
                            JSONArray subData = data.optJSONArray("data");
                            if (subData != null && subData.length() != 0) {
                                int subDataLength = subData.length();
                                com.jjoe64.graphview.GraphView.GraphViewData[] dataPointArray = new com.jjoe64.graphview.GraphView.GraphViewData[subDataLength];
                                dateDescArray = new String[subDataLength];
                                JSONObject o;
                                for (int i = 0; i < subDataLength; ++i) {
                                    o = subData.optJSONObject(i);
                                    double profit = o.optDouble("profit", 0);
                                    if (minProfit > profit) {
                                        minProfit = profit;
                                    }
                                    if (maxProfit < profit) {
                                        maxProfit = profit;
                                    }
                                    dataPointArray[i] = new com.jjoe64.graphview.GraphView.GraphViewData(i + 1, Double.parseDouble(TextFormatter.formatFloorAlt2(profit)));
                                    // date is in seconds and Date takes milliseconds, hence the
                                    // factor of 1000. A missing date becomes 0.
                                    dateDescArray[i] = MyDemandActivity.dateFormat.format(new Date(o.optLong("date", 0) * 1000));
                                }
                                
                                // The bounds pad the range below and above it. Profits from 2 to 8
                                // give a lower bound of 1.5 and an upper bound of 10.
                                double lowerBound = minProfit * 0.75;
                                double upperBound = maxProfit * 1.25;
                                
                                // The label column widens with the size of the top value. An upper
                                // bound of 10 falls in the middle band and gets 43 dp; 100 or more
                                // gets 53 dp, and anything under 10 gets 35 dp.
                                if (upperBound >= 100) {
                                    activity.chart.getGraphViewStyle().setVerticalLabelsWidth(DensityUtils.dpToPx(activity, 53.0F));
                                } else if (upperBound >= 10 && upperBound < 100) {
                                    activity.chart.getGraphViewStyle().setVerticalLabelsWidth(DensityUtils.dpToPx(activity, 43.0F));
                                } else {
                                    activity.chart.getGraphViewStyle().setVerticalLabelsWidth(DensityUtils.dpToPx(activity, 35.0F));
                                }
                                // The bounds pass through formatFloorAlt2 and back to double, so
                                // the axis limits match the label text.
                                double lowerBound2 = Double.parseDouble(TextFormatter.formatFloorAlt2(lowerBound));
                                double upperBound2 = Double.parseDouble(TextFormatter.formatFloorAlt2(upperBound));
                                activity.chart.setManualYMinBound(lowerBound2);
                                activity.chart.setManualYMaxBound(upperBound2);
                                activity.chart.getGraphViewStyle().setNumVerticalLabels(4);
                                // Four labels split the range into thirds, from top to bottom.
                                // With bounds of 1.5 and 10, the raw values are 10, 7.17, 4.33 and
                                // 1.5 before formatting.
                                String[] verticalLables = new String[]{
                                        TextFormatter.formatFloorAlt2(upperBound2),
                                        TextFormatter.formatFloorAlt2((2 * upperBound2 + lowerBound2) / 3),
                                        TextFormatter.formatFloorAlt2((upperBound2 + 2 * lowerBound2) / 3),
                                        TextFormatter.formatFloorAlt2(lowerBound2),
                                };
                                activity.chart.setVerticalLabels(verticalLables);
                                com.jjoe64.graphview.GraphViewSeries seriesData = new com.jjoe64.graphview.GraphViewSeries(dataPointArray);
                                seriesData.getStyle().color = Color.rgb(231, 109, 96);
                                seriesData.getStyle().thickness = 5;
                                activity.binding.graphLayout.setVisibility(View.VISIBLE);
                                // Existing series are removed first, so a repeated response
                                // replaces the line instead of drawing a second one.
                                activity.chart.removeAllSeries();
                                activity.chart.addSeries(seriesData);
                                activity.chart.setHorizontalLabels(dateDescArray);
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    String error_message = jsonObject.optString("error_message");
                    activity.showToast(error_message);
                }
            }
        }
    }
}

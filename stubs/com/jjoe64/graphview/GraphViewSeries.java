// Stands in for GraphView 3's data series (com.jjoe64.graphview.GraphViewSeries): the points of one
// line and its style (colour, thickness).
package com.jjoe64.graphview;

import android.graphics.Color;

public class GraphViewSeries {
    final GraphView.GraphViewData[] values;
    private final GraphViewSeriesStyle style = new GraphViewSeriesStyle();

    public GraphViewSeries(GraphView.GraphViewData[] values) {
        this.values = values;
    }

    public GraphViewSeriesStyle getStyle() {
        return style;
    }

    public static class GraphViewSeriesStyle {
        public int color = Color.BLUE;
        public int thickness = 3;
    }
}

// Stands in for GraphView 3's chart base view (com.jjoe64.graphview.GraphView; the callers named
// the library com.c.a / com.d.a): a View drawing a grid, vertical labels on the left, horizontal
// labels at the bottom, and its series scaled into the plot area. Subclasses draw the series.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class GraphView extends View {
    private final GraphViewStyle style = new GraphViewStyle();
    final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] verticalLabels;
    private String[] horizontalLabels;
    private boolean manualMin;
    private boolean manualMax;
    private double manualMinY;
    private double manualMaxY;

    public GraphView(Context context, String title) {
        // The title is ignored in this stub, unlike GraphView 3, which draws it above the graph.
        super(context);
    }

    public GraphViewStyle getGraphViewStyle() {
        return style;
    }

    public void setManualYMinBound(double min) {
        manualMinY = min;
        manualMin = true;
        invalidate();
    }

    public void setManualYMaxBound(double max) {
        manualMaxY = max;
        manualMax = true;
        invalidate();
    }

    public void setVerticalLabels(String[] labels) {
        verticalLabels = labels;
        invalidate();
    }

    public void setHorizontalLabels(String[] labels) {
        horizontalLabels = labels;
        invalidate();
    }

    public void addSeries(GraphViewSeries s) {
        series.add(s);
        invalidate();
    }

    public void removeAllSeries() {
        series.clear();
        invalidate();
    }

    // Draws one series; x and y map a value pair to pixels in the plot area.
    protected abstract void drawSeries(Canvas canvas, GraphViewSeries s, float left, float top,
                                       float width, float height, double minX, double minY,
                                       double diffX, double diffY);

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(style.textSize);
        float labelWidth = style.verticalLabelsWidth;
        float left = labelWidth > 0 ? labelWidth : style.textSize * 3;
        float top = style.textSize;
        float width = getWidth() - left - style.textSize / 2;
        float height = getHeight() - top - style.textSize * 2;
        if (width <= 0 || height <= 0) {
            return;
        }

        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GraphViewSeries s : series) {
            for (GraphViewData d : s.values) {
                minX = Math.min(minX, d.valueX);
                maxX = Math.max(maxX, d.valueX);
                minY = Math.min(minY, d.valueY);
                maxY = Math.max(maxY, d.valueY);
            }
        }
        if (manualMin) {
            minY = manualMinY;
        }
        if (manualMax) {
            maxY = manualMaxY;
        }

        // Grid lines and vertical labels, top label first.
        int rows = verticalLabels != null ? verticalLabels.length : style.numVerticalLabels;
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < rows; i++) {
            float y = rows > 1 ? top + height * i / (rows - 1) : top + height / 2;
            paint.setColor(style.gridColor);
            canvas.drawLine(left, y, left + width, y, paint);
            String label;
            if (verticalLabels != null) {
                label = verticalLabels[i];
            } else if (maxY >= minY && rows > 1) {
                label = String.valueOf(maxY - (maxY - minY) * i / (rows - 1));
            } else {
                label = "";
            }
            paint.setColor(style.verticalLabelsColor);
            canvas.drawText(label, left - style.textSize / 4, y + style.textSize / 3, paint);
        }

        // Horizontal labels, spread evenly under the plot.
        if (horizontalLabels != null) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(style.horizontalLabelsColor);
            int cols = horizontalLabels.length;
            for (int i = 0; i < cols; i++) {
                float x = cols > 1 ? left + width * i / (cols - 1) : left + width / 2;
                canvas.drawText(horizontalLabels[i], x, top + height + style.textSize * 1.5f, paint);
            }
        }

        if (series.isEmpty() || minX > maxX) {
            return;
        }
        double diffX = maxX - minX;
        double diffY = maxY - minY;
        for (GraphViewSeries s : series) {
            drawSeries(canvas, s, left, top, width, height, minX, minY, diffX, diffY);
        }
    }

    // One point of a series.
    public static class GraphViewData {
        public final double valueX;
        public final double valueY;

        public GraphViewData(double valueX, double valueY) {
            this.valueX = valueX;
            this.valueY = valueY;
        }
    }
}

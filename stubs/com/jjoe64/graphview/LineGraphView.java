// Stands in for GraphView 3's line chart (com.jjoe64.graphview.LineGraphView; the callers named it
// com.c.a.i / com.d.a.i): joins each series' points with a line, optionally fills the area under
// it with the background colour and marks each point with a dot.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class LineGraphView extends GraphView {
    private boolean drawDataPoints;
    private float dataPointsRadius = 10f;
    private boolean drawBackground;
    private int backgroundColor = 0x64949494;

    public LineGraphView(Context context, String title) {
        super(context, title);
    }

    public void setDrawDataPoints(boolean draw) {
        drawDataPoints = draw;
        invalidate();
    }

    public void setDataPointsRadius(float radius) {
        dataPointsRadius = radius;
        invalidate();
    }

    public void setDrawBackground(boolean draw) {
        drawBackground = draw;
        invalidate();
    }

    // The colour of the area under the line (drawn when setDrawBackground(true)), not of the view.
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void drawSeries(Canvas canvas, GraphViewSeries s, float left, float top, float width,
                              float height, double minX, double minY, double diffX, double diffY) {
        GraphView.GraphViewData[] values = s.values;
        if (values.length == 0) {
            return;
        }
        float[] xs = new float[values.length];
        float[] ys = new float[values.length];
        Path line = new Path();
        for (int i = 0; i < values.length; i++) {
            double rx = diffX > 0 ? (values[i].valueX - minX) / diffX : 0.5;
            double ry = diffY > 0 ? (values[i].valueY - minY) / diffY : 0.5;
            xs[i] = left + (float) (rx * width);
            ys[i] = top + height - (float) (ry * height);
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (drawBackground) {
            Path area = new Path(line);
            area.lineTo(xs[values.length - 1], top + height);
            area.lineTo(xs[0], top + height);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor);
            canvas.drawPath(area, paint);
        }
        GraphViewSeries.GraphViewSeriesStyle style = s.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(style.thickness);
        paint.setColor(style.color);
        canvas.drawPath(line, paint);
        if (drawDataPoints) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < values.length; i++) {
                canvas.drawCircle(xs[i], ys[i], dataPointsRadius, paint);
            }
        }
        paint.setStrokeWidth(0);
    }
}

// Stands in for GraphView 3's chart style (com.jjoe64.graphview.GraphViewStyle; the callers named
// the library com.c.a / com.d.a): grid and label colours, label text size, width of the vertical
// label column and number of vertical labels.
package com.jjoe64.graphview;

import android.graphics.Color;

public class GraphViewStyle {
    int gridColor = Color.LTGRAY;
    int horizontalLabelsColor = Color.BLACK;
    int verticalLabelsColor = Color.BLACK;
    float textSize = 24f;
    int verticalLabelsWidth;
    int numVerticalLabels = 5;

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setHorizontalLabelsColor(int color) {
        horizontalLabelsColor = color;
    }

    public void setVerticalLabelsColor(int color) {
        verticalLabelsColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setVerticalLabelsWidth(int width) {
        verticalLabelsWidth = width;
    }

    public void setNumVerticalLabels(int count) {
        numVerticalLabels = count;
    }
}

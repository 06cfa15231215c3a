package com.dordavia.custom;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * One dot of the gesture grid: its touch box and number, and the image that shows whether it is
 * unchecked (grey ring), checked (blue) or in error (red).
 */
public class LockDot {
    private static final int COLOR_NORMAL = Color.rgb(200, 200, 200);
    private static final int COLOR_CHECKED = Color.rgb(10, 155, 226);
    private static final int COLOR_ERROR = Color.rgb(255, 82, 98);

    private final int minX;
    private final int maxX;
    private final int minY;
    private final int maxY;
    private final int num;
    private final ImageView image;
    private boolean checked;

    public LockDot(int minX, int maxX, int minY, int maxY, ImageView image, int num) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.image = image;
        this.num = num;
        setChecked(false);
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getCenterX() {
        return (minX + maxX) / 2;
    }

    public int getCenterY() {
        return (minY + maxY) / 2;
    }

    public int getNum() {
        return num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        image.setImageDrawable(circle(checked ? COLOR_CHECKED : COLOR_NORMAL, checked));
    }

    public void showError() {
        image.setImageDrawable(circle(COLOR_ERROR, true));
    }

    private static GradientDrawable circle(int color, boolean filled) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(4, color);
        // A checked dot gets a translucent fill of its ring colour.
        drawable.setColor(filled ? (color & 0x00FFFFFF) | 0x40000000 : Color.TRANSPARENT);
        return drawable;
    }
}

package com.dordavia.custom;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 dot grid of the gesture password. It lays out the LockDot images and, through
 * setParentView, puts a GestureDrawView of the same size under them that takes the touches and
 * reports the pattern to the listener.
 */
public class PageIndicator extends ViewGroup {
    private final int side;
    private final int blockWidth;
    private final List<LockDot> dots = new ArrayList<LockDot>();
    private final GestureDrawView drawView;

    public PageIndicator(Context context, GestureDrawView.OnPatternListener listener) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // GestureDrawView draws into a square bitmap of half the screen height, so the grid must
        // fit in it.
        side = Math.min(dm.widthPixels, dm.heightPixels / 2);
        blockWidth = side / 3;
        for (int i = 0; i < 9; i++) {
            ImageView image = new ImageView(context);
            addView(image);
            int left = (i % 3) * blockWidth;
            int top = (i / 3) * blockWidth;
            dots.add(new LockDot(left, left + blockWidth, top, top + blockWidth, image, i + 1));
        }
        drawView = new GestureDrawView(context, dots, listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dotSpec = MeasureSpec.makeMeasureSpec(blockWidth / 2, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(dotSpec, dotSpec);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inset = blockWidth / 4;
        for (int i = 0; i < getChildCount(); i++) {
            LockDot dot = dots.get(i);
            getChildAt(i).layout(dot.getMinX() + inset, dot.getMinY() + inset,
                    dot.getMaxX() - inset, dot.getMaxY() - inset);
        }
    }

    /** Adds the drawing view and this grid on top of it to the parent, centred horizontally. */
    public void setParentView(FrameLayout parent) {
        drawView.setLayoutParams(new FrameLayout.LayoutParams(side, side, Gravity.CENTER_HORIZONTAL));
        setLayoutParams(new FrameLayout.LayoutParams(side, side, Gravity.CENTER_HORIZONTAL));
        parent.addView(drawView);
        parent.addView(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        drawView.setEnabled(enabled);
    }

    public void reset() {
        drawView.reset();
    }

    public void showError() {
        drawView.showErrorAndReset();
    }

    public void showErrorAndReset() {
        drawView.showErrorAndReset();
    }
}

package com.dordavia.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Separates the items of a vertical list by a gap of the given height in pixels, filled with the
 * gap drawable and edged above and below with the line drawable.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable line;
    private final Drawable gap;
    private final int height;

    public DividerItemDecoration(Context context, int lineRes, int gapRes, int height) {
        this.line = context.getResources().getDrawable(lineRes);
        this.gap = context.getResources().getDrawable(gapRes);
        this.height = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // A line with no intrinsic height, such as a color, still draws 1 px.
        int lineHeight = Math.max(line.getIntrinsicHeight(), 1);
        int count = parent.getChildCount();
        // No gap is drawn below the last child on screen.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            gap.setBounds(left, top, right, top + height);
            gap.draw(c);
            line.setBounds(left, top, right, top + lineHeight);
            line.draw(c);
            line.setBounds(left, top + height - lineHeight, right, top + height);
            line.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only items before the adapter's last get room below. Views without an adapter position
        // get none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }
}

package com.dordavia.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable as a divider below every item of a vertical list except the last. The divider
 * can be inset from the left by a margin in dp, and with insetRight from the right as well.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int margin;
    private final boolean insetRight;

    public DividerItemDecoration2(Context context, int drawableRes) {
        this(context, drawableRes, 0, false);
    }

    public DividerItemDecoration2(Context context, int drawableRes, int marginDp) {
        this(context, drawableRes, marginDp, false);
    }

    public DividerItemDecoration2(Context context, int drawableRes, int marginDp, boolean insetRight) {
        this.divider = context.getResources().getDrawable(drawableRes);
        // dp to pixels, rounded: 16 dp at density 1.5 gives 24 px.
        this.margin = (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.insetRight = insetRight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + margin;
        // The left margin always applies; the right inset only with insetRight.
        int right = parent.getWidth() - parent.getPaddingRight() - (insetRight ? margin : 0);
        int count = parent.getChildCount();
        // Stops before the last child on screen, so no divider is drawn below it.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // The room reserved equals the height onDraw draws, the divider's intrinsic height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }
}

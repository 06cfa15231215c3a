/*
 * Measures a RecyclerView whose size is not fixed in both directions by measuring every adapter
 * item up front. Items are summed along the orientation, and the largest one across it gives the
 * other side. Each item gets the parent's spec across the list and an UNSPECIFIED spec along it,
 * so it reports its full length. The total plus padding is then cut to the spec's size when the
 * spec is EXACTLY, or when it is AT_MOST and the total goes over.
 */
package com.dordavia.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager that sizes a wrap_content RecyclerView to its items, so the list can sit
 * inside a scroll view or another list.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // With both sides fixed, the items cannot change the result, so the stock measuring runs
        // and no item is fetched.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = 0;
        int height = 0;
        // Every item is fetched and measured, so the cost grows with the item count. With zero
        // items the result is only the padding.
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin, p.width);
            // getChildMeasureSpec takes the padding and margins off the parent's size. A size of 0
            // with UNSPECIFIED leaves the item free to take its own height.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin, p.height);
            if (getOrientation() == HORIZONTAL) {
                childWidthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin, p.width);
                childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin, p.height);
            }
            view.measure(childWidthSpec, childHeightSpec);
            int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            int childHeight = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
            // A header or footer view is one view: while it is in the list it is not recycled.
            if (view.getParent() == null) {
                recycler.recycleView(view);
            }
            // Vertical example: items 100×40 and 120×60 give a width of 120 and a height of 100.
            // Top and bottom padding of 8 each then make the height 116.
            if (getOrientation() == HORIZONTAL) {
                width += childWidth;
                height = Math.max(height, childHeight);
            } else {
                width = Math.max(width, childWidth);
                height += childHeight;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // With AT_MOST 400 and a summed width of 500, the width becomes 400. UNSPECIFIED keeps the
        // summed value.
        if (widthMode == View.MeasureSpec.EXACTLY || (widthMode == View.MeasureSpec.AT_MOST && width > widthSize)) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY || (heightMode == View.MeasureSpec.AT_MOST && height > heightSize)) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }
}

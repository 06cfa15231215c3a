/*
 * Adds a fixed gap before each RecyclerView item along the LinearLayoutManager's orientation:
 * space on top in vertical lists and on the left in horizontal ones. The first item gets no gap
 * unless includeEdge is set, and lastItemSpacing also adds the gap after the last item. For
 * example, with dividerSize 8, a vertical list of 3 items, includeEdge false and lastItemSpacing
 * true, item 0 gets nothing, item 1 gets top 8, and item 2 gets top 8 and bottom 8.
 */
package com.dordavia.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * @description:  添加item间的间距  RecycleView
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private boolean includeEdge = false;
    private boolean lastItemSpacing = false;


    /**
     * -1 means not read yet. getItemOffsets() reads it from the layout manager once and caches it, so a later
     * orientation change is not picked up.
     */
    int orientation = -1;

    /**
     * Measured in pixels; a value of 0 makes the decoration add nothing.
     */
    private final int dividerSize;

    public ListDividerDecoration(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public ListDividerDecoration(Context context, int dimen) {
        // dimen is a dimension resource id, converted to whole pixels for the current display
        // density.
        dividerSize = context.getResources().getDimensionPixelSize(dimen);
    }

    public ListDividerDecoration(Context context, AttributeSet attrs) {
        // This constructor leaves dividerSize at 0, which makes getItemOffsets() add no spacing.
        dividerSize = 0;
    }

    public ListDividerDecoration(Context context, AttributeSet attrs,
                                 final boolean includeEdge, final boolean lastItemSpacing) {
        this(context,attrs);
        this.includeEdge = includeEdge;
        this.lastItemSpacing = lastItemSpacing;
    }

    public ListDividerDecoration(int dividerSize,
                                 final boolean includeEdge, final boolean lastItemSpacing) {
        this(dividerSize);
        this.includeEdge = includeEdge;
        this.lastItemSpacing = lastItemSpacing;
    }


    public ListDividerDecoration(Context context, int dimen,
                                 final boolean includeEdge, final boolean lastItemSpacing) {
        this(context,dimen);
        this.includeEdge = includeEdge;
        this.lastItemSpacing = lastItemSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(dividerSize != 0){
            if (orientation == -1) {
                // The return value is ignored because the call is made to fill the cached field.
                // It throws if the list has no LinearLayoutManager.
                getOrientation(parent);
            }
            // Skip the first item unless includeEdge is set
            int position = parent.getChildAdapterPosition(view); //item position
            // -1 is RecyclerView.NO_POSITION, returned for a view whose adapter position is
            // unknown, and such a view gets no offsets.
            if (position != -1 && (position != 0 || includeEdge)) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.top = dividerSize;
                    // With lastItemSpacing, the item at state.getItemCount() - 1 gets the same spacing after
                    // it as well.
                    if(this.lastItemSpacing && position == state.getItemCount() - 1){
                        outRect.bottom = outRect.top;
                    }
                } else { //horizontal
                    outRect.left = dividerSize;
                    if(this.lastItemSpacing && position == state.getItemCount() - 1){
                        outRect.right = outRect.left;
                    }
                }
            }
        }
    }

    private int getOrientation(RecyclerView parent) {
        if (orientation == -1) {
            // instanceof also accepts subclasses such as GridLayoutManager, and their orientation
            // is then used.
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                orientation = layoutManager.getOrientation();
            } else {
                throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
        return orientation;
    }
}

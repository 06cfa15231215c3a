/*
 * Sets a ListView's layout height to the measured sum of all its rows plus dividers, so the list
 * shows every row at once instead of scrolling.
 */
package com.dordavia.prefs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    public static void setListViewHeight(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter, the height is left unchanged.
        if (listAdapter != null) {

            int totalHeight = 0;
            for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
                // Each row view is created afresh with no convert view, so the cost grows with the
                // row count.
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
                // height whatever the list width is.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            // Requires existing layout params. Example: 3 rows of 100 px with 2 px dividers give
            // 300 + 2*2 = 304.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // n rows have n-1 dividers, and an empty adapter none.
            params.height = totalHeight + listView.getDividerHeight()
                    * Math.max(listAdapter.getCount() - 1, 0);
            listView.setLayoutParams(params);
        }
    }

    /**
     * 计算listview的高度，并额外加上底部高度
     */
    public static void setListViewHeightWithPadding(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // 判断非空
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0,len = listAdapter.getCount(); i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            //手动添加buttom高度
            params.height = totalHeight + listView.getDividerHeight()
                    * (listAdapter.getCount() - 1) + 50;
            listView.setLayoutParams(params);
        }
    }

    /**
     * Same result as setListViewHeight.
     */
    public static void adjustHeight(ListView listView) {
        setListViewHeight(listView);
    }

    /**
     * Same result as setListViewHeight.
     */
    public static void fixListViewHeight(ListView listView) {
        setListViewHeight(listView);
    }
}

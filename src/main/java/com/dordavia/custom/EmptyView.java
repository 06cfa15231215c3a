package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List footer that shows the loading state: a spinner while a page loads, otherwise a line of
 * text (more to load, all loaded, or an empty-list message).
 */
public class EmptyView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated: 18 px at density 1.5.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        // Half the padding separates the text from the spinner.
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView);
    }

    public void showLoading() {
        show(true, "加载中...");
    }

    public void showLoadMore() {
        show(false, "上拉加载更多");
    }

    public void showLoadedAll() {
        show(false, "已加载全部");
    }

    /**
     * The message shows as given; null or empty leaves the text blank.
     */
    public void showEmpty(String message) {
        show(false, message);
    }

    private void show(boolean loading, String text) {
        // GONE rather than INVISIBLE, so the text centers alone when no spinner shows.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setText(text);
    }
}

package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Full-area state layout over a page: a network error that retries on click (1), loading (2), no
 * data (3), or hidden (4).
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    /** Read by EmptyLayoutClickListener: clicks reach clickListener only in the error state. */
    boolean clickEnabled = true;
    View.OnClickListener clickListener;
    private final ProgressBar progressBar;
    private final TextView textView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        setOnClickListener(new EmptyLayoutClickListener(this));
        // Starts hidden with the error content, which is what showing it without a type gives.
        setErrorType(NETWORK_ERROR);
        setVisibility(View.GONE);
    }

    public void setErrorType(int type) {
        // Any call first shows the layout; HIDE_LAYOUT and unknown types hide it again.
        setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                progressBar.setVisibility(View.GONE);
                textView.setText("网络不给力，点击屏幕重新加载");
                clickEnabled = true;
                break;
            case NETWORK_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("加载中...");
                // While loading, clicks are not passed on.
                clickEnabled = false;
                break;
            case NODATA:
                progressBar.setVisibility(View.GONE);
                textView.setText("暂无数据");
                // With no data, clicks are passed on as in the error state.
                clickEnabled = true;
                break;
            default:
                // Spinner and text keep their last state; only the visibility changes.
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only stored here; the layout's own click listener decides when it is called.
     */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}

/*
 * A ListView with a stretchable header and footer for pull-to-refresh and pull-up loading.
 * onTouchEvent turns finger moves, damped by PULL_RATIO, into the header's visible height when the
 * list is at its top, or into the footer's bottom margin when it is at its last row. On release it
 * fires XListViewListener.onRefresh or onLoadMore if the pull passed its threshold. A Scroller,
 * run through computeScroll, then springs the view back. The header threshold is measured once by
 * HeaderLayoutListener, and callers end a cycle with stopRefresh or resetFooter.
 */
package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.dordavia.R;

/**
 * ListView with a pull-to-refresh header and a pull-up load-more footer. It is its own
 * scroll listener and forwards events to the user's listener.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, XListRefresher {
    private static final int SCROLL_DURATION = 400; // scroll back duration
    private static final int SCROLL_HEADER = 0;
    private static final int SCROLL_FOOTER = 1;
    /**
     * Finger distance is divided by this ratio: a 90 px drag changes the header or footer by 50
     * px.
     */
    private static final float PULL_RATIO = 1.8f;  //阻力
    /**
     * This is raw pixels, compared with the footer's bottom margin both while dragging and on
     * release.
     */
    private static final int FOOTER_TRIGGER_HEIGHT = 60; //drag upward to this height to trigger load more
    
    /**
     * The caller's listener, stored by the overridden setOnScrollListener; it may also implement
     * OnHeaderScrollListener.
     */
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Receives onRefresh and onLoadMore. When it is null, pulls still change header and footer
     * state but nothing loads.
     */
    private XListViewListener listener;
    /**
     * Written once by HeaderLayoutListener after the first layout. Until then it is 0, so any
     * visible header already exceeds it.
     */
    int headerHeight; //headerContent高度
    RelativeLayout headerContent;//header内容布局
    private XListHeader headerView;
    private XListFooter footerView;

    /**
     * Adapter row count including header and footer, copied from onScroll. onTouchEvent compares
     * the last visible position with it to know whether the end of the list is shown.
     */
    private int totalItemCount;
    /**
     * -1 means there is no reference point. The next event sets one, so the first move after a
     * reset yields a delta of 0.
     */
    private float lastY = -1;
    /**
     * Tells computeScroll whether the running Scroller animation drives the header height or the
     * footer margin.
     */
    private int scrollMode; //当前滚轮mode
    private Scroller scroller;//实现Scroller滚动动画
    private boolean pullRefreshEnable = true;//是否允许刷新
    private boolean refreshing = false; //正在刷新
    private boolean pullLoadEnable;//是否允许加载更多
    private boolean loading; //正在加载更多
    /**
     * Ensures the footer is added only once, on the first setAdapter.
     */
    private boolean adapterSet;//是否设置过adapter
    private TextView refreshTimeView;
    
    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化header和footer
     *
     * @param context
     */
    private void init(Context context) {
        // The decelerating interpolator makes the header and footer ease out as they spring back.
        scroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to user's listener (as a proxy).
        super.setOnScrollListener(this);

        headerView = new XListHeader(context);
        headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
        refreshTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        // The header is added here, before any adapter is set, as older Android releases require
        // for ListView header views.
        addHeaderView(headerView);
        footerView = new XListFooter(context);
        
        // headerContent has no height until it is laid out, so the threshold is read by a layout
        // listener.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added just before the first adapter is set; later setAdapter calls skip
        // this.
        if (!adapterSet) {
            adapterSet = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!pullRefreshEnable) {
        	//设置为INVISIBLE（看不见，但是位置保持）而不是GONE
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        // Disabling collapses the footer and removes its click action. Enabling also clears a
        // pending loading flag and puts the footer back in state 0.
        pullLoadEnable = enable;
        if (!pullLoadEnable) {
            footerView.collapse();
            footerView.setOnClickListener(null);
            setFooterDividersEnabled(false);
        } else {
            loading = false;
            footerView.expand(); //expand footerView
            footerView.setState(0); //set state to normal
            setFooterDividersEnabled(true);
            // "Load More" when click it
            footerView.setOnClickListener(new OuterClickListener(this));
        }
    }

    /**
     * Does nothing unless a refresh is running. Otherwise it sets the header to state 3 and posts
     * a message, delayed by 1000 ms, to an OuterHandler bound to this view.
     */
    public void stopRefresh() { //call from outside
        if (refreshing) {
            refreshing = false;
            headerView.setState(3);
            OuterHandler handler = new OuterHandler(this);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * Like stopRefresh, this acts only while refreshing is set. It puts the header in state 4 and
     * uses OuterHandler2; the loading flag is cleared by resetFooter.
     */
    public void stopLoadMore() { //call from outside
        if (refreshing) {
            refreshing = false;
            headerView.setState(4);
            OuterHandler2 handler = new OuterHandler2(this);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * Ends a load-more cycle so the footer can trigger again; it is a no-op when no load is
     * running.
     */
    public void resetFooter() {
        if (loading) {
            loading = false;
            footerView.setState(0);
        }
    }

    // After the delay that follows a refresh, the header springs back.
    @Override
    public void onHandlerMessage() {
        resetHeaderHeight();
    }

    // A footer click loads the next page.
    @Override
    public void handleClick() {
        startLoadMore();
    }

    public void setRefreshTime(String time) {
        refreshTimeView.setText(time);
    }

    //通知监听器onHeaderScroll事件
    private void invokeListener() {
        // Only a listener that also implements OnHeaderScrollListener hears about header height
        // changes.
        if (scrollListener instanceof OnHeaderScrollListener) {
            ((OnHeaderScrollListener) scrollListener).onHeaderScroll(this);
        }
    }
    private void updateHeaderHeight(float delta) {
        // delta is already damped and can be negative, which shrinks the header. The state is only
        // updated when pull refresh is enabled and no refresh is running.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (pullRefreshEnable && !refreshing) {
            // The header is in state 1 once its visible height passes headerHeight, and in state 0
            // below that. For example, with headerHeight 100, a header at 101 px is in state 1.
            if (headerView.getVisiableHeight() > headerHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }
        // Keeps the list pinned to its first row while the header changes height.
        setSelection(0); //scroll to top each time
    }

    /**
     * reset header view's height.
     */
    final void resetHeaderHeight() {
        // Chooses the spring-back target. A refreshing header no taller than headerHeight stays
        // put, a taller refreshing header goes back to headerHeight, and otherwise the header
        // collapses to 0.
        int height = headerView.getVisiableHeight();
        if (height == 0) //already reset
            return;
        //如果正在刷新 并且headerView可视高度不大于正常高度
        if (refreshing && height <= headerHeight) 
            return;
        int finalHeight = 0; //default: scroll back to dismiss header.
        if (refreshing && height > headerHeight) 
            //将高度向0或者正常高度滚回去.
            finalHeight = headerHeight;
        scrollMode = SCROLL_HEADER;
        // Example: refreshing with height 150 and headerHeight 100 gives startScroll(0, 150, 0,
        // -50, 400), which eases the header down to 100. When not refreshing, the same height
        // scrolls by -150 to 0.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        //trigger computeScroll
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // delta is the upward pull: an upward drag of 54 px arrives as 54 / 1.8 = 30 px of extra
        // bottom margin.
        int height = footerView.getBottomMargin() + (int) delta;
        if (pullLoadEnable && !loading) {
            // The footer is in state 1 above FOOTER_TRIGGER_HEIGHT (60) and in state 0 otherwise;
            // the release check in onTouchEvent uses the same limit.
            if (height > FOOTER_TRIGGER_HEIGHT) {
                footerView.setState(1);
            } else {
                footerView.setState(0);
            }
        }
        footerView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footerView.getBottomMargin();
        // Only a stretched footer animates back to a margin of 0.
        if (bottomMargin > 0) {
            scrollMode = SCROLL_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    final void startLoadMore() {
        // Setting loading blocks further load triggers until resetFooter or
        // setPullLoadEnable(true) clears it.
        loading = true; //is loading more
        footerView.setState(2);
        //call onLoadMore method
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a reset, the first event may not be ACTION_DOWN, so it seeds lastY and the move
        // gives a delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                //第一个元素为HeaderView 并且 (headerView可视高度大于0 或者 delta>0(下拉))
                if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // At the top, a 90 px drag down adds 50 px of header. While the header is
                    // visible, upward moves shrink it too.
                    updateHeaderHeight(deltaY / PULL_RATIO);
                    invokeListener();
                } else if (getLastVisiblePosition() == totalItemCount - 1 && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    // At the last row, an upward drag gives a negative deltaY, which is negated so
                    // the footer margin grows.
                    updateFooterHeight(-deltaY / PULL_RATIO);
                }
                break;
            // This case covers ACTION_UP, ACTION_CANCEL and every other action, and all of them
            // are treated as a release.
            default:
                lastY = -1; //reset
                // 第一个位置
                if (getFirstVisiblePosition() == 0) {
                	// invoke refresh
                    if (pullRefreshEnable && headerView.getVisiableHeight() > headerHeight && !refreshing) {
                        // Set before onRefresh, so a second release during the refresh cannot
                        // trigger another one.
                        refreshing = true;
                        headerView.setState(2);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    // This runs after refreshing is set, so a pull past the threshold eases back
                    // to headerHeight instead of 0.
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == totalItemCount - 1) {
                    // 是否要加载更多
                    if (pullLoadEnable && footerView.getBottomMargin() > FOOTER_TRIGGER_HEIGHT && !loading) {
                            startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Exceptions from ListView's own touch handling are swallowed, and the event is still
        // reported as handled.
        boolean result=true;
        try {
			result=super.onTouchEvent(ev);
		} catch (Exception e) {}	
        return result;
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's current value into the header height or the footer
        // margin. postInvalidate requests another frame until the scroll finishes, and each frame
        // also notifies the header scroll listener.
        if (scroller.computeScrollOffset()) {
            // headerView回弹
            if (scrollMode == SCROLL_HEADER) {
                // 设置可视高度
                headerView.setVisiableHeight(scroller.getCurrY());
            } else {
            	//设置底部距离
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            invokeListener();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // The internal listener set in init is kept. The caller's listener is only stored and
        // receives forwarded calls.
        scrollListener = l;
    }

    /*
    implements AbsListView.OnScrollListener
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kept for onTouchEvent's end-of-list check, then forwarded.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    /**
     * onRefresh follows a release past the header threshold. onLoadMore follows a release past the
     * footer trigger or a footer click.
     */
    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A scroll listener that also receives onHeaderScroll on every header drag step and every
     * spring-back frame.
     */
    public interface OnHeaderScrollListener extends OnScrollListener {
        void onHeaderScroll(View view);
    }
}

/*
 * Shows a list of caller-supplied views as pages of a ViewPager inside a Fragment, with one dot
 * indicator per page. onCreateView inflates the layout, sizes the pager from the screen width and
 * creates the handler, so setViews, setViewsAndSelect, setAutoPlay and fitHeight must be called
 * after it. With loop on, the list is treated as having one wrap page at each end. Those two pages
 * get no dots, onPageSelected maps an edge page to the matching inner page, and
 * onPageScrollStateChanged jumps there without animation once scrolling stops. Turn loop on
 * (directly or through setAutoPlay) before setViews so the dot count matches.
 */
package com.dordavia.custom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.prefs.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限轮播的viewpager
 */
@Instrumented
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Own copy of the pages. The adapter and the index mapping both read it, and it changes only
     * through setViewsAndSelect.
     */
    List<View> views = new ArrayList<View>();
    int interval = 5000;
    /**
     * Pager position after wrap mapping. With loop it stays between 1 and size minus 2 once a page
     * has been selected.
     */
    int currentIndex = 0;
    boolean scrolling = false;
    private boolean loop = false;
    boolean autoPlay = false;
    /**
     * Time of the last settled scroll, recorded when the pager goes idle.
     */
    long lastScrollTime = 0;
    int cycleMessage = 100;
    int cycleWaitMessage = 101;

    /**
     * setAutoPlay posts this on the handler with a delay of interval milliseconds.
     */
    final Runnable autoRunnable = new CycleTask(this);
    BaseHandler handler;

    BaseViewPager viewPager;
    private CyclePagerAdapter adapter;
    private BaseViewPager scrollPager;
    private com.dordavia.callback.ItemClickListener itemListener;
    private LinearLayout indicatorLayout;
    private FrameLayout fragmentLayout;
    private LinearLayout defaultBackground;
    private TextView[] indicators;

    // Interface for external listeners to page clicks
    public interface PageClickListener {
        public void onPageClicked(int position);
    }

    PageClickListener pageClickListener;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    //缓存的根视图，重新创建时先从旧的父布局中移除
    private View cachedView=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated anew on each call. The previous root is first detached from its old
        // parent so it is not left attached.
        if (cachedView != null) {
            ViewGroup parent = (ViewGroup) cachedView.getParent();
            if (parent != null) {
                parent.removeView(cachedView);
            }
        }
        cachedView = LayoutInflater.from(getActivity()).inflate(R.layout.cycleviewpager_viewpager_fragment, container, false);
        viewPager = (BaseViewPager) cachedView.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) cachedView.findViewById(R.id.viewpagerIndicatorLayout);
        fragmentLayout=(FrameLayout)cachedView.findViewById(R.id.viewPagerFragmentLayout);
        defaultBackground=(LinearLayout)cachedView.findViewById(R.id.viewPagerDefaultBg);


        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int px2dip = DensityUtils.px2dip(cachedView.getContext(), widthPixels);
        // The height keeps a 280:640 ratio to the width. A width of 360 from px2dip gives 360 *
        // 280 / 640 = 157 with integer division, and dip2px converts that back for the pager
        // height.
        int i = px2dip * 280 / 640;
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = DensityUtils.dip2px(cachedView.getContext(), i);
        viewPager.setLayoutParams(layoutParams);

        // setAutoPlay posts to this handler, so before onCreateView runs the handler is still
        // null.
        handler = new CycleHandler(this,getActivity());

        return cachedView;
    }

    public void setViews(List<View> views) {
        setViewsAndSelect(views,0);
    }



    public void setViewsAndSelect(List<View> views,int position) {
        // Clearing comes before the empty check, so an empty list also drops the old pages while
        // the old adapter and dots stay in place.
        this.views.clear();
        if(views.size()==0){
            fragmentLayout.setVisibility(View.GONE);
            return;
        }
        for (View view : views) {
            this.views.add(view);
        }
        //make indicators;
        int indicatorCount = views.size();
        // With loop the two wrap pages get no dot, so 5 views make 3 indicators.
        indicators = new TextView[indicatorCount];
        if (loop) {
            indicators = new TextView[indicatorCount - 2];
        }
        indicatorLayout.removeAllViews();

        for (int i = 0; i < indicators.length; i++) {
            View indicatorView = LayoutInflater.from(getActivity()).inflate(R.layout.cycleviewpager_indicator, null);
            indicators[i] = (TextView) indicatorView.findViewById(R.id.indicator);
            indicatorLayout.addView(indicatorView);
        }

        adapter = new CyclePagerAdapter();
        // The first dot is highlighted before the pager reports any selection.
        updateIndicator(0);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // An out-of-range position falls back to 0.
        if(position<0 || position>=views.size()){
            position = 0;
        }
        int curPos = position;
        // With loop the leading wrap page is skipped, so position 0 becomes pager item 1.
        if(loop){
            curPos++;
        }
        viewPager.setCurrentItem(curPos);
        defaultBackground.setVisibility(View.GONE);
    }


    /**
     * To reset the indicators layout
     */
    public void layoutIndicators() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
    }

    /**
     * Set pages loop.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Set pages looping automatically
     *
     * @see #setInterval
     */
    public void setAutoPlay(boolean autoPlay) {
        // Auto play also turns loop on. The first run is posted interval milliseconds from now.
        this.autoPlay = autoPlay;
        this.loop = true;
        if (autoPlay) {
            handler.postDelayed(autoRunnable, interval);
        }
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Needs the root view from onCreateView. The root's layout height becomes MATCH_PARENT, and
     * every page is then rebuilt through refreshAdapter.
     */
    public void fitHeight() {
        View view = this.getView();
        ViewGroup.LayoutParams lps = view.getLayoutParams();
        lps.height = ViewGroup.LayoutParams.MATCH_PARENT;
        refreshAdapter();
    }


    /**
     * Pages looping interval in milliseconds
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }


    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the same container that an empty page list hides.
     */
    public void hideIndicators() {
        fragmentLayout.setVisibility(View.GONE);
    }

    public BaseViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging marks a user scroll, and any other state clears the flag.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrolling = true;
        } else {
            // Once the pager settles, it jumps without animation to currentIndex, which
            // onPageSelected may have moved off a wrap page. itemListener then gets the page at
            // that index.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (scrollPager != null) {
                    scrollPager.setScrollable(true);
                }
                lastScrollTime = System.currentTimeMillis();
                viewPager.setCurrentItem(currentIndex, false);

                if (itemListener != null) itemListener.onItemClick(views.get(currentIndex),currentIndex);
            }
            scrolling = false;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // With loop and 5 views (max 4), index 0 maps to 3 and index 4 maps to 1. The dot is the
        // mapped index minus 1, so index 2 lights dot 1. Without loop the pager index is the dot
        // index.
        int max = views.size() - 1;
        currentIndex = index;
        if (loop) {
            if (index == 0) {
                currentIndex = max - 1;
            } else if (index == max) {
                currentIndex = 1;
            }
            index = currentIndex - 1;
        }

        updateIndicator(index);
    }

    public void setScrollable(boolean scrollable) {
        viewPager.setScrollable(scrollable);
    }


    /**
     * With loop this is a pager position that counts the leading wrap page, not a dot index.
     */
    public int getCurrentIndex() {

        return currentIndex;
    }


    /**
     * Serves the stored views directly as page objects, so isViewFromObject is an identity check.
     */
    class CyclePagerAdapter extends PagerAdapter {
        final CycleViewPager cycleViewPager = CycleViewPager.this;

        private CyclePagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        /**
         * Reporting every item as gone makes notifyDataSetChanged rebuild all pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


        /**
         * The stored view itself is added to the pager and given a click listener carrying its
         * pager position.
         */
        public View createItemView(ViewGroup container, int position) {
            if (position < 0 || position > views.size()) return null;
            View view = views.get(position);
            container.addView(view);
            view.setOnClickListener(new PagerClickListener(this, position));
            return view;
        }

    }

    /**
     * All dots turn gray, then the dot at index turns black. An index past the last dot leaves all
     * of them gray.
     */
    private void updateIndicator(int index) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(R.drawable.cycleviewpager_indicator_circle_gray);
        }
        if (indicators.length <= index) return;
        indicators[index].setBackgroundResource(R.drawable.cycleviewpager_indicator_circle_black);
    }


    /**
     * Only the given pager is changed, and it is not stored.
     */
    public void disableScroll(BaseViewPager scrollViewPager) {
        if (scrollViewPager != null)
            scrollViewPager.setScrollable(false);
    }


    public void setItemListener(com.dordavia.callback.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setPageClickListener(PageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    /**
     * Each lifecycle callback calls super first, then forwards the same event to VdsAgent.
     */
    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}

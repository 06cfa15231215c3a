/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A page view is added to the pager when
 * its position is instantiated and removed when that position is destroyed. The view itself is the
 * key object the pager tracks.
 */
package com.dordavia.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> pageViews;

	public ViewPagerAdapter(ArrayList<View> pageViews) {
		this.pageViews = pageViews;
	}

	/**
	 * 容器中有多少个View视图
	 */
	@Override
	public int getCount() {
		return pageViews != null ? pageViews.size() : 0;
	}

	/**
	 * Object去判断，是否是同一个是的， 一般此处直接都写 return arg0 == arg1;即可！
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough because instantiateItem returns the page view itself as its
		// key.
		return arg0 == arg1;
	}

	/**
	 * 在ViewPager中将View创建出来
	 * arg0 ：容器，装View视图的容器
	 * arg1）：position 位置 ，即View视图的位置
	 * 该方法很重要，通过该方法可以将你任意传递进来的视图装载在容器中。
	 */
	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(pageViews.get(arg1), 0);
		// The same view instance is returned, so the pager's key and the added child are one
		// object.
		return pageViews.get(arg1);
	}

	/**
	 * 从容器中移除该位置的View视图
	 * (View arg0)：容器，装View视图的容器
	 * (int arg1）：position 位置，即View视图的位置
	 * (Object arg2)：Object
	 */
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(pageViews.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No paging state is saved, and restoreState ignores whatever it is passed.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}

package com.dordavia;

import android.support.v4.view.ViewPager;

import com.umeng.a.g;

/**
 * Page-change listener for the gesture setup pager; logs an analytics page event per page and
 * stops pager scrolling when idle.
 */
class GesturePasswordPageListener implements ViewPager.f {
	
	final GesturePasswordActivity activity;
	
	GesturePasswordPageListener(GesturePasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void b(int state) {
		// Page 0 logs "Setgesture1_page", every other page logs "Setgesture2_page".
		g.c(activity, state == 0 ? "Setgesture1_page" : "Setgesture2_page");
	}

	@Override
	public void a(int state) {
		// Scrolling is turned off again only once the pager reports state 0.
		if (state == 0) {
			activity.viewPager.setScanScroll(false);
		}
	}

}

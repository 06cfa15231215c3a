/*
 * Watches the gesture-password ViewPager: it logs an analytics event for each page shown and turns
 * off swiping whenever scrolling comes to rest.
 */
package com.dordavia;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class GesturePasswordPageListener implements ViewPager.OnPageChangeListener {
	
	final GesturePasswordActivity activity;
	
	GesturePasswordPageListener(GesturePasswordActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int state) {
		MobclickAgent.onEvent(activity, state == 0 ? "Setgesture1_page" : "Setgesture2_page");
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is ViewPager.SCROLL_STATE_IDLE, so swiping is disabled once each scroll settles.
		if (state == 0) {
			activity.viewPager.setScrollable(false);
		}
	}

}

/*
 * Shows a notice list and a message list under two tabs by swapping fragments in one container.
 * initFragments marks the notice tab and adds only the notice fragment. onClick stores the tapped
 * tab in pendingTabView. When that tab differs from currentTabView, onClick hides the current
 * fragment, adds the other one the first time it is shown, shows it and restyles the tabs.
 * currentFragment tracks the visible fragment, because the next switch hides it.
 */
package com.dordavia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.g.MessageListFragment;
import com.dordavia.g.NoticeListFragment;

public class ZRBV5NoticeActivity extends BaseActivity implements View.OnClickListener {
	private TextView noticeTab, messageTab;
	private View noticeIndicator, messageIndicator;
	private RelativeLayout fragmentContainer;

	private View currentTabView;
	/**
	 * Tab chosen by the latest click, compared with currentTabView to skip clicks on the tab
	 * already shown.
	 */
	private View pendingTabView;

	private NoticeListFragment noticeFragment;
	private MessageListFragment messageFragment;
	private Fragment[] fragments;
	private Fragment currentFragment;

	public int tabIndex;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbnotice_v5);

		initViews();
		setActivityTitle("通 知");
	}

	public void initViews() {
		initTitleBar();
		noticeTab = (TextView) findViewById(R.id.tv_notice);
		messageTab = (TextView) findViewById(R.id.tv_message);
		noticeTab.setOnClickListener(this);
		messageTab.setOnClickListener(this);

		noticeIndicator = findViewById(R.id.indicator_notice);
		messageIndicator = findViewById(R.id.indicator_message);

		fragmentContainer = (RelativeLayout) findViewById(R.id.fragment_container_products);

		initFragments();
	}

	public void initFragments() {
		currentTabView = noticeTab;
		selectNoticeTab();
		
		// Both fragments are created up front, but the message fragment joins the container only
		// when first selected.
		if (noticeFragment == null) {
			noticeFragment = new NoticeListFragment();
		}
		if (messageFragment == null) {
			messageFragment = new MessageListFragment();
		}

		this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_products, noticeFragment).commit();
		currentFragment = noticeFragment;
	}

	public void selectNoticeTab() {
		noticeTab.setTextColor(getResources().getColor(R.color.home_title));
		messageTab.setTextColor(getResources().getColor(R.color.fragement_title_color));
		noticeIndicator.setVisibility(View.VISIBLE);
		messageIndicator.setVisibility(View.INVISIBLE);
	}

	public void selectMessageTab() {
		noticeTab.setTextColor(getResources().getColor(R.color.fragement_title_color));
		messageTab.setTextColor(getResources().getColor(R.color.home_title));
		noticeIndicator.setVisibility(View.INVISIBLE);
		messageIndicator.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.tv_notice:
				pendingTabView = noticeTab;
				break;
			case R.id.tv_message:
				pendingTabView = messageTab;
				break;

			default:
				break;
		}

		// Hiding rather than replacing keeps each fragment and its state alive while the other tab
		// is shown.
		if (pendingTabView != currentTabView) {
			android.support.v4.app.FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
			ft.hide(currentFragment);

			if (pendingTabView == noticeTab) {
				selectNoticeTab();
				currentFragment = noticeFragment;
			}
			if (pendingTabView == messageTab) {
				selectMessageTab();
				currentFragment = messageFragment;

			}

			// The isAdded check keeps the message fragment from being added a second time on later
			// switches.
			if (!currentFragment.isAdded())
				ft.add(R.id.fragment_container_products, currentFragment);
			ft.show(currentFragment).commit();
		}

		// Recorded even without a switch, so the next click compares against the tab now shown.
		currentTabView = pendingTabView;

	}
}

/*
 * Shows a user's term-product list in a WrapRecyclerView bound to a TermListViewModel, with a
 * header row above the items. onCreate wires the view model, adapter, layout manager, divider,
 * title bar, header and RxBus subscriptions, then restores cached data; the first onResume starts
 * a network load. Each subscribed event type gets its own success and error handler, and each
 * handler is built with this activity. The back key and close() open the main activity instead of
 * finishing when the screen was launched with from "getui". onDestroy cancels the pending footer
 * task and destroys the view model.
 */
package com.dordavia;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.prefs.DensityUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.home.term.TermAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.DialogUtils;
import com.dordavia.custom.DividerItemDecoration;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerView;
import com.dordavia.databinding.HeaderMyTermListBinding;
import com.dordavia.databinding.ZrbTermBinding;
import com.dordavia.q.income.TermListViewModel;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.webview.CommonWebViewActivity;

public class ZRBTermActivity extends BaseActivity {
	private String fromSource;
	private TextView titleView2;

	private GenericListAdapter termAdapter;
	TermListViewModel termViewModel;
	LinearLayoutManager layoutManager;
	private com.dordavia.custom.wraprecyclerview.WrapRecyclerView recyclerView;

	HeaderMyTermListBinding headerBinding;
	WrapRecyclerAdapter wrappedAdapter;
	LinearLayout footerView;
	boolean scrolling = false;
	boolean loading = false;

	/**
	 * Set on the first onResume so the list is loaded once per activity instance, not on every
	 * return to the screen.
	 */
	private boolean resumed = false;

	boolean touching = false;
	float downX = 0, downY = 0;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Null when the launching intent has no "from" extra; close() checks for null before
		// comparing.
		fromSource = getIntent().getStringExtra("from");

		termViewModel = new TermListViewModel(this);
		ZrbTermBinding binding = DataBindingUtil.setContentView(this,
				R.layout.activity_zrbterm);

		binding.setViewModel(termViewModel);
		TermAdapter helper = new TermAdapter(this, 1);
		helper.setOnItemClickListener(termViewModel);
		// The adapter takes the list the view model holds, and the helper forwards item clicks to
		// the view model.
		termAdapter = new GenericListAdapter<>(this, termViewModel.getTermInfos().getList_info().getList());
		termAdapter.setHelper(helper);
		termViewModel.setListAdapter(termAdapter);

		recyclerView = binding.termList;

		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(termAdapter);

		// Read back only after setAdapter, so it holds whatever adapter the recycler view now
		// reports.
		wrappedAdapter = recyclerView.getAdapter();
		recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable
				.layout_divider_line,R.drawable.recylerview_divider, DensityUtils.dpToPx(5.0F, getResources())));

		setActivityTitle("我的定期");
		setTitleRightText("资产组合");
		// Called after the title and right-hand text are set, so the title bar is built with both
		// values in place.
		super.initTitleBar();
        addHeader();
		observeEvents();
		// Runs after observeEvents, so any subscribed event it raises already has a handler
		// registered.
		termViewModel.restoreFromCache();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Later resumes skip this branch; only the first resume triggers loadTermList(false).
		if(!resumed) {
			termViewModel.loadTermList(false);
			resumed = true;
		}
	}

	public void addHeader(){
		// Inflated with attachToRoot false because addHeaderView is what places the view in the
		// list.
		headerBinding = HeaderMyTermListBinding.inflate(LayoutInflater.from(this), recyclerView, false);
				headerBinding.setViewModel(termViewModel);
		recyclerView.addHeaderView(headerBinding.getRoot());
	}

	private void observeEvents() {
		// Each subscription pairs a success action with an error action, and each action is given
		// this activity. All subscriptions go into compositeSubscription.
		compositeSubscription.add(RxBus.getInstance().toObservable(TermListViewModel.TermPositionEvent.class)
				.subscribe(new TermLoadedAction(this),new TermCommonErrorAction(this)));
		compositeSubscription.add(RxBus.getInstance().toObservable(TermListViewModel.TermUpdateEvent.class)
                .subscribe(new TermPageLoadedAction(this), new TermFooterErrorAction(this)));
		compositeSubscription.add(RxBus.getInstance().toObservable(TermListViewModel.TermFirstLoadEvent.class)
				.subscribe(new TermEventHandler(this), new TermErrorHandler(this)));
		compositeSubscription.add(RxBus.getInstance().toObservable(TermListViewModel.TermRefreshEvent.class)
				.subscribe(new TermRefreshHandler(this), new TermLoadErrorHandler(this)));
		compositeSubscription.add( RxBus.getInstance().toObservable(TermListViewModel.TermListLoadedEvent.class).subscribe(new TermDataHandler(this),
				new TermErrorAction(this)));
	}



	/**
	 * Created with the activity. onDestroy removes any pending run of it from handler.
	 */
	TermLoadingResetTask hideFooterTask = new TermLoadingResetTask(this);

	/**
	 * Adds the "load more" footer row, then attaches touch and scroll listeners that are also
	 * built with this activity.
	 */
	final void addFooter(){
		footerView = (LinearLayout)  LayoutInflater.from(this).inflate(R
				.layout.recyclerview_footer, recyclerView, false);
		TextView textView = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		textView.setText("上拉加载更多");
		recyclerView.addFooterView(footerView);
		recyclerView.setOnTouchListener(new TermTouchListener(this));
		recyclerView.addOnScrollListener(new TermScrollListener(this));
	}


	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and routed through close(), so the "getui" redirect
		// applies to it too.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void close() {
		// For example, from = "getui" opens the main activity, while a null or any other value
		// falls back to the base close().
		if (fromSource != null&&fromSource.equals("getui")) {
			openCustomPage();
		} else {
			super.close();
		}

	}

	@Override
	protected void onTitleRightClick() {
		Intent intent = new Intent();
		intent.setClass(ZRBTermActivity.this,
				CommonWebViewActivity.class);
		intent.putExtra("type","term_combination" );
		startActivity(intent);
		// Records the portfolio analytics event after the web page is started.
		MobclickAgent.onEvent(this, "DQ_Portfolio");
	}


	public void openCustomPage() {
		AppUtils.startMainActivity(this);
	}


	@Override
	protected void onDestroy() {
		// Removes the queued footer task before the view model is destroyed, so it does not run
		// after teardown.
		handler.removeCallbacks(hideFooterTask);
		termViewModel.onDestroy();
		super.onDestroy();
	}

	@Instrumented
	public void onClick(View view) {
		// The click is reported to VdsAgent before the view id is checked.
		VdsAgent.onClick(this, view);
		switch (view.getId()){
			// Only this id is handled; clicks on any other view do nothing here.
			case R.id.total_income_hint_wrapper:
				DialogUtils.showAlert(this, "定期累计收益指您定期产生的历史收益之和。不包括定期未到账的收益。");
				MobclickAgent.onEvent(this,"DQ_Explaination");
				break;
		}
	}
}

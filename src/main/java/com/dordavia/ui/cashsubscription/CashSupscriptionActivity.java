/*
 * Screen for booking a cash withdrawal. The user enters an amount and a date, submits, and
 * confirms with a trade password; past bookings appear in a list, and pending ones can be
 * cancelled. WithdrawViewModel loads and submits and announces outcomes as RxBus events.
 * bindEvents routes each event type to a small handler class, and these classes read and write
 * this activity's package-private fields. CalendarActivity and InputPasswordActivity are started
 * for results, and onActivityResult applies what they return.
 */
package com.dordavia.ui.cashsubscription;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import android.databinding.DataBindingUtil;
import com.dordavia.R;
import com.dordavia.adapter.CashSubscriptionAdapter;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.ActivityCashSubscriptionBinding;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.q.withdraw.WithdrawViewModel;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.webview.CommonWebViewActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CashSupscriptionActivity extends BaseActivity {

	public static final String EXTRA_KEY_SUBSCRIPTION_AMOUNT = "com.dordavia.ui.cashsubscription.CashSupscriptionActivity.EXTRA_KEY_SUBSCRIPTION_AMOUNT";

	/**
	 * Package-private, as are viewModel, adapter, wrapAdapter, footerView and serverTime, so that
	 * the handler classes in this package can reach them.
	 */
	ActivityCashSubscriptionBinding binding;

	WithdrawViewModel viewModel;

	/**
	 * Built when the field is initialised and given this activity; it only stores the reference,
	 * and initTitleBar attaches it to the row helper.
	 */
	private com.adapter.DelegateAdapter.OnItemClickListener itemClickListener =
			new RecordItemClickListener(this);

	GenericListAdapter adapter;
	/**
	 * The wrapper that the recycler view returns after setAdapter; footer visibility and row
	 * refreshes go through it rather than through adapter.
	 */
	WrapRecyclerAdapter wrapAdapter;

	EmptyView footerView;

	/**
	 * Guards onResume so the maximum amount and the first page of records load once per activity
	 * instance, not again when the calendar or password screen returns.
	 */
	private boolean loaded = false;

	/**
	 * Server clock in milliseconds, set by ServerTimeHandler. It stays 0 until a CurrentTimeEvent
	 * arrives, and while it is 0 CalendarActivity uses the device clock.
	 */
	long serverTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the binding and the title bar because initTitleBar hands
		// viewModel.getRecords() to the list adapter.
		viewModel = new WithdrawViewModel(this);

		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_cash_subscription);
		binding.setSubscription(viewModel);

		initTitleBar();

		// Runs after initTitleBar, which has already set the adapter of the recycler that the
		// footer is added to.
		setupFooter();

		bindEvents();
	}

	@Override
	protected void onResume(){
		super.onResume();

		com.umeng.analytics.MobclickAgent.onEvent(this, "Appointment_Page");

		if(!loaded){
			viewModel.loadMaxAmount();
			viewModel.loadRecords(false);
			loaded = true;
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();

		// A positive amount from the caller fills the input; 0 or a missing extra leaves the input
		// as it is.
		double subscriptionAmount = getIntent().getDoubleExtra(
				EXTRA_KEY_SUBSCRIPTION_AMOUNT, 0);
		if(subscriptionAmount > 0){
			binding.inputText.setText(TextFormatter.formatFloorAlt2(subscriptionAmount));
		}

		CashSubscriptionAdapter cashAdapter = new CashSubscriptionAdapter(this, 1);
		cashAdapter.setOnItemClickListener(itemClickListener);
		// The list adapter gets the view model's records list; RefreshListHandler passes the list
		// again after updates.
		adapter = new GenericListAdapter<>(this, viewModel.getRecords());
		adapter.setHelper(cashAdapter);
		// 1 = vertical orientation
		binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, 1, false));
		binding.recyclerView.setAdapter(adapter);
		wrapAdapter = binding.recyclerView.getAdapter();

		binding.recyclerView.setHasFixedSize(false);
		binding.recyclerView.addDivider(new DividerItemDecoration2(this,
				R.drawable.layout_divider_line));
		binding.cashWithdraw.setText(Html.fromHtml(getText(R.string.cash_withdraw).toString()));

		setActivityTitle("预约提现(活期)");

		binding.searchInput.setOnFocusChangeListener(new RemarkFocusListener(this));

	}

	private void bindEvents() {
		// Each subscription is added to compositeSubscription from BaseActivity. Every event type
		// gets a result handler, and all but CurrentTimeEvent also get an error handler.
		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.InputErrorEvent.class)
				.subscribe(new ShowMessageHandler(this), new ShowMessageErrorHandler(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.SubmitResultEvent.class).subscribe(new SubmitResultHandler(this), new SubmitErrorHandler(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.SubmitRequestEvent.class)
				.subscribe(new OpenPasswordHandler(this), new OpenPasswordErrorHandler(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.OperationResultEvent.class)
				.subscribe(new CancelResultHandler(this), new CancelErrorHandler(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.ListUpdatedEvent.class)
			.subscribe(new RefreshListHandler(this), new RefreshErrorHandler(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.ListLoadingEvent.class)
			.subscribe(new LoadingStateHandler(this), new LoadingErrorHandler(this)));

		compositeSubscription.add(RxBus.getInstance().toObservable(WithdrawViewModel.CurrentTimeEvent.class)
				.subscribe(new ServerTimeHandler(this)));
	}

	private void setupFooter(){
		footerView = new EmptyView(this);
		footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		binding.recyclerView.addFooterView(footerView);
	}

	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Only the date row is handled; clicks on other view ids do nothing.
		switch (v.getId()) {
			case R.id.cash_out_date_wrapper:
				com.umeng.analytics.MobclickAgent.onEvent(this, "Appointment_Date");
				Intent inDate = new Intent(this, CalendarActivity.class);
				// Passing serverTime bases the picker's range on the server clock once
				// ServerTimeHandler has set it.
				inDate.putExtra(CalendarActivity.EXTRA_KEY_SERVER_TIME, serverTime);
				startActivityForResult(inDate, CalendarActivity.REQUEST_CODE_CALENDAR);
				break;
		}
	}

	@Override
	protected void onTitleRightClick()
	{
		super.onTitleRightClick();
		Intent intent = new Intent(this, CommonWebViewActivity.class);
		intent.putExtra("type", "cashsupscription");
		startActivity(intent);
		com.umeng.analytics.MobclickAgent.onEvent(this, "Appointment_Rule");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		// Back is always consumed here and routed to close(); other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			processed = true;
		}
		if (!processed) {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		case CalendarActivity.REQUEST_CODE_CALENDAR:
			if(resultCode == RESULT_OK){
				// The date comes from CalendarDateListener as a serializable extra. It is shown
				// formatted and is also stored in milliseconds as withdrawDate.
				Date date = (Date)data.getSerializableExtra(CalendarActivity.EXTRA_KEY_DATE);
				binding.cashOutDate.setText(TextFormatter.formatDateWeekMillis(date.getTime()));
				viewModel.withdrawDate = date.getTime();
			}
			break;
			
		case InputPasswordActivity.REQUEST_CODE_PASSWORD:
			if(resultCode == RESULT_OK){
				viewModel.appointmentId = data.getStringExtra("password");

				// Continue on the main thread shortly after the password screen returns
				rx.Observable.timer(200L, TimeUnit.MILLISECONDS,
						rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new CountdownTickHandler(this));
			}
			break;
		}
	}
}

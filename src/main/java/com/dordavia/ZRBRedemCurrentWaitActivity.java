/*
 * Waiting screen shown after a redeem request. onCreate starts a looping ring animation and sends
 * the redeem call for the passed amount, with the reply going to RedemWaitCallback. The
 * package-visible fields and the methods startTimer, requestRedemOrder, resetCounters, isFirstTick
 * and goToSuccess are there for the callback and tick classes to drive trade-status polling.
 */
package com.dordavia;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dordavia.base.BaseActivity;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ZRBRedemCurrentWaitActivity extends BaseActivity {
	private long startTime;
	long firstTickTime;
	ImageView ringView;
	AnimationDrawable ringAnimation;

	public Subscription timerSubscription;
	private String amount;

	/**
	 * Counters and order state that the callback and tick classes read and write. resetCounters
	 * restores stepCount, stepTicks and maxSteps to 0, 0 and 3.
	 */
	int counter = 0;

	int stepCount = 0;
	int stepTicks = 0;
	int maxSteps = 3;
	private final int totalSteps = 6;
	int orderIndex;
	int tradeStatus;

	String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbredem_current_wait);
		initTitleBar();
		setActivityTitle("赎回活期");
		findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);

		Intent intent = getIntent();
		amount = intent.getStringExtra("amount");
		from = intent.getStringExtra("from");

		ringView = (ImageView) findViewById(R.id.ringView);
		ringView.setBackgroundResource(R.drawable.zrb_progress_loading);
		ringAnimation = (AnimationDrawable) ringView.getBackground();
		ringAnimation.start();

		queryRedemStatus();

	}

	public void queryRedemStatus() {
		ApiClient.getInstance().createService(FinanceApi.class)
				.redeem(amount, 1, "").enqueue(new RedemWaitCallback(this));
	}

	/**
	 * Records the start time and marks the first tick as unseen before subscribing, so isFirstTick
	 * returns true once per timer.
	 */
	public void startTimer() {
		startTime = System.currentTimeMillis();
		firstTickTime = -1;
		// The first tick comes after 1000 ms, then one every 500 ms, delivered on the main thread.
		// Errors go to RedemWaitFailureListener.
		timerSubscription = Observable
				.interval(1000, 500, TimeUnit.MILLISECONDS,
						AndroidSchedulers.mainThread())
				.subscribe(new RedemWaitTickListener(this),new RedemWaitFailureListener(this));
	}

	final void resetCounters() {

		stepCount = 0;
		stepTicks = 0;
		maxSteps = 3;

	}

	public void requestRedemOrder() {
		ApiClient.getInstance().createService(FinanceApi.class)
				.getTradeStatus(orderIndex).enqueue(new RedemWaitQueryCallback(this));
	}

	/**
	 * Returns true only on the first call after startTimer, because that call replaces the -1
	 * marker.
	 */
	public boolean isFirstTick() {
		boolean first;
		if (firstTickTime == -1) {
			firstTickTime = startTime;
			first = true;
		} else {
			first = false;
		}
		return first;
	}

	public void goToSuccess() {
		Intent intent = new Intent();
		intent.setClass(ZRBRedemCurrentWaitActivity.this,
				ZRBRedemSuccActivity.class);
		intent.putExtra("amount", amount);
		// finish runs before startActivity, and the overridden startActivity below applies the
		// custom transition.
		finish();
		startActivity(intent);
	}

	/**
	 * Empty override, so the base class's close behaviour does not run on this screen.
	 */
	@Override
	protected void close() {

	}

	@Override
	public void startActivity(Intent intent) {
		startActivityWithoutAnimation(intent);
		overridePendingTransition(R.anim.pin_stick,
				R.anim.slide_out_left_to_right);
	}

	/**
	 * Consumes every key, back included, so the user cannot leave this screen by key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	public void stopTimer() {
		if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
			timerSubscription.unsubscribe();
		}
	}
	
    /**
     * Unsubscribing stops ticks from arriving after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}

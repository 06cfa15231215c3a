/*
 * Sends analytics events to Umeng's MobclickAgent. The string constants are name parts that
 * callers pass in, and the three-argument form joins them into one event id. The page methods send
 * the same kind of event.
 */
package com.dordavia.prefs;

import android.content.Context;

import com.dordavia.ZRBV5App;

public class StatEvents {
	public static final String	platform				= "android";

	public static final String	homePrivilege			= "home_privilege";
	public static final String	homeBuyCurrent			= "home_buycurrent";
	public static final String	homeCustomTermBuy		= "home_custom_term_buy";
	public static final String	demandPrivilege			= "demand_privilege";
	public static final String	demandBuyCurrent		= "demand_buycurrent";
	public static final String	termBuyTerm				= "term_buyterm";
	public static final String	account					= "account";
	public static final String	homeIncome				= "home_income";
	public static final String	homeProduct				= "home_product";
	public static final String	h5						= "h5";
	public static final String	homeRecharge			= "home_recharge";
	public static final String	accountRecharge			= "account_recharge";
	public static final String	accountWithdraw			= "account_withdraw";
	/**
	 * Holds the same value as account, so both send identical ids.
	 */
	public static final String	accountPage				= "account";
	public static final String	accountSet				= "accountset";
	public static final String	registerSuccess			= "register_success";

	public static void trackEvent(final Context context, String testReunion, String testName) {
		// Joins platform, the first part and the second part with underscores, so home and income
		// give android_home_income.
		com.umeng.analytics.MobclickAgent.onEvent(context, platform + "_" + testReunion + "_" + testName);
	}

	// Page records of the older screens go out as events of the same form.
	public static void trackPage(final Context context, String testReunion, String testName) {
		trackEvent(context, testReunion, testName);
	}

	public static void recordPage(final Context context, String testReunion, String testName) {
		trackEvent(context, testReunion, testName);
	}

	public static void onPageResume(final Context context, String testReunion, String testName) {
		trackEvent(context, testReunion, testName);
	}

	// An event id taken as it is.
	public static void trackEvent(String eventId) {
		// Uses the application context, so it can be called without an Activity at hand.
		com.umeng.analytics.MobclickAgent.onEvent(ZRBV5App.getContext(), eventId);
	}

	/**
	 * Another name for the one-argument trackEvent.
	 */
	public static void recordEvent(String eventId) {
		trackEvent(eventId);
	}
}

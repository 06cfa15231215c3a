/*
 * Static helpers that drive navigation and a few session actions from any screen. Most methods
 * build an explicit Intent for one screen, attach string or int extras under fixed keys, and start
 * it from the caller's Context. A few of them also finish the caller, and for those the Context
 * must be an Activity. logout clears the stored session before it broadcasts a user change and
 * shows login. showErrorReportDialog wires ErrorReportListener and DismissListener2 to a dialog.
 * startDownloadService binds DownloadService through a DownloadConnection, which starts the
 * download once the service is bound.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.GesturePasswordActivity;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.ResetGesturePwdActivity;
import com.dordavia.ZRBAccountLockActivity;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.ZRBDeviceManageActivity;
import com.dordavia.ZRBResetTradeIndexActivity;
import com.dordavia.ZRBSystemUpdateActivity;
import com.dordavia.ZRBTermActivity;
import com.dordavia.ZRBV5App;
import com.dordavia.ZRBV5GuideNewActivity;
import com.dordavia.ZRBV5RecordActivity;
import com.dordavia.igexin.PushListener;
import com.dordavia.service.DownloadService;
import com.dordavia.ui.CheckPhoneNumActivity;
import com.dordavia.ui.ForgetTradePasswdActivity;
import com.dordavia.ui.ImageCodeActivity;
import com.dordavia.ui.LoginActivity;
import com.dordavia.ui.MfTradePasswdStep1Activity;
import com.dordavia.ui.RegisterStep1Activity;
import com.dordavia.ui.ResetPasswdStep1Activity;
import com.dordavia.ui.WaitingActivity;
import com.dordavia.ui.bonus.BonusActivity;
import com.dordavia.ui.customer.AboutActivity;
import com.dordavia.ui.customer.CampaignActivity;
import com.dordavia.ui.customer.FeedBackActivity;
import com.dordavia.ui.customer.LearnZrbActivity;
import com.dordavia.ui.customer.MonReportActivity;
import com.dordavia.ui.customer.NoticeActivity;
import com.dordavia.ui.customer.TrendsActivity;
import com.dordavia.ui.customer.WeixinActivity;
import com.dordavia.ui.message.MessageSettingActivity;
import com.dordavia.ui.message.MyMessageActivity;
import com.dordavia.ui.mybank.MyBankActivity;
import com.dordavia.ui.mydemand.MyDemandActivity;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.security.LoginRecordActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;
import com.dordavia.ui.withdraw.WithDrawPreActivity;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.ConsumeConfig;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;

public class AppUtils {
	public static final String EXTRA_KEY_USER_TRADE_STATUS = "com.dordavia.custom.UIHelper.EXTRA_KEY_USER_TRADE_STATUS";
	/**
	 * Ends the session. It does nothing without an activity or when no user token is stored.
	 * Otherwise it wipes the stored token, name, Puss value and gesture password, the app's cached
	 * user data and the income keys, and then notifies listeners and opens login.
	 */
	public static void logout(Activity activity) {

		if (activity == null || StringUtils.isEmpty(AppPreferences.getInstance().getUToken()))
			return;

		AppPreferences.getInstance().setUToken("");
		AppPreferences.getInstance().setUName("");
		AppPreferences.getInstance().setPuss("");
		AppPreferences.getInstance().clearGesturePassword();
		ZRBV5App.getInstance().clearUserData();
		AppPreferences.getInstance().clearIncomeKeys();
		// The do/while(false) only gives the catch a break target. If broadcasting or starting
		// LoginActivity throws, the exception is swallowed and the stored data stays cleared.
		do {
			try {
				// This is sent after all clearing, so receivers of com.zhenrongbao.userChange run
				// when the stored session values are already reset.
				LocalBroadcastManager.getInstance(activity)
						.sendBroadcast(new Intent("com.zhenrongbao.userChange"));
				activity.startActivity(new Intent(activity,
						LoginActivity.class));
			} catch (Exception e) {
				break;
			}
		} while (false);
	}

	/**
	 * Opens the system update screen; no extras are passed.
	 */
	public static void startSystemUpdate(Activity activity) {
		Intent intent = new Intent(activity,
				ZRBSystemUpdateActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Opens the account lock screen; no extras are passed.
	 */
	public static void startAccountLock(Activity activity) {
		Intent intent = new Intent(activity,
				ZRBAccountLockActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Opens the image code screen; no extras are passed.
	 */
	public static void startImageCode(Activity activity) {
		Intent intent = new Intent(activity,
				ImageCodeActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Offers to mail the crash report or just close. Both button listeners end by calling
	 * ActivityManager2.finishAll with this context.
	 */
	public static void showErrorReportDialog(final Context context,
			final String reportText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.app_error);
		builder.setMessage(R.string.app_error_message);
		builder.setPositiveButton(R.string.submit_report, new ErrorReportListener(reportText, context));
		builder.setNegativeButton(R.string.sure, new DismissListener2(context));
		// The dialog is shown through the GrowingIO VdsAgent call rather than through
		// builder.show().
		VdsAgent.showAlertDialogBuilder(builder);
	}

	/**
	 * Binds DownloadService with BIND_AUTO_CREATE, so the service is created on demand; it does
	 * not start it. The download itself begins in DownloadConnection.onServiceConnected, and
	 * progress goes to an EmptyCallback, so nothing here observes it.
	 */
	public static void startDownloadService(Context context, String url,
			String versionName, String versionCode) {
		PushListener listener = new EmptyCallback();
		ServiceConnection connection = new DownloadConnection(listener);

		Intent intent = new Intent(context, DownloadService.class);
		// Extras read by the service: download_url, title (the version name) and version_code.
		intent.putExtra("download_url", url);
		intent.putExtra("title", versionName);
		intent.putExtra("version_code", versionCode);

		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Starts MainActivity and finishes the caller. Any failure is caught and ignored, including a
	 * ClassCastException when the context is not an Activity; in that case MainActivity has
	 * already been started.
	 */
	public static void startMainActivity(Context context) {
		do {
			try {
				Intent intent = new Intent(context, MainActivity.class);
				context.startActivity(intent);
				((Activity) context).finish();
			} catch (Exception e) {
			}
		} while (false);
	}

	public static void startMainActivityTo(Context context,
			Class<? extends Activity> clazz) {

		// Works like startMainActivity, but tells MainActivity which screen to open by putting the
		// Class object as a Serializable extra. There is no catch here, so a non-Activity context
		// throws a ClassCastException after the start.
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("MainActivity.EXTRA_KEY_START_CLASS", clazz);
		context.startActivity(intent);
		((Activity) context).finish();
	}

	// 手势密码界面
	public static void startGesturePassword(Context context) {
		Intent intent = new Intent(context, GesturePasswordActivity.class);
		context.startActivity(intent);
	}

	// 跳转登陆页面
	public static void startLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	public static void startLoginWithUserName(Context context, String name) {
		Intent intent = new Intent(context, LoginActivity.class);
		// Adds the given name under the userName extra.
		intent.putExtra("userName", name);
		context.startActivity(intent);
	}
	public static void startLoginWithSource(Context context, String inviteCode, int source) {
		Intent intent = new Intent(context, LoginActivity.class);
		// The invite code goes under the mobclick key and the source as an int.
		// startRegisterWithSource and startRegisterWithPhone use the same two keys.
		intent.putExtra("mobclick", inviteCode);
		intent.putExtra("source", source);
		context.startActivity(intent);
	}
	public static void startRegister(Context context) {
		Intent intent = new Intent(context, RegisterStep1Activity.class);
		context.startActivity(intent);
	}

	//我的消息
	public static void startMyMessage(Context context) {
		Intent intent = new Intent(context, MyMessageActivity.class);
		context.startActivity(intent);
	}
	// 跳转注册、带上推荐码
		public static void startRegisterWithSource(Context context,
				String inviteCode, int source) {
			Intent intent = new Intent(context, RegisterStep1Activity.class);
			intent.putExtra("mobclick", inviteCode);
			intent.putExtra("source", source);
			context.startActivity(intent);
		}
	// 跳转注册时把电话号码也传进去
	public static void startRegisterWithPhone(Context context,
			String inviteCode, int source, String phone) {
		Intent intent = new Intent(context, RegisterStep1Activity.class);
		intent.putExtra("mobclick", inviteCode);
		intent.putExtra("source", source);
		// Besides mobclick and source, the phone number goes under a key named after
		// RegisterStep1Activity's extra.
		intent.putExtra("RegisterStep1Activity.EXTRA_KEY_PHONE_NUM", phone);
		context.startActivity(intent);
	}

	// 设置手势密码界面
	public static void startGesturePasswordFrom(Context context, String from) {

		Intent intent = new Intent(context, GesturePasswordActivity.class);
		// from is added only when it is non-empty, so the screen sees either a real value or no
		// extra at all.
		if (!StringUtils.isEmpty(from)) {
			intent.putExtra("from", from);
		}
		context.startActivity(intent);
	}

	// 跳转手势密码页面
	public static void startResetGesturePwd(Context context) {
		Intent intent = new Intent(context, ResetGesturePwdActivity.class);
		context.startActivity(intent);
	}

	public static void startMfTradePasswd(Context context, String from) {
		Intent intent = new Intent();
		intent.setClass(context, MfTradePasswdStep1Activity.class);
		// Unlike startGesturePasswordFrom, from is always put here, whatever its value.
		intent.putExtra("from", from);
		context.startActivity(intent);
	}

	public static void startForgetTradePasswd(Context context, String from) {
		Intent intent = new Intent();
		intent.setClass(context, ForgetTradePasswdActivity.class);
		intent.putExtra("from", from);
		context.startActivity(intent);
	}

	/**
	 * 重置交易密码
	 */
	public static void startResetTradeIndex(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ZRBResetTradeIndexActivity.class);
		context.startActivity(intent);
	}

	// 重置登录密码
	public static void startResetPasswd(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ResetPasswdStep1Activity.class);
		context.startActivity(intent);
	}

	// 登录记录
	public static void startLoginRecord(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LoginRecordActivity.class);
		context.startActivity(intent);
	}

	// 消息设置
	public static void startMessageSetting(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MessageSettingActivity.class);
		context.startActivity(intent);
	}

	// 设备管理
	public static void startDeviceManage(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ZRBDeviceManageActivity.class);
		context.startActivity(intent);
	}

	public static void startMyBank(Context context, Bundle data) {
		Intent intent = new Intent(context, MyBankActivity.class);
		// Every key of data becomes an extra of the bank screen.
		intent.putExtras(data);
		context.startActivity(intent);
	}

	// send local broadcast
	public static void sendLocalBroadcast(String intentAction) {
		Intent intent = new Intent(intentAction);
		// Uses the application context from ZRBV5App, so it can be called without any Activity in
		// hand.
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(ZRBV5App
				.getContext());
		lbm.sendBroadcast(intent);
	}

	/**
	 * 启动引导界面
	 */
	public static void startGuide(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ZRBV5GuideNewActivity.class);
		// The caller is then finished, so the context must be an Activity.
		context.startActivity(intent);
		((Activity) context).finish();
	}

	/**
	 * 取现列表
	 * 
	 * @param context
	 */
	public static void startWithDraw(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, WithDrawPreActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 默认产品
	 */
	public static void startPurchase(Context context) {
		Intent intent = new Intent(context, PurchaseActivity.class);
		// Product id 1; this is the same as startPurchaseById(context, 1).
		intent.putExtra("pid", 1);
		context.startActivity(intent);
	}

	/**
	 * 某一指定产品
	 * 
	 * @param pid
	 *            产品id
	 */
	public static void startPurchaseById(Context context, int pid) {
		Intent intent = new Intent(context, PurchaseActivity.class);
		intent.putExtra("pid", pid);
		context.startActivity(intent);
	}

	
	/** 
	 * 出借项目条款
	 */
	public static void startTerm(Context context) {
		Intent intent = new Intent(context, ZRBTermActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 特别推荐,即新手标
	 */

	public static void startSpecialPurchase(Context context) {
		Intent intent = new Intent(context, PurchaseActivity.class);
		// Same purchase screen as startPurchaseById, with product id 201.
		intent.putExtra("pid", 201);
		context.startActivity(intent);
	}

	/**
	 * 资产
	 */
	public static void startRecord(Context context) {
		Intent intent = new Intent(context, ZRBV5RecordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 红包
	 */
	public static void startBonus(Context context) {
		Intent intent = new Intent(context, BonusActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 常用账户
	 */
	public static void startAccountSet(Context context, int showPosition) {
		Intent intent = new Intent(context, ZRBAccountSetActivity.class);
		context.startActivity(intent);
	}

	// 关于
	public static void startAbout(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AboutActivity.class);
		context.startActivity(intent);
	}

	// 了解平台
	public static void startLearnZrb(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, LearnZrbActivity.class);
		context.startActivity(intent);
	}

	// 意见反馈
	public static void startFeedBack(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, FeedBackActivity.class);
		context.startActivity(intent);
	}

	// 公告
	public static void startNotice(Context context) {
		Intent intent = new Intent(context, NoticeActivity.class);
		context.startActivity(intent);
	}

	// 融资动态
	public static void startTrends(Context context) {
		Intent intent = new Intent(context, TrendsActivity.class);
		context.startActivity(intent);
	}

	// 平台活动
	public static void startCampaign(Context context) {
		Intent intent = new Intent(context, CampaignActivity.class);
		context.startActivity(intent);
	}

	// 月报
	public static void startMonReport(Context context) {
		Intent intent = new Intent(context, MonReportActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转webview
	 * 
	 * @param context
	 * @param type
	 *            类型
	 **/
	public static void startWebViewByType(Context context, String type) {
		Intent intent = new Intent();
		intent.setClass(context, CommonWebViewActivity.class);
		// The page is chosen by the type extra. startCommonWebView builds the identical Intent,
		// while startWebViewByUrl passes a url extra instead.
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * 跳转微信绑定界面
	 */
	public static void startWeixin(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, WeixinActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 我的需求
	 */
	public static void startMyDemand(Context context) {
		Intent intent = new Intent(context, MyDemandActivity.class);
		context.startActivity(intent);
	}

	
	public static void openQq(Context context, String qq) {

		// Opens a chat with the given QQ number through the mqqwpa URI scheme. If no installed app
		// handles it, startActivity throws and a toast says QQ is missing or too old.
		try {
			String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
			context.startActivity(i);
		} catch (Exception e) {
			Toast toast = ToastUtil.makeToast(context, "未安装QQ或者QQ版本过低");
			if (!(toast instanceof Toast)) {
		        toast.show();
		    } else {
		        VdsAgent.showToast(toast);
		    }
		}
	}

	/**
	 * 打开拨号界面
	 */
	public static void callPhone(final Context context, String phoneNum) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission. A SecurityException or a
		// missing dialer is caught and ignored, so the user gets no feedback.
		try {
			Uri uri = Uri.parse("tel:" + phoneNum);
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			context.startActivity(intent);
		} catch (Exception e) {

		}
	}

	/**
	 * 打开网站或其他应用
	 */
	public static void openUrl(final Context context, String url) {
		// Any URI is handed to whichever app handles ACTION_VIEW for it. When none does, the
		// exception is caught and a toast reports that no suitable app was found.
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		} catch (Exception e) {
			Toast toast = ToastUtil.makeToast(context, "未能找到合适的应用");
			if (!(toast instanceof Toast)) {
		        toast.show();
		    } else {
		        VdsAgent.showToast(toast);
		    }
		}
	}

	/**
	 * 解析concume_phone格式，",  "
	 * split(",")方法
	 */
	public static void parseConsumePhone(Activity activity) {
		AppPreferences.getInstance().loadPlatform().getConsume_phone().split(",");
	}

	// 更新消耗时间
	public static void showConsumeTime(Activity activity) {

		// An empty array means nothing is shown. A non-empty array must hold at least four values,
		// one for each placeholder of R.string.cosume_time; a shorter one throws
		// ArrayIndexOutOfBoundsException.
		int[] consumeTime = ConsumeConfig.consumeTimeRange();

		if (consumeTime.length != 0) {
			String time = String.format(activity.getResources().getString(R.string.cosume_time), Integer.valueOf(consumeTime[0]),
					Integer.valueOf(consumeTime[1]), Integer.valueOf(consumeTime[2]), Integer.valueOf(consumeTime[3]));

			String phones = AppPreferences.getInstance().loadPlatform().getConsume_phone();

			// Only the first comma-separated number is used. split drops trailing empty strings,
			// so a value made only of commas gives an empty array and the built-in number is kept.
			String[] phoneArr = phones.split(",");

			String smsPhone = "10101008";
			if (phoneArr.length > 0) {
				smsPhone = phoneArr[0];
			}
			// The dialog receives the number and the formatted time, in that order.
			DialogUtils.showPhoneDialog(activity, new String[] { smsPhone, time });
		}

	}

	/**
	 * 该方法用来显示我的帐户的界面。
	 */
	public static void goToAccount(Activity activity) {
		// Brings up MainActivity, then sends com.zhenrongbao.seeAccount through the local
		// broadcast manager, and finally finishes the caller.
		Intent kk = new Intent(activity, MainActivity.class);
		activity.startActivity(kk);
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(ZRBV5App
				.getContext());
		Intent intent1 = new Intent("com.zhenrongbao.seeAccount");
		lbm.sendBroadcast(intent1);
		activity.finish();
	}

	/**
	 * 按类型跳转webview
	 * 
	 * @param context
	 * @param type
	 */
	public static void startCommonWebView(Context context, String type) {
		Intent intent = new Intent();
		intent.setClass(context, CommonWebViewActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * 跳转webview
	 * 
	 * @param context
	 * @param url
	 */
	public static void startWebViewByUrl(Context context, String url) {
		Intent intent = new Intent();
		intent.setClass(context, CommonWebViewActivity.class);
		// Same screen as startWebViewByType, but the page is chosen by the url extra.
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
	/**
	 *等待页面
	 * @param context
	 */
	public static void startWaiting(Context context){
		Intent intent = new Intent();
		intent.setClass(context, WaitingActivity.class);
		context.startActivity(intent);
	}
			
	public static void startCheckPhone(Context context){
		Intent intent = new Intent();
		intent.setClass(context,CheckPhoneNumActivity.class);
		context.startActivity(intent);
	}
}

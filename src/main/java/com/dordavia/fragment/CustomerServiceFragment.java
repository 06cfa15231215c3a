/*
 * Shows the customer-service tab: a data-bound layout with the service phone, version text and
 * message badges, plus a row of entries to help, feedback, message and security pages. Badges come
 * from a stored MessageStatus and, for a logged-in user, the user's MsgConfig row. QQ contact info
 * is requested through the presenter and comes back as RxBus events, which needs the subscription
 * set that BaseFragment.onCreate creates before onCreateView. Each view creation also tries a
 * device and encryption self-test report, limited by a stored counter to two sends.
 */
package com.dordavia.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.CustomerFragmentBinding;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.entity.MessageStatus;
import com.dordavia.support.QqInfoViewModel;
import com.dordavia.update.VersionUpdater;
import com.dordavia.greendao.MsgConfig;
import com.dordavia.greendao.MsgConfigDao;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.prefs.ConsumeConfig;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.rx.RxBus;
import com.dordavia.security.ZrbSecLibClient;
import com.dordavia.statistics.StatisticsTracker;
import com.dordavia.ui.webview.CommonWebViewActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * onCreateView does not call super, so noteView stays null and initialized stays false, and the
 * base onResume later wraps the listeners set in setClickListeners.
 */
public class CustomerServiceFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	/**
	 * Rebuilt with each view creation and bound to the layout as its handler; loadQqInfo results
	 * arrive as QqInfoEvent on the bus.
	 */
	QqInfoViewModel presenter;
	private VersionUpdater versionUpdater;

	private CustomerFragmentBinding binding;
	private ZrbSecLibClient secLibClient;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		presenter = new QqInfoViewModel();
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);
		binding.setHandler(presenter);
		bindVersionInfo();
		setClickListeners();
		// subscriptions must already exist from BaseFragment.onCreate, or this add fails.
		subscribeEvents();
		// 上报加密测试结果
		reportSecurityInfo();
		return binding.getRoot();
	}

	public void bindVersionInfo() {
		binding.customerPhone.setText(ConsumeConfig.consumePhone());
		// The displayed version is this fixed string formatted into the tv_version resource.
		String version = "4.0.0";
		binding.versionText.setText(String.format(getResources().getString(R.string.tv_version), version));

		// 设置小红点
		updateMessageBadges();
		//埋点
		StatisticsTracker.startPage(this.getClass().getSimpleName());
	}

	@Override
	public void onHiddenChanged(boolean isVisibleToUser) {
		super.onHiddenChanged(isVisibleToUser);
		//在tab切换时统计
		if (!isVisibleToUser){
			StatisticsTracker.startPage(this.getClass().getSimpleName());
		}else{
			StatisticsTracker.endPage(this.getClass().getSimpleName());
		}
	}

	/**
	 * A badge is VISIBLE only if its flag is set; INVISIBLE keeps the layout space. With no stored
	 * status, nothing changes.
	 */
	public void updateMessageBadges() {
		MessageStatus status = (MessageStatus) AppPreferences.getInstance()
				.getObject("messageStatus");
		if (status != null) {
			// Logged out, the four badges follow the stored status alone.
			if (!ZRBV5App.getInstance().isLoggedIn()) {
				binding.ivNotice.setVisibility(status.isNotice() ? View.VISIBLE : View.INVISIBLE);
				binding.ivReport.setVisibility(status.isMonthReport() ? View.VISIBLE : View.INVISIBLE);
				binding.ivActivity.setVisibility(status.isCampaign() ? View.VISIBLE : View.INVISIBLE);
				binding.ivTrends.setVisibility(status.isTrend() ? View.VISIBLE : View.INVISIBLE);
				return;
			}
			// Looks up the MsgConfig row whose Sequence_id matches the current user.
			MsgConfig config = MessageRepositoryHolder.getInstance().getMsgConfigRepository()
					.queryBuilder()
					.where(MsgConfigDao.Properties.Sequence_id.eq(ZRBV5App.getInstance().readUser().getSequence_id()))
					.unique();

			// Logged in, a badge also needs the user's receive setting, and a missing config hides
			// these three; ivActivity is not updated in this branch and keeps its previous
			// visibility.
			binding.ivNotice.setVisibility(status.isNotice() && config != null && config.getIs_receive_notice() ? View.VISIBLE : View.INVISIBLE);
			binding.ivReport.setVisibility(status.isMonthReport() && config != null && config.getIs_receive_monthreport() ? View.VISIBLE : View.INVISIBLE);
			binding.ivTrends.setVisibility(status.isTrend() && config != null && config.getIs_receive_trend() ? View.VISIBLE : View.INVISIBLE);

		}
	}

	/**
	 * All entries route to onClick, which switches on the view id.
	 */
	private void setClickListeners() {
		binding.customerPhone.setOnClickListener(this);
		binding.qqCustomer.setOnClickListener(this);
		binding.trendsLayout.setOnClickListener(this);
		binding.activityLayout.setOnClickListener(this);
		binding.monthlyReportLayout.setOnClickListener(this);
		binding.noticeLayout.setOnClickListener(this);
		binding.problemText.setOnClickListener(this);
		binding.feedbackText.setOnClickListener(this);
		binding.aboutText.setOnClickListener(this);
		binding.versionLayout.setOnClickListener(this);
		binding.imageDial.setOnClickListener(this);
		binding.securityText.setOnClickListener(this);
		binding.customDialogImage.setOnClickListener(this);
	}

	private void subscribeEvents() {
		// Events and errors go to separate subscribers, and both are ended with the rest of
		// subscriptions in onDestroy.
		subscriptions.add(RxBus.getInstance().toObservable(QqInfoViewModel.QqInfoEvent.class)
		.subscribe(new CustomerServiceQqSubscriber(this), new CustomerServiceErrorSubscriber(this)));
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			// The phone text and custom_dialog share one branch; image_dial does the same action
			// but logs a different event.
			case R.id.customer_phone:
			case R.id.custom_dialog:
				MobclickAgent.onEvent(getActivity(),"Service_Call");
				AppUtils.showConsumeTime(getActivity());
				break;
			case R.id.qq_customer:
				MobclickAgent.onEvent(getActivity(),"Service_QQ");
				// Without the QQ app the request is skipped and a toast explains why.
				if (CommonUtils.isAppInstalled("com.tencent.mobileqq")) {
					presenter.loadQqInfo();
				} else {
					showToast("您的手机还未安装QQ或者QQ版本过低，建议您先下载最新版本QQ");
				}
				break;
			case R.id.about:
				MobclickAgent.onEvent(getActivity(),"Service_ZRB");
				AppUtils.startAbout(getActivity());
				break;
			case R.id.trends:
				MobclickAgent.onEvent(getActivity(),"Service_News");
				AppUtils.startTrends(getActivity());
				break;
			case R.id.activity:
				MobclickAgent.onEvent(getActivity(),"Service_Activity");
				AppUtils.startCampaign(getActivity());
				break;
			case R.id.monthlyreport:
				MobclickAgent.onEvent(getActivity(),"Service_Report");
				AppUtils.startMonReport(getActivity());
				break;
			case R.id.notice:
				MobclickAgent.onEvent(getActivity(),"Service_Notice");
				AppUtils.startNotice(getActivity());
				break;
			case R.id.verison_layout:
				MobclickAgent.onEvent(getActivity(),"Service_Version");
				// A new updater is made per click and tagged "customer".
				versionUpdater = new VersionUpdater(getActivity(), "customer");
				versionUpdater.checkUpdate();
				break;
			case R.id.problem:
				MobclickAgent.onEvent(getActivity(),"Service_Question");
				AppUtils.startWebViewByType(getActivity(), "common");
				break;
			case R.id.feedback:
				MobclickAgent.onEvent(getActivity(),"Service_Suggestion");
				AppUtils.startFeedBack(getActivity());
				break;
			case R.id.security:
				MobclickAgent.onEvent(getActivity(),"Service_Security");
				Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
				intent.putExtra("type", "security");
				// Goes through BaseFragment.startActivity, so the slide transition applies.
				startActivity(intent);
				break;
			case R.id.image_dial:
				MobclickAgent.onEvent(getActivity(),"Service_Phone");
				AppUtils.showConsumeTime(getActivity());
				break;
		}
	}

	/**
	 * 上报设备信息及加密测试结果，最多执行两次
	 */
	private void reportSecurityInfo() {
		int secTimes = AppPreferences.getInstance()
				.getInt2("sec_times");
		// Runs only while the stored count is at most 1, which allows two reports.
		if (secTimes > 1) {
			return;
		} else {
			int errorNo = 0;
			// Device fields are collected first, so they are sent even when encryption setup
			// fails.
			Map<String, String> params = new HashMap<>();
			// 设备信息
			params.put("d_imei", DeviceInfo.getDeviceId());
			params.put("d_name", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel());
			params.put("d_sys", "android");
			params.put("d_sys_ver", DeviceInfo.getOsVersion());
			params.put("d_cpu_id", DeviceInfo.getCpuSerial());
			params.put("d_screen", ZRBV5App.getInstance()
					.getCacheValue("device.d_screen"));
			params.put("d_timez", DeviceInfo.getTimeZoneOffset());
			params.put("d_net", NetworkUtils.getNetworkType(ZRBV5App.getContext()));

			// 加密测试
			try {
				// Catching Throwable also covers Errors raised while setting up the client, not
				// only exceptions.
				secLibClient = new ZrbSecLibClient("YOUR_SEC_LIB_KEY");
			} catch (Throwable t) {
				secLibClient = null;
				// 初始化失败时六项测试全部记为失败
				errorNo = (1<<6) - 1;
				params.put("errno_no", String.valueOf(errorNo));
				params.put("error_msg", t.getMessage());
				// This report carries error_msg but no test_* fields and uses a different callback
				// from the normal path.
				ApiClient.getInstance().createService(FinanceApi.class)
						.testEncrypt(params).enqueue(new CustomerServiceRequestCallback(this));
				// Stores 1 rather than incrementing the count.
				AppPreferences.getInstance().setInt("sec_times", 1);
				return;
			}

			if (secLibClient != null) {
				// 测试1：数字
				try {
					// Each test encrypts a fixed string with the argument 121, then URL-encodes
					// the Base64 text. A failure adds only its own bit and omits its field, so
					// tests 2 and 5 failing give 2 + 16 = 18.
					String test1 = secLibClient.encryptToBase64(
							"3487518274380123456789", 121);
					// URL encoding escapes the '+', '/' and '=' that Base64 output can contain.
					test1 = URLEncoder.encode(test1, "UTF-8");
					params.put("test_number", test1);
				} catch (Exception e) {
					e.printStackTrace();
					errorNo += 1;
				}

				// 测试2：字母
				try {
					String test2 = secLibClient.encryptToBase64(
							"abcdefghijklnmopqrstuvwxyz", 121);
					test2 = URLEncoder.encode(test2, "UTF-8");
					params.put("test_string", test2);
				} catch (Exception e) {
					e.printStackTrace();
					errorNo += 1<<1;
				}

				// 测试3：中英文符号
				try {
					String test3 = secLibClient.encryptToBase64(
							"~!@#$%^&*\uff0c\u3002\uff1f()_+{}'|?><.,-=^|\uff5e\uff01\uff03\u2026\u2026\uff0a\uff08\uff09\u2014\u2014\uff0b\uff0d\uff1d\uff5b\uff3b\uff5d\uff3d\uff5c\u3001\uff1a\uff1b\u201c\u2018\u300a\uff0c\u300b\u3002\uff1f\uff0f",
							121);
					test3 = URLEncoder.encode(test3, "UTF-8");
					params.put("test_symbol", test3);
				} catch (Exception e) {
					e.printStackTrace();
					errorNo += 1<<2;
				}

				// 测试4：中文
				try {
					String test4 = secLibClient.encryptToBase64(
							"\u65b0\u534e\u793e\u5317\u4eac5\u670831\u65e5\u7535\u5728\u201c\u516d\u4e00\u201d\u56fd\u9645\u513f\u7ae5\u8282\u5373\u5c06\u5230\u6765\u4e4b\u9645\uff0c\u4e2d\u5171\u4e2d\u592e\u603b\u4e66\u8bb0\u3001\u56fd\u5bb6\u4e3b\u5e2d\u3001\u4e2d\u592e\u519b\u59d4\u4e3b\u5e2d\u4e60\u8fd1\u5e73\u7ed9\u5927\u9648\u5c9b\u8001\u57a6\u8352\u961f\u5458\u7684\u540e\u4ee3\u3001\u6d59\u6c5f\u7701\u53f0\u5dde\u5e02\u6912\u6c5f\u533a12\u540d\u5c0f\u5b66\u751f\u56de\u4fe1\uff0c\u795d\u4ed6\u4eec\u8282\u65e5\u5feb\u4e50\uff0c\u795d\u5168\u56fd\u5c0f\u670b\u53cb\u8282\u65e5\u5feb\u4e50\u3002",
							121);
					test4 = URLEncoder.encode(test4, "UTF-8");
					params.put("test_cha", test4);
				} catch (Exception e) {
					e.printStackTrace();
					errorNo += 1<<3;
				}

				// 测试5：混合字符串
				try {
					String test5 = secLibClient.encryptToBase64(
							"pqrstuv~!@#$%^&abcde\uff09\u7ae5\u8282\u5373\u5c06\u5230\u6765\u4e4b\u9645\uff0c\u4e2d\u5171\u4e2d\u592e\u603b\u4e66\u8bb0\u3001\u56fd\u5bb6\u4e3b\u5e2d\u3001\u4e2d\u592e\u519b\u59d4\u4e3b\u5e2d\u4e60\u8fd1\u5e73\u7ed9\u5927\u9648\u5c9b\u8001\u57a6\u8352\u961f\u5458\u7684\u540e\u4ee3\u2014\u2014\uff0b\uff0d\uff1d\uff5b\uff3b\uff5dfghijklnmopqrstuvwxyz~!@#$%^&*()_+{}|><.,-=3487518274380123456789~!@#$%^&",
							121);
					test5 = URLEncoder.encode(test5, "UTF-8");
					params.put("test_mini", test5);
				} catch (Exception e) {
					e.printStackTrace();
					errorNo += 1<<4;
				}

				// 测试6：回车换行、反斜杠和引号
				try {
					String test6 = "\r\n\\\"";
					test6 = secLibClient.encryptToBase64(
							test6, 121);
					test6 = URLEncoder.encode(test6, "UTF-8");
					params.put("test_spe", test6);
				} catch (Exception e) {
					e.printStackTrace();
					errorNo += 1<<5;
				}
			}

			// 上报加密测试结果，错误码
			params.put("errno_no", String.valueOf(errorNo));
			// The request is queued asynchronously; the outcome goes to the callback, not back
			// here.
			ApiClient.getInstance().createService(FinanceApi.class)
					.testEncrypt(params).enqueue(new CustomerServiceTipRequestCallback(this));

			// 记录上报次数
			AppPreferences.getInstance().setInt("sec_times", secTimes + 1);
		}
	}
}

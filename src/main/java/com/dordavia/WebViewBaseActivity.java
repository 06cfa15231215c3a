/*
 * Hosts a web page in a WebView. onCreate inflates the layout, binds the views, configures the
 * WebView and writes session and device cookies, then calls the onInitData hook, which subclasses
 * use to set the url field. Page scripts call back into Java through InJavaScriptLocalObj: its
 * login method copies the session cookies into AppPreferences and the saved user, while auth,
 * share and setShareInfo forward to empty hooks that subclasses can override. The lifecycle
 * callbacks pause and resume the WebView timers, and onDestroy cancels delayedRunnable on the
 * shared handler.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.EmptyLayout;
import com.dordavia.model.User;
import com.dordavia.ptr.PtrCustomFrameLayout;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewBaseActivity extends BaseActivity {

	protected WebView webView;
	protected EmptyLayout emptyLayout;
	protected TextView closeView;
	/**
	 * Address of the page to load. It stays null until a subclass sets it, usually in onInitData,
	 * and loadUrl skips it unless it is an http or https URL.
	 */
	protected String url = null;
	protected RelativeLayout titleRightLayout;
	/**
	 * initWebView reads this during super.onCreate, before onInitData runs, so a subclass must set
	 * it in a field initializer for it to take effect.
	 */
	protected boolean zoomEnabled = false;
	/**
	 * Read once in initWebView with the same timing as zoomEnabled; when false, the WebView's
	 * cache mode is left unchanged.
	 */
	protected boolean cacheEnabled = true;
	/**
	 * Handler for the thread that constructs the activity. Subclasses post delayedRunnable to it,
	 * and onDestroy removes that runnable.
	 */
	protected Handler handler = new Handler();
	/**
	 * Runnable that subclasses schedule on handler. onDestroy removes any pending post of this
	 * instance.
	 */
	protected Runnable delayedRunnable = new DelayedRunnable(this);
	PtrCustomFrameLayout ptrLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views are bound before initWebView configures webView, and cookies
		// are written before onInitData, so any page a subclass loads already carries them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zrb_webview);
		initViews();
		initWebView();
		syncCookies();
		onInitData();
	}

	public void initViews() {
		initTitleBar();
		webView = (WebView) findViewById(R.id.webview);
		closeView = (TextView) findViewById(R.id.tv_close);
		titleRightLayout = (RelativeLayout) findViewById(R.id.titleRight);
		emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		ptrLayout = (PtrCustomFrameLayout) findViewById(R.id.ptrLayout);
		// Pull-to-refresh gestures on ptrLayout go to a PtrRefreshHandler that holds this
		// activity.
		ptrLayout.setPtrHandler(new PtrRefreshHandler(this));
	}

	/**
	 * Swaps the WebView and the error layout by connectivity, so exactly one of the two is visible
	 * after each call.
	 */
	public void refreshNetworkView() {
		if (NetworkUtils.isConnected(this)) {
			webView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	public void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		// 设置缓存
		if (cacheEnabled) {
			// Online, normal HTTP cache rules apply. Offline, cached content is served even when
			// stale, and the network is tried only on a cache miss. The mode is chosen once, when
			// the activity is created.
			if (NetworkUtils.isConnected(this)) {
				webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			} else {
				webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			}
		}

		// 设置dom缓存
		webView.getSettings().setDomStorageEnabled(true);
		// 设置离线缓存最大值
		webView.getSettings().setAppCacheMaxSize(8388608L);

		// 设置离线缓存文件路径
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		// 设置离线缓存开启
		webView.getSettings().setAppCacheEnabled(true);

		// webView优化
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		// searchBoxJavaBridge_, accessibility and accessibilityTraversal are interfaces that some
		// older system WebViews register themselves; removing them keeps page scripts from
		// reaching them.
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		// 设置与Js交互的权限
		webView.addJavascriptInterface(new InJavaScriptLocalObj(), "zhenrongbao");
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		// 滚动条设置
		webView.setHorizontalScrollbarOverlay(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		// 是否支持缩放等
		if (zoomEnabled) {
			// With zoom on, pinch zoom works without on-screen buttons and the page lays out to
			// its viewport width.
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDisplayZoomControls(false);
			webSettings.setUseWideViewPort(true);
		} else {
			// Without zoom, the page starts at 100 percent scale.
			webView.setInitialScale(100);
		}
		// Navigation events and browser-chrome events go to helper classes that hold this
		// activity.
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
	}

	/**
	 * Seeds the cookie store before any page loads. The session key is written only when one is
	 * stored; the other site-domain values are written every time; sync then flushes them.
	 * createInstance must run before getInstance is used for the sync at the end.
	 */
	private void syncCookies() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		String sessionKey = "";
		// An empty stored key stays the empty string, so the check below skips the session cookie.
		if (StringUtils.isEmpty(AppPreferences.getInstance().getSessionKey())) {
			sessionKey = "";
		} else {
			sessionKey = AppPreferences.getInstance().getSessionKey();
		}
		if (!StringUtils.isEmpty(sessionKey)) {
			cookieManager.setCookie("https://www.wealthapp.example/", "session_key=" + sessionKey);
		}
			// These four cookies are written whether or not a session exists.
			cookieManager.setCookie(".wealthapp.example/", "PUSS=" + AppPreferences.getInstance().getPuss() );
			cookieManager.setCookie(".wealthapp.example/", "__platform=android");
			cookieManager.setCookie(".wealthapp.example/", "__app_fun_list__=login,account,auth,share,setShareInfo");
			cookieManager.setCookie(".wealthapp.example/", "__DEVICE_ID=" + DeviceInfo.getDeviceId());
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Hooks that the JavaScript bridge calls with the raw string the page passed. They do nothing
	 * here; subclasses override them.
	 */
	protected void onAuth(String data) {
	}

	protected void onShare(String data) {
	}

	protected void onSetShareInfo(String data) {
	}

	/**
	 * Removes every cookie in the app's WebView cookie store, including the session cookies that
	 * syncCookies wrote, and flushes the change.
	 */
	public void clearCookies() {
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Does nothing when webView is null or when url is null or not an http/https address.
	 */
	protected void loadUrl() {
		if (webView != null && URLUtil.isNetworkUrl(url)) {
			webView.loadUrl(url);
		}
	}

	/**
	 * Called last in onCreate. Subclasses choose url and the title here.
	 */
	protected void onInitData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// resumeTimers and pauseTimers affect every WebView in the process, not only this one, so
		// each screen resumes them when it returns to the foreground.
		if (webView != null) {
			webView.resumeTimers();
			// WebView.onResume and onPause are called through reflection; if the lookup or the
			// call fails, the exception is only printed.
			invokeWebViewMethod("onResume");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.pauseTimers();
			invokeWebViewMethod("onPause");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Cancels a pending delayedRunnable so it does not run after the activity is
			// destroyed.
			handler.removeCallbacks(delayedRunnable);
		}
	}

	/**
	 * 通过反射调用webview的无参方法
	 * 
	 * @param methodName 方法名
	 */
	private void invokeWebViewMethod(String methodName) {
		// getMethod finds only public methods, so methodName must name a public no-argument method
		// of WebView.
		if (webView != null) {
			try {
				Method m = android.webkit.WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bridge exposed to page scripts by initWebView. The methods marked JavascriptInterface run on
	 * a WebView background thread, not the UI thread.
	 */
	final class InJavaScriptLocalObj {
		/**
		 * Reads the cookies for the site, stores session_key and PUSS, copies both into the saved
		 * user and broadcasts a user change. Nothing happens when the site has no cookie.
		 */
		@JavascriptInterface
		public void login() {
			CookieManager cookieManager = CookieManager.getInstance();
			CookieManager.setAcceptFileSchemeCookies(true);
			String cookie = cookieManager.getCookie("https://wealthapp.example/");
			if (!StringUtils.isEmpty(cookie)) {
				// Each value must be 1 to 256 letters, digits or hyphens. With several matches the
				// last one is kept, because each match overwrites the stored value; for example
				// "a=1; session_key=ab-12" gives group "session_key=ab-12", which splits to ab-12.
				Pattern p1 = Pattern.compile("session_key=[0-9a-zA-Z-]{1,256}");
				Matcher m1 = p1.matcher(cookie);
				while (m1.find()) {
					String sessionKey = m1.group(0).split("=")[1];
					AppPreferences.getInstance().setSessionKey(sessionKey);
				}
				Pattern p2 = Pattern.compile("PUSS=[0-9a-zA-Z-]{1,256}");
				Matcher m2 = p2.matcher(cookie);
				while (m2.find()) {
					String puss = m2.group(0).split("=")[1];
					AppPreferences.getInstance().setPuss(puss);
				}
				// The values are read back from AppPreferences, so if a pattern did not match, the
				// user gets the previously stored value.
				User user = ZRBV5App.getInstance().readUser();
				user.setSession_key(AppPreferences.getInstance().getSessionKey());
				user.setPuss(AppPreferences.getInstance().getPuss());
				ZRBV5App.getInstance().saveUser(user);
				AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
			}
		}

		@JavascriptInterface
		public void contact() {
			AppUtils.showConsumeTime(WebViewBaseActivity.this);
		}

		@JavascriptInterface
		public void account() {
			// Clears all web cookies, opens the main screen and broadcasts the request to show the
			// account view.
			clearCookies();
			AppUtils.startMainActivity(WebViewBaseActivity.this);
			AppUtils.sendLocalBroadcast("com.zhenrongbao.seeAccount");
		}

		@JavascriptInterface
		public void auth(String data) {
			WebViewBaseActivity.this.onAuth(data);
		}

		@JavascriptInterface
		public void share(String data) {
			WebViewBaseActivity.this.onShare(data);
		}

		@JavascriptInterface
		public void setShareInfo(String data) {
			WebViewBaseActivity.this.onSetShareInfo(data);
		}
	}

}

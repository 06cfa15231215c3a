/*
 * Hosts a web page inside an activity. onCreate inflates the layout, binds the views and
 * configures the WebView. It then writes login and device cookies for the site domain and calls
 * the parseIntent hook, where subclasses pick and load a page. Page scripts reach native code
 * through AndroidBridge, whose methods mostly post small task objects to the UI thread; those
 * tasks call protected on* hooks that are left empty here for subclasses. PageWebViewClient sends
 * whitelisted schemes to handleUri, tracks currentUrl and switches between the WebView and the
 * error layout. loadUrl posts a LoadUrlTask, which adds app query parameters to site URLs, and
 * currentUrl survives instance-state restore.
 */
package com.dordavia.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.EmptyLayout;
import com.dordavia.model.User;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.StringUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * WebView基类
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    /**
     * Bound in initTitleBar before configureWebView runs; LoadUrlTask and the bridge tasks in this
     * package read it directly.
     */
    protected WebView webView;
    /**
     * Updated by every client callback and by back navigation in subclasses; onSaveInstanceState
     * saves it and onRestoreInstanceState reloads it.
     */
    protected String currentUrl;
    /**
     * Schemes that shouldOverrideUrlLoading hands to handleUri instead of the WebView; the scheme
     * is lowercased before lookup, so "TEL:123" matches "tel".
     */
    private static final List<String> allowedSchemes = new ArrayList<String>(Arrays.asList(
            "izrb",//本站协议
            "tel",//拨打电话
            "geo",//地址
            "mailto"//邮箱
    ));
    /**
     * Read only once, in configureWebView during onCreate, so a subclass must set it in a field
     * initializer or before calling super.onCreate.
     */
    protected boolean zoomEnabled = false;
    /**
     * Takes the WebView's place after a failed load: onReceivedError sets type 1, and
     * onPageFinished sets type 4 unless the title is the error_cannot_find_webview text.
     */
    protected EmptyLayout errorLayout;
    protected TextView closeView;
    protected RelativeLayout titleRightLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        // Views must be bound before configureWebView touches webView, and cookies are written
        // before parseIntent so any page a subclass queues there already carries them.
        initTitleBar();
        configureWebView();
        syncCookies();
        parseIntent();
    }

    /**
     * Called last in onCreate; empty here, and subclasses read the launching intent in it.
     */
    protected void parseIntent() {

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        webView = (WebView) findViewById(R.id.webview);
        closeView = (TextView) findViewById(R.id.tv_close);
        titleRightLayout = (RelativeLayout) findViewById(R.id.titleRight);
        errorLayout = (EmptyLayout) findViewById(R.id.error_layout);
        closeView = (TextView) findViewById(R.id.tv_close);
        // INVISIBLE rather than GONE keeps the title bar's spacing; CommonWebViewActivity.close
        // makes it visible after stepping back.
        closeView.setVisibility(View.INVISIBLE);
        closeView.setOnClickListener(new CloseClickListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Zoom mode uses a wide viewport with pinch gestures and hidden on-screen controls;
        // otherwise the page is fixed at 100 percent scale.
        if (zoomEnabled) {
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
        } else {
            webView.setInitialScale(100);
        }

        // On Wi-Fi the WebView follows normal HTTP caching; on any other connection, or none, it
        // serves cached copies even if stale and uses the network only on a cache miss.
        if (NetworkUtils.isNetworkAvailable(BaseWebViewActivity.this) && NetworkUtils.getNetworkType(BaseWebViewActivity.this).equals("wifi")) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // 启用 H5 Storage API，并且适当增大 App Cache 容量
        webView.getSettings().setDomStorageEnabled(true);
        // 8 MB (8,388,608 bytes) of app cache, stored under the application's cache directory.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // 移除系统注入的 JS 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Only the @JavascriptInterface methods of AndroidBridge are callable from page scripts
        // under this name, on API 17 and later.
        webView.addJavascriptInterface(new AndroidBridge(), "zhenrongbao");
        // Downloads go to whatever app handles ACTION_VIEW for the URL; the WebView does not fetch
        // them itself.
        webView.setDownloadListener(new ExternalDownloadListener());
        VdsAgent.setWebChromeClient(webView, new ProgressChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
    }

    /**
     * Page scripts call these methods on a WebView background thread, so most of them post their
     * work with runOnUiThread; the posted tasks reach the activity through the activity field.
     */
    final class AndroidBridge {
        // 供同包任务访问外部 Activity
        final BaseWebViewActivity activity = BaseWebViewActivity.this;

        /**
         * 登录接口，从 Cookie 中读取登录信息
         */
        @JavascriptInterface
        public void login() {
            // Copies session_key and PUSS from the API root domain's cookies into preferences and
            // the saved user, then tells the app the user changed.
            CookieManager cookieManager = CookieManager.getInstance();
            CookieManager.setAcceptFileSchemeCookies(true);
            //从cookie中获取session_key
            String cookieString = cookieManager.getCookie(ApiClient.getInstance().getServerDomain().getRootDomain());
            // With no cookies for the domain there is nothing to copy, and the saved user is left
            // untouched.
            if (StringUtils.isEmpty(cookieString)) {
                return;
            }
            //session_key
            Pattern sessionkeyPatt = Pattern.compile("session_key=[0-9a-zA-Z-]{1,256}");
            Matcher sessionkeyMatch = sessionkeyPatt.matcher(cookieString);
            while (sessionkeyMatch.find()) {
                String session_key = sessionkeyMatch.group(0).split("=")[1];
                AppPreferences.getInstance().setUToken(session_key);
            }
            //PUSS
            Pattern pussPatt = Pattern.compile("PUSS=[0-9a-zA-Z-]{1,256}");
            Matcher pussMatch = pussPatt.matcher(cookieString);
            while (pussMatch.find()) {
                String pussString = pussMatch.group(0).split("=")[1];
                AppPreferences.getInstance().setPuss(pussString);
            }
            // The user is filled from preferences, not from the matches, so a key missing from the
            // cookies keeps its previously stored value.
            User u = ZRBV5App.getInstance().readUser();
            u.setSession_key(AppPreferences.getInstance().getUToken());
            u.setPuss(AppPreferences.getInstance().getPuss());
            ZRBV5App.getInstance().saveUser(u);
            ZRBV5App.getInstance().fetchDemandAssets();
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
            // The Handler binds to the calling thread's looper and posts the account reload there.
            new Handler().post(new RefreshAccountTask(this));
        }

        @JavascriptInterface
        public void contact() {
            runOnUiThread(new ClearCacheTask(this));
        }

        @JavascriptInterface
        public void gotoKnowZRB() {
            runOnUiThread(new OpenLearnZrbTask(this));
        }

        /**
         * 提供给H5的返回APP我的账户的接口
         */
        @JavascriptInterface
        public void account() {
            // Cookies are cleared before leaving; syncCookies writes them again only when a new
            // instance runs onCreate.
            clearCookies();
            AppUtils.startMainActivity(BaseWebViewActivity.this);
            AppUtils.sendLocalBroadcast("com.zhenrongbao.seeAccount");
        }

        /**
         * 授权接口
         */
        @JavascriptInterface
        public void auth(final String str) {
            runOnUiThread(new AuthorizeTask(this, str));
        }

        @JavascriptInterface
        public void share(final String data) {
            runOnUiThread(new ShareRequestTask(this, data));
        }

        /**
         * 设置分享的信息
         */
        @JavascriptInterface
        public void setShareInfo(final String data) {
            runOnUiThread(new ShareInfoTask(this, data));
        }

        /**
         * 分享图片接口
         */
        @JavascriptInterface
        public void shareImage(final String data) {
            runOnUiThread(new ShareImageTask(this, data));
        }

        /**
         * 设置Title
         */
        @JavascriptInterface
        public void setWebViewTitle(final String title) {
            runOnUiThread(new BridgeNonEmptyTask(this, title));
        }

        /**
         * 用于App从网页获取风险评测结果
         *
         * @param data the result
         */
        @JavascriptInterface
        public void setRiskResult(final String data) {
            // Runs on the bridge thread. optInt yields 0 when "type" is missing, which passes the
            // >= 0 check, so {"name":"x"} stores type 0. A negative type or an empty name leaves
            // the user unchanged, yet the refresh broadcast is still sent. Malformed JSON is
            // logged and nothing is broadcast.
            try {
                JSONObject jsonObject = new JSONObject(data);
                int type = jsonObject.optInt("type");
                String name = jsonObject.optString("name");
                if (type >= 0) {
                    if (!TextUtils.isEmpty(name)) {
                        User user = ZRBV5App.getInstance().readUser();
                        user.setRisk_assess_type(type);
                        user.setRisk_assess_type_content(name);
                        ZRBV5App.getInstance().saveUser(user);
                    }
                }
                AppUtils.sendLocalBroadcast("com.zhenrongbao.refreshaccountnfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 刷新收益
         */
        @JavascriptInterface
        public void refreshProfit() {
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
        }

        /**
         * 提供给H5调用，页面跳转
         */
        @JavascriptInterface
        public void gotoPageURL(final String url) {
            runOnUiThread(new OpenUrlTask(this, url));
        }

        @JavascriptInterface
        public void showShareIcon(final String data) {
            runOnUiThread(new ShowShareIconTask(this, data));
        }

        @JavascriptInterface
        public void gotoRegister() {
            AppUtils.startRegisterWithSource(BaseWebViewActivity.this, "h5", 910921);
        }

        @JavascriptInterface
        public void gotoLogin() {
            AppUtils.startLoginWithSource(BaseWebViewActivity.this, "h5", 910921);
        }

        @JavascriptInterface
        public void gotoProduct() {
            AppUtils.startMainActivity(BaseWebViewActivity.this);
            AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
        }
    }

    public void clearCookies() {
        // createInstance must run before CookieSyncManager.getInstance, which otherwise throws;
        // sync then flushes the removal to storage.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    private void syncCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // session_key is written only when a token exists, while PUSS is written unconditionally
        // with whatever getPuss returns.
        if (!TextUtils.isEmpty(AppPreferences.getInstance().getUToken())) {
            cookieManager.setCookie(".fundsite.example/",
                    "session_key=" + AppPreferences.getInstance().getUToken());
        }
        cookieManager.setCookie(".fundsite.example/",
                "PUSS=" + AppPreferences.getInstance().getPuss());
        cookieManager.setCookie(".fundsite.example/", "__platform=android");
        // Lists, comma-separated, the bridge methods that page scripts may rely on.
        cookieManager.setCookie(".fundsite.example/", "__app_fun_list__=login,account,auth,share,setShareInfo");
        cookieManager.setCookie(".fundsite.example/", "__DEVICE_ID=" + DeviceInfo.getDeviceId());
        CookieSyncManager.getInstance().sync();
    }

    protected void loadUrl(final String url) {
        // Null or empty URLs are ignored. The load is posted to the WebView's queue, so it runs
        // after the current UI work, such as after onCreate returns, and appendUrlParams is
        // applied at that point.
        if (!TextUtils.isEmpty(url)) {
            webView.post(new LoadUrlTask(this, url));
        }
    }

    final class PageWebViewClient extends WebViewClient {
        final BaseWebViewActivity activity = BaseWebViewActivity.this;

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            super.shouldOverrideUrlLoading(webview, url);
            // Set before the scheme check, so even a link handed off to another app becomes the
            // URL saved in instance state.
            currentUrl = url;
            try {
                Uri uri = Uri.parse(url);
                if (!TextUtils.isEmpty(uri.getScheme()) && allowedSchemes.contains(uri.getScheme().toLowerCase())) {
                    handleUri(uri);
                    return true;//安全校验 放过
                }
            } catch (Exception e) {
                //检查白名单异常 重新加载
            }
            //不可放过 需重新加载
            BaseWebViewActivity.this.loadUrl(currentUrl);
            // Any other URL, including one that fails to parse, goes through loadUrl, which queues
            // it with app parameters. Returning true from shouldInterceptUrl, the default, stops
            // the WebView loading it as well, so the queued load is the only one.
            return shouldInterceptUrl(webview, url);//对不同界面需要进行不同处理的时候使用
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
            // Hides the page and shows the error layout; a tap on it hands the failing URL to
            // RetryLoadClickListener.
            view.setVisibility(View.GONE);
            errorLayout.setErrorType(1);
            errorLayout.setOnLayoutClickListener(new RetryLoadClickListener(this, failingUrl));
        }

        @Override
        public void onPageFinished(WebView webview, String url) {
            super.onPageFinished(webview, url);
            // The title update is posted to the UI thread. The WebView reappears unless its title
            // equals the error_cannot_find_webview text, and any exception from that check is
            // swallowed.
            if (webview.getTitle() != null) {
                runOnUiThread(new TitleUpdateTask(this, webview));
                try {
                    if (!webview.getTitle().equals(getText(R.string.error_cannot_find_webview).toString())) {
                        errorLayout.setErrorType(4);
                        webview.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            }
            currentUrl = url;
            // Subclass hook, called after currentUrl is updated.
            onPageLoadEnd(webview, url);
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap icon) {
            super.onPageStarted(webview, url, icon);
            currentUrl = url;
            onPageLoadStart(webview, url, icon);
        }
    }

    protected void handleUri(Uri uri) {
        String path = uri.getPath();
        if ("/back".equals(path) || "/back/".equals(path)) {
            finish();
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Empty hooks called from bridge tasks and client callbacks; subclasses override the ones they
     * need.
     */
    protected void onAuthorize(String toUrl) {

    }

    protected void onShareRequest(String data) {

    }

    protected void onShareInfoSet(String data) {

    }

    protected void onShowShareIcon(String data) {

    }

    protected void onShareImage(String data) {

    }

    /**
     * Returned by shouldOverrideUrlLoading; true means the WebView does not load the URL itself,
     * because loadUrl has already queued it.
     */
    protected boolean shouldInterceptUrl(WebView view, String url) {
        return true;// 如果返回true说明要intercept，处于终止状态
    }

    protected void onPageLoadStart(WebView webView, String url, Bitmap bitmap) {

    }

    protected void onPageLoadEnd(WebView webView, String url) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // resumeTimers and pauseTimers affect every WebView in the process, not only this one.
            webView.resumeTimers();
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

    private void invokeWebViewMethod(String method) {
        if (webView != null) {
            try {
                // Looks up the public no-argument WebView method by name; any lookup or invocation
                // failure is only logged.
                Method meth = WebView.class.getMethod(method);
                meth.invoke(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected String appendUrlParams(String url) {
        // Only site hosts get extra parameters; other URLs, and site links ending in .apk, are
        // returned unchanged.
        if (isZrbUrl(url)) {
            return new UrlParamAppender(url, this).build();
        }
        return url;
    }

    /**
     * Builds a site URL with the app's query parameters added; only build() produces output.
     */
    static class UrlParamAppender {
        private String url;
        private Context context;

        public UrlParamAppender(String ur, Context cxt) {
            url = ur;
            context = cxt;
        }

        public String build() {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();

            if (uri.getScheme() != null && "https".equalsIgnoreCase(uri.getScheme())) {
                if (!"android".equals(uri.getQueryParameter("f"))) {
                    builder.appendQueryParameter("f", "android");
                }
                if (ZRBV5App.getInstance().isLoggedIn()) {
                }
            }
            return builder.toString();
        }
    }

    protected boolean isZrbUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // The host is compared lowercased against a suffix that starts with a dot, so subdomains
        // match but the bare domain does not.
        if (host != null && host.toLowerCase().endsWith(".fundsite.example")) {
            String path = uri.getLastPathSegment();
            // A URL with no path segments counts as a site page; one whose last segment ends in
            // .apk, in any case, does not.
            if (path == null || !path.toLowerCase().endsWith(".apk")) {
                return true;
            }
        }
        return false;
    }

    private class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    //**** save instance state *****//

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "url"; on restore loadUrl ignores a null value, so nothing is reloaded if no
        // page was ever seen.
        outState.putString("url", currentUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        loadUrl(savedInstanceState.getString("url"));
    }
}

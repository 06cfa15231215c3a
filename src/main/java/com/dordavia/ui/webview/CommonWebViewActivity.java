/*
 * General-purpose web page activity that takes its URL from the launching intent, loads it, and
 * connects the page's share and authorization calls to a share popup. parseIntent runs inside the
 * base onCreate, so pageUrl and the share fields are already set when onCreate here chooses
 * between loading and finishing. Share details come from intent extras, a server request or the
 * page's bridge hooks; each of them overwrites the share fields and rebuilds shareDialog. close
 * first walks back through WebView history, then uses the launch type to decide between finishing
 * and returning to the main screen.
 */
package com.dordavia.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.squareup.picasso.Picasso;
import com.dordavia.R;
import com.dordavia.custom.AppUtils;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.NetworkUtils;
import com.dordavia.prefs.SharePopupWindow;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.statistics.StatisticsTracker;
import com.dordavia.ui.CalculateActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CommonWebViewActivity extends BaseWebViewActivity {

    private String pageUrl;

    /**
     * Launch types that just finish when back history runs out on a launch without "url" or "type"
     * extras; other types go to the main screen instead.
     */
    private static final List<String> finishOnBackTypes = new ArrayList<String>(Arrays.asList(
            "register",
            "home",
            "notice",
            "help",
            "float",
            "monthreport",
            "getui"
    ));

    /**
     * Launch types whose share details arrive as intent extras instead of through fetchShareInfo.
     */
    private static final List<String> shareFromTypes = new ArrayList<String>(Arrays.asList(
            "notice",
            "help",
            "float",
            "monthreport"
    ));

    /**
     * Taken from the "type" or "from" extra, or set to "getui" for data-URI launches; close,
     * onTitleRightClick and parseIntent branch on it.
     */
    String pageType;
    public String pageName;
    /**
     * Sent to the server by fetchNoticeDetail and fetchMonthReport; 0 when the extra is absent.
     */
    public int msgId;

    public static final int REQUEST_CODE = 100222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageUrl is still empty when parseIntent found no usable URL, for example a data-URI
        // launch pointing off-site, so the activity closes at once.
        if (TextUtils.isEmpty(pageUrl)) {
            finish();
        } else {
            loadUrl(pageUrl);
            // The load stays queued when offline; the toast only warns.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                showToast(getText(R.string.network_fail).toString());
            }
        }
    }

    @Override
    protected void parseIntent() {
        super.parseIntent();
        Intent intent = getIntent();
        // Launch forms are tried in order: a data URI with a "url" query parameter, a "url" extra,
        // a "type" mapped through WapUrls, and finally "linkurl" together with "from", "name" and
        // "msg_id".
        if (intent.getData() != null) {
            //推送跳转
            Uri uri = getIntent().getData();
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                pageType = "getui";
                try {
                    // Decodes the query value again, since getQueryParameter has already decoded
                    // it once. The result is kept only if it is http or https and on the site
                    // domain; otherwise pageUrl stays null and onCreate finishes.
                    String decodedUrl = URLDecoder.decode(uri.getQueryParameter("url"), "utf-8");
                    String scheme = Uri.parse(decodedUrl).getScheme();
                    if (("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                            && isZrbUrl(decodedUrl)) {
                        pageUrl = decodedUrl;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            pageUrl = intent.getStringExtra("url");
            pageType = intent.getStringExtra("type");
            if (TextUtils.isEmpty(pageUrl)) {
                if (!TextUtils.isEmpty(pageType)) {
                    pageUrl = WapUrls.getWapUrl(pageType);//可能为空是不支持的Type
                } else {
                    pageUrl = intent.getStringExtra("linkurl");
                    pageType = intent.getStringExtra("from");
                    pageName = intent.getStringExtra("name");
                    msgId = intent.getIntExtra("msg_id", 0);
                    if (!TextUtils.isEmpty(pageUrl)) {
                        if (!TextUtils.isEmpty(pageType) && shareFromTypes.contains(pageType)) {
                            shareContent = intent.getStringExtra("shareContent");
                            shareIconUrl = intent.getStringExtra("shareIconUrl");
                            shareUrl = intent.getStringExtra("shareUrl");
                            shareTitle = intent.getStringExtra("shareTitle");
                            // The share button and popup appear only when the extras carried a
                            // non-empty title; getStringExtra may return null, which is why null
                            // is checked first.
                            if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
                                showShareButton();
                                shareDialog = new SharePopupWindow(CommonWebViewActivity.this, shareTitle, shareContent, shareUrl, shareIconUrl, handler);
                            }
                        } else {
                            // Other launch types ask the server for share details by page name;
                            // fetchShareInfo does nothing without a name.
                            fetchShareInfo();
                            if ("kuaitou".equals(pageType)) {
                                showShareButton();
                            }
                        }
                        if ("notice".equals(pageType)) {
                            fetchNoticeDetail();
                        }
                        if ("monthreport".equals(pageType)) {
                            fetchMonthReport();
                        }
                    }
                }
            }
        }
    }

    public void showShareButton() {
        // Posted to the UI thread because bridge hooks and network callbacks may call it from
        // other threads.
        runOnUiThread(new ShareButtonUpdater(this));
    }

    @Override
    protected void onTitleRightClick() {
        // For "kuaitou" the right button opens the calculator with pid and subpid from the launch
        // intent, each 1 when absent; otherwise it opens the share popup at the bottom once one
        // has been built.
        if ("kuaitou".equals(pageType)) {
            com.umeng.analytics.MobclickAgent.onEvent(this, "Product_KTCalculator");
            Intent intent = new Intent(CommonWebViewActivity.this, CalculateActivity.class);
            intent.putExtra("pid", getIntent().getIntExtra("pid", 1));
            intent.putExtra("subpid", getIntent().getIntExtra("subpid", 1));
            startActivity(intent);
        } else if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
            if (shareDialog != null) {
                VdsAgent.showAtLocation(shareDialog, getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
        super.onTitleRightClick();
    }

    /**
     * Created when the instance is constructed, before onCreate, so popups built during
     * parseIntent already receive it.
     */
    Handler handler = new WebMessageHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share popup so it can complete a share flow; with no popup built
        // yet, the call fails and the exception is ignored.
        try {
            shareDialog.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected void close() {
        // "term" and "demand" pages finish without using back history.
        if ("term".equals(pageType) || "demand".equals(pageType)) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            // After a step back the close view appears, so the user can leave without stepping
            // back through each page.
            closeView.setVisibility(View.VISIBLE);
            currentUrl = webView.getOriginalUrl();
        } else {
            // No "url" and no "type" extra means a linkurl or data-URI launch, which finishes only
            // for types in finishOnBackTypes. Launches with either extra finish, except
            // "register_prize", which opens the main screen.
            if (TextUtils.isEmpty(getIntent().getStringExtra("url"))
                    && TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                if (!TextUtils.isEmpty(pageType) && finishOnBackTypes.contains(pageType)) {
                    finish();
                } else {
                    AppUtils.startMainActivity(this);
                }
            } else {
                if("register_prize".equals(pageType)) {
                    AppUtils.startMainActivity(this);
                }else{
                    finish();
                }
            }
        }
    }

    @Override
    public void onAuthorize(String data) {
        // Expects JSON with activity_id and passes it to the current popup; with no popup yet, the
        // exception is caught and logged. An empty payload shows a failure toast.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String activityId = jsonObject.optString("activity_id");
                shareDialog.shareWithKey(activityId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast toast = ToastUtil.makeToast(this, "授权失败");
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onShareImage(String data) {
        // Loads share_icon with Picasso into a ShareBitmapCallback that receives the full JSON.
        // The callback is kept in a field because Picasso holds Target objects only weakly.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                shareIconUrl = jsonObject.optString("share_icon");
                if (shareIconUrl != null && !StringUtils.isEmpty(shareIconUrl)) {
                    shareBitmapCallback = new ShareBitmapCallback(CommonWebViewActivity.this, jsonObject);
                    Picasso.with(this).load(shareIconUrl).into(shareBitmapCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.makeToast(this, "分享失败");
        }
    }

    @Override
    public void onShareRequest(String data) {
        // Unlike onShareInfoSet, this opens the popup at once and passes share_source. optString
        // turns missing keys into empty strings, so a payload without share_title shows nothing.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                shareContent = jsonObject.optString("share_content");
                shareTitle = jsonObject.optString("share_title");
                shareIconUrl = jsonObject.optString("share_icon");
                shareUrl = jsonObject.optString("share_url");
                if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
                    shareDialog = new SharePopupWindow(CommonWebViewActivity.this, shareTitle, shareContent, shareUrl, shareIconUrl, handler, jsonObject.optString("share_source"));
                    VdsAgent.showAtLocation(shareDialog, getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.makeToast(this, "分享失败");
        }
    }

    /**
     * Empty strings by default; intent extras can set them to null, which is why the checks test
     * null before emptiness.
     */
    public String shareContent = "";
    public String shareIconUrl = "";
    public String shareUrl = "";
    public String shareTitle = "";
    private ShareBitmapCallback shareBitmapCallback;

    @Override
    public void onShareInfoSet(String data) {
        // Stores page-provided share details and prepares the popup behind the share button
        // without showing it; onTitleRightClick opens it.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                shareContent = jsonObject.optString("share_content");
                shareTitle = jsonObject.optString("share_title");
                shareIconUrl = jsonObject.optString("share_icon");
                shareUrl = jsonObject.optString("share_url");
                if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
                    showShareButton();
                    shareDialog = new SharePopupWindow(CommonWebViewActivity.this, shareTitle, shareContent, shareUrl, shareIconUrl, handler);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onShowShareIcon(String data) {
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only shows the share icon; false or a missing show_icon leaves the title bar
                // unchanged and never hides the icon.
                if (jsonObject.optBoolean("show_icon")) {
                    titleRightLayout.setVisibility(View.VISIBLE);
                    setTitleRightImage(R.drawable.zrb_share_right);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaced by each new share payload and null until the first one arrives; onAuthorize and
     * onActivityResult use the current one.
     */
    SharePopupWindow shareDialog;

    public void fetchShareInfo() {
        if (!StringUtils.isEmpty(pageName)) {
            // The response is handled in ShareInfoCallback.
            ApiClient.getInstance().createService(FinanceApi.class).getShareInfo(pageName).enqueue(new ShareInfoCallback(this));
        }
    }

    private void fetchNoticeDetail() {
        ApiClient.getInstance().createService(FinanceApi.class).addNoticeRead(DeviceInfo.getDeviceId(), String.valueOf(msgId)).enqueue(new ShareServiceCallback(CommonWebViewActivity.this));
    }

    private void fetchMonthReport() {
        ApiClient.getInstance().createService(FinanceApi.class).addBusinessReportReadFlag(DeviceInfo.getDeviceId(), String.valueOf(msgId)).enqueue(new ServiceOpenCallback(CommonWebViewActivity.this));
    }

    /**
     * Static, so all instances share it; onResume stamps it and onPause uses it as the start of
     * the recorded visit.
     */
    public static long lastResumeTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the visit from lastResumeTime to now with pageUrl and the statisticFrom extra,
        // or an empty string when that extra is absent.
        StatisticsTracker.recordPage(lastResumeTime, System.currentTimeMillis(), "CommonWebViewActivity", pageUrl, 0, TextUtils.isEmpty(getIntent().getStringExtra("statisticFrom")) ? "" : getIntent().getStringExtra("statisticFrom"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog = null;
        }
    }
}

package com.dordavia.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavia.ConfigTestActivity;
import com.dordavia.MainActivity;
import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.custom.MainTab;
import com.dordavia.crash.CrashHandler;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.customer.AboutActivity;
import com.dordavia.ui.customer.CampaignActivity;
import com.dordavia.ui.customer.FeedBackActivity;
import com.dordavia.ui.customer.LearnZrbActivity;
import com.dordavia.ui.customer.MonReportActivity;
import com.dordavia.ui.customer.NoticeActivity;
import com.dordavia.ui.customer.TrendsActivity;
import com.dordavia.ui.customer.WeixinActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/** The service tab, its pages, the H5 bridge, crash reports and the hidden server switch. */
public class ServiceTabTest extends AppTestBase {
    /**
     * A fixed IMEI, so the server's read state can be looked up by its md5.
     */
    static final String DEVICE_ID = "866000000005201";

    /** The phone's device id (IMEI); the app sends its md5 as d_id/cid. */
    @Before
    public void setDeviceId() {
        // Set before each test, so the app reads this id from its first start.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(DEVICE_ID);
    }

    /** First start: the guide's "enter" leads home, then the service tab. */
    void serviceTab() throws Exception {
        startApp();
        enterMain();
        click(R.id.TAB_Service);
    }

    String loadedUrl() throws Exception {
        // Lets the load begin before the last loaded url is read.
        passTime(100);
        return shadowOf((WebView) activity().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Calls the page's JS bridge ("zhenrongbao") as the H5 page does. */
    void bridge(String method, Object... arg) {
        // The object the app registered under this name, as the page's JS would see it.
        Object bridge = shadowOf((WebView) activity().findViewById(R.id.webview)).getJavascriptInterface("zhenrongbao");
        if (arg.length == 0) {
            // Bridge methods take either no argument or one String, as calls from JS do.
            ReflectionHelpers.callInstanceMethod(bridge, method);
        } else {
            // The parameter type is given explicitly, so the method is found by its String
            // signature.
            ReflectionHelpers.callInstanceMethod(bridge, method, ClassParameter.from(String.class, arg[0]));
        }
        idle();
    }

    static void find(View view, Class<?> type, String text, List<View> out) {
        // A null text matches every view of the type. With a text given, the view is cast to
        // TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, text, out);
            }
        }
    }

    /** Clicks the row (the nearest clickable parent) that shows the text. */
    void clickRow(View root, String text) {
        List<View> found = new ArrayList<View>();
        find(root, TextView.class, text, found);
        View v = found.get(0);
        // Rows usually carry the click listener on a parent, so walk up until a view has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    void clickRow(String text) {
        clickRow(activity().getWindow().getDecorView(), text);
    }


    /** The notice and report ids the server holds as read on this device. */
    Set<String> readOnServer() {
        // The server keeps read ids per md5 of the device id.
        Map<String, Set<String>> read = server.store.readByDevice;
        synchronized (server.store) {
            return read.get(com.dordavia.prefs.CommonUtils.md5(DEVICE_ID));
        }
    }

    String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }

    @Test
    public void readAnnouncementsAndMarkThemRead() throws Exception {
        serviceTab();
        click(R.id.notice);
        next(NoticeActivity.class);
        waitForText("节假日到账说明");
        // "Mark all read" sends both notice ids to the server. Wait until it holds 1 and 2.
        clickRow("全部已读");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Set<String> read = readOnServer();
                return read != null && read.contains("1") && read.contains("2");
            }
        });
        clickRow("系统升级公告");
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/notice?id=1", loadedUrl());
    }

    @Test
    public void monthlyReportsAllRead() throws Exception {
        serviceTab();
        click(R.id.monthlyreport);
        next(MonReportActivity.class);
        waitForText("运营月报");
        // The title's right button marks all reports read.
        click(R.id.titleRight);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return readOnServer() != null && readOnServer().contains("101");
            }
        });
    }

    @Test
    public void platformNewsOpenAnItem() throws Exception {
        serviceTab();
        click(R.id.trends);
        next(TrendsActivity.class);
        waitForText("平台动态");
        clickRow("平台动态");
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/brand?id=201", loadedUrl());
    }

    @Test
    public void campaignsOpenOne() throws Exception {
        serviceTab();
        click(R.id.activity);
        next(CampaignActivity.class);
        waitForText("邀请有礼");
        clickRow("邀请有礼");
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/invite", loadedUrl());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        serviceTab();
        click(R.id.feedback);
        next(FeedBackActivity.class);
        List<View> fields = new ArrayList<View>();
        find(activity().getWindow().getDecorView(), EditText.class, null, fields);
        // the content field comes first, the phone field below it
        ((EditText) fields.get(1)).setText("13800005601");
        clickRow("提交");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "反馈内容不能为空".equals(lastToast());
            }
        });
        ((EditText) fields.get(0)).setText("希望增加夜间模式");
        clickRow("提交");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity().isFinishing();
            }
        });
        // The last feedback the server received.
        Map<String, Object> sent = server.store.feedback.get(server.store.feedback.size() - 1);
        assertEquals("希望增加夜间模式", sent.get("content"));
        // The phone number is sent as "user".
        assertEquals("13800005601", sent.get("user"));
    }

    @Test
    public void contactCustomerService() throws Exception {
        serviceTab();
        click(R.id.qq_customer);
        // The messaging app is not installed in the test environment, so only the toast shows.
        assertEquals("您的手机还未安装QQ或者QQ版本过低，建议您先下载最新版本QQ", lastToast());
        click(R.id.customer_phone);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> phone = new ArrayList<View>();
        find(dialog.getWindow().getDecorView(), TextView.class, "4008-001234", phone);
        assertEquals(1, phone.size());
        // The dialog's call row starts a tel: intent, with the number's dash removed.
        clickRow(dialog.getWindow().getDecorView(), "呼叫");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008001234", call.getDataString());
        click(R.id.about);
        next(AboutActivity.class);
        click(R.id.customeEmaillayout);
        assertEquals("service@company.example", clipboard());
        click(R.id.address_layout);
        // The address comes from the server's platform data.
        assertEquals(server.store.platform.get("address"), clipboard());
        click(R.id.weixin);
        assertEquals("sample_service", clipboard());
        // Copying the account id also opens WeixinActivity.
        next(WeixinActivity.class);
    }

    @Test
    public void faqPageThenLearnAboutTheCompany() throws Exception {
        serviceTab();
        click(R.id.problem);
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/about#index", loadedUrl());
        // The page's bridge call opens a native screen.
        bridge("gotoKnowZRB");
        next(LearnZrbActivity.class);
        click(R.id.companyLayout);
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/aboutintro", loadedUrl());
    }

    @Test
    public void h5PageSetsItsTitleAndGoesToTheProducts() throws Exception {
        serviceTab();
        click(R.id.security);
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/guard", loadedUrl());
        bridge("setWebViewTitle", "安全保障");
        assertEquals("安全保障", text(R.id.title));
        // The argument is a JSON string, as the page sends it.
        bridge("showShareIcon", "{\"show_icon\":true}");
        assertEquals(View.VISIBLE, activity().findViewById(R.id.titleRightImage).getVisibility());
        // the page's link to the products: the main screen, on its home tab
        bridge("gotoProduct");
        // gotoProduct brings the main screen back with its home tab selected.
        assertEquals(MainTab.HOME.getIndex(), next(MainActivity.class).tabHost.getCurrentTab());
    }

    @Test
    public void aCrashIsReportedToTheServer() throws Exception {
        serviceTab();
        // App start installs the crash handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // the handler ends the process after its report: the test's JVM refuses that exit
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only the exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The refused exit ends the handler's thread after it has sent its report.
                throw new SecurityException("exit refused");
            }
        });
        try {
            Thread crashing = new Thread(new Runnable() {
                public void run() {
                    throw new IllegalStateException("boom-6001");
                }
            });
            crashing.start();
            // The join is bounded, so a handler that hangs cannot block the test.
            crashing.join(15000);
        } finally {
            // Removed in finally, so later tests run without this manager.
            System.setSecurityManager(null);
        }
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The server's thread writes the reports, so they are read under the store's lock.
                synchronized (server.store) {
                    for (Map<String, String> report : server.store.crashReports) {
                        // The report holds the exception's text, "IllegalStateException:
                        // boom-6001".
                        if (report.get("content").contains("Exception: boom-6001")) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void tenQuickTapsOpenTheServerSwitch() throws Exception {
        serviceTab();
        click(R.id.about);
        next(AboutActivity.class);
        // Ten taps with no time passing between them count as one quick run.
        for (int i = 0; i < 10; i++) {
            click(R.id.tv_test);
        }
        // Lets time pass so the switch screen's start runs before next() looks for it.
        passTime(2000);
        next(ConfigTestActivity.class);
        waitForText("本机域名");
        List<View> radio = new ArrayList<View>();
        find(activity().getWindow().getDecorView(), android.widget.RadioButton.class, "本机域名", radio);
        // Picking "本机域名" stores localhost with the server's port as both domains.
        radio.get(0).performClick();
        String host = "http://localhost:" + server.port() + "/";
        assertEquals(host, AppPreferences.getInstance().loadServerDomain().getZrbDomain());
        assertEquals(host, AppPreferences.getInstance().loadServerDomain().getAccountDomain());
    }
}

/*
 * Drives the account tab and the screens behind its security hub against the backend replacement.
 * Each test logs in with a mobile number of its own, enters the main screen and follows the
 * screens the app starts through next(). Tests edit the server's Store.User record before a screen
 * asks for it. They then check the shown texts, the URL a web view loads, the local database, or
 * the record after the app's request. Web pages are imitated by calling the WebView's registered
 * JS interface by reflection.
 */
package com.dordavia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.dordavia.AppTestBase;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.ZRBDeviceManageActivity;
import com.dordavia.ZRBV5App;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.greendao.MsgConfigDao;
import com.dordavia.igexin.PushGeTuiReceiver;
import com.dordavia.ui.message.MessageDetailActivity;
import com.dordavia.ui.message.MessageSettingActivity;
import com.dordavia.ui.message.MyMessageActivity;
import com.dordavia.ui.security.LoginRecordActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The account and security hub and the account tab's own rows. */
public class AccountSecurityTest extends AppTestBase {

    /** The phone's device id (IMEI), which the app sends as d_id. */
    @Before
    public void setDeviceId() {
        // The device id is set before each test, before any screen reads it.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("866000000004401");
    }

    /** Logs in (from the first-run guide), enters the home screen and opens its account tab. */
    Store.User accountTab(String mobile) throws Exception {
        // At the start of a test no activity is open, so logIn starts the app first and comes back
        // to the first-run guide. That is why enterMain follows. The server adds the user with
        // this password when it lacks one.
        logIn(mobile, "abc12345");
        enterMain();
        click(R.id.TAB_Account);
        // The returned record is what the tests edit. Whatever they set before a screen sends its
        // request is what that screen is then expected to show.
        return server.user(mobile);
    }

    /** The account tab's security row: the hub, filled from the server once its answer arrives. */
    void openHub(String mobile) throws Exception {
        click(R.id.password_setting);
        next(ZRBAccountSetActivity.class);
        // substring(7) keeps the last four digits of the eleven-digit number, so "13800004401"
        // waits for "**4401". That is the sign that the hub's answer has arrived.
        waitForText("**" + mobile.substring(7));
    }

    String loadedUrl() throws Exception {
        // Lets 100 ms of the app clock run so the web view's load has happened before its last URL
        // is read.
        passTime(100);
        return shadowOf((WebView) activity().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Calls the page's JS bridge ("zhenrongbao") as the H5 page does. */
    void bridge(String method, String json) {
        // The interface object is looked up by the name the activity registered. One of its
        // methods is then called by reflection with a single String, as page script does.
        Object bridge = shadowOf((WebView) activity().findViewById(R.id.webview)).getJavascriptInterface("zhenrongbao");
        ReflectionHelpers.callInstanceMethod(bridge, method, ClassParameter.from(String.class, json));
        idle();
    }

    /**
     * Depth-first search for the first TextView whose whole text matches, or null when none does.
     * Unlike the base class's text walk, it does not skip hidden views.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row (the nearest clickable parent) that shows the text. */
    void clickRow(View root, String text) {
        View v = withText(root, text);
        // Walks up until a view with a click listener is found, rather than an isClickable one, so
        // the tap reaches the row that holds the listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    @Test
    public void hubShowsTheAccountTheServerHolds() throws Exception {
        Store.User u = accountTab("13800004401");
        // Set before openHub, so the hub's request gets these values.
        u.name = "李四";
        u.tradePwd = "135790";
        openHub("13800004401");
        waitForText("李四");
        // The trade-password row offers a change because tradePwd is set. The bank row offers to
        // add one because none is bound.
        assertEquals("修改", text(R.id.tv_tradepass));
        assertEquals("去添加", text(R.id.tv_bindbank));
    }

    @Test
    public void changeMobileOpensTheServersPage() throws Exception {
        accountTab("13800004501");
        openHub("13800004501");
        clickLabel("修改绑定手机号");
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wapuser/changebindmobilenumber", loadedUrl());
    }

    @Test
    public void loginRecordsListTheServersLog() throws Exception {
        Store.User u = accountTab("13800004601");
        openHub("13800004601");
        clickLabel("登录记录");
        next(LoginRecordActivity.class);
        // The first log entry's time marks that the list has loaded. Its device name must then be
        // among the shown texts too.
        waitForText((String) u.loginLog.get(0).get("time"));
        assertTrue(texts().contains((String) u.loginLog.get(0).get("device_name")));
    }

    @Test
    public void deleteAVerifiedDevice() throws Exception {
        Store.User u = accountTab("13800004701");
        // A second device is put straight into the server's record, with the fields the device
        // page reads. LinkedHashMap keeps them in insertion order.
        java.util.Map<String, Object> pad = new java.util.LinkedHashMap<String, Object>();
        pad.put("id", "pad-1");
        pad.put("d_name", "iPad_Air");
        pad.put("d_nickname", "小明");
        pad.put("platform", 2);
        pad.put("update_time", 1700000000);
        u.devices.put("pad-1", pad);
        openHub("13800004701");
        click(R.id.liner_device);
        next(ZRBDeviceManageActivity.class);
        waitForText("小明的iPad_Air");
        // the current device heads the page; the list holds the other one (after its header row)
        assertEquals(u.loginLog.get(0).get("device_name"), text(R.id.current_device));
        ListView list = (ListView) activity().findViewById(R.id.list_devices);
        // the lines above and below the rows are two views, each laid out in its own place
        assertEquals(3, list.getChildCount());
        assertNotSame(list.getChildAt(0), list.getChildAt(2));
        // Position 1 is the pad's row, since position 0 is the header line.
        shadowOf(list).performItemClick(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRow(dialog.getWindow().getDecorView(), "删除设备");
        // Reads tvMsg from the toast's own view and waits, because the delete request answers in
        // the background.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                android.widget.Toast toast = ShadowToast.getLatestToast();
                return toast != null && "设备删除成功".equals(((TextView) toast.getView().findViewById(R.id.tvMsg)).getText().toString());
            }
        });
        // The server no longer holds the pad, and one device entry is left.
        assertFalse(u.devices.containsKey("pad-1"));
        assertEquals(1, u.devices.size());
    }

    @Test
    public void turnOffAnnouncementNotices() throws Exception {
        Store.User u = accountTab("13800004801");
        openHub("13800004801");
        click(R.id.msgSetLayout);
        next(MessageSettingActivity.class);
        // The switch is checked in the local database rather than on screen. unique() expects the
        // single config row for this user's sequence id.
        click(R.id.noticeMsgBtn);
        boolean on = MessageRepositoryHolder.getInstance().getMsgConfigRepository().queryBuilder()
                .where(MsgConfigDao.Properties.Sequence_id.eq(u.sequenceId)).unique().getIs_receive_notice();
        assertFalse(on);
    }

    @Test
    public void readAPushedMessage() throws Exception {
        Store.User u = accountTab("13800004901");
        // The broadcast carries the extras the push receiver reads: action, task id, message id
        // and a payload of UTF-8 JSON bytes.
        Intent push = new Intent().setClassName(RuntimeEnvironment.getApplication(), PushGeTuiReceiver.class.getName());
        push.putExtra("action", 10001);
        push.putExtra("taskid", "t1");
        push.putExtra("messageid", "m1");
        // sequence_id matches the logged-in user, so the message belongs to them. my_title is the
        // row text the list shows, and my_content is the detail text.
        push.putExtra("payload", ("{\"sequence_id\":\"" + u.sequenceId + "\",\"msg_ascription\":\"my_msg\","
                + "\"msg_title\":\"到账提醒\",\"msg_content\":\"您的提现已到账\",\"my_title\":\"提现到账\","
                + "\"my_summary\":\"100元已到账\",\"my_content\":\"您提现的100元已到账，请查收。\"}").getBytes("UTF-8"));
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Runs the receiver so the message is stored before the message list opens.
        idle();
        click(R.id.message_layout);
        next(MyMessageActivity.class);
        waitForText("提现到账");
        clickRow(activity().getWindow().getDecorView(), "提现到账");
        next(MessageDetailActivity.class);
        waitForText("您提现的100元已到账，请查收。");
    }

    @Test
    public void riskAssessmentResultShowsOnTheAccountTab() throws Exception {
        Store.User u = accountTab("13800005001");
        // Kept so the account tab can still be read after the web view screen comes on top.
        final MainActivity main = (MainActivity) activity();
        waitForText("待测评");
        click(R.id.risk_evaluate);
        next(CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "wap/riskassess", loadedUrl());
        // the questionnaire page submits its score, then hands the server's result to the app
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "wap/riskassess/submit?score=55&session_key=" + u.session).openConnection();
        String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Only the reply's data object is handed to the bridge, as the page hands it.
        String data = new org.json.JSONObject(answer).getJSONObject("data").toString();
        bridge("setRiskResult", data);
        // The app stores the result in its saved user as soon as the bridge call returns.
        assertEquals("稳健型", ZRBV5App.getInstance().readUser().getRisk_assess_type_content());
        // the app asks the account tab to refresh: it shows the result the server now holds
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Checks the kept main activity, not the current one, because the web view is
                // still in front.
                return "稳健型".equals(((TextView) main.findViewById(R.id.risk_assess_type)).getText().toString());
            }
        });
    }

    @Test
    public void inviteFriendsSharesThePagesLink() throws Exception {
        Store.User u = accountTab("13800005101");
        waitForText("邀请好友一起理财");
        click(R.id.invite_layout);
        next(CommonWebViewActivity.class);
        // The invite page's URL carries the server's id for the user.
        assertEquals(server.baseUrl() + "wap/invite?from=" + u.id, loadedUrl());
        bridge("share", "{\"share_title\":\"一起理财\",\"share_content\":\"送你红包\",\"share_url\":\""
                + server.baseUrl() + "wap/invite?from=" + u.id + "\"}");
        // The latest popup window is the share sheet the share call opened.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // WeChat is not installed: the share ends and the sheet closes
        clickRow(popup.getContentView(), "微信好友");
        // Gives the app clock time to run the share's end before the sheet is checked.
        passTime(100);
        assertFalse(popup.isShowing());
    }
}

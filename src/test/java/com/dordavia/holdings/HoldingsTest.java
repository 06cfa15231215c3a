package com.dordavia.holdings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.ZRBProfitDetailActivity;
import com.dordavia.ZRBRecodeDetailActivity;
import com.dordavia.ZRBRedemCurrentActivity;
import com.dordavia.ZRBRedemCurrentWaitActivity;
import com.dordavia.ZRBRedemSuccActivity;
import com.dordavia.ZRBTermActivity;
import com.dordavia.ZRBTermAssetDetailActivity;
import com.dordavia.ZRBV5RecordActivity;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.ui.bonus.BonusActivity;
import com.dordavia.ui.mydemand.DemandMoreActivity;
import com.dordavia.ui.mydemand.MyDemandActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

import backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** Holdings and records: income tab, demand and term holdings, redeem, trade records, coupons. */
public class HoldingsTest extends AppTestBase {

    /** The income tab shows the holdings bought; the eye hides the amounts and the hidden header shares to WeChat. */
    @Test
    public void incomeOverviewHideAndShare() throws Exception {
        openIncomeTab("13900000023", 1000, 500);
        waitForText("￥1,500");
        assertTrue(texts().containsAll(java.util.Arrays.asList("￥1,000", "￥500", "2个")));
        click(R.id.titleRight);
        passTime(100);
        assertFalse(texts().contains("￥1,500"));
        // the first time, a guide covers the header and the share button shows once it closes itself
        passTime(1600);
        click(R.id.btnShare);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Button friends = first(share.getContentView(), Button.class);
        assertEquals("微信好友", friends.getText().toString());
        friends.performClick();
        idle();
        assertFalse(share.isShowing());
    }

    /** The demand row opens my demand with the held amount; its "more" page opens the demand agreement. */
    @Test
    public void demandHoldingsAndMore() throws Exception {
        openIncomeTab("13900000024", 1000, 0);
        click(R.id.demand_amount);
        next(MyDemandActivity.class);
        waitForText("￥1,000");
        click(R.id.more_protocal);
        next(DemandMoreActivity.class);
        click(R.id.demand_protocal);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "wap/agreement?pid=1", web.getStringExtra("url"));
    }

    /** The yesterday row opens the profit history with each settled day's profit and the week's total. */
    @Test
    public void demandProfitHistory() throws Exception {
        openIncomeTab("13900000025", 1000, 0);
        server.settleDays(2);
        Store.Product p = server.store.product(1);
        double rate = (p.rateBase + p.ratePlus) / 100 / 365;
        double day1 = Math.round(1000 * rate * 100) / 100.0;
        double day2 = Math.round((1000 + day1) * rate * 100) / 100.0;
        click(R.id.demand_amount);
        next(MyDemandActivity.class);
        clickLabel("昨日收益");
        next(ZRBProfitDetailActivity.class);
        waitForText("本金：￥" + TextFormatter.formatGroupedDecimal(1000 + day1 + day2));
        assertTrue(texts().contains("+ ￥" + TextFormatter.formatGroupedDecimal(day2)));
        // the week's total comes with its own request
        final String total = "￥" + TextFormatter.formatGroupedDecimal(day1 + day2);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return total.equals(text(R.id.week_profit_total));
            }
        });
    }

    /** The term row lists the term holdings; on a holding's detail the maturity option is changed on the server. */
    @Test
    public void termHoldingsAndMaturityOption() throws Exception {
        Store.User u = openIncomeTab("13900000026", 0, 500);
        click(R.id.term_amount);
        next(ZRBTermActivity.class);
        waitForText("360天定期");
        RecyclerView list = first(activity().getWindow().getDecorView(), RecyclerView.class);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        next(ZRBTermAssetDetailActivity.class);
        assertEquals("本金和收益转到余额", text(R.id.tv_operate));
        click(R.id.tv_operate);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.term_mode_btn).performClick();
        assertEquals("您未更改复投方式", lastToast());
        click(R.id.tv_operate);
        popup.getContentView().findViewById(R.id.benxi_btn).performClick();
        popup.getContentView().findViewById(R.id.term_mode_btn).performClick();
        waitForText("本金和收益复投");
        assertEquals(2, u.terms.get(0).compoundStatus);
    }

    /** Redeeming part of the demand holding moves it to the balance; more than held is refused. */
    @Test
    public void redeemDemand() throws Exception {
        openIncomeTab("13900000027", 1000, 0);
        click(R.id.demand_amount);
        next(MyDemandActivity.class);
        click(R.id.redeemcurrent);
        next(ZRBRedemCurrentActivity.class);
        waitForText("￥1,000");
        type(R.id.redem_edit, "1000.5");
        click(R.id.redem_current);
        assertEquals("赎回金额超过活期持有份额", lastToast());
        type(R.id.redem_edit, "300");
        click(R.id.redem_current);
        next(ZRBRedemCurrentWaitActivity.class);
        for (int i = 0; i < 100 && !hasStartedActivity(); i++) {
            passTime(100);
        }
        next(ZRBRedemSuccActivity.class);
        assertTrue(text(R.id.redem_succ_tv).contains("￥300元"));
        assertEquals(700, server.demandAmount("13900000027"), 0.001);
        assertEquals(300, server.balance("13900000027"), 0.001);
    }

    /** The trade records list the purchases, filter by type, and open a record's detail. */
    @Test
    public void tradeRecords() throws Exception {
        openIncomeTab("13900000028", 1000, 500);
        click(R.id.income_trade_record);
        next(ZRBV5RecordActivity.class);
        waitForText("买入360天定期");
        assertTrue(texts().contains("买入活期宝"));
        click(R.id.ransom);
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return !texts().contains("买入活期宝");
            }
        });
        click(R.id.all);
        waitForText("买入活期宝");
        final ListView list = (ListView) activity().findViewById(R.id.expandableListView);
        // pulled down again while the first refresh still runs: the records come once
        final int rows = list.getAdapter().getCount();
        pull(list);
        pull(list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() >= rows;
            }
        });
        Thread.sleep(1000);
        passTime(1500);
        assertEquals(rows, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        next(ZRBRecodeDetailActivity.class);
        assertEquals("买入360天定期", text(R.id.tv_trade_type));
        assertEquals("￥500", text(R.id.tv_trade_amount));
    }

    /** The coupon tab lists the rate-boost coupon; using it raises the demand rate on the server. A red packet is only for purchases. */
    @Test
    public void useRateBoostCoupon() throws Exception {
        Store.User u = openIncomeTab("13900000029", 1000, 0);
        click(R.id.coupon_count);
        next(BonusActivity.class);
        waitForText("注册红包");
        RecyclerView list = first(activity().getWindow().getDecorView(), RecyclerView.class);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(dialogText().contains("请在购买时直接使用"));
        clickInDialog(R.id.negativeBtn);
        click(R.id.coupon);
        waitForText("活期加息券");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return dialogText().contains("使用后活期年化收益率");
            }
        });
        clickInDialog(R.id.positiveBtn);
        Store.Product p = server.store.product(1);
        final String raised = "提升为：" + TextFormatter.formatFloor2(p.rateBase + p.ratePlus + 0.5);
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return dialogText().contains(raised);
            }
        });
        assertEquals(0.5, u.demandRatePlus, 0.0001);
        assertEquals(1, u.coupons.get(1).status);
    }

    /** Logs a new user in, buys demand (pid 1) and 360-day term (pid 20) through the server's purchase path, opens the income tab. */
    private Store.User openIncomeTab(String mobile, double demand, double term) throws Exception {
        Store.User u = server.addUser(mobile, "abc12345");
        logIn(mobile, "abc12345");
        buy(u, 1, demand);
        buy(u, 20, term);
        enterMain();
        click(R.id.TAB_Profit);
        return u;
    }

    /** Tops up the wallet by amount and buys pid for it through the server's user/buyproduct. */
    private void buy(Store.User u, int pid, double amount) throws Exception {
        if (amount <= 0) {
            return;
        }
        synchronized (server.store) {
            u.wallet += amount;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v400/user/buyproduct").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("session_key=" + u.session + "&pid=" + pid + "&amount=" + amount).getBytes(StandardCharsets.UTF_8));
        }
        String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(answer, answer.contains("\"error_no\":0"));
    }

    /** The first view of a class under root, or null. */
    private static <T extends View> T first(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = first(((android.view.ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the dialog showing last. */
    private void clickInDialog(int id) {
        View view = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                view = dialog.findViewById(id);
            }
        }
        view.performClick();
        idle();
    }

    /** A finger drags the list down by 400 px and lets go. */
    private static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** The messages of the dialogs still showing. */
    private String dialogText() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.message) != null) {
                out.append(((TextView) dialog.findViewById(R.id.message)).getText()).append('\n');
            }
        }
        return out.toString();
    }
}

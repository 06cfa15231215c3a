package com.dordavia.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.custom.CycleViewPager;
import com.dordavia.entity.Festival;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.ui.CalculateActivity;
import com.dordavia.ui.WaitingActivity;
import com.dordavia.ui.demandappoint.AppointDetailActivity;
import com.dordavia.ui.demandappoint.AppointInputPasswdActivity;
import com.dordavia.ui.demandappoint.DemandAppointActivity;
import com.dordavia.ui.pay.PayActivity;
import com.dordavia.ui.product.CustomTermActivity;
import com.dordavia.ui.product.KuaiProductActivity;
import com.dordavia.ui.product.ProductActivity;
import com.dordavia.ui.purchase.CouponActivity;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.purchase.PurchaseSuccessActivity;
import com.pickwheel.widget.views.WheelView;

import backend.Store;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Browse and invest: home, product detail, quick-invest, calculator, reminder, buying. */
public class InvestTest extends AppTestBase {
    static final String TRADE_PASSWORD = "123456";

    /** The home tab lists the server's products and banners and pops up the floating ad. */
    @Test
    public void homeShowsProductsBannersAndFloatingAd() throws Exception {
        openHome();
        waitForView("活期宝");
        assertNotNull(findView(activity().getWindow().getDecorView(), "30天定期"));
        final FragmentManager fm = ((FragmentActivity) activity()).getSupportFragmentManager();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return fm.findFragmentByTag("float") != null;
            }
        });
        // the banners for logged-out users (need_login 0 or 2), looped as [last, all, first]
        int banners = 0;
        for (java.util.Map<String, Object> b : server.store.banners) {
            banners += ((Number) b.get("need_login")).intValue() != 1 ? 1 : 0;
        }
        assertEquals(banners + 2, ((CycleViewPager) fm.findFragmentByTag("homeCycle")).getViewPager().getAdapter().getCount());

        // a log-in loads the list again; scrolled to, the product group bound anew keeps its rows one divider apart
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity().findViewById(R.id.multipleRecyclerView) != null;
            }
        });
        final RecyclerView.Adapter firstBind = ((RecyclerView) activity().findViewById(R.id.multipleRecyclerView)).getAdapter();
        logIn("13800001302", "abc12345");
        final RecyclerView home = (RecyclerView) ((PtrFrameLayout) activity().findViewById(R.id.rotate_header_list_view_frame)).getContentView();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                home.scrollBy(0, 100);
                RecyclerView group = (RecyclerView) activity().findViewById(R.id.multipleRecyclerView);
                return group != null && group.getAdapter() != firstBind;
            }
        });
        RecyclerView group = (RecyclerView) activity().findViewById(R.id.multipleRecyclerView);
        int divider = activity().getResources().getDrawable(R.drawable.divider_line).getIntrinsicHeight();
        assertEquals(divider, group.getChildAt(1).getTop() - group.getChildAt(0).getBottom());
    }

    /** A home row opens the product's detail with its profit cases and the latest purchases. */
    @Test
    public void productDetailShowsCasesAndBuyList() throws Exception {
        Store.Trade trade = new Store.Trade();
        trade.type = 3;
        trade.pid = 2;
        trade.amount = 5000;
        server.addUser("13800001401", "abc12345").trades.add(trade);
        openHome();
        openRow("30天定期");
        next(ProductActivity.class);
        waitForText("用户138****1401购买了5,000元");
        assertEquals("30天定期", text(R.id.title));
        // 1000 at 5.5% for 30 days
        assertEquals("买1000元，预计收益" + Math.round(1000 * 0.055 * 30 / 365 * 100) / 100.0 + "元", text(R.id.case1Buy));
        // its buy label asks a logged-out user to log in first
        clickLabel("立即抢购");
        next(com.dordavia.ui.LoginActivity.class);
    }

    /** "See more" on the home list opens the quick-invest products. */
    @Test
    public void moreShowsQuickInvestProducts() throws Exception {
        openHome();
        clickText("查看更多定期");
        next(KuaiProductActivity.class);
        for (Store.Product p : server.store.products) {
            if ("kuaitou".equals(p.kind)) {
                waitForView(p.name);
            }
        }
    }

    /** The calculator, opened from a product, works out the expected profit of the typed amount. */
    @Test
    public void calculatorWorksOutProfit() throws Exception {
        openHome();
        openRow("90天定期");
        next(ProductActivity.class);
        waitForText("90天定期");
        click(R.id.calculate);
        next(CalculateActivity.class);
        waitForText("90天定期");
        type(R.id.edit_money, "20000");
        // 20000 at 6% for the product's 90 days
        assertTrue(texts().toString(), texts().contains("预期收益" + TextFormatter.formatFloorAlt2(20000 * 0.06 * 90 / 365) + "元"));
    }

    /** A sold-out product's sale reminder sets an alarm whose firing posts the notification. */
    @Test
    public void saleReminderNotifies() throws Exception {
        Store.Product product = server.store.product(26);
        product.status = 1;
        try {
            openHome();
            waitForView("180天定期");
            clickText("开售提醒");
            assertEquals("已添加提醒，更新份额时将收到提醒", lastToast());
            assertNotNull(findView(activity().getWindow().getDecorView(), "取消提醒"));
            AlarmManager alarms = (AlarmManager) activity().getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
            // the next release: the server's next full hour
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() && alarm.getTriggerAtMs() % 3600000 == 0
                    && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 3600000);
            alarm.operation.send();
            idle();
            NotificationManager notifications = (NotificationManager) activity().getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals("您预约的［180天定期］份额更新了",
                    shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
            // the reminder has fired: the detail's label sets a new one and cancels it
            openRow("180天定期");
            next(ProductActivity.class);
            waitForText("开售提醒");
            clickLabel("开售提醒");
            assertEquals("已添加提醒，更新份额时将收到提醒", lastToast());
            waitForText("取消提醒");
            clickLabel("取消提醒");
            assertEquals("已取消提醒", lastToast());
            waitForText("开售提醒");
        } finally {
            product.status = 0;
        }
    }

    /** A current product bought from the home row with the balance and the trade password. */
    @Test
    public void buyCurrentWithBalance() throws Exception {
        String mobile = "13800001801";
        openHomeAs(mobile, 5000);
        clickInRow("活期宝", R.id.btnBuy);
        next(PurchaseActivity.class);
        waitForText("购买活期宝");
        // a slip the screen checks: no amount
        click(R.id.btn_submit);
        assertNotNull(findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入正确的购买金额"));
        ShadowDialog.getLatestDialog().dismiss();
        type(R.id.et_amount, "1000");
        click(R.id.btn_submit);
        pay();
        waitForText("成功购买1000元活期宝");
        assertEquals(4000, server.balance(mobile), 0.001);
        assertEquals(1000, server.demandAmount(mobile), 0.001);
    }

    /** A term product with a red packet picked from the list and the "principal reinvested" expiry choice. */
    @Test
    public void buyTermWithRedPacket() throws Exception {
        String mobile = "13800001901";
        Store.User u = openHomeAs(mobile, 5000);
        Store.Coupon coupon = new Store.Coupon();
        coupon.id = 1901;
        coupon.type = 2;
        coupon.amount = 50;
        coupon.limit = 1000;
        coupon.expire = System.currentTimeMillis() / 1000 + 10 * 86400 + 3600;
        u.coupons.add(coupon);
        clickInRow("90天定期", R.id.btnBuy);
        next(PurchaseActivity.class);
        ActivityController<? extends Activity> purchase = current;
        waitForText("个红包可用");
        click(R.id.layout_operate);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_corpus).performClick();
        assertEquals("本金复投", text(R.id.expireOperate));
        click(R.id.selectCoupon);
        next(CouponActivity.class);
        clickText("仅剩10天");
        returnTo(purchase);
        waitForText("使用50元红包");
        // below the packet's minimum the dialog says what is still missing
        type(R.id.et_amount, "600");
        click(R.id.btn_submit);
        View below = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findView(below, "再购买400元即可使用50元红包（满1000元可用）"));
        clickable(findView(below, "重新输入")).performClick();
        type(R.id.et_amount, "2000");
        click(R.id.btn_submit);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findView(dialog, "购买金额2000元，使用红包50元，确认购买吗？"));
        clickable(findView(dialog, "继续购买")).performClick();
        pay();
        waitForText("成功购买2000元90天定期");
        assertEquals(5000 - 1950, server.balance(mobile), 0.001);
        assertEquals(1, coupon.status);
        assertEquals(23, u.terms.get(0).pid);
        assertEquals(2000, u.terms.get(0).amount, 0.001);
        assertEquals(1, u.terms.get(0).compoundStatus);
    }

    /** The new-user product paid by the bound card: a recharge with the card's SMS code, then the buy. */
    @Test
    public void buyNewUserProductByCard() throws Exception {
        String mobile = "13800002001";
        Store.User u = openHomeAs(mobile, 0);
        clickInRow("新手专享", R.id.btnBuy);
        next(PurchaseActivity.class);
        waitForText("购买新手专享");
        type(R.id.et_amount, "1000");
        click(R.id.btn_submit);
        next(PayActivity.class);
        ((GridPasswordView) activity().findViewById(R.id.gridpassword)).setPassword(TRADE_PASSWORD);
        waitForText("短信获取");
        click(R.id.btn_send_code);
        waitForText("秒后重新获取");
        type(R.id.et_code, server.lastSmsCode(mobile));
        click(R.id.btn_code_submit);
        next(WaitingActivity.class);
        waitForPoll();
        next(PurchaseSuccessActivity.class);
        waitForText("成功购买1000元新手专享");
        assertEquals(0, server.balance(mobile), 0.001);
        assertEquals(201, u.terms.get(0).pid);
        assertEquals(1000, u.terms.get(0).amount, 0.001);
    }

    /** A custom-term product ending on the festival picked on the calendar. */
    @Test
    public void buyCustomTermEndingOnFestival() throws Exception {
        String mobile = "13800002101";
        Store.User u = openHomeAs(mobile, 5000);
        View festival = openCustomTermFestivals().getChildAt(0);
        festival.performClick();
        int end = ((Festival) festival.getTag()).getDate();
        click(R.id.saveCurrent);
        next(PurchaseActivity.class);
        waitForText("购买自选期限");
        type(R.id.et_amount, "3000");
        String profit = null;
        for (String text : texts()) {
            profit = text.startsWith("年化收益率") ? text : profit;
        }
        click(R.id.btn_submit);
        pay();
        waitForText("成功购买3000元自选期限");
        assertEquals(2000, server.balance(mobile), 0.001);
        Store.Holding term = u.terms.get(0);
        assertEquals(21, term.pid);
        assertEquals(end, term.end);
        // the purchase screen showed the chosen term's rate and amount x rate x days / 365
        assertEquals("年化收益率" + TextFormatter.formatFloorAlt2(term.rate) + "%，预期收益"
                + TextFormatter.formatFloorAlt2(3000 * term.rate / 100 * term.duration / 365) + "元", profit);
    }

    /** With a longest term under a year the product has three tiers; a late date gets the third. */
    @Test
    public void customTermWithThreeTiersShowsTheTopTierReached() throws Exception {
        Store.Product product = server.store.product(21);
        int maxDays = product.maxDays;
        product.maxDays = 359;
        try {
            openHomeAs("13800002102", 0);
            ViewGroup festivals = openCustomTermFestivals();
            // festivals are at most 153 days apart, so the last one before day 359 is past day 180
            festivals.getChildAt(festivals.getChildCount() - 1).performClick();
            assertEquals(TextFormatter.formatFloorAlt2(7) + "%",
                    ((TextView) activity().findViewById(R.id.tvRate)).getText().toString());
            assertTrue(activity().findViewById(R.id.range3).isSelected());
        } finally {
            product.maxDays = maxDays;
        }
    }

    /** A monthly demand purchase booked from the current product, confirmed with the trade password. */
    @Test
    public void bookMonthlyDemandPurchase() throws Exception {
        String mobile = "13800002201";
        Store.User u = openHomeAs(mobile, 0);
        openRow("活期宝");
        next(ProductActivity.class);
        waitForText("活期宝");
        click(R.id.tv_appoint);
        next(DemandAppointActivity.class);
        ActivityController<? extends Activity> appoint = current;
        waitForText("每月");
        // a slip the screen checks: no amount
        click(R.id.btn_submit);
        assertEquals("存入金额必须为大于0的整数", lastToast());
        type(R.id.et_amount, "500");
        click(R.id.layout_select_day);
        View days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) days.findViewById(R.id.wv_day)).setCurrentItem(14);
        days.findViewById(R.id.titleRight).performClick();
        assertEquals("每月15日", text(R.id.appoint_date));
        click(R.id.btn_submit);
        next(AppointInputPasswdActivity.class);
        type(R.id.et_password, TRADE_PASSWORD);
        click(R.id.btn_confirm);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity().isFinishing();
            }
        });
        returnTo(appoint);
        next(AppointDetailActivity.class);
        waitForText("每月500元");
        assertEquals(500, ((Number) u.appointments.get(0).get("amount")).intValue());
        assertEquals(15, ((Number) u.appointments.get(0).get("day")).intValue());
    }

    /** Logs in a user with a bound card, a trade password and this balance, and opens the home tab. */
    private Store.User openHomeAs(String mobile, double balance) throws Exception {
        Store.User u = server.addUser(mobile, "abc12345");
        u.tradePwd = TRADE_PASSWORD;
        u.wallet = balance;
        Store.Card card = new Store.Card();
        card.bankType = String.valueOf(server.store.banks.get(0).get("type"));
        card.number = "6222020000001234";
        card.mobile = mobile;
        u.card = card;
        logIn(mobile, "abc12345");
        enterMain();
        return u;
    }

    /** Pays on the pay screen with the trade password and follows the waiting screen to the outcome. */
    /** Opens the custom-term row from home and waits for the festival shortcuts the server sent. */
    private ViewGroup openCustomTermFestivals() throws Exception {
        openRow("自选期限");
        next(CustomTermActivity.class);
        final ViewGroup festivals = (ViewGroup) activity().findViewById(R.id.festival1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return festivals.getChildCount() > 0;
            }
        });
        return festivals;
    }

    private void pay() throws Exception {
        next(PayActivity.class);
        ((GridPasswordView) activity().findViewById(R.id.gridpassword)).setPassword(TRADE_PASSWORD);
        next();
        waitForPoll();
        next(PurchaseSuccessActivity.class);
    }

    /** Goes back from the current (finished) screen to the one below, handing it the result. */
    private void returnTo(ActivityController<? extends Activity> below) throws Exception {
        Activity finished = activity();
        assertTrue(finished.isFinishing());
        current.pause().stop().destroy();
        current = below;
        shadowOf(below.get()).receiveResult(shadowOf(below.get()).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        below.restart().resume();
        idle();
    }

    /** Lets the app's clock run while the waiting screen polls the server, until the next screen starts. */
    private void waitForPoll() throws Exception {
        for (int ms = 0; ms < 20000 && !hasStartedActivity(); ms += 500) {
            passTime(500);
        }
    }

    /** Clicks the view with this id in the home list row holding the text. */
    private void clickInRow(String text, int id) throws Exception {
        View view = waitForView(text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
    }

    /** Clicks the home list row (or card) holding this text. */
    private void openRow(String text) throws Exception {
        View view = waitForView(text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }


    /** Clicks the nearest clickable view holding this text. */
    private void clickText(String text) throws Exception {
        clickable(waitForView(text)).performClick();
        idle();
    }

    /** Waits until a view of the current screen (shown or scrolled away) has this text. */
    private View waitForView(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return findView(activity().getWindow().getDecorView(), text) != null;
            }
        });
        return findView(activity().getWindow().getDecorView(), text);
    }

    /** The TextView under root whose text is this, after laying lists out tall enough for all rows. */
    private static View findView(View root, String text) {
        if (root instanceof android.support.v7.widget.RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 20000);
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

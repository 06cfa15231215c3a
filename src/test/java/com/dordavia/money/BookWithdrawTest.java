package com.dordavia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import backend.Store;

import com.dordavia.R;
import com.dordavia.ui.cashsubscription.CashSupscriptionActivity;
import com.dordavia.ui.cashsubscription.CashSuptionSuccessActivity;
import com.dordavia.ui.cashsubscription.InputPasswordActivity;
import com.dordavia.ui.mydemand.MyDemandActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Book a withdrawal of part of the demand holding for the default date; it pays out on that day. */
public class BookWithdrawTest extends MoneyTestBase {

    @Test
    public void bookWithdrawalFromDemand() throws Exception {
        String mobile = "13800003201";
        openIncomeTab(mobile).demand = 1000;
        click(R.id.demand_amount);
        next(MyDemandActivity.class);
        clickLabel("提现预约");
        next(CashSupscriptionActivity.class);
        passTime(500); // the most that can be booked arrives
        // a harmless slip the screen checks: more than the demand holding
        type(R.id.et_amount, "1200");
        click(R.id.btn_confirm);
        assertTrue(dialogText().contains("预约提现金额不能大于可预约金额1000元"));

        type(R.id.et_amount, "300");
        click(R.id.btn_confirm);
        ActivityController<? extends Activity> booking = current;
        Intent asked = shadowOf(activity()).peekNextStartedActivityForResult().intent;
        next(InputPasswordActivity.class);
        type(R.id.et_password, TRADE_PASSWORD);
        click(R.id.btn_confirm);
        // the password screen has finished: its result goes back to the booking screen
        Activity password = activity();
        current = booking.resume();
        shadowOf(booking.get()).receiveResult(asked, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        passTime(300);
        next(CashSuptionSuccessActivity.class);
        waitForText("￥300");

        Map<String, Object> order = server.user(mobile).withdrawOrders.get(0);
        assertEquals(300.0, ((Number) order.get("amount")).doubleValue(), 0.001);
        // the booked day comes: the amount leaves the demand holding
        server.settleDays(3);
        assertEquals(1, ((Number) order.get("status")).intValue());
        // what is left earns interest for the days passed, less than 1 yuan here
        assertEquals(1000 - 300, server.demandAmount(mobile), 1);
    }

    /** A page of bookings that the server refuses is asked for again at the next scroll to the list's end. */
    @Test
    public void refusedPageComesAtTheNextScroll() throws Exception {
        String mobile = "13800003202";
        Store.User u = openIncomeTab(mobile);
        for (int i = 0; i < 12; i++) {
            Map<String, Object> order = new java.util.LinkedHashMap<String, Object>();
            order.put("serial_id", 900 + i);
            order.put("amount", 100.0 + i);
            order.put("status", 0);
            order.put("withdraw_date", System.currentTimeMillis() / 1000 + 86400);
            order.put("statusDesc", "预约中");
            u.withdrawOrders.add(order);
        }
        click(R.id.demand_amount);
        next(MyDemandActivity.class);
        clickLabel("提现预约");
        next(CashSupscriptionActivity.class);
        ViewGroup content = (ViewGroup) activity().findViewById(R.id.et_amount).getParent();
        final ScrollView scroll = (ScrollView) content.getParent();
        waitForText("预约提现 ¥109");
        String session = u.session;
        u.session = "ended";
        scrollToEnd(scroll);
        waitForText("上拉加载更多");
        u.session = session;
        scroll.scrollTo(0, 0);
        scrollToEnd(scroll);
        waitForText("预约提现 ¥111");
    }

    /** The list's end is scrolled into view; the frame after it (which the test host does not draw) tells the scroll's listeners. */
    private void scrollToEnd(ScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        idle();
    }
}

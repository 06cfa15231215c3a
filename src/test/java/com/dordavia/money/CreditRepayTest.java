package com.dordavia.money;

import static org.junit.Assert.assertEquals;

import backend.Store;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.R;
import com.dordavia.ui.mydemand.CreditInputPasswdActivity;
import com.dordavia.ui.mydemand.CreditRepayActivity;
import com.dordavia.ui.mydemand.CreditRepaySuccessActivity;
import com.dordavia.ui.mydemand.MyCreditActivity;
import com.dordavia.ui.mydemand.MyDemandActivity;

import org.junit.Test;

/** Repay a credit card from the demand holding when the balance is empty. */
public class CreditRepayTest extends MoneyTestBase {

    @Test
    public void repayCreditCardFromDemand() throws Exception {
        String mobile = "13800003301";
        Store.User u = openIncomeTab(mobile);
        u.demand = 1000;
        // a credit card added earlier (adding one needs a face check)
        Store.Card credit = new Store.Card();
        credit.id = 2;
        credit.bankType = u.card.bankType;
        credit.number = "4392250000005678";
        credit.mobile = mobile;
        u.creditCards.add(credit);

        click(R.id.demand_amount);
        next(MyDemandActivity.class);
        clickLabel("信用卡还款");
        next(MyCreditActivity.class);
        waitForText("5678");
        click(R.id.layout_selectbank);
        next(CreditRepayActivity.class);
        waitForText("本次最多可还款1000元");
        type(R.id.et_amount, "300");
        click(R.id.btn_pay);
        next(CreditInputPasswdActivity.class);
        // a harmless slip the server checks: a wrong trade password
        ((GridPasswordView) activity().findViewById(R.id.gridpassword)).setPassword("654321");
        waitForToast("交易密码错误");

        ((GridPasswordView) activity().findViewById(R.id.gridpassword)).setPassword(TRADE_PASSWORD);
        // the demand part is redeemed first, its trade polled, then the card repaid
        passTime(3000);
        next(CreditRepaySuccessActivity.class);
        waitForText("还款已提交，预计1-2个工作日到账");
        assertEquals(1000 - 300, server.demandAmount(mobile), 0.001);
        assertEquals(300, u.trades.get(0).amount, 0.001);
        assertEquals(6, u.trades.get(0).type);
    }
}

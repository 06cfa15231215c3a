package com.dordavia.money;

import static org.junit.Assert.assertEquals;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.ui.WaitingActivity;
import com.dordavia.ui.bindbank.SelectBankActivity;
import com.dordavia.ui.pay.PayActivity;
import com.dordavia.ui.pay.RechargePreActivity;
import com.dordavia.ui.purchase.PurchaseStatusActivity;

import org.junit.Test;

/** Recharge from the income tab with the bound card, trade password and the card's SMS code. */
public class RechargeTest extends MoneyTestBase {

    @Test
    public void rechargeFromIncomeTab() throws Exception {
        String mobile = "13800003001";
        openIncomeTab(mobile);
        click(R.id.income_recharge);
        next(RechargePreActivity.class);
        waitForText("每次¥50,000");
        // a harmless slip the screen checks: no amount
        click(R.id.btn_submit);
        assertEquals("请输入充值金额", lastToast());

        type(R.id.et_amount, "150.5");
        click(R.id.btn_submit);
        next(PayActivity.class);
        waitForText("银行卡支付150.5元");
        ((GridPasswordView) activity().findViewById(R.id.gridpassword)).setPassword(TRADE_PASSWORD);
        waitForText("短信获取");
        click(R.id.btn_send_code);
        waitForText("验证码已发送至尾号" + mobile.substring(7));
        type(R.id.et_code, server.lastSmsCode(mobile));
        clickAndFollow(R.id.btn_code_submit, WaitingActivity.class);
        next(PurchaseStatusActivity.class);
        waitForText("充值成功");
        assertEquals(150.5, server.balance(mobile), 0.001);
        // back on the income tab, the balance is the server's new one
        click(R.id.gobackaccount);
        next(MainActivity.class);
        waitForText("￥150.5");
    }

    @Test
    public void withoutACardTheCardIsBoundFirst() throws Exception {
        openIncomeTab("13800003002").card = null;
        click(R.id.income_recharge);
        next(SelectBankActivity.class);
    }
}

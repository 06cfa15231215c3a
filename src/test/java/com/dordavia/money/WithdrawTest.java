package com.dordavia.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.ui.withdraw.WithDrawInputPasswdActivity;
import com.dordavia.ui.withdraw.WithDrawPreActivity;
import com.dordavia.ui.withdraw.WithDrawSuccessActivity;

import org.junit.Test;

/** Withdraw part of the balance to the bound card, confirmed with the trade password. */
public class WithdrawTest extends MoneyTestBase {

    /** The income tab's withdraw form, for a user with 500 in the wallet, once it shows the bound card. */
    private void openWithdrawForm(String mobile) throws Exception {
        openIncomeTab(mobile).wallet = 500;
        click(R.id.income_withdraw);
        next(WithDrawPreActivity.class);
        waitForText("工商银行(1234)");
    }

    @Test
    public void withdrawFromIncomeTab() throws Exception {
        String mobile = "13800003101";
        openWithdrawForm(mobile);
        // a harmless slip the screen checks: a zero amount
        type(R.id.et_amount, "0");
        click(R.id.btn_submit);
        assertEquals("提现金额必须大于0", lastToast());

        type(R.id.et_amount, "200");
        click(R.id.btn_submit);
        next(WithDrawInputPasswdActivity.class);
        waitForText("提现 ¥200");
        type(R.id.et_password, TRADE_PASSWORD);
        click(R.id.btn_confirm);
        next(WithDrawSuccessActivity.class);
        waitForText("提现申请已提交，预计1-2个工作日到账");
        assertEquals(500 - 200, server.balance(mobile), 0.001);
        // back on the income tab, the balance is the server's new one
        click(R.id.backbutton);
        next(MainActivity.class);
        waitForText("￥300");
    }

    /** The server's check before the password refuses the withdrawal (here the session has ended): its message shows and the password page does not open. */
    @Test
    public void refusedCheckIsShown() throws Exception {
        String mobile = "13800003102";
        openWithdrawForm(mobile);
        server.user(mobile).session = "ended";
        type(R.id.et_amount, "200");
        click(R.id.btn_submit);
        waitForToast("登录已失效，请重新登录");
        idle();
        assertFalse(hasStartedActivity());
    }
}

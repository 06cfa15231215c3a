package com.dordavia.bank;

import static org.junit.Assert.assertEquals;

import com.amberwhitesky.pwd.GridPasswordView;
import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.ZRBResetTradeIndexActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityForgetTradePasswdBinding;
import com.dordavia.databinding.MfTradePasswdStep1Binding;
import com.dordavia.ui.ForgetTradePasswdActivity;
import com.dordavia.ui.MfTradePasswdStep1Activity;
import com.dordavia.ui.MfTradePasswdStep2Activity;
import com.dordavia.ui.MfTradePasswdStep3Activity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/** Set, change and reset the trade password, from the account settings screen. */
public class TradePasswordTest extends AppTestBase {
    /**
     * Every user in these tests is created with this login password and logs in with it.
     */
    private static final String PASSWORD = "abc12345";

    /** Logs in and opens the trade password row of the account settings once they have loaded. */
    private void openTradePassword(String mobile, String rowText) throws Exception {
        logIn(mobile, PASSWORD);
        AppUtils.startAccountSet(activity(), 0);
        next(ZRBAccountSetActivity.class);
        // The row reads "设置" until a trade password exists and "修改" once one does. Waiting for it
        // also waits for the settings to load.
        waitUntil(textIs(R.id.tv_tradepass, rowText));
        click(R.id.tradepassPwdPanel);
    }

    /** Sends the identity code and passes the check with it. */
    private void passIdentityCheck(final String mobile) throws Exception {
        // Both "set" and "forgot" start on this form, so one helper serves both.
        ActivityForgetTradePasswdBinding binding = ReflectionHelpers.getField(activity(), "binding");
        binding.authCodeButton.performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Ends as soon as any code has been sent to this mobile, so each test uses a
                // mobile of its own.
                return server.lastSmsCode(mobile) != null;
            }
        });
        // On this form, accountEdit is the field for the SMS code.
        binding.accountEdit.setText(server.lastSmsCode(mobile));
        Views.clickText(activity(), "确认");
    }

    /** Types six digits into the password grid of the current step. */
    private void enterGrid(String digits) {
        // setPassword fills all six cells at once. A full grid moves on by itself, so no button is
        // pressed.
        Views.first(activity(), GridPasswordView.class).setPassword(digits);
        // Lets the step start the next screen before next() looks for it.
        idle();
    }

    private Callable<Boolean> textIs(final int id, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(id));
            }
        };
    }

    @Test
    public void setsTradePasswordAfterIdentityCheck() throws Exception {
        String mobile = "13900410001";
        server.addUser(mobile, PASSWORD);
        openTradePassword(mobile, "设置");
        next(ForgetTradePasswdActivity.class);
        assertEquals("设置交易密码", activity().getTitle().toString());
        // a code of five digits is refused on the screen
        ActivityForgetTradePasswdBinding binding = ReflectionHelpers.getField(activity(), "binding");
        binding.accountEdit.setText("12345");
        Views.clickText(activity(), "确认");
        waitForToast("验证码填写不正确");
        passIdentityCheck(mobile);
        // After the identity check, the flow goes straight to entering the new password. The
        // old-password step comes only with a change.
        next(MfTradePasswdStep2Activity.class);
        enterGrid("135790");
        next(MfTradePasswdStep3Activity.class);
        enterGrid("135790");
        waitForToast("设置交易密码成功");
        assertEquals("135790", server.user(mobile).tradePwd);
    }

    @Test
    public void changesTradePasswordWithTheOldOne() throws Exception {
        String mobile = "13900420001";
        // A stored trade password turns the row to "修改" and leads to the reset choice screen.
        server.addUser(mobile, PASSWORD).tradePwd = "246810";
        openTradePassword(mobile, "修改");
        next(ZRBResetTradeIndexActivity.class);
        click(R.id.remember_layout);
        MfTradePasswdStep1Activity step1 = next(MfTradePasswdStep1Activity.class);
        MfTradePasswdStep1Binding binding = ReflectionHelpers.getField(step1, "binding");
        // A wrong old password leaves step 1 open with a toast, so the same step is tried again.
        binding.passwordInput.setText("111111");
        Views.clickText(step1, "下一步");
        waitForToast("交易密码错误");
        binding.passwordInput.setText("246810");
        Views.clickText(step1, "下一步");
        next(MfTradePasswdStep2Activity.class);
        enterGrid("975310");
        next(MfTradePasswdStep3Activity.class);
        enterGrid("975310");
        waitForToast("修改交易密码成功");
        assertEquals("975310", server.user(mobile).tradePwd);
    }

    @Test
    public void resetsForgottenTradePassword() throws Exception {
        String mobile = "13900430001";
        server.addUser(mobile, PASSWORD).tradePwd = "246810";
        openTradePassword(mobile, "修改");
        next(ZRBResetTradeIndexActivity.class);
        click(R.id.forget_layout);
        next(ForgetTradePasswdActivity.class);
        assertEquals("忘记交易密码", activity().getTitle().toString());
        passIdentityCheck(mobile);
        next(MfTradePasswdStep2Activity.class);
        enterGrid("864209");
        next(MfTradePasswdStep3Activity.class);
        // the second entry must match the first
        enterGrid("864200");
        waitForToast("两次密码输入不一致");
        // A mismatch keeps step 3 open, so the grid is filled again on the same screen.
        enterGrid("864209");
        waitForToast("重置交易密码成功");
        assertEquals("864209", server.user(mobile).tradePwd);
    }
}

package com.dordavia.access;

import static org.junit.Assert.assertEquals;

import com.dordavia.AppTestBase;
import com.dordavia.GesturePasswordActivity;
import com.dordavia.R;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.LoginActivity;
import com.dordavia.ui.RegisterPrizeActivity;
import com.dordavia.ui.RegisterStep1Activity;
import com.dordavia.ui.RegisterStep2Activity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Register: phone, SMS code and password, the gesture set-up, the prize; a registered phone leads to log-in. */
public class RegisterTest extends AppTestBase {


    /**
     * Submits the phone on the first step. A registered phone stops here with a dialog instead of
     * the second step.
     */
    private void openRegister(String mobile) throws Exception {
        // a fresh day for this device: no image code is asked before the SMS code
        server.store.smsPerDevice.clear();
        openHome();
        AppUtils.startRegister(activity());
        next(RegisterStep1Activity.class);
        Views.type(activity(), 0, mobile);
        Views.click(activity(), "下一步");
    }

    @Test
    public void registersSetsTheGestureAndShowsThePrize() throws Exception {
        final String mobile = "13800000041";
        openRegister(mobile);
        next(RegisterStep2Activity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastSmsCode(mobile) != null;
            }
        });
        // fields: recommender, password, SMS code
        Views.type(activity(), 1, "mypass12");
        Views.type(activity(), 2, server.lastSmsCode(mobile));
        Views.click(activity(), "提交");
        next(GesturePasswordActivity.class);
        assertEquals("mypass12", server.user(mobile).passwd);
        // Registering also logs in: the app holds the session the server just issued.
        assertEquals(server.user(mobile).session, AppPreferences.getInstance().getUToken());
        // Five dots, drawn twice to confirm, with half a second between so the confirmation page
        // has slid in.
        Views.draw(activity(), "14789");
        passTime(500);
        Views.draw(activity(), "14789");
        // After gesture set-up, a new registration lands on the prize page.
        next(RegisterPrizeActivity.class);
        waitForText("已为您发放");
    }

    @Test
    public void aRegisteredPhoneIsSentToLogIn() throws Exception {
        String mobile = "13800000042";
        server.addUser(mobile, "mypass12");
        openRegister(mobile);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Views.dialog("该手机号已被注册") != null;
            }
        });
        Views.click(Views.dialog("该手机号已被注册"), "去登录");
        next(LoginActivity.class);
        // The phone typed at registration is carried over into the log-in form.
        assertEquals(mobile, text(R.id.userName));
    }
}

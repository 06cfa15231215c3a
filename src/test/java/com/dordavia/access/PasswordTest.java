package com.dordavia.access;

import static org.junit.Assert.assertEquals;

import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.ForgetPasswdStep1Activity;
import com.dordavia.ui.ForgetPasswdStep2Activity;
import com.dordavia.ui.LoginActivity;
import com.dordavia.ui.ResetPasswdStep1Activity;
import com.dordavia.ui.ResetPasswdStep2Activity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Reset a forgotten login password (image code, SMS code) and change it knowing the old one. */
public class PasswordTest extends AppTestBase {



    /** The image code the server drew for the image the app shows now. */
    private String imageCode() throws Exception {
        // The image is fetched asynchronously. Wait until the server has drawn a code for the
        // current account key.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.imageCode(AppPreferences.getInstance().getAccountKey()) != null;
            }
        });
        return server.imageCode(AppPreferences.getInstance().getAccountKey());
    }

    @Test
    public void resetsAForgottenPasswordWithTheImageAndSmsCodes() throws Exception {
        final String mobile = "13800000061";
        server.addUser(mobile, "oldpass1");
        openHome();
        AppUtils.startLogin(activity());
        next(LoginActivity.class);
        type(R.id.userName, mobile);
        click(R.id.forget_password);
        next(ForgetPasswdStep1Activity.class);
        // fields: phone (filled from log-in), image code
        assertEquals(mobile, Views.all(activity(), android.widget.EditText.class).get(0).getText().toString());
        Views.click(activity(), "下一步");
        // "Next" is refused with a toast while the image code is empty.
        waitForToast("验证码不能为空");
        // The code is read after the empty attempt, once the image has been fetched.
        String code = imageCode();
        // one wrong image code: the app reloads the same image, whose code is still the one to type
        Views.type(activity(), 1, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        Views.click(activity(), "下一步");
        waitForToast("图片验证码错误");
        Views.type(activity(), 1, code);
        Views.click(activity(), "下一步");
        next(ForgetPasswdStep2Activity.class);
        // the SMS code is asked for 200 ms after the screen opens
        passTime(500);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastSmsCode(mobile) != null;
            }
        });
        // fields: SMS code, new password, new password again
        Views.type(activity(), 0, server.lastSmsCode(mobile));
        // Both password fields must match.
        Views.type(activity(), 1, "newpass2");
        Views.type(activity(), 2, "newpass2");
        Views.click(activity(), "下一步");
        waitForToast("登录密码重置成功");
        next(LoginActivity.class);
        // The server now holds the new password, so the old one no longer logs in.
        assertEquals("newpass2", server.user(mobile).passwd);
    }

    @Test
    public void changesThePasswordKnowingTheOldOne() throws Exception {
        String mobile = "13800000071";
        logIn(mobile, "oldpass1");
        AppUtils.startResetPasswd(activity());
        next(ResetPasswdStep1Activity.class);
        // The old password is checked before the second step opens.
        Views.type(activity(), 0, "badpass1");
        Views.click(activity(), "下一步");
        waitForToast("登录密码错误");
        Views.type(activity(), 0, "oldpass1");
        Views.click(activity(), "下一步");
        next(ResetPasswdStep2Activity.class);
        Views.type(activity(), 0, "newpass2");
        Views.type(activity(), 1, "newpass2");
        Views.click(activity(), "提交");
        waitForToast("修改密码成功");
        // Changing the password ends the session: log-in opens and the token is cleared.
        assertEquals(105, next(LoginActivity.class).getIntent().getIntExtra("from", 0));
        assertEquals("newpass2", server.user(mobile).passwd);
        assertEquals("", AppPreferences.getInstance().getUToken());
    }
}

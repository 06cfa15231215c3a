package com.dordavia.access;

import static org.junit.Assert.assertEquals;

import com.dordavia.AppTestBase;
import com.dordavia.GesturePasswordActivity;
import com.dordavia.R;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.LoginActivity;
import com.dordavia.ui.LoginSecureActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Log-in with mobile and password (the image code after wrong passwords) and the SMS check on a new device. */
public class LoginTest extends AppTestBase {


    private void openLogin(String mobile, String password) throws Exception {
        openHome();
        AppUtils.startLogin(activity());
        next(LoginActivity.class);
        type(R.id.userName, mobile);
        type(R.id.password, password);
    }


    /**
     * Keeps waiting while the server has no session. It ends only when the app stores the same
     * token the server issued.
     */
    private void waitForSession(final String mobile) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.user(mobile).session != null
                        && server.user(mobile).session.equals(AppPreferences.getInstance().getUToken());
            }
        });
    }

    @Test
    public void logsInWithTheImageCodeAfterThreeWrongPasswords() throws Exception {
        String mobile = "13800000021";
        server.addUser(mobile, "right123");
        openLogin(mobile, "wrong123");
        // Three wrong tries count the attempts left down as 4, 3, 2. The next try is held for the
        // image code, even with the right password.
        for (int left = 4; left >= 2; left--) {
            click(R.id.login);
            waitForToast("密码错误，还可尝试" + left + "次");
        }
        type(R.id.password, "right123");
        click(R.id.login);
        waitForToast("请输入图片验证码");
        // the image code row is shown now and the app has fetched the image the server drew for its account key
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.imageCode(AppPreferences.getInstance().getAccountKey()) != null;
            }
        });
        // Read only after the wait, so the code is never null here.
        String code = server.imageCode(AppPreferences.getInstance().getAccountKey());
        // one wrong image code: the app reloads the same image, whose code is still the one to type
        Views.type(activity(), 2, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        click(R.id.login);
        waitForToast("图片验证码错误");
        Views.type(activity(), 2, code);
        click(R.id.login);
        waitForSession(mobile);
        // A user without a gesture is sent to set one, with "login" as the source.
        assertEquals("login", next(GesturePasswordActivity.class).getIntent().getStringExtra("from"));
    }

    @Test
    public void aNewDeviceLogsInWithTheSmsCode() throws Exception {
        String mobile = "13800000031";
        // A device already on record that is not this phone makes this log-in a new device.
        server.addUser(mobile, "right123").devices.put("another-phone", new HashMap<String, Object>());
        openLogin(mobile, "right123");
        click(R.id.login);
        next(LoginSecureActivity.class);
        // the code is asked for 200 ms after the screen opens
        passTime(500);
        waitForText("138****0031");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastSmsCode("13800000031") != null;
            }
        });
        String code = server.lastSmsCode(mobile);
        Views.type(activity(), 0, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        Views.click(activity(), "提交");
        waitForToast("验证码填写不正确");
        Views.type(activity(), 0, code);
        Views.click(activity(), "提交");
        waitForSession(mobile);
        // Passing the SMS check records this phone beside the existing device.
        assertEquals(2, server.user(mobile).devices.size());
        next(GesturePasswordActivity.class);
    }
}

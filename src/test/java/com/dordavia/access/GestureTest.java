package com.dordavia.access;

import static org.junit.Assert.assertEquals;

import com.dordavia.AppTestBase;
import com.dordavia.GesturePasswordActivity;
import com.dordavia.R;
import com.dordavia.ResetGesturePwdActivity;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimerTask;

/** Set the gesture after log-in and the lock after the idle time ("forgot gesture" leads to log-in), and change it. */
public class GestureTest extends AppTestBase {

    /**
     * The user has no gesture yet, so log-in leads to the set-up screen rather than the lock
     * screen.
     */
    @Test
    public void setsTheGestureTwiceAfterLogIn() throws Exception {
        logIn("13800000081", "mypass12");
        // as the log-in screen opens it for a user without a gesture
        AppUtils.startGesturePasswordFrom(activity(), "login");
        next(GesturePasswordActivity.class);
        Views.draw(activity(), "1478");
        waitForText("再次输入以确认");
        // the second page slides in
        passTime(500);
        // This pattern differs from the first, so the confirmation fails and shows the mismatch
        // hint.
        Views.draw(activity(), "1475");
        waitForText("与上一次输入不一致，请重新设置");
        // the hint shakes, then the first page comes back
        passTime(2000);
        Views.draw(activity(), "1478");
        passTime(500);
        Views.draw(activity(), "1478");
        // Only the MD5 of the dot digits is stored, so the expectation hashes the same string.
        assertEquals(CommonUtils.md5("1478"), AppPreferences.getInstance().getUserValue());
    }

    @Test
    public void locksAfterTheIdleTimeAndForgotGestureGoesToLogIn() throws Exception {
        logIn("13800000082", "mypass12");
        // Storing a gesture hash gives the idle lock a pattern to check against.
        AppPreferences.getInstance().setUserSequenceId(CommonUtils.md5("1478"));
        // Pausing first means the lock shows on the resume that follows the idle task.
        current.pause();
        // the idle timer's 60 s pass: its task runs
        ((TimerTask) ReflectionHelpers.getField(ZRBV5App.getInstance(), "idleTask")).run();
        current.resume();
        next(GesturePasswordActivity.class);
        // The mobile is masked to its first three and last four digits: 13800000082 shows as
        // 138****0082.
        waitForText("138****0082");
        Views.draw(activity(), "1236");
        // 1236 does not match 1478, so one try is used up.
        waitForText("密码错误，还可以输入4次");
        click(R.id.forgetButton);
        assertEquals(103, next(LoginActivity.class).getIntent().getIntExtra("from", 0));
        // "Forgot gesture" also clears the stored session token.
        assertEquals("", AppPreferences.getInstance().getUToken());
    }

    @Test
    public void changesTheGestureAfterTheOldOne() throws Exception {
        logIn("13800000091", "mypass12");
        AppPreferences.getInstance().setUserSequenceId(CommonUtils.md5("1478"));
        AppUtils.startResetGesturePwd(activity());
        next(ResetGesturePwdActivity.class);
        Views.draw(activity(), "1236");
        // The old gesture is checked before the new one can be drawn.
        waitForText("旧密码验证错误，请重新输入");
        Views.draw(activity(), "1478");
        next(GesturePasswordActivity.class);
        waitForText("修改手势密码");
        Views.draw(activity(), "3578");
        passTime(500);
        Views.draw(activity(), "3578");
        assertEquals(CommonUtils.md5("3578"), AppPreferences.getInstance().getUserValue());
    }
}

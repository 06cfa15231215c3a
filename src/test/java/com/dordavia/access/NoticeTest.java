package com.dordavia.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordavia.AppTestBase;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.ZRBAccountLockActivity;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.ZRBSystemUpdateActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Log out from the account settings; the maintenance and account-locked notices the server's errors open. */
public class NoticeTest extends AppTestBase {

    private void openAccountSet(String mobile) throws Exception {
        logIn(mobile, "mypass12");
        AppUtils.startAccountSet(activity(), 0);
        next(ZRBAccountSetActivity.class);
    }

    @Test
    public void logsOut() throws Exception {
        String mobile = "13800000101";
        openAccountSet(mobile);
        click(R.id.btn_logout);
        next(MainActivity.class);
        // Logging out ends the server's session and clears the local token.
        assertNull(server.user(mobile).session);
        assertEquals("", AppPreferences.getInstance().getUToken());
    }

    @Test
    public void maintenanceNoticeCallsSupportAndGoesHomeAfterIt() throws Exception {
        openAccountSet("13800000111");
        // While maintenance is on, every request gets the maintenance error. Logging out is just
        // the request that triggers it here.
        server.maintenance = true;
        try {
            click(R.id.btn_logout);
            next(ZRBSystemUpdateActivity.class);
        } finally {
            server.maintenance = false;
        }
        click(R.id.telephone_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Views.dialog("您确定要拨打5550-0100?") != null;
            }
        });
        Views.click(Views.dialog("您确定要拨打5550-0100?"), "确定");
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialog shows the number with a hyphen. The dialed URI carries only its digits.
        assertEquals("tel:55500100", call.getDataString());
        // pulled to refresh once the maintenance is over
        ((ZRBSystemUpdateActivity) activity()).onRefresh();
        passTime(100);
        next(MainActivity.class);
    }

    @Test
    public void lockedAccountNoticeGoesHomeOnceUnlocked() throws Exception {
        String mobile = "13800000121";
        openAccountSet(mobile);
        server.user(mobile).locked = true;
        click(R.id.btn_logout);
        next(ZRBAccountLockActivity.class);
        waitForText("您的账户已被锁定，请联系客服");
        // The refresh leads home only after the server stops reporting the lock.
        server.user(mobile).locked = false;
        ((ZRBAccountLockActivity) activity()).onRefresh();
        passTime(100);
        next(MainActivity.class);
    }
}

package com.dordavia.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.dordavia.AppTestBase;
import com.dordavia.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** A logged-in user with a bound card and a trade password, on the income tab. */
abstract class MoneyTestBase extends AppTestBase {
    static final String TRADE_PASSWORD = "123456";

    /** Logs the user in (the server holds a bound card and a trade password for it) and opens the income tab. */
    protected Store.User openIncomeTab(String mobile) throws Exception {
        Store.User u = server.addUser(mobile, "abc12345");
        u.tradePwd = TRADE_PASSWORD;
        u.name = "张三";
        Store.Card card = new Store.Card();
        card.id = 1;
        card.bankType = String.valueOf(server.store.banks.get(0).get("type"));
        card.number = "6222020000001234";
        card.mobile = mobile;
        u.card = card;
        logIn(mobile, "abc12345");
        enterMain();
        click(R.id.TAB_Profit);
        return u;
    }

    /**
     * Clicks the view and follows the screen it starts at once, before the main looper runs anything
     * else: the waiting screen must listen before the payment's answer is handled.
     */
    protected <T extends Activity> T clickAndFollow(int id, Class<T> cls) {
        activity().findViewById(id).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> previous = current;
        previous.pause();
        current = Robolectric.buildActivity(cls, intent).setup();
        previous.stop();
        if (previous.get().isFinishing()) {
            previous.destroy();
        }
        return cls.cast(current.get());
    }

    /** The texts of the app's latest dialog (its own layout), one after another. */
    protected String dialogText() {
        StringBuilder out = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

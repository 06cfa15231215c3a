package com.dordavia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.Store;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The start (README "Start"): boots the app from its launcher against the backend replacement and prints each screen reached. */
public class AppStart extends AppTestBase {

    /**
     * A tall screen lets every home row be laid out, so waitForText can find each product name.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void start() throws Exception {
        // first run: splash, then the guide; its "enter" button opens the home screen
        assertEquals(ZRBV5GuideNewActivity.class, print(startApp()).getClass());
        click(R.id.btn_start);
        next(MainActivity.class);
        for (Store.Product p : server.store.products) {
            // Only products with a positive homeGroup are expected on the home screen.
            if (p.homeGroup > 0) {
                waitForText(p.name);
            }
        }
        print(activity());
        // a second start goes straight to the home screen
        assertEquals(MainActivity.class, print(startApp()).getClass());
    }

    private Activity print(Activity screen) {
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + texts());
        return screen;
    }
}

/*
 * TaskListener whose three callbacks are empty, for callers that need no notifications.
 */
package com.dordavia.service;

public class NoOpTaskListener implements TaskListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }


    @Override
    public void onStop() {
    }
}

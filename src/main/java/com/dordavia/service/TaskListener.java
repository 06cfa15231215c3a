/*
 * Three no-argument callbacks, onStart, onPause and onStop; NoOpTaskListener implements all three
 * as empty methods.
 */
package com.dordavia.service;

public interface TaskListener {

    void onStart();

    void onPause();

    void onStop();

}

/*
 * Ends the back-exit window: clears the owner's pending flag and cancels its hint toast if one
 * exists.
 */
package com.dordavia.ui;

class BackExitResetTask implements Runnable{
    final BackExitHandler owner;

    BackExitResetTask(BackExitHandler owner) {
        this.owner = owner;
    }

    public void run() {
        owner.exitPending = false;
        if (null != owner.exitToast)
            owner.exitToast.cancel();
    }
}

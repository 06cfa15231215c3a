/*
 * PasswdResultSubscriber posts this 600 ms after a wrong grid password; when it runs, it refocuses
 * the cleared password view.
 */
package com.dordavia.ui.demandappoint;

class DelayedClearPasswdRunnable implements Runnable{
    final PasswdResultSubscriber owner;

    DelayedClearPasswdRunnable(PasswdResultSubscriber target){
        owner = target;
    }

    @Override
    public void run() {
        owner.activity.binding.passwordView.focusInput();
    }

}

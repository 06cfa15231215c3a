/*
 * Runnable that moves input focus back to the password view of AppointInputPasswdActivity when it
 * runs.
 */
package com.dordavia.ui.demandappoint;

class ClearPasswdRunnable implements Runnable{
    final AppointInputPasswdActivity activity;

    ClearPasswdRunnable(AppointInputPasswdActivity target){
        activity = target;
    }

    @Override
    public void run() {
        activity.binding.passwordView.focusInput();
    }

}

/*
 * Runnable that dismisses a SharePopupWindow if it is still showing, ignoring any exception the
 * dismissal throws.
 */
package com.dordavia.prefs;

class DialogDismisser implements Runnable {
    final SharePopupWindow dialog;

    DialogDismisser(SharePopupWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}

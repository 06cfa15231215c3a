package com.dordavia.custom;

/**
 * Click callback of a dialog's positive button.
 */
public interface DialogOnClick {
    void onPositionButtonClick();
}

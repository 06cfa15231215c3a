/*
 * When the product popup closes, this restores the selector button's open icon and sets the window
 * alpha back to fully opaque.
 */
package com.dordavia.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dordavia.R;

class CalculateDismissListener implements PopupWindow.OnDismissListener {
    final CalculateActivity activity;

    CalculateDismissListener(CalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.binding.btnSelectProduct.setImageDrawable(activity.getResources().getDrawable(R.drawable.calculate_open));
        // getAttributes returns params that only take effect once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}

/*
 * Runs when a popup on the purchase screen closes. It puts the zrb_select_open icon back on the
 * right side of the expire control and returns the window to full opacity.
 */
package com.dordavia.ui.purchase;

import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dordavia.R;

class PopupDismissListener implements PopupWindow.OnDismissListener{
    final PurchaseActivity activity;

    PopupDismissListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.zrb_select_open);
        // setCompoundDrawables uses the drawable's bounds as given, so without setBounds the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.binding.expireOperate.setCompoundDrawables(null, null, drawable, null);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}

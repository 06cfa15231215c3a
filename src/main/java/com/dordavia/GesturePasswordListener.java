/*
 * Handles a completed gesture pattern by comparing the pattern's MD5 hash rather than the raw
 * string. With no saved gesture, it runs a draw-then-confirm flow across two pager pages, stores
 * the confirmed hash and routes by the activity's origin. With a saved gesture, it checks the
 * hash, routes by origin on a match, and counts mismatches, logging out at five. The verified flag
 * blocks input while an error animation plays, and GestureAnimatorListener clears it.
 */
package com.dordavia;

import android.content.Intent;
import android.text.TextUtils;

import com.dordavia.custom.GestureDrawView;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.RegisterPrizeActivity;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

class GesturePasswordListener implements GestureDrawView.OnPatternListener {
  final GesturePasswordActivity activity;

  GesturePasswordListener(GesturePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPatternComplete(String password) {
    // Empty patterns are ignored, as is any pattern drawn while an error animation still holds
    // verified at true.
    if (!TextUtils.isEmpty(password) && !activity.verified) {
      try {
        String hashed = CommonUtils.md5(password);
        if (StringUtils.isEmpty(activity.savedGesture)) {
          // On the first entry, the hash is kept in pendingText and the pager moves to the confirm
          // page.
          if (activity.pendingText == null) {
            activity.indicators.get(activity.pageIndex).reset();
            activity.pendingText = hashed;
            activity.hintView.setText("再次输入以确认");
            activity.hintView.setTextColor(activity.getResources().getColor(R.color.text_normal));
            if(activity.pageIndex <= 0) {
              activity.pageIndex = 1;
              activity.viewPager.setScrollable(true);
              activity.viewPager.setCurrentItem(activity.pageIndex, true);
              activity.indicators.get(activity.pageIndex).setEnabled(true);
            }
          } else if(activity.pendingText.equals(hashed)) {
            activity.indicators.get(activity.pageIndex).reset();
            // The confirmed hash is persisted through preferences as the user's gesture value.
            AppPreferences.getInstance().setUserSequenceId(activity.pendingText);
            Intent intent;
            // Routing by origin: "register" opens the prize page, while "guide" and "register1"
            // open the main screen, with only "guide" tagging the intent. Any other origin just
            // finishes.
            if (activity.origin != null && activity.origin.equals("register")) {
              intent = new Intent();
              intent.setClass(activity, RegisterPrizeActivity.class);
              intent.putExtra("RegisterPrizeActivity.EXTRA_KEY_FROM", "RegisterPrizeActivity.EXTRA_VALUE_FROM_REGISTER_SUCESS");
              activity.startActivity(intent);
            } else if ("guide".equals(activity.origin) || "register1".equals(activity.origin)) {
              intent = new Intent();
              intent.setClass(activity, MainActivity.class);
              if ("guide".equals(activity.origin)) {
                intent.putExtra("from", "guide");
              }

              activity.startActivity(intent);
            }

            activity.finish();
          } else {
            // On a mismatch, the first entry is dropped, so the next pattern starts a fresh
            // draw-then-confirm cycle.
            activity.pendingText = null;
            activity.hintView.setText("与上一次输入不一致，请重新设置");
            activity.hintView.setTextColor(activity.getResources().getColor(R.color.color_red));
            activity.indicators.get(activity.pageIndex).showError();
            // Setting verified blocks input, and disabling the indicator stops drawing until the
            // animation listener resets the flag.
            activity.verified = true;
            activity.indicators.get(activity.pageIndex).setEnabled(false);
            activity.animator.start(activity.hintView);
          }
        } else if(activity.savedGesture.equals(hashed)) {
          activity.indicators.get(activity.pageIndex).reset();
          Intent intent;
          if(activity.origin != null && activity.origin.equals("buycurrent")) {
            intent = new Intent(activity, PurchaseActivity.class);
            intent.putExtra("from", "buycurrent");
            // The product id is forwarded from this activity's own intent, defaulting to 1 when
            // absent.
            intent.putExtra("pid", activity.getIntent().getIntExtra("pid", 1));
            activity.startActivity(intent);
            activity.finish();
          } else if(activity.origin != null && activity.origin.equals("splash")) {
            intent = new Intent();
            intent.setClass(activity, CommonWebViewActivity.class);
            intent.putExtra("mLinkurl", activity.linkUrl);
            intent.putExtra("mTitle", activity.linkTitle);
            intent.putExtra("from", "splash");
            activity.startActivity(intent);
            activity.finish();
          } else {
            activity.finish();
          }
        } else {
          // In verify mode, currentPage counts wrong attempts. For example, after the third
          // failure the hint shows 2 attempts left, and the fifth failure logs out.
          ++activity.currentPage;
          activity.indicators.get(activity.pageIndex).showError();
          if (activity.currentPage == 5) {
            activity.logout();
          } else if (5 >= activity.currentPage) {
            activity.tipView.setText("密码错误，还可以输入" + (5 - activity.currentPage) + "次");
            activity.tipView.setTextColor(activity.getResources().getColor(R.color.color_red));
            activity.animator.start(activity.tipView);
          }
        }
      } catch (Exception e) {
        // Any exception, such as from hashing, is printed and the pattern is dropped with no
        // screen change.
        e.printStackTrace();
      }

    }
  }
}

/*
 * Show-animation listener for the inviter panel on the second registration step.
 */
package com.dordavia.ui;

import android.view.View;
import android.view.animation.Animation;

// 显示提示面板
    class RegisterStep2ShowAnimationListener implements Animation.AnimationListener {
        final RegisterStep2Activity activity;

        RegisterStep2ShowAnimationListener(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // VISIBLE is set only when the animation ends, so the panel counts as shown once the
            // animation has finished; start and repeat callbacks are ignored.
            activity.binding.inviterLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

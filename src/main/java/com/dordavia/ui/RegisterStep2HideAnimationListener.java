/*
 * Hide-animation listener for the inviter panel on the second registration step.
 */
package com.dordavia.ui;

import android.view.View;
import android.view.animation.Animation;

// 隐藏提示面板
    class RegisterStep2HideAnimationListener implements Animation.AnimationListener {
        final RegisterStep2Activity activity;

        RegisterStep2HideAnimationListener(RegisterStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The panel is set to GONE only after the animation ends, so it stays on screen while
            // it animates out and then stops taking layout space.
            activity.binding.inviterLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

package com.dordavia.anim;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Builds a view animation of a given type: create(type), set the options, then start it on a view.
 */
public class AnimationBuilder {

    public static AnimationConfig create(AnimationType type) {
        return new AnimationConfig(type);
    }

    public static class AnimationConfig {
        final AnimationType type;
        /**
         * Length in milliseconds used when setDuration is never called.
         */
        long duration = 1000L;
        Interpolator interpolator;
        Animator.AnimatorListener listener;

        AnimationConfig(AnimationType type) {
            this.type = type;
        }

        public AnimationConfig setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationConfig setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public AnimationConfig setListener(Animator.AnimatorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The type is not read, so every config plays the same shake. Each call builds a new
         * animator.
         */
        public void start(View view) {
            // Shake, the only type: moves the view from side to side, less each time.
            float[] offsets = {0, 25, -25, 25, -25, 15, -15, 6, -6, 0};
            // The property is looked up by its name. The values start and end at 0, so the view
            // ends where it began.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", offsets);
            animator.setDuration(duration);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // The listener stays on the config, so it is added again on every start.
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
        }

        public void shake(View view) {
            start(view);
        }
    }
}

/*
 * Finishes one step of VerticalScrollLinearLayout's vertical ticker animation. Both child views
 * return to translation 0, currentIndex advances by one, and the top child is reused for the next
 * item.
 */
package com.dordavia.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ScrollAnimatorListener extends AnimatorListenerAdapter {
    final VerticalScrollLinearLayout owner;

    ScrollAnimatorListener(VerticalScrollLinearLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        owner.firstView.setTranslationY(0);
        owner.secondView.setTranslationY(0);

        // 顶部子视图绑定下一条数据后移到位置1重新使用
        View firstView = owner.getChildAt(0);
        owner.currentIndex ++;
        // The index wraps with the item count. With 3 items, currentIndex 2 becomes 3, and 3 % 3
        // picks item 0 again. A count of 0 would throw ArithmeticException.
        owner.adapter.bindView(firstView, owner.adapter.getItem(owner.currentIndex%owner.adapter.getCount()));
        // Removing child 0 shifts the other children down one index before the view is inserted at
        // index 1; with two children, they swap places.
        owner.removeView(firstView);
        owner.addView(firstView, 1);
    }
}

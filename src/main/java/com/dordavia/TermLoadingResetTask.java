/*
 * Runnable that sets touching on ZRBTermActivity, the flag TermTouchListener needs before it
 * tracks an upward swipe to load more.
 */
package com.dordavia;

/**
 * 列表到达底部后允许通过触摸加载更多
 */
class TermLoadingResetTask implements Runnable {

    final ZRBTermActivity termActivity;

    TermLoadingResetTask(ZRBTermActivity termActivity) {
        this.termActivity = termActivity;
    }

        @Override
        public void run() {
            if (!termActivity.touching) {
                termActivity.touching = true;
            }
        }
    }

/*
 * Detects an upward swipe on the term list of ZRBTermActivity and starts loading the next page. It
 * acts only while touching is set and neither loading nor scrolling is. The start point is
 * recorded on DOWN or the first MOVE and measured on UP, then cleared after every UP.
 */
package com.dordavia;

import android.view.MotionEvent;
import android.view.View;

/**
 * 在列表底部上滑时触发加载更多
 */
class TermTouchListener implements View.OnTouchListener {

        final ZRBTermActivity termActivity;

        TermTouchListener(ZRBTermActivity termActivity) {
            this.termActivity = termActivity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (termActivity.touching && !termActivity.loading && !termActivity.scrolling) {
                float offY = 0.f;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // 0 marks an unset start point, so only the first DOWN or MOVE of a
                        // gesture records it.
                        if (termActivity.downX == 0.0f)
                            termActivity.downX = ev.getX();
                        if (termActivity.downY == 0.0f)
                            termActivity.downY = ev.getY();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        if (termActivity.downX == 0.0f)
                            termActivity.downX = ev.getX();
                        if (termActivity.downY == 0.0f)
                            termActivity.downY = ev.getY();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        // offY is positive when the finger moved up. Example: down at y 500 and up
                        // at 460 with 10 px sideways gives offY 40, which beats both 10 and 20, so
                        // loading starts. A 15 px lift does nothing.
                        offY = termActivity.downY - ev.getY();
                        float offX = ev.getX() - termActivity.downX;
                        if (offY > Math.abs(offX) && offY > 20) {
                            // 加载更多
                            termActivity.loading = true;
                            termActivity.footerView.findViewById(R.id.xlistview_footer_progressbar).setVisibility(View.VISIBLE);
                            termActivity.footerView.findViewById(R.id.xlistview_footer_hint_textview).setVisibility(View.GONE);
                            // 加载数据
                            termActivity.termViewModel.loadTermList(true);
                        }
                        // Clearing the start point after every release lets the next gesture
                        // record a fresh one.
                        termActivity.downX = 0;
                        termActivity.downY = 0;
                    }
                    break;
                }
            }
            // Returning false leaves the event to the list, so normal scrolling is not blocked.
            return false;
        }
}

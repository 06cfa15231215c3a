/*
 * Watches the term list of ZRBTermActivity to decide when swipe-to-load may begin. While neither
 * loading nor scrolling is set, reaching the last item posts hideFooterTask after 100 ms. Moving
 * away from the end clears touching and cancels that pending task.
 */
package com.dordavia;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class TermScrollListener extends RecyclerView.OnScrollListener {

        final ZRBTermActivity termActivity;

        TermScrollListener(ZRBTermActivity termActivity) {
            this.termActivity = termActivity;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!termActivity.loading && !termActivity.scrolling) {
                // itemCount counts all items in the adapter, so the last visible position plus 1
                // equals it only when the final item is on screen, for example position 19 of 20.
                int itemCount = ((LinearLayoutManager)recyclerView.
                        getLayoutManager()).getItemCount();

                // 最后一项可见时延迟开启触摸加载
                if (termActivity.layoutManager.findLastVisibleItemPosition() + 1 == itemCount) {
                    termActivity.handler.postDelayed(termActivity.hideFooterTask, 100);
                } else {
                    termActivity.touching = false;
                    termActivity.handler.removeCallbacks(termActivity.hideFooterTask);
                }

            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
}

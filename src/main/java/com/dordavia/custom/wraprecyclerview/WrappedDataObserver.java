package com.dordavia.custom.wraprecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Passes the wrapped adapter's change notifications on to the wrapper, shifted past the headers.
 */
class WrappedDataObserver extends RecyclerView.AdapterDataObserver {
    final WrapRecyclerAdapter wrapper;

    WrappedDataObserver(WrapRecyclerAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart + wrapper.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart + wrapper.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart + wrapper.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        wrapper.notifyDataSetChanged();
    }
}

package com.dordavia.custom.wraprecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and adds header views before and footer views after its items.
 * Changes notified by the wrapped adapter are passed on with positions shifted by the headers.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final RecyclerView.Adapter adapter;
    private final List<View> headerViews = new ArrayList<View>();
    private final List<View> footerViews = new ArrayList<View>();
    private boolean footerVisible = true;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new WrappedDataObserver(this));
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /** Hides or shows all footer views by leaving them out of the item count. */
    public void setFooterVisible(boolean visible) {
        if (footerVisible != visible) {
            footerVisible = visible;
            notifyDataSetChanged();
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyAllChanged() {
        notifyDataSetChanged();
    }

    /** position is an index into the wrapped adapter's items. */
    public void notifyItemUpdated(int position) {
        notifyItemChanged(position + headerViews.size());
    }

    int getHeadersCount() {
        return headerViews.size();
    }

    private int getFootersCount() {
        return footerVisible ? footerViews.size() : 0;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return TYPE_HEADER - position;
        }
        int inner = position - headers;
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        return TYPE_FOOTER - (inner - adapter.getItemCount());
    }

    @Override
    public long getItemId(int position) {
        int inner = position - headerViews.size();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            return adapter.getItemId(inner);
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return new FixedViewHolder(headerViews.get(TYPE_HEADER - viewType));
        }
        if (viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - footerViews.size()) {
            return new FixedViewHolder(footerViews.get(TYPE_FOOTER - viewType));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    /** Holder of a header or footer view; nothing is bound to it. */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}

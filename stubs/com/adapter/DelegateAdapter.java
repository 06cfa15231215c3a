// Stands in for the in-house RecyclerView adapter-delegate library's delegate
// (com.adapter.DelegateAdapter; callers also named it com.delegate.DelegateAdapter and, scrambled,
// com.a.a_2): handles the rows of one view type inside a CompositeAdapter. Subclasses say which
// positions are theirs, make the view holder and bind it; they report row clicks to
// onItemClickListener.
package com.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegateAdapter<T> {
    private final int viewType;
    public OnItemClickListener onItemClickListener;

    public DelegateAdapter(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public abstract boolean isForViewType(@NonNull T items, int position);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder);

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }
}

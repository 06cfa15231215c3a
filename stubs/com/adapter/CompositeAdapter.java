// Stands in for the in-house adapter-delegate library's adapter (com.adapter.CompositeAdapter;
// callers also named it com.delegate.CompositeAdapter and, scrambled, com.a.e_2): a RecyclerView
// adapter over a list (T is the list type) whose rows are made and bound by the registered
// delegates.
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class CompositeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected DelegatesManager<T> delegatesManager = new DelegatesManager<T>();
    protected T items;

    public void setItems(T items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items instanceof List ? ((List<?>) items).size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }
}

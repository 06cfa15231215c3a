// Stands in for the in-house adapter-delegate library's registry (com.adapter): the delegates of a
// CompositeAdapter; the first delegate that claims a position serves it.
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegatesManager<T> {
    private final List<DelegateAdapter<T>> delegates = new ArrayList<DelegateAdapter<T>>();

    public DelegatesManager<T> addDelegate(DelegateAdapter<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    int getItemViewType(T items, int position) {
        for (DelegateAdapter<T> delegate : delegates) {
            if (delegate.isForViewType(items, position)) {
                return delegate.getViewType();
            }
        }
        throw new IllegalStateException("No delegate for position " + position);
    }

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateFor(viewType).onCreateViewHolder(parent);
    }

    void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
        delegateFor(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }

    private DelegateAdapter<T> delegateFor(int viewType) {
        for (DelegateAdapter<T> delegate : delegates) {
            if (delegate.getViewType() == viewType) {
                return delegate;
            }
        }
        throw new IllegalStateException("No delegate for view type " + viewType);
    }
}

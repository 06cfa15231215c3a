// Stands in for the in-house MVVM binding library's command binders, named BankImageBinder by the
// callers (com.recyclerview.binding; also under com.loadmore.binding, com.common.adapter,
// com.common.binding, com.mvvm.adapter, com.mvvm.view, as com.binding.ViewAdapter.BankImageBinder,
// as com.mvvm.binding.RecyclerBindingAdapter and, scrambled, com.m.a_2.a_3), called by the
// generated bindings: a load-more command run when a list is scrolled to its last row, and a click
// command run with the row's item.
package com.recyclerview.binding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordavia.binding.ObservableValue;

import java.util.Map;
import java.util.WeakHashMap;

public class BankImageBinder {
    private static final Map<RecyclerView, LoadMoreListener> LOAD_MORE = new WeakHashMap<RecyclerView, LoadMoreListener>();

    // Runs command.execute() each time the list is scrolled down to its last row.
    public static void bindLoadMore(RecyclerView recyclerView, ObservableValue command) {
        LoadMoreListener listener = LOAD_MORE.get(recyclerView);
        if (listener == null) {
            listener = new LoadMoreListener();
            LOAD_MORE.put(recyclerView, listener);
            recyclerView.addOnScrollListener(listener);
        }
        listener.command = command;
    }

    // Runs command.executeWith(item) when the view is clicked.
    public static void bindClick(View view, ObservableValue command, Object item) {
        view.setOnClickListener(new ItemClickListener(command, item));
    }

    static class LoadMoreListener extends RecyclerView.OnScrollListener {
        ObservableValue command;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (command == null || dy <= 0 || !(manager instanceof LinearLayoutManager)) {
                return;
            }
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            if (last == manager.getItemCount() - 1) {
                command.execute();
            }
        }
    }

    static class ItemClickListener implements View.OnClickListener {
        final ObservableValue command;
        final Object item;

        ItemClickListener(ObservableValue command, Object item) {
            this.command = command;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (command != null) {
                command.executeWith(item);
            }
        }
    }
}

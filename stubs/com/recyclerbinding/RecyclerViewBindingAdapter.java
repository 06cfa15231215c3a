// Stands in for the in-house MVVM binding library's RecyclerView binding adapters
// (com.recyclerbinding.RecyclerViewBindingAdapter; callers also named it under com.itembinding,
// com.listbinding, com.viewbinding, com.recycler, com.binding, as com.bindings.RecyclerViewBindings
// and, scrambled, com.e.f), called by the generated bindings.
package com.recyclerbinding;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public class RecyclerViewBindingAdapter {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    // Shows items through the adapter; the binding calls this again whenever the list changes.
    public static void setItems(RecyclerView recyclerView, ItemAdapter adapter, List<?> items) {
        if (adapter == null) {
            return;
        }
        if (adapter.boundView != recyclerView) {
            recyclerView.setAdapter(adapter);
            adapter.boundView = recyclerView;
        }
        adapter.setItems(items);
    }
}

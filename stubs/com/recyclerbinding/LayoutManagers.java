// Stands in for the in-house MVVM binding library's layout-manager factories
// (com.recyclerbinding.LayoutManagers; callers also named it under com.itembinding, com.listbinding,
// com.viewbinding, com.recycler, com.binding, com.bindings and, scrambled, com.e.s). A factory,
// because each RecyclerView needs a layout manager of its own.
package com.recyclerbinding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LayoutManagers {

    // A vertical list.
    public static LayoutManagerFactory linear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}

/*
 * Wraps a list in a CompositeAdapter and registers DelegateAdapter helpers with the
 * delegatesManager it inherits.
 */
package com.dordavia.adapter;

import android.content.Context;

import com.adapter.CompositeAdapter;
import com.adapter.DelegateAdapter;

import java.util.List;

public class GenericListAdapter<T> extends CompositeAdapter<List<T>> {
    public static final int DEFAULT_VIEW_TYPE = 1;

    public GenericListAdapter(Context context, List<T> items) {
        super();
        setItems(items);
    }

    public void setItems(List<T> items) {
        // Only replaces the inherited items field and sets off no refresh itself.
        this.items = items;
    }

    /**
     * The helper is registered with the delegatesManager inherited from the superclass.
     */
    public void setHelper(DelegateAdapter helper) {
        delegatesManager.addDelegate(helper);
    }
}

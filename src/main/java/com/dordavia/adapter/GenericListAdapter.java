package com.dordavia.adapter;

import android.content.Context;

import com.a.a_2;
import com.a.e_2;

import java.util.List;

public class GenericListAdapter<T> extends e_2<List<T>> {
    public static final int DEFAULT_VIEW_TYPE = 1;

    public GenericListAdapter(Context context, List<T> items) {
        super();
        // The items are stored by reference and not copied, so later changes to the list show
        // through.
        a(items);
    }

    public void a(List<T> items) {
        b = items;
    }

    /**
     * The helper is passed on to the field a inherited from the superclass.
     */
    public void setHelper(a_2 helper) {
        a.a(helper);
    }
}

package com.dordavia.custom.wraprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView whose adapter is always a WrapRecyclerAdapter, so header and footer views can be
 * added through getAdapter().
 */
public class WrapRecyclerView extends RecyclerView {
    private WrapRecyclerAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter == null || adapter instanceof WrapRecyclerAdapter) {
            wrapAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            wrapAdapter = new WrapRecyclerAdapter(adapter);
        }
        super.setAdapter(wrapAdapter);
    }

    @Override
    public WrapRecyclerAdapter getAdapter() {
        return wrapAdapter;
    }

    /** Needs an adapter set first. */
    public void addHeaderView(View view) {
        wrapAdapter.addHeaderView(view);
    }

    /** Needs an adapter set first. */
    public void addFooterView(View view) {
        wrapAdapter.addFooterView(view);
    }

    public void addDivider(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void addDividerDecoration(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }
}

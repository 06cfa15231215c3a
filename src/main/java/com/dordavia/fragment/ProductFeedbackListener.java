package com.dordavia.fragment;

import android.view.View;

import b.a.a.b.a.d_2;
import b.a.a.b.a.e_2;
import b.a.a.b.a.h;

/**
 * Pull-to-refresh handler for products; unlike the income handler it leaves suppressLoading
 * unchanged.
 */
class ProductFeedbackListener implements h {

    final ProductFragment fragment;

    ProductFeedbackListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e_2 frame) {
        fragment.loadData();
    }

    @Override
    public boolean a(e_2 frame, View content,
                               View header) {
        // Whether a pull may start is left to the library's default check.
        return d_2.b(frame, content, header);
    }

}

package com.dordavia.fragment;

import android.view.View;

import b.a.a.b.a.d_2;
import b.a.a.b.a.e_2;
import b.a.a.b.a.h;

/**
 * Pull-to-refresh handler: a pull reloads the data without the loading indicator.
 */
class IncomeFeedbackListener implements h {

    final ZRBIncomeFragment fragment;

    IncomeFeedbackListener(ZRBIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e_2 frame) {
        // Set before loadData so the refresh it starts does not show the loading dialog.
        fragment.suppressLoading = true;
        fragment.loadData();
    }

    @Override
    public boolean a(e_2 frame, View content,
                               View header) {
        // Whether a pull may start is left to the library's default check.
        return d_2.b(frame, content, header);
    }

}

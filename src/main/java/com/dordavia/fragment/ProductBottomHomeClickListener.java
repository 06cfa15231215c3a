/*
 * Records a click on the first bottom entry of ProductFragment with both analytics agents, under
 * the fixed event name Home_bottom_1; it opens nothing.
 */
package com.dordavia.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ProductBottomHomeClickListener implements View.OnClickListener{
    final ProductFragment fragment;

    ProductBottomHomeClickListener(ProductFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(),
                "Home_bottom_1");
    }
}

/*
 * Handles a tap on a numbered bottom link of ProductFragment by logging an analytics event and
 * opening the link in the web view screen.
 */
package com.dordavia.fragment;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.webview.CommonWebViewActivity;

class ProductBottomLinkClickListener implements View.OnClickListener {
    final ProductFragment fragment;
    final String url;
    final int position;

    ProductBottomLinkClickListener(ProductFragment fragment, int position, String url) {
        this.fragment = fragment;
        this.position = position;
        this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The event name carries the position; for example, position 3 gives Home_bottom_3.
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(),
                "Home_bottom_" + position);
        // With an empty URL, the event is still logged but no page is opened.
        if (!StringUtils.isEmpty(url)) {
            Intent intent_weixin = new Intent();
            intent_weixin.setClass(fragment.getActivity(),
                    CommonWebViewActivity.class);
            intent_weixin.putExtra("linkurl", url);
            intent_weixin.putExtra("from", "home");
            fragment.startActivity(intent_weixin);
        }
    }
}

/*
 * Opens a guide's detail page in the shared web view screen when its image row is tapped, reaching
 * the Context through the holder's enclosing delegate.
 */
package com.dordavia.home.guide;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.Guide;
import com.dordavia.ui.webview.CommonWebViewActivity;

class GuideClickListener implements View.OnClickListener {
    final GuideImageDelegate.ImageViewHolder holder;
    final Guide guide;

    GuideClickListener(GuideImageDelegate.ImageViewHolder holder, Guide guide) {
        this.holder = holder;
        this.guide = guide;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the GrowingIO agent before the page is opened.
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        intent.setClass(holder.delegate.context, CommonWebViewActivity.class);
        intent.putExtra("linkurl",guide.getDetailUrl());
        // The "from" extra marks the page as opened from the home screen.
        intent.putExtra("from","home");
        holder.delegate.context.startActivity(intent);
    }
}

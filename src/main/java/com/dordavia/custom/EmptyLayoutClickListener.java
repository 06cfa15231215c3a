/*
 * Reports each click to VdsAgent, then forwards it to the owning EmptyLayout's clickListener. The
 * click reaches that listener only while clickEnabled is set and a listener exists; otherwise it
 * is dropped.
 */
package com.dordavia.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class EmptyLayoutClickListener implements View.OnClickListener {
    final EmptyLayout layout;

    EmptyLayoutClickListener(EmptyLayout emptyLayout) {
        this.layout = emptyLayout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {

    VdsAgent.onClick(this,v);
        if (this.layout.clickEnabled && this.layout.clickListener != null) {
            this.layout.clickListener.onClick(v);
        }
    }
}

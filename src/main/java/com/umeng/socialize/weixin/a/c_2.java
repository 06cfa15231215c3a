/*
 * Shows short toasts for two message codes, each with the controller's context. Code 1 warns of
 * image compression only while flag O is set; code 2 warns of an over-long title. Other codes are
 * ignored.
 */
package com.umeng.socialize.weixin.a;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

class c_2 extends Handler {
    final a_2 a;

    c_2(a_2 controller) {
        this.a = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        // The final argument 0 is Toast.LENGTH_SHORT.
        if ((msg.what == 1) && a.O) {
            VdsAgent.showToast(Toast.makeText(this.a.D, "图片大小超过32KB，正在对图片进行压缩...", 0));
        } else if (msg.what == 2) {
            VdsAgent.showToast(Toast.makeText(this.a.D, "标题长度超过512 Bytes...", 0));
        }
    }
}

/*
 * Posted by the bridge's login method after the session tokens are saved; running it reloads user
 * info through a new UserAccountModel.
 */
package com.dordavia.ui.webview;

import com.dordavia.account.UserAccountModel;

/**
 * 刷新账户信息
 */
class RefreshAccountTask implements Runnable {
    final BaseWebViewActivity.AndroidBridge bridge;

    RefreshAccountTask(BaseWebViewActivity.AndroidBridge outer) {
        bridge = outer;
    }

    @Override
    public void run() {
        new UserAccountModel().loadUserInfo();
    }
}

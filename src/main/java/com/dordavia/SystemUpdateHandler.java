/*
 * Message handler for ZRBSystemUpdateActivity. A message with what 272 ends the pull-to-refresh
 * spinner and has the activity request the update information again; other messages are ignored.
 */
package com.dordavia;

import android.os.Handler;
import android.os.Message;

class SystemUpdateHandler extends Handler {

    final ZRBSystemUpdateActivity systemUpdateActivity;

        SystemUpdateHandler(ZRBSystemUpdateActivity systemUpdateActivity) {
            this.systemUpdateActivity = systemUpdateActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 272:
                    systemUpdateActivity.refreshLayout.setRefreshing(false);
                    systemUpdateActivity.requestUpdate();
                    break;
                default:
                    break;

            }
        }
}

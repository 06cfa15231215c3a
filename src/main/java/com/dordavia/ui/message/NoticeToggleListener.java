package com.dordavia.ui.message;

import com.togglebutton.ToggleButton;
import com.dordavia.custom.AppUtils;

/**
 * Saves the notice switch and broadcasts so message ids are fetched again under the new setting.
 */
class NoticeToggleListener implements ToggleButton.a{
    final MessageSettingActivity activity;

    NoticeToggleListener(MessageSettingActivity target){
        activity = target;
    }

    @Override
    public void a(boolean on) {
        if(activity.msgConfig != null){
            activity.msgConfig.setIs_receive_notice(on);
            activity.msgManager.update(activity.msgConfig);
            AppUtils.sendBroadcast("com.zhenrongbao.getmessageids");
        }
    }
}

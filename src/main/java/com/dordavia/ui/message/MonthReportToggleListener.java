package com.dordavia.ui.message;

import com.togglebutton.ToggleButton;
import com.dordavia.custom.AppUtils;

/**
 * Saves the month-report switch and broadcasts so message ids are fetched again.
 */
class MonthReportToggleListener implements ToggleButton.a{
    final MessageSettingActivity activity;

    MonthReportToggleListener(MessageSettingActivity target){
        activity = target;
    }

    @Override
    public void a(boolean on) {
        if(activity.msgConfig != null){
            activity.msgConfig.setIs_receive_monthreport(on);
            activity.msgManager.update(activity.msgConfig);
            AppUtils.sendBroadcast("com.zhenrongbao.getmessageids");
        }
    }
}

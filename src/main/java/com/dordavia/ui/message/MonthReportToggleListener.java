/*
 * Saves the month report flag into the activity's shared MsgConfig and updates its row. It then
 * sends the same local broadcast as the notice and trend toggles.
 */
package com.dordavia.ui.message;

import com.togglebutton.ToggleButton;
import com.dordavia.custom.AppUtils;

class MonthReportToggleListener implements ToggleButton.OnToggleChanged{
    final MessageSettingActivity activity;

    MonthReportToggleListener(MessageSettingActivity target){
        activity = target;
    }

    @Override
    public void onToggle(boolean on) {
        if(activity.msgConfig != null){
            activity.msgConfig.setIs_receive_monthreport(on);
            activity.msgManager.update(activity.msgConfig);
            AppUtils.sendLocalBroadcast("com.zhenrongbao.getmessageids");
        }
    }
}

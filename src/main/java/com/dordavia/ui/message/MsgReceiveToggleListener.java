/*
 * Saves the msg receive flag into the activity's shared MsgConfig and updates its row. Unlike the
 * other three toggles, it sends no broadcast.
 */
package com.dordavia.ui.message;

import com.togglebutton.ToggleButton;

class MsgReceiveToggleListener implements ToggleButton.OnToggleChanged{
    final MessageSettingActivity activity;

    MsgReceiveToggleListener(MessageSettingActivity target){
        activity = target;
    }

    @Override
    public void onToggle(boolean on) {
        if(activity.msgConfig != null){
            activity.msgConfig.setIs_receive_msg(on);
            activity.msgManager.update(activity.msgConfig);
        }
    }
}

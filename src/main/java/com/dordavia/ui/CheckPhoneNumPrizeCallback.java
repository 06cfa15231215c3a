/*
 * Success path of the prize check: opens RegisterPrizeActivity with the prize picture URL, the
 * instruction text and the checked phone number, plus a marker saying the launch came from a
 * successful phone check.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.model.ChannelUserPrize;
import com.dordavia.net.subscriber.SuccessCallback;

class CheckPhoneNumPrizeCallback implements SuccessCallback<ChannelUserPrize> {
    final CheckPhoneNumClickListener clickListener;

    CheckPhoneNumPrizeCallback(CheckPhoneNumClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(ChannelUserPrize prize) {
        String picUrl = prize.getPicture_url();
        String instruction = prize.getText();

        Intent intent = new Intent();
        intent.setClass(clickListener.activity, RegisterPrizeActivity.class);
        // The extra keys are literal strings, so the receiving activity must read exactly these
        // names.
        intent.putExtra("RegisterPrizeActivity.EXTRA_KEY_PRIZE_INSTRUCTION", instruction);
        intent.putExtra("RegisterPrizeActivity.EXTRA_KEY_PRIZE_PIC_URL", picUrl);
        intent.putExtra("RegisterPrizeActivity.EXTRA_KEY_PHONE_NUM", clickListener.activity.phoneNumber);
        intent.putExtra("RegisterPrizeActivity.EXTRA_KEY_FROM", "RegisterPrizeActivity.EXTRA_VALUE_FROM_CHECK_PHONE_SUCESS");

        clickListener.activity.startActivity(intent);
    }
}

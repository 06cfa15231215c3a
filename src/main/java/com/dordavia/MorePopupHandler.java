package com.dordavia;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Buttons of the bound card menu: report the card lost, change to a new card, or cancel.
 */
class MorePopupHandler implements View.OnClickListener {
    final ZRBV3BindBankStatusActivity activity;

    MorePopupHandler(ZRBV3BindBankStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Closed for every button, cancel included; cancel needs no branch of its own.
        activity.morePopup.dismiss();
        if (v.getId() == R.id.lostCard_Btn) {
            Intent intent = new Intent(activity, ZRBV3BankMissActivity.class);
            // Both screens read the card under the same "id_card" key; lostCard and changeCard are
            // separate fields, each set before the menu shows.
            intent.putExtra("id_card", activity.lostCard);
            activity.startActivity(intent);
        } else if (v.getId() == R.id.changeBank_Btn) {
            Intent intent = new Intent(activity, ZRBV3BankChangeActivity.class);
            intent.putExtra("id_card", activity.changeCard);
            activity.startActivity(intent);
        }
    }
}

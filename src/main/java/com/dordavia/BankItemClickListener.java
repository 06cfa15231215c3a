package com.dordavia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Returns the tapped bank's name to the bind screen.
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {
    final ZRBBindBankChoiceActivity activity;

    BankItemClickListener(ZRBBindBankChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent data = new Intent();
        // position indexes bankNames directly, so that list must match the adapter's rows one for
        // one.
        data.putExtra("bankname", activity.bankNames.get(position));
        // Set before finish, so the result reaches the caller's onActivityResult.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}

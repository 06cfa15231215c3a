/*
 * Payment waiting screen. It registers payReceiver with LocalBroadcastManager for
 * ACTION_PAY_OR_RECHARGE_COMPLETE in onCreate and unregisters it in onDestroy, so the receiver is
 * active for the whole life of the activity. The title bar's left button is hidden and back
 * presses are ignored, so the screen stays until its own listeners act.
 */
package com.dordavia.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;

public class WaitingActivity extends BaseActivity {
    public static final String ACTION_PAY_OR_RECHARGE_COMPLETE = "WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE";
    public static final String EXTRA_KEY_START_CLASS = "WaitingActivity.EXTRA_KEY_START_CLASS";
    private static final String TAG = WaitingActivity.class.getSimpleName();
    /**
     * Created with the field so that the same instance is registered in onCreate and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver payReceiver = new WaitingStartReceiver(this);
    TextView goHomeView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting);
        super.initTitleBar();

        goHomeView = (TextView) findViewById(R.id.waiting_go_home);
        goHomeView.setOnClickListener(new WaitingHomeClickListener(this));

        IntentFilter intentFilter = new IntentFilter(ACTION_PAY_OR_RECHARGE_COMPLETE);
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, intentFilter);

        setActivityTitle("支付");
        setTitleLeftVisible(false);

        // rechargeType falls back to 20001 and pid to 1 when absent. Only rechargeType 20001 sets
        // the page name; e.g. pid 3 gives "purchase_paying_3".
        int rechargeType = getIntent().getIntExtra("rechargeType", 20001);
        int pid = getIntent().getIntExtra("pid", 1);

        if(rechargeType == 20001) {
            GrowingIO.getInstance().setPageName(this, "purchase_paying_" + pid);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration in onCreate, so the broadcast manager stops
        // delivering to this activity once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    /**
     * The override does not call super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }
}

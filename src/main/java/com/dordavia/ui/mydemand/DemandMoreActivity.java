package com.dordavia.ui.mydemand;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.DemandMoreBinding;

/**
 * "More" page of my demand: the demand portfolio, the demand feature page and the demand
 * agreement, whose address MyDemandActivity passes as "agreementUrl".
 */
public class DemandMoreActivity extends BaseActivity implements View.OnClickListener {
    DemandMoreBinding binding;
    private String agreementUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_demand_more);
        initTitleBar();
        setActivityTitle("更多");
        // Null when MyDemandActivity passes none; the agreement row then does nothing.
        agreementUrl = getIntent().getStringExtra("agreementUrl");
        binding.demandCombinationLayout.setOnClickListener(this);
        binding.seeMoreLayout.setOnClickListener(this);
        binding.demandProtocolLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.demand_combination:
                // These two pages are opened by type, so only the agreement needs an address from
                // the intent.
                AppUtils.startWebViewByType(this, "demand_combination");
                break;
            case R.id.seemore_demand:
                AppUtils.startWebViewByType(this, "demand");
                break;
            case R.id.demand_protocal:
                // An empty or missing address makes the tap do nothing.
                if (!TextUtils.isEmpty(agreementUrl)) {
                    AppUtils.startWebViewByUrl(this, agreementUrl);
                }
                break;
        }
    }
}

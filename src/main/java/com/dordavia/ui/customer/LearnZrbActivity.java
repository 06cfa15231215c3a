/*
 * Company introduction page with five image entries. Each tap records a numbered analytics event
 * and then opens a web page chosen by a type string, or the About screen for the contact entry.
 * onCreate stops early if the layout cannot be inflated; otherwise initTitleBar makes this
 * activity the listener of every entry.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.LearnZrbBinding;

public class LearnZrbActivity extends BaseActivity implements View.OnClickListener {

    private LearnZrbBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflation throws, the activity finishes and returns before initTitleBar, which would
        // otherwise use the unset binding.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_learn_zrb);
        }catch (Exception e){
            finish();
            return;
        }
        initTitleBar();
        setActivityTitle("了解示例公司");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        binding.companyImage.setOnClickListener(this);
        binding.adminImage.setOnClickListener(this);
        binding.cooperateImage.setOnClickListener(this);
        binding.aptitudeImage.setOnClickListener(this);
        binding.contactImage.setOnClickListener(this);
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Ids not listed in the switch cause no action beyond the VdsAgent call.
        switch (view.getId()){
            case R.id.companyLayout:
                com.umeng.analytics.MobclickAgent.onEvent(this, "LJZRB_1");
                AppUtils.startWebViewByType(this,"company");
                break;
            case R.id.adminLayout:
                com.umeng.analytics.MobclickAgent.onEvent(this,"LJZRB_2");
                AppUtils.startWebViewByType(this,"adminteam");
                break;
            case R.id.cooperateLayout:
                com.umeng.analytics.MobclickAgent.onEvent(this,"LJZRB_3");
                AppUtils.startWebViewByType(this,"cooperation");
                break;
            case R.id.aptitudeLayout:
                com.umeng.analytics.MobclickAgent.onEvent(this,"LJZRB_4");
                AppUtils.startWebViewByType(this,"honor");
                break;
            // Unlike the other four cases, this one opens the About screen through
            // AppUtils.startAbout instead of a typed web page.
            case R.id.contactLayout:
                com.umeng.analytics.MobclickAgent.onEvent(this,"LJZRB_5");
                AppUtils.startAbout(this);
                break;
        }
    }
}

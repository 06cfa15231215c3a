/*
 * Sets the layout and title, then attaches a WeixinClickListener, built with this activity, to the
 * right title view.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityWeixinBinding;

/**
 * Shows how to add the WeChat service account; the right title button opens WeChat.
 */
public class WeixinActivity extends BaseActivity {

    private ActivityWeixinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weixin);
        initTitleBar();
        setActivityTitle("添加微信客服");
        bindCopyButton();
    }

    private void bindCopyButton() {
        // Runs after initTitleBar, so the title bar is already set up when its right view gets the
        // listener.
        binding.titleRight.setOnClickListener(new WeixinClickListener(this));
    }
}

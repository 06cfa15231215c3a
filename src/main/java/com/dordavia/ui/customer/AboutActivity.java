/*
 * Contact page that fills in a phone number and the company address, then turns taps on its rows
 * into an analytics event plus an action: opening a URL, copying text to the clipboard with a
 * toast, calling AppUtils.startWeixin, or opening the recruitment web page. onCreate must call
 * initTitleBar before bindClickListeners, because initTitleBar loads platform, which the address
 * case reads. A hidden tap counter on the test text schedules ConfigTestStarter once ten quick
 * taps land.
 */
package com.dordavia.ui.customer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityAboutBinding;
import com.dordavia.model.Platform;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.prefs.ConsumeConfig;
import com.dordavia.prefs.StringUtils;
import com.dordavia.ui.webview.CommonWebViewActivity;

/**
 * 联系我们
 */

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutBinding binding;

    /**
     * Set by loadCompanyAddress during initTitleBar and read later by the address click case; an
     * empty stored address is replaced with the company_address string resource.
     */
    private Platform platform;

    // 隐藏调试功能的用户操作过程
    public long lastTapTime = 0L;
    /**
     * Works with lastTapTime: a lastTapTime of zero means no tap sequence is in progress, and
     * tapCount holds the taps counted in the current sequence.
     */
    public int tapCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // initTitleBar also writes the phone and address texts through binding, so it has to run
        // after setContentView.
        initTitleBar();
        setActivityTitle("联系我们");
        bindClickListeners();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        showVersion();
        loadCompanyAddress();
    }

    /**
     * Every row shares this activity as its listener, and onClick tells the rows apart by view id.
     */
    private void bindClickListeners() {
        binding.testText.setOnClickListener(this);
        binding.websiteLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.weixinLayout.setOnClickListener(this);
        binding.recruitmentText.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.weiboLayout.setOnClickListener(this);
        binding.customerEmailLayout.setOnClickListener(this);
        binding.businessEmailLayout.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click goes to VdsAgent before the switch, so this happens for every view, including
        // ids that no case matches.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_test:
                handleDebugTap();
                break;
            case R.id.website:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_gswz");
                AppUtils.openUrl(this, "https://www.company.example");
                break;
            case R.id.phone_layout:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_kfdh");
                AppUtils.showConsumeTime(this);
                break;
            case R.id.weixin:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_weixin");
                CommonUtils.copyToClipboard(this, "sample_service");
                this.showToast("sample_service已复制到剪贴板");
                AppUtils.startWeixin(this);
                break;
            case R.id.weibo:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_weibo");
                AppUtils.openUrl(this, "http://weibo.com/example");
                break;
            case R.id.customeEmaillayout:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_kfyx");
                CommonUtils.copyToClipboard(this, "service@company.example");
                this.showToast("客服邮箱已复制到剪贴板");
                break;
            case R.id.businessEmaillayout:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_swyx");
                CommonUtils.copyToClipboard(this, "business@company.example");
                this.showToast("商务邮箱已复制到剪贴板");
                break;
            case R.id.address_layout:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_address");
                // The address is read from platform, not from the text view; line breaks are
                // removed so the copied text is one line, e.g. "A\nB" becomes "AB".
                String address = platform.getAddress();
                address = address.replaceAll("\n", "");
                CommonUtils.copyToClipboard(this,address);
                this.showToast("公司地址已复制到剪贴板");
                break;
            case R.id.recruitment:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Lianxi_hr");
                // Only the "type" extra "recruitment" is passed; no URL is given here.
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("type", "recruitment");
                startActivity(intent);
                break;
        }
    }

    /**
     * Writes the value of ConsumeConfig.consumePhone() into the phone row's text view; nothing
     * else is set here.
     */
    private void showVersion() {
        binding.phoneTvText.setText(ConsumeConfig.consumePhone());
    }

    private void loadCompanyAddress() {
        AppPreferences prefs = AppPreferences.getInstance();
        platform = prefs.loadPlatform();
        // The fallback is written back into platform, so the copy action uses the same text that
        // is displayed.
        if (StringUtils.isEmpty(platform.getAddress())) {
            platform.setAddress(getText(R.string.company_address).toString());
        }
        binding.addressText.setText(platform.getAddress());
    }

    /**
     * Each tap less than one whole second after the previous one adds one to the count. A slower
     * tap resets both count and timer, and that tap is not counted, so the next tap starts a new
     * sequence.
     */
    public void handleDebugTap() {
        if (lastTapTime == 0) {
            // 第一次点击
            lastTapTime = System.currentTimeMillis();
            tapCount++;
        } else {
            // 计算时间差, 得到秒数
            long seconds = (System.currentTimeMillis() - lastTapTime) / 1000;
            if (seconds < 1) {
                tapCount++;
                lastTapTime = System.currentTimeMillis();
            } else {
                tapCount = 0;
                lastTapTime = 0;
            }
        }
        // Fires only when the count is exactly 10, e.g. a first tap plus nine taps each under a
        // second apart; an eleventh quick tap makes it 11 and does not fire again.
        if (tapCount == 10) {
            Toast toast = Toast.makeText(this, "即将进入调试界面", Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // ConfigTestStarter runs two seconds after the toast, on a Handler tied to the looper
            // of the thread that handles the click.
            new Handler().postDelayed(new ConfigTestStarter(this), 2000);
        }
    }
}

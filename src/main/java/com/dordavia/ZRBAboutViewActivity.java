package com.dordavia;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dordavia.prefs.StringUtils;

/**
 * 关于页面
 *
 */
public class ZRBAboutViewActivity extends WebViewBaseActivity {

    private String pageType;
    public boolean pageLoaded = false;
    public boolean backEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.postDelayed(delayedRunnable, 200);
    }

    @Override
    public void onInitData() {
        pageType = getIntent().getStringExtra("type");
        if (pageType != null && !StringUtils.isEmpty(pageType)) {
            if (pageType.equals("demand")) {
                url = "https://www.wealthapp.example//wap/about#demandfeature";
                setTitleText("活期说明与问题");
            } else if (pageType.equals("term")) {
                url = "https://www.wealthapp.example//wap/about#termfeature";
                setTitleText("定期说明与问题");
            } else if (pageType.equals("common")) {
                url = "https://www.wealthapp.example//wap/about#index";
                setTitleText("常见问题");
            } else if (pageType.equals("account")) {
                url = "https://www.wealthapp.example//wapuser/kuaitoulist?status=0";
                setTitleText("我的快投");
            } else if (pageType.equals("demand_combination")) {
                url = "https://www.wealthapp.example//wapuser/portfolio?pid=1";
                setTitleText("活期资产组合");
            } else if (pageType.equals("term_combination")) {
                url = "https://www.wealthapp.example//wapuser/portfolio?pid=2";
                setTitleText("定期资产组合");
            } else if (pageType.equals("coupon")) {
                url = "https://www.wealthapp.example//wap/couponusage";
                setTitleText("使用说明");
            } else if (pageType.equals("NoviceConfirm")) {
                url = "https://www.wealthapp.example//about/demandagreement";
                setTitleText("活期产品投资协议");
            } else if (pageType.equals("TermConfirm")) {
                url = "https://www.wealthapp.example//about/termagreement";
                setTitleText("定期产品投资协议");
            } else if (pageType.equals("userable_abount")) {
                url = "https://www.wealthapp.example//wapuser/portfolio?pid=100";
                setTitleText("用户余额资产组合");
            } else if (pageType.equals("wool")) {
                url = getIntent().getStringExtra("url");
                setTitleText("体验金");
            }else if (pageType.equals("user_protocol")) {
                url = "https://www.wealthapp.example//about/useragreement";
                setTitleText("示例平台用户服务协议");
            }else if (pageType.equals("recharge_argee")) {
                url = "https://www.wealthapp.example//about/rechargeagreement";
                setTitleText("示例平台支付服务协议");
            }
        } else {
            url = "https://www.wealthapp.example//wap/about#index";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ("term".equals(pageType) || "demand".equals(pageType)) {
            clearCookies();
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            if ("account".equals(pageType)) {
                finish();
            }
            webView.goBack();
            url = webView.getOriginalUrl();
            return true;
        }
        clearCookies();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onBack() {
        if ("account".equals(pageType)) {
            finish();
        }
        if ("term".equals(pageType) || "demand".equals(pageType)) {
            clearCookies();
            finish();
        } else if (webView.canGoBack()) {
            webView.goBack();
            url = webView.getOriginalUrl();
        } else {
            clearCookies();
            finish();
        }
    }

}

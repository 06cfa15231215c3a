/*
 * Web page screen whose address and title come from the intent's "type" extra. Each known type
 * maps to a fixed site page; "wool" takes its address from the "url" extra, and a missing or empty
 * type falls back to the about index. onCreate posts the inherited delayedRunnable 200 ms after
 * the base setup. Back and close step through the WebView history where they can, and otherwise
 * clear cookies and leave; "term" and "demand" pages always leave at once.
 */
package com.dordavia;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dordavia.prefs.StringUtils;

/**
 * 关于页面
 *
 */
public class ZRBAboutViewActivity extends WebViewBaseActivity {

    /**
     * Value of the "type" extra; null when the intent has none.
     */
    private String pageType;
    public boolean pageLoaded = false;
    public boolean backEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set up the page, and the base onDestroy removes this post
        // if the screen closes first.
        handler.postDelayed(delayedRunnable, 200);
    }

    @Override
    public void onInitData() {
        pageType = getIntent().getStringExtra("type");
        // A non-empty type that matches no branch leaves url null and sets no title; only a null
        // or empty type gets the index page.
        if (pageType != null && !StringUtils.isEmpty(pageType)) {
            if (pageType.equals("demand")) {
                url = "https://www.wealthapp.example//wap/about#demandfeature";
                setActivityTitle("活期说明与问题");
            } else if (pageType.equals("term")) {
                url = "https://www.wealthapp.example//wap/about#termfeature";
                setActivityTitle("定期说明与问题");
            } else if (pageType.equals("common")) {
                url = "https://www.wealthapp.example//wap/about#index";
                setActivityTitle("常见问题");
            } else if (pageType.equals("account")) {
                url = "https://www.wealthapp.example//wapuser/kuaitoulist?status=0";
                setActivityTitle("我的快投");
            } else if (pageType.equals("demand_combination")) {
                url = "https://www.wealthapp.example//wapuser/portfolio?pid=1";
                setActivityTitle("活期资产组合");
            } else if (pageType.equals("term_combination")) {
                url = "https://www.wealthapp.example//wapuser/portfolio?pid=2";
                setActivityTitle("定期资产组合");
            } else if (pageType.equals("coupon")) {
                url = "https://www.wealthapp.example//wap/couponusage";
                setActivityTitle("使用说明");
            } else if (pageType.equals("NoviceConfirm")) {
                url = "https://www.wealthapp.example//about/demandagreement";
                setActivityTitle("活期产品投资协议");
            } else if (pageType.equals("TermConfirm")) {
                url = "https://www.wealthapp.example//about/termagreement";
                setActivityTitle("定期产品投资协议");
            } else if (pageType.equals("userable_abount")) {
                url = "https://www.wealthapp.example//wapuser/portfolio?pid=100";
                setActivityTitle("用户余额资产组合");
            } else if (pageType.equals("wool")) {
                // The address comes from the caller and is null if the extra is missing.
                url = getIntent().getStringExtra("url");
                setActivityTitle("体验金");
            }else if (pageType.equals("user_protocol")) {
                url = "https://www.wealthapp.example//about/useragreement";
                setActivityTitle("示例平台用户服务协议");
            }else if (pageType.equals("recharge_argee")) {
                url = "https://www.wealthapp.example//about/rechargeagreement";
                setActivityTitle("示例平台支付服务协议");
            }
        } else {
            url = "https://www.wealthapp.example//wap/about#index";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For these two types, any key clears cookies and goes straight to default handling; it
        // never steps back inside the page.
        if ("term".equals(pageType) || "demand".equals(pageType)) {
            clearCookies();
            return super.onKeyDown(keyCode, event);
        }
        // With history and the Back key, the page steps back and the key is consumed; url is then
        // set from getOriginalUrl.
        if (webView.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // finish only schedules the close, so the page still steps back and the key is still
            // consumed.
            if ("account".equals(pageType)) {
                finish();
            }
            webView.goBack();
            url = webView.getOriginalUrl();
            return true;
        }
        // Any other key, or Back with no history, clears all cookies before default handling.
        clearCookies();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same decision as onKeyDown, but without a key check.
     */
    @Override
    protected void close() {
        // This check does not return, so the branches below still run for account pages.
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

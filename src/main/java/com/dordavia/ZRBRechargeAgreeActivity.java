/*
 * Shows the payment service agreement from a bundled HTML asset in a WebView with JavaScript
 * enabled.
 */
package com.dordavia;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ZRBRechargeAgreeActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbrecharge_agree);
		setTitleClickListeners();
		setTitleText("支付服务协议");
		// webView is looked up in setTitleClickListeners, so that call must come first.
		webView.loadUrl("file:///android_asset/recharge_agreement.html");
	}

	@Override
	public void setTitleClickListeners() {
		super.setTitleClickListeners();
		webView = (WebView) findViewById(R.id.webview);
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
	}

}

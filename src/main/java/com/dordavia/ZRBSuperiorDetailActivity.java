/*
 * Shows the web page for one Kuai item. onInitData reads the serialized kuai_info extra, titles
 * the screen with its name and builds the url field from its pid and id. Back and close first walk
 * the WebView history, showing the close button once a page has been left. They clear cookies
 * before leaving the screen.
 */
package com.dordavia;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dordavia.model.Kuai;
import com.dordavia.prefs.DensityUtils;

public class ZRBSuperiorDetailActivity extends WebViewBaseActivity
{

	private Kuai detail;
	private TextView closeView2,titleView;
	public boolean isLoading = false;
	@Override
	protected void onCreate(Bundle p1)
	{
		super.onCreate(p1);
		handler.postDelayed(delayedRunnable,200);

	}
	@Override
	public void initViews()
	{
		super.initViews();
		closeView2 = (TextView) findViewById(R.id.tv_close);

		closeView2.setVisibility(View.INVISIBLE);
		closeView2.setOnClickListener(new SuperiorCloseListener(this));
		titleView = (TextView) findViewById(R.id.title);
		// The title gets a fixed width of 130 dp, converted to pixels for this screen's density.
		int w = DensityUtils.dpToPx(this,130f);
		titleView.setWidth(w);
	}

	@Override
	public void onInitData()
	{
		detail = (Kuai) getIntent().getSerializableExtra("kuai_info");
		// The kuai_info extra is required here; without it detail is null and getName throws.
		setActivityTitle(detail.getName());
		url = "https://www.invest.example/wap/zhenniu?pid="+detail.getPid()+"&subpid="+detail.getId();
	}

	public boolean isVisible=true;
	private boolean wentBack=false;
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			wentBack=true;
			closeView2.setVisibility(View.VISIBLE);
			webView.goBack(); // goBack()表示返回WebView的上一页面 
			url=webView.getOriginalUrl();
			return true;
		}
		else
		{
			clearCookies();
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void close()
	{
		if (webView.canGoBack())
		{
			wentBack = true;
			closeView2.setVisibility(View.VISIBLE);
			webView.goBack(); // goBack()表示返回WebView的上一页面 
			url = webView.getOriginalUrl();
		}
		else
		{
			clearCookies();
			finish();
		}
	}

}

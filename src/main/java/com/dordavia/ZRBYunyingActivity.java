/*
 * Web page screen built on WebViewBaseActivity that loads a link, sets its title and offers a
 * share button and popup. onInitData picks the page source in one of three ways. A link passed
 * with a notice, help or float origin comes with optional share extras. Any other passed link gets
 * its share data fetched by user name. With no link, a link-info request is sent, and its reply
 * supplies the link, title and share data. onResponse tells the requests apart by comparing the
 * callback object. The share fields are state written by the intent, the replies and the page
 * callbacks, and read whenever a SharePopupWindow is created. The back key and close step back
 * through web history first and leave only when there is none.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dordavia.custom.AppUtils;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.ContentRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.k.LinkInfoRequest;
import com.dordavia.k.UserNameRequest;
import com.dordavia.prefs.SharePopupWindow;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.service.NoticeChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBYunyingActivity extends WebViewBaseActivity {
	public static final int REQUEST_CODE_SHARE = 100222;
	public String title;
	public String shareContent = "";
	public String shareIconUrl = "";
	public String shareUrl = "";
	public String shareTitle = "";
	public boolean enabled = true;
	public boolean paused = false;
	public int msgId;
	private String from;
	public String userName;
	private TextView titleView;
	private LinkInfoRequest linkInfoRequest;
	private UserNameRequest userNameRequest;
	private ContentRequest noticeRequest;
	private SharePopupWindow shareDialog;
	private boolean goingBack = false;
	/**
	 * handler2 carries the delayed page load through the base class's delayedRunnable and is
	 * handed to every SharePopupWindow made here.
	 */
	private Handler handler2 = new YunyingHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(R.id.title);
		// The title width is fixed at 130 dp, converted to pixels for this screen's density.
		titleView.setWidth(DensityUtils.dipToPx(this, 130.0F));
		closeView = (TextView) findViewById(R.id.tv_close);
		// The close control stays hidden until a step back in web history shows it; pressing it
		// goes back and hides it again.
		closeView.setVisibility(View.INVISIBLE);
		closeView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				closeView.setVisibility(View.INVISIBLE);
			}
		});
	}

	@Override
	public void onInitData() {
		Intent intent = getIntent();
		url = intent.getStringExtra("linkurl");
		title = intent.getStringExtra("title");
		from = intent.getStringExtra("from");
		userName = intent.getStringExtra("name");

		// msgId defaults to 0 and is sent only for the notice origin.
		msgId = intent.getIntExtra("msg_id", 0);

		if (from != null
				&& (from.equals("notice") || from.equals("help") || from
						.equals("float"))) {
			// With one of these origins but no link, nothing loads and no link-info request is
			// made; only the notice request below may run.
			if (url != null && !StringUtils.isEmpty(url)) {
				// 接受分享参数，设置标题右侧分享按钮
				shareContent = intent.getStringExtra("shareContent");
				shareIconUrl = intent.getStringExtra("shareIconUrl");
				shareUrl = intent.getStringExtra("shareUrl");
				shareTitle = intent.getStringExtra("shareTitle");
				if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
					updateShareButton();
					shareDialog = new SharePopupWindow(this, shareTitle,
							shareContent, shareUrl, shareIconUrl, handler2);
				}
				setActivityTitle(title);
				// The page load is posted 200 ms later through the base's delayedRunnable rather
				// than started at once.
				handler2.postDelayed(delayedRunnable, 200);
				
			}
		} else if (url != null && !StringUtils.isEmpty(url)) {
			handler2.postDelayed(delayedRunnable, 200);
			// This path also asks for share data when a user name was given; the title falls back
			// to a fixed label when none is passed.
			syncCookies();
			if (!StringUtils.isEmpty(title)) {
				setActivityTitle(title);
			} else {
				setActivityTitle("示例理财");
			}
		} else {
			requestLinkInfo();
		}
		
		// 如果是消息
		if (from != null && from.equals("notice")) {
			// The notice request is built once; it sends the device id and the message id, and a
			// success reply starts a NoticeChecker.
			if (noticeRequest == null) {
				noticeRequest = new ContentRequest();
				noticeRequest.setCallback(this);
				noticeRequest.setMethod(HttpMethod.GET);
			}
			noticeRequest.addParam("cid",DeviceInfo.getDeviceId());
			noticeRequest.addParam("msg_id", String.valueOf(msgId));
			noticeRequest.send();
		}
		
	}
	
	/**
	 * 按用户名请求分享信息
	 */
	public void syncCookies() {
		// Nothing is requested when the user name is empty or missing, so the share button stays
		// as the base left it.
		if (!StringUtils.isEmpty(userName)) {
			if(userNameRequest==null){
				userNameRequest=new UserNameRequest();
				userNameRequest.setCallback(this);
				userNameRequest.setMethod(HttpMethod.GET);
			}
			userNameRequest.addParam("name", userName);
			userNameRequest.send();
		}
	}
	
	/**
	 * 更新分享按钮
	 */
	public void updateShareButton() {
		// Shows the right title area with the share icon only when a share title is set; otherwise
		// the right control is hidden.
		if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
			titleRightLayout.setVisibility(View.VISIBLE);
			setTitleRightImage(R.drawable.zrb_share_right);
		} else {
			setTitleRightVisible(false);
		}
	}
	
	/**
	 * 显示分享
	 */
	@Override
	protected void onTitleRightClick() {
		// The popup is shown only when the share title is nonempty; super is called either way.
		if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
			shareDialog.showAtLocation(getWindow().getDecorView(),
					Gravity.BOTTOM, 0, 0);
		}
		super.onTitleRightClick();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Exceptions from handleResult are dropped, which also covers a result arriving before any
		// share dialog exists.
		try {
			shareDialog.handleResult(requestCode, resultCode, data);
		} catch (Exception e) {
		}
	}

	public void requestLinkInfo() {
		if(linkInfoRequest==null){
			linkInfoRequest=new LinkInfoRequest();
			linkInfoRequest.setCallback(this);
			linkInfoRequest.setMethod(HttpMethod.GET);
		}
    	linkInfoRequest.send();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eaten = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A step back shows the close control and stores webView.getOriginalUrl() in url.
			if (webView.canGoBack()) {
				webView.goBack();
				goingBack = true;
				closeView.setVisibility(View.VISIBLE);
				url = webView.getOriginalUrl();
			} else {
				// Unlike close, "home" is absent here, so the hardware back key from a home
				// entry broadcasts goHome instead of finishing.
				if (from != null
						&& (from.equals("register") || from.equals("notice")
								|| from.equals("help") || from.equals("float"))) {
					finish();
				} else {
					goHome();
				}
				// Cookies are cleared whenever the screen is left, whether through finish or
				// goHome.
				clearCookies();
			}
		} else {
			eaten = super.onKeyDown(keyCode, event);
		}
		return eaten;
	}
	
	@Override
	protected void close() {
		// close mirrors onKeyDown, except that it also finishes for a "home" origin.
		if (webView.canGoBack()) {
			webView.goBack();
			goingBack = true;
			closeView.setVisibility(View.VISIBLE);
			url = webView.getOriginalUrl();
		} else {
			if (from != null
					&& (from.equals("register") || from.equals("home")
							|| from.equals("notice") || from.equals("help") || from
								.equals("float"))) {
				finish();
			} else {
				goHome();
			}
			clearCookies();
		}
	}

	/**
	 * Delegates to AppUtils.startMainActivity; this method does not finish the activity itself.
	 */
	public void goHome() {
		AppUtils.startMainActivity(this);
	}
	
	

	@Override
	public void onResponse(ApiResponse callback, String data) {
		if (callback == linkInfoRequest) {
			try {
				JSONObject content = new JSONObject(data);
				// Each reply carries error_no, and a nonzero value shows error_message; any parse
				// failure is swallowed with no message.
				int code = content.getInt("error_no");
				if (code != 0) {
					showToast(content.getString("error_message"));
				} else {
					JSONObject mData = content.optJSONObject("data");
					url = mData.optString("linkurl");
					title = mData.optString("title");
					shareTitle = mData.optString("share_title");
					shareContent = mData.optString("share_content");
					shareUrl = mData.optString("share_url");
					shareIconUrl = mData.optString("share_icon");
					// With an empty linkurl in the reply nothing loads and the title is not set; a
					// nonempty one loads after 100 ms.
					if (!StringUtils.isEmpty(url)) {
						setActivityTitle(title);
						updateShareButton();
						if (!StringUtils.isEmpty(shareTitle)) {
							shareDialog = new SharePopupWindow(this, shareTitle,
									shareContent, shareUrl, shareIconUrl, handler2);
						}
						handler2.postDelayed(delayedRunnable, 100);
					}

				}
			} catch (Exception e) {

			}
		}else if(callback == userNameRequest){
			try {
				JSONObject content = new JSONObject(data);
				int code = content.getInt("error_no");
				if (code != 0) {
					showToast(content.getString("error_message"));
				} else {
					JSONObject mdata=content.optJSONObject("data");
					// A reply without a data object changes nothing; share data with an empty
					// title is stored but creates no button or popup.
					if(mdata!=null){
						shareTitle = mdata.optString("share_title");
						shareContent = mdata.optString("share_content");
						shareUrl = mdata.optString("share_url");
						shareIconUrl = mdata.optString("share_icon");

						if (shareTitle != null && !StringUtils.isEmpty(shareTitle)) {
							updateShareButton();
							shareDialog = new SharePopupWindow(this, shareTitle,
									shareContent, shareUrl, shareIconUrl, handler2);
						}
					}
					
				}
			} catch (Exception e) {

			}
		}else if(callback==noticeRequest){
			try {
				JSONObject content = new JSONObject(data);
				int code = content.getInt("error_no");
				if (code != 0) {
					showToast(content.getString("error_message"));
				} else {
					new NoticeChecker(this).start();
				}
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onAuth(String data) {
		if(!StringUtils.isEmpty(data)){
			try {
				JSONObject content;
				content = new JSONObject(data);
				// A dialog is made from the current share fields if none was created yet.
				if (shareDialog == null) {
					shareDialog = new SharePopupWindow(this, shareTitle,
							shareContent, shareUrl, shareIconUrl, handler2);
				}
				// authorize gets the activity_id from the passed JSON; malformed JSON is only
				// printed.
				shareDialog.authorize(content.optString("activity_id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}  
		}else{
			Toast.makeText(ZRBYunyingActivity.this, "授权失败", Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public void onShare(String data) {
		if(!StringUtils.isEmpty(data)){
			try {
				JSONObject content;
				content = new JSONObject(data);
				// When no popup exists it is created from this payload; either way setShareInfo
				// then replaces its contents, taking the icon before the url, unlike the
				// constructor.
				if (shareDialog == null) {
					shareDialog = new SharePopupWindow(this, content.optString("share_title"),
							content.optString("share_content"), content.optString("share_url"), content.optString("share_icon"), handler2);
				}
				shareDialog.setShareInfo(content.optString("share_title"), content.optString("share_content"), content.optString("share_icon"), content.optString("share_url"), content.optString("share_list"));
				shareDialog.showAtLocation(getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}  
		}else{
			Toast.makeText(ZRBYunyingActivity.this, "分享失败", Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public void onSetShareInfo(String data) {
		if(!StringUtils.isEmpty(data)){
			try {
				JSONObject content;
				content = new JSONObject(data);
				// Only the stored share fields change here; the button and any existing popup are
				// untouched, so the new values apply the next time a popup is created from them.
				shareContent = content.optString("share_content");
				shareTitle = content.optString("share_title");
				shareIconUrl = content.optString("share_icon");
				shareUrl = content.optString("share_url");
			} catch (JSONException e) {
				e.printStackTrace();
			}  
		}
		
	}
}

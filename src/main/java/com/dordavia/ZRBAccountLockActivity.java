/*
 * Shows an account-locked screen with a tappable phone number and pull-to-refresh. A refresh posts
 * a delayed message to a handler that holds this activity. requestSessionCheck posts the stored
 * token as session_key, and onResponse reads error_no from the returned JSON string. It opens the
 * main screen on 0 and a system update screen on 99002.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PostRequest;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.BackExitHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBAccountLockActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zrbaccount_lock);
    // Created before the title bar and before any back key can arrive, since onKeyDown uses it
    // without a null check.
    keyHandler = new BackExitHandler(this);
    initTitleBar();
    setActivityTitle("");
  }

  @Override
  public void onResponse(ApiResponse response, String error) {
    try {
      // The string argument is parsed as JSON. Text that does not parse and any other error number
      // leave this screen as it is.
      JSONObject jsonObject = new JSONObject(error);
      int errorNo = jsonObject.getInt("error_no");
      switch (errorNo) {
        case 0:
          startActivity(new Intent(this, MainActivity.class));
          break;
        case 99002:
          startActivity(new Intent(this, ZRBSystemUpdateActivity.class));
          break;
        default:
          break;
      }
    } catch (JSONException e) {

    }

  }

  private PostRequest accountRequest;

  public void requestSessionCheck() {
    // The request is built once with this activity as its callback and reused on later calls.
    if (null == accountRequest) {
      accountRequest = new PostRequest();
      accountRequest.setMethod(HttpMethod.POST);
      accountRequest.setCallback(this);
    }
    String sessionKey = AppPreferences.getInstance().getUToken();
    // The current stored token is added before each execution.
    accountRequest.addParam("session_key", sessionKey);
    accountRequest.execute();
  }

  /**
   * Message code for a delayed refresh
   */
  private static final int REFRESH_MESSAGE = 0x110;
  /**
   * The handler receives REFRESH_MESSAGE from onRefresh.
   */
  private Handler handler = new AccountLockHandler(this);
  private BackExitHandler keyHandler;
  private TextView telephoneView;
  SwipeRefreshLayout refreshLayout;

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    // The left title button is hidden, so leaving this screen goes through the back key handler.
    findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);
    telephoneView = (TextView) findViewById(R.id.telephone_tv);
    telephoneView.setOnClickListener(new AccountLockCallClickListener(this));

    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_account);
    refreshLayout.setOnRefreshListener(this);
    // The four swipe colours cycle while refreshing.
    refreshLayout.setColorScheme(R.color.swipeColor1, R.color.swipeColor2, R.color.swipeColor3, R.color.swipeColor4);
  }

  @Override
  public boolean onKeyDown(int key, KeyEvent event) {
    if (key == KeyEvent.KEYCODE_BACK) {
      return keyHandler.handleKeyDown(key, event);
    } else {
      return super.onKeyDown(key, event);
    }
  }

  @Override
  public void onRefresh() {
    // The refresh work is deferred by 10 ms through the handler instead of running inside the
    // callback.
    handler.sendEmptyMessageDelayed(REFRESH_MESSAGE, 10);
  }
}

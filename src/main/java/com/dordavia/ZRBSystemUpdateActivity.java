/*
 * Sets up a screen with its left title button hidden, a clickable telephone text and a
 * pull-to-refresh layout. A pull posts a delayed message to a SystemUpdateHandler. requestUpdate
 * posts the stored session token through one reused PostRequest whose listener is this activity.
 * onResponse reads error_no from the reply: 0 opens MainActivity and 99001 opens
 * ZRBAccountLockActivity. The back key goes to a BackExitHandler instead of the default key
 * handling.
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
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PostRequest;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.BackExitHandler;
import com.dordavia.callback.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *系统升级
 */
public class ZRBSystemUpdateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Message code that onRefresh posts to the handler built from this activity.
     */
    private static final int REFRESH_DELAY_WHAT = 0x110;
    private TextView telephoneView;
    private BackExitHandler keyHandler;
    private PostRequest sessionRequest;
    private Handler messageHandler = new SystemUpdateHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbsystem_update);
        keyHandler = new BackExitHandler(this);
        initTitleBar();
        setActivityTitle("");

    }


    /**
     * The request is built once, with this activity as listener, and then reused; each call adds
     * the current session token and sends again.
     */
    public void requestUpdate() {
        if(sessionRequest == null) {
            sessionRequest = new PostRequest();
            sessionRequest.setMethod(HttpMethod.POST);
            sessionRequest.setListener(this);
        }
        sessionRequest.addParam("session_key", AppPreferences.getInstance().getUToken());
        sessionRequest.send();
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // INVISIBLE hides the left button but keeps its space in the title bar.
        findViewById(R.id.titleLeft).setVisibility(View.INVISIBLE);

        telephoneView = (TextView)findViewById(R.id.telephone_tv);
        telephoneView.setOnClickListener(new CallServiceClickListener(this));

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_account);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(R.color.swipeColor1, R.color.swipeColor2, R.color.swipeColor3, R.color.swipeColor4);
    }


    @Override
    public void onResponse(ApiResponse request, String response) {
        try {
            JSONObject json = new JSONObject(response);
            int errorNo =  json.getInt("error_no");
            // Zero opens the main screen and 99001 opens the account-lock screen. Any other code,
            // 99002 included, and any reply that is not valid JSON leave this screen as it is.
            if(errorNo == 0) {
                startActivity(new Intent(this, MainActivity.class));

            }else {
                switch (errorNo){
                    case 99002:

                        break;
                    case 99001:
                        startActivity(new Intent(this, ZRBAccountLockActivity.class));
                        break;
                    default:
                        break;
                }
            }
        }catch (JSONException ignored) {

        }
    }

    SwipeRefreshLayout refreshLayout;



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key's result comes from the handler, so the handler decides whether the
            // event is consumed.
            return keyHandler.handleKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // Defers the refresh work by posting REFRESH_DELAY_WHAT with a 10 ms delay.
        messageHandler.sendEmptyMessageDelayed(REFRESH_DELAY_WHAT, 10);
    }
}

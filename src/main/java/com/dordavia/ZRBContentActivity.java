/*
 * Displays a message. onCreate shows the Intent's title and content at once, then requestContent
 * sends a GET with the client id and msg_id. When data for that request arrives, onData starts a
 * NoticeChecker for this activity. Activity results are forwarded to resultHandler whenever it is
 * set.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.ContentRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.prefs.SharePopupWindow;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.service.NoticeChecker;

import org.json.JSONObject;

public class ZRBContentActivity extends BaseActivity implements
		View.OnClickListener {

	SharePopupWindow resultHandler;
	private TextView contentView;
	private ContentRequest contentRequest;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbcontent);
		initTitleBar();
		contentView = (TextView)findViewById(R.id.tv_content);
		Intent it = getIntent();
		String content = it.getStringExtra("content");
		String title = it.getStringExtra("title");
		// Defaults to 0 when absent and is sent unchanged in the request.
		int msgId = it.getIntExtra("msg_id", 0);
		setActivityTitle(title);
		contentView.setText(content);
		requestContent(msgId);
	}


	public void requestContent(int id){
		// Created once and reused. Its listener is this activity, so the reply reaches onData.
		if (contentRequest == null) {
			contentRequest = new ContentRequest();
			contentRequest.setListener(ZRBContentActivity.this);
			contentRequest.setMethod(HttpMethod.GET);
		}
        contentRequest.addParam("cid", DeviceInfo.getClientId());
        contentRequest.addParam("msg_id", String.valueOf(id));
        contentRequest.execute();
	}
	
	@Override
	public void onClick(View v) {

			
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultHandler != null) {
			resultHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onData(ApiResponse request, JSONObject response){
		if(request == contentRequest){
			NoticeChecker nrs = new NoticeChecker(this);
			nrs.start();

		}
	}
}

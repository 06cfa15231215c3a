package com.dordavia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The prize shown after registering (from the gesture set-up, asked of the server) or after a
 * phone number passed the new-user check (picture and text come with the Intent, the button goes on
 * to registration with that number).
 */
public class RegisterPrizeActivity extends BaseActivity {

  TextView prizeTitle;
  TextView prizeTip;
  ImageView prizePic;
  Button operateButton;
  DisplayImageOptions displayOptions;
  String phoneNum;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_prize);
    initTitleBar();
    prizeTitle = (TextView) findViewById(R.id.prize_title);
    prizeTip = (TextView) findViewById(R.id.prize_tip);
    prizePic = (ImageView) findViewById(R.id.prize_pic);
    operateButton = (Button) findViewById(R.id.prize_operate);
    // Prize pictures are cached in memory and on disk.
    displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    Intent intent = getIntent();
    phoneNum = intent.getStringExtra("RegisterPrizeActivity.EXTRA_KEY_PHONE_NUM");
    // The constant comes first, so a missing extra is simply not equal. Any other or missing
    // origin takes the server branch.
    if ("RegisterPrizeActivity.EXTRA_VALUE_FROM_CHECK_PHONE_SUCESS".equals(intent.getStringExtra("RegisterPrizeActivity.EXTRA_KEY_FROM"))) {
      setActivityTitle("新手奖励");
      prizeTip.setText(intent.getStringExtra("RegisterPrizeActivity.EXTRA_KEY_PRIZE_INSTRUCTION"));
      prizeTip.setVisibility(View.VISIBLE);
      ImageLoader.getInstance().displayImage(intent.getStringExtra("RegisterPrizeActivity.EXTRA_KEY_PRIZE_PIC_URL"), prizePic, displayOptions);
      // Only this mode enables the button and gives it a listener. In the server mode the button
      // is left as the layout defines it.
      operateButton.setEnabled(true);
      operateButton.setOnClickListener(new RegisterPrizeClickListener(this));
    } else {
      setActivityTitle("注册成功");
      // The stored user token and name are sent. The reply is handled later by
      // RegisterPrizeCallback.
      ApiClient.getInstance().createService(FinanceApi.class)
          .getRegisterSuccessInfo(AppPreferences.getInstance().getUToken(), AppPreferences.getInstance().getUName())
          .enqueue(new RegisterPrizeCallback(this));
    }
  }
}

/*
 * Shows an about screen that builds one text row for each configured support phone number, sends
 * taps on the mobile row to AppUtils.showConsumeTime, and counts rapid taps on a test label to
 * open a debug screen. onCreate looks up the views, wires listeners through setupListeners and
 * then fills phoneLayout through showPhoneNumbers. The tap sequence is held in lastClickTime and
 * clickCount, which only handleSecretTap updates.
 */
package com.dordavia;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.AppPreferences;

public class AboutActivity  extends BaseActivity implements View.OnClickListener{
    private LinearLayout mobileLayout;
    private LinearLayout logoLayout;
    TextView weixinNumText;
    private TextView webView;
    private TextView testView;
    private LinearLayout phoneLayout;

    /**
     * Zero means no tap sequence is in progress; otherwise it holds the time in milliseconds of
     * the last counted tap.
     */
    public long lastClickTime = 0;
    public int clickCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBar();
        setActivityTitle("关于示例应用");

        mobileLayout= (LinearLayout) findViewById(R.id.mobile_tv);
        mobileLayout.setOnClickListener(this);
        weixinNumText= (TextView) findViewById(R.id.weixin_num);


        logoLayout=(LinearLayout) findViewById(R.id.liner_logo);
        testView=(TextView) findViewById(R.id.tv_test);
        testView.setOnClickListener(this);
        phoneLayout=(LinearLayout) findViewById(R.id.layout_phone);
        setupListeners();
        showPhoneNumbers();
    }

    /**
     * 动态加载客服电话号码
     */
    public void showPhoneNumbers() {
        String consumePhone= AppPreferences.getInstance().getSystemConfig().getConsume_phone();
        // Each comma-separated entry becomes one row, and entries are not trimmed; String.split
        // drops trailing empty entries, so "a,b," gives two rows.
        String[] phones=consumePhone.split(",");
        for (int i=0;i<phones.length;i++)
        {
            // A 15dp bottom margin
            // separates the rows.
            LinearLayout.LayoutParams layoutparame=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutparame.setMargins(0, 0, 0, DensityUtils.dip2px(AboutActivity.this,15));
            TextView view=new TextView(this);
            // Entries of six or more characters get dashes after the third and sixth characters,
            // so "4001234567" becomes "400-123-4567"; an entry of exactly six characters ends with
            // a dash, and shorter entries are shown unchanged.
            String formatted=phones[i].length()<6?phones[i]:phones[i].substring(0,3)+"-"+phones[i].substring(3,6)+"-"+phones[i].substring(6);
            view.setText(formatted);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            view.setTextColor(Color.parseColor("#666666"));
            view.setLayoutParams(layoutparame);
            phoneLayout.addView(view);
        }
    }

    public void setupListeners() {
        weixinNumText.setLongClickable(true);
        weixinNumText.setOnClickListener(new WeixinClickListener(this));

        // The webview label is looked up here rather than in onCreate, so this method must run
        // after setContentView.
        webView = (TextView) findViewById(R.id.webview);
        webView.setOnClickListener(new WebViewClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mobile_tv:
                AppUtils.showConsumeTime(this);
                break;
            case R.id.tv_test:
                handleSecretTap();
                break;
            default:
                break;
        }
    }

    /**
     * A tap less than 1000 ms after the previous counted tap extends the sequence; a slower tap
     * sets both fields back to zero and is not counted itself. For example, taps 900 ms apart keep
     * counting, and a 1500 ms gap gives sub/1000 = 1, which resets the sequence.
     */
    public void handleSecretTap() {
        if (lastClickTime==0){
            lastClickTime=System.currentTimeMillis();
            clickCount++;
        } else {
            long sub = System.currentTimeMillis() - lastClickTime;
            long intervalTime = sub / 1000;
            if (intervalTime < 1) {
                clickCount++;
                lastClickTime = System.currentTimeMillis();
            } else {
                lastClickTime = 0;
                clickCount = 0;
            }
        }

        // The check is for exactly ten, and the counter is not reset here, so an eleventh quick
        // tap moves past 10 and does not fire again until a slow tap resets it.
        if (clickCount==10){
            Toast.makeText(this,"即将进入调试界面",Toast.LENGTH_LONG).show();
            // DebugLaunchTask runs 2000 ms later on the thread that created this Handler, which is
            // the UI thread here.
            new Handler().postDelayed(new DebugLaunchTask(this), 2000);
        }
    }
}

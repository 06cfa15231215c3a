/*
 * Lets the user choose which server environment the app talks to. initTitleBar, called from
 * onCreate, finds the radio group and starts an asynchronous request for the environment list with
 * ServerDomainListCallback. fillRadioButtons builds one radio button per entry in domains and
 * pre-checks the entry matching the domain in use when the screen opened. onPause compares that
 * snapshot with the domain saved in preferences; if either host differs, it logs the user out and
 * broadcasts a user change.
 */
package com.dordavia;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.entity.ServerDomain;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.LoginHelper;

import java.util.ArrayList;
import java.util.List;

public class ConfigTestActivity extends BaseActivity{

    private RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_test);
        initTitleBar();
        setActivityTitle("星海环境配置");
        // Snapshot of the domain in use when the screen opens. fillRadioButtons uses it to pick
        // the checked button, and onPause uses it to detect a switch.
        currentDomain = ApiClient.getInstance().getServerDomain();

        // This must run after initTitleBar, because radioGroup is only assigned there and would
        // still be null before it.
        radioGroup.setOnCheckedChangeListener(new ServerDomainCheckListener(ConfigTestActivity.this));

    }

    ServerDomain currentDomain;
    //获取得到的列表
    List<ServerDomain> domains = new ArrayList<>();
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        radioGroup = ((RadioGroup) findViewById(R.id.server_radio));
        // The request is queued and answered later. The same version string is shown to the user
        // below.
        ApiClient.getInstance().createService(FinanceApi.class).getDebugServer("4.0.0")
                .enqueue(new ServerDomainListCallback(this));

        TextView uName = (TextView) findViewById(R.id.test_version);
        uName.setText("4.0.0");

        final EditText urlView = (EditText) findViewById(R.id.url);
        Button gotoUrl = (Button) findViewById(R.id.goto_url);
        gotoUrl.setOnClickListener(new TestUrlClickListener(ConfigTestActivity.this, urlView));
    }

    /**
     * 根据环境列表添加单选按钮
     * */
    final void fillRadioButtons(){
        // A null or empty list adds no buttons and leaves the group empty.
        if (domains==null||domains.size()==0)
            return;

        for (int i=0;i<domains.size();i++){
            RadioButton radioButton = new RadioButton(this);
            radioButton.setPadding(40,0,0,0);
            radioButton.setText(domains.get(i).getServerName());
            radioButton.setTextColor(Color.parseColor("#666666"));
            // Each button id equals its list index, so a checked id can be used directly as an
            // index into domains.
            radioButton.setId(i);
            // An entry is pre-checked only when both its zrb and account domains equal the
            // snapshot. Matching just one of them is not enough.
            if (domains.get(i).getZrbDomain().equals(currentDomain.getZrbDomain())
                    &&domains.get(i).getAccountDomain().equals(currentDomain.getAccountDomain())){
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
        }


    }
    /**
     * 退出页面的时候，如果修改了环境，则退出登录并发送用户变更广播
     * */
    @Override
    public void onPause() {

        // A change in either host counts. For example, the same zrb domain with a different
        // account domain still logs out and sends the user-change broadcast.
        if (currentDomain!=null
                &&( !currentDomain.getZrbDomain().equals(AppPreferences.getInstance().loadServerDomain().getZrbDomain())
                ||      !currentDomain.getAccountDomain().equals(AppPreferences.getInstance().loadServerDomain().getAccountDomain()))) {
            LoginHelper.logout();
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
        }
        super.onPause();
    }
}

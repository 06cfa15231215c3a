/*
 * Lets the signed-in user switch four message flags, stored as one MsgConfig row per user sequence
 * id in the greenDAO store. onCreate reads the user, then loads or creates that row and sets the
 * toggles from it, and only then attaches the listeners. Each listener writes its flag into the
 * shared msgConfig field and updates the row.
 */
package com.dordavia.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.base.BaseActivity;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.dao.MsgConfigCache;
import com.dordavia.databinding.ActivityMessageSettingBinding;
import com.dordavia.greendao.MsgConfig;
import com.dordavia.greendao.MsgConfigDao;
import com.dordavia.model.User;

public class MessageSettingActivity extends BaseActivity {
    private User user;
    /**
     * msgManager and msgConfig are package-private so the toggle listeners in this package can
     * read and update them.
     */
    MsgConfigCache msgManager;
    MsgConfig msgConfig;
    private ActivityMessageSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_message_setting);
        initTitleBar();
        setActivityTitle("消息设置");

        this.msgManager = MessageRepositoryHolder.getInstance().getMsgConfigRepository();
        this.user = ZRBV5App.getInstance().readUser();
        // Without a user there is no sequence id to key the row on, so the screen closes before
        // any query runs.
        if(this.user == null){
            finish();
            return;
        }

        loadConfig();
        bindToggles();
    }

    private void loadConfig(){
        // unique() returns null when no row matches and throws if more than one row has this
        // sequence id.
        msgConfig = this.msgManager.queryBuilder()
                .where(MsgConfigDao.Properties.Sequence_id.eq(user.getSequence_id()))
                .unique();
        // first visit: every message type is enabled
        if(msgConfig == null){
            msgConfig = new MsgConfig();
            msgConfig.setIs_receive_trend(true);
            msgConfig.setSequence_id(user.getSequence_id());
            msgConfig.setIs_receive_monthreport(true);
            msgConfig.setIs_receive_notice(true);
            msgConfig.setIs_receive_msg(true);
            // The default row is inserted at once, so each later toggle updates an existing row
            // instead of inserting a new one.
            this.msgManager.insert(msgConfig);
        }

        // setToggleOn() and setToggleOff() set the two toggle states by flag; the loaded state is
        // applied before the listeners are attached.
        if(msgConfig.getIs_receive_msg()){
            this.binding.msgReceiveToggle.setToggleOn();
        }else{
            this.binding.msgReceiveToggle.setToggleOff();
        }

        if(msgConfig.getIs_receive_notice()){
            this.binding.noticeToggle.setToggleOn();
        }else{
            this.binding.noticeToggle.setToggleOff();
        }

        if(msgConfig.getIs_receive_trend()){
            this.binding.trendToggle.setToggleOn();
        }else{
            this.binding.trendToggle.setToggleOff();
        }

        if(msgConfig.getIs_receive_monthreport()){
            this.binding.monthReportToggle.setToggleOn();
        }else{
            this.binding.monthReportToggle.setToggleOff();
        }
    }

    /**
     * The notice, trend and month report listeners also send a local broadcast after saving; the
     * message-receive listener only saves.
     */
    private void bindToggles(){
        this.binding.msgReceiveToggle.setOnToggleChanged(new MsgReceiveToggleListener(this));
        this.binding.noticeToggle.setOnToggleChanged(new NoticeToggleListener(this));
        this.binding.trendToggle.setOnToggleChanged(new TrendToggleListener(this));
        this.binding.monthReportToggle.setOnToggleChanged(new MonthReportToggleListener(this));
    }
}

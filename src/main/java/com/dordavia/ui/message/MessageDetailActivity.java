/*
 * Shows one UserMessage through data binding on the detail layout. The message comes in the
 * launching Intent as a Serializable extra under "userMessage", as MyMessageActivity.openDetail
 * sends it.
 */
package com.dordavia.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityMessageDetailBinding;
import com.dordavia.greendao.UserMessage;

public class MessageDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding binding;
    private UserMessage message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        initTitleBar();
        setActivityTitle("消息详情");

        this.message = (UserMessage)this.getIntent().getSerializableExtra("userMessage");
        // With no extra, nothing is bound and the layout keeps its default contents under the
        // title bar.
        if(this.message != null){
            this.binding.setUserMessage(this.message);
            // executePendingBindings applies the bound message at once instead of waiting for the
            // next frame.
            binding.executePendingBindings();
        }
    }
}

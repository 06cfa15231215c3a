/*
 * Shows the result of a bank-card request: the title comes from the "type" extra, and for
 * STATUS_WAITING a message and icon replace the layout defaults. Closing starts MyBankActivity and
 * then finishes this screen.
 */
package com.dordavia.ui.mybank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityCheckStatusBinding;

public class CheckStatusActivity extends BaseActivity {

    /**
     * Values read from the "status" extra, which defaults to STATUS_PENDING.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_APPROVED = 2;
    public static final int STATUS_WAITING = 3;

    int type;
    int status;

    private ActivityCheckStatusBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_status);
        initTitleBar();
        type = getIntent().getIntExtra("type", 10001);
        status = getIntent().getIntExtra("status", STATUS_PENDING);

        // Types 10001, 10002 and 10003 each get their own title; any other value leaves the title
        // unset.
        if (type == 10002) {
            setActivityTitle("解绑银行卡");
        } else if (type == 10001) {
            setActivityTitle("更换预留手机号");
        } else if (type == 10003) {
            setActivityTitle("更换新银行卡");
        }

        if (status == STATUS_PENDING) {

        } else if (status == STATUS_WAITING) {
            // Uses the "backMsg" extra when it is present, otherwise a fixed "submitted, please
            // wait" message.
            String msg = getIntent().getStringExtra("backMsg") == null ? "资料已经提交，请耐心等待" : getIntent().getStringExtra("backMsg");
            binding.statusText.setText(msg);
            Drawable drawable = getResources().getDrawable(R.drawable.shou_audo);
            // setCompoundDrawables draws only drawables that have bounds, so the bounds are set to
            // the minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.statusText.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    protected void close() {
        Intent intent = new Intent(this, MyBankActivity.class);
        startActivity(intent);
        finish();
    }

}

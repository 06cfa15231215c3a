/*
 * Shows the notes to read before binding a bank card. Tapping the agreement row toggles the
 * checkbox, and the next button opens ZRBBindBankTwoActivity only when the box is checked, passing
 * on the "from" extra this screen received. Otherwise a toast asks the user to confirm they have
 * read the notes.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dordavia.base.BaseActivity;

/**
 * 绑定银行卡注意事项
 *
 */
public class ZRBBindBankTipActivity extends BaseActivity implements OnClickListener {
    private CheckBox agreeCheckBox;
    private LinearLayout agreeLayout;
    private String from;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbbind_bank_tip);
        initTitleBar();
        setActivityTitle("绑定银行卡");
        agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
        agreeLayout = (LinearLayout) findViewById(R.id.agree_linear);
        // The whole row toggles the checkbox, so the tap area is larger than the box itself.
        agreeLayout.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.nextbutton);
        nextButton.setOnClickListener(this);
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_linear:
                if (agreeCheckBox.isChecked()) {
                    agreeCheckBox.setChecked(false);
                } else {
                    agreeCheckBox.setChecked(true);
                }

                break;
            case R.id.nextbutton:
                if (agreeCheckBox.isChecked()) {

                    Intent intent = new Intent(ZRBBindBankTipActivity.this, ZRBBindBankTwoActivity.class);
                    // from is null if this screen got no such extra, and it is passed on
                    // unchanged.
                    intent.putExtra("from", from);
                    startActivity(intent);
                } else {
                    showToast("请确定已阅读的绑定注意事项");
                }

                break;

            default:
                break;
        }
    }
}

/*
 * Collects a bank type and a card number, sends them to the server to bind the card, and on a
 * reply opens the next binding step. The bank type comes from a chooser started for a result and
 * is kept in a field. The number is read from the input only when the bind button is pressed. Both
 * are held in fields so that onData can forward them, together with the card id the server returns
 * and the origin tag from the launching intent.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.BindBankCardRequest;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class ZRBBindBankTwoActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Ties the chooser's result back to onActivityResult; results with any other request code are
     * passed to super without being handled.
     */
    private static final int BANK_CHOICE_REQUEST = 1000;
    
    private Button choiceBankButton;
    private EditText bankNoInput;
    private Button addBankButton;

    /**
     * Stays empty until the chooser returns RESULT_OK, so validation rejects a bind attempt made
     * before a bank is chosen.
     */
    private String bankName = "";
    private String bankNum  = "";
    /**
     * Origin tag read from the launching intent and handed unchanged to the next step in onData.
     */
    private String from;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbbind_bank_two);
        initTitleBar();
        setActivityTitle("绑定银行卡");

        choiceBankButton = (Button) findViewById(R.id.choice_bank);
        choiceBankButton.setOnClickListener(this);
        bankNoInput = (EditText) findViewById(R.id.bank_no);
        addBankButton = (Button) findViewById(R.id.btn_addbank);
        addBankButton.setOnClickListener(this);
        
        from = getIntent().getStringExtra("from");
    }

    /**
     * Created on the first submit and reused after that; because the listener is this activity,
     * the server's reply arrives in onData.
     */
    BindBankCardRequest bindRequest;
    /**
     * 提交绑定请求
     */
    private void submitBind() {
        if (bindRequest == null) {
            bindRequest = new BindBankCardRequest();
            bindRequest.setListener(this);
        }
        
        // Nothing is sent unless validation passes, and validation is also what stores the trimmed
        // card number in bankNum for the parameters below and for onData.
        if (validateInput()) {
            bindRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
            bindRequest.addParam("bankcard_name", bankName);
            bindRequest.addParam("bankcard_number", bankNum);
            bindRequest.send();
        }
    }
    
    /**
     * 验证用户输入是否合法
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(bankName)) {
            showToast("未选择银行类型");
            return false;
        }
        // The number is read at submit time, so a correction typed after a failed attempt is
        // picked up on the next press.
        bankNum = bankNoInput.getText().toString().trim();
        if (StringUtils.isEmpty(bankNum)) {
            showToast("未输入银行卡号");
            return false;
        } else {
            // Allows only 15 to 20 digits with nothing else; a 16-digit number passes, while a
            // 14-digit number, or one with an inner space (trim removes only the ends), fails.
            String reg = "^\\d{15,20}$";
            if (!Pattern.matches(reg, bankNum)) {
                showToast("银行卡号输入错误");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.choice_bank:
            startActivityForResult(new Intent(this, ZRBBindBankChoiceActivity.class), BANK_CHOICE_REQUEST);
            break;
        case R.id.btn_addbank:
            submitBind();
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case BANK_CHOICE_REQUEST:
            // A cancelled chooser leaves the earlier bank name and
            // button text unchanged.
            if (resultCode == RESULT_OK) {
                bankName = data.getStringExtra("bankname");
                choiceBankButton.setText(bankName);
            }
            break;
        default:
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onData(ApiResponse request, JSONObject jsonResponse) {
        Intent intent = new Intent(ZRBBindBankTwoActivity.this, ZRBBindBankThreeActivity.class);
        intent.putExtra("bankNum", bankNum);
        // The server's id field is passed on as the card id for the next step.
        intent.putExtra("bankCareID", jsonResponse.optString("id"));
        intent.putExtra("from", from);
        intent.putExtra("bankName", bankName);
        startActivity(intent);
    }
}

/*
 * Phone-number entry screen: a text watcher and a confirm-button listener both get the field, and
 * validatePhoneNumber checks the phoneNumber field, which must be set before that call.
 */
package com.dordavia.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.prefs.StringUtils;

import java.util.regex.Pattern;

public class CheckPhoneNumActivity extends BaseActivity {

  String phoneNumber;
  String errorMessage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_phone_num);
    initTitleBar();
    setActivityTitle("输入手机号");
    final Button btnConfirm = (Button) findViewById(R.id.check_phone_num);
    final EditText editPhone = (EditText) findViewById(R.id.phone_num);
    editPhone.addTextChangedListener(new CheckPhoneNumInputWatcher(this, editPhone));
    btnConfirm.setOnClickListener(new CheckPhoneNumClickListener(this, editPhone));
  }

  /**
   * Strips spaces and stores the result back in phoneNumber, then requires a 1 followed by ten
   * digits; for example, "138 0013 8000" becomes "13800138000" and passes. On false, errorMessage
   * holds either the empty-number or the invalid-number message.
   */
  public boolean validatePhoneNumber() {
    boolean flag = false;
    phoneNumber = phoneNumber.replaceAll(" ", "");
    if (StringUtils.isEmpty(phoneNumber)) {
      errorMessage = "手机号码不能为空";
    } else if (!Pattern.matches("1[0-9]{10}", phoneNumber)) {
      errorMessage = "手机号码输入不合法";
    } else {
      flag = true;
    }
    return flag;
  }
}

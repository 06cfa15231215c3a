/*
 * Holds the state of a form that sets a login password for a given username, wiring each bound
 * command to a small action class in this package. Input setters write the public fields, the
 * submit action calls validate and then register, and register sends username and password through
 * the account API. The reply comes back as an AccountRegisterResult event and navigation as
 * AccountRegisterNav, both posted on RxBus. The text field inherited from EventPoster carries the
 * latest validation or server message.
 */
package com.dordavia.form.account;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.rx.ResultEvent;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;

public class AccountRegisterModel extends EventPoster {

    public String username = "";
    public String password = "";
    public String repassword = "";

    public ObservableValue<String> usernameCommand;
    public ObservableValue<String> passwordCommand;

    public ObservableValue submitCommand;
    public ObservableValue<Boolean> resultCommand;
    public ObservableValue navigateCommand;

    public AccountRegisterModel(String username) {
        this.username = username;

        // UsernameSetter stores its input in password, and AccountPasswordSetter stores into
        // repassword; validate compares these two fields.
        usernameCommand = new ObservableValue<>(new UsernameSetter(this));
        passwordCommand = new ObservableValue<>(new AccountPasswordSetter(this));
        submitCommand = new ObservableValue<>(new AccountSubmitAction(this));
        resultCommand = new ObservableValue<>(new AccountResultAction(this));
        navigateCommand = new ObservableValue<>(new AccountNavigateAction(this));
    }

    /**
     * Checks in order and stops at the first failure, leaving its message in text: empty password,
     * then length outside 6 to 16 inclusive (length 5 or 17 fails, 6 passes), then a mismatch with
     * repassword. Returns true only when every check passes.
     */
    public boolean validate() {
        if (StringUtils.isEmpty(password)) {
            text = "登录密码不能为空";
        } else if (password.length() < 6 || password.length() > 16) {
            text = "登录密码长度不合法";
        } else if (!password.equals(repassword)) {
            text = "两次密码输入不一致";
        } else
            return true;

        return false;
    }

    public void register() {
        postShowLoading();
        // The request runs asynchronously; its result arrives through AccountRegisterCallback.
        ApiClient.getInstance().createAccountService(AccountApi.class).resetLoginPassword(username, password).enqueue(new AccountRegisterCallback(this));
    }

    /**
     * Inner class, so callers create it with model.new and it stays tied to this model.
     */
    public class AccountRegisterResult extends ResultEvent {
        AccountRegisterResult(int errNo) {
            this.errNo = errNo;
        }
    }

    public class AccountRegisterNav {
    }
}

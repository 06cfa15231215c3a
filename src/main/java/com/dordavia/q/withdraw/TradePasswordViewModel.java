/*
 * Holds trade-password entry state: the user's password type, read once at construction, the
 * current password text, and three commands whose handlers store the password or trigger submit.
 * submit() validates the stored password and then either toasts the message validate() left in
 * text or posts PasswordSetEvent on RxBus.
 */
package com.dordavia.q.withdraw;

import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;

import java.util.regex.Pattern;

public class TradePasswordViewModel extends EventPoster {
	public ObservableInt passwordType = new ObservableInt();
	public ObservableField<String> tips = new ObservableField<>();
	public String password;
	public ObservableValue<String> passwordChangeCommand;
	public ObservableValue<String> passwordInputCommand;
	public ObservableValue submitCommand;

	public TradePasswordViewModel() {
		this.passwordType.set(ZRBV5App.getInstance().readUser()
				.getTrade_passwd_type());

		passwordChangeCommand = new ObservableValue<>(
				new PasswordChangeHandler(this));
		passwordInputCommand = new ObservableValue<>(
				new PasswordInputHandler(this));
		submitCommand = new ObservableValue<>(
				new PasswordSubmitHandler(this));
	}

	public void submit() {
		// validate() must run first because it sets the text that the toast shows.
		if (!validate()) {
			postToast(text);
		} else {
			RxBus.getInstance().post(new PasswordSetEvent());
		}
	}

	/**
	 * Returns true only for a non-empty password that matches the pattern as a whole, since
	 * Pattern.matches needs the entire string to match. For example, "abc123" passes, "abc 123"
	 * fails on the space and "abc12" is too short.
	 */
	public boolean validate() {
		boolean valid = false;
		// 6 to 16 non-whitespace characters
		if (StringUtils.isEmpty(password)
				|| !Pattern.matches("\\S{6,16}", password)) {
			// Sets the inherited text field, which submit() then shows as a toast.
			text = "交易密码格式输入有误";
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * Posted on RxBus when the password passes validation. It carries no data.
	 */
	public class PasswordSetEvent {
		public PasswordSetEvent() {
		}
	}
}

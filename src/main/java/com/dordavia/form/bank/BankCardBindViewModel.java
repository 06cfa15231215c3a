/*
 * Backs the first bank-card binding step. CardNumberAction stores the typed card number, and
 * BankAgreeAction runs isValid and then posts CardErrorEvent(0). submit shows loading and requests
 * bind info; IdCardCallback copies the reply's ID card and name into idCard and idCardName.
 */
package com.dordavia.form.bank;

import android.content.Context;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Bank;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import org.json.JSONObject;

import java.util.regex.Pattern;

import retrofit.Call;

public class BankCardBindViewModel extends EventPoster {


    /**
     * Starts empty rather than null, so isValid can strip spaces before any input arrives.
     */
    public String cardNumber = "";
    public String idCard;
    public String idCardName;

    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> bankType = new ObservableField<>();
    public ObservableField<String> bankIcon = new ObservableField<>();


    public Bank bank;

    private Context context;

    public ObservableValue<String> cardNumberCommand;

    public ObservableValue agreeCommand;

    public BankCardBindViewModel(Context context) {
        this.context = context;
        cardNumberCommand = new ObservableValue<>(new CardNumberAction(this));
        agreeCommand = new ObservableValue<>(new BankAgreeAction(this, context));
    }

    public class CardErrorEvent extends ResultEvent {
        CardErrorEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    /**
     * Checks bank type, then presence, then format, keeping the first failing message in text. For
     * example, "1234 5678 9012 3456" strips to 16 digits and passes, while 14 digits fail.
     */
    final boolean isValid() {
        String cardNum = cardNumber.replaceAll(" ", "");

        if (StringUtils.isEmpty(bankType.get())) {
            text = "请选择银行类型";
        } else if (StringUtils.isEmpty(cardNum)) {
            text = "请输入银行卡号";
        } else if (!Pattern.matches("^\\d{15,30}$", cardNum)) {
            text = "银行卡号输入错误";
        } else {
            return true;
        }
        return false;
    }

    public void submit() {
        postShowLoading();
        Call<JSONObject> request = ApiClient.getInstance().createService(FinanceApi.class).getBindBankCardInfo("4.0.0");
        request.enqueue(new IdCardCallback(this));
    }
}

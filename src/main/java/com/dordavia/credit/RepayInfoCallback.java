/*
 * Fills a RepayViewModel from the pre-repayment info reply: the whole model goes into repayInfo,
 * then the card's bank name, icon and last four digits and the two formatted amount texts are
 * copied into its observable fields for binding. When built with validateAfter, it then rechecks
 * the entered amount against the fresh limits and either toasts the reason or posts AddCardEvent.
 */
package com.dordavia.credit;

import android.text.TextUtils;

import com.dordavia.entity.RepayBeforeModel;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class RepayInfoCallback extends ApiCallback<ApiResult<RepayBeforeModel>> {
    final RepayViewModel owner2;
    final boolean validateAfter;

    RepayInfoCallback(RepayViewModel owner2, boolean validateAfter) {
        this.owner2 = owner2;
        this.validateAfter = validateAfter;
    }

    @Override
    public void onResponse(Response<ApiResult<RepayBeforeModel>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        if (response.isSuccess()) {
            ApiResult<RepayBeforeModel> result = response.body();
            if (result != null) {
                // A nonzero error code only toasts the message; no field is updated, so lauText
                // and lasText may still show the constructor's "--".
                if (result.getErrorNo() != 0) {
                    owner2.postToast(result.getErrorMessage());
                } else {
                    if(result.getData() != null) {
                        owner2.repayInfo.set(result.getData());
                        RepayBeforeModel model = owner2.repayInfo.get();
                        if(model != null) {
                            RepayBeforeModel.CreditCardInfo info = model.getCreditCardInfo();
                            if(info != null) {
                                owner2.bankName.set(info.getBankName());
                                owner2.bankIcon.set(info.getBankIcon());
                                if(!TextUtils.isEmpty(info.getBankcardNumber())) {
                                    // Needs at least four characters, since a shorter number makes
                                    // substring throw; for example "6222021234567890" gives
                                    // "7890".
                                    owner2.lastFourDigits.set(info.getBankcardNumber().substring(
                                            info.getBankcardNumber().length() - 4,
                                            info.getBankcardNumber().length()
                                    ));
                                }
                            }
                            owner2.lauText.set(TextFormatter.formatFloorAlt2(model.getLau()));
                            owner2.lasText.set(TextFormatter.formatFloorAlt2(model.getLas()));
                            // Validation runs after repayInfo is set, so validateAmount checks
                            // against the limits from this reply rather than older ones.
                            if(validateAfter) {
                                if(!owner2.validateAmount()) {
                                    owner2.postToast(owner2.errorMessage);
                                } else {
                                    RxBus.getInstance().post(owner2.new AddCardEvent());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

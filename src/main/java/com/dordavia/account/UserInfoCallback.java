/*
 * Merges the user-info response into the locally stored User and persists it. The saved user is
 * read from the application object, or created if none exists. Its profile, bank card, invitation
 * and investment fields are then overwritten from the data object, the mobile number is also saved
 * for web-view login, and the user is saved back before a UserInfoChangedEvent is posted. A
 * nonzero error_no stores the server message on the owner and stops before any change.
 */
package com.dordavia.account;

import com.dordavia.ZRBV5App;
import com.dordavia.entity.Invitation;
import com.dordavia.model.BankCard;
import com.dordavia.model.User;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class UserInfoCallback extends ApiCallback<JSONObject> {

    final UserAccountModel owner;

    UserInfoCallback(UserAccountModel model) {
        owner = model;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject jObj = response.body();
        if (jObj == null) {
            return;
        }

        // optInt yields 0 when error_no is absent, so a body without that key is treated as
        // success.
        if (jObj.optInt("error_no") != 0) {
            owner.text = jObj.optString("error_message");
            return;
        }

        try {
            JSONObject data = jObj.optJSONObject("data");
            // Starting from the saved user keeps any field this response does not carry, since
            // only the setters below overwrite values.
            owner.user = ZRBV5App.getInstance().readUser();
            if (owner.user == null) {
                owner.user = new User();
            }

            owner.user.setId_card_name(data.optString("id_card_name"));
            owner.user.setMobile(data.optString("mobile"));
            owner.user.setChange_mobile(data.optString("change_mobile"));
            owner.user.setRisk_assess_type(data.optInt("risk_assess_type"));
            owner.user.setRisk_assess_type_content(data.optString("risk_assess_type_content"));
            owner.user.setTrade_pwd_status(data.optInt("trade_pwd_status"));
            owner.user.setTrade_passwd_type(data.optInt("trade_pwd_type"));
            owner.user.setSequence_id(data.optString("sequence_id"));
            // The session key comes from the stored token in AppPreferences, not from the
            // response.
            owner.user.setSession_key(AppPreferences.getInstance().getUToken());

            JSONObject bank_card = data.optJSONObject("bank_card");
            BankCard bankCard = new BankCard();
            if (bank_card != null) {
                bankCard.setId(bank_card.optInt("id"));
                // On Android, optString turns a JSON null into the text "null", so that literal is
                // mapped to an empty name. Any other value, including the empty string optString
                // gives for a missing key, is stored as is.
                if (bank_card.optString("bankcard_name") != null && bank_card.optString
                        ("bankcard_name").equals("null")) {
                    bankCard.setBankcard_name("");
                } else {
                    bankCard.setBankcard_name(bank_card.optString("bankcard_name"));
                }
                bankCard.setBankcard_number(bank_card.optString("bankcard_number"));
                bankCard.setBankcard_type(bank_card.optString("bank_type"));
                bankCard.setLogo(bank_card.optString("logo"));
                bankCard.setM24k_logo(bank_card.optString("24k_logo"));
                owner.user.setBankCard(bankCard);
            } else {
                bankCard.setId(0);
                bankCard.setBankcard_name("");
                bankCard.setBankcard_number("");
                bankCard.setBankcard_type("");
                bankCard.setLogo("");
                owner.user.setBankCard(bankCard);
            }

            JSONObject invitation = data.optJSONObject("invitation");
            Invitation inviteTiket = new Invitation();
            if (invitation != null) {
                inviteTiket.setPoint(invitation.optBoolean("point"));
                inviteTiket.setWord(invitation.optString("word"));
                inviteTiket.setPicture_url(invitation.optString("picture_url"));
                inviteTiket.setH5(invitation.optString("h5"));
                owner.user.setInvitation(inviteTiket);
            } else {
                inviteTiket.setPoint(false);
                inviteTiket.setWord("");
                inviteTiket.setPicture_url("");
                inviteTiket.setH5("");
                owner.user.setInvitation(inviteTiket);
            }

            JSONObject invest = data.optJSONObject("invest");
            if (invest != null) {
                // Only is_invested equal to 1 counts as invested; any other value, or a missing
                // invest object, gives false.
                owner.user.setHasInvested(invest.optInt("is_invested") == 1);
            } else {
                owner.user.setHasInvested(false);
            }

            AppPreferences.getInstance().setWebViewLoginName(data.optString("mobile"));
            // Saving before posting the event means listeners that reread the user see the merged
            // values.
            ZRBV5App.getInstance().saveUser(owner.user);
            RxBus.getInstance().post(new UserAccountModel.UserInfoChangedEvent());
        } catch (Exception e) {
            // do nothing
        }
    }
}

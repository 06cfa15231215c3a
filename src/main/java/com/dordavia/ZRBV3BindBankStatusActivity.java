/*
 * Shows the user's bound bank card and the review state of lost-card and change-card requests.
 * onCreate reads the "bind_bank" extra. With no bank or an empty name, the page shows an unbound
 * state whose row starts AccountUpdateService; otherwise it shows the logo, name and card number.
 * It then fetches card info, and onData parses "lost_card" and "change_card" into two cards and
 * stores their statuses and show flags. It also clears the popup and calls updateStatusView to set
 * the status label and title-bar icon. onNewIntent fetches again unless the extras mark a
 * cancelled change.
 */
package com.dordavia;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.BankMorePopup;
import com.dordavia.callback.ApiResponse;
import com.dordavia.k.IdCardInfoRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.model.Bank;
import com.dordavia.model.IdCard;
import com.dordavia.model.Picture;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.service.AccountUpdateService;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZRBV3BindBankStatusActivity extends BaseActivity implements View.OnClickListener {

    private ImageView bankLogoView;
    private TextView bankNameText;

    private RelativeLayout selectBankLayout;

    private TextView showNextText;

    private TextView statusText;

    /**
     * Statuses from the latest onData; 0, 1 and 2 map to label text in updateStatusView.
     */
    int lostCardStatus;
    int changeCardStatus;

    BankMorePopup morePopup;

    private Bank bankInfo;

    IdCard lostCard;
    IdCard changeCard;

    private IdCardInfoRequest infoRequest;

    /**
     * Decided once in onCreate from the intent. Both the "more" icon and the popup require it.
     */
    private boolean hasBoundBank = false;

    /**
     * Read from the "lost_card_show" and "change_card_show" fields; they decide whether the "more"
     * icon appears and which entries the popup is built with.
     */
    private boolean showLostCardMore = false;
    private boolean showChangeCardMore = false;

    private View.OnClickListener morePopupListener = new MorePopupHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbv3_bind_bank_status);

        initViews();
        setActivityTitle("我的银行卡");
        bankInfo = (Bank) getIntent().getSerializableExtra("bind_bank");

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // A bank with an empty name is treated the same as a missing extra.
        if (bankInfo == null || (bankInfo != null && StringUtils.isEmpty(bankInfo.getName()))) {
            hasBoundBank = false;
            bankLogoView.setVisibility(View.INVISIBLE);
            bankNameText.setText("未绑定银行卡");

            showNextText.setVisibility(View.VISIBLE);
            // The row is clickable only in the unbound state, which is how onClick's update
            // service is limited to users with no card.
            selectBankLayout.setClickable(true);
        } else {
            hasBoundBank = true;
            if (!StringUtils.isEmpty(bankInfo.getLogo_url())) {
                ImageLoader.getInstance().displayImage(bankInfo.getLogo_url(),
                        bankLogoView, options);
            }
            bankNameText.setText(bankInfo.getName() + " | " +
                    bankInfo.getBankcard_number());

            showNextText.setVisibility(View.GONE);
            selectBankLayout.setClickable(false);

            // Shown only when a card is bound; its text is filled in after the info fetch.
            statusText.setVisibility(View.VISIBLE);
        }

        requestBankInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        // The status defaults to -1, so an intent with no extras always triggers a refresh.
        int status = intent.getIntExtra("status", -1);
        // the bank-card change was cancelled, nothing to refresh
        if (type != null && type.equals("id_card") && status == 1000002) {
            return;
        }
        requestBankInfo();
    }

    @Override
    public void onRequestStart(ApiResponse request) {
    }

    @Override
    public void onRequestEnd(ApiResponse request) {
    }

    /**
     * Unlike the request on the bank-miss screen, this one sends no recharge_type. The same
     * request object is reused, and its result arrives in onData.
     */
    public void requestBankInfo() {
        if (infoRequest == null) {
            infoRequest = new IdCardInfoRequest();
            infoRequest.setMethod(HttpMethod.POST);
            infoRequest.setCallback(this);
        }
        infoRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
        infoRequest.execute();
    }

    public void updateStatusView() {
        // The icon is only ever set here, never cleared, so once it shows it stays after a later
        // refresh turns both flags off.
        if (hasBoundBank) {
            if (showLostCardMore || showChangeCardMore) {
                setTitleRightImage(R.drawable.bank_more);
            }
        }
        // The checks run in the order 0, 2, 1, so the later match wins. For example, lost 0 and
        // change 1 gives "审核通过", and lost 2 and change 0 gives empty text. If nothing matches, the
        // text is left as it was.
        if (lostCardStatus == 0 || changeCardStatus == 0) {
            statusText.setText("待审核");
        }
        if (lostCardStatus == 2 || changeCardStatus == 2) {
            statusText.setText("");
        }
        if (lostCardStatus == 1 || changeCardStatus == 1) {
            statusText.setText("审核通过");
        }
    }

    @Override
    protected void onTitleRightClick() {
        if (hasBoundBank) {
            if (showLostCardMore || showChangeCardMore) {
                // The popup is built once per refresh, so it uses the show flags from the latest
                // card info.
                if (morePopup == null) {
                    morePopup = new BankMorePopup(this, morePopupListener,
                            showLostCardMore, showChangeCardMore);
                }
                MobclickAgent.reportError(this, "Bank_bank");
                morePopup.showAtLocation((View) findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
        // The base handler runs whether or not the popup was shown.
        super.onTitleRightClick();
    }

    public void initViews() {
        initTitleBar();
        showNextText = (TextView) findViewById(R.id.show_next);
        bankLogoView = (ImageView) findViewById(R.id.bank_logo);
        bankNameText = (TextView) findViewById(R.id.tv_bank);

        selectBankLayout = (RelativeLayout) findViewById(R.id.layout_select_bank);
        selectBankLayout.setOnClickListener(this);

        statusText = (TextView) findViewById(R.id.show_status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select_bank:
                // Each tap builds a new service with source "my_bank" and starts it.
                AccountUpdateService accountUpdateService = new AccountUpdateService(this);
                accountUpdateService.setSource("my_bank");
                accountUpdateService.start();
                break;
        }
    }

    @Override
    public void onData(ApiResponse request, JSONObject jsonObject) {
        if (request == infoRequest) {
            // Both cards are rebuilt on each response. A missing section leaves that card with its
            // default status and no pictures.
            lostCard = new IdCard();
            JSONObject lostCardObject = jsonObject.optJSONObject("lost_card");
            if (lostCardObject != null) {
                lostCard.setStatus(lostCardObject.optInt("status"));
                lostCard.setType(lostCardObject.optInt("type"));

                JSONArray pictureArray = lostCardObject.optJSONArray("pic");
                if (pictureArray != null && pictureArray.length() > 0) {
                    for (int i = 0; i < pictureArray.length(); ++i) {
                        JSONObject pictureObject = pictureArray.optJSONObject(i);
                        Picture picture = new Picture();
                        picture.setId(pictureObject.optInt("id"));
                        picture.setNumber(pictureObject.optInt("number"));
                        picture.setStatus(pictureObject.optInt("status"));
                        picture.setUrl(pictureObject.optString("url"));

                        lostCard.getPictures().add(picture);
                    }
                }
            }

            changeCard = new IdCard();
            JSONObject changeCardObject = jsonObject.optJSONObject("change_card");
            if (changeCardObject != null) {
                changeCard.setStatus(changeCardObject.optInt("status"));
                changeCard.setType(changeCardObject.optInt("type"));

                JSONArray pictureArray = changeCardObject.optJSONArray("pic");
                if (pictureArray != null && pictureArray.length() > 0) {
                    for (int i = 0; i < pictureArray.length(); ++i) {
                        JSONObject pictureObject = pictureArray.optJSONObject(i);
                        Picture picture = new Picture();
                        picture.setId(pictureObject.optInt("id"));
                        picture.setNumber(pictureObject.optInt("number"));
                        picture.setStatus(pictureObject.optInt("status"));
                        picture.setUrl(pictureObject.optString("url"));

                        changeCard.getPictures().add(picture);
                    }
                }
            }

            lostCardStatus = lostCard.getStatus();
            changeCardStatus = changeCard.getStatus();

            showLostCardMore = jsonObject.optBoolean("lost_card_show");
            showChangeCardMore = jsonObject.optBoolean("change_card_show");
            // Dropping the popup here makes the next title tap build a new one with the flags just
            // read.
            morePopup = null;
            updateStatusView();
        }
    }

}

/*
 * Shows the user's bound card from the "bind_bank" extra, or an add-card entry when there is none.
 * It loads the bind configuration through BindBankConfigModel and gets the result over RxBus. A
 * title menu is offered only when a card is bound. changeMobile, changeBankCard and unbindBankCard
 * check that configuration for a required face check and for a balance at or above the minimum.
 * Based on that they start face detection, BankOrMobileChangeActivity or UploadUserPhotoActivity,
 * or show a two-button dialog.
 */
package com.dordavia.ui.mybank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.MenuPopup;
import com.dordavia.databinding.MyBankBinding;
import com.dordavia.model.Bank;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;
import com.dordavia.service.BankCardChecker;
import com.dordavia.custom.DialogUtils;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.bankcard.BindBankConfigModel;

public class MyBankActivity extends BaseActivity implements View.OnClickListener{

    MyBankBinding binding;
    BindBankConfigModel viewModel;
    /**
     * Keeps onResume to one config load; later reloads come from onNewIntent.
     */
    private boolean dataLoaded = false;

    private Bank bank;
    /**
     * Set by bindBankInfo; onTitleRightClick opens the menu only when this is true.
     */
    private boolean hasBankCard = false;
    MenuPopup menuPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bank);
        viewModel = new BindBankConfigModel();
        binding.setViewModel(viewModel);

        initTitleBar();
        setActivityTitle("银行卡");
        // May be null; bindBankInfo then shows the add-card layout.
        bank = (Bank)getIntent().getSerializableExtra("bind_bank");

        binding.layoutBank.setOnClickListener(this);

        bindBankInfo();

        subscribeEvents();
    }

    private void bindBankInfo() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        // A card counts as bound only when the extra is non-null and its name is non-empty; a card
        // with an empty name gets the add-card layout.
        if (bank != null && !StringUtils.isEmpty(bank.getName())) {
            hasBankCard = true;
            if (!StringUtils.isEmpty(bank.getLogo_url())) {
                // The logo loads only for a non-empty URL; otherwise bankLogo keeps its layout
                // default.
                ImageLoader.getInstance().displayImage(bank.getLogo_url(), binding.bankLogo, options);
            }
            // For example, name "X" and number "1234" show as "X | 1234".
            binding.bankName.setText(bank.getName() + " | " + bank.getBankcard_number());
            binding.showNext.setVisibility(View.GONE);
            // The row is disabled so tapping it cannot start the add-card check, and the menu icon
            // goes in the title bar.
            binding.layoutBank.setEnabled(false);
            setTitleRightImage(R.drawable.bank_more);
            binding.showStatus.setVisibility(View.VISIBLE);
        } else {
            hasBankCard = false;
            binding.bankLogo.setVisibility(View.INVISIBLE);
            binding.bankName.setText("未添加银行卡");
            binding.showNext.setVisibility(View.VISIBLE);
            // The row is enabled so a tap reaches onClick and the BankCardChecker flow.
            binding.layoutBank.setEnabled(true);
        }
    }
    private void subscribeEvents() {
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BindBankConfigModel.BindBankConfigLoadedEvent.class)

                .subscribe(new MyBankStatusListener(this),
                new MyBankErrorListener(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is set after the call, so the config loads once per activity instance.
        if (!dataLoaded) {
            viewModel.loadBindConfig();
            dataLoaded = true;
        }

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Reloads the config on each new intent; setIntent is not called, so bank and the shown
        // card stay as they were in the first intent.
        viewModel.loadBindConfig();
    }

    @Override
    protected void onTitleRightClick() {
        // With no bound card only the base handler runs.
        if (hasBankCard) {
            if (menuPopup == null) {
                // The menu is built once with popupClickListener and reused.
                menuPopup = new MenuPopup(this, popupClickListener);
                menuPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // The analytics event is logged on every tap while a card is bound, even if the menu
            // is already open.
            MobclickAgent.onEvent(this, "Bank_bank");

            if (!menuPopup.isShowing()) {
                MenuPopup popupWindow = menuPopup;
                View viewParent = findViewById(R.id.mainLayout);
                if(!(popupWindow instanceof PopupWindow)) {
                    popupWindow.showAtLocation(viewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    // Shown at the bottom centre of mainLayout, with the call going through
                    // VdsAgent.
                    VdsAgent.showAtLocation(popupWindow, viewParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        }

        // The base handler runs in every case, after the menu logic.
        super.onTitleRightClick();
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.layout_bank:
                BankCardChecker checker = new BankCardChecker(this);
                // The checker is told the request comes from 2004 before it checks the bank card
                // for recharge.
                checker.setFrom(2004);
                checker.checkBankCardForRecharge();

                break;
        }
    }

    /**
     * Does nothing while the config has not loaded yet (bindBankConfig is null).
     */
    final void changeMobile() {
        if (viewModel.bindBankConfig != null) {
            if (viewModel.bindBankConfig.isFaceModifyBindMobile()) {
                startFaceDetect(10001);
            } else {
                startBankChange(10001);
            }
        }
    }

    final void changeBankCard() {
        if (viewModel.bindBankConfig != null) {
            // The face flag is checked first, then the balance: with totalAmount 100 and minAmount
            // 50 the withdraw-or-continue dialog shows, and with totalAmount 30 the card change
            // starts directly.
            if (viewModel.bindBankConfig.isFaceRebindBankcard()) {
                startFaceDetect(10003);
            } else if (viewModel.bindBankConfig.getTotalAmount() >= viewModel.bindBankConfig.getMinAmount()) {
                //have to turn to myaccount or put forward...
                DialogUtils.showTwoButtonDialog(this, getText(R.string.changebank_tip).toString(),
                        "去提现", new SeeAccountDialogListener(this),
                        "继续换卡", new ChangeBankDialogListener(this));
            } else {
                startBankChange(10003);
            }
        }
    }

    final void unbindBankCard() {
        if (viewModel.bindBankConfig != null) {
            // Same order as changeBankCard, but with no face check and a low balance it goes to
            // UploadUserPhotoActivity with type 10002.
            if (viewModel.bindBankConfig.isFaceUnbindBankcard()) {
                startFaceDetect(10002);
            } else if (viewModel.bindBankConfig.getTotalAmount() >= viewModel.bindBankConfig.getMinAmount()) {
                //have to turn to myaccount or put forward...
                DialogUtils.showTwoButtonDialog(this, getText(R.string.unbindbank_tip).toString(),
                        "去提现", new SeeAccountPromptListener(this),
                        "去申请换卡", new ChangeBankPromptListener(this));
            } else {
                Intent intent = new Intent();
                intent.setClass(this, UploadUserPhotoActivity.class);
                intent.putExtra("type", 10002);
                startActivity(intent);
            }
        }
    }

    private void startFaceDetect(int type) {
        Intent intent = new Intent();

        intent.setClass(this, FaceDetectStep1Activity.class);

        intent.putExtra("type", type);
        // Only type 10001 carries the bound card, matching the "verfyBank" prefill
        // BankOrMobileChangeActivity does for that type.
        if (type == 10001) {
            intent.putExtra("verfyBank", bank);
        }
        startActivity(intent);
    }

    /**
     * Sends the same extras as startFaceDetect but opens BankOrMobileChangeActivity directly.
     */
    void startBankChange(int type) {
        Intent intent = new Intent();
        intent.setClass(this, BankOrMobileChangeActivity.class);

        intent.putExtra("type", type);
        if (type == 10001) {
            intent.putExtra("verfyBank", bank);
        }

        startActivity(intent);
    }

    /**
     * Set when the instance is created and handed to MenuPopup on its first build.
     */
    private View.OnClickListener popupClickListener = new MyBankClickListener(this);
}

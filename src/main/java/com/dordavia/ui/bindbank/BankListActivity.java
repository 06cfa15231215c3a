package com.dordavia.ui.bindbank;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityBankListBinding;
import com.dordavia.form.bank.BankListViewModel;
import com.dordavia.rx.RxBus;

/**
 * Lists the banks that can be bound; the tapped bank goes back to SelectBankActivity.
 */
public class BankListActivity extends BaseActivity {

    ActivityBankListBinding binding;
    BankListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_list);
        viewModel = new BankListViewModel();
        binding.setViewModel(viewModel);
        initTitleBar();
        setActivityTitle("选择银行");
        // Both subscriptions exist before loadBankList runs, so a reply posted during the load is
        // received.
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankListViewModel.BankSelectedEvent.class)
                .subscribe(new BankPickedAction(this)));
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankListViewModel.BankListMessageEvent.class)
                .subscribe(new BankListMessageAction(this)));
        viewModel.loadBankList();
    }

    void returnBank() {
        Intent data = new Intent();
        // The bank goes back as JSON, and SelectBankActivity parses it into a Bank. The value
        // comes from the view model, not from the event.
        data.putExtra("bank", new Gson().toJson(viewModel.selectedBank));
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}

package com.dordavia.ui.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityRechargePreBinding;
import com.dordavia.purchase.RechargeViewModel;
import com.dordavia.rx.RxBus;

/**
 * 充值: the amount to recharge from the bound bank card, checked against the card's limits.
 */
public class RechargePreActivity extends BaseActivity {
    ActivityRechargePreBinding binding;
    RechargeViewModel rechargePrePresenter;
    /** The caller's code, handed on to the pay screen. */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_pre);
        rechargePrePresenter = new RechargeViewModel(this);
        binding.setViewModel(rechargePrePresenter);
        initTitleBar();
        setActivityTitle("充值");
        // -1 when the caller sends no "from".
        from = getIntent().getIntExtra("from", -1);

        // RechargeError events arrive through onNext, so the first callback gets them; the second
        // only sees an error of the stream itself.
        compositeSubscription.add(RxBus.getInstance().toObservable(RechargeViewModel.RechargeError.class)
                .subscribe(new RechargePreSuccessCallback(this), new RechargePreErrorCallback(this)));
        // Called after subscribing, so the subscription is in place before the fetch can post an
        // error.
        rechargePrePresenter.fetchBankInfo(false);
    }
}

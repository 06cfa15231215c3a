/*
 * Feedback form screen: it binds a FeedbackViewModel to the layout, subscribes on RxBus to
 * FeedbackResultEvent and opens the keyboard on the second text field. Results go to
 * FeedBackResultHandler, which closes the screen only on success.
 */
package com.dordavia.ui.customer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityFeedBackBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.support.FeedbackViewModel;

public class FeedBackActivity extends BaseActivity {

    private ActivityFeedBackBinding binding;

    FeedbackViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        // Must exist before setViewModel and before subscribing, since the result handler reads
        // presenter.text.
        presenter = new FeedbackViewModel();
        binding.setViewModel(presenter);
        initTitleBar();
        setActivityTitle("意见反馈");
        subscribeFeedBack();
        // Called last, once the layout and title bar are set up, so the field exists when the
        // keyboard is requested.
        showKeyboard(binding.secondEditText);
    }
    private void subscribeFeedBack() {
        compositeSubscription.add(RxBus.getInstance()
            .toObservable(FeedbackViewModel.FeedbackResultEvent.class)
            .subscribe(new FeedBackResultHandler(this),
                new FeedBackErrorHandler(this)));
    }
}

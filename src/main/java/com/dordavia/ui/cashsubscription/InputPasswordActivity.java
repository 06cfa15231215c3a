/*
 * Dialog-sized screen for entering the trade password, started for a result by
 * OpenPasswordHandler. It shows the passed amount as the view model's tips, focuses the right
 * input, and waits for PasswordSetEvent. On that event PasswordResultHandler returns the password
 * with RESULT_OK, while close() returns RESULT_CANCELED.
 */
package com.dordavia.ui.cashsubscription;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;

import android.databinding.DataBindingUtil;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityInputPasswordBinding;
import com.dordavia.rx.RxBus;
import com.dordavia.q.withdraw.TradePasswordViewModel;

public class InputPasswordActivity extends BaseActivity{
	
	public static final int REQUEST_CODE_PASSWORD = 2001;

    ActivityInputPasswordBinding binding;
    TradePasswordViewModel viewModel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_input_password);
		
		adjustDialogWidth();
		
		viewModel = new TradePasswordViewModel();
		binding.setInputPasswordViewModel(viewModel);

		String amount = getIntent().getStringExtra("amount");
		viewModel.tips.set(amount);

		// Type 1 uses the password view, which DelayedStartRunnable focuses 600 ms later; any
		// other type shows the keyboard for the amount field at once.
		if(viewModel.passwordType.get() == 1){
			scheduleDelayedAction();
		} else {
			showKeyboard(binding.amountEdit);
		}

		binding.titleImage.setOnClickListener(new CloseClickListener(this));

		bindEvents();
	}

	private void bindEvents(){
		compositeSubscription.add(RxBus.getInstance().toObservable(TradePasswordViewModel.PasswordSetEvent.class)
			.subscribe(new PasswordResultHandler(this), new PasswordErrorHandler(this)));
	}
	
	private void adjustDialogWidth(){
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams attributes = getWindow()
				.getAttributes();
        // Example: a display 1080 pixels wide gives a window 918 pixels wide; the cast drops any
        // fraction.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.85);
        getWindow().setAttributes(attributes);
	}
	
	public void scheduleDelayedAction(){
		Handler handler = new Handler();
		handler.postDelayed(new DelayedStartRunnable(this), 600);
	}

	@Override
	protected void close() {
		setResult(RESULT_CANCELED);
		finish();
	}
}

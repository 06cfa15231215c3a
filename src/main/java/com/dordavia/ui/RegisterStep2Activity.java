/*
 * Second registration screen. It reads the user name and related extras from the launching intent,
 * binds a password view model and an SMS code view model to the layout, and routes clicks through
 * one onClick switch. Rx subscriptions for the contract toggle and the registration result go into
 * compositeSubscription. The inviter panel expands and collapses with animations whose listeners
 * are attached after loading, and analytics events are logged on resume, on return and on several
 * clicks.
 */
package com.dordavia.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.webview.CommonWebViewActivity;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterStep2Activity extends BaseActivity implements View.OnClickListener {

    //-- View Model
    com.dordavia.register.RegisterPasswordViewModel registerViewModel;
    /**
     * Bound as the layout's viewModel, next to registerViewModel, which is bound as formModel.
     */
    com.dordavia.cardverify.SmsCodeViewModel inviteViewModel;

    //-- Data model
    String userName; // 用户名
    String uuid;
    String mobclick;
    /**
     * Integer taken from the "source" extra, or 910921 when the intent lacks it.
     */
    int source;

    com.dordavia.databinding.RegisterStep2Binding binding;

    /**
     * Tracks whether the inviter panel is open. Each tap on the inviter button flips it and plays
     * the matching animation.
     */
    private boolean inviterExpanded = false;
    private Animation expandAnimation;
    private Animation collapseAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // Missing string extras come back null and are passed on as null to the view models and
        // the user name text.
        userName = intent.getStringExtra("userName");
        uuid = intent.getStringExtra("uuid");
        mobclick = intent.getStringExtra("mobclick");
        source = intent.getIntExtra("source", 910921);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_step2);
        registerViewModel = new com.dordavia.register.RegisterPasswordViewModel(this, userName, uuid);
        binding.setFormModel(registerViewModel);
        // Built with the user name plus two fixed values, then bound separately from the password
        // form model.
        inviteViewModel = new com.dordavia.cardverify.SmsCodeViewModel(this, userName, 100001, 3);
        binding.setViewModel(inviteViewModel);
        binding.userNameText.setText(userName);
        binding.phoneModifyText.setOnClickListener(this);
        binding.protocolText.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.inviterImageButton.setOnClickListener(this);

        subscribeEvents();
        expandAnimation = AnimationUtils.loadAnimation(this, R.anim.expand);
        collapseAnimation = AnimationUtils.loadAnimation(this, R.anim.collapse);
        // setupListeners must come after the two loadAnimation calls, because it sets listeners on
        // those fields and would fail on null before they are loaded.
        setupListeners();
    }

    public void subscribeEvents() {
        // The contract toggle action is observed on the Android main thread so that it can update
        // views.
        compositeSubscription.add(RxBus.getInstance().toObservable(com.dordavia.register.RegisterPasswordViewModel.ContractToggleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterStep2PasswordToggleAction(this))
        );
        compositeSubscription.add(RxBus.getInstance().toObservable(com.dordavia.register.RegisterPasswordViewModel.RegisterResultEvent.class)
                .subscribe(new RegisterStep2ResultAction(this), new RegisterStep2ErrorAction(this))
        );
    }

    public void setupListeners() {
        // Each animation gets its own listener, so show and hide handling run only for the
        // animation that is playing.
        expandAnimation.setAnimationListener(new RegisterStep2ShowAnimationListener(this));
        collapseAnimation.setAnimationListener(new RegisterStep2HideAnimationListener(this));

        // Focus changes on the phone and password fields go to separate listeners that hold this
        // activity.
        binding.phoneEdit.setOnFocusChangeListener(new RegisterStep2PhoneFocusListener(this));
        binding.passwordEdit.setOnFocusChangeListener(new RegisterStep2PasswordFocusListener(this));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // One Intent is created up front, and only the branches that launch another screen use it.
        final Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back:
                close();
                break;
            case R.id.btn_user_portocol:
                intent.setClass(this, CommonWebViewActivity.class);
                intent.putExtra("type", "user_protocol");
                startActivity(intent);
                break;
            case R.id.imageInvitater:
                // Example: the first tap sees false, sets true, logs Register2_NumOpen, plays the
                // expand animation and swaps in the close icon; the next tap reverses each step.
                if(!inviterExpanded) {
                    inviterExpanded = true;
                    com.umeng.analytics.MobclickAgent.onEvent(this, "Register2_NumOpen");
                    binding.inviterLayout.startAnimation(expandAnimation);
                    binding.inviterImageButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_v5_inviter_close));
                }
                else {
                    inviterExpanded = false;
                    com.umeng.analytics.MobclickAgent.onEvent(this, "Register2_NumStop");
                    binding.inviterLayout.startAnimation(collapseAnimation);
                    binding.inviterImageButton.setImageDrawable(getResources().getDrawable(R.drawable.zrb_v5_inviter_open));
                }
                break;
            //修改手机号
            case R.id.phone_modify:
                com.umeng.analytics.MobclickAgent.onEvent(this, "Register2_modify");
                // Returning to step 1 with catagory "modify" and finishing this screen means the
                // user re-enters the phone number instead of coming back here with back.
                intent.setClass(this, RegisterStep1Activity.class);
                intent.putExtra("catagory", "modify");
                startActivity(intent);
                this.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from the protocol page.
        com.umeng.analytics.MobclickAgent.onEvent(this, "Register2_UV");
    }

    @Override
    protected void close() {
        // The back button click also reaches close, so that path logs Register2_Return before the
        // base class closes the screen.
        com.umeng.analytics.MobclickAgent.onEvent(this, "Register2_Return");
        super.close();
    }

}

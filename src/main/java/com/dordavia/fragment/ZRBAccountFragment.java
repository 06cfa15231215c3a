/*
 * Runs the account tab. It shows the stored user's name, mobile, bank-card and risk-assessment
 * state, an unread-message badge and an optional invitation row, and it routes taps to login,
 * registration or the matching screens. refreshAccount, called from onCreateView, triggers the
 * view model's loads when a session key exists and fills the views from the user stored in
 * ZRBV5App. The view model's answers come back as RxBus events subscribed in observeEvents. The
 * message, password and risk taps check for a session key, otherwise start login with the source
 * "account", and log a Umeng event carrying the login status.
 */
package com.dordavia.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.account.UserAccountModel;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.AccountFragmentBinding;
import com.dordavia.entity.Invitation;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.greendao.UserMessageDao;
import com.dordavia.model.User;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;

import java.util.HashMap;
import java.util.Map;

public class ZRBAccountFragment extends BaseFragment implements View.OnClickListener
{
    private AccountFragmentBinding binding;
    UserAccountModel viewModel;
    /**
     * The last user read from ZRBV5App or created blank in loadData. onClick decides the logged-in
     * state from its session key.
     */
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // Created before refreshAccount, which calls loadData and so needs it.
        viewModel = new UserAccountModel();

        refreshAccount();
        bindClickListeners();
        observeEvents();
        return binding.getRoot();
    }

    /**
     * Tracks the page start, requests fresh data, and refreshes the badge and invitation row. It
     * then paints the views from the stored user.
     */
    public void refreshAccount()
    {
        StatisticsTracker.startPage(getClass().getSimpleName());
        loadData();
        loadUnreadMessages();
        updateInvitation();

        user = ZRBV5App.getInstance().readUser();
        updateUserInfo(user);
    }

    private void bindClickListeners()
    {
        // One listener, this fragment, serves all seven views, and onClick tells them apart by id.
        binding.passwordSetting.setOnClickListener(this);
        binding.riskEvaluateLayout.setOnClickListener(this);
        binding.tvUsername.setOnClickListener(this);
        binding.tvIdname.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.ivAccountPhoto.setOnClickListener(this);
        binding.inviteLayout.setOnClickListener(this);
    }

    final void loadUnreadMessages()
    {
        if (!ZRBV5App.getInstance().isLoggedIn())
        {
            // A logged-out user passes -1, which setMessageBadge treats like zero and hides the
            // badge.
            setMessageBadge(-1);
        }
        else
        {
            // Counts the unread messages in the local database that belong to the current user's
            // sequence id.
            long count = MessageRepositoryHolder.getInstance().getUserMessageRepository().queryBuilder()
                    .where(UserMessageDao.Properties.Has_read.eq(false), UserMessageDao.Properties.Sequence_id.eq
                            (ZRBV5App.getInstance().readUser().getSequence_id())).count();
            setMessageBadge(count);
        }
    }

    /**
     * A positive count shows the number, so 3 shows "3". Zero or a negative count hides the badge.
     */
    public void setMessageBadge(long count)
    {
        if (count > 0)
        {
            binding.messageInstruction.setVisibility(View.VISIBLE);
            binding.messageInstruction.setText(String.valueOf(count));
        }
        else
        {
            binding.messageInstruction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        if (!hidden)
        {
            StatisticsTracker.startPage(getClass().getSimpleName());
            // Showing the tab again reads the stored user again and repaints the invitation row.
            updateInvitation();
        }
        else
        {
            StatisticsTracker.endPage(getClass().getSimpleName());
        }
    }

    public void updateInvitation()
    {
        // The stored user and its invitation are dereferenced before the login check, so
        // readUser() must return a user with an invitation even when logged out.
        user = ZRBV5App.getInstance().readUser();

        Invitation invitation = user.getInvitation();

        // The row shows only for a logged-in user whose invitation has a non-empty H5 link. Inside
        // it, the marker, the word and the picture each show only when set.
        if (ZRBV5App.getInstance().isLoggedIn() && !TextUtils.isEmpty(invitation.getH5()) )
        {

             binding.inviteLine.setVisibility(View.VISIBLE);
             binding.inviteLayout.setVisibility(View.VISIBLE);

            if (invitation.isPoint())
            {
                binding.ivInvitate.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.ivInvitate.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(invitation.getWord()))
            {
                binding.tvInvitate.setVisibility(View.VISIBLE);
                binding.tvInvitate.setText(invitation.getWord());
            }
            else
            {
                binding.tvInvitate.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(invitation.getPicture_url()))
            {
                binding.invitateImage.setVisibility(View.VISIBLE);

                com.squareup.picasso.Picasso
                        .with(getActivity())
                        .load(invitation.getPicture_url())
                        .into( binding.invitateImage);

            }
            else
            {
                binding.invitateImage.setVisibility(View.GONE);
            }
        }
        else
        {
            binding.inviteLine.setVisibility(View.GONE);
            binding.inviteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both events come from UserAccountModel. The invite tap below also posts
     * UserInfoChangedEvent, which this fragment receives here too.
     */
    private void observeEvents()
    {
        subscriptions.add(RxBus.getInstance().toObservable(UserAccountModel.TradePwdChangedEvent.class)
                .subscribe(new AccountPasswordSubscriber(this), new AccountErrorSubscriber(this)));

        subscriptions.add(RxBus.getInstance().toObservable(UserAccountModel.UserInfoChangedEvent.class)
                .subscribe(new AccountInfoSubscriber(this), new AccountFetchErrorSubscriber(this)));
    }

    /**
     * Restores the labels and visibility that updateUserInfo changes, so a logged-out user sees
     * the login and register prompts.
     */
    private void setLoggedOutState()
    {
        binding.tvUsername.setText("登录");
        binding.tvIdname.setText("注册");
        binding.bankCardInstruction.setVisibility(View.INVISIBLE);
        binding.riskAssessType.setText(R.string.evaluate_risk);

        binding.tvIdname.setVisibility(View.VISIBLE);
        binding.nameVerticalDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData()
    {
        // A saved session key counts as a login, and only then are the user info and the app
        // version requested.
        if (AppPreferences.getInstance().hasSessionKey())
        {
            viewModel.loadUserInfo();
            viewModel.checkAppVersion();
        }
        else
        {
            // Without a session a new User is painted, so updateUserInfo falls back to the
            // logged-out state whenever that user's session key is empty.
            user = new User();
            updateUserInfo(user);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v)
    {
        VdsAgent.onClick(this, v);
        Context context = getActivity();

        switch (v.getId())
        {
            case R.id.iv_account_photo:
                com.umeng.analytics.MobclickAgent.onEvent(context, "Account_head");
                break;
            case R.id.tv_username:
                // The name and id-name fields act as login and register buttons only while logged
                // out. For a logged-in user, taps on them do nothing.
                if (user == null || TextUtils.isEmpty(user.getSession_key()))
                {
                    // Login and register launches here all pass the source "account" with the same
                    // fixed code.
                    AppUtils.startLoginWithSource(getActivity(), "account", 910923);
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Login");
                }
                break;
            case R.id.tv_idname:
                if (user == null || TextUtils.isEmpty(user.getSession_key()))
                {
                    AppUtils.startRegisterWithSource(getActivity(), "account", 910923);
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Register");
                }
                break;
            // The message row opens the message screen but reports the risk-assessment event.
            case R.id.message_layout:
                if (user == null || TextUtils.isEmpty(user.getSession_key()))
                {
                    AppUtils.startLoginWithSource(getActivity(), "account", 910923);
                    Map<String, String> param = new HashMap<>();
                    param.put("KEY_LOGIN_STATUS", "false");
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Risk_assessment", param);
                }
                else
                {
                    AppUtils.startMyMessage(context);

                    Map<String, String> param = new HashMap<>();
                    param.put("KEY_LOGIN_STATUS", "true");
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Risk_assessment", param);
                }
                break;
            case R.id.password_setting:
                if (user == null || TextUtils.isEmpty(user.getSession_key()))
                {
                    AppUtils.startLoginWithSource(getActivity(), "account", 910923);
                    Map<String, String> param = new HashMap<>();
                    param.put("KEY_LOGIN_STATUS", "false");
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Password", param);
                }
                else
                {
                    // The trade password status is passed along, so the settings screen gets the
                    // current state.
                    AppUtils.startAccountSet(getActivity(), user.getTrade_pwd_status());

                    Map<String, String> param = new HashMap<>();
                    param.put("KEY_LOGIN_STATUS", "true");
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Password", param);
                }
                break;
            case R.id.risk_evaluate:
                if (user == null || TextUtils.isEmpty(user.getSession_key()))
                {
                    AppUtils.startLoginWithSource(getActivity(), "account", 910923);
                    Map<String, String> param = new HashMap<>();
                    param.put("KEY_LOGIN_STATUS", "false");
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Risk_assessment", param);
                }
                else
                {
                    // The risk-assessment page URL comes from the platform settings stored in
                    // AppPreferences.
                    AppUtils.startWebViewByUrl(getActivity(), AppPreferences.getInstance().loadPlatform().getRisk_assess_wap_url
                            ());

                    Map<String, String> param = new HashMap<>();
                    param.put("KEY_LOGIN_STATUS", "true");
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Account_Risk_assessment", param);
                }
                break;
            case R.id.invite_layout:
                // After opening the link, this clears the invitation's marker, saves the user,
                // repaints the row and announces the change on RxBus.
                if (ZRBV5App.getInstance().isLoggedIn() && !TextUtils.isEmpty(user.getInvitation().getH5()))
                {
                    AppUtils.startWebViewByUrl(getActivity(), user.getInvitation().getH5());
                    user.getInvitation().setPoint(false);
                    ZRBV5App.getInstance().saveUser(user);
                    updateInvitation();
                    RxBus.getInstance().post(new UserAccountModel.UserInfoChangedEvent());
                }
                break;
            default:
                break;
        }
    }

    /**
     * With no session key, the logged-out labels are shown and nothing else is touched.
     */
    public void updateUserInfo(User user)
    {
        if (user == null || TextUtils.isEmpty(user.getSession_key()))
        {
            setLoggedOutState();
            return;
        }

        String name =  user.getId_card_name();

        // The literal text "null" is treated like an empty name, which hides the name and its
        // divider.
        if ("null".equals(name) || StringUtils.isEmpty(name))
        {
            binding.tvIdname.setVisibility(View.GONE);
            binding.nameVerticalDivider.setVisibility(View.GONE);
        }
        else
        {
            binding.tvIdname.setText(name);
            binding.tvIdname.setVisibility(View.VISIBLE);
            binding.nameVerticalDivider.setVisibility(View.VISIBLE);
        }

        binding.tvUsername.setText(user.getMobile());

        // The not-bound hint shows when there is no card or its number is empty. Otherwise the
        // hint is INVISIBLE and keeps its space.
        if (user.getBankCard() == null || TextUtils.isEmpty(user.getBankCard().getBankcard_number()))
        {
            binding.bankCardInstruction.setVisibility(View.VISIBLE);
            binding.bankCardInstruction.setText(R.string.not_bind_bank_card);
        }
        else
        {
            binding.bankCardInstruction.setVisibility(View.INVISIBLE);
        }

        String content = user.getRisk_assess_type_content();

        // Empty risk content falls back to a fixed prompt label.
        binding.riskAssessType.setText(TextUtils.isEmpty(content) ? "去测一下" : user.getRisk_assess_type_content());
    }
}

/*
 * Drives the income overview page. It holds the login state, the Income shown on screen and a flag
 * that masks amounts. refresh chooses the path: a logged-in user gets an income request, and a
 * logged-out user gets a new-user prize request, or only a StatusEvent when a result is wanted.
 * The callbacks write into this object's fields and post events on RxBus. The four updater objects
 * then turn those fields into row text. setBinding has to run before refresh, toggleAmountHidden
 * or a successful income reply, because each of them calls invalidateAll on the binding.
 */
package com.dordavia.q.income;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.ItemRightArrowView;
import com.dordavia.databinding.IncomeFragmentBinding;
import com.dordavia.model.Income;
import com.dordavia.model.NewUserPrize;
import com.dordavia.net.ApiClient;
import com.dordavia.net.ApiResult;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;
import com.dordavia.service.BankCardChecker;
import com.dordavia.ui.webview.CommonWebViewActivity;

import retrofit.Call;

/**
 * Backs the income overview page. The updater objects below read its fields directly, so each
 * field change only shows after binding re-runs the pending bindings.
 */
public class IncomeOverviewViewModel extends EventPoster implements View.OnClickListener {
    /**
     * Used to start activities, build toasts and log analytics events; IncomeResponseCallback also
     * reads it for its toasts.
     */
    Context context;
    /**
     * Starts as an empty Income. The constructor replaces it from the preference cache when a
     * session exists, and IncomeResponseCallback replaces it on a successful reply. The updaters
     * and the click handlers read it.
     */
    Income income = new Income();
    /**
     * Mirrors the isShieldIncome preference. When it is true, the updaters show stars in place of
     * amounts.
     */
    public boolean amountHidden = false;
    /**
     * Null until setBinding runs.
     */
    IncomeFragmentBinding binding;

    /**
     * Read from hasSessionKey here and again on every refresh. Every updater branches on it first.
     */
    public ObservableBoolean loggedIn = new ObservableBoolean(false);
    /**
     * Filled by NewUserPrizeCallback. While logged out, ProfitTextUpdater shows it in
     * total_income, with a fixed prompt when it is empty.
     */
    public ObservableField<String> prizeText = new ObservableField<>();
    /**
     * NewUserPrizeCallback sets it to true on any reply or failure, whether or not a prize text
     * arrived.
     */
    public ObservableBoolean prizeFinished = new ObservableBoolean(false);
    /**
     * Each updater is built with this instance and reads its fields when it is called with the
     * matching view.
     */
    public ObservableValue<ItemRightArrowView> demandRow = new ObservableValue<>(new RightTextUpdater(this));
    public ObservableValue<TextView> profitText = new ObservableValue<>(new ProfitTextUpdater(this));
    public ObservableValue<ItemRightArrowView> termRow = new ObservableValue<>(new RightInstructionUpdater(this));
    public ObservableValue<ItemRightArrowView> letouRow = new ObservableValue<>(new ItemNameUpdater(this));

    /**
     * The cached income and the stored hide flag are loaded only when a session key exists. A
     * logged-out start keeps an empty Income with amounts visible.
     */
    public IncomeOverviewViewModel(Context context) {
        this.context = context;
        loggedIn.set(AppPreferences.getInstance().hasSessionKey());
        if (loggedIn.get()) {
            loadIncomeFromCache();
            loadAmountHidden();
        }
    }

    public void loadAmountHidden() {
        amountHidden = AppPreferences.getInstance().isShieldIncome();
    }

    public Income getIncome() {
        return income;
    }

    /**
     * The loading indicator is posted only for a plain fetch while amounts are not shielded.
     * forResult is passed on to the callback, which then posts a StatusEvent when the request
     * ends.
     */
    public void fetchIncome(boolean forResult) {
        if (!forResult && !AppPreferences.getInstance().isShieldIncome())
            postShowLoading();
        Call<ApiResult<Income>> call = ApiClient.getInstance()
                .createService(FinanceApi.class)
                .getProfitInfo(AppPreferences.getInstance().getUToken());
        call.enqueue(new IncomeResponseCallback(this, forResult));
    }

    /**
     * Bindings are re-run before the flag is stored, so the screen changes even if saving the
     * preference fails. binding must be set first.
     */
    public void toggleAmountHidden() {
        amountHidden = !amountHidden;
        binding.invalidateAll();
        AppPreferences.getInstance().setShieldIncome(amountHidden);
    }

    /**
     * binding must be set through setBinding before this runs, or invalidateAll
     * throws.
     */
    public void refresh(boolean forResult) {
        // The login state is re-read and the bindings re-run before any request, so the logged-in
        // or logged-out layout switches at once.
        loggedIn.set(AppPreferences.getInstance().hasSessionKey());
        binding.invalidateAll();
        if (!loggedIn.get()) {
            // Logging out clears the stored hide flag, so the next session starts with amounts
            // visible.
            amountHidden = false;
            AppPreferences.getInstance().setShieldIncome(amountHidden);
            if (forResult) {
                // No request is made on this path, so a StatusEvent with errNo 0 is posted
                // straight away for the waiting caller.
                RxBus.getInstance().post(new StatusEvent(0));
            } else {
                fetchNewUserPrize();
            }
        } else {
            fetchIncome(forResult);
        }
    }

    public void loadIncomeFromCache() {
        // Replaces income with whatever the preferences hold. It does not trigger a rebind by
        // itself.
        income = AppPreferences.getInstance().loadIncome();
    }

    public void setBinding(IncomeFragmentBinding binding) {
        this.binding = binding;
    }

    /**
     * A logged-out user is sent to registration when tapping total_income and to login for any
     * other id, and the method returns before the id switch. A logged-in user is routed by view
     * id, and ids not listed do nothing.
     */
    public void onItemClick(View view) {
        if (!loggedIn.get()) {
            if (view.getId() == R.id.total_income) {
                AppUtils.startRegisterWithSource(context, "home_income", 910922);
            } else {
                AppUtils.startLogin(context);
            }
            return;
        }
        // Built on every logged-in click, but only the recharge and withdraw cases use it.
        BankCardChecker bankCardChecker = new BankCardChecker(context);
        switch (view.getId()) {
            case R.id.demand_amount:
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_HQ");
                AppUtils.startMyDemand(context);
                break;
            case R.id.income_recharge:
                bankCardChecker.setOrigin("account_recharge");
                bankCardChecker.setFrom(2002);
                bankCardChecker.checkBankCardForRecharge();
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Recharge");
                break;
            case R.id.income_withdraw:
                bankCardChecker.setOrigin("account_withdraw");
                bankCardChecker.checkBankCardForWithdraw();
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Cash");
                break;
            case R.id.balance:
                // Opens the balance page in the web view, using the goto URL carried by the
                // current Income.
                Intent accountIntent = new Intent();
                accountIntent.setClass(context, CommonWebViewActivity.class);
                accountIntent.putExtra("type", "userable_abount");
                accountIntent.putExtra("url", income.getAccount_balance().getGoto_url());
                context.startActivity(accountIntent);
                break;
            case R.id.term_amount:
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_DQ");
                AppUtils.startTerm(context);
                break;
            case R.id.letou_amount:
                Intent letouIntent = new Intent();
                letouIntent.setClass(context, CommonWebViewActivity.class);
                letouIntent.putExtra("url", income.getLetou().getGoto_url());
                context.startActivity(letouIntent);
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Myletou");
                break;
            case R.id.kuaitou_amount:
                Intent kuaitouIntent = new Intent();
                kuaitouIntent.setClass(context, CommonWebViewActivity.class);
                kuaitouIntent.putExtra("type", "account");
                kuaitouIntent.putExtra("url", income.getKuaitou().getGoto_url());
                context.startActivity(kuaitouIntent);
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Quickbuy");
                break;
            case R.id.experence_amount:
                // The page opens only when the URL's String.valueOf form is non-empty. Otherwise
                // the click does nothing and no event is logged.
                if (!StringUtils.isEmpty(String.valueOf(income.getTrying_invest().getGoto_url()))) {
                    Intent experenceIntent = new Intent();
                    experenceIntent.setClass(context, CommonWebViewActivity.class);
                    experenceIntent.putExtra("type", "wool");
                    experenceIntent.putExtra("url", income.getTrying_invest().getGoto_url());
                    context.startActivity(experenceIntent);
                    com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Expemoney");

                }
                break;
            case R.id.coupon_count:
                AppUtils.startBonus(context);
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Luckymoney");
                break;
            case R.id.income_trade_record:
                AppUtils.startRecord(context);
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Record");
                break;
            default:
                break;
        }

    }

    /**
     * The VdsAgent hook runs before the switch. Two ids lead to registration and two to login,
     * each with the same source tag and an analytics event. Other ids are ignored.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.regist:
            case R.id.registerBtn:
                AppUtils.startRegisterWithSource(context, "home_income", 910922);
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Register");
                break;
            case R.id.login:
            case R.id.loginBtn:
                AppUtils.startLoginWithSource(context, "home_income", 910922);
                com.umeng.analytics.MobclickAgent.onEvent(context, "Profit_Login");
                break;
            default:
                break;
        }
    }

    /**
     * errNo is 0 when refresh posts it while logged out. IncomeResponseCallback posts either the
     * server's error number or Integer.MIN_VALUE when no body was read.
     */
    public class StatusEvent extends ResultEvent {
        StatusEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    /**
     * Sends no user token. NewUserPrizeCallback writes the reply into prizeText and prizeFinished.
     */
    public void fetchNewUserPrize() {
        Call<ApiResult<NewUserPrize>> call = ApiClient.getInstance()
                .createService(FinanceApi.class).tryInvest("4.0.0");
        call.enqueue(new NewUserPrizeCallback(this));
    }

    /**
     * Carries the same text that NewUserPrizeCallback stores in prizeText.
     */
    public class PrizeTextEvent extends ResultEvent {
        public String text;

        PrizeTextEvent(String text) {
            this.text = text;
        }
    }

}

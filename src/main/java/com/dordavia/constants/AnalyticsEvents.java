/*
 * Holds fixed string values: custom tracking event names for login, password, risk assessment, the
 * four home bottom tabs, guide pages, award dialogs, the floating ball, gesture setup and
 * registration, then grouped profit-tab, demand (HQ), fixed-term (DQ) and account-tab events. It
 * also holds three KEY_ strings used as keys for login status, source class and guide page number.
 * Every member is a public static final String, so other code reads the values directly and
 * nothing here changes at run time. The recorded string is the value, not the constant name, and
 * the two often differ in spelling and case.
 */
package com.dordavia.constants;

/**
 * 埋点的自定义参数
 */
public class AnalyticsEvents {

    /**
     * 登陆账号事件
     */
    public final static String accountLoginEvent = "Account_Login";

    /**
     * 密码
     */
    public final static String accountPasswordEvent = "Account_Password";

    /**
     * 风险评估
     */
    public final static String accountRiskAssessmentEvent = "Account_Risk_assessment";

    /**
     * 底部1
     */
    public final static String homeBottom1Event = "Home_bottom_1";

    /**
     * 底部2
     */
    public final static String homeBottom2Event = "Home_bottom_2";

    /**
     * 底部3
     */
    public final static String homeBottom3Event = "Home_bottom_3";

    /**
     * 底部4
     */
    public final static String homeBottom4Event = "Home_bottom_4";

    /**
     * 注册事件
     */
    public final static String guideRegisterEvent = "Guide_register";

    /**
     * 进入事件
     */
    public final static String guideEnterEvent = "Guide_enter";

    /**
     * 账号-手机
     */
    public final static String accountPhoneEvent = "Account_phone";

    /**
     * 产品即将开抢
     */
    public final static String productNoWaitEvent = "product_nowait";

    /**
     * 未登陆活动奖励弹框
     */
    public final static String homeNoLoginActivityAwardEvent = "HomeNoLogin_Activityaward";

    /**
     * 登陆以后看奖弹框
     */
    public final static String activityAwardViewAwardEvent = "Activityaward_Viewaward";

    /**
     * 领取奖励弹框
     */
    public final static String activityAwardReceiveAwardEvent = "Activityaward_receiveaward";

    /**
     * 未登录-去登陆
     */
    public final static String activityAwardPromptLoginEvent = "Activityaward_promptlogin";

    /**
     * 首页悬浮球
     */
    public final static String homeFloatEvent = "Home_float";

    /**
     * 第一次设置手势密码页面
     */
    public final static String setGesture1PageEvent = "Setgesture1_page";

    /**
     * 手势设置页面
     */
    public final static String setGesture2PageEvent = "Setgesture2_page";

    /**
     * Register3_page
     * 自定义事件
     */
    public final static String register3PageEvent = "Register3_page";

    /**
     * 是否登陆的KEY
     */
    public final static String loginStatusKey = "KEY_LOGIN_STATUS";

    /**
     * 判断从哪个类进入了登陆页面
     */
    public final static String fromClassKey = "KEY_FROM_CLASS";

    /**
     * 标记是哪个页面
     */
    public final static String guidePageNoKey = "KEY_GUIDE_PAGE_NO";

    //tab收益事件
    public final static String tabProfitEvent = "TAB_Profit";

    /**
     * This and the following Profit_ events up to Profit_Cash belong with the profit tab event
     * declared just above.
     */
    public final static String profitRegisterEvent = "Profit_Register";

    public final static String profitLoginEvent = "Profit_Login";

    public final static String profitSwitchEvent = "Profit_Switch";

    /**
     * The value spells "expaination" while the name says Explanation, so anything matching
     * recorded events must use the string exactly as written; the same holds for the next
     * constant.
     */
    public final static String profitExplanation1Event = "Profit_expaination1";

    public final static String profitExplanation2Event = "Profit_expaination2";

    /**
     * HQ and DQ here match the prefixes of the demand and fixed-term groups below.
     */
    public final static String profitHqEvent = "Profit_HQ";

    public final static String profitDqEvent = "Profit_DQ";

    public final static String profitQuickbuyEvent = "Profit_Quickbuy";

    public final static String profitExpeMoneyEvent = "Profit_Expemoney";

    public final static String profitLuckyMoneyEvent = "Profit_Luckymoney";

    public final static String profitRecordEvent = "Profit_Record";

    public final static String profitRechargeEvent = "Profit_Recharge";

    public final static String profitCashEvent = "Profit_Cash";

    //活期理财
    public final static String hqAppointmentEvent = "HQ_Appointment";

    /**
     * Values in this demand group start with HQ_, HQbuy or Hqbuy, so a prefix match on "HQ_" alone
     * would miss the two buy-success events.
     */
    public final static String hqAppointmentBindingEvent = "HQ_Appointment_Binding";

    public final static String hqAppointmentPasswordEvent = "HQ_Appointment_Password";

    public final static String hqShuhuiAppointmentEvent = "HQ_Shuhui_Appointment";

    public final static String hqBuySuccessEvent = "HQbuy_Success";

    /**
     * Starts with "Hqbuy" while the previous value starts with "HQbuy", so a case-sensitive
     * comparison treats them as different prefixes.
     */
    public final static String hqBuySuccessAppointmentEvent = "Hqbuy_Success_Appointment";

    //定期理财
    public final static String dqExplanationEvent = "DQ_Explaination";

    public final static String dqPortfolioEvent = "DQ_Portfolio";

    public final static String dqDetailEvent = "DQ_Detail";

    public final static String dqQaEvent = "DQ_Qa";

    //账户tab
    public final static String tabAccountEvent = "TAB_Account";

    /**
     * Grouped with the account tab event just above, though it shares the Account_ prefix with the
     * login and phone events at the top.
     */
    public final static String accountRegisterEvent = "Account_Register";
}

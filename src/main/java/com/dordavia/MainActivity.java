/*
 * Hosts the main screen as four fragment tabs in a custom tab host that share one title bar.
 * onCreate builds the tabs and registers a local receiver for seven actions and a system receiver
 * for finished downloads. It then follows any redirect or start-class extras, may open the gesture
 * password screen, and starts the version, push, account, notice and unread-count work. Tab
 * changes flow through onTabChanged into switchTab, which caches the chosen tab's fragment and
 * sets the title's right-hand image, and onTitleRightClick relies on that cached income fragment.
 * Badges on the customer-service and account tab indicators are computed from the local message
 * database.
 */
package com.dordavia;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.callback.TabTouchListener;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.CustomFragmentTabHost;
import com.dordavia.custom.MainTab;
import com.dordavia.databinding.ActivityMainBinding;
import com.dordavia.db.MessageRepositoryHolder;
import com.dordavia.dao.MsgConfigCache;
import com.dordavia.entity.MessageStatus;
import com.dordavia.fragment.CustomerServiceFragment;
import com.dordavia.fragment.ProductFragment;
import com.dordavia.fragment.ZRBAccountFragment;
import com.dordavia.fragment.ZRBIncomeFragment;
import com.dordavia.greendao.MsgConfig;
import com.dordavia.greendao.MsgConfigDao;
import com.dordavia.greendao.UserMessageDao;
import com.dordavia.igexin.PushNotificationManager;
import com.dordavia.listener.FloatCloseCallback;
import com.dordavia.model.User;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.receiver.ZRBDownloadCompleteReceiver;
import com.dordavia.rx.RxBus;
import com.dordavia.service.BankCardChecker;
import com.dordavia.service.DataResponseCallback;
import com.dordavia.service.NoticeChecker;
import com.dordavia.statistics.StatisticsTracker;
import com.dordavia.ui.BackExitHandler;
import com.dordavia.form.TextHolder;
import com.dordavia.account.UserAccountModel;
import com.dordavia.update.VersionUpdater;

/**
 * 首页模块
 */

public class MainActivity extends BaseActivity implements OnTouchListener, OnTabChangeListener, FloatCloseCallback {
  /**
   * Extra key for a URI string that handleRedirectIntent opens with ACTION_VIEW.
   */
  public static final String EXTRA_REDIRECT = "redirect";
  public static final String ACTION_GET_MESSAGE_IDS = "com.zhenrongbao.getmessageids";
  public static final String ACTION_USER_CHANGE = "com.zhenrongbao.userChange";
  public static final String ACTION_SEE_ACCOUNT = "com.zhenrongbao.seeAccount";
  public static final String ACTION_SEE_HOME = "com.zhenrongbao.seeHome";
  public static final String ACTION_REFRESH_ACCOUNT_INFO = "com.zhenrongbao.refreshaccountnfo";
  public static final String ACTION_NOTIFY_RECYCLERVIEW = "com.zhenrongbao.notifyrecyclerview";
  public static final String ACTION_MY_MESSAGE_INFO = "com.zhenrongbao.mymessageniinfo";
  /**
   * Extra key for an Activity class that onCreate starts on top of this screen.
   */
  public static final String EXTRA_KEY_START_CLASS = "MainActivity.EXTRA_KEY_START_CLASS";
  public CustomFragmentTabHost tabHost;
  /**
   * Cached by switchTab when the home tab is chosen and null before that, so callers such as
   * onFloatClose check for null.
   */
  public ProductFragment productFragment;
  /**
   * Cached by switchTab from the tab host by index; onTitleRightClick does nothing while it is
   * null.
   */
  public ZRBIncomeFragment incomeFragment;
  public CustomerServiceFragment customerServiceFragment;
  public ZRBAccountFragment accountFragment;
  public LocalBroadcastManager localBroadcastManager;
  /** Backward exit handler */
  private BackExitHandler keyHandler;
  private ImageButton titleRightButton;
  public VersionUpdater versionChecker;
  /**
   * Found only in the customer-service tab's indicator during setupTabIndicators and null before
   * then, hence the null checks in updateMessageBadge.
   */
  private ImageView messageBadge;
  public String fromSource;
  /**
   * This view and investedBadge come from the account tab's indicator and are used without null
   * checks, so updateUnreadCount and refreshUserState must run after initTabs.
   */
  private TextView unreadCountView;
  private ImageView investedBadge;
  /**
   * Its text field is bound into the layout and is set to the tab id (the tab title) on every tab
   * change.
   */
  public TextHolder viewModel;
  public ActivityMainBinding binding;
  private Class<Activity> startClass;

  /**
   * Both receivers are registered in onCreate and unregistered in onDestroy, so each registration
   * is paired.
   */
  private ZRBDownloadCompleteReceiver downloadReceiver = new ZRBDownloadCompleteReceiver();
  private BroadcastReceiver actionReceiver = new MainActivityReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding must exist before initTabs, which reads the title binding and writes
    // viewModel.text.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    viewModel = new TextHolder();
    binding.setViewModel(viewModel);

    keyHandler = new BackExitHandler(this);
    // Must run before updateUnreadCount, which uses views found while the indicators are built.
    initTabs();

    Intent intent = getIntent();
    fromSource = intent.getStringExtra("from");

    // 注册用户事件广播
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_USER_CHANGE);
    intentFilter.addAction(ACTION_SEE_ACCOUNT);
    intentFilter.addAction(ACTION_SEE_HOME);
    intentFilter.addAction(ACTION_GET_MESSAGE_IDS);
    intentFilter.addAction(ACTION_REFRESH_ACCOUNT_INFO);
    intentFilter.addAction(ACTION_NOTIFY_RECYCLERVIEW);
    intentFilter.addAction(ACTION_MY_MESSAGE_INFO);
    localBroadcastManager = LocalBroadcastManager.getInstance(this);
    localBroadcastManager.registerReceiver(actionReceiver, intentFilter);

    // 注册监听下载service事件
    registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    // The redirect runs only on a fresh creation, so a recreated activity does not open the link
    // again.
    if (null == savedInstanceState) {
      handleRedirectIntent();
    }

    // Unlike the redirect, this runs on every onCreate, including recreation from saved state.
    startClass = (Class<Activity>) intent.getSerializableExtra(EXTRA_KEY_START_CLASS);
    if (startClass != null) {
      startActivity(new Intent(MainActivity.this, startClass));
    }

    AppPreferences appPreferences = AppPreferences.getInstance();
    // With a session key, empty stored user value and gesture password open the gesture screen in
    // "login" mode. Otherwise the normal check opens, except when the activity was started with
    // from="guide".
    if (appPreferences.hasSessionKey()) {
      String userValue = appPreferences.getUserValue();
      String gesturePassword = appPreferences.getGesturePassword();
      if (StringUtils.isEmpty(userValue) && StringUtils.isEmpty(gesturePassword)) {
        AppUtils.startGesturePasswordFrom(this, "login");
      } else {
        if (!"guide".equals(fromSource)) {
          AppUtils.startGesturePassword(this);
        }
      }
    }
    initVersionCheck();
    startPushService();
    loadAccountData();
    startBackgroundService();
    updateUnreadCount();

    // 用户身份
    GrowingIO.getInstance().setCS1("user_id", ZRBV5App.getInstance().isLoggedIn() ? ZRBV5App.getInstance().readUser().getSequence_id() : null);

    subscribeMessageStatus();
  }

  /**
   * 订阅用户信息变更
   */
  private void subscribeMessageStatus() {
    // The subscription goes into compositeSubscription, so it is tied to this activity; events and
    // errors go to callback objects that hold this activity.
    compositeSubscription.add(RxBus.getInstance().toObservable(UserAccountModel.UserInfoChangedEvent.class).subscribe(new MainActivityLoadCallback(this), new MainActivityErrorCallback(this)));
  }

  /**
   * Logged out, the invested badge is hidden. Logged in, unread messages for the current user are
   * counted, and the badge shows only when that count is 0 and the invitation's point flag is set.
   * It then reports a status string: for example, a bank card with a number and an investment give
   * "login_bind_invest".
   */
  final void refreshUserState() {
    if (!ZRBV5App.getInstance().isLoggedIn()) {
      investedBadge.setVisibility(View.GONE);
    } else {
      User me = ZRBV5App.getInstance().readUser();
      long messageCount = MessageRepositoryHolder.getInstance().getUserMessageRepository().queryBuilder().where(UserMessageDao.Properties.Has_read.eq(false), UserMessageDao.Properties.Sequence_id.eq(ZRBV5App.getInstance().readUser().getSequence_id()))
          .count();
      if (messageCount == 0 && me.getInvitation().isPoint()) {
        investedBadge.setVisibility(View.VISIBLE);
      } else {
        investedBadge.setVisibility(View.GONE);
      }

      /** 用户的状态 */
      String uState = "login";
      if (me.getBankCard() != null && !TextUtils.isEmpty(me.getBankCard().getBankcard_number())) {
        uState = uState + "_bind";
      }
      if (me.isHasInvested()) {
        uState = uState + "_invest";
      }
      GrowingIO.getInstance().setCS3("user_status", uState);
    }
  }

  public void initTabs() {
    super.initTitleBar();
    titleRightButton = binding.titleBinding.messageButton;
    tabHost = (CustomFragmentTabHost) findViewById(R.id.tabhost);
    tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
    // setShowDividers exists only from API 11, so API 10 and lower keep the default dividers.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
      tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
    }
    setupTabIndicators();
    // The home tab is selected before the change listener is attached, so this call does not reach
    // onTabChanged, and switchTab is called directly instead.
    tabHost.setCurrentTab(MainTab.HOME.getIndex());
    viewModel.text.set(getString(R.string.title_top_home));
    tabHost.setOnTabChangedListener(this);
    switchTab(getString(MainTab.HOME.getTitleRes()));
  }

  private void setupTabIndicators() {
    // Icons and view ids are chosen by position 0 to 3, so any later enum value gets neither an
    // icon set here nor an id.
    MainTab[] tabs = MainTab.values();
    for (int i = 0; i < tabs.length; i++) {
      MainTab tab = tabs[i];
      // set tab icon by index
      if (i == 0) {
        tab.setIconRes(R.drawable.tab_home);
      } else if (i == 1) {
        tab.setIconRes(R.drawable.tab_income);
      } else if (i == 2) {
        tab.setIconRes(R.drawable.tab_consumer);
      } else if (i == 3) {
        tab.setIconRes(R.drawable.tab_me);
      }
      // The tab tag is the title string, which findFragmentByTag and switchTab compare against, so
      // titles must be distinct.
      TabSpec tSpec = tabHost.newTabSpec(getString(tab.getTitleRes()));
      View tabIndView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.tab_indicator, null);

      if (i == 0) {
        tabIndView.setId(R.id.TAB_home);
      } else if (i == 1) {
        tabIndView.setId(R.id.TAB_Profit);
      } else if (i == 2) {
        tabIndView.setId(R.id.TAB_Service);
      } else if (i == 3) {
        tabIndView.setId(R.id.TAB_Account);
      }

      TextView title_tv = (TextView) tabIndView.findViewById(R.id.tab_title);
      ImageView imageView = (ImageView) tabIndView.findViewById(R.id.tab_image);
      imageView.setImageResource(tab.getIconRes());
      if (i == MainTab.CUSTOMER.getIndex()) {
        messageBadge = (ImageView) tabIndView.findViewById(R.id.tab_mes);
      }
      if (i == MainTab.ACCOUNT.getIndex()) {
        unreadCountView = (TextView) tabIndView.findViewById(R.id.tab_userinfo);
        investedBadge = (ImageView) tabIndView.findViewById(R.id.tab_invested);
      }
      title_tv.setText(getString(tab.getTitleRes()));
      tSpec.setIndicator(tabIndView);
      tSpec.setContent(new MainActivityTabFactory(this));
      tabHost.addTab(tSpec, tab.getFragmentClass(), null);
      // A touch listener on each indicator lets onTouch catch taps on the tab that is already
      // selected.
      tabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
    }
  }

  /**
   * Matches the label against each tab's title string and does nothing for an unknown label. The
   * home and account fragments are found by tag, while the income fragment is taken from the tab
   * host by index.
   */
  public void switchTab(String tabLabel) {
    if (tabLabel.equals(getString(MainTab.HOME.getTitleRes()))) {
      productFragment = (ProductFragment) findFragmentByTag(getString(MainTab.HOME.getTitleRes()));
      MobclickAgent.onEvent(this, "TAB_home");
      showTitleRightImage(false);

      // On the first call from initTabs the fragment may not be attached yet.
      if (productFragment != null && productFragment.isAdded()) {
        productFragment.updateMessageButtonVisibility();
      }
    } else if (tabLabel.equals(getString(MainTab.INCOME.getTitleRes()))) {
      incomeFragment = (ZRBIncomeFragment) this.tabHost.getFragmentAt(MainTab.INCOME.getIndex());
      titleRightButton.setVisibility(View.GONE);
      updateIncomeTab();
      MobclickAgent.onEvent(this, "TAB_Profit");
    } else if (tabLabel.equals(getString(MainTab.CUSTOMER.getTitleRes()))) {
      titleRightButton.setVisibility(View.GONE);
      showTitleRightImage(false);
      MobclickAgent.onEvent(this, "TAB_Service");
    } else if (tabLabel.equals(getString(MainTab.ACCOUNT.getTitleRes()))) {
      accountFragment = (ZRBAccountFragment) findFragmentByTag(getString(MainTab.ACCOUNT.getTitleRes()));
      titleRightButton.setVisibility(View.GONE);
      showTitleRightImage(false);
      MobclickAgent.onEvent(this, "TAB_Account");
    }
  }

  /**
   * With a session key the shield image shows at level 0 when income is shielded and at level 1
   * otherwise. onTitleRightClick later flips this level.
   */
  final void updateIncomeTab() {
    if (AppPreferences.getInstance().hasSessionKey()) {
      setTitleRightImage(R.drawable.income_shield);
      showTitleRightImage(true);
      getTitleRightImage().setImageLevel(AppPreferences.getInstance().isShieldIncome() ? 0 : 1);
    } else {
      showTitleRightImage(false);
    }
  }

  @Override
  public void onFloatClose() {
    // Refreshes the home fragment's message count only while that fragment is attached.
    if (null != productFragment && productFragment.isAdded()) {
      productFragment.fetchMessageCount();
    }
  }

  @Override
  public void onTabChanged(String tabId) {
    // Marks only the current indicator as selected, then updates the title, the per-tab state and
    // the title bar, in that order.
    int i = tabHost.getTabWidget().getTabCount();
    for (int j = 0; j < i; j++) {
      View view = tabHost.getTabWidget().getChildAt(j);
      if (j == tabHost.getCurrentTab()) {
        view.setSelected(true);
      } else {
        view.setSelected(false);
      }
    }
    viewModel.text.set(tabId);
    switchTab(tabId);
    refreshTitleBar();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Passes the touch to the activity's own onTouchEvent before deciding whether to consume it.
    super.onTouchEvent(event);
    // Only a press on the selected tab's indicator reaches a fragment that implements
    // TabTouchListener. Returning true consumes the press, and any other touch returns false so
    // the tab widget handles it.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (v.equals(tabHost.getCurrentTabView())) {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof TabTouchListener) {
          ((TabTouchListener) fragment).handleTabTouch();
          return true;
        }
      }
    }
    return false;
  }

  private void initVersionCheck() {
    versionChecker = new VersionUpdater(this, "main");
    versionChecker.checkUpdate();
  }

  final void loadAccountData() {
    if (ZRBV5App.getInstance().isLoggedIn()) {
      new UserAccountModel().loadUserInfo();
    }
  }

  private void startPushService() {
    DataResponseCallback callback = new DataResponseCallback();
    callback.loadData();
  }

  private void startBackgroundService() {

    new NoticeChecker(this).fetchNotices();
  }

  @Override
  @Instrumented
  protected void onNewIntent(Intent intent) {
    // The analytics agent sees the new intent before the platform handling.
    VdsAgent.onNewIntent(this, intent);
    super.onNewIntent(intent);
    // Replacing the stored intent lets handleRedirectIntent and getIntent().getData() read the new
    // one.
    setIntent(intent);
    handleRedirectIntent();

    Uri uri = getIntent().getData();
    int tabIndex = tabIndexForUri(uri);
    if (tabIndex != -1) {
      tabHost.setCurrentTab(tabIndex);
    }
    // "relogin" returns early, and values not listed here are ignored.
    String linkurl = intent.getStringExtra("from");
    if (linkurl != null) {
      if (linkurl.equals("recharge")) {
        new BankCardChecker(this).checkBankCardForRecharge();
      } else if (linkurl.equals("withdraw")) {
        AppUtils.startWithDraw(this);
      } else if (linkurl.equals("relogin")) {
        return;
      } else if (linkurl.equals("buycurrent")) {
        AppUtils.startPurchase(this);
      } else if (linkurl.equals("buyterm")) {
        AppUtils.startTerm(this);
      } else if (linkurl.equals("xinshou")) {
        AppUtils.startSpecialPurchase(this);
      }
    }
  }

  /**
   * Returns -1 for a null URI, a null path or no match. Each pattern makes its last letter
   * optional: "/income" and "/incom" both give the income index, but "/income/" matches nothing.
   */
  private int tabIndexForUri(Uri data) {
    if (data == null || data.getPath() == null) {
      return -1;
    }

    int index = -1;
    String path = data.getPath();
    if (path.matches("/home?")) {
      index = MainTab.HOME.getIndex();
    } else if (path.matches("/income?")) {
      index = MainTab.INCOME.getIndex();
    } else if (path.matches("/customerservice?")) {
      index = MainTab.CUSTOMER.getIndex();
    } else if (path.matches("/account?")) {
      index = MainTab.ACCOUNT.getIndex();
    }

    return index;
  }

  /**
   * Returns the fragment of the current tab.
   */
  private Fragment getCurrentFragment() {
    // Tab tags are title strings, matching the tags used when the tabs were added.
    return findFragmentByTag(tabHost.getCurrentTabTag());
  }

  final Fragment findFragmentByTag(String tag) {
    return getSupportFragmentManager().findFragmentByTag(tag);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Page statistics are keyed by the current tab tag, and the onPause call closes the same page.
    ZRBV5App.getInstance().stopIdleTimer();
    StatisticsTracker.startPage(tabHost.getCurrentTabTag());
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatisticsTracker.endPage(tabHost.getCurrentTabTag());
  }

  @Override
  public boolean onKeyDown(int key, KeyEvent event) {
    if (key == KeyEvent.KEYCODE_BACK) {
      // The back key goes to BackExitHandler, and its result decides whether the event is
      // consumed.
      return keyHandler.handleKeyDown(key, event);
    } else {
      return super.onKeyDown(key, event);
    }
  }

  /** 使左右退动画失效 */
  @Override
  public void finish() {
    // Every finish of this screen skips the exit animation.
    super.finishWithoutAnimation();
  }

  @Override
  protected void onDestroy() {
    // Both receivers are unregistered before super.onDestroy.
    localBroadcastManager.unregisterReceiver(actionReceiver);
    unregisterReceiver(downloadReceiver);
    super.onDestroy();
  }

  @Override
  protected void onTitleRightClick() {
    // Acts only on the income tab. The level alternates (0+1)%2=1 and (1+1)%2=0, matching
    // updateIncomeTab's mapping after the fragment flips its state.
    if (tabHost.getCurrentTab() != MainTab.INCOME.getIndex()) {
      return;
    }
    if (incomeFragment != null) {
      incomeFragment.onProfitSwitchToggled();
      ImageView image = getTitleRightImage();
      Drawable drawable = image.getDrawable();
      int level = drawable.getLevel();
      image.setImageLevel((level + 1) % 2);
    }
  }

  /**
   * 根据传递过来的状态设置更新按钮状态
   */
  void updateMessageBadge(MessageStatus status) {
    // When logged out, any of notice, month report or trend shows the badge. When logged in, the
    // user's MsgConfig is loaded, or created with every receive flag true and inserted if missing.
    // Each status type then counts only if its flag is set: trend alone with is_receive_trend
    // false leaves the badge invisible.
    if (!ZRBV5App.getInstance().isLoggedIn()) {
      if (null != messageBadge && (status.isNotice() || status.isMonthReport() || status.isTrend())) {
        messageBadge.setVisibility(View.VISIBLE);
      } else if (null != messageBadge) {
        messageBadge.setVisibility(View.INVISIBLE);
      }
    } else {
      MsgConfigCache msgConfigCache = MessageRepositoryHolder.getInstance().getMsgConfigRepository();
      MsgConfig msgConfig = msgConfigCache.queryBuilder().where(MsgConfigDao.Properties.Sequence_id.eq(ZRBV5App.getInstance().readUser().getSequence_id())).unique();
      if (null == msgConfig) {
        msgConfig = new MsgConfig();
        msgConfig.setIs_receive_trend(true);
        msgConfig.setSequence_id(ZRBV5App.getInstance().readUser().getSequence_id());
        msgConfig.setIs_receive_monthreport(true);
        msgConfig.setIs_receive_notice(true);
        msgConfig.setIs_receive_msg(true);
        msgConfigCache.insert(msgConfig);
      }
      boolean showNotice = status.isNotice() && msgConfig.getIs_receive_notice();
      boolean showTrend = status.isTrend() && msgConfig.getIs_receive_trend();
      boolean showMonthReport = status.isMonthReport() && msgConfig.getIs_receive_monthreport();

      if (null != messageBadge && (showNotice || showTrend || showMonthReport)) {
        messageBadge.setVisibility(View.VISIBLE);
      } else if (null != messageBadge) {
        messageBadge.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Returns -1 when logged out, otherwise the unread count for the current user. The count is
   * shown as text only when it is above 0.
   */
  final long updateUnreadCount() {
    long unreadCount = -1L;
    if (!ZRBV5App.getInstance().isLoggedIn()) {
      unreadCountView.setVisibility(View.GONE);
    } else {
      unreadCount = MessageRepositoryHolder.getInstance().getUserMessageRepository().queryBuilder().where(UserMessageDao.Properties.Has_read.eq(false), UserMessageDao.Properties.Sequence_id.eq(ZRBV5App.getInstance().readUser().getSequence_id())).count();
      if (unreadCount > 0) {
        unreadCountView.setVisibility(View.VISIBLE);
        unreadCountView.setText(String.valueOf(unreadCount));
      } else {
        unreadCountView.setVisibility(View.GONE);
      }
    }

    return unreadCount;
  }

  /**
   * 通过intent 参数中得到需要跳转的页面的链接，跳转
   */
  private void handleRedirectIntent() {
    Intent intent = getIntent();
    // Skipped when the activity is launched from history, so a stored redirect is not replayed.
    // The link opens only if some activity can resolve it.
    if (intent != null
        // only when starting the instance
        && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && getIntent().hasExtra(EXTRA_REDIRECT)) {
      String redirect = getIntent().getStringExtra(EXTRA_REDIRECT);
      if (!TextUtils.isEmpty(redirect)) {
        Intent redirectIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect));
        if (PushNotificationManager.canResolveIntent(redirectIntent, getApplicationContext())) {
          startActivity(redirectIntent);
        }
      }
    }
  }
}

/*
 * Keeps the app's settings, session values, cached server data and small counters in one private
 * SharedPreferences file, reached through a single shared instance. Most string writes go through
 * commitString, setString and writeString, which write synchronously with commit, while setObject
 * writes with apply; the typed setters and getters wrap the same file for int, long, float and
 * boolean. Models such as Platform, UserAssets, Income and ServerDomain are flattened into dotted
 * keys ("platform.", "assets.", "income.", "server.") by their save methods and rebuilt field by
 * field by their load methods. Several getters near the end are aliases that read the same key
 * under another name. Every method opens the file through getSharedPreferences on each call, so
 * each read sees the current stored value.
 */
package com.dordavia.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dordavia.ZRBV5App;
import com.dordavia.entity.ServerDomain;
import com.dordavia.model.Bank;
import com.dordavia.model.Device;
import com.dordavia.model.Income;
import com.dordavia.model.Platform;
import com.dordavia.model.ProductInfo;
import com.dordavia.model.ProductLeft;
import com.dordavia.model.Share;
import com.dordavia.model.Splash;
import com.dordavia.model.UserAssets;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AppPreferences {
    /**
     * The context is taken once, when the class loads, so the first call to getInstance must come
     * after ZRBV5App.getContext() can return a context; every method below opens the file through
     * it.
     */
    private static final AppPreferences INSTANCE = new AppPreferences(ZRBV5App.getContext());
    private Context context;
    private static String PREFS_NAME = "zhenrongbao";
    public static final String GESTURE_PASSWORD = "GesturePassword";
    public static final String PLATFORM_PREFIX = "platform";
    public static final String USER_PREFIX = "user";
    public static final String IMAGE_CACHE_DIR = "zrb_image/Cache";
    public static final String GUIDE_LAST_CODE = "guide_last_code";
    public static final String KEY_SHIELD_INCOME = "ConfigUtils.KEY_SHIELD_INCOME";
    public static final String KEY_IS_FIRST_SHIELD = "ConfigUtils.KEY_IS_FIRST_SHIELD";
    public static final String KEY_GET_FIRST_FESTIVAL = "ConfigUtils.KEY_GET_FIRST_FESTIVAL";
    public static final String KEY_CREDIT_HELP_URL = "ConfigUtils.KEY_CREDIT_HELP_URL";

    /**
     * getLastName, setLastName, the NonNull pair and the alias methods near the end
     * (getAccountName, getLastUserName, setLastUserName, setLastLoginName) all use this one key.
     */
    public final String lastNameKey = "lastname";

    public static AppPreferences getInstance(){
        return INSTANCE;
    }

    private AppPreferences(Context context){
        this.context = context;
    }

    /**
     * Writes an empty string rather than removing the key, so getGesturePassword then returns ""
     * instead of null.
     */
    public void clearGesturePassword(){
        clearKeys(GESTURE_PASSWORD);
    }
    public String getUserSequenceId(){
        // getStringOrEmpty also writes "" under "user.sequence_id" when that key is missing, so
        // reading here can create the key.
        String sequenceId = getStringOrEmpty(USER_PREFIX + ".sequence_id");
        if(!TextUtils.isEmpty(sequenceId)){
            // The stored id is replaced by its CommonUtils.md5 result; an empty id stays "", so
            // callers can test for it with TextUtils.isEmpty.
            sequenceId = CommonUtils.md5(sequenceId);
        }
        return sequenceId;
    }
    public void setUserSequenceId(String value){
        // The md5 of the sequence id is used as the key itself, so the value is filed under a key
        // that changes whenever "user.sequence_id" changes; getUserValue reads it back through the
        // same hash.
        String md5 = getUserSequenceId();
        if(!TextUtils.isEmpty(md5)){//如果md5是空的，证明还没获取过sequence_id
            commitString(md5, value);
        }
    }

    public String getUserValue(){
        // Returns "" when no sequence id is stored; otherwise the value saved by
        // setUserSequenceId, or null if nothing was saved under the current hash.
        return getValueOrEmpty(getUserSequenceId());
    }
    public String getValueOrEmpty(String key){
        // Only an empty key gives ""; a non-empty key that was never written gives null from
        // getStringValue.
        if(TextUtils.isEmpty(key)){
            return "";
        }else{
            return getStringValue(key);
        }
    }

    public String getGesturePassword(){
        return getStringValue(GESTURE_PASSWORD);
    }

    /**
     * Returns null when the key was never written, unlike getLastNameNonNull, which gives "" and
     * stores it.
     */
    public String getLastName(){return getStringValue(lastNameKey);}
    public void setLastName(String value){
        // commitString passes the value unchanged, so null here goes straight to putString, while
        // setLastNameNonNull stores "" for null.
        commitString(lastNameKey, value);
    }

    private static final String ACCOUNT_KEY = "accountkey";

    public String getAccountKey() {
        return getStringValue(ACCOUNT_KEY);
    }

    public void setAccountKey (String accountKey) {
        commitString(ACCOUNT_KEY, accountKey);
    }

    private static final String UTOKEN = "utoken";

    /**
     * getSessionKey and getUss near the end read this same "utoken" entry, so all three names
     * share one stored token.
     */
    public String getUToken () {
        return getStringValue(UTOKEN);
    }

    public void setUToken (String utoken) {
        commitString(UTOKEN, utoken);
    }

    private static final String UNAME = "uname";

    /**
     * getUserName, getMobile and getDisplayName near the end all return this same "uname" value.
     */
    public String getUName () {
        return getStringValue(UNAME);
    }

    public void setUName(String uname) {
        commitString(UNAME, uname);
    }

    private static final String WEBVIEW_LOGINNAME = "WebViewLoginName";

    public String getWebViewLoginName() {
        return getStringValue(WEBVIEW_LOGINNAME);
    }

    public void setWebViewLoginName (String loginName) {
        commitString(WEBVIEW_LOGINNAME, loginName);
    }

    private static final String MESSAGELIST = "messagelist";
    public String getMessageList() {
        return getStringValue(MESSAGELIST);
    }

    public void setMessageList (String messageList) {
        commitString(MESSAGELIST, messageList);
    }

    private static final String UID = "uid";
    public String getUid() {
        return getStringValue(UID);
    }
    public void setUid(String uid) {
        commitString(UID, uid);
    }

    private static final String PUSS = "puss";
    public String getPuss() {
        return getStringValue(PUSS);
    }
    public void setPuss(String puss) {
        commitString(PUSS, puss);
    }

    public String getLastNameNonNull() {
        return getStringOrEmpty(lastNameKey);
    }

    public void setLastNameNonNull(String value){
        setString(lastNameKey, value);
    }

    public void setAlarmTime(long alarmTime) {
        // Stored as a long under "alarmTime"; getAlarmTime treats any value not later than the
        // current clock as unset.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("alarmTime", alarmTime);
        editor.commit();
    }

    public void setAlarmTimeById(int id,long alarmTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each id gets its own key, for example id 7 writes "alarmTime_7", so alarms for different
        // ids do not overwrite one another.
        editor.putLong("alarmTime_" + id, alarmTime);
        editor.commit();
    }

    public long getAlarmTime() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        // -1 marks unset both when nothing was stored and when the stored time has passed: a
        // stored 1000 ms read at a clock of 2000 ms gives -1, and a stored time equal to now also
        // gives -1 because the test is <=.
        long alarmTime = sharedPreferences.getLong("alarmTime", -1);
        long currentTime = System.currentTimeMillis();
        if (alarmTime <= currentTime) {
            alarmTime = -1;
        }
        return alarmTime;
    }

    public void setFirstFestivalTime(long alarmTime) {
        setLong(KEY_GET_FIRST_FESTIVAL, alarmTime);
    }

    public long getFirstFestivalTime() {
        // Defaults to 0, not -1 as the alarm getters do, when no festival time was saved.
        return getLongWithDefault(KEY_GET_FIRST_FESTIVAL, 0L);
    }

    public long getAlarmTimeById(int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        // Same expiry rule as getAlarmTime, applied to the per-id key written by setAlarmTimeById.
        long alarmTime = sharedPreferences.getLong("alarmTime_" + id, -1);
        long currentTime = System.currentTimeMillis();
        if (alarmTime <= currentTime) {
            alarmTime = -1;
        }
        return alarmTime;
    }

    public void setLatestVersion(){
        // Always writes the fixed string "4.0.0", so after this call isLatestVersionAtLeast4
        // returns true.
        commitString("latest_version", "4.0.0");
    }
    public boolean isLatestVersionAtLeast4(){
        String value = getStringWithDefault("latest_version", "");
        // String.compareTo compares character by character, not by numeric version parts: a stored
        // "4.0.0" compares equal and passes, while the "" default for a missing key compares lower
        // and fails.
        return value.compareTo("4.0.0") >= 0;
    }

    /**
     * 设备信息
     */
    public Device getDeviceInfo(){
        // Each field comes from getStringValue, so a field is null when saveDeviceInfo has never
        // stored it; reading does not create the keys.
        Device i = new Device();
        i.setD_id(getStringValue("device.d_id"));
        i.setD_name(getStringValue("device.d_name"));
        i.setD_sys(getStringValue("device.d_sys"));
        i.setD_sys_ver(getStringValue("device.d_sys_ver"));
        i.setD_cpu_id(getStringValue("device.d_cpu_id"));
        i.setD_timez(getStringValue("device.d_timez"));
        i.setD_net(getStringValue("device.d_net"));
        return i;
    }
    public void saveDeviceInfo() {
        // Seven separate synchronous commits, one per field; d_name takes the manufacturer and
        // d_sys the model, and getDeviceInfo reads the same seven keys back.
        commitString("device.d_id", DeviceInfo.getDeviceId());
        commitString("device.d_name", DeviceInfo.getManufacturer());
        commitString("device.d_sys", DeviceInfo.getModel());
        commitString("device.d_sys_ver", DeviceInfo.getOsVersion());
        commitString("device.d_cpu_id", DeviceInfo.getCpuSerial());
        commitString("device.d_timez", DeviceInfo.getTimeZoneOffset());
        commitString("device.d_net", NetworkUtils.getNetworkType(context));
    }

    public String getStringOrEmpty(String key){
        final String EMPTY = "";
        String s;
        // An empty key is neither read nor written and simply yields "".
        if(StringUtils.isEmpty(key)){
            s = EMPTY;
        }else{
            s = readString(key);
            // A missing key is written back as "", so after the first read the key exists;
            // getObject's contains check and later getStringValue calls then see "" instead of a
            // missing entry.
            if(s==null){
                s = EMPTY;
                writeString(key, EMPTY);
            }
        }
        return s;
    }
    public double getDoubleOrDefault(String key){
        String s = getStringOrEmpty(key);
        // Empty covers both a missing key and one cleared to "" by clearKeys.
        if(StringUtils.isEmpty(s)){
            // The two demand_preemption keys fall back to 30000 instead of 0, so loadPlatform and
            // loadUserAssets report 30000 for that field until a real value is saved; every other
            // key falls back to 0.
            if(key.equals("assets.demand_preemption") || key.equals("platform.demand_preemption")){
                return 30000;
            }else{
                return 0;
            }
        }else{
            // Text saved with String.valueOf on a double, such as "1250.5", parses back to 1250.5;
            // text that is not a number makes Double.valueOf throw NumberFormatException.
            return Double.valueOf(s);
        }
    }

    public void setString(String key, String value){
        if(!StringUtils.isEmpty(key)){
            // null is stored as "", so a later getStringOrEmpty returns "" and getDoubleOrDefault
            // its fallback; an empty key is dropped without any write.
            writeString(key, value==null?"":value);
        }
    }

    /**
     * 直接从SP读数据
     */
    protected String readString(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        // getStringOrEmpty tells a missing key apart from a stored "" by this null.
        return sharedPreferences.getString(key, null);//默认返回null
    }
    /**
     * 将数据存入SP
     */
    protected void writeString(String key, String value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so a readString right after sees the
        // new value.
        editor.commit();
    }

    private static final String QQ_LIST = "qqlist";
    private static final String VERSION = "version";
    private static final String RISK_ASSESS_WAP_URL ="risk_assess_wap_url";
    private static final String ID_CARD_SHOW = "id_card_show";
    private static final String ID_CARD_DESC ="id_card_desc";
    private static final String RECHARGE_SHOW = "recharge_show";
    private static final String RECHARGE_DESC = "recharge_desc";
    private static final String BIND_BANK_SHOW = "bind_bank_show";
    private static final String BIND_BANK_DESC = "bind_bank_desc";

    private static final String SHARE_TITLE = "share_title";
    private static final String SHARE_CONTENT = "share_content";
    private static final String SHARE_ICON = "share_icon";
    private static final String SHARE_URL = "share_url";
    private static final String SHARE_IMAGE_URL = "image_url";
    private static final String SHARE_DETAIL_URL = "detail_url";
    private static final String SHARE_DETAIL_NAME = "name";
    private static final String SHARE_TAB_TITLE = "title";


    private static final String SPLASH_IMAGE = "splash_image";
    private static final String SPLASH_IS_SHOW = "splash_is_show";
    private static final String SPLASH_DETAIL_TITLE = "splash_detail_title";
    private static final String SPLASH_DETAIL_URL = "splash_detail_url";

    private static final String DEMAND_PREEMPTION = "demand_preemption";


    public void savePlatform(Platform p) {
        if (p != null) {
            // Every platform field is a separate synchronous commit under "platform." plus its
            // name, for example VERSION becomes "platform.version".
            setString(createPlatformKey(QQ_LIST), p.getQqlist());
            setString(createPlatformKey("consume_time"), p.getConsume_time());
            setString(createPlatformKey("consume_phone"), p.getConsume_phone());
            setString(createPlatformKey(VERSION), p.getVersion());
            // Booleans are stored as "1" or "0", and loadPlatform turns only "1" back into true.
            setString(createPlatformKey(ID_CARD_SHOW), p.isId_card_show() ? "1" : "0");
            setString(createPlatformKey(ID_CARD_DESC), p.getId_card_desc());
            setString(createPlatformKey(RECHARGE_SHOW), p.isRecharge_show() ? "1" : "0");
            setString(createPlatformKey(RECHARGE_DESC), p.getRecharge_desc());
            setString(createPlatformKey(BIND_BANK_SHOW), p.isBind_bank_show() ? "1" : "0");
            setString(createPlatformKey(BIND_BANK_DESC), p.getBind_bank_desc());
            // p.getShare() and, below, p.getSplash() are called without a null check, so a
            // Platform passed here must carry both.
            setString(createPlatformKey(SHARE_TITLE), p.getShare().getShare_title());
            setString(createPlatformKey(SHARE_CONTENT), p.getShare().getShare_content());
            setString(createPlatformKey(SHARE_ICON), p.getShare().getShare_icon());
            setString(createPlatformKey(SHARE_URL), p.getShare().getShare_url());
            setString(createPlatformKey(SHARE_IMAGE_URL), p.getShare().getImage_url());
            setString(createPlatformKey(SHARE_DETAIL_URL), p.getShare().getDetail_url());
            setString(createPlatformKey(SHARE_DETAIL_NAME), p.getShare().getName());
            setString(createPlatformKey(SHARE_TAB_TITLE), p.getShare().getTitle());
            setString(createPlatformKey(SPLASH_IMAGE), p.getSplash().getSplash_image());
            setString(createPlatformKey(SPLASH_IS_SHOW), p.getSplash().isSplash_is_show() ? "1" : "0");
            setString(createPlatformKey(SPLASH_DETAIL_TITLE), p.getSplash().getSplash_detail_title());
            setString(createPlatformKey(SPLASH_DETAIL_URL), p.getSplash().getSplash_detail_url());
            setString(createPlatformKey(RISK_ASSESS_WAP_URL), p.getRisk_assess_wap_url());
            // Saved as text so getDoubleOrDefault can parse it back; while this key is empty the
            // loaded value is 30000.
            setString(createPlatformKey(DEMAND_PREEMPTION), String.valueOf(p.getDemand_preemption()));
            setString(createPlatformKey("address"), p.getAddress());
        }
    }

    public Platform loadPlatform() {
        // Builds a fresh Platform on each call; a missing key reads as "" through getStringOrEmpty
        // and is written back as "", so loading before any save creates every platform key empty.
        Platform p = new Platform();
        p.setQqlist(getStringOrEmpty(createPlatformKey(QQ_LIST)));
        p.setConsume_phone(getStringOrEmpty(createPlatformKey("consume_phone")));
        p.setConsume_time(getStringOrEmpty(createPlatformKey("consume_time")));
        p.setVersion(getStringOrEmpty(createPlatformKey(VERSION)));
        p.setRisk_assess_wap_url(getStringOrEmpty(createPlatformKey(RISK_ASSESS_WAP_URL)));
        // Anything other than "1", including the "" of a never-saved key, reads as false.
        p.setId_card_show(getStringOrEmpty(createPlatformKey(ID_CARD_SHOW)).equals("1"));
        p.setId_card_desc(getStringOrEmpty(createPlatformKey(ID_CARD_DESC)));
        p.setRecharge_show(getStringOrEmpty(createPlatformKey(RECHARGE_SHOW)).equals("1"));
        p.setRecharge_desc(getStringOrEmpty(createPlatformKey(RECHARGE_DESC)));
        p.setBind_bank_show(getStringOrEmpty(createPlatformKey(BIND_BANK_SHOW)).equals("1"));
        p.setBind_bank_desc(getStringOrEmpty(createPlatformKey(BIND_BANK_DESC)));
        // Share and Splash are always set to new objects here, so a loaded Platform can be passed
        // back to savePlatform without a null Share or Splash.
        Share s = new Share();
        s.setShare_content(getStringOrEmpty(createPlatformKey(SHARE_CONTENT)));
        s.setShare_icon(getStringOrEmpty(createPlatformKey(SHARE_ICON)));
        s.setShare_title(getStringOrEmpty(createPlatformKey(SHARE_TITLE)));
        s.setShare_url(getStringOrEmpty(createPlatformKey(SHARE_URL)));
        s.setImage_url(getStringOrEmpty(createPlatformKey(SHARE_IMAGE_URL)));
        s.setDetail_url(getStringOrEmpty(createPlatformKey(SHARE_DETAIL_URL)));
        s.setName(getStringOrEmpty(createPlatformKey(SHARE_DETAIL_NAME)));
        s.setTitle(getStringOrEmpty(createPlatformKey(SHARE_TAB_TITLE)));
        p.setShare(s);
        Splash m = new Splash();
        m.setSplash_detail_title(getStringOrEmpty(createPlatformKey(SPLASH_DETAIL_TITLE)));
        m.setSplash_detail_url(getStringOrEmpty(createPlatformKey(SPLASH_DETAIL_URL)));
        m.setSplash_is_show(getStringOrEmpty(createPlatformKey(SPLASH_IS_SHOW)).equals("1"));
        m.setSplash_image(getStringOrEmpty(createPlatformKey(SPLASH_IMAGE)));
        p.setSplash(m);
        p.setDemand_preemption(getDoubleOrDefault(createPlatformKey(DEMAND_PREEMPTION)));
        p.setAddress(getStringOrEmpty(createPlatformKey("address")));
        return p;
    }

    public void saveUserAssets(UserAssets p){
        // p is dereferenced at once, so a null UserAssets throws here; each number is stored as
        // text for getDoubleOrDefault to parse.
        setString("assets.total_assets", String.valueOf(p.getTotal_assets()));
        setString("assets.wallet_amount", String.valueOf(p.getWallet_amount()));
        setString("assets.wallet_freeze", String.valueOf(p.getWallet_freeze()));
        setString("assets.demand_amount", String.valueOf(p.getDemand_amount()));
        setString("assets.demand_total_return", String.valueOf(p.getDemand_total_return()));
        setString("assets.demand_left_amount", String.valueOf(p.getDemand_left_amount()));
        setString("assets.demand_preemption", String.valueOf(p.getDemand_preemption()));
        setString("assets.demand_yesterday_return", String.valueOf(p.getDemand_yesterday_return()));
        setString("assets.term_amount", String.valueOf(p.getTerm_amount()));
        setString("assets.term_expect_return", String.valueOf(p.getTerm_expect_return()));
        setString("assets.kuaitou_amount", String.valueOf(p.getKuaitou_amount()));
        setString("assets.iphone_credit", String.valueOf(p.getIphone_credit()));
        // wool is the only string field, stored as is, with null becoming "" through setString.
        setString("assets.wool", p.getWool());
        setString("assets.taste_amount", String.valueOf(p.getTaste_amount()));

    }

    public void clearIncomeKeys(){
        // Each listed key is set to "" by clearKeys, so loadIncome then returns 0 for those
        // amounts, a coupon count of 0 and "" for the three goto_url values. The texts, both
        // is_new flags and every "income.letou." key keep their stored values.
        clearKeys("income.profit_amount", "income.profit_today_exp",
                "income.account_amount.amount", "income.account_balance.amount",
                "income.demand.amount", "income.demand.preemption",
                "income.term.amount", "income.kuaitou.amount",
                "income.trying_invest.amount", "income.coupon.count",
                "income.account_balance.goto_url", "income.kuaitou.goto_url",
                "income.trying_invest.goto_url");
    }


    public UserAssets loadUserAssets(){
        // Every amount goes through getDoubleOrDefault, so a missing or cleared key gives 0,
        // except demand_preemption, which gives 30000; wool gives "".
        UserAssets c = new UserAssets();
        c.setTotal_assets(getDoubleOrDefault("assets.total_assets"));
        c.setWallet_amount(getDoubleOrDefault("assets.wallet_amount"));
        c.setWallet_freeze(getDoubleOrDefault("assets.wallet_freeze"));
        c.setDemand_amount(getDoubleOrDefault("assets.demand_amount"));
        c.setDemand_total_return(getDoubleOrDefault("assets.demand_total_return"));
        c.setDemand_left_amount(getDoubleOrDefault("assets.demand_left_amount"));
        c.setDemand_preemption(getDoubleOrDefault("assets.demand_preemption"));
        c.setDemand_yesterday_return(getDoubleOrDefault("assets.demand_yesterday_return"));
        c.setTerm_amount(getDoubleOrDefault("assets.term_amount"));
        c.setTerm_expect_return(getDoubleOrDefault("assets.term_expect_return"));
        c.setKuaitou_amount(getDoubleOrDefault("assets.kuaitou_amount"));
        c.setIphone_credit(getDoubleOrDefault("assets.iphone_credit"));
        c.setWool(getStringOrEmpty("assets.wool"));
        c.setTaste_amount((getDoubleOrDefault("assets.taste_amount")));
        return c;
    }

    private static final String PROFILE_DOMAIN_PREFIX = "server";
    /**
     * The format yields "server.serverName"; the other four keys follow the same "server."
     * pattern.
     */
    private static final String PROFILE_SERVERNAME_KEY = String.format("%s.%s", PROFILE_DOMAIN_PREFIX, "serverName");
    private static final String PROFILE_ACCOUNT_DOMAIN_KEY = String.format("%s.%s", PROFILE_DOMAIN_PREFIX, "accountDomain");
    private static final String PROFILE_ZRB_DOMAIN_KEY = String.format("%s.%s", PROFILE_DOMAIN_PREFIX, "zrbDomain");
    private static final String PROFILE_ROOT_DOMAIN_KEY = String.format("%s.%s", PROFILE_DOMAIN_PREFIX, "rootDomain");
    private static final String PROFILE_WAP_DOMAIN_KEY = String.format("%s.%s", PROFILE_DOMAIN_PREFIX, "wapDomain");

    public ServerDomain loadServerDomain() {
        ServerDomain domain = new ServerDomain();

        // getStringWithDefault with "" does not write a missing key back, unlike getStringOrEmpty,
        // so loading here leaves the file unchanged.
        domain.setServerName(getStringWithDefault(PROFILE_SERVERNAME_KEY, ""));
        domain.setAccountDomain(getStringWithDefault(PROFILE_ACCOUNT_DOMAIN_KEY, ""));
        domain.setZrbDomain(getStringWithDefault(PROFILE_ZRB_DOMAIN_KEY, ""));
        domain.setRootDomain(getStringWithDefault(PROFILE_ROOT_DOMAIN_KEY, ""));
        domain.setWapDomain(getStringWithDefault(PROFILE_WAP_DOMAIN_KEY, ""));

        return domain;
    }

    public void saveServerDomain(ServerDomain domain) {
        // Requires a non-null domain; null fields are stored as "" through setString.
        setString(PROFILE_SERVERNAME_KEY, domain.getServerName());
        setString(PROFILE_ACCOUNT_DOMAIN_KEY, domain.getAccountDomain());
        setString(PROFILE_ZRB_DOMAIN_KEY, domain.getZrbDomain());
        setString(PROFILE_ROOT_DOMAIN_KEY, domain.getRootDomain());
        setString(PROFILE_WAP_DOMAIN_KEY, domain.getWapDomain());
    }


    private String createPlatformKey(String key){
        // For example "qqlist" becomes "platform.qqlist"; savePlatform and loadPlatform both build
        // keys here, so they agree on every name.
        return String.format("%s.%s", PLATFORM_PREFIX, key);
    }
    /*************************************************************************************************
     * 以下是基本类型存取方法
     */
    public boolean commitString(String key, String value){
        // Returns the result of commit, true when the write reached storage; unlike setString, it
        // writes an empty key or a null value without change.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }
    /**
     * 读取String
     */
    public String getStringValue(String key){
        // A missing key gives null, while a key cleared by clearKeys gives "".
        return getStringWithDefault(key, null);
    }
    public String getStringWithDefault(String key, String def){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        return sharedPreferences.getString(key, def);
    }

    public void clearKeys(String... keys){
        // Keys are not removed: each becomes "", with one commit per key, so contains still
        // reports them.
        for(String key : keys){
            commitString(key, "");
        }
    }
    /**
     * 保存int
     */
    public boolean setInt(String key, int value){
        // The typed setters share the one file with the string keys, so a key must be read with
        // the type it was written with; SharedPreferences throws ClassCastException otherwise.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }
    public int getInt2(String key){
        // -1 marks a missing key; readInt near the end delegates here.
        return getIntWithDefault(key, -1);
    }
    public int getIntWithDefault(String key, int def){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        return sharedPreferences.getInt(key, def);
    }

    /**
     * 存取long
     */
    public boolean setLong(String key, long value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }
    public long getLong2(String key){
        // -1 for a missing key, while the festival and shield getters pass their own default of 0.
        return getLongWithDefault(key, -1);
    }
    public long getLongWithDefault(String key, long def){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        return sharedPreferences.getLong(key, def);
    }

    /**
     * 存取float
     */
    public boolean setFloat(String key, float value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }
    public float getFloat2(String key){
        // The int -1 is widened to -1.0f for a missing key.
        return getFloatWithDefault(key, -1);
    }
    public float getFloatWithDefault(String key, float def){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, def);
    }

    /**
     * 存boolean
     */
    public boolean setBoolean(String key, boolean value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
    public boolean getBoolean2(String key){
        // false for a missing key.
        return getBooleanWithDefault(key, false);
    }
    public boolean getBooleanWithDefault(String key, boolean def){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, def);
    }
    /**
     * 存对象
     * @see #getObject(String)
     */
    public void setObject(String key, Object object) {
        // The object goes through Java serialization into bytes, which StringUtils.encodeToString
        // turns into text; getObject reverses this with decodeToBytes. An object that is not
        // Serializable throws before putString, so nothing is stored and the exception is only
        // printed.
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                    Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(object);

            editor.putString(key, StringUtils.encodeToString(bo.toByteArray()));
            // apply updates the in-memory values at once and writes to disk in the background,
            // unlike the commit used by the other setters.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取对象
     * @see #setObject(String, Object)
     */
    public Object getObject(String key) {
        // Returns null for a missing key, for a key holding "" (for example after clearKeys), and
        // for any failure in decoding or deserializing, since every exception is caught and
        // printed.
        Object object = null;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                    Activity.MODE_PRIVATE);

            if (sharedPreferences.contains(key)) {
                String string = sharedPreferences.getString(key, "");
                if (!StringUtils.isEmpty(string)) {
                    byte[] data = StringUtils.decodeToBytes(string);
                    ByteArrayInputStream bi = new ByteArrayInputStream(data);
                    ObjectInputStream oi = new ObjectInputStream(bi);
                    object = oi.readObject();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 是否屏蔽收益额
     */
    public boolean isShieldIncome() {
        // false until setShieldIncome stores a value.
        return getBooleanWithDefault(KEY_SHIELD_INCOME, false);
    }

    /**
     * 设置是否屏蔽收益额
     */
    public void setShieldIncome(boolean status) {
        // Writes directly rather than through setBoolean, with the same synchronous commit.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_SHIELD_INCOME, status);
        editor.commit();
    }

    public boolean isFirstShield() {
        // Defaults to true, so the first-shield state holds until setFirstShield(false) is saved.
        return getBooleanWithDefault(KEY_IS_FIRST_SHIELD, true);
    }

    /**
     * 查询弹窗出现次数
     */
    private static final String KEY_SHIELD_COUNT_DIALOG = "shild_count_dialog";
    public int getShieldCountDialog() {
        // 0 when no count was stored; setShieldCountDialog replaces the count rather than adding
        // to it.
        return getIntWithDefault(KEY_SHIELD_COUNT_DIALOG, 0);
    }

    public void setShieldCountDialog(int count) {
        setInt(KEY_SHIELD_COUNT_DIALOG, count);
    }

    /**
     * 上次弹窗显示时间
     */
    private static final String KEY_SHIELD_DIALOG_TIME = "shild_dialog_time";
    public long getShieldDialogTime() {
        // 0 when no time has been stored.
        return getLongWithDefault(KEY_SHIELD_DIALOG_TIME, 0);
    }

    public void setShieldDialogTime(long time) {
        setLong(KEY_SHIELD_DIALOG_TIME, time);
    }

    public void setFirstShield(boolean status) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_IS_FIRST_SHIELD, status);
        editor.commit();
    }

    public boolean hasSessionKey(){
        // getStringOrEmpty writes "" under "user.session_key" when it is missing, so this check
        // can create the key; true only when a non-empty value is stored there.
        final String SESSION_KEY = "user.session_key";
        return !TextUtils.isEmpty(getStringOrEmpty(SESSION_KEY));
    }


    /**
     * 保存、读取Income
     */
    public void saveIncome(Income income) {
        // Every nested part (account_amount, account_balance, demand, term, kuaitou, letou,
        // trying_invest, coupon) is dereferenced without a null check, so all must be present;
        // amounts are stored as text and flags as "1" or "0".
        setString("income.profit_amount", String.valueOf(income.getProfit_amount()));
        setString("income.profit_today_exp", String.valueOf(income.getProfit_today_exp()));

        setString("income.account_amount.amount", String.valueOf(income.getAccount_amount().getAmount()));

        setString("income.account_balance.amount", String.valueOf(income.getAccount_balance().getAmount()));
        setString("income.account_balance.goto_url", income.getAccount_balance().getGoto_url());

        setString("income.demand.amount", String.valueOf(income.getDemand().getAmount()));
        setString("income.demand.preemption", String.valueOf(income.getDemand().getPreemption()));
        setString("income.demand.is_new", income.getDemand().is_new()?"1":"0");
        setString("income.demand.text", income.getDemand().getText());

        setString("income.term.amount", String.valueOf(income.getTerm().getAmount()));
        setString("income.term.text", income.getTerm().getText());

        setString("income.kuaitou.amount", String.valueOf(income.getKuaitou().getAmount()));
        setString("income.kuaitou.goto_url", income.getKuaitou().getGoto_url());
        setString("income.kuaitou.text", income.getKuaitou().getText());

        setString("income.letou.amount", String.valueOf(income.getLetou().getAmount()));
        setString("income.letou.goto_url", income.getLetou().getGoto_url());
        setString("income.letou.text", income.getLetou().getText());
        setString("income.letou.is_new", income.getLetou().is_new()?"1":"0");
        setString("income.letou.asset_name", income.getLetou().getAsset_name());

        setString("income.trying_invest.amount", String.valueOf(income.getTrying_invest().getAmount()));
        setString("income.trying_invest.goto_url", income.getTrying_invest().getGoto_url());

        setString("income.coupon.count", String.valueOf(income.getCoupon().getCount()));
    }


    public Income loadIncome() {
        // The nested parts are filled through their getters, so each getter must return an object
        // on a new Income.
        Income i = new Income();
        i.setProfit_amount(getDoubleOrDefault("income.profit_amount"));
        i.setProfit_today_exp(getDoubleOrDefault("income.profit_today_exp"));

        i.getAccount_amount().setAmount(getDoubleOrDefault("income.account_amount.amount"));

        i.getAccount_balance().setAmount(getDoubleOrDefault("income.account_balance.amount"));
        // Text fields use getStringValue, so a never-saved value is null while a cleared one is
        // "".
        i.getAccount_balance().setGoto_url(getStringValue("income.account_balance.goto_url"));

        i.getDemand().setAmount(getDoubleOrDefault("income.demand.amount"));
        // income.demand.preemption is not one of the two keys with the 30000 fallback, so an empty
        // value here gives 0.
        i.getDemand().setPreemption(getDoubleOrDefault("income.demand.preemption"));
        // Comparing from the "1" literal keeps a null read from throwing and turns it into false.
        i.getDemand().setIs_new("1".equals(getStringValue("income.demand.is_new")));
        i.getDemand().setText(getStringValue("income.demand.text"));

        i.getTerm().setAmount(getDoubleOrDefault("income.term.amount"));
        i.getTerm().setText(getStringValue("income.term.text"));

        i.getKuaitou().setAmount(getDoubleOrDefault("income.kuaitou.amount"));
        i.getKuaitou().setGoto_url(getStringValue("income.kuaitou.goto_url"));
        i.getKuaitou().setText(getStringValue("income.kuaitou.text"));

        i.getTrying_invest().setAmount(getDoubleOrDefault("income.trying_invest.amount"));
        i.getTrying_invest().setGoto_url(getStringValue("income.trying_invest.goto_url"));

        i.getLetou().setAmount(getDoubleOrDefault("income.letou.amount"));
        i.getLetou().setGoto_url(getStringValue("income.letou.goto_url"));
        i.getLetou().setText(getStringValue("income.letou.text"));
        i.getLetou().setIs_new("1".equals(getStringValue("income.letou.is_new")));
        i.getLetou().setAsset_name(getStringValue("income.letou.asset_name"));

        String count = getStringValue("income.coupon.count");
        // Missing and cleared counts both become "0"; saved text such as "3" parses with
        // Integer.valueOf, which throws NumberFormatException for text that is not a whole number.
        if(TextUtils.isEmpty(count)) count = "0";
        i.getCoupon().setCount(Integer.valueOf(count));
        return i;
    }

    // Names used by the older screens for the same session values.
    public String getSessionKey() {
        // getSessionKey and getUss both read and write "utoken", the same entry as getUToken and
        // setUToken.
        return getUToken();
    }

    public void setSessionKey(String sessionKey) {
        setUToken(sessionKey);
    }

    public String getUss() {
        return getUToken();
    }

    public void setUss(String uss) {
        setUToken(uss);
    }

    public String getUserName() {
        return getUName();
    }

    public void setUserName(String userName) {
        setUName(userName);
    }

    public String getMobile() {
        return getUName();
    }

    public String getDisplayName() {
        return getUName();
    }

    // the name of the last login, kept after logout
    public String getAccountName() {
        // Reads through getLastNameNonNull, so a missing name gives "" and is stored as "", and
        // the setters below store null as "".
        return getLastNameNonNull();
    }

    public String getLastUserName() {
        return getLastNameNonNull();
    }

    public void setLastUserName(String name) {
        setLastNameNonNull(name);
    }

    public void setLastLoginName(String name) {
        setLastNameNonNull(name);
    }

    public int readInt(String key) {
        // Returns -1 for a missing key.
        return getInt2(key);
    }

    public Platform getPlatform() {
        // Each of these four names rebuilds a fresh Platform from storage through loadPlatform;
        // changes to the returned object stay unsaved until it is passed to savePlatform.
        return loadPlatform();
    }

    public Platform getAppConfig() {
        return loadPlatform();
    }

    public Platform getSystemConfig() {
        return loadPlatform();
    }

    public Platform getConfig() {
        return loadPlatform();
    }

    public UserAssets getUserAssets() {
        // Same as loadUserAssets: a fresh object read from storage on each call.
        return loadUserAssets();
    }

    // Product figures are no longer kept here: empty ones, so callers use their fallbacks.
    public ProductInfo getProductInfo() {
        return new ProductInfo();
    }

    public ProductLeft getProductLeft() {
        // Returns a new empty ProductLeft on each call, the same approach as getProductInfo.
        return new ProductLeft();
    }

    // No bank card is kept here.
    public Bank getBank() {
        // Callers must handle null, since this method never returns a Bank.
        return null;
    }
}

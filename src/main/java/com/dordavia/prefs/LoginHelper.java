/*
 * Writes and clears the stored login session: the token, names and puss in AppPreferences plus a
 * User object kept by ZRBV5App. handleLogin stores the session, sends a local broadcast, starts
 * the next screen and reloads platform config, while saveLoginInfo only stores. logout resets
 * those stored fields and the cached user data.
 */
package com.dordavia.prefs;

import android.content.Context;

import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.model.LoginModel;
import com.dordavia.model.User;
import com.dordavia.service.PlatformConfigLoader;

public class LoginHelper {
    /**
     * 登出
     */
    public static void logout() {
        // Clears the token, name, gesture password, puss, cached user, income keys and web-view
        // login name, and sets the first-shield flag to true. Nothing here clears the last login
        // name.
        AppPreferences.getInstance().setUToken("");
        AppPreferences.getInstance().setUName("");
        AppPreferences.getInstance().clearGesturePassword();
        AppPreferences.getInstance().setPuss("");
        ZRBV5App.getInstance().clearUserData();
        AppPreferences.getInstance().clearIncomeKeys();
        AppPreferences.getInstance().setWebViewLoginName("");
        AppPreferences.getInstance().setFirstShield(true);
    }


    public static void handleLogin(Context context, String uss, String puss, String mobile, int loginType, String source) {
        // When StringUtils.isEmpty(uss) holds, nothing is saved, but the broadcast, navigation and
        // config load below still run.
        if (!StringUtils.isEmpty(uss)) {
            AppPreferences.getInstance().setUName(mobile);
            AppPreferences.getInstance().setUToken(uss);
            AppPreferences.getInstance().setLastNameNonNull(mobile);
            AppPreferences.getInstance().setPuss(puss);
            // 保存用户信息
            User user = new User();
            user.setMobile(mobile);
            user.setSession_key(uss);
            user.setPuss(puss);
            ZRBV5App.getInstance().saveUser(user);
        }

        // Sent in every case, even when nothing was saved above.
        AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");

        // loginType 1111100 opens the purchase flow. Any other value opens the gesture-password
        // screen, tagged "guide" only when source equals "guide" and "login" otherwise; a null
        // source gives "login".
        if (loginType == 1111100) {
            AppUtils.startPurchase(context);
        } else {
            if (source != null && source.equals("guide")) {
                AppUtils.startGesturePasswordFrom(context, "guide");
            } else {
                AppUtils.startGesturePasswordFrom(context, "login");
            }
        }
        // Platform config is reloaded on every call, after the next screen has been started.
        new PlatformConfigLoader(context).loadPlatformConfig();
    }

    /**
     * Stores the same fields as handleLogin, using name as the mobile and adding the model's
     * sequence id, but sends no broadcast and starts no screen. An empty uss leaves everything
     * unchanged.
     */
    public static void saveLoginInfo(String name, LoginModel lm) {
        // 获得uss,puss值
        String uss = lm.getUss();
        String puss = lm.getPuss();

        if (!StringUtils.isEmpty(uss)) {
            AppPreferences.getInstance().setUName(name);
            AppPreferences.getInstance().setUToken(uss);
            AppPreferences.getInstance().setLastNameNonNull(name);
            AppPreferences.getInstance().setPuss(puss);
            // 保存用户信息
            User user = new User();
            user.setMobile(name);
            user.setSession_key(uss);
            user.setPuss(puss);
            user.setSequence_id(lm.getSequence_id());
            ZRBV5App.getInstance().saveUser(user);
        }


    }

    // Names used by the older login screens.
    public static void onLoginSuccess(Context context, String uss, String puss, String mobile, int loginType, String source) {
        // Delegates unchanged to handleLogin.
        handleLogin(context, uss, puss, mobile, loginType, source);
    }

    public static void handleLoginSuccess(Context context, String uss, String puss, String mobile, int loginType, String source) {
        handleLogin(context, uss, puss, mobile, loginType, source);
    }
}

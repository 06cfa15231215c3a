package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.BackendServer.map;

/**
 * Part of the stand-in for the app's backend: account key and image code, log-in (with image code,
 * lock and new-device SMS check), registration, SMS codes, login and trade passwords, devices,
 * login log, face check and log-out (nappuser/... on the account host).
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    private static final Pattern MOBILE = Pattern.compile("1[0-9]{10}");
    /** Wrong passwords before an image code is asked, and before the login password locks. */
    static final int FAILS_FOR_IMAGE = 3, FAILS_FOR_LOCK = 5;

    static void register(BackendServer s) {
        s.on("index/getAccountKey", false, r -> Store.hex(32));

        s.on("verify/qcode", false, r -> {
            String code = Store.digits(4);
            r.store.imageCodes.put(r.str("account_key"), code);
            r.store.lastImageCode = code;
            System.out.println("[backend] image code for account_key " + r.str("account_key") + ": " + code);
            return new Raw("image/png", Png.code(code));
        });

        s.on("index/needimagevc", false, r -> {
            User u = r.store.users.get(r.str("user_name"));
            boolean need = u != null && u.loginFails >= FAILS_FOR_IMAGE;
            return new Res(map("needImageVC", need)).with("needImageVC", need);
        });

        s.on("nappuser/checkvcodedisplaystatus", false, r -> map("status", needsImage(r) ? 2 : 1));

        s.on("nappuser/envinfocollect", false, r -> {
            r.store.envInfo.put(r.str("d_id"), r.params);
            return map();
        });

        s.on("nappuser/verifyimagevcode", false, r -> {
            checkImage(r);
            r.store.imagePassed.put(r.str("account_key"), true);
            return map();
        });

        s.on("nappuser/sendregsmsvcode", false, r -> {
            String mobile = mobile(r, "mobile");
            if (r.store.users.containsKey(mobile)) {
                throw new ApiError(18002, "该手机号已被注册");
            }
            if (needsImage(r)) {
                if (r.has("qcode")) {
                    checkImage(r);
                } else if (r.store.imagePassed.remove(r.str("account_key")) == null) {
                    throw new ApiError(90000, "请输入图片验证码");
                }
            }
            sendSms(r, mobile);
            return map();
        });

        s.on("nappuser/sendidentitycodena", false, r -> {
            String mobile = mobile(r, "mobile");
            boolean registered = r.store.users.containsKey(mobile);
            if (r.integer("operate", 0) == 3 && registered) {
                throw new ApiError(18002, "该手机号已被注册");
            }
            if (r.integer("operate", 0) != 3 && !registered) {
                throw new ApiError(10202, "该手机号尚未注册");
            }
            sendSms(r, mobile);
            return map();
        });

        s.on("nappuser/sendmyIdentitycode", true, r -> {
            sendSms(r, r.user().mobile);
            return map("mobile", r.user().mobile);
        });

        s.on("nappuser/registeruser", false, r -> {
            String mobile = mobile(r, "user_name");
            if (r.store.users.containsKey(mobile)) {
                throw new ApiError(18002, "该手机号已被注册");
            }
            password(r.str("passwd"));
            String recommender = r.str("recommender");
            if (!recommender.isEmpty() && !r.store.users.containsKey(recommender)) {
                throw new ApiError(18004, "推荐人手机号未注册");
            }
            if (!r.store.useSms(mobile, r.str("code"))) {
                throw new ApiError(18003, "验证码填写不正确");
            }
            User u = r.store.addUser(mobile, r.str("passwd"), recommender);
            return r.store.startSession(u, device(r), r.str("d_name"));
        });

        s.on("nappuser/mobileloginuser", false, r -> {
            User u = r.store.users.get(r.str("user_name"));
            if (u == null) {
                throw new ApiError(10202, "该手机号尚未注册");
            }
            if (u.lockedUntil > Store.now()) {
                throw new ApiError(10205, "登录密码已被锁定三个小时，建议你找回密码");
            }
            if (u.loginFails >= FAILS_FOR_IMAGE) {
                if (!r.has("qcode")) {
                    throw new ApiError(10204, "请输入图片验证码");
                }
                String code = r.store.imageCodes.get(r.str("account_key"));
                if (code == null || !code.equalsIgnoreCase(r.str("qcode"))) {
                    throw new ApiError(10206, "图片验证码错误");
                }
            }
            if (!u.passwd.equals(r.str("passwd"))) {
                u.loginFails++;
                if (u.loginFails >= FAILS_FOR_LOCK) {
                    u.lockedUntil = Store.now() + 3 * 3600;
                    throw new ApiError(10205, "登录密码已被锁定三个小时，建议你找回密码");
                }
                throw new ApiError(10203, "密码错误，还可尝试" + (FAILS_FOR_LOCK - u.loginFails) + "次");
            }
            String device = device(r);
            // the first device logs straight in; another one is checked by an SMS code first
            if (!u.devices.isEmpty() && !u.devices.containsKey(device)) {
                u.loginFails = 0;
                u.pendingVerifyCode = Store.hex(16);
                u.pendingDevice = device;
                u.pendingDeviceName = r.str("d_name");
                throw new ApiError(10322, "您正在新设备上登录，请验证手机号").with("verify_code", u.pendingVerifyCode);
            }
            return r.store.startSession(u, device, r.str("d_name"));
        });

        s.on("nappuser/LoginUserByVerifyCode", false, r -> {
            User u = r.store.users.get(r.str("user_name"));
            if (u == null || u.pendingVerifyCode == null || !u.pendingVerifyCode.equals(r.str("verify_code"))) {
                throw new ApiError(10323, "验证已失效，请重新登录");
            }
            if (!r.store.useSms(u.mobile, r.str("code"))) {
                throw new ApiError(10324, "验证码填写不正确");
            }
            String device = u.pendingDevice;
            u.pendingVerifyCode = null;
            return r.store.startSession(u, device, r.has("d_name") ? r.str("d_name") : u.pendingDeviceName);
        });

        s.on("nappuser/preresetpassword", false, r -> {
            checkImage(r);
            if (!r.store.users.containsKey(mobile(r, "user_name"))) {
                throw new ApiError(10202, "该手机号尚未注册");
            }
            return map();
        });

        s.on("nappuser/resetpassword", false, r -> {
            User u = r.store.users.get(r.str("user_name"));
            if (u == null) {
                throw new ApiError(10202, "该手机号尚未注册");
            }
            password(r.str("passwd"));
            if (!r.str("passwd").equals(r.str("repasswd"))) {
                throw new ApiError(10207, "两次密码输入不一致");
            }
            if (!r.store.useSms(u.mobile, r.str("code"))) {
                throw new ApiError(18003, "手机验证码填写不正确");
            }
            u.passwd = r.str("passwd");
            u.loginFails = 0;
            u.lockedUntil = 0;
            u.session = null;
            return map();
        });

        s.on("nappuser/verifyloginpassword", true, r -> {
            if (!r.user().passwd.equals(r.str("passwd"))) {
                throw new ApiError(10203, "登录密码错误");
            }
            return map();
        });

        s.on("nappuser/resetloginpassword", true, r -> {
            User u = r.user();
            if (!u.passwd.equals(r.str("passwd"))) {
                throw new ApiError(10203, "原登录密码错误");
            }
            password(r.str("new_passwd"));
            u.passwd = r.str("new_passwd");
            return map();
        });

        s.on("nappuser/gettradepwdstatus", true, r -> map(
                "trade_pwd_status", r.user().tradePwd == null ? 0 : 1, "trade_pwd_modify_notify", 0));

        s.on("nappuser/verifytradepasswd", true, r -> {
            User u = r.user();
            checkTradePassword(u, r.str("trade_passwd"));
            u.verifyToken = Store.hex(32);
            return map("verify_token", u.verifyToken);
        });

        s.on("nappuser/BeforeResetTradePasswd", true, r -> {
            User u = r.user();
            if (u.faceRequired) {
                throw new ApiError(104304003, "为保证您账户安全, 请先完成人脸认证");
            }
            return map("id_card_name", mask(u.name), "name_verified", u.name.isEmpty() ? 0 : 1,
                    "is_bind_card", u.card == null ? 0 : 1, "mobile", u.mobile);
        });

        s.on("nappuser/verifyidcard", true, r -> {
            User u = r.user();
            // the SMS code is checked here and used up by modifytradepasswd
            if (!r.str("code").equals(r.store.smsCodes.get(u.mobile))) {
                throw new ApiError(18003, "验证码填写不正确");
            }
            if (!u.idCard.isEmpty() && !u.idCard.equalsIgnoreCase(r.str("idcard"))) {
                throw new ApiError(10405, "身份信息与绑卡信息不符");
            }
            u.identityChecked = true;
            return map();
        });

        s.on("nappuser/modifytradepasswd", true, r -> {
            User u = r.user();
            boolean face = r.has("face_verify_token") && r.str("face_verify_token").equals(u.faceToken);
            if (!face && !r.store.useSms(u.mobile, r.str("code"))) {
                throw new ApiError(18003, "验证码填写不正确");
            }
            if (r.has("idcard") && !u.idCard.isEmpty() && !u.idCard.equalsIgnoreCase(r.str("idcard"))) {
                throw new ApiError(10405, "身份信息与绑卡信息不符");
            }
            u.tradePwd = tradePassword(r.str("trade_passwd"));
            u.faceToken = null;
            return map();
        });

        s.on("nappuser/changetradepasswd", true, r -> {
            User u = r.user();
            checkTradePassword(u, r.str("old_trade_passwd"));
            u.tradePwd = tradePassword(r.str("trade_passwd"));
            return map();
        });

        s.on("nappuser/faceverify", true, r -> {
            r.user().faceToken = Store.hex(32);
            return map("face_verify_token", r.user().faceToken);
        });

        s.on("nappuser/getloginlog", true, r -> {
            List<Map<String, Object>> log = r.user().loginLog;
            return map("count", log.size(), "list", page(log, r.integer("pn", 1), r.integer("ps", 10)));
        });

        s.on("nappuser/securedevice", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : r.user().devices.values()) {
                Map<String, Object> item = new java.util.LinkedHashMap<>(d);
                item.put("is_current", d.get("id").equals(r.str("d_id")));
                list.add(item);
            }
            return map("device_list", list);
        });

        s.on("nappuser/delsecuredevice", true, r -> {
            boolean removed = r.user().devices.remove(r.str("device_id")) != null;
            return map("status", removed);
        });

        s.on("nappuser/logout", true, r -> {
            r.user().session = null;
            return map();
        });
    }

    /** The d_id the app sends (log-in and registration send it also as d_imei). */
    static String device(Req r) {
        return r.has("d_imei") ? r.str("d_imei") : r.str("d_id");
    }

    /** From the third SMS code a device asks for in a day, an image code is asked first. */
    static boolean needsImage(Req r) {
        return r.store.smsPerDevice.getOrDefault(r.str("d_id") + "@" + r.store.daysPassed, 0) >= 2;
    }

    /** Checks the image code drawn for the request's account_key; it stays until a new image is drawn. */
    static void checkImage(Req r) {
        String code = r.store.imageCodes.get(r.str("account_key"));
        if (!r.has("qcode")) {
            throw new ApiError(90000, "请输入图片验证码");
        }
        if (code == null || !code.equalsIgnoreCase(r.str("qcode"))) {
            throw new ApiError(90001, "图片验证码错误");
        }
    }

    static String mobile(Req r, String key) {
        if (!MOBILE.matcher(r.str(key)).matches()) {
            throw new ApiError(18001, "手机号码输入不合法");
        }
        return r.str(key);
    }

    /** Sends an SMS code; asking again within 60 seconds sends the same code again. */
    static void sendSms(Req r, String mobile) {
        String sent = r.store.smsCodes.get(mobile);
        Long at = r.store.smsTimes.get(mobile);
        if (sent != null && at != null && Store.now() - at < 60) {
            System.out.println("[backend] SMS code for " + mobile + " (again): " + sent);
            return;
        }
        r.store.sendSms(mobile, r.str("d_id"));
        r.store.smsTimes.put(mobile, Store.now());
    }

    static void password(String p) {
        if (p.length() < 6 || p.length() > 16) {
            throw new ApiError(10208, "密码长度不合法");
        }
    }

    static String tradePassword(String p) {
        if (!p.matches("\\S{6,16}")) {
            throw new ApiError(10403, "交易密码格式输入错误");
        }
        return p;
    }

    static void checkTradePassword(User u, String p) {
        if (u.tradePwd == null) {
            throw new ApiError(10401, "请先设置交易密码");
        }
        if (!u.tradePwd.equals(p)) {
            throw new ApiError(10402, "交易密码错误");
        }
    }

    static String mask(String name) {
        return name.isEmpty() ? "" : "*" + name.substring(1);
    }

    static <T> List<T> page(List<T> all, int pn, int ps) {
        int from = Math.max(0, (pn - 1) * ps);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + ps, all.size())));
    }
}

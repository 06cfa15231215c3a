package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the backend replacement (part of the stand-in for the app's backend): users,
 * codes, products (from products.json), holdings, trades, coupons, notices and the like.
 */
public class Store {

    /** A registered user and everything the server keeps for them. */
    public static class User {
        public int id;
        public String mobile, passwd, tradePwd, recommender;
        public String name = "", idCard = "";
        public String session, puss, sequenceId;
        public long registerTime;
        public int loginFails;
        public long lockedUntil;
        /** Account locked by the operator: paths needing login answer 99001. */
        public boolean locked;
        public int riskType;
        public String pendingVerifyCode, pendingDevice, pendingDeviceName;
        public Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        public List<Map<String, Object>> loginLog = new ArrayList<>();
        public String verifyToken;
        public boolean identityChecked;
        public String faceToken;
        public double wallet, freeze;
        public double demand, demandProfitTotal, demandYesterday;
        /** Extra demand rate (percent) and extra demand quota from used coupons. */
        public double demandRatePlus, demandQuotaPlus;
        public List<double[]> demandProfits = new ArrayList<>();
        public Card card;
        public List<Card> creditCards = new ArrayList<>();
        public List<Holding> terms = new ArrayList<>();
        public List<Trade> trades = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        public List<Map<String, Object>> appointments = new ArrayList<>();
        public List<Map<String, Object>> withdrawOrders = new ArrayList<>();
        public List<String> readNotices = new ArrayList<>();
        public boolean invested;
        public List<String> photos = new ArrayList<>();
        /** Risk setting: card changes and trade-password resets need a face check first. */
        public boolean faceRequired;
        /** Type of the card request sent with photos for manual review ("lost_card"...), or null. */
        public String pendingReview;
    }

    /** A bank card (debit card bound for pay-in and pay-out, or a credit card for repayment). */
    public static class Card {
        public int id;
        public String bankType, number, mobile, name, idCard;
        public int repayDay;
        public int status = 1;
    }

    /** A term holding. */
    public static class Holding {
        public int id, serialId, pid, duration, compoundStatus, status;
        public String name;
        public double amount, rate, profit;
        public long start, end, time;
    }

    /** A trade record; type 1 recharge, 2 withdraw, 3 buy, 4 redeem, 5 term paid back, 6 credit-card repayment. */
    public static class Trade {
        public int serialId, pid, status, type;
        public String title, remark = "", card = "";
        public double amount, fee;
        public long time;
        public int couponId;
    }

    /** A coupon: type 1 red packet (any product), 2 and 3 term red packets, 102 demand rate boost, 103 demand quota. */
    public static class Coupon {
        public int id, type, status;
        public double amount, limit;
        public long expire, time;
        public String name;
        public boolean isNew = true;
    }

    /** A product read from products.json. */
    public static class Product {
        public int pid, homeType, homeGroup, status, go, compoundStatus;
        public String kind, name, text, durationType, gotoUrl, pictureUrl;
        public double rateBase, ratePlus, minBuy, maxBuy, total, sold;
        public int duration, minDays, maxDays;
        public List<Map<String, Object>> tags = new ArrayList<>();
        public Map<String, Object> more;
    }

    static final SecureRandom RANDOM = new SecureRandom();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsTimes = new HashMap<>();
    public final Map<String, String> imageCodes = new HashMap<>();
    public String lastImageCode;
    /** Account keys whose image code was checked right, so the next SMS may go without one. */
    public final Map<String, Boolean> imagePassed = new HashMap<>();
    /** SMS codes requested per device id and day ("d_id@day"). */
    public final Map<String, Integer> smsPerDevice = new HashMap<>();
    public final Map<String, Map<String, String>> envInfo = new HashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> brands = new ArrayList<>();
    public final List<Map<String, Object>> activities = new ArrayList<>();
    public final List<Map<String, Object>> floaters = new ArrayList<>();
    public final List<Map<String, Object>> guides = new ArrayList<>();
    public final List<Map<String, Object>> banks = new ArrayList<>();
    public final Map<String, Object> platform = new LinkedHashMap<>();
    public final Map<String, Object> latestVersion = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, String>> crashReports = new ArrayList<>();
    public final Map<String, List<String>> closedFloaters = new HashMap<>();
    public final Map<String, java.util.Set<String>> readByDevice = new HashMap<>();
    /** Card-binding requests by serial id: status 1 = bound. */
    public final Map<Integer, Integer> bindings = new HashMap<>();
    private int nextId = 1000;

    Store() {
        load();
    }

    int nextId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String hex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    /**
     * Reads products.json: the path in -Dbackend.data, else stubs/backend/products.json found from the
     * working directory or the classes' directory upwards.
     */
    @SuppressWarnings("unchecked")
    private void load() {
        File file = new File(System.getProperty("backend.data", "stubs/backend/products.json"));
        File[] starts = {new File("").getAbsoluteFile(), null};
        try {
            starts[1] = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception e) {
            // no code source: the working directory only
        }
        for (File start : starts) {
            for (File dir = start; !file.exists() && dir != null; dir = dir.getParentFile()) {
                file = new File(dir, "stubs/backend/products.json");
            }
        }
        Map<String, Object> data;
        try {
            data = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("backend: can't read " + file, e);
        }
        data = (Map<String, Object>) whole(data);
        Gson gson = new Gson();
        products.addAll((List<Product>) gson.fromJson(gson.toJson(data.get("products")),
                new TypeToken<List<Product>>() { }.getType()));
        banners.addAll((List<Map<String, Object>>) data.get("banners"));
        notices.addAll((List<Map<String, Object>>) data.get("notices"));
        reports.addAll((List<Map<String, Object>>) data.get("reports"));
        brands.addAll((List<Map<String, Object>>) data.get("brands"));
        activities.addAll((List<Map<String, Object>>) data.get("activities"));
        floaters.addAll((List<Map<String, Object>>) data.get("floaters"));
        guides.addAll((List<Map<String, Object>>) data.get("guides"));
        banks.addAll((List<Map<String, Object>>) data.get("banks"));
        platform.putAll((Map<String, Object>) data.get("platform"));
        latestVersion.putAll((Map<String, Object>) data.get("version"));
    }

    /** Whole numbers read from the data file become longs (Gson reads every number as a double). */
    @SuppressWarnings("unchecked")
    static Object whole(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return ((Double) o).longValue();
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                m.put(e.getKey(), whole(e.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<Object>) o) {
                l.add(whole(e));
            }
            return l;
        }
        return o;
    }

    public Product product(int pid) {
        for (Product p : products) {
            if (p.pid == pid) {
                return p;
            }
        }
        return null;
    }

    Map<String, Object> bank(String type) {
        for (Map<String, Object> b : banks) {
            if (String.valueOf(b.get("type")).equals(type)) {
                return b;
            }
        }
        return null;
    }

    User bySession(String session) {
        if (session == null || session.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (session.equals(u.session)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String mobile, String passwd, String recommender) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.passwd = passwd;
        u.recommender = recommender;
        u.registerTime = now();
        users.put(mobile, u);
        // every new user gets the register prize: one red packet and one rate-boost coupon
        addCoupon(u, 1, 10, 1000, "注册红包");
        addCoupon(u, 102, 0.5, 0, "活期加息券");
        return u;
    }

    Coupon addCoupon(User u, int type, double amount, double limit, String name) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.type = type;
        c.amount = amount;
        c.limit = limit;
        c.name = name;
        c.time = now();
        c.expire = now() + 30 * 86400L;
        u.coupons.add(c);
        return c;
    }

    /** Wall-clock time of the last session started. */
    public volatile long lastSessionStart;

    /** Starts a session for the user on a device: new uss/puss/sequence_id, the device is trusted. */
    Map<String, Object> startSession(User u, String deviceId, String deviceName) {
        lastSessionStart = System.currentTimeMillis();
        u.session = hex(32);
        u.puss = hex(32);
        u.sequenceId = hex(16);
        u.loginFails = 0;
        Map<String, Object> d = u.devices.get(deviceId);
        if (d == null) {
            d = new LinkedHashMap<>();
            d.put("id", deviceId);
            d.put("d_name", deviceName);
            d.put("d_nickname", "");
            d.put("platform", 1);
            u.devices.put(deviceId, d);
        }
        d.put("update_time", now());
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("address", "127.0.0.1");
        log.put("device_name", deviceName);
        log.put("entry", 1);
        log.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(now() * 1000)));
        u.loginLog.add(0, log);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uss", u.session);
        data.put("puss", u.puss);
        data.put("sequence_id", u.sequenceId);
        return data;
    }

    /** Draws an SMS code for a mobile number and "sends" it (prints it). */
    String sendSms(String mobile, String deviceId) {
        String code = digits(6);
        smsCodes.put(mobile, code);
        if (deviceId != null) {
            smsPerDevice.merge(deviceId + "@" + daysPassed, 1, Integer::sum);
        }
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Checks (and on success uses up) the SMS code last sent to a mobile number. */
    boolean useSms(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    Trade addTrade(User u, int type, String title, int pid, double amount) {
        Trade t = new Trade();
        t.serialId = nextId();
        t.type = type;
        t.title = title;
        t.pid = pid;
        t.amount = amount;
        t.status = 1;
        t.time = clock();
        u.trades.add(0, t);
        return t;
    }

    Trade trade(User u, int serialId) {
        for (Trade t : u.trades) {
            if (t.serialId == serialId) {
                return t;
            }
        }
        return null;
    }

    /** Days the server clock has been moved on by {@link #settleDay}. */
    public int daysPassed;

    /** The server's (simulated) date. */
    Calendar date() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, daysPassed);
        return c;
    }

    /** The server's (simulated) time, epoch seconds. */
    long clock() {
        return now() + daysPassed * 86400L;
    }

    /** Midnight of the server's (simulated) date, epoch seconds. */
    long today() {
        return date().getTimeInMillis() / 1000;
    }

    /**
     * Ends one day: demand holdings earn rate/365 into the holding, terms earn and matured ones pay
     * out, the clock moves on a day and the booked work of the new day runs.
     */
    void settleDay() {
        daysPassed++;
        for (User u : users.values()) {
            Product current = product(1);
            double rate = (current.rateBase + current.ratePlus + u.demandRatePlus) / 100.0;
            double profit = round2(u.demand * rate / 365);
            u.demandYesterday = profit;
            if (profit > 0) {
                u.demand = round2(u.demand + profit);
                u.demandProfitTotal = round2(u.demandProfitTotal + profit);
                u.demandProfits.add(0, new double[]{today() - 86400, profit});
            }
            for (Holding h : u.terms) {
                if (h.status != 0) {
                    continue;
                }
                if (h.start < today()) {
                    h.profit = round2(h.profit + h.amount * h.rate / 100.0 / 365);
                }
                if (h.end <= today()) {
                    h.status = 1;
                    double back = round2(h.amount + h.profit);
                    if (h.compoundStatus == 1) {
                        u.demand = round2(u.demand + back);
                    } else {
                        u.wallet = round2(u.wallet + back);
                    }
                    addTrade(u, 5, h.name + "到期回款", h.pid, back);
                }
            }
            ExtraRoutes.runDay(this, u);
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A rate (fraction) rounded to 6 places. */
    static double rate(double v) {
        return Math.round(v * 1000000) / 1000000.0;
    }
}

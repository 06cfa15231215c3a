package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Product;
import backend.Store.Trade;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.map;

/**
 * Part of the stand-in for the app's backend: platform config, version check, home page (banners,
 * products, floaters, footer, invest count), product detail, quick-invest list, customer-service
 * centre (notices, reports, news, campaigns, feedback, QQ), debug server list and the wap pages.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        s.on("user/getplatforminfo", false, r -> {
            Map<String, Object> p = new LinkedHashMap<>(r.store.platform);
            p.put("version", map("version", r.store.latestVersion.get("version_id")));
            p.put("risk_assess_wap_url", s.baseUrl() + "wap/riskassess");
            return p;
        });

        // the questionnaire page's submit: the total score (0-100) of the answers gives the type
        s.on("wap/riskassess/submit", true, r -> {
            int score = r.integer("score", -1);
            if (score < 0 || score > 100) {
                throw new ApiError(10002, "参数错误");
            }
            r.user().riskType = score < 40 ? 1 : score < 70 ? 2 : 3;
            return map("type", r.user().riskType, "name", riskName(r.user().riskType));
        });

        s.on("index/AppVersion", false, r -> {
            Map<String, Object> v = r.store.latestVersion;
            boolean newer = compareVersions(String.valueOf(v.get("version_id")), r.str("app_version")) > 0;
            // is_new 0 means a newer version is there
            return map("is_new", newer ? 0 : 1, "version", v);
        });

        // the package an update downloads (its bytes name the version)
        s.on("download/app.apk", false, r -> new BackendServer.Raw("application/vnd.android.package-archive",
                ("apk " + r.store.latestVersion.get("version_id")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));

        s.on("user/getbannerlist", false, r -> map("list", r.store.banners));

        s.on("index/Productinfo", false, r -> {
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Product p : r.store.products) {
                if (p.homeGroup <= 0) {
                    continue;
                }
                Map<String, Object> g = groups.get(p.homeGroup);
                if (g == null) {
                    g = map("type", p.homeType, "detail", new ArrayList<>(), "more", p.more);
                    groups.put(p.homeGroup, g);
                }
                ((List<Object>) g.get("detail")).add(productDetail(s, r, p));
            }
            List<Object> list = new ArrayList<>(groups.values());
            return new Res(list).with("chpt", String.valueOf(list.toString().hashCode()));
        });

        s.on("index/ProductDetail", false, r -> detailInfo(s, r, product(r)));

        s.on("index/buylist", false, r -> {
            int pid = r.integer("pid", 0);
            List<Object> list = new ArrayList<>();
            for (User u : r.store.users.values()) {
                for (Trade t : u.trades) {
                    if (t.type == 3 && t.pid == pid && list.size() < 20) {
                        list.add(map("user_name", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7),
                                "amount", t.amount, "time", t.time));
                    }
                }
            }
            return map("list", list);
        });

        s.on("index/kuaitoulist", false, r -> {
            // quick-invest products, as home-list rows (ProductResult) of one product each
            List<Object> all = new ArrayList<>();
            for (Product p : r.store.products) {
                if ("kuaitou".equals(p.kind)) {
                    List<Object> detail = new ArrayList<>();
                    detail.add(productDetail(s, r, p));
                    all.add(map("type", p.homeType, "detail", detail));
                }
            }
            return map("count", all.size(), "list", AccountRoutes.page(all, r.integer("pn", 1), r.integer("ps", 10)));
        });

        s.on("index/floater", false, r -> {
            List<String> closed = r.store.closedFloaters.getOrDefault(r.str("uuid"), new ArrayList<>());
            if ("count".equals(r.str("type"))) {
                return map();
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> f : r.store.floaters) {
                if (!closed.contains(String.valueOf(f.get("id")))) {
                    items.add(f);
                }
            }
            return map("appear", items.isEmpty() ? 0 : 1, "count", items.size(), "activity", items);
        });

        s.on("index/closefloater", false, r -> {
            List<String> closed = r.store.closedFloaters.computeIfAbsent(r.str("uuid"), k -> new ArrayList<>());
            for (Map<String, Object> f : r.store.floaters) {
                closed.add(String.valueOf(f.get("id")));
            }
            return map();
        });

        s.on("index/floatertest", false, r -> map());

        s.on("index/InvestCount", false, r -> {
            int investors = 0;
            double amount = 0;
            for (User u : r.store.users.values()) {
                investors += u.invested ? 1 : 0;
                for (Trade t : u.trades) {
                    amount += t.type == 3 ? t.amount : 0;
                }
            }
            return map("total", investors, "amount", Store.round2(amount));
        });

        s.on("index/indexbottom", false,
                r -> new Res(r.store.guides).with("chpt", String.valueOf(r.store.guides.size())));

        s.on("index/getqqonline", false, r -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            boolean online = hour >= 9 && hour < 21;
            return map("status", online ? 1 : 0, "tip", online ? "" : "客服在线时间 " + r.store.platform.get("consume_time"));
        });

        s.on("user/getservercentreunreadflag", false, r -> map(
                "notice", unread(r, r.store.notices), "business_report", unread(r, r.store.reports),
                "brand", false, "activity", false));

        s.on("user/GetNoticeList", false, r -> noticePage(r, r.store.notices));
        s.on("user/getbusinessreport", false, r -> noticePage(r, r.store.reports));
        s.on("user/addnoticeread", false, r -> markRead(r));
        s.on("user/AddBusinessReportRead", false, r -> markRead(r));

        s.on("user/getbrandlist", false, r -> map("count", r.store.brands.size(),
                "list", AccountRoutes.page(r.store.brands, r.integer("pn", 1), r.integer("ps", 10))));
        s.on("user/getactivitylist", false, r -> map("count", r.store.activities.size(),
                "list", r.store.activities));

        s.on("user/feedback", false, r -> {
            if (!r.has("content")) {
                throw new ApiError(10002, "反馈内容不能为空");
            }
            Map<String, Object> f = new LinkedHashMap<>(r.params);
            f.put("user", r.user == null ? r.str("user_name") : r.user.mobile);
            r.store.feedback.add(f);
            System.out.println("[backend] feedback: " + r.str("content"));
            return map();
        });

        s.on("user/getshareinfo", false, r -> map("share_title", r.store.platform.get("share_title"),
                "share_content", r.store.platform.get("share_content"),
                "share_icon", r.store.platform.get("share_icon"),
                "share_url", s.baseUrl() + "wap/invite?name=" + r.str("name")
                        + (r.user == null ? "" : "&from=" + r.user.id)));

        s.on("index/debugserver", false, r -> {
            List<Object> list = new ArrayList<>();
            list.add(map("server_name", "本地服务器", "account_domain", s.baseUrl(), "zrb_domain", s.baseUrl(),
                    "root_domain", s.baseUrl(), "wap_domain", s.baseUrl()));
            // the same server under its host name: a second domain to switch to
            String host = "http://localhost:" + s.port() + "/";
            list.add(map("server_name", "本机域名", "account_domain", host, "zrb_domain", host,
                    "root_domain", host, "wap_domain", host));
            return list;
        });

        s.on("index/testencrypt", false, r -> map());
        s.on("user/SaveUnExceptionReport", false, r -> {
            System.out.println("[backend] crash report: " + r.params);
            r.store.crashReports.add(new LinkedHashMap<>(r.params));
            return map();
        });

        s.on("index/CalculateInfo", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Product p : r.store.products) {
                if (!"kuaitou".equals(p.kind) && !"custom".equals(p.kind)) {
                    list.add(map("product_name", p.name, "days", p.duration == 0 ? 365 : p.duration,
                            "years_percent", String.valueOf(p.rateBase + p.ratePlus), "day_fixed", p.duration > 0,
                            "pid", p.pid, "subpid", p.pid));
                }
            }
            return map("product_list", list);
        });

        s.on("index/checkuseractivityinfo", false, r -> {
            String mobile = AccountRoutes.mobile(r, "mobile_number");
            if (r.store.users.containsKey(mobile)) {
                throw new ApiError(18002, "该手机号已被注册");
            }
            Product p = r.store.product(201);
            return map("picture_url", s.baseUrl() + "img/newuser.png",
                    "text", "新用户专享" + p.name + "，预期年化" + (p.rateBase + p.ratePlus) + "%");
        });

        s.on("index/TryInvest", false, r -> {
            Product p = r.store.product(201);
            return map("text", "注册即可投资" + p.name + "，预期年化" + (p.rateBase + p.ratePlus) + "%");
        });

        s.on("user/registersuccessinfo", true, r -> {
            double bonus = 0;
            for (Store.Coupon c : r.user().coupons) {
                bonus += c.type == 1 && c.status == 0 ? c.amount : 0;
            }
            return map("title", "注册成功", "tip", "已为您发放" + Store.round2(bonus) + "元红包",
                    "picture_url", s.baseUrl() + "img/register_prize.png",
                    "button_config", map("text", "立即投资", "url", s.baseUrl() + "wap/newuser"));
        });
    }

    static Product product(Req r) {
        Product p = r.store.product(r.integer("pid", 0));
        if (p == null) {
            throw new ApiError(20001, "产品不存在");
        }
        return p;
    }

    static double usable(Product p) {
        return Store.round2(Math.max(0, p.total - p.sold));
    }

    /** Status 0 = on sale; 1 = sold out (or not on sale). */
    static int status(Product p) {
        return p.status == 0 && usable(p) >= p.minBuy ? 0 : 1;
    }

    /** Release times (epoch seconds): now when on sale, else the next full hour (the next release). */
    static long[] releaseTimes(Product p) {
        return new long[]{status(p) == 0 ? Store.now() : (Store.now() / 3600 + 1) * 3600};
    }

    static String pct(double v) {
        return (v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v)) + "%";
    }

    /** One product of the home list (entity ProductDetail). */
    static Map<String, Object> productDetail(BackendServer s, Req r, Product p) {
        int status = status(p);
        return map("product_name", p.name, "amount", Store.round2(p.sold), "text", p.text, "tags", p.tags,
                "pid", p.pid, "subpid", p.pid, "goto", p.go, "goto_url", p.gotoUrl,
                "buy_url", s.baseUrl() + "wap/buy?pid=" + p.pid, "status", status,
                "status_text", status == 0 ? "" : "已售罄", "profit_type", "预期年化收益率",
                "profit_rate_base", pct(p.rateBase), "profit_rate_plus", pct(p.ratePlus),
                "duration_type", p.duration == 0 ? "随存随取" : "期限",
                "duration", p.duration == 0 ? "活期" : "custom".equals(p.kind)
                        ? p.minDays + "-" + p.maxDays + "天" : p.duration + "天",
                "release_time", releaseTimes(p), "rate_max", pct(p.rateBase + p.ratePlus),
                "picture_url", p.pictureUrl, "product_text", p.text);
    }

    /** index/ProductDetail (entity DetailInfo), rates as fractions. */
    static Map<String, Object> detailInfo(BackendServer s, Req r, Product p) {
        double base = p.rateBase / 100, plus = p.ratePlus / 100;
        double weight = Store.rate(p.duration == 0 ? Math.pow(1 + (base + plus) / 365, 365) - 1 : base + plus);
        List<Object> cases = new ArrayList<>();
        for (int amount : new int[]{1000, 10000, 50000}) {
            double profit = Store.round2(amount * (base + plus) * (p.duration == 0 ? 365 : p.duration) / 365);
            cases.add(map("title", amount + "元", "text", "买" + amount + "元，预计收益<font color='#ff5262'>"
                            + profit + "</font>元", "pid", p.pid, "amount", amount, "profit_rate_plus", plus,
                    "weight_years_percent", weight));
        }
        int orderId = 0;
        if (r.user != null) {
            for (Map<String, Object> a : r.user.appointments) {
                if (((Number) a.get("status")).intValue() == 0) {
                    orderId = ((Number) a.get("order_id")).intValue();
                }
            }
        }
        Map<String, Object> d = map("title", p.name, "profit_rate_base", base, "profit_rate_plus", plus,
                "weight_profit_years_percent", weight, "usable_amount", status(p) == 0 ? usable(p) : 0, "tags", p.tags,
                "release", map("release_text", status(p) == 0 ? "" : "已售罄，敬请期待下期",
                        "release_time", releaseTimes(p)),
                "case_list", cases, "3min_amount", "", "order_id", orderId,
                "security", s.baseUrl() + "wap/security", "more", s.baseUrl() + "wap/product?pid=" + p.pid,
                "ten_thousand_profit", Store.round2(10000 * (base + plus) / 365), "preemption", 0,
                "profit_info", s.baseUrl() + "wap/customterm");
        if ("custom".equals(p.kind)) {
            Store st = r.store;
            long today = midnight(st, 0);
            d.put("date_info", map("time", today, "start_date", midnight(st, p.minDays), "end_date", midnight(st, p.maxDays),
                    "default_date", midnight(st, p.minDays), "last_date", midnight(st, p.maxDays)));
            List<Object> points = new ArrayList<>();
            for (int[] tier : customTiers(p)) {
                points.add(map("duration", tier[0], "profit_rate_base", tier[1] / 10000.0,
                        "profit_rate_plus", p.ratePlus / 100, "profit_rate", tier[1] / 10000.0 + p.ratePlus / 100));
            }
            d.put("profit_point", points);
            d.put("profit_additional_point", new ArrayList<>());
            List<Object> festivals = festivals(r.store, p);
            d.put("festival_calendar", festivals);
            d.put("festival_sample", festivals);
        }
        return d;
    }

    /** The custom-term tiers: days from which a base rate (in 1/10000) applies. */
    static List<int[]> customTiers(Product p) {
        List<int[]> tiers = new ArrayList<>();
        int[] days = {p.minDays, 90, 180, 360};
        for (int i = 0; i < days.length; i++) {
            if (days[i] <= p.maxDays) {
                tiers.add(new int[]{days[i], (int) Math.round(p.rateBase * 100) + i * 50});
            }
        }
        return tiers;
    }

    /** Days of a custom-term holding that ends on this midnight (epoch seconds). */
    static int customDays(Store st, long end) {
        return (int) ((end - midnight(st, 0)) / 86400);
    }

    /** Base rate (percent) of a custom-term holding of some days. */
    static double customRate(Product p, int days) {
        double rate = p.rateBase;
        for (int[] t : customTiers(p)) {
            if (days >= t[0]) {
                rate = t[1] / 100.0;
            }
        }
        return rate;
    }

    /** New Year, Labour Day and National Day inside the product's date range. */
    static List<Object> festivals(Store st, Product p) {
        List<Object> list = new ArrayList<>();
        int[][] dates = {{Calendar.JANUARY, 1}, {Calendar.MAY, 1}, {Calendar.OCTOBER, 1}};
        String[] names = {"元旦", "劳动节", "国庆"};
        Calendar c = st.date();
        for (int y = c.get(Calendar.YEAR); y <= c.get(Calendar.YEAR) + 1; y++) {
            for (int i = 0; i < dates.length; i++) {
                Calendar f = Calendar.getInstance();
                f.clear();
                f.set(y, dates[i][0], dates[i][1]);
                long t = f.getTimeInMillis() / 1000;
                if (t >= midnight(st, p.minDays) && t <= midnight(st, p.maxDays)) {
                    list.add(map("date", t, "name", names[i], "text", names[i]));
                }
            }
        }
        return list;
    }

    /** Midnight of the server's date, some days on, in epoch seconds. */
    static long midnight(Store st, int days) {
        return st.today() + days * 86400L;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p - q;
            }
        }
        return 0;
    }

    /** Reads are kept per "cid" (the device id the app sends). */
    static Set<String> readSet(Req r) {
        return r.store.readByDevice.computeIfAbsent(r.str("cid"), k -> new HashSet<>());
    }

    static boolean unread(Req r, List<Map<String, Object>> items) {
        for (Map<String, Object> n : items) {
            if (!readSet(r).contains(id(n))) {
                return true;
            }
        }
        return false;
    }

    static String id(Map<String, Object> n) {
        return String.valueOf(((Number) n.get("id")).intValue());
    }

    /** The risk type's name as the account shows it (0: not assessed yet). */
    static String riskName(int type) {
        return new String[] {"待测评", "保守型", "稳健型", "进取型"}[type];
    }

    static Object noticePage(Req r, List<Map<String, Object>> items) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> n : AccountRoutes.page(items, r.integer("pn", 1), r.integer("ps", 10))) {
            Map<String, Object> m = new LinkedHashMap<>(n);
            m.put("unread", !readSet(r).contains(id(n)));
            list.add(m);
        }
        return map("count", items.size(), "list", list);
    }

    static Object markRead(Req r) {
        for (String id : r.str("msg_id").split(",")) {
            if (!id.trim().isEmpty()) {
                readSet(r).add(id.trim());
            }
        }
        return map();
    }

    /** Any other path on the wap host: a plain page naming it (the H5 pages aren't part of the app). */
    static String wapPage(String path, Map<String, String> params) {
        return "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>" + path
                + "</h3><p>" + params.keySet() + "</p></body></html>";
    }
}

package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.Store.Card;
import backend.Store.Coupon;
import backend.Store.Holding;
import backend.Store.Product;
import backend.Store.Trade;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.map;

/**
 * Part of the stand-in for the app's backend: user info and income, buy (current, term, new-user,
 * custom-term), recharge, redeem, withdraw, holdings, profits, trade records, coupons and the bank
 * card (user/... on the API host).
 */
final class MoneyRoutes {

    private MoneyRoutes() {
    }

    /** Polls the app may make before it stops waiting (our trades finish at once). */
    static final int RETRY = 5;

    static void register(BackendServer s) {
        s.on("user/getuserbaseinfo", true, r -> {
            User u = r.user();
            Map<String, Object> card = null;
            if (u.card != null) {
                Map<String, Object> bank = r.store.bank(u.card.bankType);
                card = map("id", u.card.id, "bankcard_name", bank.get("bank_name"),
                        "bankcard_number", tail(u.card.number), "bank_type", u.card.bankType, "bankcard_type", u.card.bankType,
                        "logo", bank.get("icon"), "24k_logo", bank.get("icon"));
            }
            return map("id_card_name", u.name, "mobile", u.mobile, "change_mobile", "{base}wapuser/changebindmobilenumber",
                    "risk_assess_type", u.riskType, "risk_assess_type_content", HomeRoutes.riskName(u.riskType),
                    "trade_pwd_status", u.tradePwd == null ? 0 : 1, "trade_pwd_type", 0, "sequence_id", u.sequenceId,
                    "bank_card", card, "invitation", map("point", false, "word", "邀请好友一起理财",
                            "picture_url", "{base}img/invite.png", "h5", "{base}wap/invite?from=" + u.id),
                    "invest", map("is_invested", u.invested ? 1 : 0));
        });

        s.on("user/getuserstatus", true, r -> map("trade_pwd_status", r.user().tradePwd == null ? 0 : 1,
                "is_bind_card", r.user().card == null ? 0 : 1));

        s.on("user/ProfitInfo", true, r -> {
            User u = r.user();
            double term = 0, termExp = 0, termProfit = 0;
            for (Holding h : u.terms) {
                if (h.status == 0) {
                    term += h.amount;
                    termExp += expected(h);
                } else {
                    termProfit += h.profit;
                }
            }
            int coupons = 0;
            for (Coupon c : u.coupons) {
                coupons += c.status == 0 ? 1 : 0;
            }
            Product current = r.store.product(1);
            double today = Store.round2(u.demand * (current.rateBase + current.ratePlus + u.demandRatePlus) / 100 / 365);
            return map("profit_amount", Store.round2(u.demandProfitTotal + termProfit),
                    "profit_today_exp", today,
                    "account_amount", item(Store.round2(u.wallet + u.demand + term), "", ""),
                    "account_balance", item(u.wallet, "可用余额", "{base}wap/balance"),
                    "demand", item(u.demand, "昨日收益" + u.demandYesterday + "元", ""),
                    "term", item(Store.round2(term), "预期收益" + Store.round2(termExp) + "元", ""),
                    "kuaitou", item(0, "", "{base}wap/kuaitou"), "letou", item(0, "", "{base}wap/letou"),
                    "trying_invest", item(0, "", "{base}wap/wool"),
                    "coupon", map("count", coupons, "amount", 0, "text", "", "goto", 0, "goto_url", "",
                            "is_new", false, "preemption", 0, "asset_name", ""));
        });

        // ---- buying ----
        s.on("user/GetBuyInfo", true, r -> purchaseInfo(r, HomeRoutes.product(r)));
        s.on("user/GetRechargeInfo", true, r -> purchaseInfo(r, null));

        s.on("user/getRechargeDetail", true, r -> map("need_recharge_code", 1, "amount", r.num("amount")));

        s.on("user/GetRechargeCode", true, r -> {
            Card c = card(r.user());
            AccountRoutes.sendSms(r, c.mobile);
            return map("type", r.integer("type", 0), "text", "验证码已发送至尾号" + tail(c.mobile) + "的手机");
        });

        s.on("user/getcsrftoken", true, r -> map("token", Store.hex(32)));

        s.on("user/recharge", true, r -> {
            User u = r.user();
            Card c = card(u);
            double amount = positive(r.num("amount"));
            if (!r.store.useSms(c.mobile, r.str("qcode"))) {
                throw new ApiError(30002, "短信验证码错误");
            }
            u.wallet = Store.round2(u.wallet + amount);
            Trade t = r.store.addTrade(u, 1, "充值", 0, amount);
            return map("status", t.status, "serial_id", t.serialId, "retry_time", RETRY);
        });

        s.on("user/rechargestatuscheck", true, r -> map("status", trade(r, "serial_id").status));

        s.on("user/buyproduct", true, r -> {
            User u = r.user();
            Trade t = buy(r, u, HomeRoutes.product(r), r.num("amount"));
            return map("serial_id", t.serialId, "status", t.status, "retry_time", RETRY);
        });

        s.on("user/buystatuscheck", true, r -> map("status", trade(r, "serial_id").status));

        // ---- demand (活期) ----
        s.on("user/getassertdemandinfo", true, r -> {
            User u = r.user();
            Product p = r.store.product(1);
            double rate = (p.rateBase + p.ratePlus + u.demandRatePlus) / 100;
            int orderId = -1;
            for (Map<String, Object> a : u.appointments) {
                if (((Number) a.get("status")).intValue() == 0) {
                    orderId = ((Number) a.get("order_id")).intValue();
                }
            }
            return map("agreement_url", "{base}wap/agreement?pid=1", "bought_amount", u.demand,
                    "available_amount", u.demand, "compound_year_rate", Store.rate(Math.pow(1 + rate / 365, 365) - 1),
                    "additional", u.demandRatePlus / 100, "yesterday_profit", u.demandYesterday,
                    "total_return", u.demandProfitTotal, "weight_profit_years_percent", rate,
                    "ten_thousand_profit", Store.round2(10000 * rate / 365), "plat_usable_amount", HomeRoutes.usable(p),
                    "order_id", orderId, "preemption_amount", 0, "credit_card_repayment", true);
        });

        s.on("user/getdemandprofitlist", true, r -> map("data", profits(r.user(), r.integer("days", 7))));

        s.on("user/GetDemandProfitList", true, r -> map("data", profits(r.user(), r.integer("days", 8))));

        s.on("user/GetDemand7And30TotalProfit", true, r -> {
            double week = 0, month = 0;
            for (Map<String, Object> p : profits(r.user(), 30)) {
                double v = (Double) p.get("profit");
                month += v;
                week += (Long) p.get("date") > Store.now() - 7 * 86400 ? v : 0;
            }
            return map("7day", Store.round2(week), "30day", Store.round2(month));
        });

        s.on("user/redeemdemand", true, r -> {
            User u = r.user();
            Product p = r.store.product(1);
            return map("total", u.demand, "weight_profit_years_percent", (p.rateBase + p.ratePlus + u.demandRatePlus) / 100,
                    "coupon", 0);
        });

        s.on("user/redeem", true, r -> {
            User u = r.user();
            double amount = positive(r.num("amount"));
            if (amount > u.demand) {
                throw new ApiError(402002, "赎回金额超过活期持有金额");
            }
            u.demand = Store.round2(u.demand - amount);
            u.wallet = Store.round2(u.wallet + amount);
            return r.store.addTrade(u, 4, "赎回活期", 1, amount).serialId;
        });

        s.on("user/gettradestatus", true, r -> {
            Trade t = trade(r, "serial_id");
            return map("tradeItem", record(t));
        });

        // ---- withdraw ----
        s.on("user/withdraw", true, r -> {
            User u = r.user();
            Map<String, Object> cards = map("verify", u.card != null);
            if (u.card != null) {
                cards.put("bankcard_list", map("id", u.card.id, "bankcard_name",
                        r.store.bank(u.card.bankType).get("bank_name"), "bankcard_number", "(" + tail(u.card.number) + ")"));
            }
            return map("my_banks", cards, "wallet", map("canwithdraw", u.wallet), "demand_amount", u.demand,
                    "max_withdraw_amount", u.wallet, "credit_card_repayment", true, "bank_status", "");
        });

        // the most that can be booked for withdrawal (预约提现) from the demand holding
        s.on("user/withdrawmax", true, r -> map("max_amount", r.user().demand));

        s.on("user/BeforeRepaymentVerifyFace", true, r -> {
            // large amounts need a face check first
            if (r.num("amount") >= 50000 && r.user().faceToken == null) {
                throw new ApiError(104304003, "单笔金额较大，请先进行人脸识别");
            }
            return map();
        });

        s.on("user/createverifywithdraw", true, r -> {
            User u = r.user();
            Card c = card(u);
            checkVerifyToken(r, u);
            double amount = positive(r.num("amount"));
            if (amount > u.wallet) {
                throw new ApiError(403001, "提现金额超过可用余额");
            }
            u.wallet = Store.round2(u.wallet - amount);
            u.faceToken = null;
            Trade t = r.store.addTrade(u, 2, "提现到尾号" + tail(c.number) + "的银行卡", 0, amount);
            t.remark = r.str("remark");
            return map("message", "提现申请已提交，预计1-2个工作日到账", "serial_id", t.serialId);
        });

        // ---- term (定期) ----
        s.on("user/UserTermInfo", true, r -> {
            User u = r.user();
            double amount = 0, exp = 0, profit = 0;
            List<Object> items = new ArrayList<>();
            for (Holding h : u.terms) {
                items.add(termItem(r, h));
                if (h.status == 0) {
                    amount += h.amount;
                    exp += expected(h);
                } else {
                    profit += h.profit;
                }
            }
            int pn = r.integer("pn", 1);
            return map("profit_exp", Store.round2(exp), "profit_amount", Store.round2(profit), "amount", Store.round2(amount),
                    "list_info", map("count", items.size(), "page_number", pn,
                            "list", AccountRoutes.page(items, pn, r.integer("ps", 10))));
        });

        s.on("user/GetTermRecordBySerialId", true, r -> termItem(r, holding(r, r.integer("id", 0))));

        s.on("user/setcomplexstatus", true, r -> {
            Holding h = holding(r, r.integer("record_id", 0));
            if (h.status != 0 || h.pid == 21) {
                throw new ApiError(404002, "该笔定期不能修改到期处理方式");
            }
            h.compoundStatus = r.integer("complex_status", 0);
            return map();
        });

        s.on("user/gettermlist", true, r -> {
            List<Object> items = new ArrayList<>();
            for (Holding h : r.user().terms) {
                items.add(termItem(r, h));
            }
            return map("count", items.size(), "list", items);
        });

        // ---- trade records ----
        s.on("user/getusertradehistory", true, r -> {
            int type = r.integer("type", 0);
            List<Object> all = new ArrayList<>();
            for (Trade t : r.user().trades) {
                if (type == 0 || t.type == type) {
                    all.add(record(t));
                }
            }
            return map("count", all.size(), "list", AccountRoutes.page(all, r.integer("pn", 1), r.integer("ps", 10)),
                    "type_map", map("1", "充值", "2", "提现", "3", "买入", "4", "赎回", "5", "到期回款", "6", "信用卡还款"),
                    "who_map", map("1", "余额", "2", "银行卡"), "whom_map", map("1", "余额", "2", "银行卡"),
                    "status_map", map("0", "处理中", "1", "成功", "2", "失败", "3", "处理中"));
        });

        s.on("user/GetTradeRecordBySerialId", true, r -> record(trade(r, "id")));

        // ---- coupons ----
        s.on("user/getbonuslistapi", true, r -> coupons(r, true));
        s.on("user/getcouponlistapi", true, r -> coupons(r, false));
        s.on("user/couponlist", true, r -> {
            // the coupons usable for a purchase of pid (and of amount, when given)
            Product p = HomeRoutes.product(r);
            double amount = r.has("amount") ? r.num("amount") : 0;
            List<Object> list = new ArrayList<>();
            for (Coupon c : r.user().coupons) {
                boolean fits = c.status == 0 && (c.type == 1 || (c.type == 2 || c.type == 3) && p.duration > 0);
                if (fits && (!r.has("amount") || amount >= c.limit)) {
                    list.add(coupon(c));
                }
            }
            return map("list", list, "total_count", list.size());
        });

        s.on("user/getcouponext7days", true, r -> {
            int n = 0;
            for (Coupon c : r.user().coupons) {
                n += c.status == 0 && c.expire < Store.now() + 7 * 86400 ? 1 : 0;
            }
            return map("count", n);
        });

        s.on("user/usecouponafterapi", true, r -> {
            User u = r.user();
            Coupon c = demandCoupon(r, u);
            double[] v = couponEffect(r, u, c);
            return map("before", v[0], "after", v[1]);
        });

        s.on("user/usecouponapi", true, r -> {
            User u = r.user();
            Coupon c = demandCoupon(r, u);
            double[] v = couponEffect(r, u, c);
            if (c.type == 102) {
                u.demandRatePlus += c.amount;
            } else {
                u.demandQuotaPlus += c.amount;
            }
            c.status = 1;
            return map("before", v[0], "after", v[1]);
        });

        // ---- bank card ----
        s.on("user/GetBindBankCardInfo", true, r -> map("id_card", r.user().idCard, "id_card_name", r.user().name,
                "is_bind_card", r.user().card == null ? 0 : 1));

        s.on("user/verifybanklist", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : r.store.banks) {
                list.add(map("bank_type", b.get("type"), "bank_name", b.get("bank_name"), "icon", b.get("icon"),
                        "single_max_buy", b.get("single_max_buy"), "day_max_buy", b.get("day_max_buy"),
                        "tag", java.util.Collections.singletonList("单笔限额" + b.get("single_max_buy") + "元")));
            }
            return map("bank_list", list);
        });

        s.on("user/GetBankCardCode", true, r -> {
            String mobile = AccountRoutes.mobile(r, "mobile");
            AccountRoutes.sendSms(r, mobile);
            return map("type", r.integer("type", 0), "text", "验证码已发送至" + mobile);
        });

        s.on("user/GetBindcardIdentityCode", true, r -> {
            String mobile = r.has("mobile") ? AccountRoutes.mobile(r, "mobile") : card(r.user()).mobile;
            AccountRoutes.sendSms(r, mobile);
            return map("type", r.integer("type", 0), "text", "验证码已发送至" + mobile);
        });

        s.on("user/AddBankCard", true, r -> {
            User u = r.user();
            if (u.card != null) {
                throw new ApiError(50001, "您已绑定银行卡");
            }
            if (u.name.isEmpty() && (!r.has("id_card_name") || !r.str("id_card").matches("[0-9]{17}[0-9Xx]"))) {
                throw new ApiError(50003, "请填写正确的姓名和身份证号");
            }
            u.card = newCard(r, "bind_mobile");
            if (u.name.isEmpty()) {
                u.name = r.str("id_card_name");
                u.idCard = r.str("id_card").toUpperCase();
            }
            u.card.name = u.name;
            int serial = r.store.nextId();
            r.store.bindings.put(serial, 1);
            return map("serial_id", serial, "status", 1, "retry_time", RETRY);
        });

        s.on("user/checkbankcard", true, r -> map("status",
                r.store.bindings.getOrDefault(r.integer("serial_id", 0), 0)));

        s.on("user/GetUserBankCardCertification", true, r -> map("min_amount", 0.01, "total_amount", r.user().wallet,
                "face_unbind_bankcard", r.user().faceRequired, "face_rebind_bankcard", r.user().faceRequired,
                "face_modify_bind_mobile", r.user().faceRequired, "has_new_submit", r.user().pendingReview != null));

        s.on("user/changebankcard", true, r -> {
            User u = r.user();
            card(u);
            // the app names the bank here, not its type
            for (Map<String, Object> b : r.store.banks) {
                if (b.get("bank_name").equals(r.str("bank_name"))) {
                    r.params.put("bank_type", String.valueOf(b.get("type")));
                }
            }
            Card c = newCard(r, "mobile");
            c.name = u.name;
            u.card = c;
            return map("status", 1);
        });

        s.on("user/rebindbankcard", true, r -> {
            User u = r.user();
            face(r, u);
            Card c = newCard(r, "bind_mobile");
            c.name = u.name;
            u.card = c;
            return map("status", 1);
        });

        s.on("user/modifybankcardbindmobile", true, r -> {
            User u = r.user();
            face(r, u);
            bindMobile(r, u);
            return map("status", 1);
        });

        s.on("user/changebankcardbindmobile", true, r -> {
            bindMobile(r, r.user());
            return map("status", 1);
        });

        s.on("user/unbindbankcard", true, r -> {
            User u = r.user();
            card(u);
            face(r, u);
            if (u.wallet > 0 || u.demand > 0) {
                throw new ApiError(50004, "账户尚有资产，不能解绑银行卡");
            }
            u.card = null;
            return map("status", 1);
        });

        s.on("user/uploadpic", true, r -> {
            r.user().photos.add(r.str("type"));
            return "{base}img/upload/" + r.user().id + "_" + r.user().photos.size() + ".jpg";
        });

        s.on("user/confirmcertification", true, r -> {
            if (r.user().photos.isEmpty()) {
                throw new ApiError(50005, "请先上传照片");
            }
            r.user().photos.clear();
            r.user().pendingReview = r.str("type");
            return "资料已经提交，请耐心等待";
        });
    }

    // ---- helpers ----

    static Map<String, Object> item(double amount, String text, String url) {
        return map("amount", amount, "text", text, "goto", url.isEmpty() ? 0 : 1, "goto_url", url, "is_new", false,
                "count", 0, "preemption", 0, "asset_name", "");
    }

    static String tail(String number) {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    static double positive(double amount) {
        if (amount <= 0) {
            throw new ApiError(10002, "金额须大于0");
        }
        return Store.round2(amount);
    }

    static Card card(User u) {
        if (u.card == null) {
            throw new ApiError(50002, "请先绑定银行卡");
        }
        return u.card;
    }

    static void face(Req r, User u) {
        if (!r.has("face_verify_token") || !r.str("face_verify_token").equals(u.faceToken)) {
            throw new ApiError(104304003, "请先进行人脸识别");
        }
        u.faceToken = null;
    }

    static void checkVerifyToken(Req r, User u) {
        if (u.verifyToken == null || !u.verifyToken.equals(r.str("verify_token"))) {
            throw new ApiError(10402, "请先验证交易密码");
        }
        u.verifyToken = null;
    }

    /** A new card from bank_type, bankcard_number, a mobile field and the SMS code in qcode. */
    static Card newCard(Req r, String mobileKey) {
        String mobile = AccountRoutes.mobile(r, mobileKey);
        if (r.store.bank(r.str("bank_type")) == null) {
            throw new ApiError(50006, "暂不支持该银行");
        }
        if (!r.str("bankcard_number").replace(" ", "").matches("[0-9]{12,19}")) {
            throw new ApiError(50007, "银行卡号不正确");
        }
        if (!r.store.useSms(mobile, r.str("qcode"))) {
            throw new ApiError(30002, "短信验证码错误");
        }
        Card c = new Card();
        c.id = r.store.nextId();
        c.bankType = r.str("bank_type");
        c.number = r.str("bankcard_number").replace(" ", "");
        c.mobile = mobile;
        return c;
    }

    static void bindMobile(Req r, User u) {
        Card c = card(u);
        String mobile = AccountRoutes.mobile(r, "bind_mobile");
        if (!r.store.useSms(mobile, r.str("qcode"))) {
            throw new ApiError(30002, "短信验证码错误");
        }
        c.mobile = mobile;
    }

    static Trade trade(Req r, String key) {
        Trade t = r.store.trade(r.user(), r.integer(key, 0));
        if (t == null) {
            throw new ApiError(40001, "交易不存在");
        }
        return t;
    }

    static Holding holding(Req r, int id) {
        for (Holding h : r.user().terms) {
            if (h.id == id || h.serialId == id) {
                return h;
            }
        }
        throw new ApiError(40001, "记录不存在");
    }

    static double expected(Holding h) {
        return Store.round2(h.amount * h.rate / 100 * h.duration / 365);
    }

    /** A trade as the record list and detail read it. */
    static Map<String, Object> record(Trade t) {
        return map("id", t.serialId, "serial_id", t.serialId, "status", t.status, "fee", t.fee,
                "usable_amount", 0, "amount", t.amount, "time", t.time, "type", t.type, "from_source", "",
                "who", t.type == 1 ? 2 : 1, "whom", t.type == 2 ? 2 : 1, "title", t.title,
                "status_text", t.status == 1 ? "成功" : t.status == 2 ? "失败" : "处理中", "remark", t.remark, "tip", "");
    }

    static Map<String, Object> termItem(Req r, Holding h) {
        return map("id", h.id, "pid", h.pid, "status", h.status, "amount", h.amount, "expect_profit", expected(h),
                "time", h.time, "end_time", h.end, "serial_id", h.serialId, "product_name", h.name,
                "profit_start_date", h.start, "profit_end_date", h.end, "duration", h.duration,
                "actural_rate", h.rate / 100, "describe_text", h.status == 0 ? "持有中" : "已到期",
                "compound_status", h.compoundStatus, "agreement_url", "{base}wap/agreement?pid=" + h.pid);
    }

    static List<Map<String, Object>> profits(User u, int days) {
        List<Map<String, Object>> list = new ArrayList<>();
        double acc = u.demandProfitTotal;
        for (double[] p : u.demandProfits) {
            if (list.size() >= days) {
                break;
            }
            list.add(map("date", (long) p[0], "profit", p[1], "profit_accumulate", Store.round2(acc),
                    "principal", u.demand));
            acc -= p[1];
        }
        return list;
    }

    /** The purchase (or, without a product, recharge) context: entity PurchaseInfo. */
    static Map<String, Object> purchaseInfo(Req r, Product p) {
        User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> bank = u.card == null ? null : r.store.bank(u.card.bankType);
        m.put("wallet_amount", u.wallet);
        m.put("is_bind_card", u.card == null ? 0 : 1);
        m.put("bankcard_number", u.card == null ? "" : tail(u.card.number));
        m.put("bind_mobile", u.card == null ? "" : u.card.mobile.substring(0, 3) + "****" + tail(u.card.mobile));
        m.put("bank_name", bank == null ? "" : bank.get("bank_name"));
        m.put("bank_icon", bank == null ? "" : bank.get("icon"));
        m.put("day_max_buy", bank == null ? 0 : bank.get("day_max_buy"));
        m.put("single_max_buy", bank == null ? 0 : bank.get("single_max_buy"));
        m.put("single_min_buy", p == null ? 1 : p.minBuy);
        m.put("is_trade_password", u.tradePwd == null ? 0 : 1);
        m.put("need_recharge_code", 1);
        m.put("is_six_password", 1);
        m.put("token", Store.hex(32));
        m.put("bank_status", "");
        if (p != null) {
            long start = HomeRoutes.midnight(r.store, 1), days = p.duration;
            double base = p.rateBase;
            if ("custom".equals(p.kind) && r.has("end_time")) {
                // the chosen term's days and rate, as its purchase works them out
                days = HomeRoutes.customDays(r.store, r.integer("end_time", 0));
                base = HomeRoutes.customRate(p, (int) days);
            }
            m.put("product_name", p.name);
            m.put("plat_usable_amount", HomeRoutes.usable(p));
            m.put("can_buy_amount", canBuy(u, p));
            m.put("profit_start_date", start);
            m.put("profit_end_date", days == 0 ? 0 : start + days * 86400);
            m.put("settlement_date", days == 0 ? 0 : start + (days + 1) * 86400);
            m.put("duration", days);
            m.put("profit_rate_base", base / 100);
            m.put("profit_rate_plus", p.ratePlus / 100);
            m.put("profit_actual_rate", (base + p.ratePlus) / 100);
            m.put("compound_year_rate", Store.rate(Math.pow(1 + (base + p.ratePlus) / 100 / 365, 365) - 1));
            m.put("agreement_url", "{base}wap/agreement?pid=" + p.pid);
            m.put("due_action", p.duration > 0 && p.pid != 201 && p.pid != 21);
        }
        return m;
    }

    /** What this user may still buy of a product. */
    static double canBuy(User u, Product p) {
        double left = HomeRoutes.usable(p);
        if (p.pid == 1) {
            left = Math.min(left, p.maxBuy + u.demandQuotaPlus - u.demand);
        } else if ("newuser".equals(p.kind)) {
            left = u.invested ? 0 : Math.min(left, p.maxBuy);
        } else {
            left = Math.min(left, p.maxBuy);
        }
        return Store.round2(Math.max(0, left));
    }

    /** A purchase paid from the wallet (a red packet pays its part). */
    static Trade buy(Req r, User u, Product p, double amount) {
        amount = positive(amount);
        if (HomeRoutes.status(p) != 0) {
            throw new ApiError(20002, "该产品已售罄");
        }
        if (amount < p.minBuy) {
            throw new ApiError(20003, "最低购买金额为" + p.minBuy + "元");
        }
        if (amount > canBuy(u, p)) {
            throw new ApiError(20004, "newuser".equals(p.kind) && u.invested ? "新手产品仅限首次投资"
                    : "购买金额超过可购额度" + canBuy(u, p) + "元");
        }
        Coupon coupon = null;
        if (r.integer("coupon_id", 0) > 0) {
            for (Coupon c : u.coupons) {
                if (c.id == r.integer("coupon_id", 0) && c.status == 0) {
                    coupon = c;
                }
            }
            if (coupon == null || coupon.type > 3 || amount < coupon.limit || (coupon.type != 1 && p.duration == 0)) {
                throw new ApiError(20005, "该红包不可用于本次购买");
            }
        }
        int days = p.duration;
        double rate = p.rateBase + p.ratePlus;
        if ("custom".equals(p.kind)) {
            days = HomeRoutes.customDays(r.store, r.integer("end_date", 0));
            if (days < p.minDays || days > p.maxDays) {
                throw new ApiError(20007, "到期日须在" + p.minDays + "到" + p.maxDays + "天之间");
            }
            rate = HomeRoutes.customRate(p, days) + p.ratePlus;
        }
        double pay = Store.round2(amount - (coupon == null ? 0 : coupon.amount));
        if (pay > u.wallet) {
            throw new ApiError(20006, "账户余额不足，请先充值");
        }
        u.wallet = Store.round2(u.wallet - pay);
        if (coupon != null) {
            coupon.status = 1;
        }
        p.sold += amount;
        Trade t = r.store.addTrade(u, 3, "买入" + p.name, p.pid, amount);
        t.couponId = coupon == null ? 0 : coupon.id;
        if (p.duration == 0 && !"custom".equals(p.kind)) {
            u.demand = Store.round2(u.demand + amount);
        } else {
            Holding h = new Holding();
            h.id = r.store.nextId();
            h.serialId = t.serialId;
            h.pid = p.pid;
            h.name = p.name;
            h.amount = amount;
            h.rate = rate;
            h.duration = days;
            h.time = Store.now();
            h.start = HomeRoutes.midnight(r.store, 1);
            h.end = "custom".equals(p.kind) ? HomeRoutes.midnight(r.store, days) : h.start + days * 86400L;
            h.compoundStatus = r.integer("compound_status", 0);
            u.terms.add(0, h);
        }
        u.invested = true;
        return t;
    }

    static Map<String, Object> coupon(Coupon c) {
        long days = Math.max(0, (c.expire - Store.now()) / 86400);
        String typeStr = c.type == 102 ? "加息券" : c.type == 103 ? "份额券" : "红包";
        return map("id", c.id, "type", c.type, "amount", c.amount, "limit", c.limit, "status", c.status,
                "time", c.time, "expire_time", c.expire, "exp_date", c.expire, "remain_days", days, "activity_id", c.name,
                "type_str", typeStr, "type_des", c.name, "rule_str", c.limit > 0 ? "满" + (long) c.limit + "元可用" : "",
                "is_new", c.isNew, "name", c.name);
    }

    /** Red packets (bonus) or coupons (rate boost and quota) with status filter 0 usable, 1 used, 2 expired. */
    static Map<String, Object> coupons(Req r, boolean bonus) {
        List<Object> all = new ArrayList<>();
        int status = r.integer("status", -1);
        for (Coupon c : r.user().coupons) {
            int st = c.status == 0 && c.expire < Store.now() ? 2 : c.status;
            if ((c.type < 100) == bonus && (status < 0 || st == status)) {
                Map<String, Object> m = coupon(c);
                m.put("status", st);
                all.add(m);
            }
            c.isNew = false;
        }
        int ps = r.integer("ps", 10);
        return map("page_count", (all.size() + ps - 1) / ps, "total_count", all.size(),
                "list", AccountRoutes.page(all, r.integer("pn", 1), ps),
                "typ_map", map("1", "通用红包", "2", "定期红包", "3", "定期红包", "102", "加息券", "103", "份额券"),
                "rule_map", map(), "min_amount_map", map());
    }

    static Coupon demandCoupon(Req r, User u) {
        for (Coupon c : u.coupons) {
            if (c.id == r.integer("id", 0)) {
                if (c.status != 0 || c.expire < Store.now()) {
                    throw new ApiError(60001, "该券已使用或已过期");
                }
                if (c.type != 102 && c.type != 103) {
                    throw new ApiError(60002, "红包请在购买时使用");
                }
                return c;
            }
        }
        throw new ApiError(60003, "券不存在");
    }

    /** Before and after: the demand rate (fraction) for 102, the demand quota for 103. */
    static double[] couponEffect(Req r, User u, Coupon c) {
        Product p = r.store.product(1);
        if (c.type == 102) {
            double before = (p.rateBase + p.ratePlus + u.demandRatePlus) / 100;
            return new double[]{Store.rate(before), Store.rate(before + c.amount / 100)};
        }
        double before = p.maxBuy + u.demandQuotaPlus;
        return new double[]{before, before + c.amount};
    }
}

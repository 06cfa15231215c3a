package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.Store.Card;
import backend.Store.Trade;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.map;

/**
 * Part of the stand-in for the app's backend: credit-card repayment from the demand holding,
 * monthly demand appointments (预约买入) and booked withdrawals (预约提现). Booked work runs in
 * {@link #runDay}, called by the day settlement.
 */
final class ExtraRoutes {

    private ExtraRoutes() {
    }

    static final int CREDIT_CARDS = 5;
    /** Repayment limits of a credit card: per payment and per calendar month. */
    static final double REPAY_SINGLE = 50000, REPAY_MONTH = 100000;

    static void register(BackendServer s) {
        // ---- credit cards ----
        s.on("user/GetUserCreditCardList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Card c : r.user().creditCards) {
                list.add(creditCard(r, c));
            }
            return map("help", "{base}wap/credithelp", "count_limit", CREDIT_CARDS, "list", list);
        });

        s.on("user/BeforeAddCreditCard", true, r -> {
            List<Object> banks = new ArrayList<>();
            for (Map<String, Object> b : r.store.banks) {
                banks.add(creditBank(b));
            }
            return map("id_card_name", AccountRoutes.mask(r.user().name), "bank_list", banks);
        });

        s.on("user/GetBankcardInfo", true, r -> creditBank(bankOf(r, r.str("bankcard_number"))));

        s.on("user/AddCreditCard", true, r -> {
            User u = r.user();
            if (u.creditCards.size() >= CREDIT_CARDS) {
                throw new ApiError(70001, "最多添加" + CREDIT_CARDS + "张信用卡");
            }
            if (u.name.isEmpty()) {
                throw new ApiError(50002, "请先绑定银行卡");
            }
            Card c = MoneyRoutes.newCard(r, "bind_mobile");
            c.name = u.name;
            u.creditCards.add(c);
            return map("status", 1, "bankcard_id", c.id);
        });

        s.on("user/RemoveCreditCard", true, r -> {
            r.user().creditCards.remove(creditCard(r));
            return map();
        });

        s.on("user/SetRepaymentDay", true, r -> {
            int day = r.integer("remind_day", 0);
            // 0 switches the reminder off
            if (day < 0 || day > 28) {
                throw new ApiError(70002, "还款提醒日须为1到28日");
            }
            creditCard(r).repayDay = day;
            return map();
        });

        s.on("user/BeforeRepayment", true, r -> {
            User u = r.user();
            Card c = creditCard(r);
            Map<String, Object> bank = r.store.bank(c.bankType);
            double monthLeft = Store.round2(Math.max(0, REPAY_MONTH - repaidThisMonth(r, c)));
            return map("wallet_amount", u.wallet, "demand_amount", u.demand,
                    "is_trade_password", u.tradePwd == null ? 0 : 1, "is_six_password", 1,
                    "credit_card_info", map("bankcard_number", c.number, "bank_icon", bank.get("icon"),
                            "bank_name", bank.get("bank_name"), "remind_day", c.repayDay),
                    "lap", REPAY_SINGLE, "las", Store.round2(u.wallet + u.demand), "lasr", monthLeft,
                    "lau", Store.round2(Math.min(u.wallet + u.demand, Math.min(REPAY_SINGLE, monthLeft))), "laur", monthLeft,
                    "protocol_url", "{base}wap/agreement?name=repayment");
        });

        s.on("user/Repayment", true, r -> {
            User u = r.user();
            Card c = creditCard(r);
            MoneyRoutes.checkVerifyToken(r, u);
            double amount = MoneyRoutes.positive(r.num("amount"));
            if (amount > u.wallet) {
                throw new ApiError(403001, "可用余额不足");
            }
            u.wallet = Store.round2(u.wallet - amount);
            Trade t = r.store.addTrade(u, 6, "信用卡还款", 0, amount);
            t.card = c.bankType + ":" + c.number;
            return map("message", "还款已提交，预计1-2个工作日到账", "serial_id", t.serialId);
        });

        s.on("user/GetRepaymentRecord", true, r -> {
            List<Object> all = new ArrayList<>();
            for (Trade t : r.user().trades) {
                if (t.type == 6) {
                    String[] card = t.card.split(":");
                    Map<String, Object> bank = r.store.bank(card[0]);
                    all.add(map("amount", t.amount, "bankcard_number", MoneyRoutes.tail(card[1]),
                            "bank_icon", bank.get("icon"), "bank_name", bank.get("bank_name"),
                            "status", t.status, "time", t.time));
                }
            }
            return map("count", all.size(), "list", AccountRoutes.page(all, r.integer("pn", 1), r.integer("ps", 10)));
        });

        // ---- demand appointments ----
        s.on("user/OrderBuyContext", true, r -> {
            User u = r.user();
            Store.Product p = r.store.product(1);
            return map("bind_card", u.card == null ? 0 : 1, "has_trade_pwd", u.tradePwd == null ? 0 : 1,
                    "demand_amount_left", MoneyRoutes.canBuy(u, p), "demand_limit", p.maxBuy, "demand_asset", u.demand,
                    "recharge_limit", u.card == null ? 0 : r.store.bank(u.card.bankType).get("single_max_buy"),
                    "recharge_limit_min", p.minBuy, "protocol_url", "{base}about/agreement?name=appointment",
                    "rule_url", "{base}wap/about#demandbymonth", "today", r.store.date().get(Calendar.DAY_OF_MONTH));
        });

        s.on("user/OrderBuy", true, r -> map("order_id", saveOrder(r, null).get("order_id")));

        s.on("user/UpdateOrderBuy", true, r -> map("order_id", saveOrder(r, order(r)).get("order_id")));

        s.on("user/CancelOrderBuy", true, r -> {
            order(r).put("status", 1);
            return true;
        });

        s.on("user/OrderBuyDetail", true, r -> {
            Map<String, Object> o = order(r);
            return map("amount", o.get("amount"), "day", o.get("day"), "product_name", r.store.product(1).name,
                    "next_buy_date", nextDate(r.store, ((Number) o.get("day")).intValue()),
                    "protocol_url", "{base}about/agreement?name=appointment", "status", o.get("status"));
        });

        s.on("user/OrderBuyTradeList", true, r -> {
            Map<String, Object> o = order(r);
            List<Map<String, Object>> runs = runs(o);
            double total = 0;
            int ok = 0;
            for (Map<String, Object> run : runs) {
                ok += ((Number) run.get("status")).intValue() == 1 ? 1 : 0;
                total += ((Number) run.get("status")).intValue() == 1 ? ((Number) run.get("amount")).doubleValue() : 0;
            }
            return map("count", runs.size(), "success_count", ok, "total_amount", Store.round2(total),
                    "list", AccountRoutes.page(runs, r.integer("pn", 1), r.integer("ps", 10)));
        });

        // ---- booked withdrawals ----
        s.on("user/withdraworder", true, r -> {
            User u = r.user();
            MoneyRoutes.card(u);
            MoneyRoutes.checkVerifyToken(r, u);
            double amount = MoneyRoutes.positive(r.num("amount"));
            long date = r.integer("withdraw_date", 0);
            if (date <= r.store.today()) {
                throw new ApiError(80001, "预约日期须晚于今天");
            }
            if (amount > u.demand) {
                throw new ApiError(80002, "预约金额超过活期持有金额");
            }
            Map<String, Object> o = map("serial_id", r.store.nextId(), "trade_serial_id", 0, "amount", amount,
                    "status", 0, "withdraw_date", date, "statusDesc", "预约中", "remark", r.str("remark"));
            u.withdrawOrders.add(0, o);
            return o;
        });

        s.on("user/withdraworderlist", true, r -> {
            List<Map<String, Object>> all = r.user().withdrawOrders;
            return map("total_count", all.size(), "list", AccountRoutes.page(all, r.integer("pn", 1), r.integer("ps", 10)),
                    "status_map", map("0", "预约中", "1", "已提现", "2", "已取消", "3", "失败"), "cur_time", Store.now());
        });

        s.on("user/withdraworderdetail", true, r -> withdrawOrder(r));

        s.on("user/cancelwithdraworder", true, r -> {
            Map<String, Object> o = withdrawOrder(r);
            if (((Number) o.get("status")).intValue() != 0) {
                throw new ApiError(80003, "该预约不能取消");
            }
            o.put("status", 2);
            o.put("statusDesc", "已取消");
            return map();
        });
    }

    /** What was repaid to a credit card in the server's current month. */
    static double repaidThisMonth(Req r, Card c) {
        Calendar month = r.store.date();
        month.set(Calendar.DAY_OF_MONTH, 1);
        double sum = 0;
        for (Trade t : r.user().trades) {
            if (t.type == 6 && t.card.equals(c.bankType + ":" + c.number) && t.time >= month.getTimeInMillis() / 1000) {
                sum += t.amount;
            }
        }
        return sum;
    }

    static Map<String, Object> creditBank(Map<String, Object> b) {
        return map("bank_type", b.get("type"), "bank_name", b.get("bank_name"), "bank_icon", b.get("icon"),
                "tag", b.get("type"));
    }

    /** The bank of a card number, by the number's first digits (the "bin" of products.json). */
    static Map<String, Object> bankOf(Req r, String number) {
        for (Map<String, Object> b : r.store.banks) {
            if (number.replace(" ", "").startsWith(String.valueOf(b.get("bin")))) {
                return b;
            }
        }
        throw new ApiError(50006, "暂不支持该银行的卡");
    }

    static Map<String, Object> creditCard(Req r, Card c) {
        Map<String, Object> bank = r.store.bank(c.bankType);
        return map("id", c.id, "bank_type", c.bankType, "bank_name", bank.get("bank_name"), "bank_icon", bank.get("icon"),
                "bankcard_number", MoneyRoutes.tail(c.number), "remind_day", c.repayDay, "status", c.status);
    }

    static Card creditCard(Req r) {
        for (Card c : r.user().creditCards) {
            if (c.id == r.integer("bankcard_id", 0)) {
                return c;
            }
        }
        throw new ApiError(70003, "信用卡不存在");
    }

    static Map<String, Object> order(Req r) {
        for (Map<String, Object> o : r.user().appointments) {
            if (((Number) o.get("order_id")).intValue() == r.integer("order_id", 0)) {
                return o;
            }
        }
        throw new ApiError(70004, "预约不存在");
    }

    /** Creates or updates a monthly appointment: amount bought into the demand holding on a day of the month. */
    static Map<String, Object> saveOrder(Req r, Map<String, Object> o) {
        User u = r.user();
        MoneyRoutes.card(u);
        MoneyRoutes.checkVerifyToken(r, u);
        double amount = MoneyRoutes.positive(r.num("amount"));
        int day = r.integer("day", 0);
        if (day < 1 || day > 28) {
            throw new ApiError(70005, "买入日须为每月1到28日");
        }
        if (o == null) {
            for (Map<String, Object> a : u.appointments) {
                if (((Number) a.get("status")).intValue() == 0) {
                    throw new ApiError(70006, "您已有预约买入");
                }
            }
            o = map("order_id", r.store.nextId(), "status", 0, "runs", new ArrayList<Map<String, Object>>());
            u.appointments.add(o);
        }
        o.put("amount", amount);
        o.put("day", day);
        return o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> runs(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("runs");
    }

    static long nextDate(Store store, int day) {
        Calendar c = store.date();
        if (c.get(Calendar.DAY_OF_MONTH) >= day) {
            c.add(Calendar.MONTH, 1);
        }
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTimeInMillis() / 1000;
    }

    static Map<String, Object> withdrawOrder(Req r) {
        for (Map<String, Object> o : r.user().withdrawOrders) {
            if (((Number) o.get("serial_id")).intValue() == r.integer("serial_id", 0)) {
                return o;
            }
        }
        throw new ApiError(80004, "预约不存在");
    }

    /** Booked work of one (simulated) day: appointments whose day it is buy, booked withdrawals pay out. */
    static void runDay(Store store, User u) {
        int dom = store.date().get(Calendar.DAY_OF_MONTH);
        Store.Product current = store.product(1);
        for (Map<String, Object> o : u.appointments) {
            if (((Number) o.get("status")).intValue() != 0 || ((Number) o.get("day")).intValue() != dom) {
                continue;
            }
            double amount = ((Number) o.get("amount")).doubleValue();
            // the appointment pays from the wallet first and tops up the rest from the bank card
            double fromCard = Math.max(0, amount - u.wallet);
            if (fromCard > 0 && u.card != null) {
                u.wallet = Store.round2(u.wallet + fromCard);
                store.addTrade(u, 1, "预约买入充值", 0, fromCard);
            }
            boolean ok = u.wallet >= amount && MoneyRoutes.canBuy(u, current) >= amount;
            if (ok) {
                u.wallet = Store.round2(u.wallet - amount);
                u.demand = Store.round2(u.demand + amount);
                current.sold += amount;
                store.addTrade(u, 3, "预约买入" + current.name, 1, amount);
                u.invested = true;
            }
            runs(o).add(0, map("amount", amount, "time", store.today(), "status", ok ? 1 : 2));
        }
        for (Map<String, Object> o : u.withdrawOrders) {
            if (((Number) o.get("status")).intValue() == 0 && ((Number) o.get("withdraw_date")).longValue() <= store.today()) {
                double amount = Math.min(((Number) o.get("amount")).doubleValue(), u.demand);
                u.demand = Store.round2(u.demand - amount);
                Trade t = store.addTrade(u, 2, "预约提现", 0, amount);
                o.put("status", 1);
                o.put("statusDesc", "已提现");
                o.put("trade_serial_id", t.serialId);
            }
        }
    }
}

// Backend stand-in (test code, never linked into the app): wallet, withdrawal, recharge, exchange and VIP routes.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class WalletRoutes {
    /** A user's membership: the plan and when it ends. */
    public static class Membership {
        public int planId;
        public Date expires;
    }

    static final List<String> CURRENCIES = Arrays.asList("cny", "jd", "fhg", "gxz", "hd");

    final State state;
    public final Map<String, Object> rechargeConfig = obj("jd_min", 100, "cny_min", 1,
            "jd_amounts", Arrays.asList("100", "500", "1000", "5000"), "cny_amounts", Arrays.asList("10", "50", "100", "500"));
    /** Member plans (VipBean): members[0] gold, members[1] black, gold.id < black.id. */
    public final List<Map<String, Object>> plans = new ArrayList<>();
    public final List<Map<String, Object>> equities = new ArrayList<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    /** trade_no → Alipay order (recharge or member): status "pending" until the platform reports it paid. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** user id → membership. */
    public final Map<Integer, Membership> memberships = new HashMap<>();
    public final List<Map<String, Object>> memberLogs = new ArrayList<>();

    WalletRoutes(State state, Router router) {
        this.state = state;
        equities.add(equity("badge", "专属身份标识", 0xFCA43C));
        equities.add(equity("fee", "发布手续费优惠", 0x00BDD2));
        equities.add(equity("service", "专属客服", 0xFA3A90));
        plans.add(plan(1, "金卡", "gold", "30.00", "50.00", 0xF5D48A, obj("key", "badge", "desc", "金卡标识"), obj("key", "fee", "desc", "手续费9折")));
        plans.add(plan(2, "黑卡", "black", "98.00", "198.00", 0xB0B3C0, obj("key", "badge", "desc", "黑卡标识"),
                obj("key", "fee", "desc", "手续费8折"), obj("key", "service", "desc", "一对一客服")));
        state.userExtras.add((u, json) -> json.put("member", member(u)));

        router.auth("GET", "api/wallets-list", r -> {
                  List<Map<String, Object>> list = new ArrayList<>();
                  for (String c : CURRENCIES) list.add(wallet(r.user(), c));
                  return list;
              })
              .auth("GET", "api/wallets", r -> wallet(r.user(), r.need("currency", "缺少币种")))
              .auth("GET", "api/wallets/logs", this::logs)
              .auth("GET", "api/recharget/configs", r -> rechargeConfig)
              .auth("POST", "api/recharge", this::recharge)
              .auth("POST", "api/exchange", this::exchange)
              .auth("GET", "api/withdrawal/fee", r -> state.config.get("withdrawal"))
              .auth("POST", "api/withdrawal", this::withdraw)
              .auth("GET", "api/members", r -> {
                  List<Map<String, Object>> list = new ArrayList<>();
                  for (Map<String, Object> p : plans) list.add(planFor(r.user(), p));
                  return obj("members", list, "equities", equities);
              })
              .auth("POST", "api/members/{id}/cny", r -> {
                  Map<String, Object> p = plan(r.varInt("id"));
                  state.checkPayPassword(r.user(), r.has("pay_pass") ? r.str("pay_pass") : r.str("pay_password"));
                  state.move(r.user(), "cny", new BigDecimal((String) p.get("price")).negate(), "member", "购买" + p.get("name"));
                  grant(r.user(), p, "cny");
                  return obj();
              })
              .auth("POST", "api/members/{id}/other", r -> {
                  Map<String, Object> p = plan(r.varInt("id"));
                  return order(r.user(), "member", "cny", "1", (String) p.get("price"), p.get("id"));
              })
              .auth("GET", "api/members/logs", r -> {
                  List<Map<String, Object>> list = new ArrayList<>();
                  for (Map<String, Object> row : r.page(mine(memberLogs, r.user(), null))) {
                      Map<String, Object> json = new LinkedHashMap<>(row);
                      json.put("expired_status", ((String) row.get("expired_time")).compareTo(State.now()) > 0 ? 0 : 1);
                      list.add(json);
                  }
                  return list;
              })
              // Stand-in only: the payment platform's notice that an Alipay order was paid.
              .open("POST", "dev/alipay/paid", r -> paid(r.need("trade_no", "缺少订单号")));
    }

    private Map<String, Object> wallet(State.User u, String currency) {
        return obj("currency", currency, "balance", state.balance(u, currency).toPlainString());
    }

    /** The caller's rows of list (optionally of one currency), newest first. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> list, State.User u, String currency) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Map<String, Object> row = list.get(i);
            if (row.get("user_id").equals(u.id) && (currency == null || currency.equals(row.get("currency")))) out.add(row);
        }
        return out;
    }

    private Object logs(Router.Req r) {
        List<Map<String, Object>> rows = mine(state.walletLogs, r.user(), r.need("currency", "缺少币种"));
        String action = r.str("action");
        if (action != null) rows.removeIf(l -> !l.get("action").equals("income".equals(action) ? 1 : 2));
        return r.page(rows);
    }

    /** A positive whole number from the body, else a 422. */
    private static BigDecimal count(Router.Req r, String key, String msg) {
        BigDecimal n;
        try { n = new BigDecimal(r.need(key, msg)); } catch (NumberFormatException e) { throw fail(msg); }
        if (n.signum() <= 0 || n.stripTrailingZeros().scale() > 0) throw fail(msg);
        return n.setScale(0);
    }

    /** Alipay top-up: a pending order; the currency is credited only when the platform reports it paid. */
    private Object recharge(Router.Req r) {
        String currency = r.need("currency", "缺少币种");
        if (!"jd".equals(currency) && !"cny".equals(currency)) throw fail("不支持的币种");
        BigDecimal num = count(r, "num", "请输入正确的充值数量");
        int min = (Integer) rechargeConfig.get("jd".equals(currency) ? "jd_min" : "cny_min");
        if (num.intValue() < min) throw fail("最低充值额为" + min);
        BigDecimal yuan = "jd".equals(currency) ? num.movePointLeft(2) : num;
        return order(r.user(), "recharge", currency, num.toPlainString(), yuan.setScale(2, RoundingMode.DOWN).toPlainString(), null);
    }

    private Map<String, Object> order(State.User u, String kind, String currency, String num, String amount, Object planId) {
        String tradeNo = "WM" + System.currentTimeMillis() + state.randomString("0123456789", 4);
        Map<String, Object> data = obj("trade_no", tradeNo, "currency", currency, "num", num, "pay_type", "alipay", "time", State.now(), "amount", amount);
        orders.put(tradeNo, obj("user_id", u.id, "kind", kind, "plan_id", planId, "status", "pending", "data", data));
        return obj("trade_no", tradeNo, "data", data);
    }

    private Object paid(String tradeNo) {
        Map<String, Object> o = orders.get(tradeNo);
        if (o == null) throw new Router.Fail(404, "订单不存在");
        if (!"pending".equals(o.get("status"))) throw fail("订单已处理");
        State.User u = state.users.get((Integer) o.get("user_id"));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) o.get("data");
        if ("recharge".equals(o.get("kind"))) {
            state.move(u, (String) data.get("currency"), new BigDecimal((String) data.get("num")), "recharge", "支付宝充值");
        } else {
            grant(u, plan((Integer) o.get("plan_id")), "alipay");
        }
        o.put("status", "paid");
        return o;
    }

    /** Cash → 金豆 at 100 金豆 = 1 元. */
    private Object exchange(Router.Req r) {
        State.User u = r.user();
        BigDecimal num = count(r, "num", "请输入正确的兑换数量");
        state.checkPayPassword(u, r.str("pay_password"));
        BigDecimal yuan = num.movePointLeft(2);
        state.move(u, "cny", yuan.negate(), "exchange", "兑换金豆");
        state.move(u, "jd", num, "exchange", "现金兑换");
        return obj("currency", "jd", "num", num.toPlainString(), "pay_type", "cny", "time", State.now(), "amount", yuan.setScale(2).toPlainString());
    }

    @SuppressWarnings("unchecked")
    private Object withdraw(Router.Req r) {
        State.User u = r.user();
        String currency = r.need("currency", "缺少币种");
        Map<String, Object> rule = (Map<String, Object>) ((Map<String, Object>) state.config.get("withdrawal")).get(currency);
        if (rule == null) throw fail("不支持的币种");
        if (u.isCertification != 1) throw new Router.Fail(1002, "需要实名认证");
        state.checkPayPassword(u, r.str("pay_password"));
        BigDecimal amount;
        try { amount = new BigDecimal(r.need("amount", "请输入提现数量")); } catch (NumberFormatException e) { throw fail("请输入正确的提现数量"); }
        if (amount.compareTo(new BigDecimal((String) rule.get("min_num"))) < 0) throw fail("最低提现数量为" + rule.get("min_num"));
        BigDecimal fee = amount.multiply(new BigDecimal((String) rule.get("rate"))).movePointLeft(2).setScale(2, RoundingMode.UP);
        Map<String, Object> log = state.move(u, currency, amount.negate(), "withdrawal", "提现");
        log.put("status", 0);
        Map<String, Object> w = obj("id", withdrawals.size() + 1, "user_id", u.id, "currency", currency, "amount", log.get("amount"),
                "created_at", log.get("created_at"), "type", r.str("type"), "status", 0,
                "extend", obj("account_name", r.str("account_name"), "account", r.str("account"), "fee", fee.toPlainString()));
        withdrawals.add(w);
        return w;
    }

    // ---------------------------------------------------------------- VIP

    private Map<String, Object> equity(String key, String desc, int rgb) {
        state.storeFile("equity-" + key + ".png", State.png(48, 48, rgb), "image/png");
        state.storeFile("equity-" + key + "-off.png", State.png(48, 48, 0xB8C2D0), "image/png");
        return obj("key", key, "desc", desc, "use_icon", state.base + "files/equity-" + key + ".png", "unused_icon", state.base + "files/equity-" + key + "-off.png");
    }

    @SafeVarargs
    private final Map<String, Object> plan(int id, String name, String level, String price, String linePrice, int rgb, Map<String, Object>... own) {
        state.storeFile("member-" + level + ".png", State.png(612, 360, rgb), "image/png");
        return obj("id", id, "name", name, "level", level, "price", price, "line_price", linePrice, "time_type", 1,
                "cover", state.base + "files/member-" + level + ".png", "equities", Arrays.asList(own));
    }

    private Map<String, Object> plan(int id) {
        for (Map<String, Object> p : plans) if (p.get("id").equals(id)) return p;
        throw new Router.Fail(404, "会员不存在");
    }

    /** The plan as this user sees it: owned and the days left. */
    private Map<String, Object> planFor(State.User u, Map<String, Object> p) {
        Membership m = memberships.get(u.id);
        boolean owned = m != null && m.expires.after(new Date()) && p.get("id").equals(m.planId);
        Map<String, Object> json = new LinkedHashMap<>(p);
        json.put("owned", owned);
        json.put("days", owned ? (int) Math.ceil((m.expires.getTime() - System.currentTimeMillis()) / 86400000.0) : 0);
        return json;
    }

    /** user.member: the plan held now with its expiry, or null. */
    private Map<String, Object> member(State.User u) {
        Membership m = memberships.get(u.id);
        if (m == null || !m.expires.after(new Date())) return null;
        Map<String, Object> json = planFor(u, plan(m.planId));
        json.put("expired_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(m.expires));
        return json;
    }

    /** Makes plan the user's membership for one month (time_type 1) or a year; the same plan still running is extended. */
    private void grant(State.User u, Map<String, Object> p, String payType) {
        Membership m = memberships.get(u.id);
        Calendar c = Calendar.getInstance();
        if (m != null && m.planId == (Integer) p.get("id") && m.expires.after(c.getTime())) c.setTime(m.expires);
        c.add((Integer) p.get("time_type") == 1 ? Calendar.MONTH : Calendar.YEAR, 1);
        m = new Membership();
        m.planId = (Integer) p.get("id");
        m.expires = c.getTime();
        memberships.put(u.id, m);
        memberLogs.add(obj("user_id", u.id, "member", obj("name", p.get("name"), "time_type", p.get("time_type"), "price", p.get("price"), "level", p.get("level")),
                "created_at", State.now(), "expired_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(m.expires), "pay_type", payType));
    }
}

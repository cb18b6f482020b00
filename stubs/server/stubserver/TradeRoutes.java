// Backend stand-in (test code, never linked into the app): trade order, dividend-pack and mining routes.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class TradeRoutes {
    static final long DAY = 24L * 3600 * 1000;
    final State state;
    /** dividend packs (FenhongBean without the per-user has_buy). */
    public final List<Map<String, Object>> packs = new ArrayList<>();
    /** bonus orders: id, user_id, bonus_id, status 1/2, remain_days, made (ores made), start (ms), created_at. */
    public final List<Map<String, Object>> bonusOrders = new ArrayList<>();
    /** ores by id: id, user_id, order_id, num, collected. */
    public final Map<Integer, Map<String, Object>> ores = new LinkedHashMap<>();
    /** trade orders (admin-made): user_id, mode 0 线上/1 线下, type, trade_no, status, need_num, price, created_at. */
    public final List<Map<String, Object>> tradeOrders = new ArrayList<>();

    TradeRoutes(State state, Router router) {
        this.state = state;
        addPack("体验分红包", 0xFFB74D, "10.00", "20.00", "12.00", 3, 1);
        addPack("初级分红包", 0x4DB6AC, "100.00", "200.00", "130.00", 30, 5);
        addPack("高级分红包", 0x7986CB, "500.00", "1000.00", "700.00", 60, 3);
        router.auth("GET", "api/share/bonus", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : packs) {
                Map<String, Object> row = new LinkedHashMap<>(p);
                row.put("has_buy", bought(r.user(), (int) p.get("id")));
                list.add(row);
            }
            return r.page(list);
        }).auth("POST", "api/share/bonus/{bonus}", this::buy)
          .auth("GET", "api/share/bonus/logs", r -> {
              List<Map<String, Object>> list = new ArrayList<>();
              for (Map<String, Object> o : mine(r.user())) {
                  if (r.has("status") && !r.str("status").equals(String.valueOf(o.get("status")))) continue;
                  list.add(0, obj("id", o.get("id"), "status", o.get("status"), "remain_days", o.get("remain_days"),
                          "created_at", o.get("created_at"), "share_bonus", pack((int) o.get("bonus_id"))));
              }
              return r.page(list);
          }).auth("GET", "api/share/bonus/gets", r -> {
              mine(r.user());
              List<Map<String, Object>> list = new ArrayList<>();
              for (Map<String, Object> ore : ores.values()) {
                  if (ore.get("user_id").equals(r.user().id) && !(boolean) ore.get("collected")) list.add(obj("id", ore.get("id"), "num", ore.get("num")));
              }
              return list;
          }).auth("POST", "api/share/bonus/gets/{bonusOrder}", this::collect)
          .auth("GET", "api/trade-orders", r -> {
              List<Map<String, Object>> list = new ArrayList<>();
              for (Map<String, Object> t : tradeOrders) {
                  if (t.get("user_id").equals(r.user().id) && String.valueOf(t.get("mode")).equals(r.str("mode"))
                          && String.valueOf(t.get("status")).equals(r.str("status"))) list.add(0, t);
              }
              return r.page(list);
          });
    }

    private void addPack(String name, int rgb, String fhg, String gxz, String output, int cycle, int times) {
        int id = packs.size() + 1;
        state.storeFile("bonus-" + id + ".png", State.png(120, 120, rgb), "image/png");
        packs.add(obj("id", id, "name", name, "icon", state.base + "files/bonus-" + id + ".png", "fhg_price", fhg, "gxz_price", gxz,
                "output", output, "cycle", cycle, "buy_times", times));
    }

    private Map<String, Object> pack(int id) {
        for (Map<String, Object> p : packs) if ((int) p.get("id") == id) return p;
        throw new Router.Fail(404, "分红包不存在");
    }

    private int bought(State.User u, int packId) {
        int n = 0;
        for (Map<String, Object> o : bonusOrders) if (o.get("user_id").equals(u.id) && (int) o.get("bonus_id") == packId) n++;
        return n;
    }

    /** POST api/share/bonus/{id} {type: fhg|gxz, pay_pass}: pays the pack's price in that currency and starts an order. */
    private Object buy(Router.Req r) {
        State.User u = r.user();
        Map<String, Object> p = pack(r.varInt("bonus"));
        String type = r.need("type", "请选择支付方式");
        if (!type.equals("fhg") && !type.equals("gxz")) throw fail("支付方式错误");
        state.checkPayPassword(u, r.has("pay_pass") ? r.str("pay_pass") : r.str("pay_password"));
        if (bought(u, (int) p.get("id")) >= (int) p.get("buy_times")) throw fail("已达兑换上限");
        state.move(u, type, new BigDecimal((String) p.get(type + "_price")).negate(), "share_bonus", "兑换" + p.get("name"));
        return startOrder(u, (int) p.get("id"));
    }

    /** A running order of this pack for the user; its first ore comes at once, then one a day. */
    public Map<String, Object> startOrder(State.User u, int packId) {
        synchronized (state) {
            Map<String, Object> o = obj("id", bonusOrders.size() + 1, "user_id", u.id, "bonus_id", packId, "status", 1,
                    "remain_days", pack(packId).get("cycle"), "made", 0, "start", System.currentTimeMillis(), "created_at", State.now());
            bonusOrders.add(o);
            mine(u);
            return obj("id", o.get("id"));
        }
    }

    /** The user's orders, after making the ores that are due (one per started day, cycle in all). */
    private List<Map<String, Object>> mine(State.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : bonusOrders) {
            if (!o.get("user_id").equals(u.id)) continue;
            Map<String, Object> p = pack((int) o.get("bonus_id"));
            int cycle = (int) p.get("cycle");
            long due = Math.min(cycle, (System.currentTimeMillis() - (long) o.get("start")) / DAY + 1);
            String num = new BigDecimal((String) p.get("output")).divide(BigDecimal.valueOf(cycle), 2, RoundingMode.DOWN).toPlainString();
            while ((int) o.get("made") < due) {
                int id = ores.size() + 1;
                ores.put(id, obj("id", id, "user_id", u.id, "order_id", o.get("id"), "num", num, "collected", false));
                o.put("made", (int) o.get("made") + 1);
            }
            o.put("remain_days", cycle - (int) o.get("made"));
            if ((int) o.get("made") == cycle) o.put("status", 2);
            list.add(o);
        }
        return list;
    }

    /** POST api/share/bonus/gets/{id} {sign: md5(user id + "/" + ore id)}: the ore's fhg goes to the wallet once. */
    private Object collect(Router.Req r) {
        State.User u = r.user();
        int id = r.varInt("bonusOrder");
        Map<String, Object> ore = ores.get(id);
        if (ore == null || !ore.get("user_id").equals(u.id)) throw new Router.Fail(404, "矿石不存在");
        if (!md5(u.id + "/" + id).equals(r.str("sign"))) throw fail("签名错误");
        if ((boolean) ore.get("collected")) throw fail("矿石已领取");
        ore.put("collected", true);
        state.move(u, "fhg", new BigDecimal((String) ore.get("num")), "share_bonus_ore", "挖矿收益");
        return obj();
    }

    /** A trade order as an admin would make it. */
    public Map<String, Object> tradeOrder(State.User u, int mode, int type, int status, String needNum, String price) {
        Map<String, Object> t = obj("user_id", u.id, "mode", mode, "type", type, "trade_no", "T" + System.currentTimeMillis() + (tradeOrders.size() + 1),
                "status", status, "need_num", needNum, "price", price, "created_at", State.now());
        synchronized (state) { tradeOrders.add(t); }
        return t;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}

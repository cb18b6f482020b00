// Backend stand-in (test code, never linked into the app): settings, profile, pay password, real-name, notices, feedback, help and invite routes.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class AccountRoutes {
    /** A real-name check: paid (PUT api/certification/{id} after the Alipay payment) certifies the user. */
    public static class Certification {
        public int id, userId;
        public String name, alipay, amount, time;
        public boolean paid;
    }

    public static class Notice {
        public int id, userId;
        public String action, content, createdAt;
        public boolean read;
    }

    final State state;
    /** every real-name check, oldest first. */
    public final List<Certification> certifications = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    /** {user_id, content, contact} */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> helpCates = new ArrayList<>();
    public final List<Map<String, Object>> helpQuestions = new ArrayList<>();

    AccountRoutes(State state, Router router) {
        this.state = state;
        help(1, "账号问题", "忘记登录密码怎么办？", "在登录页点击“忘记密码”，用短信验证码重设。");
        help(1, "账号问题", "如何设置支付密码？", "进入 设置 > 账号与安全 > 支付密码，验证手机号后设置6位数字密码。");
        help(2, "提现问题", "提现需要什么条件？", "完成实名认证并绑定支付宝账号后即可提现。");
        state.userExtras.add((u, json) -> {
            Certification c = certified(u);
            json.put("certification", c == null ? null : obj("name", c.name, "alipay", c.alipay));
        });
        router.auth("PATCH", "api/user/password", this::password)
              .auth("PATCH", "api/user/paypassword", this::payPassword)
              .auth("POST", "api/feedback", r -> {
                  feedback.add(obj("user_id", r.user().id, "content", r.need("content", "请输入反馈内容"), "contact", r.str("contact")));
                  sendNotice(r.user(), "system", "感谢您的反馈，我们会尽快处理。");
                  return obj();
              })
              .auth("GET", "api/help/cate", r -> helpCates)
              .auth("GET", "api/help/center", r -> {
                  List<Map<String, Object>> list = new ArrayList<>();
                  for (Map<String, Object> q : helpQuestions) if (q.get("cate_id").equals(r.integer("cate_id"))) list.add(q);
                  return list;
              })
              .auth("GET", "api/certification", r -> {
                  Certification c = certified(r.user());
                  for (Certification x : certifications) if (c == null && x.userId == r.user().id) c = x;
                  return c == null ? obj() : obj("name", c.name, "alipay", c.alipay);
              })
              .auth("POST", "api/certification", this::certify)
              .auth("PUT", "api/certification/{id}", this::certificationPaid)
              .auth("GET", "api/notices-unread", r -> obj("system", unread(r.user(), "system"), "trade", unread(r.user(), "trade")))
              .auth("GET", "api/notices", this::noticeList)
              .auth("GET", "api/invite/records", this::inviteRecords);
    }

    /** Sends a notice to the user (action "system" or "trade"), as the back office would. */
    public Notice sendNotice(State.User u, String action, String content) {
        synchronized (state) {
            Notice n = new Notice();
            n.id = notices.size() + 1;
            n.userId = u.id;
            n.action = action;
            n.content = content;
            n.createdAt = State.now();
            notices.add(n);
            return n;
        }
    }

    private void help(int cate, String cateName, String name, String content) {
        if (helpCates.stream().noneMatch(c -> c.get("id").equals(cate))) helpCates.add(obj("id", cate, "name", cateName));
        helpQuestions.add(obj("cate_id", cate, "name", name, "content", content));
    }

    private Object password(Router.Req r) {
        State.User u = r.user();
        if (!State.hash(r.need("old_password", "请输入原密码")).equals(u.pwdHash)) throw fail("原密码错误");
        String pwd = r.need("password", "请输入新密码");
        if (pwd.length() < 6) throw fail("密码最少6位");
        if (!pwd.equals(r.str("password_confirmation"))) throw fail("两次密码不一致");
        u.pwdHash = State.hash(pwd);
        state.revokeAll(u);
        return obj();
    }

    private Object payPassword(Router.Req r) {
        State.User u = r.user();
        String pwd = r.need("password", "请输入支付密码");
        if (!pwd.matches("\\d{6}")) throw fail("支付密码为6位数字");
        state.useCode(u.phone, "set-pay-pass", r.need("code", "请输入验证码"), true);
        u.payPwdHash = State.hash(pwd);
        sendNotice(u, "system", "您的支付密码已设置成功。");
        return obj();
    }

    Certification certified(State.User u) {
        for (Certification c : certifications) if (c.userId == u.id && c.paid) return c;
        return null;
    }

    /** POST api/certification {name, alipay}: a pending check of the configured price, paid through Alipay. */
    private Object certify(Router.Req r) {
        State.User u = r.user();
        if (certified(u) != null) throw fail("您已完成实名认证");
        Certification c = new Certification();
        c.id = certifications.size() + 1;
        c.userId = u.id;
        c.name = r.need("name", "请输入真实姓名");
        c.alipay = r.need("alipay", "请输入支付宝账号");
        c.amount = (String) ((Map<?, ?>) state.config.get("certification")).get("price");
        c.time = State.now();
        certifications.add(c);
        return obj("id", c.id, "data", obj("currency", "cny", "num", "1", "pay_type", "alipay", "time", c.time, "amount", c.amount));
    }

    /** PUT api/certification/{id}: the app's word that the check is paid; certifies the user and rewards the inviters. */
    private Object certificationPaid(Router.Req r) {
        State.User u = r.user();
        int id = r.varInt("id");
        Certification c = id >= 1 && id <= certifications.size() ? certifications.get(id - 1) : null;
        if (c == null || c.userId != u.id) throw new Router.Fail(404, "订单不存在");
        if (c.paid) return obj();
        if (certified(u) != null) throw fail("您已完成实名认证");
        c.paid = true;
        u.isCertification = 1;
        Map<?, ?> fee = (Map<?, ?>) state.config.get("certification");
        State.User parent = u.parentId == null ? null : state.users.get(u.parentId);
        if (parent != null) {
            state.move(parent, "gxz", new BigDecimal((String) fee.get("p_gxz")), "certification", "直推好友实名认证");
            State.User grand = parent.parentId == null ? null : state.users.get(parent.parentId);
            if (grand != null) state.move(grand, "gxz", new BigDecimal((String) fee.get("pp_gxz")), "certification", "间推好友实名认证");
        }
        sendNotice(u, "system", "您已完成实名认证。");
        return obj();
    }

    private Map<String, Object> unread(State.User u, String action) {
        int count = 0;
        String newest = "";
        for (Notice n : notices) {
            if (n.userId != u.id || !n.action.equals(action)) continue;
            newest = n.content;
            if (!n.read) count++;
        }
        return obj("unread", count, "newest", newest);
    }

    /** Newest first; the notices handed out are read. */
    private Object noticeList(Router.Req r) {
        State.User u = r.user();
        String types = r.str("types");
        List<Notice> mine = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.userId == u.id && (types == null || n.action.equals(types))) mine.add(n);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Notice n : r.page(mine)) {
            n.read = true;
            page.add(obj("id", n.id, "action", n.action, "content", n.content, "system", obj("content", n.content), "created_at", n.createdAt));
        }
        return page;
    }

    /** The caller's certified direct invitees, newest first. */
    private Object inviteRecords(Router.Req r) {
        State.User u = r.user();
        Map<Integer, Integer> invited = new HashMap<>();
        List<State.User> direct = new ArrayList<>();
        for (State.User c : state.users.values()) {
            if (c.parentId == null) continue;
            invited.merge(c.parentId, 1, Integer::sum);
            if (c.parentId == u.id && c.isCertification == 1) direct.add(0, c);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User c : r.page(direct))
            list.add(obj("avatar", c.avatar, "name", c.name, "phone", c.phone, "two_invite_num", invited.getOrDefault(c.id, 0)));
        return list;
    }
}

// Backend stand-in (test code, never linked into the app): task hall, task detail, claim, submit and publish routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class TaskRoutes {
    // MODEL READY
    /** A published task; status 0 待审核, 1 进行中, 2 审核不通过 (reason), 3 已取消, 4 已结束. */
    public static class Task {
        public int id, publisherId, cateId, system, limitCheckTime, limitTimes = 1, limitExpire = 24, totalTimes, status;
        public String name, unitPrice, endTime, phone, reason, createdAt;
        /** fee percent charged at publish; jd still held for the task (paid out per pass, refunded on end/cancel/refusal). */
        public BigDecimal feeRatio, escrow = BigDecimal.ZERO;
        /** {text, images:[{filename,mime,width,height}]}; link {link_name, link_url} or null. */
        public Map<String, Object> describe, require, link;
    }

    /** A claim and its proof (task-submits); status 0 claimed, 1 submitted, 2 cancelled, 3 passed, 4 rejected. */
    public static class Receipt {
        public int id, taskId, userId, status, rejectTimes;
        public String remark, contract, failReason, cancelAt, createdAt, updatedAt;
        public List<Map<String, Object>> data = new ArrayList<>();
    }

    final State state;
    public final Map<Integer, Task> tasks = new LinkedHashMap<>();
    public final Map<Integer, Receipt> receipts = new LinkedHashMap<>();
    /** GET api/task-cates: {id, name, icon}. */
    public final List<Map<String, Object>> cates = new ArrayList<>();
    /** GET api/plaza-tasks/service/fee (percent strings); publishing charges ratio. */
    public final Map<String, Object> fee = obj("ratio", "10", "g_ratio", "8", "b_ratio", "5", "c_ratio", "0");

    TaskRoutes(State state, Router router) {
        this.state = state;
        String[] names = {"下载注册", "关注点赞", "浏览任务", "其他"};
        int[] colours = {0x42A5F5, 0xEF5350, 0x66BB6A, 0xFFA726};
        for (int i = 0; i < names.length; i++) {
            state.storeFile("cate-" + (i + 1) + ".png", State.png(64, 64, colours[i]), "image/png");
            cates.add(obj("id", i + 1, "name", names[i], "icon", state.base + "files/cate-" + (i + 1) + ".png"));
        }
        router.auth("GET", "api/task-cates", r -> cates)
              .auth("GET", "api/plaza-tasks/service/fee", r -> fee)
              .auth("GET", "api/plaza-tasks", this::hall)
              .auth("POST", "api/plaza-tasks", this::publish)
              .auth("GET", "api/plaza-tasks/{id}", r -> {
                  tick();
                  Task t = task(r.varInt("id"));
                  if (t.publisherId != r.user().id && (t.status == 0 || t.status == 2)) throw new Router.Fail(404, "任务不存在");
                  return taskJson(t, r.user());
              })
              .auth("POST", "api/plaza-tasks/{id}/receive", this::receive)
              .auth("POST", "api/plaza-tasks/{id}/submits", this::submit)
              .open("POST", "dev/plaza-tasks/{id}/review", this::review);
    }

    // ---------------------------------------------------------------- model helpers (also used by MyTaskRoutes)

    public Task task(int id) {
        Task t = tasks.get(id);
        if (t == null) throw new Router.Fail(404, "任务不存在");
        return t;
    }

    /** jd one finished slot costs the publisher: unit price plus the fee. */
    public BigDecimal perSlot(Task t) {
        return new BigDecimal(t.unitPrice).multiply(BigDecimal.ONE.add(t.feeRatio.movePointLeft(2)));
    }

    /** Gives the publisher back what the task still holds. */
    public void refund(Task t, String title) {
        if (t.escrow.signum() > 0) state.move(state.users.get(t.publisherId), "jd", t.escrow, "task", title);
        t.escrow = BigDecimal.ZERO;
    }

    public int count(Task t, int... statuses) {
        int n = 0;
        for (Receipt r : receipts.values()) if (r.taskId == t.id) for (int s : statuses) if (r.status == s) n++;
        return n;
    }

    /** The clock: claims past cancel_at (0/4) lapse; running tasks past end_time end, refunding all but what submitted proofs may earn. */
    public void tick() {
        long now = System.currentTimeMillis();
        for (Receipt r : receipts.values()) {
            if ((r.status == 0 || r.status == 4) && time(r.cancelAt) < now) { r.status = 2; r.updatedAt = State.now(); }
        }
        for (Task t : tasks.values()) {
            if (t.status == 1 && time(t.endTime) < now) {
                t.status = 4;
                for (Receipt r : receipts.values()) if (r.taskId == t.id && (r.status == 0 || r.status == 4)) r.status = 2;
                BigDecimal keep = perSlot(t).multiply(BigDecimal.valueOf(count(t, 1)));
                t.escrow = t.escrow.subtract(keep);
                refund(t, "任务结束退款");
                t.escrow = keep;
            }
        }
    }

    /** The viewer's state: -3 已领完, -2 可领取, -1 已结束, 0 待提交, 1 审核中, 2 已取消, 3 已完成, 4 已驳回. */
    public int viewerState(Task t, State.User u) {
        Receipt last = null;
        int used = 0;
        for (Receipt r : receipts.values()) {
            if (r.taskId != t.id || r.userId != u.id) continue;
            last = r;
            if (r.status != 2) used++;
        }
        if (last != null && (last.status == 0 || last.status == 1)) return last.status;
        if (last != null && last.status == 4 && last.rejectTimes == 1) return 0;
        if (t.status == 3) return 2;
        if (t.status == 4 || time(t.endTime) < System.currentTimeMillis()) return -1;
        if (used >= t.limitTimes) return last.status;
        if (free(t) <= 0) return -3;
        return -2;
    }

    /** The caller's claim that may still submit: status 0, or rejected once and not lapsed. */
    public Receipt openReceipt(Task t, State.User u) {
        for (Receipt r : receipts.values()) {
            if (r.taskId == t.id && r.userId == u.id && (r.status == 0 || r.status == 1 || (r.status == 4 && r.rejectTimes == 1))) return r;
        }
        return null;
    }

    int free(Task t) {
        return t.totalTimes - count(t, 0, 1, 3, 4);
    }

    /** TaskItemBean and TaskDetailBean in one: what the lists and the detail read. */
    public Map<String, Object> taskJson(Task t, State.User viewer) {
        return obj("id", t.id, "cate_id", t.cateId, "name", t.name, "describe", t.describe, "require", t.require, "link", t.link,
                "system", t.system, "end_time", t.endTime, "limit_check_time", t.limitCheckTime, "limit_times", t.limitTimes,
                "limit_expire", t.limitExpire, "phone", t.phone, "unit_price", t.unitPrice, "total_times", t.totalTimes,
                "state", viewerState(t, viewer), "status", t.status, "reason", t.reason, "created_at", t.createdAt,
                "finish_times", count(t, 3), "receive_times", count(t, 0, 1, 3, 4), "waited_num", count(t, 1));
    }

    static long time(String s) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime(); }
        catch (ParseException | RuntimeException e) { return 0; }
    }

    static String hoursLater(int h) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + h * 3600_000L));
    }

    // ---------------------------------------------------------------- routes

    /** The hall: running and ended tasks, filtered by cate_id, sorted by order_by/sort_order, paged. */
    private Object hall(Router.Req r) {
        tick();
        int cate = r.has("cate_id") ? r.integer("cate_id") : 0;
        List<Task> list = new ArrayList<>();
        for (Task t : tasks.values()) if ((t.status == 1 || t.status == 4) && (cate <= 0 || t.cateId == cate)) list.add(t);
        String by = r.has("order_by") ? r.str("order_by") : "created_at";
        Comparator<Task> c = "unit_price".equals(by) ? Comparator.comparing(t -> new BigDecimal(t.unitPrice))
                : "end_time".equals(by) ? Comparator.comparing(t -> t.endTime) : Comparator.comparing(t -> t.id);
        list.sort("asc".equals(r.str("sort_order")) ? c : c.reversed());
        List<Object> page = new ArrayList<>();
        for (Task t : r.page(list)) page.add(taskJson(t, r.user()));
        return page;
    }

    /** Publish (or, with task_id, revise a refused task): checks, pay password, escrow of price × count plus the fee; waits for review. */
    private Object publish(Router.Req r) {
        State.User u = r.user();
        int reviseId = r.has("task_id") ? r.integer("task_id") : 0;
        Task t = reviseId > 0 ? task(reviseId) : new Task();
        if (reviseId > 0 && (t.publisherId != u.id || t.status != 2)) throw fail("只能重新提交未通过审核的任务");
        int cate = r.has("cate_id") ? r.integer("cate_id") : 0;
        if (cates.stream().noneMatch(m -> (int) m.get("id") == cate)) throw fail("请选择任务分类");
        String name = r.need("name", "请输入任务标题");
        Map<String, Object> describe = content(r.body.get("describe"), "任务描述"), require = content(r.body.get("require"), "任务要求");
        Map<String, Object> link = null;
        if (r.body.get("link") != null && r.body.get("link").isJsonObject()) {
            JsonObject l = r.body.getAsJsonObject("link");
            link = obj("link_name", text(l, "link_name"), "link_url", text(l, "link_url"));
        }
        String end = r.need("end_time", "请选择结束时间");
        if (time(end) <= System.currentTimeMillis()) throw fail("结束时间须晚于当前时间");
        int check = r.has("limit_check_time") ? r.integer("limit_check_time") : 0;
        if (check <= 0) throw fail("请输入审核时间");
        String phone = r.need("phone", "请输入联系电话");
        BigDecimal price;
        try { price = new BigDecimal(r.need("unit_price", "请输入单价")); } catch (NumberFormatException e) { throw fail("单价格式错误"); }
        if (price.compareTo(new BigDecimal("0.1")) < 0) throw fail("单价不能低于0.1金豆");
        int times = r.has("total_times") ? r.integer("total_times") : 0;
        int max = Integer.parseInt(String.valueOf(((Map<?, ?>) state.config.get("plaza:task")).get("max_num")));
        if (times < 1 || times > max) throw fail("任务数量须在1到" + max + "之间");
        state.checkPayPassword(u, r.has("pay_pass") ? r.str("pay_pass") : r.str("pay_password"));
        price = price.setScale(2, RoundingMode.DOWN);
        BigDecimal ratio = new BigDecimal(String.valueOf(fee.get("ratio")));
        BigDecimal cost = price.multiply(BigDecimal.ONE.add(ratio.movePointLeft(2))).multiply(BigDecimal.valueOf(times)).setScale(2, RoundingMode.UP);
        state.move(u, "jd", cost.negate(), "task", "发布任务");
        t.unitPrice = price.toPlainString();
        t.feeRatio = ratio;
        t.totalTimes = times;
        if (reviseId == 0) {
            t.id = tasks.size() + 1;
            t.publisherId = u.id;
            tasks.put(t.id, t);
        }
        t.cateId = cate; t.name = name; t.describe = describe; t.require = require; t.link = link;
        t.system = r.has("system") ? r.integer("system") : 0;
        t.endTime = end; t.limitCheckTime = check; t.phone = phone;
        t.escrow = cost; t.status = 0; t.reason = null; t.createdAt = State.now();
        return obj("id", t.id);
    }

    /** {text, images} with text and 1-5 uploaded images. */
    private Map<String, Object> content(JsonElement e, String what) {
        if (e == null || !e.isJsonObject()) throw fail("请填写" + what);
        JsonObject o = e.getAsJsonObject();
        String text = text(o, "text");
        if (text == null || text.trim().isEmpty()) throw fail("请填写" + what);
        return obj("text", text, "images", images(o.get("images"), what + "图片"));
    }

    private List<Map<String, Object>> images(JsonElement e, String what) {
        JsonArray a = e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (a.size() < 1 || a.size() > 5) throw fail("请上传1到5张" + what);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement i : a) {
            JsonObject o = i.getAsJsonObject();
            String key = text(o, "filename");
            if (key == null || !state.files.containsKey(key)) throw fail(what + "上传失败，请重试");
            list.add(obj("filename", key, "mime", text(o, "mime"), "width", number(o, "width"), "height", number(o, "height")));
        }
        return list;
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int number(JsonObject o, String k) {
        try { return (int) Double.parseDouble(text(o, k)); } catch (RuntimeException e) { return 0; }
    }

    private Object receive(Router.Req r) {
        tick();
        State.User u = r.user();
        Task t = task(r.varInt("id"));
        if (t.status != 1 || time(t.endTime) < System.currentTimeMillis()) throw fail("任务已结束");
        if (t.publisherId == u.id) throw fail("不能领取自己发布的任务");
        if (openReceipt(t, u) != null) throw fail("您已领取该任务");
        int used = 0;
        for (Receipt x : receipts.values()) if (x.taskId == t.id && x.userId == u.id && x.status != 2) used++;
        if (used >= t.limitTimes) throw fail("已达到领取次数上限");
        if (free(t) <= 0) throw fail("任务已领完");
        Receipt c = new Receipt();
        c.id = receipts.size() + 1;
        c.taskId = t.id;
        c.userId = u.id;
        c.createdAt = c.updatedAt = State.now();
        c.cancelAt = hoursLater(t.limitExpire);
        receipts.put(c.id, c);
        return obj("id", c.id);
    }

    /** Proof for the caller's claim (path = task id): contact and 1-5 uploaded images; the claim waits for the publisher's review. */
    private Object submit(Router.Req r) {
        tick();
        State.User u = r.user();
        Task t = task(r.varInt("id"));
        Receipt c = openReceipt(t, u);
        if (c == null || c.status == 1) throw fail(c == null ? "请先领取任务" : "任务审核中");
        String contract = r.need("contract", "请填写联系方式");
        c.data = images(r.body.get("data"), "截图");
        c.contract = contract;
        c.remark = r.str("remark");
        c.status = 1;
        c.failReason = null;
        c.createdAt = c.updatedAt = State.now();
        c.cancelAt = hoursLater(t.limitCheckTime);
        return obj();
    }

    /** Stand-in only: the platform passes (pass=1) or refuses (pass=0, reason) a waiting task; a refusal refunds the escrow. */
    private Object review(Router.Req r) {
        Task t = task(r.varInt("id"));
        if (t.status != 0) throw fail("任务不在待审核状态");
        if ("1".equals(r.str("pass"))) {
            t.status = 1;
        } else {
            t.status = 2;
            t.reason = r.need("reason", "请填写原因");
            refund(t, "任务审核未通过退款");
        }
        return taskJson(t, state.users.get(t.publisherId));
    }
}

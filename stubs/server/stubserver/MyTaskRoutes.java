// Backend stand-in (test code, never linked into the app): my published, claimed and to-review task routes.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class MyTaskRoutes {
    final State state;
    final TaskRoutes tasks;

    MyTaskRoutes(State state, Router router, TaskRoutes tasks) {
        this.state = state;
        this.tasks = tasks;
        router.auth("GET", "api/publish/plaza-tasks", r -> {
            tasks.tick();
            List<Object> list = new ArrayList<>();
            for (TaskRoutes.Task t : tasks.tasks.values()) {
                if (t.publisherId == r.user().id && matches(r, t.status)) list.add(0, tasks.taskJson(t, r.user()));
            }
            return r.page(list);
        }).auth("POST", "api/plaza-tasks/{id}/cancel", r -> {
            tasks.tick();
            TaskRoutes.Task t = tasks.task(r.varInt("id"));
            if (t.publisherId != r.user().id) throw new Router.Fail(404, "任务不存在");
            if (t.status != 0 && (t.status != 1 || tasks.count(t, 0, 1, 4) > 0)) throw fail("该任务当前不能取消");
            t.status = 3;
            tasks.refund(t, "任务取消退款");
            return obj();
        }).auth("GET", "api/receive/plaza-tasks", r -> {
            tasks.tick();
            List<Object> list = new ArrayList<>();
            for (TaskRoutes.Receipt c : tasks.receipts.values()) {
                if (c.userId != r.user().id || !matches(r, c.status)) continue;
                TaskRoutes.Task t = tasks.task(c.taskId);
                list.add(0, obj("id", c.id, "task_id", c.taskId, "status", c.status, "phone", r.user().phone, "created_at", c.createdAt,
                        "updated_at", c.updatedAt, "cancel_at", c.cancelAt, "reject_times", c.rejectTimes,
                        "task", obj("id", t.id, "name", t.name, "unit_price", t.unitPrice, "end_time", t.endTime, "phone", t.phone)));
            }
            return r.page(list);
        }).auth("DELETE", "api/task-submits/{id}/cancel", r -> {
            tasks.tick();
            TaskRoutes.Receipt c = receipt(r);
            if (c.userId != r.user().id) throw new Router.Fail(404, "记录不存在");
            if (c.status != 0 && c.status != 4) throw fail("该任务当前不能放弃");
            c.status = 2;
            c.cancelAt = c.updatedAt = State.now();
            return obj();
        }).auth("GET", "api/task-submits", r -> {
            tasks.tick();
            int only = r.has("task_id") ? r.integer("task_id") : 0;
            List<Object> list = new ArrayList<>();
            for (TaskRoutes.Receipt c : tasks.receipts.values()) {
                if (tasks.task(c.taskId).publisherId != r.user().id || (only > 0 && c.taskId != only) || !matches(r, c.status)) continue;
                State.User w = state.users.get(c.userId);
                list.add(0, obj("id", c.id, "task_id", c.taskId, "status", c.status, "user", obj("id", w.id, "name", w.name, "avatar", w.avatar),
                        "remark", c.remark, "contract", c.contract, "data", c.data, "created_at", c.createdAt, "cancel_at", c.cancelAt,
                        "fail_reason", c.failReason));
            }
            return r.page(list);
        }).auth("POST", "api/task-submits/{id}/pass", r -> {
            TaskRoutes.Receipt c = toReview(r);
            TaskRoutes.Task t = tasks.task(c.taskId);
            c.status = 3;
            c.updatedAt = State.now();
            t.escrow = t.escrow.subtract(tasks.perSlot(t));
            state.move(state.users.get(c.userId), "jd", new BigDecimal(t.unitPrice), "task", "完成任务奖励");
            if (tasks.count(t, 3) >= t.totalTimes) {
                t.status = 4;
                tasks.refund(t, "任务结束退款");
            }
            return obj();
        }).auth("POST", "api/task-submits/{id}/reject", r -> {
            String reason = r.need("reason", "请输入拒绝原因");
            TaskRoutes.Receipt c = toReview(r);
            c.status = 4;
            c.failReason = reason;
            c.rejectTimes++;
            c.updatedAt = State.now();
            c.cancelAt = TaskRoutes.hoursLater(tasks.task(c.taskId).limitExpire);
            return obj();
        });
    }

    private static boolean matches(Router.Req r, int status) {
        return !r.has("status") || r.integer("status") == -1 || r.integer("status") == status;
    }

    private TaskRoutes.Receipt receipt(Router.Req r) {
        TaskRoutes.Receipt c = tasks.receipts.get(r.varInt("id"));
        if (c == null) throw new Router.Fail(404, "记录不存在");
        return c;
    }

    /** A submission on the caller's task that waits for review. */
    private TaskRoutes.Receipt toReview(Router.Req r) {
        tasks.tick();
        TaskRoutes.Receipt c = receipt(r);
        if (tasks.task(c.taskId).publisherId != r.user().id) throw new Router.Fail(404, "记录不存在");
        if (c.status != 1) throw fail("该提交不在待审核状态");
        return c;
    }
}

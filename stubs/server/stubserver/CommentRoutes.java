// Backend stand-in (test code, never linked into the app): video comment and reply routes that the comment sheet calls.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class CommentRoutes {
    final State state;
    /** Comments (comment_id null) and replies (comment_id set) by id, oldest first: id, video_id, comment_id, user_id, content, created_at. */
    public final Map<Integer, Map<String, Object>> comments = new LinkedHashMap<>();
    int lastId;

    CommentRoutes(State state, Router router) {
        this.state = state;
        router.auth("GET", "api/comments", this::list)
              .auth("POST", "api/comments", r -> json(add(r, r.integer("video_id"), null)))
              .auth("POST", "api/replies", r -> {
                  Map<String, Object> c = comments.get(r.integer("comment_id"));
                  if (c == null || c.get("comment_id") != null) throw fail("评论不存在");
                  return json(add(r, c.get("video_id"), c.get("id")));
              })
              .auth("DELETE", "api/comments/{comment}", r -> {
                  Map<String, Object> c = comments.get(r.varInt("comment"));
                  if (c == null || c.get("comment_id") != null) throw new Router.Fail(404, "评论不存在");
                  if (!c.get("user_id").equals(r.user().id)) throw fail("只能删除自己的评论");
                  comments.values().removeIf(x -> x == c || c.get("id").equals(x.get("comment_id")));
                  return obj();
              });
    }

    private Map<String, Object> add(Router.Req r, Object videoId, Object commentId) {
        int id = ++lastId;
        Map<String, Object> c = obj("id", id, "video_id", videoId, "comment_id", commentId, "user_id", r.user().id,
                "content", r.need("content", "请输入内容"), "created_at", State.now());
        comments.put(id, c);
        return c;
    }

    /** A video's comments, newest first, after = the id of the last one shown (0: from the newest), limit 20. */
    private Object list(Router.Req r) {
        int after = r.has("after") ? r.integer("after") : 0, limit = r.has("limit") ? r.integer("limit") : 20;
        List<Object> page = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(comments.values());
        for (int i = all.size() - 1; i >= 0 && page.size() < limit; i--) {
            Map<String, Object> c = all.get(i);
            if (c.get("comment_id") == null && c.get("video_id").equals(r.integer("video_id")) && (after == 0 || (int) c.get("id") < after)) page.add(json(c));
        }
        return page;
    }

    /** A Comment as the app reads it; a comment embeds its first reply and counts them all. */
    private Map<String, Object> json(Map<String, Object> c) {
        State.User u = state.users.get((Integer) c.get("user_id"));
        List<Object> replies = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> x : comments.values()) {
            if (!c.get("id").equals(x.get("comment_id"))) continue;
            if (count++ == 0) replies.add(json(x));
        }
        return obj("id", c.get("id"), "user", obj("id", u.id, "name", u.name, "avatar", u.avatar), "content", c.get("content"),
                "created_at", c.get("created_at"), "praise_num", 0, "is_liked", false, "reply_num", count, "replies", replies);
    }
}

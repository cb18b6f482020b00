// Backend stand-in (test code, never linked into the app): post feed and publishing routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class DynamicRoutes {
    final State state;
    /** Published posts, oldest first: id, user_id, type, text, images, video, cover, location, lat, lng, sync, created_at. */
    public final List<Map<String, Object>> posts = new ArrayList<>();

    DynamicRoutes(State state, Router router) {
        this.state = state;
        router.auth("POST", "api/dynamics", this::publish)
              .auth("GET", "api/dynamics", this::feed);
    }

    /** content.type: 1 text, 2 images, 3 video, 4 text + images, 5 text + video; files must have been uploaded. */
    private Object publish(Router.Req r) {
        State.User u = r.user();
        if (!r.body.has("content") || !r.body.get("content").isJsonObject()) throw fail("内容不能为空");
        JsonObject c = r.body.getAsJsonObject("content");
        int type = c.has("type") ? c.get("type").getAsInt() : 0;
        String text = c.has("text") ? c.get("text").getAsString().trim() : "";
        if (type < 1 || type > 5) throw fail("动态类型错误");
        if ((type == 1 || type == 4 || type == 5) && text.isEmpty()) throw fail("请输入内容");
        List<Map<String, Object>> images = new ArrayList<>();
        if (type == 2 || type == 4) {
            JsonArray arr = c.has("images") ? c.getAsJsonArray("images") : new JsonArray();
            if (arr.size() == 0 || arr.size() > 9) throw fail("请选择1到9张图片");
            for (JsonElement e : arr) images.add(file(e.getAsJsonObject(), "图片"));
        }
        Map<String, Object> video = null, cover = null;
        if (type == 3 || type == 5) {
            if (!c.has("video") || !c.has("cover")) throw fail("请选择视频");
            video = file(c.getAsJsonObject("video"), "视频");
            cover = file(c.getAsJsonObject("cover"), "封面");
        }
        Map<String, Object> post = obj("id", posts.size() + 1, "user_id", u.id, "type", type, "text", text,
                "images", images, "video", video, "cover", cover, "location", r.str("location"), "lat", r.str("lat"),
                "lng", r.str("lng"), "sync", r.has("sync") ? r.integer("sync") : 0, "created_at", State.now());
        posts.add(post);
        u.feedsNum++;
        return obj("id", post.get("id"));
    }

    private Map<String, Object> file(JsonObject f, String what) {
        String name = f.has("filename") ? f.get("filename").getAsString() : "";
        if (!state.files.containsKey(name)) throw fail(what + "未上传");
        Map<String, Object> m = obj("filename", name, "mime", f.has("mime") ? f.get("mime").getAsString() : null);
        if (f.has("width")) m.put("width", f.get("width").getAsInt());
        if (f.has("height")) m.put("height", f.get("height").getAsInt());
        return m;
    }

    /** Newest first, paged by offset and limit (20). */
    private Object feed(Router.Req r) {
        List<Map<String, Object>> newest = new ArrayList<>(posts);
        Collections.reverse(newest);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> p : r.page(newest)) {
            State.User author = state.users.get((Integer) p.get("user_id"));
            page.add(obj("id", p.get("id"), "user", obj("id", author.id, "name", author.name, "avatar", author.avatar),
                    "content", p.get("text"), "images", p.get("images"), "video", p.get("video"), "cover", p.get("cover"),
                    "location", p.get("location"), "created_at", p.get("created_at"), "top", 0, "is_collected", false));
        }
        return page;
    }
}

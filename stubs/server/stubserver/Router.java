// Backend stand-in (test code, never linked into the app): routes "METHOD path/{var}" patterns to handlers, parses requests leniently, writes the envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Router {
    public interface Handler { Object handle(Req r) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static class Route {
        final String method; final String[] parts; final boolean auth; final Handler handler;
        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method; this.parts = pattern.split("/", -1); this.auth = auth; this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;

    public Router(State state) { this.state = state; }

    /** A route anyone may call (a stale token is ignored). */
    public Router open(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, false, h)); return this; }

    /** A route that needs a valid token; otherwise HTTP 401 {"code":401,"msg":"登录失效"}. */
    public Router auth(String method, String pattern, Handler h) { routes.add(new Route(method, pattern, true, h)); return this; }

    void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req r = new Req(ex, state);
            out = dispatch(r);
        } catch (Fail f) {
            out = Raw.envelope(f.code == 401 ? 401 : 200, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = Raw.envelope(500, 500, "服务器错误", null);
        }
        for (Map.Entry<String, String> h : out.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
    }

    private Raw dispatch(Req r) throws Exception {
        String[] segs = r.path.split("/", -1);
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), segs[i]);
                else ok = p.equals(segs[i]);
            }
            if (!ok) continue;
            r.vars.putAll(vars);
            synchronized (state) {
                if (route.auth) r.user();
                Object data = route.handler.handle(r);
                return data instanceof Raw ? (Raw) data : Raw.envelope(200, 200, "ok", data);
            }
        }
        return Raw.envelope(404, 404, "接口不存在", null);
    }

    // ---------------------------------------------------------------- helpers

    /** A business error: HTTP 200 with this code and message (401 goes out as HTTP 401). */
    public static class Fail extends RuntimeException {
        public final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    public static Fail fail(String msg) { return new Fail(422, msg); }

    /** An ordered map from key/value pairs; null values are left out of the JSON. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A response written as is (no envelope): Qiniu's answers, stored files. */
    public static class Raw {
        final int status; final String type; final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        public Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        public Raw header(String k, String v) { headers.put(k, v); return this; }
        public static Raw json(int status, Object o) {
            return new Raw(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
        static Raw envelope(int status, int code, String msg, Object data) {
            return json(status, obj("code", code, "msg", msg, "data", data == null ? new JsonObject() : data));
        }
    }

    /** One part of a multipart/form-data body. */
    public static class Part {
        public final String name, filename, type; public final byte[] data;
        Part(String name, String filename, String type, byte[] data) { this.name = name; this.filename = filename; this.type = type; this.data = data; }
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    public static class Req {
        public final String method, path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        public final JsonObject body;
        public final byte[] raw;
        final HttpExchange ex;
        private final State state;

        Req(HttpExchange ex, State state) throws IOException {
            this.ex = ex; this.state = state;
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                if (!query.containsKey(k)) query.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            raw = readAll(ex.getRequestBody());
            JsonObject b = new JsonObject();
            String ct = header("Content-Type");
            if (raw.length > 0 && (ct == null || !ct.startsWith("multipart/"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) { /* not JSON: treated as an empty body */ }
            }
            body = b;
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The bearer token, or null. */
        public String token() {
            String a = header("Authorization");
            if (a == null) return null;
            a = a.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
        }

        /** The caller; throws 401 登录失效 when the token is missing, unknown or revoked. */
        public State.User user() {
            State.User u = state.userByToken(token());
            if (u == null) throw new Fail(401, "登录失效");
            return u;
        }

        public boolean has(String k) { return str(k) != null; }

        /** A field from the JSON body, else the query string; numbers and booleans as their text. */
        public String str(String k) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            return query.get(k);
        }

        /** A trimmed non-empty field, or a 422 with msg. */
        public String need(String k, String msg) {
            String s = str(k);
            if (s == null || s.trim().isEmpty()) throw fail(msg);
            return s.trim();
        }

        /** Lenient number: 5, "5", 5.0 and "5.0" all read as 5. */
        public double num(String k) {
            String s = str(k);
            try { return Double.parseDouble(s.trim()); }
            catch (RuntimeException e) { throw fail("参数格式错误: " + k); }
        }

        public int integer(String k) { return (int) num(k); }

        /** The slice of a list that offset and limit (20) ask for. */
        public <T> List<T> page(List<T> all) {
            int offset = has("offset") ? integer("offset") : 0, limit = has("limit") ? integer("limit") : 20;
            return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        }

        public String var(String k) { return vars.get(k); }

        public int varInt(String k) {
            try { return (int) Double.parseDouble(vars.get(k)); }
            catch (RuntimeException e) { throw new Fail(404, "记录不存在"); }
        }

        /** The fields of a multipart/form-data body by name. */
        public Map<String, Part> multipart() {
            Map<String, Part> parts = new HashMap<>();
            String ct = header("Content-Type");
            int bi = ct == null ? -1 : ct.indexOf("boundary=");
            if (bi < 0) return parts;
            String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 >= raw.length || (raw[start] == '-' && raw[start + 1] == '-')) break;
                start += 2;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                int end = indexOf(raw, next, headEnd + 4);
                if (end < 0) break;
                String name = null, filename = null, type = null;
                for (String line : new String(raw, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-type:")) type = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) { name = param(line, "name"); filename = param(line, "filename"); }
                }
                if (name != null) parts.put(name, new Part(name, filename, type, Arrays.copyOfRange(raw, headEnd + 4, end)));
                pos = end + 2;
            }
            return parts;
        }

        private static String param(String line, String key) {
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

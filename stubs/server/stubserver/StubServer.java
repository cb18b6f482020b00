// Backend stand-in (test code, never linked into the app): the HTTP server the app talks to, with its routes.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

/**
 * Start in-process with {@code StubServer.start(18080)}, stop with {@link #stop()}; or run {@link #main}
 * (port from the first argument or -Dstub.port, default 18080). Listens on 127.0.0.1 only.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Router router;
    public final AccountRoutes account;
    public final WalletRoutes wallet;
    public final TaskRoutes tasks;
    public final MyTaskRoutes myTasks;
    public final DynamicRoutes dynamics;
    public final CommentRoutes comments;
    public final TradeRoutes trade;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        router = new Router(state);
        routes();
        account = new AccountRoutes(state, router);
        wallet = new WalletRoutes(state, router);
        tasks = new TaskRoutes(state, router);
        myTasks = new MyTaskRoutes(state, router, tasks);
        dynamics = new DynamicRoutes(state, router);
        comments = new CommentRoutes(state, router);
        trade = new TradeRoutes(state, router);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", router::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        System.out.println("backend stand-in on " + s.state.base);
        System.out.println("seed user: phone " + State.SEED_PHONE + " password " + State.SEED_PASSWORD);
        System.out.println("invite code: " + s.state.seed.inviteCode);
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT));
    }

    // ---------------------------------------------------------------- accessors for tests

    public String baseUrl() { return state.base; }
    public State.User seedUser() { return state.seed; }
    public String inviteCode() { return state.seed.inviteCode; }
    public State.User userByPhone(String phone) { return state.userByPhone(phone); }
    public State.User userByToken(String token) { return state.userByToken(token); }
    public List<String> tokensOf(String phone) { return state.tokensOf(state.userByPhone(phone)); }
    public boolean passwordIs(String phone, String password) { return State.hash(password).equals(state.userByPhone(phone).pwdHash); }
    public State.StoredFile file(String key) { synchronized (state) { return state.files.get(key); } }

    /** The last SMS code sent to this phone for this scene (null scene = any), or null. */
    public String lastSms(String phone, String scene) {
        State.Sms s = state.lastSms(phone, scene);
        return s == null ? null : s.code;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        router.open("POST", "api/auth/login", this::login)
              .open("POST", "api/auth/register", this::register)
              .open("POST", "api/user/forget-password", this::forgetPassword)
              .open("POST", "api/verification-codes", this::sendCode)
              .auth("GET", "api/verification-codes/check", r -> {
                  state.useCode(r.user().phone, r.need("scene", "缺少场景"), r.need("code", "请输入验证码"), false);
                  return obj("ok", true);
              })
              .auth("POST", "api/auth/logout", r -> { state.tokens.remove(r.token()); return obj(); })
              .auth("GET", "api/user", r -> state.userJson(r.user()))
              .auth("PATCH", "api/user", this::updateUser)
              .open("GET", "api/configs", r -> state.config)
              .auth("GET", "api/upload/token", r -> obj("token", state.issueUploadToken()))
              .open("POST", "", this::qiniuUpload)
              .open("GET", "files/{key}", r -> {
                  State.StoredFile f = state.files.get(r.var("key"));
                  return f == null ? Router.Raw.json(404, obj("error", "file not found")) : new Router.Raw(200, f.type, f.bytes);
              })
              .open("GET", "api/ad/pos", r -> state.adPositions)
              .open("GET", "api/ads/{pos_id}/list", r -> {
                  List<Map<String, Object>> list = state.ads.get(r.varInt("pos_id"));
                  return list == null ? new ArrayList<>() : list;
              })
              .open("GET", "dev/sms", r -> {
                  State.Sms s = state.lastSms(r.need("phone", "请输入手机号"), r.str("scene"));
                  if (s == null) throw new Router.Fail(404, "没有验证码");
                  return obj("phone", s.phone, "scene", s.scene, "code", s.code, "time", s.time);
              });
    }

    private static String phone(Router.Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone;
    }

    /** password + password_confirmation, at least 6 characters and equal. */
    private static String newPassword(Router.Req r) {
        String pwd = r.need("password", "请输入密码");
        if (pwd.length() < 6) throw fail("密码最少6位");
        String again = r.str("password_confirmation");
        if (again == null || !pwd.equals(again.trim())) throw fail("两次密码不一致");
        return pwd;
    }

    private Object login(Router.Req r) {
        String phone = r.need("phone", "请输入手机号");
        State.User u = state.userByPhone(phone);
        String type = r.str("type");
        if ("pass".equals(type)) {
            String pwd = r.need("password", "请输入密码");
            if (u == null || !State.hash(pwd).equals(u.pwdHash)) throw fail("手机号或密码错误");
        } else if ("code".equals(type)) {
            String code = r.need("code", "请输入验证码");
            if (u == null) throw fail("该手机号未注册");
            state.useCode(phone, "login", code, true);
        } else {
            throw fail("登录方式错误");
        }
        return obj("token", state.issueToken(u));
    }

    private Object register(Router.Req r) {
        String phone = phone(r);
        String pwd = newPassword(r);
        String code = r.need("code", "请输入验证码");
        String invite = r.need("invite_code", "请填写邀请码");
        if (state.userByPhone(phone) != null) throw fail("该手机号已注册");
        State.User parent = state.userByInvite(invite);
        if (parent == null) throw fail("邀请码不存在");
        state.useCode(phone, "register", code, true);
        return obj("token", state.issueToken(state.createUser(phone, pwd, parent)));
    }

    private Object forgetPassword(Router.Req r) {
        String phone = phone(r);
        String code = r.need("code", "请输入验证码");
        String pwd = newPassword(r);
        State.User u = state.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        state.useCode(phone, "update-login-pass", code, true);
        u.pwdHash = State.hash(pwd);
        state.revokeAll(u);
        return obj();
    }

    /** Scenes login/register/update-login-pass take the phone from the body; set-pay-pass uses the caller's. */
    private Object sendCode(Router.Req r) {
        String scene = r.need("scene", "缺少场景");
        String phone;
        if ("set-pay-pass".equals(scene)) {
            phone = r.user().phone;
        } else if ("login".equals(scene) || "register".equals(scene) || "update-login-pass".equals(scene)) {
            phone = phone(r);
            boolean known = state.userByPhone(phone) != null;
            if ("register".equals(scene) && known) throw fail("该手机号已注册");
            if (!"register".equals(scene) && !known) throw fail("该手机号未注册");
        } else {
            throw fail("不支持的验证码场景");
        }
        state.sendCode(phone, scene);
        return obj();
    }

    /** PATCH api/user: gender / avatar / name / sign from the query string (or a body). */
    private Object updateUser(Router.Req r) {
        State.User u = r.user();
        if (r.has("gender")) {
            int g = r.integer("gender");
            if (g < 0 || g > 2) throw fail("性别参数错误");
            u.gender = g;
        }
        if (r.has("avatar")) u.avatar = r.need("avatar", "头像不能为空");
        if (r.has("name")) u.name = r.need("name", "昵称不能为空");
        if (r.has("sign")) u.sign = r.str("sign").trim();
        return state.userJson(u);
    }

    /** Qiniu's form upload (multipart token, key, file); answers in Qiniu's format, not the envelope. */
    private Object qiniuUpload(Router.Req r) {
        Map<String, Router.Part> form = r.multipart();
        Router.Part token = form.get("token"), file = form.get("file"), key = form.get("key");
        // Qiniu rejects a token whose signature does not match or whose deadline has passed. This
        // stub accepts any token State has issued, however old, and checks nothing else in it.
        if (token == null || !state.uploadTokens.contains(token.text())) return Router.Raw.json(401, obj("error", "bad token"));
        if (file == null) return Router.Raw.json(400, obj("error", "file is empty"));
        String hash = State.etag(file.data);
        String k = key == null || key.text().isEmpty() ? hash : key.text();
        state.storeFile(k, file.data, file.type);
        return Router.Raw.json(200, obj("key", k, "hash", hash)).header("X-Reqid", state.randomString("0123456789abcdef", 16));
    }
}

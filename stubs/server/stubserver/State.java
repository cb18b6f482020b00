// Backend stand-in (test code, never linked into the app): the stand-in's in-memory state (users, tokens, SMS outbox, stored files, config, ads).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.Router.fail;
import static stubserver.Router.obj;

public class State {
    public static class User {
        public int id, gender, isCertification, feedsNum, followsNum, fansNum;
        public String number, phone, pwdHash, payPwdHash, name, avatar, sign = "", inviteCode, createdAt;
        public Integer parentId;
    }

    public static class Sms {
        public final String phone, scene, code, time;
        Sms(String phone, String scene, String code) { this.phone = phone; this.scene = scene; this.code = code; this.time = now(); }
    }

    public static class StoredFile {
        public final byte[] bytes; public final String type;
        StoredFile(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    public static final String SEED_PHONE = "13800000000", SEED_PASSWORD = "123456", DEFAULT_AVATAR = "avatar-default.png";

    final Random random = new SecureRandom();
    /** "http://127.0.0.1:18080/" */
    public final String base;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** token → user id; a revoked token is removed. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone|scene → the code still valid. */
    final Map<String, String> codes = new HashMap<>();
    /** every code sent, oldest first (the phones' inboxes). */
    public final List<Sms> outbox = new ArrayList<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    public final Map<String, Object> config;
    public final List<Map<String, Object>> adPositions = new ArrayList<>();
    /** ad position id → its ads (AdBean). */
    public final Map<Integer, List<Map<String, Object>>> ads = new HashMap<>();
    public final User seed;
    /** (user id|currency) → balance; a wallet that does not exist yet reads 0. */
    public final Map<String, BigDecimal> wallets = new HashMap<>();
    /** every wallet change, oldest first (what api/wallets/logs lists). */
    public final List<Map<String, Object>> walletLogs = new ArrayList<>();
    /** Each area adds its fields to GET api/user here (certification, member, …). */
    public final List<BiConsumer<User, Map<String, Object>>> userExtras = new ArrayList<>();
    // Routes run under this object's lock (Router.dispatch); the public lookups take it too, so tests may read while requests run.
    private int nextAdId = 1;

    State(String base) {
        this.base = base;
        storeFile(DEFAULT_AVATAR, png(96, 96, 0x9E9E9E), "image/png");
        storeFile("ad-page.html", "<html><body><h2>活动详情</h2><p>完成任务领取金豆奖励。</p></body></html>".getBytes(StandardCharsets.UTF_8), null);
        seed = createUser(SEED_PHONE, SEED_PASSWORD, null);
        seed.name = "种子用户";
        config = obj(
                "cdn_domain", base + "files",
                "version", 1,
                "about", "## 关于我们\n\n一个做任务、赚金豆的平台。",
                "register", "## 用户协议\n\n注册即表示同意本平台的用户协议与隐私政策。",
                "rule", "## 平台规则\n\n请遵守平台规则，诚信完成任务。",
                "assets", "## 充提规则\n\n100金豆=1元；提现按比例收取手续费，1-3个工作日到账。",
                "team:gxz", "贡献值来自直推和间推好友的实名认证与消费。",
                "invite", obj("url", base + "invite", "mode", "1", "rule", "邀请好友注册并实名认证，双方均可获得贡献值奖励。", "f_power", "10", "s_power", "5"),
                "pay:switch", obj("alipay", "1", "wechat", "0", "fhg", "1", "cny", "1", "jd", "1"),
                "buy:member:reward", obj("b_gold", "10", "p_gold", "5", "b_black", "20", "p_black", "10"),
                "buy:bonus:reward", obj("p_reward", "5", "pp_reward", "2"),
                "pull:fhg:reward", obj("p_reward", "1", "pp_reward", "0.5"),
                "withdrawal", obj("cny", obj("rate", "5", "min_num", "10"), "jd", obj("rate", "5", "min_num", "1000")),
                "trades", obj("cancel_hours", 24, "confirm_hours", 2),
                "certification", obj("p_gxz", "10", "pp_gxz", "5", "price", "1.00"),
                "plaza:task", obj("rule", "## 发布规则\n\n任务需审核后上架，单价不低于0.1金豆。", "max_num", "1000", "publish_rate", 10));
        int start = addPosition("app:start", "启动页");
        addAd(start, png(360, 640, 0xFF8A65), "1", base + "files/ad-page.html");
        int task = addPosition("app:task", "任务大厅");
        addAd(task, png(750, 300, 0x42A5F5), "1", base + "files/ad-page.html");
        addAd(task, png(750, 300, 0x66BB6A), "1", "");
    }

    // ---------------------------------------------------------------- users and tokens

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User userByInvite(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User createUser(String phone, String password, User parent) {
        User u = new User();
        u.id = users.size() + 1;
        u.number = String.valueOf(100000 + u.id);
        u.phone = phone;
        u.pwdHash = hash(password);
        u.name = "用户" + phone.substring(phone.length() - 4);
        u.avatar = DEFAULT_AVATAR;
        u.parentId = parent == null ? null : parent.id;
        u.createdAt = now();
        do u.inviteCode = randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); while (userByInvite(u.inviteCode) != null);
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        String t = randomString("0123456789abcdef", 40);
        tokens.put(t, u.id);
        return t;
    }

    public synchronized List<String> tokensOf(User u) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tokens.entrySet()) if (e.getValue() == u.id) list.add(e.getKey());
        return list;
    }

    void revokeAll(User u) { tokens.values().removeIf(id -> id == u.id); }

    /** UserBean as the app reads it; each area adds its own fields (userExtras). */
    public synchronized Map<String, Object> userJson(User u) {
        int one = 0, two = 0;
        for (User c : users.values()) {
            if (c.parentId == null) continue;
            if (c.parentId == u.id) one++;
            else if (users.get(c.parentId).parentId != null && users.get(c.parentId).parentId == u.id) two++;
        }
        User p = u.parentId == null ? null : users.get(u.parentId);
        Map<String, Object> json = obj("id", u.id, "number", u.number, "name", u.name, "avatar", u.avatar, "phone", u.phone, "sign", u.sign,
                "gender", u.gender, "invite_code", u.inviteCode, "is_certification", u.isCertification,
                "pay_pass_status", u.payPwdHash != null, "one_invite_num", one, "two_invite_num", two,
                "feeds_num", u.feedsNum, "follows_num", u.followsNum, "fans_num", u.fansNum, "apply_status", false,
                "created_at", u.createdAt,
                "parent", p == null ? null : obj("id", p.id, "avatar", p.avatar, "name", p.name, "number", p.number, "phone", p.phone));
        for (BiConsumer<User, Map<String, Object>> extra : userExtras) extra.accept(u, json);
        return json;
    }

    /** 1000 when the pay password is not set, 1001 when it is wrong. */
    void checkPayPassword(User u, String given) {
        if (u.payPwdHash == null) throw new Router.Fail(1000, "请设置支付密码");
        if (given == null || !hash(given.trim()).equals(u.payPwdHash)) throw new Router.Fail(1001, "支付密码错误，请重试");
    }

    // ---------------------------------------------------------------- wallets

    public synchronized BigDecimal balance(User u, String currency) {
        BigDecimal b = wallets.get(u.id + "|" + currency);
        return b == null ? BigDecimal.ZERO.setScale(2) : b;
    }

    /** Adds amount (negative: takes it; 1003 余额不足 when short) and logs it; returns the log (type, title, status may be changed). */
    Map<String, Object> move(User u, String currency, BigDecimal amount, String type, String title) {
        BigDecimal after = balance(u, currency).add(amount).setScale(2, RoundingMode.DOWN);
        if (after.signum() < 0) throw new Router.Fail(1003, "余额不足");
        wallets.put(u.id + "|" + currency, after);
        Map<String, Object> log = obj("id", walletLogs.size() + 1, "user_id", u.id, "currency", currency,
                "action", amount.signum() < 0 ? 2 : 1, "type", type, "title", title,
                "amount", amount.abs().setScale(2, RoundingMode.DOWN).toPlainString(), "num", amount.abs().setScale(2, RoundingMode.DOWN).toPlainString(),
                "status", 1, "created_at", now());
        walletLogs.add(log);
        return log;
    }

    // ---------------------------------------------------------------- SMS codes

    String sendCode(String phone, String scene) {
        String code = randomString("0123456789", 6);
        codes.put(phone + "|" + scene, code);
        outbox.add(new Sms(phone, scene, code));
        System.out.println("[stand-in sms] " + phone + " " + scene + ": " + code);
        return code;
    }

    /** Checks the code of this phone and scene (a 422 if wrong); consume=true uses it up. */
    void useCode(String phone, String scene, String code, boolean consume) {
        String k = phone + "|" + scene;
        if (code == null || !code.trim().equals(codes.get(k))) throw fail("验证码错误或已失效");
        if (consume) codes.remove(k);
    }

    /** The last code sent to this phone (for this scene, or any scene when scene is null). */
    public synchronized Sms lastSms(String phone, String scene) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Sms s = outbox.get(i);
            if (s.phone.equals(phone) && (scene == null || s.scene.equals(scene))) return s;
        }
        return null;
    }

    // ---------------------------------------------------------------- uploads and files

    /** A Qiniu-shaped upload token: accessKey:sign:urlsafe-base64({"scope","deadline"}). */
    String issueUploadToken() {
        String policy = Router.GSON.toJson(obj("scope", "stand-in", "deadline", System.currentTimeMillis() / 1000 + 3600));
        // The middle part is a random string here, whereas in a Qiniu token it is the URL-safe
        // Base64 HMAC-SHA1 of the encoded policy under the secret key, and the first part is an
        // access key. The stub checks neither the signature nor the deadline; a token counts as
        // valid only because it is recorded in uploadTokens.
        String t = "standin:" + randomString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 28) + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(t);
        return t;
    }

    /** Stores bytes under key; the content type is guessed from the name, else the one given, else the bytes. */
    void storeFile(String key, byte[] bytes, String type) {
        String guessed = URLConnection.guessContentTypeFromName(key);
        if (guessed == null && type != null && !type.startsWith("application/octet-stream")) guessed = type;
        if (guessed == null) {
            try { guessed = URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(bytes)); } catch (IOException ignored) { }
        }
        files.put(key, new StoredFile(bytes, guessed == null ? "application/octet-stream" : guessed));
    }

    /** Qiniu's hash of a small file: urlsafe-base64(0x16 + sha1). */
    static String etag(byte[] data) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] out = new byte[21];
            // Every input gets the small-file form here, whatever its size. Qiniu's etag for data
            // over 4 MB instead uses a 0x96 prefix followed by the SHA-1 of the concatenated per-4
            // MB block SHA-1s, so for large uploads this hash differs from Qiniu's.
            out[0] = 0x16;
            System.arraycopy(sha, 0, out, 1, 20);
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---------------------------------------------------------------- ads

    int addPosition(String alias, String name) {
        int id = adPositions.size() + 1;
        adPositions.add(obj("id", id, "alias", alias, "name", name));
        ads.put(id, new ArrayList<>());
        return id;
    }

    void addAd(int position, byte[] png, String linkType, String link) {
        int id = nextAdId++;
        String key = "ad-" + id + ".png";
        storeFile(key, png, "image/png");
        ads.get(position).add(obj("id", id, "image", base + "files/" + key, "link", link, "link_type", linkType));
    }

    // ---------------------------------------------------------------- small helpers

    String randomString(String alphabet, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("stand-in:" + password).getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A solid-colour RGB PNG built in memory. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                pixels.write(0);
                for (int x = 0; x < w; x++) { pixels.write(rgb >> 16 & 255); pixels.write(rgb >> 8 & 255); pixels.write(rgb & 255); }
            }
            Deflater d = new Deflater();
            d.setInput(pixels.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w); hd.writeInt(h); hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length); o.write(t); o.write(data); o.writeInt((int) crc.getValue());
    }
}

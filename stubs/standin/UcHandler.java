// Stand-in for the user-centre server (hosts of UCBaseUrl and CaptchaBaseUrl): accounts from
// stubs/standin/uc-users.json, checked passwords (MD5), issued tokens with MAC keys, captchas it
// draws, SMS and mail codes it sends to its outbox, and the profile operations of a signed-in user.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class UcHandler implements HttpHandler {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Segments of the digits 0-9 (a b c d e f g), as a seven-segment display lights them. */
    private static final int[] SEGMENTS = {0x7E, 0x30, 0x6D, 0x79, 0x33, 0x5B, 0x5F, 0x70, 0x7F, 0x7B};

    /** The last code sent to each phone number or mail address. */
    private static final Map<String, String> OUTBOX = new HashMap<String, String>();

    private static final Map<String, String> CAPTCHAS = new HashMap<String, String>();

    private final Map<String, JSONObject> mTokens = new HashMap<String, JSONObject>();
    private final Map<String, String> mCodes = new HashMap<String, String>();
    private final Set<String> mNeedCaptcha = new HashSet<String>();
    private JSONArray mUsers;
    private JSONArray mThirdUsers;
    private long mTtl;
    private long mNextUid = 20001;

    /**
     * @return the last SMS or mail code sent to the number or address, or null
     */
    public static synchronized String outbox(String to) {
        return OUTBOX.get(to);
    }

    /**
     * @return the code that the captcha's image shows, as a person reads it off the image
     */
    public static synchronized String captchaText(String captchaId) {
        return CAPTCHAS.get(captchaId);
    }

    private static final class Fail extends Exception {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        synchronized (UcHandler.class) {
            try {
                load();
                String method = exchange.getRequestMethod();
                String path = StandInServer.path(exchange).replaceFirst("^/v[0-9.]+/", "");
                String body = StandInServer.body(exchange);
                JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
                if ("GET".equals(method) && path.matches("captchas/[^/]+/image")) {
                    StandInServer.reply(exchange, 200, "image/png", image(path.split("/")[1]));
                    return;
                }
                StandInServer.reply(exchange, 200, answer(exchange, method, path, in).toString());
            } catch (Fail f) {
                StandInServer.reply(exchange, f.status, "{\"code\":" + JSONObject.quote(f.code)
                        + ",\"message\":" + JSONObject.quote(f.getMessage()) + "}");
            } catch (JSONException e) {
                StandInServer.reply(exchange, 400, "{\"code\":\"UC/REQUIRE_ARGUMENT\",\"message\":\"bad json\"}");
            }
        }
    }

    private JSONObject answer(HttpExchange exchange, String method, String path, JSONObject in) throws Fail, JSONException {
        String query = exchange.getRequestURI().getQuery();
        String key = method + " " + path;
        if (key.equals("POST tokens")) {
            return login(in);
        } else if (key.equals("POST third_tokens")) {
            JSONObject third = third(in);
            if (third == null && in.optBoolean("auto_create")) {
                JSONObject user = newUser(null, in.optString("nick_name"), "", "", "");
                third = new JSONObject().put("source_plat", in.optString("source_plat")).put("open_id", in.optString("open_id"))
                        .put("access_token", in.optString("access_token")).put("user_id", user.getLong("user_id"));
                mThirdUsers.put(third);
            }
            if (third == null) {
                throw new Fail(401, "UC/THIRD_USER_NOT_BIND", "third-platform user not bound");
            }
            return token(user(third.getLong("user_id")));
        } else if (key.equals("GET server_time")) {
            return new JSONObject().put("server_time", System.currentTimeMillis());
        } else if (key.equals("POST sessions")) {
            return new JSONObject().put("session_id", UUID.randomUUID().toString()).put("session_type", in.optInt("session_type"));
        } else if (key.equals("POST captchas")) {
            String id = UUID.randomUUID().toString();
            CAPTCHAS.put(id, String.format("%04d", RANDOM.nextInt(10000)));
            return new JSONObject().put("id", id).put("url", "https://" + exchange.getRequestURI().getPath().substring(1) + "/" + id + "/image");
        } else if (method.equals("POST") && path.matches("captchas/[^/]+/actions/check")) {
            checkCaptcha(path.split("/")[1], in.optString("code"), false);
            return new JSONObject();
        } else if (key.equals("POST smses")) {
            return sendSms(in);
        } else if (key.equals("POST users")) {
            return register(in);
        } else if (key.equals("POST users/actions/reset_password")) {
            JSONObject user = in.has("email") ? byField("email", in.optString("email")) : byField("mobile", in.optString("mobile"));
            if (user == null) {
                throw new Fail(404, "UC/ACCOUNT_NOT_EXIST", "no such account");
            }
            checkCode(in.has("email") ? "reset_password:" + in.optString("email") : "reset_password:" + in.optString("mobile"),
                    in.has("email") ? in.optString("email_code") : in.optString("sms_code"));
            setPassword(user, in.optString("new_password"));
            for (Iterator<JSONObject> it = mTokens.values().iterator(); it.hasNext(); ) {
                if (it.next().getLong("user_id") == user.getLong("user_id")) {
                    it.remove();
                }
            }
            return new JSONObject();
        } else if (method.equals("POST") && path.matches("tokens/[^/]+/actions/refresh")) {
            String refresh = path.split("/")[1];
            for (Map.Entry<String, JSONObject> entry : mTokens.entrySet()) {
                if (refresh.equals(entry.getValue().optString("refresh_token"))) {
                    mTokens.remove(entry.getKey());
                    return token(user(entry.getValue().getLong("user_id")));
                }
            }
            throw new Fail(401, "UC/AUTH_INVALID_TOKEN", "unknown refresh token");
        }
        JSONObject me = signedIn(exchange);
        if (method.equals("DELETE") && path.startsWith("tokens/")) {
            mTokens.remove(path.substring("tokens/".length()));
            return new JSONObject();
        } else if (key.equals("GET users/me")) {
            return me;
        } else if (key.equals("PUT users/me")) {
            if (in.has("user_name")) {
                String name = in.optString("user_name");
                if (name.isEmpty() || (byField("login_name", name) != null && byField("login_name", name) != me)) {
                    throw new Fail(400, "UC/LOGIN_NAME_INVALID", "user name empty or taken");
                }
                me.put("login_name", name);
            }
            if (in.has("nick_name")) {
                me.put("nick_name", in.optString("nick_name"));
            }
            return me;
        } else if (key.equals("PUT users/me/password")) {
            if (!md5(in.optString("old_password")).equals(me.optString("password_md5"))) {
                throw new Fail(400, "UC/OLD_PASSWORD_NOT_CORRECT", "old password is wrong");
            }
            setPassword(me, in.optString("new_password"));
            return new JSONObject();
        } else if (key.equals("PUT users/me/mobile")) {
            String mobile = in.optString("mobile");
            checkCode("update_mobile:" + mobile, in.optString("sms_code"));
            String pwd = in.optString("password");
            if (!pwd.isEmpty() && !md5(pwd).equals(me.optString("password_md5"))) {
                throw new Fail(400, "UC/PASSWORD_NOT_CORRECT", "password is wrong");
            }
            me.put("mobile", mobile);
            return me;
        } else if (key.equals("PUT users/me/email")) {
            me.put("email", in.optString("email"));
            return me;
        } else if (key.equals("DELETE users/me/email")) {
            me.put("email", "");
            return me;
        } else if (key.equals("GET users/me/third_users") || key.equals("POST users/me/third_users")) {
            if (method.equals("POST")) {
                if (third(in) != null) {
                    throw new Fail(400, "UC/THIRD_USER_ALREADY_BIND", "third-platform user already bound");
                }
                mThirdUsers.put(new JSONObject(in.toString()).put("user_id", me.getLong("user_id")));
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < mThirdUsers.length(); i++) {
                JSONObject third = mThirdUsers.getJSONObject(i);
                if (third.getLong("user_id") == me.getLong("user_id")) {
                    items.put(new JSONObject().put("source_plat", third.getString("source_plat")).put("open_id", third.getString("open_id")));
                }
            }
            return new JSONObject().put("items", items);
        } else if (method.equals("DELETE") && path.startsWith("users/me/third_users/")) {
            String plat = path.substring("users/me/third_users/".length());
            for (int i = 0; i < mThirdUsers.length(); i++) {
                JSONObject third = mThirdUsers.getJSONObject(i);
                if (third.getLong("user_id") == me.getLong("user_id") && third.getString("source_plat").equals(plat)) {
                    mThirdUsers.remove(i);
                    return new JSONObject();
                }
            }
            throw new Fail(404, "UC/THIRD_USER_NOT_BIND", "no such binding");
        } else if (key.equals("PUT users/me/default_user")) {
            long uid = in.optLong("user_id");
            if (uid != me.getLong("user_id") && !contains(me.optJSONArray("associate_users"), uid)) {
                throw new Fail(400, "UC/USER_NOT_ASSOCIATED", "not an associated user");
            }
            me.put("default_user", uid);
            return me;
        } else if (key.equals("POST users/actions/query")) {
            JSONArray ids = in.optJSONArray("user_ids");
            JSONArray items = new JSONArray();
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject user = byField("user_id", String.valueOf(ids.getLong(i)));
                if (user != null) {
                    items.put(open(user));
                }
            }
            return new JSONObject().put("items", items);
        } else if (key.equals("GET users/actions/search")) {
            Map<String, String> args = args(query);
            String name = args.containsKey("name") ? args.get("name").toLowerCase() : "";
            int offset = Integer.parseInt(args.containsKey("$offset") ? args.get("$offset") : "0");
            int limit = Integer.parseInt(args.containsKey("$limit") ? args.get("$limit") : "20");
            JSONArray items = new JSONArray();
            int found = 0;
            for (int i = 0; i < mUsers.length(); i++) {
                JSONObject user = mUsers.getJSONObject(i);
                if (user.optString("login_name").toLowerCase().contains(name) || user.optString("nick_name").toLowerCase().contains(name)) {
                    if (found >= offset && items.length() < limit) {
                        items.put(open(user));
                    }
                    found++;
                }
            }
            return new JSONObject().put("items", items).put("count", found);
        } else if (method.equals("GET") && path.matches("users/\\d+")) {
            JSONObject user = byField("user_id", path.substring("users/".length()));
            if (user == null) {
                throw new Fail(404, "UC/USER_NOT_EXIST", "no such user");
            }
            return open(user);
        }
        throw new Fail(404, "UC/NOT_FOUND", "no api " + key);
    }

    private JSONObject login(JSONObject in) throws Fail, JSONException {
        String name = in.optString("login_name");
        if (name.isEmpty()) {
            throw new Fail(400, "UC/LOGIN_NAME_REQUIRED", "login name required");
        }
        if (in.optString("password").isEmpty()) {
            throw new Fail(400, "UC/PASSWORD_REQUIRED", "password required");
        }
        // the captcha is checked when a code is given, and needed after a wrong password
        if (!in.optString("captcha").isEmpty() || mNeedCaptcha.contains(name)) {
            checkCaptcha(in.optString("captcha_id"), in.optString("captcha"), true);
        }
        JSONObject user = byField("login_name", name);
        if (user == null) {
            user = byField("mobile", name);
        }
        if (user == null) {
            throw new Fail(404, "UC/ACCOUNT_NOT_EXIST", "no such account");
        }
        if (!md5(in.optString("password")).equals(user.optString("password_md5"))) {
            mNeedCaptcha.add(name);
            throw new Fail(400, "UC/PASSWORD_NOT_CORRECT", "password is wrong");
        }
        mNeedCaptcha.remove(name);
        return token(user);
    }

    private JSONObject register(JSONObject in) throws Fail, JSONException {
        String name = in.optString("login_name");
        String mobile = in.optString("mobile");
        String email = in.optString("email");
        if (in.optString("password").isEmpty()) {
            throw new Fail(400, "UC/PASSWORD_REQUIRED", "password required");
        }
        if (!mobile.isEmpty()) {
            if (byField("mobile", mobile) != null) {
                throw new Fail(400, "UC/MOBILE_ALREADY_EXIST", "mobile already registered");
            }
            checkCode("register:" + mobile, in.optString("sms_code"));
        } else if (!email.isEmpty()) {
            if (byField("email", email) != null) {
                throw new Fail(400, "UC/EMAIL_ALREADY_EXIST", "email already registered");
            }
            if (!in.has("email_code")) {
                send("register:" + email, email);
                return new JSONObject().put("email_sent", true);
            }
            checkCode("register:" + email, in.optString("email_code"));
        } else {
            if (name.isEmpty()) {
                throw new Fail(400, "UC/LOGIN_NAME_REQUIRED", "login name required");
            }
            if (byField("login_name", name) != null) {
                throw new Fail(400, "UC/ACCOUNT_ALREADY_EXIST", "account already exists");
            }
            if (!in.optString("captcha_id").isEmpty()) {
                checkCaptcha(in.optString("captcha_id"), in.optString("captcha"), true);
            }
        }
        JSONObject user = newUser(name.isEmpty() ? null : name, in.optString("nick_name", in.optString("real_name")), mobile, email, in.optString("password"));
        return in.optBoolean("auto_login") ? token(user) : open(user);
    }

    private JSONObject sendSms(JSONObject in) throws Fail, JSONException {
        String mobile = in.optString("mobile");
        String op = in.optString("op_type");
        if (!mobile.matches("\\d{5,15}")) {
            throw new Fail(400, "UC/PHONE_NUMBER_INVALID", "invalid phone number");
        }
        if (!in.optString("captcha_id").isEmpty()) {
            checkCaptcha(in.optString("captcha_id"), in.optString("captcha"), true);
        }
        boolean known = byField("mobile", mobile) != null;
        if (op.equals("register") && known && !in.optBoolean("ignore_status")) {
            throw new Fail(400, "UC/MOBILE_ALREADY_EXIST", "mobile already registered");
        }
        if ((op.equals("login") || op.equals("reset_password")) && !known) {
            throw new Fail(404, "UC/ACCOUNT_NOT_EXIST", "no account with this mobile");
        }
        send(op + ":" + mobile, mobile);
        return new JSONObject();
    }

    private void send(String purpose, String to) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        mCodes.put(purpose, code);
        OUTBOX.put(to, code);
        System.out.println("[uc stand-in] code sent to " + to + " for " + purpose.substring(0, purpose.indexOf(':')));
    }

    private void checkCode(String purpose, String code) throws Fail {
        String issued = mCodes.get(purpose);
        if (issued == null || !issued.equals(code)) {
            throw new Fail(400, "UC/SMS_CODE_INVALID", "verification code is wrong");
        }
        mCodes.remove(purpose);
    }

    private void checkCaptcha(String id, String code, boolean use) throws Fail {
        if (id.isEmpty() || code.isEmpty()) {
            throw new Fail(400, "UC/IDENTIFY_CODE_REQUIRED", "identify code required");
        }
        String issued = CAPTCHAS.get(id);
        if (issued == null || !issued.equals(code)) {
            CAPTCHAS.remove(id);
            throw new Fail(400, "UC/IDENTIFY_CODE_INVALID", "identify code is wrong");
        }
        if (use) {
            CAPTCHAS.remove(id);
        }
    }

    private static UcHandler sHandler;

    {
        sHandler = this;
    }

    /**
     * @return the user id of a request to another service, signed with a valid session of this user
     * centre, else -1
     */
    public static long signedInUser(HttpExchange exchange) {
        synchronized (UcHandler.class) {
            try {
                sHandler.load();
                return sHandler.signedIn(exchange).getLong("user_id");
            } catch (Fail | JSONException | IOException | RuntimeException e) {
                return -1;
            }
        }
    }

    private JSONObject signedIn(HttpExchange exchange) throws Fail, JSONException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, String> parts = new HashMap<String, String>();
        if (auth != null && auth.startsWith("MAC ")) {
            for (String part : auth.substring(4).split(",")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2) {
                    parts.put(kv[0], kv[1].replace("\"", ""));
                }
            }
        }
        JSONObject token = mTokens.get(parts.get("id"));
        if (token == null) {
            throw new Fail(401, "UC/AUTH_INVALID_TOKEN", "not signed in");
        }
        if (token.getLong("expires_at") < System.currentTimeMillis()) {
            mTokens.remove(parts.get("id"));
            throw new Fail(401, "UC/AUTH_TOKEN_EXPIRED", "token expired");
        }
        String uri = exchange.getRequestURI().getRawPath();
        String host = uri.split("/")[1];
        String path = uri.substring(host.length() + 1)
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
        String mac = mac(token.getString("mac_key"), parts.get("nonce") + "\n" + exchange.getRequestMethod() + "\n" + path + "\n" + host + "\n");
        if (!mac.equals(parts.get("mac"))) {
            throw new Fail(401, "UC/AUTH_INVALID_TOKEN", "bad signature");
        }
        return user(token.getLong("user_id"));
    }

    /**
     * The MAC of a request: HMAC-SHA256 with the token's key, Base64 (the client signs the same way).
     */
    public static String mac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject token(JSONObject user) throws JSONException {
        String access = UUID.randomUUID().toString().replace("-", "");
        JSONObject token = new JSONObject()
                .put("user_id", user.getLong("user_id"))
                .put("access_token", access)
                .put("refresh_token", UUID.randomUUID().toString().replace("-", ""))
                .put("mac_key", UUID.randomUUID().toString().replace("-", ""))
                .put("expires_at", System.currentTimeMillis() + mTtl * 1000)
                .put("server_time", System.currentTimeMillis())
                .put("associate_users", user.optJSONArray("associate_users"));
        mTokens.put(access, token);
        return token;
    }

    private JSONObject third(JSONObject in) throws JSONException {
        for (int i = 0; i < mThirdUsers.length(); i++) {
            JSONObject third = mThirdUsers.getJSONObject(i);
            if (third.getString("source_plat").equals(in.optString("source_plat")) && third.getString("open_id").equals(in.optString("open_id"))
                    && third.getString("access_token").equals(in.optString("access_token"))) {
                return third;
            }
        }
        return null;
    }

    private JSONObject newUser(String name, String nick, String mobile, String email, String password) throws JSONException {
        long uid = mNextUid++;
        JSONObject user = new JSONObject().put("user_id", uid).put("login_name", name == null ? String.valueOf(uid) : name)
                .put("nick_name", nick).put("mobile", mobile).put("email", email).put("associate_users", new JSONArray());
        setPassword(user, password);
        mUsers.put(user);
        return user;
    }

    private static void setPassword(JSONObject user, String password) throws JSONException {
        user.put("password_md5", md5(password));
    }

    private JSONObject user(long uid) throws Fail {
        JSONObject user = byField("user_id", String.valueOf(uid));
        if (user == null) {
            throw new Fail(404, "UC/USER_NOT_EXIST", "no such user");
        }
        return user;
    }

    private JSONObject byField(String field, String value) {
        for (int i = 0; i < mUsers.length(); i++) {
            JSONObject user = mUsers.optJSONObject(i);
            if (!value.isEmpty() && value.equals(user.optString(field))) {
                return user;
            }
        }
        return null;
    }

    /** The user as others see it: no password, no contact data. */
    private static JSONObject open(JSONObject user) throws JSONException {
        return new JSONObject().put("user_id", user.getLong("user_id")).put("login_name", user.optString("login_name"))
                .put("nick_name", user.optString("nick_name"));
    }

    private static boolean contains(JSONArray array, long value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optLong(i) == value) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> args(String query) {
        Map<String, String> args = new HashMap<String, String>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            args.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return args;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() throws JSONException, IOException {
        if (mUsers == null) {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/uc-users.json")), StandardCharsets.UTF_8));
            mUsers = data.getJSONArray("users");
            mThirdUsers = data.getJSONArray("third_users");
            mTtl = data.getLong("token_ttl_seconds");
        }
    }

    /** Draws the captcha's digits as a seven-segment display: dark strokes on a light field. */
    private static byte[] image(String id) throws IOException {
        System.setProperty("java.awt.headless", "true");
        String code = CAPTCHAS.get(id);
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF3E0));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1A237E));
        for (int i = 0; code != null && i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = 10 + i * 27;
            int[][] rects = {{x + 3, 6, 14, 3}, {x + 17, 8, 3, 15}, {x + 17, 25, 3, 15}, {x + 3, 40, 14, 3},
                    {x, 25, 3, 15}, {x, 8, 3, 15}, {x + 3, 23, 14, 3}};
            for (int k = 0; k < 7; k++) {
                if ((s & (0x40 >> k)) != 0) {
                    g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

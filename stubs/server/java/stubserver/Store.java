// Stand-in for the app's own backend (test only): the in-memory data, seeded from
// stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Records keep the JSON names of the app's models where one model reads them; keys starting with
 * "_" are server-side only and never sent. All access goes through the Router under this object's
 * lock.
 */
final class Store {
    static final long SMS_TTL_MS = 10 * 60 * 1000L;

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final JsonObject singles = new JsonObject();

    final Map<String, Integer> sessions = new HashMap<>();          // VerifyKey -> user ID
    final Map<String, String[]> sms = new HashMap<>();               // phone -> {code, sentAt}
    final Map<String, Double> captchas = new HashMap<>();            // captcha Id -> offset (0..100)
    final Map<String, String> keys = new HashMap<>();                // one-time key -> phone / purpose
    final Map<String, JsonObject> wechat = new HashMap<>();          // WeChat key -> profile
    final Map<String, Integer> hiddenChats = new HashMap<>();        // "me:other" -> last hidden msg id
    final Path files;                                                  // uploads and generated files
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100000;

    Store(Path files) throws IOException {
        this.files = files;
        Files.createDirectories(files);
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json missing from the class path");
            JsonObject seed = (JsonObject) expand(Json.parseLenient(new String(Json.readAll(in), StandardCharsets.UTF_8)));
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = new ArrayList<>();
                    for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject().deepCopy());
                    tables.put(e.getKey(), rows);
                } else {
                    singles.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
    }

    /**
     * In the seed, {"$page": url, "$title": t} stands for a model/WindowParams of that page;
     * with "$asString": true it becomes that object's JSON text (NotifyDataInfo.MSG_EXTRAS).
     */
    static JsonElement expand(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(expand(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.has("$page")) {
            JsonObject wp = Json.windowParams(Json.str(o, "$page"), Json.str(o, "$title"));
            return Json.bool(o, "$asString") ? new com.google.gson.JsonPrimitive(Json.GSON.toJson(wp)) : wp;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) out.add(en.getKey(), expand(en.getValue()));
        return out;
    }

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject single(String name) {
        JsonElement e = singles.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) if (p.test(o)) return o;
        return null;
    }

    List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    static boolean eq(JsonObject o, String key, Object value) {
        String s = Json.str(o, key);
        return s != null && value != null && s.equals(String.valueOf(value));
    }

    synchronized int newId() {
        return ++nextId;
    }

    String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- users and sessions -------------------------------------------------------------

    JsonObject userById(Object id) {
        return id == null ? null : find("users", u -> eq(u, "ID", id));
    }

    JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        String p = phone.replace(" ", "");
        return find("users", u -> p.equals(Json.str(u, "PHONE")));
    }

    JsonObject userByToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        return id == null ? null : userById(id);
    }

    /** Issues a new VerifyKey (the app's LoginKey) for the user. */
    String login(JsonObject user) {
        String token = newKey();
        sessions.put(token, user.get("ID").getAsInt());
        user.addProperty("LOGIN_KEY", token);
        user.addProperty("LOGIN_TIME", Router.time(System.currentTimeMillis()));
        return token;
    }

    JsonObject createUser(String phone) {
        JsonObject u = new JsonObject();
        int id = newId();
        u.addProperty("ID", id);
        u.addProperty("REC", 1);
        u.addProperty("USER_CODE", "U" + id);
        u.addProperty("USER_NAME", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("PHONE", phone);
        u.addProperty("SEX", "");
        u.addProperty("USER_PHOTO", "");
        u.addProperty("ACCOUNT_TYPE", "Normal");
        u.addProperty("USER_STATUS", "Normal");
        u.addProperty("SHOP_LEVEL", 0);
        u.addProperty("WxBind", false);
        u.addProperty("CREATE_TIME", Router.time(System.currentTimeMillis()));
        t("users").add(u);
        return u;
    }

    // ---- SMS codes and captchas -----------------------------------------------------------

    /** "Sends" a 6-digit code to the phone; it stays valid for SMS_TTL_MS. */
    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone.replace(" ", ""), new String[]{code, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    String lastSms(String phone) {
        String[] s = phone == null ? null : sms.get(phone.replace(" ", ""));
        return s == null ? null : s[0];
    }

    boolean checkSms(String phone, String code) {
        String[] s = phone == null ? null : sms.get(phone.replace(" ", ""));
        return s != null && s[0].equals(code == null ? "" : code.trim())
                && System.currentTimeMillis() - Long.parseLong(s[1]) < SMS_TTL_MS;
    }

    double newCaptchaOffset() {
        return 25 + random.nextInt(60);
    }

    // ---- chat messages -----------------------------------------------------------------

    JsonObject addMessage(String from, String to, String type, String text, String extra, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", newId());
        m.addProperty("_from", from);
        m.addProperty("_to", to);
        m.addProperty("_type", type == null ? "Text" : type);
        m.addProperty("_text", text == null ? "" : text);
        m.addProperty("_extra", extra == null ? "" : extra);
        m.addProperty("_time", time);
        m.addProperty("_read", false);
        t("messages").add(m);
        return m;
    }

    // ---- files -------------------------------------------------------------------------

    /** Stores bytes under a fresh name and returns the server path that serves them. */
    String saveFile(String dir, String originalName, byte[] data) throws IOException {
        String ext = "";
        if (originalName != null) {
            int dot = originalName.lastIndexOf('.');
            if (dot >= 0 && originalName.length() - dot <= 6) ext = originalName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = newKey() + ext;
        Path d = files.resolve(dir);
        Files.createDirectories(d);
        Files.write(d.resolve(name), data);
        return "/files/" + dir + "/" + name;
    }
}

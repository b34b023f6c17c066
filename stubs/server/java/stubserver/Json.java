// Stand-in for the app's own backend (test only): JSON and request-body helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Parsed request parameters and the app's three result wrappers. */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {}

    // ---- result wrappers -------------------------------------------------------------

    /** How a route's answer is wrapped, after the model classes the app parses it with. */
    enum Wrap {
        /** model/Result: Result, Msg, MsgCode, Key, Data (TransformerOther). */
        RESULT,
        /** model/BaseResult: Result, Data, MSG_CODE, MSG_CONTENT, Key (Transformer). */
        BASE,
        /** model/BaseJavaResult: rescode, detail, resmsg (JTransformer). */
        JAVA,
        /** model/BaseResultForOem: result, data, code, msg (TransformerForOem). */
        OEM,
        /** Uploads read by both Result and BaseResult (UploadUtils): the keys of both. */
        BOTH
    }

    /** Message TransformerOther matches to log the user out. */
    static final String LOGGED_OUT_MSG = "用户未登录或登录已过期";
    /** Code Transformer, JTransformer and TransformerForOem match to log the user out. */
    static final String LOGGED_OUT_CODE = "U_NOT_LOGIN";
    /** The app checks no code for a bad signature; this one is only informative. */
    static final String SIGN_ERROR_CODE = "VERIFY_CODE_ERROR";

    static JsonObject ok(Wrap wrap, Object data) {
        JsonObject o = new JsonObject();
        JsonElement d = tree(data);
        switch (wrap) {
            case JAVA:
                o.addProperty("rescode", "1");
                o.add("detail", d);
                o.addProperty("resmsg", "success");
                return o;
            case OEM:
                o.addProperty("result", true);
                o.add("data", d);
                o.addProperty("code", "OK");
                o.addProperty("msg", "");
                return o;
            case RESULT:
                o.addProperty("Result", true);
                o.addProperty("Msg", "操作成功");
                o.addProperty("MsgCode", "OK");
                o.add("Key", JsonNull.INSTANCE);
                o.add("Data", d);
                return o;
            case BOTH:
                o.addProperty("Result", true);
                o.addProperty("Msg", "上传成功");
                o.addProperty("MsgCode", "OK");
                o.addProperty("MSG_CODE", "OK");
                o.addProperty("MSG_CONTENT", "上传成功");
                o.add("Key", JsonNull.INSTANCE);
                o.add("Data", d);
                return o;
            default:
                o.addProperty("Result", true);
                o.add("Data", d);
                o.addProperty("MSG_CODE", "OK");
                o.addProperty("MSG_CONTENT", "");
                o.add("Key", JsonNull.INSTANCE);
                return o;
        }
    }

    static JsonObject fail(Wrap wrap, String code, String message) {
        JsonObject o = new JsonObject();
        switch (wrap) {
            case JAVA:
                o.addProperty("rescode", "0");
                o.add("detail", JsonNull.INSTANCE);
                // JTransformer shows resmsg and matches the logged-out code there.
                o.addProperty("resmsg", LOGGED_OUT_CODE.equals(code) ? code : message);
                return o;
            case OEM:
                o.addProperty("result", false);
                o.add("data", JsonNull.INSTANCE);
                o.addProperty("code", code);
                o.addProperty("msg", message);
                return o;
            case RESULT:
                o.addProperty("Result", false);
                // TransformerOther matches the logged-out text in Msg.
                o.addProperty("Msg", LOGGED_OUT_CODE.equals(code) ? LOGGED_OUT_MSG : message);
                o.addProperty("MsgCode", code);
                o.add("Key", JsonNull.INSTANCE);
                o.add("Data", JsonNull.INSTANCE);
                return o;
            default:
                o.addProperty("Result", false);
                o.add("Data", JsonNull.INSTANCE);
                o.addProperty("MSG_CODE", code);
                o.addProperty("MSG_CONTENT", LOGGED_OUT_CODE.equals(code) ? LOGGED_OUT_MSG : message);
                if (wrap == Wrap.BOTH) {
                    o.addProperty("Msg", message);
                    o.addProperty("MsgCode", code);
                }
                o.add("Key", JsonNull.INSTANCE);
                return o;
        }
    }

    // ---- building --------------------------------------------------------------------

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return out((JsonElement) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        return out(GSON.toJsonTree(v));
    }

    /** Deep copy without the store-only keys (those starting with "_"). */
    static JsonElement out(JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), out(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        return e;
    }

    /** obj("k", v, "k2", v2 ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) tree(items);
    }

    /** The app's model/WindowParams for an H5 page; relative URLs are kept for PathUtil. */
    static JsonObject windowParams(String url, String title) {
        if (url == null) return null;
        JsonObject p = new JsonObject();
        p.addProperty("webUrl", url);
        p.addProperty("useOriginUrl", false);
        p.addProperty("canRefresh", 1);
        p.addProperty("canLoadMore", 0);
        p.addProperty("supportAlphaChange", 0);
        p.addProperty("supportShadow", 1);
        p.addProperty("preload", false);
        p.addProperty("statusBarColor", "#ffffff");
        JsonObject bar = new JsonObject();
        bar.add("leftTitleItem", obj("iconName", "back", "composeType", "1"));
        bar.add("midTitleItem", obj("text", title == null ? "" : title, "composeType", "1"));
        p.add("titleBarParams", bar);
        return p;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        String s = str(o, k);
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k));
    }

    /** Lenient parse: JavaRequest sends {'CommonParams':{...}} with single quotes. */
    static JsonElement parseLenient(String s) {
        JsonReader r = new JsonReader(new StringReader(s));
        r.setLenient(true);
        return JsonParser.parseReader(r);
    }

    // ---- request bodies --------------------------------------------------------------

    /** One multipart part. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * Fills params and files from a body: form-urlencoded (SimpleRequest), JSON (JsonRequest,
     * JavaRequest with its "CommonParams" wrapper) or multipart (uploads).
     */
    static void parseBody(String contentType, byte[] body, Map<String, String> params, List<Part> files) {
        if (body == null || body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            String boundary = boundary(contentType);
            if (boundary != null) parseMultipart(body, boundary, params, files);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("json") || text.startsWith("{")) {
            try {
                JsonElement e = parseLenient(text);
                if (e.isJsonObject()) flatten(e.getAsJsonObject(), params);
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read it as a form
            }
        }
        parseForm(text, params);
    }

    private static void flatten(JsonObject o, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonObject() && "CommonParams".equals(en.getKey())) {
                flatten(v.getAsJsonObject(), params);
            } else if (v.isJsonNull()) {
                params.put(en.getKey(), null);
            } else {
                params.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            params.putIfAbsent(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String b = piece.substring(9);
                if (b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null, fileName = null, type = null;
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(h, "name");
                    fileName = attr(h, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) files.add(new Part(name, decode(fileName), type, data));
                else params.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        String needle = key + "=\"";
        int i = 0;
        while ((i = header.indexOf(needle, i)) >= 0) {
            char before = i == 0 ? ' ' : header.charAt(i - 1);
            if (before == ' ' || before == ';') {
                int s = i + needle.length();
                int e = header.indexOf('"', s);
                return e < 0 ? header.substring(s) : header.substring(s, e);
            }
            i += needle.length();
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static List<String> splitIds(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split("[,;|]")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}

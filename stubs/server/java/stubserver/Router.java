// Stand-in for the app's own backend (test only): the HTTP routes of the main API (.NET side,
// URLConstants.BASE_URL) and of the Java chat API (BASE_JAVA_URL + JAVA_SERVER_PORT).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import stubserver.Json.Part;
import stubserver.Json.Wrap;

/**
 * One table of (method, path) -> handler per side. Paths are the ones the Retrofit interfaces in
 * http/services declare, relative to the base URL. The .NET side matches them without regard to
 * case, as that server did; the Java side matches exactly.
 */
final class Router implements HttpHandler {

    /** H5 pages the WindowParams point at (helper/URLConstants and the pages they name). */
    static final String COMMODITY_PAGE = "/Content/vue/main-variety/commodity-details.html";
    static final String STORE_URL = "/Content/Vue/new-shop/my-shop.html";
    static final String CASE_DETAIL = "/Content/AppRes/html/productDetails.html";
    static final String ORDER_PAGE = "/Content/AppRes/html/ordernew.html";
    static final String STONE_PAGE = "/content/vue/main-stone-species/stone-details.html";
    static final String SEARCH_PAGE = "/content/vue/search/search-result.html";
    static final String PURCHASE_PAGE = "/content/vue/seek-to-purchase/purchase-details.html";
    static final String MARKET_PAGE = "/content/vue/market/market-details.html";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final Wrap wrap;
        final boolean login;
        final Handler handler;

        Route(Wrap wrap, boolean login, Handler handler) {
            this.wrap = wrap;
            this.login = login;
            this.handler = handler;
        }
    }

    /** A refusal the app shows as an error (Result false). */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail("FAIL", message);
    }

    /** A body written as is (files). */
    static final class Raw {
        final byte[] bytes;
        final String type;
        final int status;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters from the query and the body, and the caller. */
    static final class Req {
        String method, path, base, contentType;
        byte[] body;
        Map<String, String> params = new LinkedHashMap<>();
        List<Part> files = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject user;
        String token;

        String p(String k) {
            String v = params.get(k);
            return v == null ? null : v.trim();
        }

        String p(String k, String def) {
            String v = p(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                String v = p(k);
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int uid() {
            return user.get("ID").getAsInt();
        }

        String need(String k) {
            String v = p(k);
            if (v == null || v.isEmpty()) throw fail("缺少参数" + k);
            return v;
        }
    }

    private final Store store;
    private final ChatRelay chat;
    private final boolean javaSide;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Where "/storage/…" and "/files/…" are served (the main API), for both sides' answers. */
    volatile String fileBase;

    Router(Store store, ChatRelay chat, boolean javaSide) {
        this.store = store;
        this.chat = chat;
        this.javaSide = javaSide;
        if (javaSide) registerJava();
        else registerMain();
    }

    /** service names the app's interface that declares the route. */
    private void on(String service, String method, String path, Wrap wrap, boolean login, Handler h) {
        routes.put(key(method, path), new Route(wrap, login, h));
    }

    private String key(String method, String path) {
        return method + " " + (javaSide ? path : path.toLowerCase());
    }

    // =====================================================================================
    // dispatch
    // =====================================================================================

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Route route = routes.get(key(r.method, r.path));
            if (route == null && "HEAD".equals(r.method)) route = routes.get(key("GET", r.path));
            Object answer;
            if (route == null) {
                answer = javaSide ? null : serveStatic(r);
                if (answer == null) {
                    answer = new Raw(404, "application/json; charset=utf-8",
                            Json.GSON.toJson(Json.fail(Wrap.BASE, "NOT_FOUND", "接口不存在: " + r.path)).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                answer = run(route, r);
            }
            if (answer instanceof Raw) {
                write(ex, (Raw) answer);
            } else {
                JsonElement tree = absolutize((JsonElement) answer, fileBase != null ? fileBase : r.base);
                write(ex, new Raw(200, "application/json; charset=utf-8", Json.GSON.toJson(tree).getBytes(StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            write(ex, new Raw(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private Object run(Route route, Req r) {
        try {
            if (!signatureOk(r)) return Json.fail(route.wrap, Json.SIGN_ERROR_CODE, "请求签名校验失败");
            synchronized (store) {
                r.token = firstNonEmpty(r.headers.get("verifykey"), r.p("VerifyKey"), r.p("loginKey"));
                r.user = store.userByToken(r.token);
                if (route.login && r.user == null) return Json.fail(route.wrap, Json.LOGGED_OUT_CODE, "请先登录");
                Object data = route.handler.handle(r);
                if (data instanceof Raw) return data;
                return Json.ok(route.wrap, data);
            }
        } catch (Fail f) {
            return Json.fail(route.wrap, f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Json.fail(route.wrap, "SERVER_ERROR", "服务器异常：" + e.getMessage());
        }
    }

    /**
     * A request that carries VerifyCode is checked when the server holds the private key; one
     * without it is refused only when -Dstubserver.strictSign=true.
     */
    private boolean signatureOk(Req r) {
        String code = r.headers.get("verifycode");
        if (code == null || code.isEmpty()) return !Boolean.getBoolean("stubserver.strictSign");
        if (!Signer.hasKey()) return true;
        return Signer.check(r.headers.get("timestamp"), r.headers.get("requestkey"),
                r.headers.get("verifykey"), code, r.body, r.contentType);
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        java.net.URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        // PathUtil.getUrl("/Files/…") makes "//Files/…", which the request URI reads as an authority.
        if (uri.getScheme() == null && uri.getRawAuthority() != null) path = "/" + uri.getRawAuthority() + path;
        path = Json.decode(path.replaceAll("/{2,}", "/"));
        r.path = path.startsWith("/") ? path.substring(1) : path;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? null : v.get(0)));
        r.contentType = r.headers.get("content-type");
        r.body = Json.readAll(ex.getRequestBody());
        if (ex.getRequestURI().getRawQuery() != null) Json.parseForm(ex.getRequestURI().getRawQuery(), r.params);
        Json.parseBody(r.contentType, r.body, r.params, r.files);
        return r;
    }

    private static void write(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head ? -1 : raw.bytes.length == 0 ? -1 : raw.bytes.length);
        if (!head && raw.bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.bytes);
            }
        }
    }

    /** Picture and file paths this server stores ("/storage/…", "/files/…") become full URLs. */
    static JsonElement absolutize(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
            if (s != null && (s.startsWith("/storage/") || s.startsWith("/files/"))) return new JsonPrimitive(base + s);
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolutize(x, base));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolutize(en.getValue(), base));
        return o;
    }

    private Object serveStatic(Req r) throws IOException {
        if (!"GET".equals(r.method) && !"HEAD".equals(r.method)) return null;
        if (r.path.startsWith("files/")) {
            Path f = store.files.resolve(r.path.substring(6)).normalize();
            if (!f.startsWith(store.files) || !Files.isRegularFile(f)) return new Raw(404, "text/plain", new byte[0]);
            return new Raw(200, contentType(f.getFileName().toString()), Files.readAllBytes(f));
        }
        if (r.path.startsWith("storage/")) return new Raw(200, "image/png", Media.placeholder(r.path));
        if (r.path.endsWith(".html")) {
            // A web page of the app's H5 content: an empty document titled with its file name.
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            return new Raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + name + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (r.path.equals("__test/sms")) {
            synchronized (store) {
                String phone = r.p("phone", "");
                return Json.obj("phone", phone, "code", store.lastSms(phone));
            }
        }
        if (r.path.equals("__test/captcha")) {
            synchronized (store) {
                return Json.obj("id", r.p("id"), "offset", store.captchas.get(r.p("id", "")));
            }
        }
        return null;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".3gp")) return "video/3gpp";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    // =====================================================================================
    // helpers
    // =====================================================================================

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String dotNetDate(long ms) {
        return "/Date(" + ms + ")/";
    }

    static String firstNonEmpty(String... s) {
        for (String x : s) if (x != null && !x.isEmpty()) return x;
        return null;
    }

    /** 1-based page of a list. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageIndex < 1) pageIndex = 1;
        if (pageSize < 1) pageSize = 10;
        int from = (pageIndex - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static <T> List<JsonObject> map(List<T> in, Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : in) out.add(f.apply(t));
        return out;
    }

    static boolean contains(String hay, String needle) {
        return needle == null || needle.isEmpty() || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }

    static String s(JsonObject o, String k) {
        return Json.str(o, k);
    }

    static String s(JsonObject o, String k, String def) {
        String v = Json.str(o, k);
        return v == null ? def : v;
    }

    static double d(JsonObject o, String k) {
        return Json.dbl(o, k);
    }

    static int n(JsonObject o, String k) {
        return Json.num(o, k, 0);
    }

    static JsonObject wp(String page, String query, String title) {
        return Json.windowParams(page + (query == null ? "" : "?" + query), title);
    }

    private JsonObject shop(String officeCode) {
        return officeCode == null ? null : store.find("shops", sh -> officeCode.equals(s(sh, "officeCode")));
    }

    private JsonObject commodity(Object id) {
        return store.find("commodities", c -> Store.eq(c, "id", id));
    }

    private JsonObject stone(String code) {
        return store.find("stones", st -> Store.eq(st, "code", code));
    }

    private JsonObject requireUser(Req r) {
        if (r.user == null) throw new Fail(Json.LOGGED_OUT_CODE, "请先登录");
        return r.user;
    }

    /** Optimistic lock on REC, as the forms send back the REC they read. */
    private static void checkRec(JsonObject row, String rec) {
        if (rec != null && !rec.isEmpty() && !rec.equals(s(row, "REC"))) throw fail("数据已被修改，请刷新后重试");
        row.addProperty("REC", n(row, "REC") + 1);
    }

    private JsonObject office(String officeCode) {
        return officeCode == null ? null : store.find("platforms", pf -> officeCode.equals(s(pf, "_officeCode")));
    }

    // =====================================================================================
    // model shapes built from the store's records
    // =====================================================================================

    static JsonObject commodityWp(JsonObject c) {
        return wp(COMMODITY_PAGE, "id=" + s(c, "id"), s(c, "title"));
    }

    /** model/RecommendedCommodityData */
    static JsonObject asRecommended(JsonObject c) {
        return Json.obj("TYPE", s(c, "type"), "BLOCK_NO", s(c, "blockNo"), "PRICE_UNIT", s(c, "priceUnit"),
                "COMMODITY_TYPE", n(c, "commodityType"), "AREA", d(c, "area"), "HEIGHT", d(c, "height"),
                "F_HEIGHT", d(c, "height"), "PRICE", s(c, "price"), "PICTURE", s(c, "picture"), "TITLE", s(c, "title"),
                "SUB_TITLE", s(c, "subTitle"), "WindowParams", commodityWp(c), "SOLDOUT_TEXT", soldOut(c),
                "PICTURE_WIDTH", d(c, "pictureWidth"), "PICTURE_HEIGHT", d(c, "pictureHeight"),
                "SHOP_TYPE", s(c, "shopType"), "TAGS", s(c, "tags"));
    }

    /** model/AdviceCommodityData */
    static JsonObject asAdvice(JsonObject c) {
        return Json.obj("WindowParams", commodityWp(c), "COMMODITY_TYPE", n(c, "commodityType"), "BLOCK_NO", s(c, "blockNo"),
                "F_HEIGHT", d(c, "height"), "AREA", d(c, "area"), "HEIGHT", d(c, "height"), "PRICE", s(c, "price"),
                "PICTURE", s(c, "picture"), "SHOP_TYPE", s(c, "shopType"), "SUB_TITLE", s(c, "subTitle"),
                "TITLE", s(c, "title"), "SOLDOUT_TEXT", soldOut(c));
    }

    /** model/NonScanData */
    static JsonObject asNonScan(JsonObject c) {
        return Json.obj("area", d(c, "area"), "thickness", d(c, "height"), "f_width", d(c, "width"),
                "f_height", d(c, "length"), "imgPath", s(c, "picture"), "width", n(c, "pictureWidth"),
                "height", n(c, "pictureHeight"), "WindowParams", commodityWp(c), "price", s(c, "price"),
                "blockNo", s(c, "blockNo"), "itemName", s(c, "stoneName"));
    }

    /** entity/CommodityEntity */
    static JsonObject asCommodityEntity(JsonObject c) {
        return Json.obj("TYPE", s(c, "type"), "ID", n(c, "id"), "COMMODITY_TYPE", s(c, "commodityType"),
                "PRICE", s(c, "price"), "AREA", s(c, "area"), "TITLE", s(c, "title"), "PICTURE", s(c, "picture"),
                "ITEM_TYPE", s(c, "stoneName"), "PRICE_UNIT", s(c, "priceUnit"), "PICTURE_HEIGHT", n(c, "pictureHeight"),
                "PICTURE_WIDTH", n(c, "pictureWidth"), "BLOCK_NO", s(c, "blockNo"), "F_HEIGHT", s(c, "height"),
                "F_WIDTH", s(c, "width"), "F_LENGTH", s(c, "length"), "TAGS", s(c, "tags"), "WindowParams", commodityWp(c));
    }

    /** entity/TodayEntity */
    static JsonObject asToday(JsonObject c) {
        return Json.obj("PRICE", s(c, "price"), "AREA", d(c, "area"), "TITLE", s(c, "title"), "PICTURE", s(c, "picture"),
                "SHOP_TYPE", s(c, "shopType"), "PRICE_UNIT", s(c, "priceUnit"), "BLOCK_NO", s(c, "blockNo"),
                "WindowParams", commodityWp(c), "SOLDOUT_TEXT", soldOut(c), "F_HEIGHT", (int) d(c, "height"));
    }

    /** model/RecommendCommodity */
    static JsonObject asMine(JsonObject c) {
        return Json.obj("BLOCK_NO", s(c, "blockNo"), "PICTURE", s(c, "picture"), "QTY", n(c, "qty"), "TIE_QTY", n(c, "tieQty"),
                "ITEM_NAME", s(c, "title"), "PRICE", d(c, "price"), "AREA", d(c, "area"),
                "COMMODITY_TYPE", n(c, "commodityType"), "WinPars", commodityWp(c));
    }

    static String soldOut(JsonObject c) {
        return n(c, "qty") <= 0 ? "已售罄" : "";
    }

    static JsonObject stoneWp(JsonObject st) {
        return wp(STONE_PAGE, "itemCode=" + s(st, "code"), s(st, "name"));
    }

    /** model/HomePageStoneDetailData */
    static JsonObject asStoneDetail(JsonObject st) {
        return Json.obj("itemName", s(st, "name"), "itemCode", s(st, "code"), "itemType", s(st, "type"),
                "area", d(st, "area"), "itemColor", s(st, "colorName"), "itemCover", s(st, "cover"), "windowParams", stoneWp(st));
    }

    /** entity/StoneEntity */
    static JsonObject asStoneEntity(JsonObject st) {
        return Json.obj("itemCode", s(st, "code"), "itemType", s(st, "typeName"), "itemColor", s(st, "colorName"),
                "itemName", s(st, "name"), "itemCover", s(st, "cover"), "windowParams", stoneWp(st), "area", d(st, "area"));
    }

    /** model/SecondClassifyData */
    static JsonObject asClassify(JsonObject st) {
        return Json.obj("ITEM_CODE", s(st, "code"), "ITEM_NAME", s(st, "name"), "ITEM_TYPE", s(st, "type"),
                "AREA", d(st, "area"), "WebUrl", STONE_PAGE + "?itemCode=" + s(st, "code"), "ITEM_IMG", s(st, "cover"),
                "SPELL", s(st, "spell"), "ITEM_COLOR", s(st, "color"), "ITEM_TYPE_NAME", s(st, "typeName"),
                "ITEM_COLOR_NAME", s(st, "colorName"));
    }

    /** model/ShopListData */
    private JsonObject asShop(JsonObject sh) {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> links = new ArrayList<>();
        for (JsonElement code : sh.getAsJsonArray("stones") == null ? new JsonArray() : sh.getAsJsonArray("stones")) {
            JsonObject st = stone(code.getAsString());
            if (st == null) continue;
            items.add(Json.obj("itemCode", s(st, "code"), "itemName", s(st, "name"), "itemCover", s(st, "cover"),
                    "itemType", s(st, "typeName"), "itemColor", s(st, "colorName"), "Area", d(st, "area"),
                    "stoneLink", stoneWp(st), "officeCode", s(sh, "officeCode"), "images", List.of(s(st, "cover"))));
            links.add(Json.obj("itemName", s(st, "name"), "picture", s(st, "cover"), "customImages", List.of(s(st, "cover")),
                    "itemTypeString", s(st, "typeName"), "itemColorString", s(st, "colorName")));
        }
        JsonObject link = wp(STORE_URL, "officeCode=" + s(sh, "officeCode"), s(sh, "shopName"));
        // The shop lists mark a verified shop with "OK" (HomePageShopListAdapter).
        return Json.obj("creditScore", n(sh, "creditScore"), "itemList", items, "shopLevel", n(sh, "shopLevel"),
                "shopRole", n(sh, "shopRole"), "shopLink", link, "shopEntry", link, "stones", links,
                "shopLogo", s(sh, "shopLogo"), "shopName", s(sh, "shopName"), "description", s(sh, "description"),
                "address", s(sh, "address"), "mainProduct", s(sh, "mainProduct"),
                "shopVerify", "Verify".equals(s(sh, "shopVerify")) ? "OK" : s(sh, "shopVerify"),
                "createTime", s(sh, "createTime"), "officeCode", s(sh, "officeCode"), "itemType", n(sh, "itemType"),
                "minCommodityType", n(sh, "minCommodityType"));
    }

    /** model/User, as GetUserInfo and the chat login answer it. */
    static JsonObject asUser(JsonObject u) {
        JsonObject o = (JsonObject) Json.out(u);
        o.addProperty("USER_PASSWORD", "");
        return o;
    }

    /** model/CaseDataInfo with HasPraise for the caller. */
    private static JsonObject asCase(JsonObject c, JsonObject user) {
        JsonObject o = (JsonObject) Json.out(c);
        JsonArray by = c.getAsJsonArray("_praisedBy");
        boolean has = user != null && by != null && by.contains(user.get("ID"));
        o.addProperty("HasPraise", has);
        o.addProperty("PRAISE_COUNT", by == null ? 0 : by.size());
        return o;
    }

    // =====================================================================================
    // main API routes
    // =====================================================================================

    private void registerMain() {
        registerAccount();
        registerHome();
        registerCart();
        registerPersonal();
        registerMessages();
        registerFiles();
        registerLegacy();
        registerOldHome();
    }

    // ---- AppService / UserService: login, codes, passwords, account state -----------------

    private void registerAccount() {
        // files/image/SwipingImage: the slider puzzle (model/ImageVerifyInfo).
        on("HomeService", "GET", "files/image/SwipingImage", Wrap.RESULT, false, r -> {
            double offset = store.newCaptchaOffset();
            int top = 5 + (int) (Math.random() * 55);
            String id = store.newKey();
            String[] pics = Media.captcha(offset, top, Math.abs(id.hashCode()) + r.i("t", 0));
            store.captchas.put(id, offset);
            return Json.obj("Id", id, "toppading", top, "small", pics[1], "normal", pics[0]);
        });
        // files/image/CheckSwipingImg: swiValue = progress * 100; on a match the SMS code is sent.
        on("HomeService", "POST", "files/image/CheckSwipingImg", Wrap.RESULT, false, r -> {
            String phone = r.need("phone").replace(" ", "");
            Double offset = store.captchas.remove(r.p("swiKey", ""));
            double value;
            try {
                value = Double.parseDouble(r.p("swiValue", "-100"));
            } catch (NumberFormatException e) {
                value = -100;
            }
            if (offset == null) throw fail("验证已过期，请重试");
            if (Math.abs(value - offset) > StubServer.CAPTCHA_TOLERANCE) throw fail("验证失败，请重试");
            store.sendSms(phone);
            return "短信已发送至" + phone;
        });
        on("UserService", "POST", "lsapis/user/getsmsmsgkey", Wrap.BASE, false, r -> {
            String phone = r.need("phone").replace(" ", "");
            if (!phone.matches("\\d{7,11}")) throw fail("手机号码格式不正确");
            store.sendSms(phone);
            return "";
        });
        // "true": the number is free; "false": it is registered (ForgetPasswordActivity).
        on("UserService", "POST", "lsapis/user/checkusercode", Wrap.BASE, false,
                r -> store.userByPhone(r.need("ph")) == null ? "true" : "false");

        on("AppService", "POST", "Users/User/Login_v310", Wrap.RESULT, false, r -> {
            String phone = r.need("phone").replace(" ", "");
            String type = r.p("type", "pwdlogin");
            JsonObject u = store.userByPhone(phone);
            if ("quicklogin".equals(type)) {
                if (!store.checkSms(phone, r.p("msgCode"))) throw fail("验证码错误或已过期");
                if (u == null) u = store.createUser(phone);
            } else {
                if (u == null) throw fail("该账号不存在");
                String pw = s(u, "_password");
                if (pw == null || pw.isEmpty()) throw fail("该账号未设置密码，请使用验证码登录");
                if (!pw.equals(r.p("password"))) throw fail("账号或密码错误");
            }
            String token = store.login(u);
            return Json.obj("LoginKey", token, "MsgCode", loginState(u));
        });
        // Legacy FastLoginActivity: password login answering the user itself.
        on("AppService", "POST", "Users/User/Login", Wrap.RESULT, false, r -> {
            JsonObject u = store.userByPhone(r.need("phone"));
            if (u == null || s(u, "_password", "").isEmpty() || !s(u, "_password").equals(r.p("password"))) throw fail("账号或密码错误");
            store.login(u);
            return asUser(u);
        });
        on("UserService", "POST", "Users/User/GetUserInfo", Wrap.RESULT, true, r -> asUser(r.user));
        on("UserService", "POST", "Users/User/UpdateUserInfo", Wrap.RESULT, true, r -> {
            JsonObject u = r.user;
            String field, value;
            switch (r.p("type", "")) {
                case "username":
                    field = "USER_NAME";
                    value = r.need("userName");
                    if (value.length() > 20) throw fail("昵称不能超过20个字");
                    break;
                case "usersex":
                    field = "SEX";
                    value = r.need("sex");
                    break;
                case "userphoto":
                    field = "USER_PHOTO";
                    value = r.need("userPhoto");
                    break;
                default:
                    throw fail("不支持的修改类型");
            }
            checkRec(u, r.p("rec"));
            u.addProperty(field, value);
            u.addProperty("UPDATE_TIME", time(System.currentTimeMillis()));
            return asUser(u);
        });
        // SetPwdActivity: password for an account that has none; VerifyKey travels as a field and
        // comes back as the login key.
        on("UserService", "POST", "Users/User/SetNewPassword", Wrap.RESULT, true, r -> {
            String phone = r.p("phone");
            if (phone != null && !phone.isEmpty() && !phone.replace(" ", "").equals(s(r.user, "PHONE"))) throw fail("手机号与登录账号不一致");
            String pw = r.need("password");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            r.user.addProperty("_password", pw);
            if ("Deleted".equals(s(r.user, "USER_STATUS"))) r.user.addProperty("USER_STATUS", "Normal");
            return r.token;
        });
        on("UserService", "POST", "lsapis/user/IsUndefinedPassword", Wrap.BASE, true,
                r -> s(r.user, "_password", "").isEmpty() ? "true" : "false");
        // ModifyPasswordActivity: change (old one checked) or first password of the caller.
        on("UserService", "POST", "Users/User/EditPwd", Wrap.RESULT, true, r -> {
            if (!r.need("oldPassword").equals(s(r.user, "_password"))) throw fail("原密码错误");
            String pw = r.need("password");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            r.user.addProperty("_password", pw);
            return "修改成功";
        });
        on("UserService", "POST", "lsapis/user/SetPassword", Wrap.BASE, true, r -> {
            if (!s(r.user, "_password", "").isEmpty()) throw fail("已设置过登录密码");
            String pw = r.need("password");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            r.user.addProperty("_password", pw);
            return "设置成功";
        });
        // Forgotten password: the code gives a one-time key, the key and code set the password and
        // log the user in (SetPwdActivity reads the answer as its VerifyKey).
        on("UserService", "POST", "users/user/resetVerify", Wrap.RESULT, false, r -> {
            String phone = r.need("phone").replace(" ", "");
            if (store.userByPhone(phone) == null) throw fail("该手机号未注册");
            if (!store.checkSms(phone, r.p("msgCode"))) throw fail("验证码错误或已过期");
            String key = store.newKey();
            store.keys.put(key, "reset:" + phone);
            return key;
        });
        on("UserService", "POST", "users/user/resetPassword", Wrap.RESULT, false, r -> {
            String phone = r.need("phone").replace(" ", "");
            String key = r.need("key");
            if (!("reset:" + phone).equals(store.keys.get(key))) throw fail("请重新验证手机号");
            if (!store.checkSms(phone, r.p("msgCode"))) throw fail("验证码错误或已过期");
            String pw = r.need("password");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            JsonObject u = store.userByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            u.addProperty("_password", pw);
            store.keys.remove(key);
            return store.login(u);
        });
        // Change of the bound phone: the old number (code or password) gives a key ...
        on("UserService", "POST", "Users/Telephone/ChangePhoneCheckCode", Wrap.RESULT, true, r -> {
            String phone = r.need("phone").replace(" ", "");
            if (!phone.equals(s(r.user, "PHONE"))) throw fail("手机号与登录账号不一致");
            if (r.p("password") != null) {
                if (!r.p("password").equals(s(r.user, "_password"))) throw fail("密码错误");
            } else if (!store.checkSms(phone, r.p("msgCode"))) {
                throw fail("验证码错误或已过期");
            }
            String key = store.newKey();
            store.keys.put(key, "phone:" + phone);
            return key;
        });
        // ... which, with the new number's code, moves the account to the new number.
        on("UserService", "POST", "Users/Telephone/BindPhone", Wrap.RESULT, true, r -> {
            String oldPhone = r.need("oldPhone").replace(" ", "");
            String newPhone = r.need("newPhone").replace(" ", "");
            if (!("phone:" + oldPhone).equals(store.keys.get(r.p("oldCode", ""))) || !oldPhone.equals(s(r.user, "PHONE"))) {
                throw fail("请先验证原手机号");
            }
            if (!store.checkSms(newPhone, r.p("newCode"))) throw fail("验证码错误或已过期");
            JsonObject other = store.userByPhone(newPhone);
            if (other != null && other != r.user) throw fail("该手机号已被其他账号绑定");
            r.user.addProperty("PHONE", newPhone);
            store.keys.remove(r.p("oldCode"));
            return "绑定成功";
        });
        // Disabled account / office (CompanyActivity -> WriteCodeActivity).
        on("UserService", "POST", "Platform/Enterprise/GetDisabledPlatform", Wrap.RESULT, true, r -> {
            List<String> names = new ArrayList<>();
            for (JsonObject pf : store.t("platforms")) {
                JsonArray members = pf.getAsJsonArray("_members");
                if (members != null && members.contains(r.user.get("ID")) && "Normal".equals(s(pf, "_status"))
                        && !s(pf, "_officeCode").equals(s(r.user, "OFFICE_CODE"))) {
                    names.add(s(pf, "SHOP_NAME"));
                }
            }
            return Json.obj("PlatForms", names, "OfficeName", s(r.user, "OFFICE_NAME"), "Phone", s(r.user, "PHONE"));
        });
        on("UserService", "POST", "Platform/Enterprise/ResumeOffice", Wrap.RESULT, false, r -> {
            JsonObject u = codeUser(r);
            JsonObject pf = office(s(u, "OFFICE_CODE"));
            if (pf == null) throw fail("未找到所属企业");
            pf.addProperty("_status", "Normal");
            return "企业已恢复";
        });
        on("UserService", "POST", "Users/User/UserResume", Wrap.RESULT, false, r -> {
            JsonObject u = codeUser(r);
            u.addProperty("USER_STATUS", "Normal");
            return "账号已恢复";
        });
        on("UserService", "POST", "lsapis/user/SaveUserDevice", Wrap.BASE, true, r -> {
            r.user.addProperty("_device", r.need("code"));
            r.user.addProperty("_deviceType", r.p("type", "android"));
            r.user.addProperty("_versionCode", r.p("VersionCode", ""));
            return "OK";
        });

        // WeChat: the profile gets a key; a bound profile logs in with it, else the phone binds.
        on("UserService", "POST", "Users/WeChat/CheckWechatBindPhone", Wrap.RESULT, false, r -> {
            String unionId = r.need("unionId");
            String key = store.newKey();
            store.wechat.put(key, Json.obj("unionId", unionId, "openId", r.p("openId"),
                    "nickName", r.p("nickName"), "headImgUrl", r.p("headImgUrl")));
            boolean bound = store.find("users", u -> unionId.equals(s(u, "_unionId"))) != null;
            return Json.obj("Result", bound, "Msg", key);
        });
        on("UserService", "POST", "Users/WeChat/WechatLoginApp_WithCode", Wrap.RESULT, false, r -> {
            JsonObject profile = store.wechat.get(r.p("key", ""));
            if (profile == null) throw fail("微信授权已过期，请重新授权");
            JsonObject u = store.find("users", x -> s(profile, "unionId").equals(s(x, "_unionId")));
            if (u == null) throw fail("该微信未绑定手机号码");
            return Json.obj("LoginKey", store.login(u), "MsgCode", loginState(u));
        });
        on("UserService", "POST", "Users/WeChat/WechatBindPhone_WithCode", Wrap.RESULT, false, r -> {
            JsonObject profile = store.wechat.get(r.p("key", ""));
            if (profile == null) throw fail("微信授权已过期，请重新授权");
            String phone = r.need("phone").replace(" ", "");
            if (!store.checkSms(phone, r.p("msgCode"))) throw fail("验证码错误或已过期");
            JsonObject u = store.userByPhone(phone);
            if (u == null) u = store.createUser(phone);
            bindWx(u, profile);
            return Json.obj("LoginKey", store.login(u), "MsgCode", loginState(u));
        });
        on("UserService", "POST", "Users/WeChat/BindWeChat", Wrap.RESULT, true, r -> {
            if ("untied".equals(r.p("type"))) {
                r.user.remove("_unionId");
                r.user.addProperty("WxBind", false);
                r.user.addProperty("Weixin", "");
                return "解绑成功";
            }
            String unionId = r.need("unionId");
            JsonObject other = store.find("users", x -> unionId.equals(s(x, "_unionId")));
            if (other != null && other != r.user) throw fail("该微信已绑定其他账号");
            bindWx(r.user, Json.obj("unionId", unionId, "openId", r.p("openId"), "nickName", s(r.user, "USER_NAME"),
                    "headImgUrl", r.p("headImgUrl")));
            return "绑定成功";
        });
    }

    private static void bindWx(JsonObject u, JsonObject profile) {
        u.addProperty("_unionId", s(profile, "unionId"));
        u.addProperty("WxBind", true);
        u.addProperty("Weixin", s(profile, "nickName", ""));
        if (s(u, "USER_PHOTO", "").isEmpty() && s(profile, "headImgUrl") != null) u.addProperty("USER_PHOTO", s(profile, "headImgUrl"));
    }

    /** The user of phone + msgCode (WriteCodeActivity's reactivation calls). */
    private JsonObject codeUser(Req r) {
        String phone = r.need("phone").replace(" ", "");
        if (!store.checkSms(phone, r.p("msgCode"))) throw fail("验证码错误或已过期");
        JsonObject u = store.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    /** LoginStatus.MsgCode as LoginActivity branches on it. */
    private String loginState(JsonObject u) {
        String st = s(u, "USER_STATUS", "Normal");
        if ("Disabled".equals(st)) return "USER_DISABLED";
        if ("Deleted".equals(st)) return "USER_DELETE";
        JsonObject pf = office(s(u, "OFFICE_CODE"));
        if (pf != null && "Disabled".equals(s(pf, "_status"))) return "OFFICE_DISABLED";
        if (pf != null && "Deleted".equals(s(pf, "_status"))) return "OFFICE_DELETE";
        if (s(u, "_password", "").isEmpty()) return "NO_PASSWORD";
        return "OK";
    }

    // ---- HomeService / AppService: home, stones, shops, search, cases ----------------------

    private void registerHome() {
        on("HomeService", "POST", "apis/home/getAdvertisings", Wrap.BASE, false, r -> {
            String type = r.p("type", "");
            List<JsonObject> ads = store.filter("ads", a -> type.equals(s(a, "_type")));
            ads.sort(Comparator.comparingInt(a -> n(a, "SEQ")));
            return ads;
        });
        on("HomeService", "POST", "appApis/summary/getTopData", Wrap.BASE, false, r -> {
            List<JsonObject> shops = new ArrayList<>(store.t("shops"));
            if ("MemberShop".equals(r.p("orderby"))) shops.sort(Comparator.comparingInt(sh -> -n(sh, "shopLevel")));
            JsonObject top = store.single("homeTop");
            List<JsonObject> banners = store.filter("ads", a -> "HomeBanner".equals(s(a, "_type")));
            banners.sort(Comparator.comparingInt(a -> n(a, "SEQ")));
            JsonObject bannerEntity = top.has("banners") ? top.getAsJsonObject("banners").deepCopy() : new JsonObject();
            bannerEntity.add("topAdvertisingData", Json.arr(banners));
            return Json.obj("shops", Json.obj("activityEntry", top.get("activityEntry"),
                            "list", map(page(shops, r.i("pageIndex", 1), r.i("pageSize", 9)), this::asShop)),
                    "banners", bannerEntity, "quotation", top.get("quotation"));
        });
        on("HomeService", "POST", "appApis/summary/getGoods", Wrap.BASE, false, r -> {
            int pageIndex = r.i("pageIndex", 1);
            List<JsonObject> all = new ArrayList<>(store.t("commodities"));
            all.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime", "")).reversed());
            JsonObject goods = new JsonObject();
            if (pageIndex <= 1) {
                goods.add("headCommodity", Json.obj("lists", map(page(all, 1, 6), Router::asToday),
                        "more", wp("/content/vue/today-new/today-new-list.html", null, "今日上新")));
                goods.add("stones", stoneWrap(store.t("stones"), 1, 4));
            }
            List<JsonObject> feed = new ArrayList<>(all);
            feed.removeIf(c -> "Product".equals(s(c, "type")));
            goods.add("commodities", Json.arr(map(page(feed, pageIndex, 10), Router::asCommodityEntity)));
            return goods;
        });
        on("HomeService", "GET", "appApis/summary/getStones", Wrap.BASE, false,
                r -> stoneWrap(store.t("stones"), r.i("pageIndex", 1), r.i("pageSize", 10)));
        on("HomeService", "GET", "appapis/homeget/getStones", Wrap.BASE, false, r -> {
            String color = r.p("color", ""), type = r.p("type", "");
            List<JsonObject> list = store.filter("stones", st -> (color.isEmpty() || color.equals(s(st, "color")))
                    && (type.isEmpty() || type.equals(s(st, "type"))));
            return Json.obj("list", map(page(list, r.i("pageIndex", 1), r.i("pageSize", 10)), Router::asStoneDetail),
                    "total", list.size());
        });
        on("HomeService", "GET", "lsapis/baseData/getBaseDefinedData", Wrap.BASE, false, r -> store.single("stoneFilters"));
        on("HomeService", "GET", "appapis/homeget/getmarkets", Wrap.BASE, false,
                r -> page(store.t("markets"), r.i("pageIndex", 1), r.i("pageSize", 10)));
        on("HomeService", "POST", "appapis/homeget/GetNonScanGoods", Wrap.BASE, false, r -> {
            String item = r.p("itemCode", "");
            double min = r.i("priceMin", Integer.MIN_VALUE), max = r.i("priceMax", Integer.MAX_VALUE);
            List<JsonObject> list = store.filter("commodities", c -> !Json.bool(c, "scanned")
                    && (item.isEmpty() || item.equals(s(c, "stoneCode")))
                    && d(c, "price") >= min && d(c, "price") <= max);
            return map(page(list, r.i("pageIndex", 1), r.i("pageSize", 10)), Router::asNonScan);
        });
        on("HomeService", "POST", "appapis/homeget/getrecommendedproducts_v356", Wrap.BASE, false, r -> {
            List<JsonObject> list = store.filter("commodities", c -> "Product".equals(s(c, "type")));
            return map(page(list, r.i("pageIndex", 1), r.i("pageSize", 10)), Router::asRecommended);
        });
        on("HomeService", "POST", "appapis/homeget/GuessYouLike", Wrap.BASE, false, r -> {
            String office = r.p("officeCode", "");
            List<Integer> inCart = new ArrayList<>();
            if (r.user != null) for (JsonObject l : store.filter("cart", l -> Store.eq(l, "_user", r.uid()))) inCart.add(n(l, "goodsId"));
            List<JsonObject> list = store.filter("commodities", c -> (office.isEmpty() || office.equals(s(c, "officeCode")))
                    && !inCart.contains(n(c, "id")) && n(c, "qty") > 0);
            return map(page(list, r.i("c", 1), r.i("ps", 10)), Router::asAdvice);
        });
        on("HomeService", "POST", "shopapis/dataget/getshopinfo_allsearch_v427", Wrap.BASE, false, r -> {
            String searchType = r.p("searchType", ""), keyword = r.p("keyword", "");
            int shopType = r.i("shopType", 0);
            List<JsonObject> list = store.filter("shops", sh -> ("scan".equals(searchType) ? Json.bool(sh, "scan")
                    : !"nonscan".equals(searchType) || !Json.bool(sh, "scan"))
                    && (shopType == 0 || shopType == n(sh, "shopRole"))
                    && (contains(s(sh, "shopName"), keyword) || contains(s(sh, "mainProduct"), keyword)));
            if (r.i("orderby", 0) == 1) list.sort(Comparator.comparingInt(sh -> -n(sh, "creditScore")));
            if (r.i("orderby", 0) == 2) list.sort(Comparator.comparing((JsonObject sh) -> s(sh, "createTime", "")).reversed());
            return map(page(list, r.i("pageIndex", 1), r.i("pageSize", 10)), this::asShop);
        });
        on("HomeService", "POST", "shopapis/dataget/getDwsShops", Wrap.BASE, false, r -> {
            String keyword = r.p("keyword", "");
            List<JsonObject> list = store.filter("shops", sh -> Json.bool(sh, "dws")
                    && (contains(s(sh, "shopName"), keyword) || contains(s(sh, "mainProduct"), keyword)));
            return map(page(list, r.i("pageIndex", 1), r.i("pageSize", 10)), this::asShop);
        });
        on("HomeService", "GET", "apis/content/appcontentlist", Wrap.BASE, false, r -> {
            List<String> types = Json.splitIds(r.p("types", ""));
            String status = r.p("status", "");
            List<JsonObject> list = store.filter("purchases", p -> (types.isEmpty() || types.contains(s(p, "_type")))
                    && (status.isEmpty() || status.equals(s(p, "STATUS"))));
            list.sort(Comparator.comparing((JsonObject p) -> s(p, "CREATE_TIME", "")).reversed());
            for (JsonObject p : list) {
                p.add("DETAIL_PARAMS", wp(PURCHASE_PAGE, "id=" + s(p, "ID"), s(p, "ITEM_NAME")));
            }
            return Json.obj("Item1", list.size(), "Item2", page(list, r.i("c", 1), r.i("ps", 10)));
        });
        // Stone pickers.
        on("HomeService", "POST", "apis/commodity/getMallCategory_V353", Wrap.BASE, false, r -> {
            String type = r.p("type_code", "");
            TreeMap<String, List<JsonObject>> byLetter = new TreeMap<>();
            for (JsonObject st : store.t("stones")) {
                if (!type.isEmpty() && !type.equals(s(st, "type"))) continue;
                String letter = s(st, "spell", "#").substring(0, 1).toUpperCase();
                byLetter.computeIfAbsent(letter, k -> new ArrayList<>()).add(asClassify(st));
            }
            List<JsonObject> out = new ArrayList<>();
            byLetter.forEach((letter, list) -> out.add(Json.obj("RentSpell", letter, "RentList", list)));
            return out;
        });
        on("HomeService", "POST", "apis/basedata/GetBasItems_v354", Wrap.BASE, false, r -> {
            String name = r.p("itemName", "");
            List<JsonObject> list = store.filter("stones", st -> contains(s(st, "name"), name) || contains(s(st, "spell"), name));
            return map(page(list, r.i("pageIndex", 1), r.i("pageSize", 10)), Router::asClassify);
        });
        on("AppService", "POST", "apis/home/GetStoneItemData", Wrap.BASE, false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String code : Json.splitIds(r.p("itemcodes", ""))) {
                JsonObject st = stone(code);
                if (st != null) {
                    out.add(Json.obj("ITEM_IMG", s(st, "cover"), "ITEM_NAME", s(st, "name"), "stoneSummary", s(st, "summary"),
                            "price", s(st, "price"), "appreciateCount", s(st, "appreciate", "0"), "LOCATION", s(st, "location"),
                            "WindowParams", stoneWp(st)));
                }
            }
            return out;
        });
        // Search.
        on("AppService", "POST", "apis/home/GetSearchPage", Wrap.BASE, false, r -> {
            JsonObject hot = store.single("hotWords");
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject st : page(store.t("stones"), 1, 4)) {
                rec.add(Json.obj("ItemCover", s(st, "cover"), "ItemName", s(st, "name"), "WindowsParams", stoneWp(st)));
            }
            return Json.obj("ShopHotWords", hot.get("ShopHotWords"), "GoodsHotWords", hot.get("GoodsHotWords"),
                    "SearchResultPage", searchPage(), "SearchResultPage_2", searchPage(), "Recommended", rec);
        });
        on("AppService", "POST", "apis/baseData/getAssociateName", Wrap.BASE, false, r -> {
            String w = r.p("words", "");
            List<String> out = new ArrayList<>();
            if (w.isEmpty()) return out;
            for (JsonObject st : store.t("stones")) if (contains(s(st, "name"), w)) out.add(s(st, "name"));
            for (JsonObject sh : store.t("shops")) if (contains(s(sh, "shopName"), w)) out.add(s(sh, "shopName"));
            for (JsonObject c : store.t("commodities")) if (contains(s(c, "title"), w) && !out.contains(s(c, "title"))) out.add(s(c, "title"));
            return out.size() > 10 ? out.subList(0, 10) : out;
        });
        // Cases (CaseFragment, FloatingCaseFragment).
        on("HomeService", "POST", "apis/baseData/getAssociate", Wrap.BASE, false, r -> {
            String w = r.p("words", "");
            List<String> out = new ArrayList<>();
            if (w.isEmpty()) return out;
            for (JsonObject c : store.t("cases")) if (contains(s(c, "PROJECT_NAME"), w)) out.add(s(c, "PROJECT_NAME"));
            for (JsonObject st : store.t("stones")) if (contains(s(st, "name"), w)) out.add(s(st, "name"));
            return out;
        });
        on("HomeService", "POST", "apis/basedata/getCaseFilter", Wrap.BASE, false, r -> store.single("caseFilter"));
        on("HomeService", "POST", "apis/home/GetProjectData", Wrap.BASE, false, r -> {
            String itemType = r.p("itemType", ""), style = r.p("dStyle", ""), price = r.p("priceRank", "");
            String space = r.p("space", ""), space1 = r.p("space1", ""), text = r.p("searchtext", "");
            List<JsonObject> list = store.filter("cases", c -> (itemType.isEmpty() || itemType.equals(s(c, "PRO_TYPE")))
                    && (style.isEmpty() || style.equals(s(c, "_dStyle")))
                    && (price.isEmpty() || price.equals(s(c, "PRO_PRICE")))
                    && (space.isEmpty() || space.equals(s(c, "PRO_SPACE")))
                    && (space1.isEmpty() || space1.equals(s(c, "PRO_SPACE1")))
                    && (contains(s(c, "PROJECT_NAME"), text) || contains(s(c, "DESCRIPTION"), text)));
            return map(page(list, r.i("c", 1), r.i("ps", 20)), c -> asCase(c, r.user));
        });
        // "1" when the case is now praised, "0" when the praise was taken back.
        on("AppService", "POST", "apis/user/toPraise", Wrap.BASE, true, r -> {
            JsonObject c = store.find("cases", x -> Store.eq(x, "ID", r.need("id")));
            if (c == null) throw fail("案例不存在");
            JsonArray by = c.getAsJsonArray("_praisedBy");
            if (by == null) c.add("_praisedBy", by = new JsonArray());
            if (by.contains(r.user.get("ID"))) {
                by.remove(r.user.get("ID"));
                return "0";
            }
            by.add(r.user.get("ID"));
            return "1";
        });
        on("AppService", "POST", "apis/user/existsPraise", Wrap.BASE, true, r -> {
            JsonObject c = store.find("cases", x -> Store.eq(x, "ID", r.need("id")));
            JsonArray by = c == null ? null : c.getAsJsonArray("_praisedBy");
            return by != null && by.contains(r.user.get("ID")) ? "true" : "false";
        });
        // Deep links, scans and picture sizes.
        on("AppService", "POST", "apis/home/GetWindowsPar", Wrap.BASE, false, r -> windowFor(r.need("type"), r.p("key", "")));
        on("AppService", "POST", "apis/home/qrcodeJump", Wrap.BASE, false, r -> {
            String code = r.need("code");
            if (code.startsWith("http://") || code.startsWith("https://")) return Json.windowParams(code, "");
            int colon = code.indexOf(':');
            if (colon > 0) return windowFor(code.substring(0, colon), code.substring(colon + 1));
            return wp(SEARCH_PAGE, "searchTxt=" + code, "搜索结果");
        });
        // OEM host (OemApiInterceptor's base v1.0.4/): one channel item by its id.
        on("HomeService", "POST", "v1.0.4/miniapp/oemChannelItem/getMiniAppOemChannelItem", Wrap.OEM, false, r -> {
            JsonObject item = store.find("oemItems", o -> Store.eq(o, "channelItemId", r.need("dataId")));
            if (item == null || n(item, "isDel") == 1) throw fail("商品不存在或已下架");
            return item;
        });
        on("AppService", "POST", "apis/home/GetFilesizes", Wrap.BASE, false, r -> {
            List<Integer> sizes = new ArrayList<>();
            for (String url : r.p("urlPaths", "").split("\\|\\|")) {
                if (url.isEmpty()) continue;
                int i = url.indexOf("/files/");
                Path f = i < 0 ? null : store.files.resolve(url.substring(i + 7)).normalize();
                long size = f != null && f.startsWith(store.files) && Files.isRegularFile(f) ? Files.size(f)
                        : url.contains("/storage/") ? Media.placeholder(url.substring(url.indexOf("/storage/") + 1)).length : 0;
                sizes.add((int) size);
            }
            return sizes;
        });
        on("GetVersionService", "POST", "apis/home/GetVersion", Wrap.BASE, false, r -> {
            int appType = r.i("appType", 0);
            JsonObject newest = null;
            for (JsonObject v : store.t("versions")) {
                if (n(v, "APP_TYPE") == appType && (newest == null || n(v, "VERSION_CODE") > n(newest, "VERSION_CODE"))) newest = v;
            }
            if (newest == null) throw fail("暂无版本信息");
            JsonObject o = (JsonObject) Json.out(newest);
            Path apk = store.files.resolve("apk").resolve(s(newest, "_apk"));
            o.addProperty("URL", r.base + "/files/apk/" + s(newest, "_apk"));
            o.addProperty("LENGTH", Files.isRegularFile(apk) ? (int) Files.size(apk) : 0);
            return o;
        });
        // Address wheel data, fetched by HttpUtil.downloadFile with "code" = country.
        on("ViewBindingActivity", "POST", "apis/baseData/getAreaList", Wrap.BASE, false, r -> {
            String country = r.p("code", "156");
            if (!"156".equals(country)) throw fail("暂不支持该国家/地区");
            return store.t("areas");
        });
    }

    /** The result page; the app appends the query. Its title bar is a search box with suggestions. */
    private static JsonObject searchPage() {
        JsonObject p = wp(SEARCH_PAGE, null, "搜索结果");
        p.getAsJsonObject("titleBarParams").add("midTitleItem", Json.obj("composeType", "3", "text", "",
                "hint", "搜索石种、商品、店铺", "associateUrl", "apis/baseData/getAssociateName"));
        return p;
    }

    private static JsonObject stoneWrap(List<JsonObject> stones, int pageIndex, int pageSize) {
        return Json.obj("total", stones.size(), "list", map(page(stones, pageIndex, pageSize), Router::asStoneEntity));
    }

    /** GetWindowsPar / qrcodeJump: the page a (type, key) pair opens. */
    private JsonObject windowFor(String type, String key) {
        switch (type.toLowerCase()) {
            case "commodity":
            case "goods": {
                JsonObject c = commodity(key);
                if (c == null) throw fail("商品不存在");
                return commodityWp(c);
            }
            case "shop": {
                JsonObject sh = shop(key);
                if (sh == null) throw fail("店铺不存在");
                return wp(STORE_URL, "officeCode=" + key, s(sh, "shopName"));
            }
            case "stone": {
                JsonObject st = stone(key);
                if (st == null) throw fail("石种不存在");
                return stoneWp(st);
            }
            case "case":
            case "project":
                return wp(CASE_DETAIL, "id=" + key, "案例详情");
            case "order":
                return wp(ORDER_PAGE, "orderNo=" + key, "订单详情");
            case "card":
                return wp("/content/vue/stone-cutting/stone-cutting-visitor-card.html", "id=" + key, "名片");
            default:
                throw fail("无法识别的链接");
        }
    }

    // ---- cart ---------------------------------------------------------------------------

    private void registerCart() {
        on("AppService", "POST", "apis/shopping/getShoppingCartCount", Wrap.BASE, true, r -> {
            int count = 0;
            for (JsonObject l : store.filter("cart", l -> Store.eq(l, "_user", r.uid()))) count += Math.max(1, n(l, "qty"));
            return count;
        });
        on("HomeService", "POST", "apis/shopping/getShoppingCarts", Wrap.BASE, true, r -> {
            String office = r.p("saleOfficeCode", "");
            LinkedHashMap<String, List<JsonObject>> byShop = new LinkedHashMap<>();
            for (JsonObject l : store.filter("cart", l -> Store.eq(l, "_user", r.uid()))) {
                JsonObject c = commodity(n(l, "goodsId"));
                if (c == null || (!office.isEmpty() && !office.equals(s(c, "officeCode")))) continue;
                byShop.computeIfAbsent(s(c, "officeCode"), k -> new ArrayList<>()).add(asGoods(l, c));
            }
            List<JsonObject> out = new ArrayList<>();
            byShop.forEach((code, goods) -> {
                JsonObject sh = shop(code);
                double area = 0;
                for (JsonObject g : goods) area += d(g, "AREA");
                List<JsonObject> services = new ArrayList<>();
                JsonArray ids = sh == null ? null : sh.getAsJsonArray("services");
                if (ids != null) for (JsonElement id : ids) {
                    JsonObject u = store.userById(id.getAsInt());
                    if (u != null) services.add(Json.obj("UserId", n(u, "ID"), "UserName", s(u, "USER_NAME"),
                            "UserCode", s(u, "USER_CODE"), "NickName", s(u, "USER_NAME"), "Photo", s(u, "USER_PHOTO"),
                            "RoleName", s(u, "RoleNames", "客服")));
                }
                String status = sh == null ? "DELETE" : s(sh, "status", "NORMAL");
                out.add(Json.obj("SHOP_CODE", code, "SHOP_NAME", sh == null ? "" : s(sh, "shopName"),
                        "SHOP_LOGO", sh == null ? "" : s(sh, "shopLogo"), "SHOP_STATUS", status,
                        "GOODS_COUNT", goods.size(), "TOTAL_AREA", Math.round(area * 1000) / 1000.0, "GOODS_LIST", goods,
                        "CUSTOMER_SERVICES", services, "CAN_BUY", "NORMAL".equals(status), "SALE_OFFICE_CODE", code));
            });
            return out;
        });
        // removeid: cart line ids (CartItem.Goods.ID), comma separated.
        on("HomeService", "POST", "apis/shopping/removefromShoppingCart", Wrap.BASE, true, r -> {
            List<String> ids = Json.splitIds(r.need("removeid"));
            int before = store.t("cart").size();
            store.t("cart").removeIf(l -> Store.eq(l, "_user", r.uid()) && ids.contains(s(l, "id")));
            int removed = before - store.t("cart").size();
            if (removed == 0) throw fail("购物车中没有该商品");
            return String.valueOf(removed);
        });
        // The H5 commodity pages and the legacy ComboListFragment (HomeService.addToCart, with
        // "goodsid") add to the cart.
        on("HomeService", "POST", "apis/shopping/addToShoppingCart", Wrap.BASE, true, r -> {
            String goodsId = firstNonEmpty(r.p("goodsid"), r.p("goodsId"), r.p("id"));
            JsonObject c = goodsId == null ? null : commodity(goodsId);
            if (c == null) throw fail("商品不存在");
            if (n(c, "qty") <= 0) throw fail("商品已售罄");
            JsonObject line = store.find("cart", l -> Store.eq(l, "_user", r.uid()) && Store.eq(l, "goodsId", goodsId));
            if (line != null) throw fail("该商品已在购物车中");
            line = Json.obj("id", store.newId(), "_user", r.uid(), "goodsId", n(c, "id"), "qty", Math.max(1, r.i("qty", 1)),
                    "addTime", time(System.currentTimeMillis()));
            store.t("cart").add(line);
            return s(line, "id");
        });
        on("HomeService", "POST", "apis/home/getShareCode", Wrap.BASE, true, r -> {
            r.need("codes");
            return store.newKey().substring(0, 12);
        });
        on("UserService", "POST", "apis/shop/getShopInfo", Wrap.BASE, true, r -> {
            JsonObject u = store.userById(r.need("userID"));
            if (u == null) throw fail("用户不存在");
            JsonObject sh = shop(s(u, "OFFICE_CODE"));
            // IsHaveSelfShop: the caller has a shop of its own (its commodities can be sent in the chat).
            return Json.obj("IsHaveSelfShop", shop(s(r.user, "OFFICE_CODE")) != null, "IsShow", sh != null && "NORMAL".equals(s(sh, "status", "NORMAL")),
                    "ShopWinPars", sh == null ? null : wp(STORE_URL, "officeCode=" + s(sh, "officeCode"), s(sh, "shopName")),
                    "OrderWinPars", wp(ORDER_PAGE, "chatTo=" + s(u, "ID"), "订单"));
        });
        on("UserService", "POST", "apis/commodity/getMyCommoditiePutaway", Wrap.BASE, true, r -> {
            String office = s(r.user, "OFFICE_CODE", "");
            String text = r.p("searchText", "");
            List<JsonObject> list = store.filter("commodities", c -> office.equals(s(c, "officeCode")) && Json.bool(c, "putaway")
                    && (contains(s(c, "title"), text) || contains(s(c, "blockNo"), text)));
            return map(page(list, r.i("c", 1), r.i("ps", 10)), Router::asMine);
        });
    }

    /** model/CartItem.Goods for one cart line. */
    private static JsonObject asGoods(JsonObject line, JsonObject c) {
        return Json.obj("ID", n(line, "id"), "ITEM_ID", n(c, "id"), "PRICE", d(c, "price"), "GOODS_ORIG_PRICE", d(c, "origPrice"),
                "ORIG_PRICE", d(c, "origPrice"), "ITEM_TYPE", s(c, "stoneName"), "TITLE", s(c, "title"), "PICTURE", s(c, "picture"),
                "SUB_TITLE", s(c, "subTitle"), "TEX_STRAIGHT", s(c, "texture", ""), "AREA", d(c, "area"), "PRICE_UNIT", s(c, "priceUnit"),
                "QTY", Math.max(1, n(line, "qty")), "BLOCK_NO", s(c, "blockNo"), "IS_COUPON_PROMOTION", false,
                "COMMODITY_TYPE", n(c, "commodityType"), "USER_NAME", "", "SHEET_NO", s(c, "sheetNo", ""), "IS_SHARE", false,
                "IS_VIRTUAL", false, "HEIGHT", d(c, "height"), "SHOW_STATUS", n(c, "qty") > 0 ? 1 : 3,
                "SHOP_STATUS", "NORMAL", "IS_GOODS_BUNDLE", false, "GOODS_BUNDLE_PRICE", 0, "GOODS_BUNDLE_TITLE", "",
                "BUNDLE_GOODS", new ArrayList<>());
    }

    // ---- personal area: addresses, card, company, collections, feedback, lists -------------

    private void registerPersonal() {
        on("UserService", "POST", "apis/user/GetAddressList", Wrap.BASE, true, r -> {
            List<JsonObject> list = store.filter("addresses", a -> Store.eq(a, "SYS_USER_ID", r.uid()));
            list.sort(Comparator.comparingInt(a -> "default".equals(s(a, "STATUS")) ? 0 : 1));
            return page(list, r.i("c", 1), r.i("ps", 10));
        });
        on("UserService", "POST", "apis/user/AddOrUpdateAddress", Wrap.BASE, true, r -> {
            String name = r.need("name"), phone = r.need("phone").replace(" ", ""), detail = r.need("addressDetail");
            if (!phone.matches("\\d{7,12}")) throw fail("手机号码格式不正确");
            JsonObject a;
            if (r.p("id") != null && !r.p("id").isEmpty()) {
                a = store.find("addresses", x -> Store.eq(x, "ID", r.p("id")) && Store.eq(x, "SYS_USER_ID", r.uid()));
                if (a == null) throw fail("地址不存在");
                checkRec(a, r.p("rec"));
            } else {
                a = Json.obj("ID", store.newId(), "SYS_USER_ID", r.uid(), "REC", 1, "COUNTRY_NAME", "中国",
                        "OFFICE_CODE", s(r.user, "OFFICE_CODE", ""), "CREATE_USER", s(r.user, "USER_NAME"),
                        "CREATE_TIME", time(System.currentTimeMillis()));
                store.t("addresses").add(a);
            }
            a.addProperty("PROVINCE_CODE", r.p("ac1", ""));
            a.addProperty("CITY_CODE", r.p("ac2", ""));
            a.addProperty("AREA_CODE", r.p("ac3", ""));
            a.addProperty("PROVINCE_NAME", r.p("an1", ""));
            a.addProperty("CITY_NAME", r.p("an2", ""));
            a.addProperty("AREA_NAME", r.p("an3", ""));
            a.addProperty("CONTACT_NAME", name);
            a.addProperty("MOBILEPHONE", phone);
            a.addProperty("ADDRESS_TAG", r.p("addressTag", ""));
            a.addProperty("ADDRESS_DETAIL", detail);
            a.addProperty("UPDATE_USER", s(r.user, "USER_NAME"));
            a.addProperty("UPDATE_TIME", time(System.currentTimeMillis()));
            boolean makeDefault = "default".equals(r.p("type"))
                    || store.filter("addresses", x -> Store.eq(x, "SYS_USER_ID", r.uid())).size() == 1;
            setDefault(r.uid(), makeDefault ? a : null, a);
            return s(a, "ID");
        });
        on("UserService", "POST", "apis/user/SetDefault", Wrap.BASE, true, r -> {
            JsonObject a = store.find("addresses", x -> Store.eq(x, "ID", r.need("id")) && Store.eq(x, "SYS_USER_ID", r.uid()));
            if (a == null) throw fail("地址不存在");
            // Both the old and the new default change, so both get a new REC (AddressAdapter does the same).
            for (JsonObject x : store.filter("addresses", x -> Store.eq(x, "SYS_USER_ID", r.uid()) && "default".equals(s(x, "STATUS")))) {
                x.addProperty("REC", n(x, "REC") + 1);
            }
            a.addProperty("REC", n(a, "REC") + 1);
            setDefault(r.uid(), a, a);
            return "设置成功";
        });
        on("UserService", "POST", "apis/user/delAddress", Wrap.BASE, true, r -> {
            JsonObject a = store.find("addresses", x -> Store.eq(x, "ID", r.need("id")) && Store.eq(x, "SYS_USER_ID", r.uid()));
            if (a == null) throw fail("地址不存在");
            if (r.p("rec") != null && !r.p("rec").equals(s(a, "REC"))) throw fail("数据已被修改，请刷新后重试");
            store.t("addresses").remove(a);
            return "删除成功";
        });
        on("UserService", "POST", "apis/user/GetUserCard", Wrap.BASE, true, r -> card(r.user));
        on("UserService", "POST", "apis/user/AddOrUpdateUserCardAdd", Wrap.BASE, true, r -> {
            JsonObject c = card(r.user);
            String id = r.p("userCardId");
            if (id != null && !id.isEmpty() && !id.equals(s(c, "ID"))) throw fail("名片不存在");
            String name = r.need("name");
            c.addProperty("FULL_NAME", name);
            c.addProperty("PHOTO", r.p("photo", s(c, "PHOTO", "")));
            c.addProperty("MOBILE_PHONE", r.p("phone", ""));
            c.addProperty("EMAIL", r.p("email", ""));
            c.addProperty("WEIXIN_CODE", r.p("wx", ""));
            c.addProperty("QQ_CODE", r.p("qq", ""));
            c.addProperty("COMPANY_NAME", r.p("cpName", ""));
            c.addProperty("COMPANY_ADDRESS", r.p("cpAddress", ""));
            c.addProperty("BUSINESS_REMARK", r.p("remark", ""));
            c.addProperty("REC", n(c, "REC") + 1);
            // The app then keeps the card's name (and a new photo) as the user's own.
            r.user.addProperty("USER_NAME", name);
            if (!s(c, "PHOTO", "").isEmpty()) r.user.addProperty("USER_PHOTO", s(c, "PHOTO"));
            return s(c, "ID");
        });
        on("UserService", "POST", "Platform/shop/GetPlatform", Wrap.RESULT, true, r -> {
            String code = r.p("officeCode", s(r.user, "OFFICE_CODE"));
            if (code == null || !code.equals(s(r.user, "OFFICE_CODE"))) throw fail("您不属于该企业");
            JsonObject pf = office(code);
            if (pf == null) throw fail("企业不存在");
            return pf;
        });
        on("UserService", "POST", "Platform/shop/EditPlatform", Wrap.RESULT, true, r -> {
            JsonObject pf = office(s(r.user, "OFFICE_CODE"));
            if (pf == null) throw fail("企业不存在");
            // The app treats USER_TYPE "ADMIN" as the office's administrator.
            if (!"ADMIN".equals(s(r.user, "USER_TYPE"))) throw fail("只有管理员可以修改企业信息");
            pf.addProperty("SHOP_NAME", r.need("name"));
            pf.addProperty("SHOP_LOGO", r.p("logo", s(pf, "SHOP_LOGO", "")));
            pf.addProperty("SHOP_CONTACT", r.p("contact", ""));
            pf.addProperty("SHOP_TEL", r.p("tel", ""));
            pf.addProperty("COMPANY_ADDRESS", r.p("Address", ""));
            pf.addProperty("AREA_NAME_1", r.p("areaName1", ""));
            pf.addProperty("AREA_NAME_2", r.p("areaName2", ""));
            pf.addProperty("AREA_NAME_3", r.p("areaName3", ""));
            r.user.addProperty("OFFICE_NAME", s(pf, "SHOP_NAME"));
            return "保存成功";
        });
        on("UserService", "POST", "Platform/Colleague/ExitCompany", Wrap.RESULT, true, r -> {
            String code = r.need("officeCode");
            if (!code.equals(s(r.user, "OFFICE_CODE"))) throw fail("您不属于该企业");
            JsonObject pf = office(code);
            if (pf != null && pf.getAsJsonArray("_members") != null) pf.getAsJsonArray("_members").remove(r.user.get("ID"));
            r.user.addProperty("OFFICE_CODE", "");
            r.user.addProperty("OFFICE_NAME", "");
            r.user.addProperty("Type", "");
            return "已退出企业";
        });
        // The mine tab: MineFragmentShopOpened reads model/PersonalData, NewFifthFragment
        // model/PersonalDataNew; both are the menus of seed "personalMenu" with the caller's figures.
        on("UserService", "POST", "lsapis/user/personaldata_v352", Wrap.BASE, true, r -> personalData(r.user, false));
        on("UserService", "POST", "lsapis/user/GetPersonalDataNew", Wrap.BASE, true, r -> personalData(r.user, true));
        on("UserService", "POST", "apis/collection/GetCollection", Wrap.BASE, true, r -> {
            String type = r.p("type", "Shop");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject col : store.filter("collections", x -> Store.eq(x, "_user", r.uid()) && type.equals(s(x, "type")))) {
                JsonObject o = "Shop".equals(type) ? collectedShop(s(col, "target")) : collectedGoods(s(col, "target"));
                if (o != null) out.add(o);
            }
            return page(out, r.i("c", 1), r.i("ps", 20));
        });
        on("HomeService", "POST", "apis/user/GetFeedBackType", Wrap.BASE, false, r -> store.t("feedbackTypes"));
        on("HomeService", "POST", "apis/user/CreateFeedBack", Wrap.BASE, false, r -> {
            String content = r.need("cont");
            String type = r.need("queType");
            if (store.find("feedbackTypes", t -> type.equals(s(t, "CODE"))) == null) throw fail("请选择问题类型");
            if (content.length() > 500) throw fail("反馈内容不能超过500字");
            int id = store.newId();
            store.t("feedback").add(Json.obj("id", id, "user", r.user == null ? null : n(r.user, "ID"), "content", content,
                    "type", type, "imgPaths", Json.splitIds(r.p("imgPaths", "")), "contactPhone", r.p("contactPhone"),
                    "name", r.p("name"), "email", r.p("email"), "devicePlatform", r.p("devicePlatform"),
                    "deviceVerCode", r.p("deviceVerCode"), "time", time(System.currentTimeMillis())));
            return String.valueOf(id);
        });
        // Notification centre (no category) and comment messages (category "content") share a path.
        on("AppService/HomeService", "POST", "lsapis/message/getmessagelist", Wrap.BASE, true, r -> {
            String category = r.p("category", "");
            List<JsonObject> list = category.isEmpty()
                    ? store.filter("notifications", x -> Store.eq(x, "_user", r.uid()))
                    : store.filter("comments", x -> Store.eq(x, "_user", r.uid()) && category.equals(s(x, "CATEGORY")));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "CREATE_TIME", "")).reversed());
            List<JsonObject> out = page(list, r.i("c", 1), r.i("ps", 10));
            return category.isEmpty() ? out : map(out, this::asComment);
        });
        // Badges of the message centre (MessageRecycleUtil): records the user has not read or done.
        on("UserService", "POST", "lsapis/message/getUnreadCount", Wrap.BASE, true, r -> {
            int uid = r.uid();
            return Json.obj("pushMsgUnreadCount", store.filter("notifications", x -> Store.eq(x, "_user", uid) && !Json.bool(x, "_read")).size(),
                    "contentUnreadCount", store.filter("comments", x -> Store.eq(x, "_user", uid) && "0".equals(s(x, "MSG_STATUS"))).size(),
                    "activityUnreadCount", store.filter("tasks", x -> Store.eq(x, "_user", uid) && "WAIT".equals(s(x, "STATUS"))).size(),
                    "buyOrderUnreadCount", unreadOrders(uid, "buyOrder"), "sellOrderUnreadCount", unreadOrders(uid, "sellOrder"),
                    "eventUnreadCount", unreadOrders(uid, "eventShow"));
        });
        on("UserService", "POST", "apis/Message/GetMessageList", Wrap.BASE, true, r -> {
            String category = r.need("category");
            List<JsonObject> list = store.filter("orderMessages", x -> Store.eq(x, "_user", r.uid()) && category.equals(s(x, "CATEGORY")));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "CREATE_TIME", "")).reversed());
            return page(list, r.i("c", 1), r.i("ps", 10));
        });
        on("AppService", "POST", "lsapis/Message/getTaskActivity", Wrap.BASE, true, r -> {
            List<JsonObject> list = store.filter("tasks", x -> Store.eq(x, "_user", r.uid()));
            return page(list, r.i("c", 1), r.i("ps", 10));
        });
        // The taskUrl of the seeded task buttons (MessageService.commitTask posts to it).
        on("MessageService", "POST", "lsapis/Message/doTask", Wrap.BASE, true, r -> {
            String pars = r.need("taskPars");
            JsonObject t = store.find("tasks", x -> Store.eq(x, "_user", r.uid()) && pars.equals(s(x, "ACTIVITY_EXTRAS")));
            if (t == null) throw fail("任务不存在");
            if ("DONE".equals(s(t, "STATUS"))) throw fail("任务已完成");
            t.addProperty("STATUS", "DONE");
            t.addProperty("REC", n(t, "REC") + 1);
            t.addProperty("UPDATE_TIME", time(System.currentTimeMillis()));
            t.add("TASK_BTNS", new JsonArray());
            return t;
        });
    }

    private int unreadOrders(int uid, String category) {
        return store.filter("orderMessages", x -> Store.eq(x, "_user", uid) && category.equals(s(x, "CATEGORY"))
                && "0".equals(s(x, "MSG_STATUS"))).size();
    }

    /**
     * model/CommentData. MSG_EXTRAS is the escaped JSON of a model/Comment whose message_content is
     * the escaped JSON of the commented BuyingModel.Item2DTO (CommentListActivity unescapes both).
     */
    private JsonObject asComment(JsonObject c) {
        JsonObject o = (JsonObject) Json.out(c);
        JsonObject p = store.find("purchases", x -> Store.eq(x, "ID", s(c, "_purchase")));
        if (p != null) {
            JsonObject item = (JsonObject) Json.out(p);
            item.add("DETAIL_PARAMS", wp(PURCHASE_PAGE, "id=" + s(p, "ID"), s(p, "ITEM_NAME")));
            JsonObject comment = Json.obj("message_action", "comment", "message_content", escape(Json.GSON.toJson(item)),
                    "message_type", s(c, "CATEGORY"), "message_sub_type", s(p, "_type"));
            o.addProperty("MSG_EXTRAS", escape(Json.GSON.toJson(comment)));
        }
        return o;
    }

    /** One level of backslash escaping, the one StringUtils.replaceEscapeCharacter takes off. */
    static String escape(String json) {
        return json.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void setDefault(int uid, JsonObject def, JsonObject edited) {
        for (JsonObject x : store.filter("addresses", a -> Store.eq(a, "SYS_USER_ID", uid))) {
            if (def != null) x.addProperty("STATUS", x == def ? "default" : "normal");
            else if (x == edited && !"default".equals(s(x, "STATUS"))) x.addProperty("STATUS", "normal");
        }
    }

    private JsonObject personalData(JsonObject u, boolean asNew) {
        JsonObject menu = store.single("personalMenu");
        boolean hasShop = office(s(u, "OFFICE_CODE")) != null;
        JsonObject sh = shop(s(u, "OFFICE_CODE"));
        JsonObject member = menu.getAsJsonObject("member").deepCopy();
        member.addProperty("shopLevel", n(u, "SHOP_LEVEL"));
        member.addProperty("shopScore", sh == null ? 0 : n(sh, "creditScore"));
        JsonObject o = Json.obj("hasShop", hasShop, "shopInfomation", member,
                "stoneInfomation", Json.obj("stoneAmount", d(u, "_stoneAmount"), "openStonePars", menu.get("openStonePars")),
                "personalManage", menu.get("personalManage"));
        JsonArray sale = hasShop ? figures(menu, "saleOrderBtns", u) : null, buy = figures(menu, "purchaseOrderBtns", u);
        if (asNew) {
            JsonObject manage = menu.getAsJsonObject("memberManage").deepCopy();
            manage.add("title", menu.getAsJsonObject("memberTitles").get(s(u, "SHOP_VERIFY", "Normal")));
            o.add("memberManage", manage);
            o.add("topThreeBars", figures(menu, "topThreeBars", u));
            o.add("memberList", figures(menu, "marketSerives", u));
            if (hasShop) o.add("saleOrderBars", Json.obj("allOrderBtn", menu.get("allSaleOrders"), "saleOrderBtns", sale));
            o.add("purchaseOrderBars", Json.obj("allOrderBtn", menu.get("allPurchaseOrders"), "purchaseOrderBtns", buy));
        } else {
            o.add("topBars", figures(menu, "topBars", u));
            o.add("saleOrderBtns", sale);
            o.add("purchaseOrderBtns", buy);
            o.add("shopManagers", hasShop ? figures(menu, "shopManagers", u) : new JsonArray());
            o.add("marketSerives", figures(menu, "marketSerives", u));
        }
        return o;
    }

    /** The items of a personalMenu list, each with the count its "_count" names. */
    private JsonArray figures(JsonObject menu, String list, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray(list)) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            if (it.has("_count")) it.addProperty("count", figure(s(it, "_count"), u));
            out.add(it);
        }
        return out;
    }

    private int figure(String what, JsonObject u) {
        int uid = n(u, "ID");
        String office = s(u, "OFFICE_CODE", "");
        int colon = what.indexOf(':');
        if (colon > 0) {
            // "sellOrder:待发货": the user's orders of that side whose latest message has that status.
            String category = what.substring(0, colon), status = what.substring(colon + 1);
            Map<String, JsonObject> latest = new HashMap<>();
            for (JsonObject m : store.filter("orderMessages", x -> Store.eq(x, "_user", uid) && category.equals(s(x, "CATEGORY")))) {
                JsonObject order = m.getAsJsonObject("ORDER_DATA");
                latest.merge(s(order, "OrderNo"), order, (a, b) -> b);
            }
            int n = 0;
            for (JsonObject order : latest.values()) if (status.equals(s(order, "OrderStatus"))) n++;
            return n;
        }
        switch (what) {
            case "onSale":
                return store.filter("commodities", c -> office.equals(s(c, "officeCode")) && Json.bool(c, "putaway") && n(c, "qty") > 0).size();
            case "offShelf":
                return store.filter("commodities", c -> office.equals(s(c, "officeCode")) && !Json.bool(c, "putaway")).size();
            case "soldOut":
                return store.filter("commodities", c -> office.equals(s(c, "officeCode")) && n(c, "qty") <= 0).size();
            case "collections":
                return store.filter("collections", x -> Store.eq(x, "_user", uid)).size();
            case "cart":
                return store.filter("cart", x -> Store.eq(x, "_user", uid)).size();
            case "tasks":
                return store.filter("tasks", x -> Store.eq(x, "_user", uid) && "WAIT".equals(s(x, "STATUS"))).size();
            default:
                return 0;
        }
    }

    /** model/BusinessCard of the user; a first call makes one from the account. */
    private JsonObject card(JsonObject u) {
        JsonObject c = store.find("cards", x -> Store.eq(x, "_user", n(u, "ID")));
        if (c == null) {
            JsonObject pf = office(s(u, "OFFICE_CODE"));
            c = Json.obj("_user", n(u, "ID"), "ID", store.newId(), "REC", 1, "SEX", s(u, "SEX", ""),
                    "OFFICE_CODE", s(u, "OFFICE_CODE", ""), "OFFICE_NAMR", s(u, "OFFICE_NAME", ""), "FULL_NAME", s(u, "USER_NAME"),
                    "PHOTO", s(u, "USER_PHOTO", ""), "BG_URL", "", "MOBILE_PHONE", s(u, "PHONE"),
                    "COMPANY_NAME", pf == null ? "" : s(pf, "SHOP_NAME"), "COMPANY_ADDRESS", pf == null ? "" : s(pf, "COMPANY_ADDRESS"),
                    "COMPANY_WEBSITE", "", "CREATE_TIME", time(System.currentTimeMillis()), "QQ_CODE", "", "STATUS", "NORMAL",
                    "EMAIL", s(u, "EMAIL", ""), "WEIXIN_CODE", "", "JOB", "", "DEPARTMENT", "", "BUSINESS_REMARK", "",
                    "RoleNames", s(u, "RoleNames", ""));
            store.t("cards").add(c);
        }
        return c;
    }

    private JsonObject collectedShop(String officeCode) {
        JsonObject sh = shop(officeCode);
        if (sh == null) return null;
        List<JsonObject> goods = store.filter("commodities", c -> officeCode.equals(s(c, "officeCode")));
        JsonObject first = goods.isEmpty() ? null : goods.get(0);
        return Json.obj("ShopId", n(sh, "id"), "ShopName", s(sh, "shopName"), "ShopLogo", s(sh, "shopLogo"),
                "GoodsCount", goods.size(), "OfficeCode", officeCode, "GoodsQty", first == null ? 0 : n(first, "qty"),
                "GoodsId", first == null ? 0 : n(first, "id"), "GoodsName", first == null ? "" : s(first, "stoneName"),
                "GoodsImage", first == null ? "" : s(first, "picture"), "GoodsTitle", first == null ? "" : s(first, "title"),
                "WindowParams", wp(STORE_URL, "officeCode=" + officeCode, s(sh, "shopName")));
    }

    private JsonObject collectedGoods(String id) {
        JsonObject c = commodity(id);
        if (c == null) return null;
        JsonObject sh = shop(s(c, "officeCode"));
        return Json.obj("ShopName", sh == null ? "" : s(sh, "shopName"), "ShopLogo", sh == null ? "" : s(sh, "shopLogo"),
                "ShopId", sh == null ? 0 : n(sh, "id"), "GoodsName", s(c, "stoneName"), "GoodsImage", s(c, "picture"),
                "GoodsCount", 1, "GoodsId", n(c, "id"), "WindowParams", commodityWp(c), "GoodsTitle", s(c, "title"),
                "GoodsQty", n(c, "qty"), "OfficeCode", s(c, "officeCode"));
    }

    // ---- chat over HTTP (main API side) ----------------------------------------------------

    private void registerMessages() {
        // Resend of a failed text message (MessageAdapter).
        on("MessageService", "POST", "apis/chat/sendChat", Wrap.BASE, true, r -> {
            String to = r.need("toUser");
            if (store.userById(to) == null) throw fail("对方不存在");
            JsonObject m = store.addMessage(s(r.user, "ID"), to, r.p("chatType", "Text"), r.need("content"), "", System.currentTimeMillis());
            chat.deliver(m, null);
            return s(m, "_id");
        });
        // Picture ("img") or voice ("3gp_voice") of a chat message; answers the server path.
        on("MessageService", "POST", "apis/chat/uploadfile", Wrap.BASE, true, r -> {
            if (r.files.isEmpty()) throw fail("请选择文件");
            Part f = r.files.get(0);
            return store.saveFile("chat", f.fileName, f.data);
        });
        // New messages of the peer after minid (ChatActivity.requestUnreadMsg), newest first.
        on("MessageService", "POST", "apis/chat/getChatDetailFor", Wrap.BASE, true, r -> {
            String me = s(r.user, "ID"), peer = r.need("touserid");
            int minId = r.i("minid", 0), size = r.i("pageSize", 99);
            List<JsonObject> list = store.filter("messages", m -> me.equals(s(m, "_to")) && peer.equals(s(m, "_from")) && n(m, "_id") > minId);
            list.sort(Comparator.comparingInt(m -> -n(m, "_id")));
            return map(page(list, 1, size), this::asMessage);
        });
    }

    /** message/models/LsMessage as the HTTP lists carry it. */
    JsonObject asMessage(JsonObject m) {
        JsonObject from = store.userById(s(m, "_from")), to = store.userById(s(m, "_to"));
        return Json.obj("id", n(m, "_id"), "chatFrom", s(m, "_from"), "chatFromUser", from == null ? "" : s(from, "USER_NAME"),
                "chatFromPhoto", from == null ? "" : s(from, "USER_PHOTO"), "chatTo", s(m, "_to"),
                "chatToUser", to == null ? "" : s(to, "USER_NAME"), "chatToPhoto", to == null ? "" : s(to, "USER_PHOTO"),
                "chatCOntent", s(m, "_text"), "chatType", s(m, "_type"), "chatExtra", s(m, "_extra"),
                "chatTime", dotNetDate(Long.parseLong(s(m, "_time"))), "msgStatus", 3);
    }

    // ---- uploads, chunked video, merges ----------------------------------------------------

    private void registerFiles() {
        // UploadUtils.upLoadImg / upLoadImgFile: one "img" part; BaseResult and Result both read it.
        on("UploadUtils", "POST", "Files/Files/UploadImg", Wrap.BOTH, false, r -> {
            Part f = firstFile(r, "img");
            return store.saveFile("img", f.fileName, f.data);
        });
        // UploadUtils.upLoadImgs (feedback): uploadType=multi answers the list.
        on("UploadUtils", "POST", "apis/home/uploadImg", Wrap.BOTH, false, r -> {
            if (r.files.isEmpty()) throw fail("请选择图片");
            String dir = "img/" + r.p("imgtype", "common").replaceAll("[^A-Za-z0-9]", "");
            List<String> urls = new ArrayList<>();
            for (Part f : r.files) urls.add(store.saveFile(dir, f.fileName, f.data));
            return "multi".equals(r.p("uploadType")) ? urls : urls.get(0);
        });
        // UploadVideoUtils(V4): parts "video", "index" (1-based), "guid".
        on("UploadVideoUtils", "POST", "files/files/UploadSplitFile", Wrap.RESULT, false, r -> {
            Part f = firstFile(r, "video");
            String guid = r.need("guid").replaceAll("[^A-Za-z0-9-]", "");
            int index = r.i("index", -1);
            if (index < 1) throw fail("分片序号错误");
            Path dir = store.files.resolve("chunks").resolve(guid);
            Files.createDirectories(dir);
            Files.write(dir.resolve(String.valueOf(index)), f.data);
            return String.valueOf(index);
        });
        on("UserService", "POST", "files/files/MergeAndUpload", Wrap.RESULT, false, this::merge);
        on("UserService", "POST", "files/files/CommodityVideoMerge", Wrap.RESULT, false, this::merge);
        on("UserService", "POST", "files/files/videoMerge", Wrap.RESULT, false, this::merge);
    }

    private static Part firstFile(Req r, String name) {
        for (Part p : r.files) if (name.equals(p.name)) return p;
        if (!r.files.isEmpty()) return r.files.get(0);
        throw fail("请选择文件");
    }

    /** Joins the parts of a guid in index order into one file and answers its path. */
    private Object merge(Req r) throws IOException {
        String guid = r.need("guid").replaceAll("[^A-Za-z0-9-]", "");
        Path dir = store.files.resolve("chunks").resolve(guid);
        if (!Files.isDirectory(dir)) throw fail("未找到上传的分片");
        TreeMap<Integer, Path> parts = new TreeMap<>();
        try (var s = Files.list(dir)) {
            s.forEach(p -> parts.put(Integer.parseInt(p.getFileName().toString()), p));
        }
        if (parts.isEmpty() || parts.firstKey() != 1 || parts.lastKey() != parts.size()) throw fail("分片不完整");
        java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
        for (Path p : parts.values()) all.write(Files.readAllBytes(p));
        String url = store.saveFile("video", r.p("fileName", "video.mp4"), all.toByteArray());
        for (Path p : parts.values()) Files.deleteIfExists(p);
        Files.deleteIfExists(dir);
        JsonObject rec = Json.obj("url", url, "guid", guid, "size", all.size(), "user", r.user == null ? null : n(r.user, "ID"));
        r.params.forEach((k, v) -> {
            if (!"guid".equals(k) && !"fileName".equals(k) && !"VerifyKey".equals(k)) rec.addProperty(k, v);
        });
        store.t("videos").add(rec);
        return url;
    }

    // ---- screens of older versions: old account flow, lists, classify, combos ----

    private void registerLegacy() {
        // RegisterActivity / BindExistAccountActivity: is the phone registered, and is its
        // account already bound to the open platform (openType "WeiXin")?
        on("UserService", "POST", "lsapis/user/CheckPhoneRStatus", Wrap.BASE, false, r -> {
            JsonObject u = store.userByPhone(r.need("phone"));
            boolean bound = u != null && "WeiXin".equals(r.p("openType")) && s(u, "_unionId") != null;
            return Json.obj("isRegister", String.valueOf(u != null), "isBind", String.valueOf(bound));
        });
        // The code is right: answers a one-time key (ResetPasswordActivity's forgetToken).
        on("UserService", "POST", "lsapis/user/checksmsmsgkey", Wrap.BASE, false, r -> {
            String phone = r.need("ph").replace(" ", "");
            if (!store.checkSms(phone, r.p("mk"))) throw fail("验证码错误或已过期");
            String key = store.newKey();
            store.keys.put(key, "forget:" + phone);
            return key;
        });
        on("UserService", "POST", "apis/user/ForgetPassword", Wrap.BASE, false, r -> {
            String phone = r.need("phone").replace(" ", "");
            String token = r.need("forgetToken");
            if (!("forget:" + phone).equals(store.keys.get(token))) throw fail("请重新验证手机号");
            String pw = r.need("newPw");
            if (!pw.equals(r.p("rnewPw"))) throw fail("两次密码输入不一致");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            JsonObject u = store.userByPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            u.addProperty("_password", pw);
            store.keys.remove(token);
            return "修改成功";
        });
        // New account from phone + SMS code; openType/openKey bind the WeChat profile at once.
        on("UserService", "POST", "lsapis/user/register", Wrap.BASE, false, r -> {
            String phone = r.need("ph").replace(" ", "");
            if (!store.checkSms(phone, r.p("mk"))) throw fail("验证码错误或已过期");
            if (store.userByPhone(phone) != null) throw fail("该手机号已注册");
            String pw = r.need("pw");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            JsonObject u = store.createUser(phone);
            u.addProperty("_password", pw);
            newAccount(u, r);
            return asUser(u);
        });
        // Binds the open-platform profile to the phone's account, making the account if needed,
        // and logs it in.
        on("UserService", "POST", "lsapis/user/registerorbindbyopen", Wrap.BASE, false, r -> {
            String phone = r.need("ph").replace(" ", "");
            if (!store.checkSms(phone, r.p("mk"))) throw fail("验证码错误或已过期");
            String unionId = r.need("openKey");
            JsonObject other = store.find("users", x -> unionId.equals(s(x, "_unionId")));
            JsonObject u = store.userByPhone(phone);
            if (other != null && other != u) throw fail("该微信已绑定其他账号");
            if (u == null) {
                u = store.createUser(phone);
                newAccount(u, r);
            }
            bindWx(u, Json.obj("unionId", unionId, "nickName", r.p("un"), "headImgUrl", r.p("img")));
            store.login(u);
            return asUser(u);
        });
        // FastLoginActivity: the key of CheckWechatBindPhone logs the bound account in.
        on("UserService", "POST", "Users/WeChat/WechatLoginApp", Wrap.RESULT, false, r -> {
            JsonObject profile = store.wechat.get(r.p("key", ""));
            if (profile == null) throw fail("微信授权已过期，请重新授权");
            JsonObject u = store.find("users", x -> s(profile, "unionId").equals(s(x, "_unionId")));
            if (u == null) throw fail("该微信未绑定手机号码");
            store.login(u);
            return asUser(u);
        });

        // Stone lists by list name (dalishi, sheshi, yinxiangdalishi, yushi) as model/StoneData.
        on("HomeService", "POST", "apis/baseData/getStoneItems", Wrap.BASE, false, r -> {
            JsonArray codes = store.single("stoneLists").getAsJsonArray(r.p("type", ""));
            String text = r.p("text", ""), color = r.p("colorCode", ""), city = r.p("city", "");
            List<JsonObject> list = store.filter("stones", st -> (codes == null || codes.contains(st.get("code")))
                    && contains(s(st, "name"), text) && (color.isEmpty() || color.equals(s(st, "color")))
                    && contains(s(st, "location"), city));
            return map(page(list, r.i("c", 1), r.i("ps", 20)), Router::asStoneData);
        });
        // Goods of a setting (NinetyNineGoods: the 9.9 area) as model/StoneData.
        on("HomeService", "POST", "apis/baseData/getSettingGoodsStone", Wrap.BASE, false, r -> {
            JsonArray ids = store.single("settingGoods").getAsJsonArray(r.need("type"));
            String text = r.p("text", "");
            List<JsonObject> list = store.filter("commodities", c -> ids != null && ids.contains(c.get("id"))
                    && (contains(s(c, "title"), text) || contains(s(c, "stoneName"), text)));
            return map(page(list, r.i("c", 1), r.i("ps", 20)), c -> {
                JsonObject sh = shop(s(c, "officeCode"));
                return Json.obj("itemName", s(c, "title"), "totalArea", d(c, "area"), "height", (int) d(c, "length"),
                        "width", (int) d(c, "width"), "location", sh == null ? "" : s(sh, "address"), "imgPath", s(c, "picture"),
                        "WindowParams", commodityWp(c));
            });
        });
        // Pictures of scanned slabs on sale (model/MosaicData); status Y on sale, S sold out.
        on("HomeService", "POST", "apis/commodity/GetStonePictureListForApp", Wrap.BASE, false, r -> {
            List<JsonObject> list = store.filter("commodities", c -> Json.bool(c, "scanned") && Json.bool(c, "putaway"));
            return map(page(list, r.i("c", 1), r.i("ps", 10)), c -> Json.obj("ID", n(c, "id"), "COVER_IMAGE", s(c, "picture"),
                    "STONE_NAME", s(c, "stoneName"), "PRICE", "¥" + s(c, "price") + s(c, "priceUnit").replace("元", ""),
                    "SALE_TYPE", 1, "PRODUCT_STATUS", n(c, "qty") > 0 ? "Y" : "S", "WindowParams", commodityWp(c)));
        });
        on("HomeService", "POST", "apis/commodity/GetClassifyData", Wrap.BASE, false, r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonElement t : store.single("stoneFilters").getAsJsonArray("typeDatas")) {
                JsonObject o = t.getAsJsonObject();
                types.add(Json.obj("TYPE_CODE", s(o, "code"), "TYPE_NAME", s(o, "name"),
                        "openChannlPars", wp(SEARCH_PAGE, "typeCode=" + s(o, "code"), s(o, "name"))));
            }
            return Json.obj("typeList", types, "openSearchPagePars", wp(SEARCH_PAGE, "type=goods", "搜索"),
                    "openShoppingCartPars", wp("/Content/AppRes/html/shoppingList.html", null, "购物车"));
        });
        on("HomeService", "POST", "apis/commodity/GetClassifyDetailData", Wrap.BASE, false, r -> {
            String type = r.need("type_code");
            return map(page(store.filter("stones", st -> type.equals(s(st, "type"))), r.i("c", 1), r.i("ps", 40)), Router::asClassify);
        });
        // Combos (model/ComboListData): goods bundles of one shop at a bundle price per unit.
        on("HomeService", "POST", "apis/home/GetComboList", Wrap.BASE, false, r -> {
            List<JsonObject> banners = store.filter("ads", a -> "ComboList".equals(s(a, "_type")));
            banners.sort(Comparator.comparingInt(a -> n(a, "SEQ")));
            return Json.obj("BannerPic", r.i("c", 1) <= 1 ? banners : new ArrayList<>(),
                    "GoodsBundlesList", map(page(store.t("combos"), r.i("c", 1), r.i("ps", 20)), cb -> asCombo(cb, r.user)));
        });
    }

    // ---- the older tabbed home (controller/HomeActivity): DirectFragment, StoneFragment, ----
    // ---- ProjectFragment, SecondFragment, ForthFragment --------------------------------------

    static final String CASE_LIST = "/content/vue/case/case-list.html";
    static final String SALER_SEARCH = "/content/vue/search/saler-search.html";

    /** StoneFragment's tab type -> the ads of its banner (the bannerType its lists are given). */
    static final Map<String, String> STONE_BANNERS = Map.of("DALISHI", "HotMarbleList", "SHESHI", "LuxuryStoneList",
            "YUSHI", "HotJadeList");

    private void registerOldHome() {
        // model/DirectPageData: banners, the most appreciated stones, goods below their original
        // price, cases, the stones' colours and the caller's shop level.
        on("HomeService", "POST", "apis/home/GetHomePageData", Wrap.BASE, false, r -> {
            List<JsonObject> hot = new ArrayList<>(store.t("stones"));
            hot.sort(Comparator.comparingInt(st -> -n(st, "appreciate")));
            List<JsonObject> offers = store.filter("commodities", c -> d(c, "price") < d(c, "origPrice"));
            return Json.obj("topAdvertisingData", ads("HomeBanner"),
                    "shopInfomationData", Json.obj("shopIsShow", r.user != null && !s(r.user, "OFFICE_CODE", "").isEmpty() ? 1 : 0,
                            "shopLevel", r.user == null ? 0 : n(r.user, "SHOP_LEVEL")),
                    "hotStoneData", map(page(hot, 1, 8), st -> Json.obj("imgPath", s(st, "cover"), "itemName", s(st, "name"),
                            "WindowParams", stoneWp(st))),
                    "specialOfferData", map(offers, c -> Json.obj("TITLE", s(c, "title"), "PICTURE", s(c, "picture"),
                            "PRICE", unitPrice(c, "price"), "ORIG_PIECES", unitPrice(c, "origPrice"), "SOLDOUT_TEXT", soldOut(c),
                            "WindowParams", commodityWp(c))),
                    "recmCaseData", map(store.t("cases"), c -> Json.obj("imgPath", caseCover(c), "title", s(c, "PROJECT_NAME"),
                            "itemName", caseStones(c), "WindowParams", caseWp(c))),
                    "stoneColorData", colours(store.t("stones")),
                    "openClassicCasePars", wp(CASE_LIST, null, "经典案例"),
                    "openHotStonePars", wp("/content/vue/search/stone-search.html", null, "找石材"),
                    "openSpecialOfferPars", wp(SEARCH_PAGE, "type=goods&special=1", "特价商品"),
                    "openSuperMacroplatePars", wp("/content/vue/member/super-macroplate.html", null, "超级大板"));
        });
        // model/StonePageData of a tab (stoneType DALISHI, SHESHI, YUSHI): the stones of its list
        // (stoneLists), the shops and cases with them, their colours and the tab's banners.
        on("HomeService", "POST", "apis/home/GetStonePageData", Wrap.BASE, false, r -> {
            String type = r.need("stoneType"), list = type.toLowerCase();
            JsonArray codes = store.single("stoneLists").getAsJsonArray(list);
            if (codes == null) throw fail("未知的石材类别");
            List<JsonObject> stones = store.filter("stones", st -> codes.contains(st.get("code")));
            List<JsonObject> shops = store.filter("shops", sh -> !shopStones(sh, codes).isEmpty());
            List<JsonObject> cases = store.filter("cases", c -> {
                for (String code : Json.splitIds(s(c, "PRO_MATERIAL"))) if (codes.contains(new JsonPrimitive(code))) return true;
                return false;
            });
            return Json.obj("topAdvertisingData", ads(STONE_BANNERS.getOrDefault(type, "")),
                    "stoneData", map(page(stones, 1, 8), Router::asStoneData),
                    "shopData", map(page(shops, 1, 3), sh -> asShopData(sh, codes)),
                    "recmCaseData", map(page(cases, 1, 3), c -> Json.obj("imgPath", caseCover(c), "WindowParams", caseWp(c))),
                    "stoneColorData", colours(stones),
                    "openMoreShop", wp(SALER_SEARCH, "stoneType=" + list, "找商家"),
                    "openMoreRecmCase", wp(CASE_LIST, "stoneType=" + list, "经典案例"),
                    "openMoreRecmPars", wp(SEARCH_PAGE, "type=goods&stoneType=" + list, "推荐商品"));
        });
        // model/ProjectDataInfo: the cases, page c of ps.
        on("HomeService", "POST", "apis/home/GetProjects", Wrap.BASE, false, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject c : store.t("cases")) {
                all.add(Json.obj("SEQ", all.size() + 1, "IMGPATH", caseCover(c), "TITLE", s(c, "PROJECT_NAME"),
                        "DESCRIPTION", s(c, "DESCRIPTION"), "location", s(c, "LOCATION"), "WindowParams", caseWp(c)));
            }
            return page(all, r.i("c", 1), r.i("ps", 10));
        });
        // model/SecondPageData of a region (province, city; neither = the whole country): the shops
        // whose address lies there, their stones (five tiles) and the banners of the region.
        on("HomeService", "POST", "apis/home/GetSecondData", Wrap.BASE, false, r -> {
            String province = r.p("province", ""), city = r.p("city", "");
            List<JsonObject> shops = store.filter("shops", sh -> contains(s(sh, "address"), province) && contains(s(sh, "address"), city));
            List<JsonObject> stones = new ArrayList<>();
            for (JsonObject sh : shops) {
                for (JsonElement code : sh.getAsJsonArray("stones")) {
                    JsonObject st = stone(code.getAsString());
                    if (st != null && !stones.contains(st)) stones.add(st);
                }
            }
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject a : ads("HomeBanner")) {
                String where = s(a, "location", "");
                if (where.isEmpty() || (!(province + city).isEmpty() && (province + city).contains(where))) banners.add(a);
            }
            String region = "province=" + province + "&city=" + city;
            return Json.obj("topAdvertisingData", banners,
                    "bannerAdData", map(page(stones, 1, 5), st -> Json.obj("code", s(st, "code"), "itemName", s(st, "name"),
                            "imgPath", s(st, "cover"), "location", s(st, "location"), "WindowParams", stoneWp(st))),
                    "shopData", map(shops, sh -> asShopData(sh, null)),
                    "openMoreProduct", wp(SEARCH_PAGE, "type=goods&" + region, "更多产品"),
                    "openCityChoose", wp("/content/vue/city/city-choose.html", null, "选择城市"),
                    "openSearchPagePars", wp(SEARCH_PAGE, "type=goods", "搜索"),
                    "openShoppingCartPars", wp("/Content/AppRes/html/shoppingList.html", null, "购物车"),
                    "openMoreShop", wp(SALER_SEARCH, region, "更多商户"));
        });
        // model/RSChat: the caller's conversations, the latest first, page pageIndex of pageSize.
        on("HomeService", "POST", "apis/message/GetMessageData", Wrap.BASE, true, r -> {
            String me = s(r.user, "ID");
            List<JsonObject> out = new ArrayList<>();
            conversations(me).forEach((peer, msgs) -> {
                JsonObject last = msgs.get(0), u = store.userById(peer);
                int unread = 0;
                for (JsonObject m : msgs) if (me.equals(s(m, "_to")) && !Json.bool(m, "_read")) unread++;
                JsonObject sh = u == null ? null : shop(s(u, "OFFICE_CODE", ""));
                out.add(Json.obj("chatTo", peer, "chatAvator", u == null ? "" : s(u, "USER_PHOTO", ""),
                        "chatTitle", u == null ? "" : s(u, "USER_NAME"), "chatContent", preview(last),
                        "chatDate", time(Long.parseLong(s(last, "_time"))), "hasNewMessage", unread, "lastMessage", asRsMessage(last),
                        "shopWindowParams", sh == null ? null : wp(STORE_URL, "officeCode=" + s(sh, "officeCode"), s(sh, "shopName"))));
            });
            return page(out, r.i("pageIndex", 1), r.i("pageSize", 20));
        });
    }

    /** The ads of a type by SEQ. */
    private List<JsonObject> ads(String type) {
        List<JsonObject> list = store.filter("ads", a -> type.equals(s(a, "_type")));
        list.sort(Comparator.comparingInt(a -> n(a, "SEQ")));
        return list;
    }

    /** model/StoneData of a stone. */
    static JsonObject asStoneData(JsonObject st) {
        return Json.obj("itemName", s(st, "name"), "totalArea", d(st, "area"), "location", s(st, "location"),
                "imgPath", s(st, "cover"), "WindowParams", stoneWp(st));
    }

    /** "¥680/㎡" of a commodity's price field. */
    static String unitPrice(JsonObject c, String field) {
        return "¥" + s(c, field) + s(c, "priceUnit", "").replace("元", "");
    }

    static String caseCover(JsonObject c) {
        JsonObject cover = c.getAsJsonObject("COVER_IMG");
        return cover == null ? "" : s(cover, "url");
    }

    static JsonObject caseWp(JsonObject c) {
        return wp(CASE_DETAIL, "id=" + s(c, "ID"), s(c, "PROJECT_NAME"));
    }

    /** Names of a case's stones (PRO_MATERIAL codes). */
    private String caseStones(JsonObject c) {
        List<String> names = new ArrayList<>();
        for (String code : Json.splitIds(s(c, "PRO_MATERIAL"))) {
            JsonObject st = stone(code);
            if (st != null) names.add(s(st, "name"));
        }
        return String.join("、", names);
    }

    /** The colours of the stones in stoneFilters' order, each pictured by its first stone. */
    private List<JsonObject> colours(List<JsonObject> stones) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.single("stoneFilters").getAsJsonArray("colorDatas")) {
            JsonObject col = e.getAsJsonObject();
            for (JsonObject st : stones) {
                if (s(col, "code").equals(s(st, "color"))) {
                    out.add(Json.obj("colorCode", s(col, "code"), "colorName", s(col, "name"), "imgPath", s(st, "cover"),
                            "WindowParams", wp("/content/vue/search/color-search.html", "colorCode=" + s(col, "code"), s(col, "name"))));
                    break;
                }
            }
        }
        return out;
    }

    /** The shop's stones among codes (all of them when codes is null). */
    private List<JsonObject> shopStones(JsonObject sh, JsonArray codes) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray own = sh.getAsJsonArray("stones");
        if (own == null) return out;
        for (JsonElement code : own) {
            JsonObject st = stone(code.getAsString());
            if (st != null && (codes == null || codes.contains(code))) out.add(st);
        }
        return out;
    }

    /** model/ShopDataInfo: a shop with its stones among codes. */
    private JsonObject asShopData(JsonObject sh, JsonArray codes) {
        List<JsonObject> items = map(shopStones(sh, codes), st -> Json.obj("ITEM_NAME", s(st, "name"), "ITEM_CODE", s(st, "code"),
                "ITEM_IMG", s(st, "cover"), "AREA", d(st, "area"), "WindowParams", stoneWp(st)));
        return Json.obj("SHOP_LOGO", s(sh, "shopLogo"), "SHOP_NAME", s(sh, "shopName"), "STATUS", s(sh, "status"),
                "GOODS_TYPE_COUNT", items.size(), "GOODS_SUM", items,
                "WindowParams", wp(STORE_URL, "officeCode=" + s(sh, "officeCode"), s(sh, "shopName")));
    }

    /** model/RSMessage of a stored chat message; msgStatus 4 read, 3 received, 0 on the server. */
    private JsonObject asRsMessage(JsonObject m) {
        JsonObject from = store.userById(s(m, "_from")), to = store.userById(s(m, "_to"));
        String type = s(m, "_type", "Text");
        return Json.obj("msgid", n(m, "_id"), "msgFrom", s(m, "_from"), "msgTo", s(m, "_to"), "msgContent", s(m, "_text"),
                "msgType", "Image".equals(type) ? "picture" : type.toLowerCase(), "extraData", s(m, "_extra"),
                "sendTime", time(Long.parseLong(s(m, "_time"))),
                "msgStatus", Json.bool(m, "_read") ? 4 : Json.bool(m, "_delivered") ? 3 : 0,
                "msgFromName", from == null ? "" : s(from, "USER_NAME"), "msgToName", to == null ? "" : s(to, "USER_NAME"),
                "headpic_from", from == null ? "" : s(from, "USER_PHOTO", ""), "headpic_to", to == null ? "" : s(to, "USER_PHOTO", ""));
    }

    /** Name, photo and company of a new account (lsapis/user/register and the open-platform bind). */
    private static void newAccount(JsonObject u, Req r) {
        if (!r.p("un", "").isEmpty()) u.addProperty("USER_NAME", r.p("un"));
        u.addProperty("USER_PHOTO", r.p("img", ""));
        u.addProperty("OFFICE_NAME", r.p("epn", ""));
        if ("WeiXin".equals(r.p("openType")) && !r.p("openKey", "").isEmpty()) {
            bindWx(u, Json.obj("unionId", r.p("openKey"), "nickName", r.p("un"), "headImgUrl", r.p("img")));
        }
    }

    /** model/ComboListData.ComboData of a seeded bundle, its totals from its goods. */
    private JsonObject asCombo(JsonObject cb, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        double area = 0, orig = 0;
        int pieces = 0;
        boolean soldOut = false;
        for (JsonElement id : cb.getAsJsonArray("_goods")) {
            JsonObject c = commodity(id.getAsString());
            if (c == null) continue;
            area += d(c, "area");
            pieces += n(c, "qty");
            orig += d(c, "area") * Double.parseDouble(s(c, "origPrice", "0"));
            soldOut |= n(c, "qty") <= 0;
            items.add(Json.obj("GOODS_ID", n(c, "id"), "PICTURE", s(c, "picture"), "GOODS_TITLE", s(c, "title"),
                    "AREA", d(c, "area"), "QTY", n(c, "qty"), "GOODS_PRICE", d(c, "price"), "SOLDOUT_TEXT", soldOut(c)));
        }
        double price = d(cb, "PRICE");
        double total = "Sheet".equals(s(cb, "PRICE_UNIT")) ? price * pieces : price * area;
        return Json.obj("ID", n(cb, "ID"), "OFFICE_CODE", s(cb, "OFFICE_CODE"), "TITLE", s(cb, "TITLE"),
                "TOTAL_PIECES", pieces, "AREA", area, "PRICE_UNIT", s(cb, "PRICE_UNIT"), "PRICE", price, "GOODS", items,
                "STATUS", "NORMAL", "SAVE_MONEY", Math.max(0, Math.round(orig - total)), "IsSellOut", soldOut ? 2 : 0,
                "IsSelfShop", user != null && s(cb, "OFFICE_CODE").equals(s(user, "OFFICE_CODE")), "IS_PROMOTION", false,
                "GoodsBundleWindowParams", wp("/content/vue/goods-bundle/bundle-details.html", "id=" + n(cb, "ID"), s(cb, "TITLE")),
                "WindowParams", wp("/content/vue/goods-bundle/bundle-details.html", "id=" + n(cb, "ID"), s(cb, "TITLE")));
    }

    // =====================================================================================
    // Java chat API routes (onlineCustomWebservice/ws/rs/onlineChat/*)
    // =====================================================================================

    private void registerJava() {
        String base = "onlineCustomWebservice/ws/rs/onlineChat/";
        on("HomeService", "POST", base + "getChatList", Wrap.JAVA, true, r -> {
            String me = mine(r, "chatFrom");
            List<JsonObject> out = new ArrayList<>();
            conversations(me).forEach((peer, msgs) -> {
                JsonObject last = msgs.get(0), u = store.userById(peer);
                int unread = 0;
                for (JsonObject m : msgs) if (me.equals(s(m, "_to")) && !Json.bool(m, "_read")) unread++;
                out.add(Json.obj("id", n(last, "_id"), "userId", peer, "photo", u == null ? "" : s(u, "USER_PHOTO"),
                        "userName", u == null ? "" : s(u, "USER_NAME"), "chatContent", preview(last),
                        "chatTime", time(Long.parseLong(s(last, "_time"))), "unreadNumber", unread,
                        "userType", u != null && "service".equals(s(u, "_role")) ? "2" : "1"));
            });
            return out;
        });
        // Without chatTo (OnlineServerActivity before an agent is assigned): the history with the
        // customer-service accounts.
        on("MessageService", "POST", base + "getChatRecordList", Wrap.JAVA, true, r -> {
            String me = mine(r, "chatFrom"), chatTo = r.p("chatTo", "");
            List<String> peers = new ArrayList<>();
            if (!chatTo.isEmpty()) peers.add(chatTo);
            else for (JsonObject u : store.filter("users", u -> "service".equals(s(u, "_role")))) peers.add(s(u, "ID"));
            long minId = r.params.get("minId") == null ? Long.MAX_VALUE : (long) Double.parseDouble(r.p("minId"));
            int limit = r.i("limit", 20);
            List<JsonObject> list = store.filter("messages", m -> n(m, "_id") < minId && !deletedFor(m, me)
                    && ((me.equals(s(m, "_from")) && peers.contains(s(m, "_to"))) || (peers.contains(s(m, "_from")) && me.equals(s(m, "_to")))));
            list.sort(Comparator.comparingInt(m -> -n(m, "_id")));
            return map(page(list, 1, limit), this::asMessage);
        });
        on("MessageService", "POST", base + "updateChatStatus", Wrap.JAVA, true, r -> {
            String me = mine(r, "chatFrom"), peer = r.need("chatTo");
            int last = 0;
            for (JsonObject m : store.t("messages")) {
                if ((me.equals(s(m, "_from")) && peer.equals(s(m, "_to"))) || (peer.equals(s(m, "_from")) && me.equals(s(m, "_to")))) {
                    last = Math.max(last, n(m, "_id"));
                    if (me.equals(s(m, "_to"))) m.addProperty("_read", true);
                }
            }
            store.hiddenChats.put(me + ":" + peer, last);
            return "success";
        });
        // operationType 1: everything the peer sent up to msgId is read; 2: the caller deletes the
        // message from its own history (MessageAdapter); 3: its chatExtra is replaced (a voice played).
        on("MessageService", "POST", base + "updateMsgStatus", Wrap.JAVA, true, r -> {
            String me = mine(r, "userId");
            int msgId = r.i("msgId", 0);
            String op = r.p("operationType", "1");
            if ("2".equals(op) || "3".equals(op)) {
                JsonObject m = store.find("messages", x -> n(x, "_id") == msgId && (me.equals(s(x, "_from")) || me.equals(s(x, "_to"))));
                if (m == null) throw fail("消息不存在");
                if ("2".equals(op)) m.addProperty("_deletedFor", s(m, "_deletedFor", "") + "," + me);
                else m.addProperty("_extra", r.p("chatExtra", ""));
                return "1";
            }
            String from = r.need("chatFrom");
            int n = 0;
            for (JsonObject m : store.t("messages")) {
                if (me.equals(s(m, "_to")) && from.equals(s(m, "_from")) && n(m, "_id") <= msgId && !Json.bool(m, "_read")) {
                    m.addProperty("_read", true);
                    n++;
                }
            }
            return String.valueOf(n);
        });
        // Chat contacts (LsContact) of the comma-separated user ids; unknown ids are left out.
        on("UserService", "POST", base + "getUserInfoByIds", Wrap.JAVA, true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : Json.splitIds(r.need("userIds"))) {
                JsonObject u = store.userById(id);
                if (u != null) out.add(Json.obj("memberId", n(u, "ID"), "userName", s(u, "USER_NAME"), "userPhoto", s(u, "USER_PHOTO", "")));
            }
            return out;
        });
        // The agent for a question kind: an online service account first (LsContact fields).
        on("MessageService", "POST", base + "getCustomerService", Wrap.JAVA, true, r -> {
            String kind = r.p("kindCode", "");
            List<JsonObject> agents = store.filter("users", u -> "service".equals(s(u, "_role"))
                    && (kind.isEmpty() || s(u, "_kinds", "").isEmpty() || Json.splitIds(s(u, "_kinds")).contains(kind)));
            if (agents.isEmpty()) return null;
            JsonObject pick = agents.get(0);
            for (JsonObject a : agents) if (chat.isOnline(n(a, "ID"))) {
                pick = a;
                break;
            }
            return Json.obj("serverId", n(pick, "ID"), "memberId", s(pick, "ID"), "userName", s(pick, "USER_NAME"),
                    "userPhoto", s(pick, "USER_PHOTO"));
        });
    }

    /** The caller's messages by peer, the latest conversation first, each newest first; a conversation
     *  the caller cleared (updateChatStatus) keeps only what came after. */
    private LinkedHashMap<String, List<JsonObject>> conversations(String me) {
        LinkedHashMap<String, List<JsonObject>> byPeer = new LinkedHashMap<>();
        List<JsonObject> all = store.filter("messages", m -> me.equals(s(m, "_from")) || me.equals(s(m, "_to")));
        all.sort(Comparator.comparingInt(m -> -n(m, "_id")));
        for (JsonObject m : all) {
            String peer = me.equals(s(m, "_from")) ? s(m, "_to") : s(m, "_from");
            Integer hidden = store.hiddenChats.get(me + ":" + peer);
            if (hidden != null && n(m, "_id") <= hidden) continue;
            byPeer.computeIfAbsent(peer, k -> new ArrayList<>()).add(m);
        }
        return byPeer;
    }

    static boolean deletedFor(JsonObject m, String userId) {
        return Json.splitIds(s(m, "_deletedFor", "")).contains(userId);
    }

    /** The caller's own id; a request naming another user is refused. */
    private static String mine(Req r, String param) {
        String me = s(r.user, "ID");
        String given = r.p(param);
        if (given != null && !given.isEmpty() && !given.equals(me)) throw fail("无权查看其他用户的会话");
        return me;
    }

    static String preview(JsonObject m) {
        switch (s(m, "_type", "Text")) {
            case "Image":
                return "[图片]";
            case "Voice":
                return "[语音]";
            case "Location":
                return "[位置]";
            case "Link":
                return "[链接]";
            case "Video":
                return "[视频]";
            default:
                return s(m, "_text", "");
        }
    }
}

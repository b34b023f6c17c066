// Stand-in for the app's own backend (test only): starts the main API, the Java chat API and the
// chat socket on 127.0.0.1, in-process for tests or as a program of its own.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.interfaces.RSAPrivateKey;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Ports: main API 8080 (-Dstubserver.port), Java API 8090 (-Dstubserver.javaPort; the app appends
 * ":8090" to MY_BASE_JAVA_URL itself), chat socket 5678 (-Dstubserver.chatPort; fixed in
 * message/SocketManager). Program arguments --port=, --java-port=, --chat-port=, --key-dir=
 * override them. The private key for the request signature is read from
 * -Dstubserver.keyDir (default stubs/server-keys).
 */
public final class StubServer {
    /** Slider tolerance, in percent of the travel. */
    static final double CAPTCHA_TOLERANCE = 3.0;

    private static StubServer running;

    private final Store store;
    private final ChatRelay chat;
    private final HttpServer main;
    private final HttpServer java;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stubserver-http");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port, int javaPort, int chatPort, Path files) throws IOException {
        store = new Store(files);
        writeApks();
        chat = new ChatRelay(store);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        main = HttpServer.create(new InetSocketAddress(lo, port), 50);
        Router mainRouter = new Router(store, chat, false);
        main.createContext("/", mainRouter);
        main.setExecutor(pool);
        java = HttpServer.create(new InetSocketAddress(lo, javaPort), 50);
        Router javaRouter = new Router(store, chat, true);
        java.createContext("/", javaRouter);
        java.setExecutor(pool);
        chat.start(chatPort);
        javaRouter.fileBase = "http://127.0.0.1:" + main.getAddress().getPort();
        main.start();
        java.start();
    }

    /** Starts on the default (or -D configured) ports once per JVM; later calls return it. */
    public static synchronized StubServer startDefault() throws IOException {
        if (running == null) {
            running = start(Integer.getInteger("stubserver.port", 8080), Integer.getInteger("stubserver.javaPort", 8090),
                    Integer.getInteger("stubserver.chatPort", 5678));
        }
        return running;
    }

    /** A fresh server; port 0 picks a free port. */
    public static StubServer start(int port, int javaPort, int chatPort) throws IOException {
        if (!Signer.hasKey()) Signer.loadFrom(new File(System.getProperty("stubserver.keyDir", "stubs/server-keys")));
        return new StubServer(port, javaPort, chatPort, Files.createTempDirectory("stubserver-"));
    }

    public synchronized void stop() {
        main.stop(0);
        java.stop(0);
        chat.stop();
        pool.shutdownNow();
        try (var s = Files.walk(store.files)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files are left behind
        }
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    /** Value for MY_BASE_URL: the main API, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + main.getAddress().getPort() + "/";
    }

    /** Value for MY_BASE_JAVA_URL: host only; the app appends JAVA_SERVER_PORT (":8090"). */
    public String javaUrl() {
        return "http://127.0.0.1";
    }

    /** The Java API with its port, ending in "/". */
    public String javaBaseUrl() {
        return "http://127.0.0.1:" + java.getAddress().getPort() + "/";
    }

    public int chatPort() {
        return chat.port();
    }

    // ---- test-only hooks -----------------------------------------------------------------

    /** The SMS code last "sent" to the phone by the running default server, or null. */
    public static String lastSmsCode(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s.store) {
            return s.store.lastSms(phone);
        }
    }

    /** The rows of a table (e.g. "feedback") of the running default server as JSON, or null. */
    public static String rows(String table) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s.store) {
            return Json.GSON.toJson(s.store.t(table));
        }
    }

    /** Same, for this server. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastSms(phone);
        }
    }

    /** The push device token the user's app last saved (lsapis/user/SaveUserDevice), or null. */
    public static String deviceToken(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s.store) {
            JsonObject u = s.store.userByPhone(phone);
            return u == null ? null : Json.str(u, "_device");
        }
    }

    /** The slider offset (percent of the travel) the server expects for a puzzle Id. */
    public Double captchaOffset(String id) {
        synchronized (store) {
            return store.captchas.get(id);
        }
    }

    /** The private half of the key CipherUtil encrypts VerifyCode with. */
    public static void setSigningKey(RSAPrivateKey key) {
        Signer.setKey(key);
    }

    private void writeApks() throws IOException {
        Path dir = store.files.resolve("apk");
        Files.createDirectories(dir);
        for (JsonObject v : store.t("versions")) {
            Files.write(dir.resolve(Json.str(v, "_apk")), Media.apk(Json.str(v, "VERSION_NAME"), Json.num(v, "VERSION_CODE", 0)));
        }
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            if (a.startsWith("--port=")) System.setProperty("stubserver.port", a.substring(7));
            else if (a.startsWith("--java-port=")) System.setProperty("stubserver.javaPort", a.substring(12));
            else if (a.startsWith("--chat-port=")) System.setProperty("stubserver.chatPort", a.substring(12));
            else if (a.startsWith("--key-dir=")) System.setProperty("stubserver.keyDir", a.substring(10));
        }
        StubServer s = startDefault();
        System.out.println("stand-in server running");
        System.out.println("  MY_BASE_URL      = " + s.baseUrl());
        System.out.println("  MY_BASE_JAVA_URL = " + s.javaUrl() + "   (Java API at " + s.javaBaseUrl() + ")");
        System.out.println("  chat socket      = 127.0.0.1:" + s.chatPort());
        System.out.println("  request signature " + (Signer.hasKey() ? "checked" : "not checked (no private key)"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}

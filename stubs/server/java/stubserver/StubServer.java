// Stand-in for the app's own backend (test only): starts the main API, the Java chat API and the
// chat socket on 127.0.0.1, in-process for tests or as a program of its own.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Ports: main API 8080 (-Dstubserver.port), Java API 8090 (-Dstubserver.javaPort; the app appends
 * ":8090" to MY_BASE_JAVA_URL itself), chat socket 5678 (-Dstubserver.chatPort; fixed in
 * message/SocketManager). Program arguments --port=, --java-port=, --chat-port=, --key-dir=
 * override them. The private key for the request signature is read from
 * -Dstubserver.keyDir (default stubs/server-keys).
 * The OEM host (https://api.vendor.example, fixed in http/OemApiInterceptor) is served over TLS on
 * port 443 (-Dstubserver.oemPort, --oem-port=) with the certificate in keyDir/oem-tls.pem; the
 * host name reaches 127.0.0.1 through the JVM hosts file (stubs/server/hosts), and a device needs
 * the same name mapping and the certificate installed as trusted.
 */
public final class StubServer {
    /** Slider tolerance, in percent of the travel. */
    static final double CAPTCHA_TOLERANCE = 3.0;

    private static StubServer running;

    private final Store store;
    private final ChatRelay chat;
    private final HttpServer main;
    private final HttpServer java;
    private HttpsServer oem;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stubserver-http");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port, int javaPort, int chatPort, int oemPort, Path files) throws IOException {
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
        Router oemRouter = new Router(store, chat, false);
        oemRouter.fileBase = javaRouter.fileBase;
        startOem(lo, oemPort, oemRouter);
    }

    /** The OEM host's routes (registered with the main API's) over TLS; left out when it cannot start. */
    private void startOem(InetAddress lo, int oemPort, Router router) {
        File pem = new File(System.getProperty("stubserver.keyDir", "stubs/server-keys"), "oem-tls.pem");
        try {
            String text = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.ISO_8859_1);
            Matcher key = Pattern.compile("-----BEGIN PRIVATE KEY-----[^-]+-----END PRIVATE KEY-----").matcher(text);
            Matcher cert = Pattern.compile("-----BEGIN CERTIFICATE-----[^-]+-----END CERTIFICATE-----").matcher(text);
            if (!key.find() || !cert.find()) throw new IOException("no key and certificate in " + pem);
            Certificate c = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert.group().getBytes(StandardCharsets.ISO_8859_1)));
            char[] pass = "stubserver".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setKeyEntry("oem", Signer.parse(key.group().getBytes(StandardCharsets.ISO_8859_1)), pass, new Certificate[]{c});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            // The first TLS provider: under Robolectric that is Conscrypt, with whose EC parameters
            // SunJSSE's own handshake cannot start.
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            oem = HttpsServer.create(new InetSocketAddress(lo, oemPort), 50);
            oem.setHttpsConfigurator(new HttpsConfigurator(tls));
            oem.createContext("/", router);
            oem.setExecutor(pool);
            oem.start();
            trust(c);
        } catch (Exception e) {
            oem = null;
            System.err.println("stand-in server: OEM host not started (" + e + ")");
        }
    }

    /**
     * In this JVM, the default trust store (read again whenever a trust manager is made) becomes
     * the JDK's own with the OEM certificate added.
     */
    private void trust(Certificate c) throws Exception {
        KeyStore ts = KeyStore.getInstance(KeyStore.getDefaultType());
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        String own = System.getProperty("javax.net.ssl.trustStore");
        try (var in = Files.newInputStream((own != null ? new File(own) : cacerts).toPath())) {
            String pass = System.getProperty("javax.net.ssl.trustStorePassword");
            ts.load(in, pass != null ? pass.toCharArray() : null);
        }
        ts.setCertificateEntry("stubserver-oem", c);
        Path out = store.files.resolve("truststore.p12");
        try (OutputStream os = Files.newOutputStream(out)) {
            ts.store(os, "stubserver".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", out.toString());
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubserver");
    }

    /** Starts on the default (or -D configured) ports once per JVM; later calls return it. */
    public static synchronized StubServer startDefault() throws IOException {
        if (running == null) {
            running = start(Integer.getInteger("stubserver.port", 8080), Integer.getInteger("stubserver.javaPort", 8090),
                    Integer.getInteger("stubserver.chatPort", 5678), Integer.getInteger("stubserver.oemPort", 443));
            // its uploads go with the JVM
            Runtime.getRuntime().addShutdownHook(new Thread(running::stop));
        }
        return running;
    }

    /** A fresh server; port 0 picks a free port. */
    public static StubServer start(int port, int javaPort, int chatPort, int oemPort) throws IOException {
        if (!Signer.hasKey()) Signer.loadFrom(new File(System.getProperty("stubserver.keyDir", "stubs/server-keys")));
        return new StubServer(port, javaPort, chatPort, oemPort, Files.createTempDirectory("stubserver-"));
    }

    public synchronized void stop() {
        main.stop(0);
        java.stop(0);
        if (oem != null) oem.stop(0);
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

    /** The push device token the user's app last saved (lsapis/user/SaveUserDevice), or null. */
    public static String deviceToken(String phone) {
        StubServer s = running;
        if (s == null) return null;
        synchronized (s.store) {
            JsonObject u = s.store.userByPhone(phone);
            return u == null ? null : Json.str(u, "_device");
        }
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
            else if (a.startsWith("--oem-port=")) System.setProperty("stubserver.oemPort", a.substring(11));
        }
        StubServer s = startDefault();
        System.out.println("stand-in server running");
        System.out.println("  MY_BASE_URL      = " + s.baseUrl());
        System.out.println("  MY_BASE_JAVA_URL = " + s.javaUrl() + "   (Java API at " + s.javaBaseUrl() + ")");
        System.out.println("  chat socket      = 127.0.0.1:" + s.chatPort());
        System.out.println("  OEM host         = " + (s.oem != null ? "https://127.0.0.1:" + s.oem.getAddress().getPort() : "not started"));
        System.out.println("  request signature " + (Signer.hasKey() ? "checked" : "not checked (no private key)"));
        Thread.currentThread().join();
    }
}

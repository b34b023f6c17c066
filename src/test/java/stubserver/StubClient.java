package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/** Talks to the stand-in server the way the app's OkHttp client does. */
final class StubClient {
    final StubServer server;
    final OkHttpClient http;
    String verifyKey = "";
    PublicKey signKey;
    boolean corruptSignature;

    StubClient(StubServer server) {
        this.server = server;
        this.http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(sign(chain.request()))).build();
    }

    /** The headers of http/BusinessInterceptor, VerifyCode as http/VerifyUtil computes it. */
    private Request sign(Request request) throws IOException {
        Request.Builder b = request.newBuilder().header("VerifyKey", verifyKey);
        if (signKey == null) return b.build();
        String data = "";
        RequestBody body = request.body();
        if (body != null) {
            Buffer buf = new Buffer();
            body.writeTo(buf);
            String s = buf.readString(StandardCharsets.UTF_8);
            int index = s.indexOf("Data=");
            if (index != -1) data = s.substring(index + 5);
            index = data.indexOf("\r\n--");
            if (index != -1) data = data.substring(0, index);
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String requestKey = UUID.nameUUIDFromBytes(timeStamp.getBytes()).toString();
        String md5 = md5((timeStamp + requestKey + verifyKey + data).toUpperCase()).toUpperCase();
        if (corruptSignature) md5 = md5.replace(md5.charAt(0), md5.charAt(0) == 'A' ? 'B' : 'A');
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, signKey);
            String code = Base64.getMimeEncoder().encodeToString(c.doFinal(md5.getBytes(StandardCharsets.UTF_8))).replace("\r\n", "\n").replace("\n", "");
            return b.header("TimeStamp", timeStamp).header("RequestKey", requestKey).header("Ls-Platform", "Android")
                    .header("VerifyCode", code).build();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A SimpleRequest-style form POST relative to the main base URL. */
    JsonObject post(String path, String... kv) throws IOException {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        return call(new Request.Builder().url(server.baseUrl() + path).post(f.build()).build());
    }

    JsonObject get(String pathAndQuery) throws IOException {
        return call(new Request.Builder().url(server.baseUrl() + pathAndQuery).get().build());
    }

    /** A JavaRequest body ({'CommonParams':{...}}) to the Java API. */
    JsonObject postJava(String path, String commonParamsJson) throws IOException {
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), "{'CommonParams':" + commonParamsJson + "}");
        return call(new Request.Builder().url(server.javaBaseUrl() + path).post(body).build());
    }

    JsonObject multipart(String url, MultipartBody body) throws IOException {
        return call(new Request.Builder().url(url).post(body).build());
    }

    byte[] bytes(String url) throws IOException {
        try (Response r = http.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + url);
            return r.body().bytes();
        }
    }

    private JsonObject call(Request request) throws IOException {
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Login_v310 with a password; keeps the LoginKey as VerifyKey like LoginActivity. */
    String login(String phone, String password) throws IOException {
        JsonObject res = post("Users/User/Login_v310", "phone", phone, "password", password, "msgCode", "", "officeCode", "", "type", "pwdlogin");
        if (!res.get("Result").getAsBoolean()) throw new IOException(res.get("Msg").getAsString());
        verifyKey = res.getAsJsonObject("Data").get("LoginKey").getAsString();
        return res.getAsJsonObject("Data").get("MsgCode").getAsString();
    }
}

package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;

import org.junit.BeforeClass;
import org.junit.Test;

public class AccountTest {
    private static StubServer server;
    private static KeyPair keys;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.startDefault();
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        keys = g.generateKeyPair();
        StubServer.setSigningKey((RSAPrivateKey) keys.getPrivate());
    }

    @Test
    public void signedPasswordLoginThenUserInfo() throws Exception {
        StubClient c = new StubClient(server);
        c.signKey = keys.getPublic();
        assertEquals("OK", c.login("13800000001", "123456"));
        JsonObject info = c.post("Users/User/GetUserInfo", "loginKey", c.verifyKey);
        assertTrue(info.get("Result").getAsBoolean());
        JsonObject user = info.getAsJsonObject("Data");
        assertEquals("张三", user.get("USER_NAME").getAsString());
        assertEquals(10001, user.get("ID").getAsInt());
        assertFalse(user.has("_password"));

        JsonObject wrongPassword = c.post("Users/User/Login_v310", "phone", "13800000001", "password", "bad", "type", "pwdlogin");
        assertFalse(wrongPassword.get("Result").getAsBoolean());

        c.corruptSignature = true;
        JsonObject forged = c.post("Users/User/GetUserInfo", "loginKey", c.verifyKey);
        assertFalse(forged.get("Result").getAsBoolean());
        assertEquals("VERIFY_CODE_ERROR", forged.get("MsgCode").getAsString());

        StubClient stranger = new StubClient(server);
        stranger.signKey = keys.getPublic();
        JsonObject loggedOut = stranger.post("Users/User/GetUserInfo", "loginKey", "no-such-key");
        assertEquals("用户未登录或登录已过期", loggedOut.get("Msg").getAsString());
    }

    @Test
    public void sliderSendsSmsForCodeLogin() throws Exception {
        StubClient c = new StubClient(server);
        JsonObject puzzle = c.get("files/image/SwipingImage?t=1").getAsJsonObject("Data");
        String id = puzzle.get("Id").getAsString();
        assertTrue(puzzle.get("normal").getAsString().length() > 100);
        double offset = server.captchaOffset(id);

        JsonObject miss = c.post("files/image/CheckSwipingImg", "phone", "13900000077", "swiValue", String.valueOf(offset + 20), "swiKey", id);
        assertFalse(miss.get("Result").getAsBoolean());

        id = c.get("files/image/SwipingImage?t=0").getAsJsonObject("Data").get("Id").getAsString();
        offset = server.captchaOffset(id);
        JsonObject hit = c.post("files/image/CheckSwipingImg", "phone", "13900000077", "swiValue", String.valueOf(offset + 1.5), "swiKey", id);
        assertTrue(hit.get("Result").getAsBoolean());
        String code = StubServer.lastSmsCode("13900000077");
        assertNotNull(code);

        JsonObject login = c.post("Users/User/Login_v310", "phone", "13900000077", "password", "", "msgCode", code, "officeCode", "", "type", "quicklogin");
        assertTrue(login.get("Result").getAsBoolean());
        assertEquals("NO_PASSWORD", login.getAsJsonObject("Data").get("MsgCode").getAsString());
    }
}

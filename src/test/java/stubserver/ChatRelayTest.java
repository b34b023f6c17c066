package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ChatRelayTest {
    /** One frame as message/ReadTask reads it: type, 4-byte big-endian length, UTF-8 body. */
    static final class Frame {
        final byte type;
        final JsonObject body;

        Frame(byte type, JsonObject body) {
            this.type = type;
            this.body = body;
        }
    }

    static void send(Socket s, int type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = s.getOutputStream();
        out.write(ByteBuffer.allocate(5 + b.length).put((byte) type).putInt(b.length).put(b).array());
        out.flush();
    }

    static Frame read(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte type = in.readByte();
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        String text = new String(b, StandardCharsets.UTF_8);
        return new Frame(type, text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject());
    }

    @Test
    public void p2pFrameIsRelayedAcknowledgedAndListed() throws Exception {
        StubServer server = StubServer.startDefault();
        try (Socket a = new Socket("127.0.0.1", server.chatPort()); Socket b = new Socket("127.0.0.1", server.chatPort())) {
            a.setSoTimeout(5000);
            b.setSoTimeout(5000);
            send(a, 1, "{\"loginname\":\"13800000001\",\"userType\":\"1\",\"time\":1}");
            Frame la = read(a);
            assertEquals(2, la.type);
            assertEquals("张三", la.body.getAsJsonObject("sysUserEntity").get("USER_NAME").getAsString());
            send(b, 1, "{\"loginname\":\"13800000009\",\"userType\":\"1\",\"time\":2}");
            Frame lb = read(b);
            assertEquals(2, lb.type);
            assertTrue(lb.body.get("offLineList").isJsonArray());

            send(a, 99, "");
            long time = System.currentTimeMillis();
            send(a, 5, "{\"toUserid\":\"10009\",\"msgType\":\"Text\",\"text\":\"请问雅士白还有货吗\",\"time\":" + time + "}");
            Frame pushed = read(b);
            assertEquals(6, pushed.type);
            assertEquals("10001", pushed.body.get("fromUserid").getAsString());
            assertEquals("请问雅士白还有货吗", pushed.body.get("text").getAsString());
            Frame ack = read(a);
            assertEquals(88, ack.type);
            assertEquals(time, ack.body.get("time").getAsLong());
            assertEquals(pushed.body.get("serviceRecordId").getAsString(), ack.body.get("serviceRecordId").getAsString());

            StubClient c = new StubClient(server);
            c.login("13800000009", "123456");
            JsonArray history = c.postJava("onlineCustomWebservice/ws/rs/onlineChat/getChatRecordList",
                    "{\"chatFrom\":\"10009\",\"chatTo\":\"10001\",\"minId\":2147483647,\"limit\":20}").getAsJsonArray("detail");
            JsonObject newest = history.get(0).getAsJsonObject();
            assertEquals("请问雅士白还有货吗", newest.get("chatCOntent").getAsString());
            assertEquals("/Date(" + time + ")/", newest.get("chatTime").getAsString());
            JsonArray conversations = c.postJava("onlineCustomWebservice/ws/rs/onlineChat/getChatList", "{\"chatFrom\":10009}").getAsJsonArray("detail");
            assertEquals("10001", conversations.get(0).getAsJsonObject().get("userId").getAsString());
            assertEquals(1, conversations.get(0).getAsJsonObject().get("unreadNumber").getAsInt());
        }
    }
}

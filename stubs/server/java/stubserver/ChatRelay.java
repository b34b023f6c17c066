// Stand-in for the app's own backend (test only): the chat socket of message/SocketManager.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Frames are 1 type byte, a 4-byte big-endian length and that many bytes of UTF-8 JSON
 * (message/ReadTask, WriteTask). Types are those of message/Type:
 * LOGIN_REQ 1 -> LOGIN_RESP 2 (message/bodys/LoginRespBody, with the offline messages);
 * MSG_REQ 5 (P2PReqBody) -> MSG_RESP 6 (P2PRespBody) to the receiver and P2P_MSG_RESP 88 (the
 * same body, same "time") back to the sender, which pairs it with its local copy by time;
 * P2S_MSG_REQ 9 (PromptReqBody) -> P2S_MSG_RESP 10 (PromptRespBody) to the agent;
 * SERVER_CLOSE_REQ 11 -> SERVER_CLOSE_RESP 12 (ClosePromptRespBody) to the other side;
 * EMPTY 99 is the heartbeat: HeartbeatTask waits for no answer, so none is sent.
 */
final class ChatRelay {
    static final byte LOGIN_REQ = 1, LOGIN_RESP = 2, MSG_REQ = 5, MSG_RESP = 6, P2P_MSG_RESP = 88,
            P2S_MSG_REQ = 9, P2S_MSG_RESP = 10, SERVER_CLOSE_REQ = 11, SERVER_CLOSE_RESP = 12, EMPTY = 99;
    static final int MAX_FRAME = 4 * 1024 * 1024;

    private final Store store;
    private final Map<Integer, List<Conn>> online = new ConcurrentHashMap<>();
    private final List<Conn> all = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private Thread acceptor;

    private final class Conn {
        final Socket socket;
        final OutputStream out;
        volatile Integer userId;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(byte type, String body) throws IOException {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ByteBuffer buf = ByteBuffer.allocate(5 + b.length);
            buf.put(type).putInt(b.length).put(b);
            out.write(buf.array());
            out.flush();
        }
    }

    ChatRelay(Store store) {
        this.store = store;
    }

    void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        acceptor = new Thread(this::acceptLoop, "stubserver-chat-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Conn c : all) close(c);
    }

    boolean isOnline(int userId) {
        List<Conn> l = online.get(userId);
        return l != null && !l.isEmpty();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Conn c = new Conn(s);
                all.add(c);
                Thread t = new Thread(() -> readLoop(c), "stubserver-chat-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (server.isClosed()) return;
            }
        }
    }

    private void readLoop(Conn c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (true) {
                byte type = in.readByte();
                int len = in.readInt();
                if (len < 0 || len > MAX_FRAME) throw new IOException("bad frame length " + len);
                byte[] body = new byte[len];
                in.readFully(body);
                onFrame(c, type, new String(body, StandardCharsets.UTF_8).trim());
            }
        } catch (EOFException ignored) {
            // peer closed
        } catch (IOException ignored) {
            // connection lost
        } finally {
            close(c);
        }
    }

    private void close(Conn c) {
        all.remove(c);
        if (c.userId != null) {
            List<Conn> l = online.get(c.userId);
            if (l != null) l.remove(c);
        }
        try {
            c.socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void onFrame(Conn c, byte type, String text) throws IOException {
        if (type == EMPTY) return;
        JsonObject body;
        try {
            JsonElement e = text.isEmpty() ? new JsonObject() : Json.parseLenient(text);
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return; // not JSON: dropped, as ReadTask drops what it cannot parse
        }
        if (type == LOGIN_REQ) {
            login(c, body);
            return;
        }
        if (c.userId == null) return; // nothing is relayed before a login frame
        long time = body.has("time") ? body.get("time").getAsLong() : System.currentTimeMillis();
        String to = Json.str(body, "toUserid");
        if (type == MSG_REQ) {
            JsonObject m;
            synchronized (store) {
                if (to == null || store.userById(to) == null) return;
                m = store.addMessage(String.valueOf(c.userId), to, Json.str(body, "msgType"), Json.str(body, "text"),
                        Json.str(body, "chatExtra"), time);
            }
            deliver(m, c);
        } else if (type == P2S_MSG_REQ || type == SERVER_CLOSE_REQ) {
            if (to == null) return;
            synchronized (store) {
                if (store.userById(to) == null) return;
                if (type == P2S_MSG_REQ) store.addMessage(String.valueOf(c.userId), to, "Text", Json.str(body, "text"), "", time);
            }
            JsonObject out = Json.obj("fromUserid", String.valueOf(c.userId), "toUserid", to,
                    "text", Json.str(body, "text") == null ? "" : Json.str(body, "text"), "time", time);
            sendTo(Integer.parseInt(to), type == P2S_MSG_REQ ? P2S_MSG_RESP : SERVER_CLOSE_RESP, out.toString());
        }
    }

    /** LoginReqBody.loginname is the account's phone; the answer carries the offline messages. */
    private void login(Conn c, JsonObject body) throws IOException {
        JsonObject resp;
        synchronized (store) {
            JsonObject u = store.userByPhone(Json.str(body, "loginname"));
            JsonArray offline = new JsonArray();
            if (u == null) {
                resp = Json.obj("code", "1", "msg", "用户不存在", "sysUserEntity", null, "token", null, "offLineList", offline,
                        "time", System.currentTimeMillis());
            } else {
                int id = u.get("ID").getAsInt();
                if (c.userId != null && online.get(c.userId) != null) online.get(c.userId).remove(c);
                c.userId = id;
                online.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(c);
                for (JsonObject m : store.t("messages")) {
                    if (String.valueOf(id).equals(Json.str(m, "_to")) && !Json.bool(m, "_delivered")) {
                        offline.add(p2pBody(m));
                        m.addProperty("_delivered", true);
                    }
                }
                resp = Json.obj("code", "0", "msg", "登录成功", "sysUserEntity", Router.asUser(u),
                        "token", Json.str(u, "LOGIN_KEY"), "offLineList", offline, "time", System.currentTimeMillis());
            }
        }
        c.send(LOGIN_RESP, Json.GSON.toJson(resp));
    }

    /** message/bodys/P2PRespBody for a stored message. */
    static JsonObject p2pBody(JsonObject m) {
        return Json.obj("serviceRecordId", Json.str(m, "_id"), "fromUserid", Json.str(m, "_from"), "toUserid", Json.str(m, "_to"),
                "text", Json.str(m, "_text"), "msgType", Json.str(m, "_type"), "chatExtra", Json.str(m, "_extra"),
                "time", Long.parseLong(Json.str(m, "_time")));
    }

    /**
     * Pushes a stored message to the receiver's sockets (MSG_RESP) and acknowledges it to the
     * sending socket (P2P_MSG_RESP). Undelivered messages wait for the receiver's next login.
     */
    void deliver(JsonObject m, Object senderConn) {
        String body = Json.GSON.toJson(p2pBody(m));
        int to = Integer.parseInt(Json.str(m, "_to"));
        if (sendTo(to, MSG_RESP, body)) {
            synchronized (store) {
                m.addProperty("_delivered", true);
            }
        }
        if (senderConn instanceof Conn) {
            try {
                ((Conn) senderConn).send(P2P_MSG_RESP, body);
            } catch (IOException e) {
                close((Conn) senderConn);
            }
        }
    }

    private boolean sendTo(int userId, byte type, String body) {
        boolean sent = false;
        for (Conn c : new ArrayList<>(online.getOrDefault(userId, List.of()))) {
            try {
                c.send(type, body);
                sent = true;
            } catch (IOException e) {
                close(c);
            }
        }
        return sent;
    }
}

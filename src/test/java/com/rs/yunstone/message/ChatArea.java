package com.rs.yunstone.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rs.yunstone.R;
import com.rs.yunstone.controller.ChatActivity;
import com.rs.yunstone.controller.LoginActivity;
import com.rs.yunstone.message.bodys.LoginReqBody;
import com.rs.yunstone.message.bodys.P2PReqBody;
import com.rs.yunstone.util.MessageRecycleUtil;

import org.robolectric.Robolectric;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Test helper of the message area: the host's part (WorkManager, a fresh process), logging in as
 * the app does, the chat socket as the worker queued at login opens it, and the other user of a
 * chat as a plain client of the server stand-in's chat relay.
 */
final class ChatArea {
    static final String A_PHONE = "13800001311", A_PASSWORD = "131131", A_ID = "10131", A_NAME = "林一";
    static final String B_PHONE = "13800001312", B_ID = "10132", B_NAME = "林二";
    /** Runs of workers (SocketWorker) that WorkManager handed to its executor. */
    static final Queue<Runnable> heldWork = new ConcurrentLinkedQueue<>();

    private ChatArea() {
    }

    static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * WorkManager with the workers' runs held, so a test runs the chat worker when it chooses; and
     * no socket or polling left over from an earlier test of this JVM.
     */
    static void freshProcess() {
        Configuration conf = new Configuration.Builder().setExecutor(heldWork::add).build();
        heldWork.clear();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), conf, new WorkManagerTaskExecutor(conf.getTaskExecutor()), true));
        MessageRecycleUtil.getInstance().stop();
        closeSocket();
    }

    /** Closes the app's chat socket as logout does, and waits until the relay has taken the user offline. */
    static void closeSocket() {
        if (!SocketManager.getManager().isConnected()) return;
        SocketManager.getManager().close();
        try {
            for (int i = 0; i < 40 && SocketManager.getManager().isConnected(); i++) Thread.sleep(25);
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Password login on LoginActivity; answers the screen it opens next (home). */
    static Intent login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.llUserLogin).performClick();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    static Intent loginA() {
        return login(A_PHONE, A_PASSWORD);
    }

    /** Runs the SocketWorker that login queued: it opens the socket to the configured server's host. */
    static void runQueuedWorker() {
        settle(() -> !heldWork.isEmpty());
        for (Runnable run; (run = heldWork.poll()) != null; ) run.run();
    }

    /** The chat with B as openChatWindow opens it, once its history has come. */
    static ChatActivity chatWithB() {
        ChatActivity chat = open(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra(ChatActivity.CHAT_TO, B_ID).putExtra(ChatActivity.CHAT_TITLE, B_NAME));
        RecyclerView messages = chat.findViewById(R.id.swipe_target);
        settle(() -> messages.getAdapter().getItemCount() > 0);
        return chat;
    }

    /** Runs the main looper, moving its clock on, until done or about 10 s have passed. */
    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the screen started, skipping others, or null. */
    static Intent started(Activity from, Class<?> type) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && !type.getName().equals(i.getComponent().getClassName()));
        return i;
    }

    /** A P2P message body (message/bodys) to a user. */
    static String p2p(String to, String type, String text, String extra) {
        P2PReqBody body = new P2PReqBody();
        body.toUserid = to;
        body.msgType = type;
        body.text = text;
        body.chatExtra = extra;
        return body.toString();
    }

    /** One frame: type byte and JSON body. */
    static final class Frame {
        final byte type;
        final JsonObject body;

        Frame(byte type, JsonObject body) {
            this.type = type;
            this.body = body;
        }

        String s(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }
    }

    /** The other user: a plain client of the chat relay speaking the app's frames. */
    static final class Peer implements Closeable {
        private final Socket socket;
        private final DataOutputStream out;
        private final LinkedBlockingQueue<Frame> frames = new LinkedBlockingQueue<>();

        private Peer(String phone) throws IOException {
            socket = new Socket(InetAddress.getByName("www.chat-host.example"), 5678);
            out = new DataOutputStream(socket.getOutputStream());
            Thread reader = new Thread(this::read, "peer-" + phone);
            reader.setDaemon(true);
            reader.start();
            LoginReqBody login = new LoginReqBody();
            login.loginname = phone;
            login.userType = "1";
            send(Type.LOGIN_REQ, login.toString());
        }

        /** Logged in at the relay (its LOGIN_RESP has come). */
        static Peer login(String phone) throws IOException {
            Peer p = new Peer(phone);
            p.await(Type.LOGIN_RESP, f -> "0".equals(f.s("code")));
            return p;
        }

        synchronized void send(byte type, String json) throws IOException {
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            out.writeByte(type);
            out.writeInt(b.length);
            out.write(b);
            out.flush();
        }

        private void read() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte type = in.readByte();
                    byte[] b = new byte[in.readInt()];
                    in.readFully(b);
                    frames.add(new Frame(type, JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject()));
                }
            } catch (IOException | RuntimeException ignored) {
                // closed
            }
        }

        /** The first frame of the type that matches, while the app's main looper runs. */
        Frame await(byte type, Predicate<Frame> match) {
            Frame[] found = new Frame[1];
            settle(() -> {
                for (Frame f : frames) {
                    if (f.type == type && match.test(f)) {
                        found[0] = f;
                        frames.remove(f);
                        return true;
                    }
                }
                return false;
            });
            if (found[0] == null) throw new AssertionError("no frame of type " + type + " came; got " + frames.size() + " others");
            return found[0];
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}

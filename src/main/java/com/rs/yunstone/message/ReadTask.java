/*
 * Reads length-prefixed frames from the connected socket on a pool thread and turns them into chat
 * messages for listeners on the Android main thread. run() reads one type byte, a 4-byte
 * big-endian length and that many UTF-8 body bytes. handlerServerMessage then parses the JSON body
 * by type and posts a Message, whose what is the type byte, to the main-looper handler. The
 * handler passes the result to each registered IMessageListener. On a read failure the owning
 * SocketManager is told, so it can stop and reconnect. release() cuts these links so the loop
 * ends.
 */
package com.rs.yunstone.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rs.yunstone.message.bodys.ClosePromptRespBody;
import com.rs.yunstone.message.bodys.LoginRespBody;
import com.rs.yunstone.message.bodys.P2PRespBody;
import com.rs.yunstone.message.bodys.PromptRespBody;
import com.rs.yunstone.message.models.LsContact;
import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.util.GsonUtil;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ReadTask implements Runnable {

    /**
     * Caps the first allocation in read(). Larger bodies grow the buffer by doubling as data
     * arrives, so a huge declared length is not allocated in full up front.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    Handler handler;
    volatile Socket socket;
    volatile boolean isDead = false;
    private List<IMessageListener> iMessageListeners = new ArrayList<>();
    private ICLoseReqListener mICLoseReqListener;
    private volatile SocketManager socketManager;

    public ReadTask(SocketManager nettyManager) {
        this.socketManager = nettyManager;
        // The handler is bound to the main looper, so every listener callback below runs on the UI
        // thread and not on the reading thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.what carries the frame type byte that handlerServerMessage passed to
                // obtainMessage, and the matching branch knows what kind of object msg.obj is.
                byte type = (byte) msg.what;
                if (type == Type.LOGIN_RESP) {
                    List<LsMessage> messages = (List<LsMessage>) msg.obj;
                    if (messages != null) {
                        // 在同一时间只能有一个线程处理离线消息
                        synchronized (ReadTask.class) {
                            for (LsMessage message : messages) {
                                for (IMessageListener listener : iMessageListeners) {
                                    listener.onP2PMessageReceived(message);
                                }
                            }
                        }
                    }
                } else if (type == Type.MSG_RESP) {

                    LsMessage lsMessage = (LsMessage) msg.obj;
                    for (IMessageListener listener : iMessageListeners) {
                        listener.onP2PMessageReceived(lsMessage);
                    }
                } else if (type == Type.GROUP_IN_RESP || type == Type.GROUP_MSG_RESP) {
                    // 群组消息不处理
                } else if (type == Type.P2P_MSG_RESP) {
                    LsMessage lsMessage = (LsMessage) msg.obj;
                    for (IMessageListener listener : iMessageListeners) {
                        listener.onP2PMessageReceived(lsMessage);
                    }
                } else if (type == Type.P2S_MSG_RESP) {
                    LsMessage lsMessage = (LsMessage) msg.obj;
                    for (IMessageListener listener : iMessageListeners) {
                        listener.onP2PMessageReceived(lsMessage);
                    }
                } else if (type == Type.SERVER_CLOSE_RESP) {
                    // Listeners receive the close notice as an ordinary message first, and only
                    // then is the close listener called.
                    LsMessage lsMessage = (LsMessage) msg.obj;
                    for (IMessageListener listener : iMessageListeners) {
                        listener.onP2PMessageReceived(lsMessage);
                    }

                    //关闭服务返回关闭会话
                    if (mICLoseReqListener != null){
                        mICLoseReqListener.onCloseReqHandler();
                    }
                }
            }
        };
    }

    /**
     * Must be called before the task is executed, because run() takes its input stream from this
     * socket once, at start.
     */
    public void setSocket(Socket socket) {
        this.socket = socket;
        isDead = false;
    }

    /**
     * A listener that is already present is ignored, so it still gets one callback per message.
     * release() clears the list, so a reconnect starts a new task with an empty list.
     */
    public void addMessageListener(IMessageListener listener) {
        if (!iMessageListeners.contains(listener)) {
            iMessageListeners.add(listener);
        }
    }

    public void setmICLoseReqListener(ICLoseReqListener mICLoseReqListener) {
        this.mICLoseReqListener = mICLoseReqListener;
    }

    public void removeMessageListener(IMessageListener listener) {
        iMessageListeners.remove(listener);
    }

    private void handlerServerMessage(byte type, String content) {
        // Every frame is logged through EventBus before parsing, including types that no branch
        // below handles.
        EventBus.getDefault().post(new Events.LoggerEvent("收到Socket消息：" + content));
        // Any exception from parsing or conversion is caught below, and the frame is dropped
        // without notifying anyone.
        try {

            if (type == Type.LOGIN_RESP) {
                //登录成功消息
                LoginRespBody loginRespBody = GsonUtil.getGson().fromJson(content, LoginRespBody.class);
                // Gson returns null for an empty body, which skips delivery, but
                // LsContact.updateAll() still runs.
                if (loginRespBody != null) {
                    List<LsMessage> messages = loginRespBody.getOfflineMessages();
                    Message message = handler.obtainMessage(type);
                    message.obj = messages;
                    handler.sendMessage(message);
                }
                LsContact.updateAll();
            } else if (type == Type.MSG_RESP) {
                ///消息回调
                P2PRespBody respBody = GsonUtil.getGson().fromJson(content, P2PRespBody.class);
                // change() converts the wire body into the LsMessage model that listeners receive.
                LsMessage message = respBody.change();
                Message message1 = handler.obtainMessage(type);
                message1.obj = message;
                handler.sendMessage(message1);
            } else if (type == Type.GROUP_IN_RESP || type == Type.GROUP_MSG_RESP) {
                // 群组消息不处理
            } else if (type == Type.P2P_MSG_RESP) {
                P2PRespBody respBody = GsonUtil.getGson().fromJson(content, P2PRespBody.class);
                LsMessage message = respBody.change();
                Message message1 = handler.obtainMessage(type);
                message1.obj = message;
                handler.sendMessage(message1);
            } else if (type == Type.P2S_MSG_RESP) {
                PromptRespBody promptRespBody = GsonUtil.getGson().fromJson(content, PromptRespBody.class);
                LsMessage message = promptRespBody.change();
                Message message1 = handler.obtainMessage(type);
                message1.obj = message;
                handler.sendMessage(message1);
            } else if (type == Type.SERVER_CLOSE_RESP) {
                ClosePromptRespBody closePromptRespBody = GsonUtil.getGson().fromJson(content, ClosePromptRespBody.class);
                LsMessage message = closePromptRespBody.change();
                Message message1 = handler.obtainMessage(type);
                message1.obj = message;
                handler.sendMessage(message1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void run() {

        InputStream in = null;
        // The socket field is read into a local because release() may null it from another thread.
        // The stream is taken once and reused for every frame.
        Socket s = socket;
        try {
            if (s != null) {
                in = s.getInputStream();
            }

            // The field is read again on each pass, so the loop ends once release() nulls it or
            // the socket closes.
            while ((s = socket) != null &&
                    !s.isClosed() && !s.isInputShutdown()) {
                if (isDead) {
                    return;
                }
                // Each frame is one type byte, then a 4-byte length, then the body. Example: the
                // bytes 06 00 00 00 05 followed by five bytes form a MSG_RESP with a 5-byte body.
                byte[] typeArray = read(in, 1);

                byte[] lengthArray = read(in, 4);
                int len = byte2Int(lengthArray);

                try {
                    // A length with its high bit set comes out negative, so read() throws
                    // NegativeArraySizeException, which is caught below and handled like a broken
                    // stream.
                    byte[] content = read(in, len);

                    // The length counts bytes, not characters, so the body is decoded only after
                    // all of it has been read.
                    String server = new String(content, "UTF-8");
                    // Trailing NUL characters are removed by trim().
                    handlerServerMessage(typeArray[0], server.trim());
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    // The manager's stop() releases its read task, which nulls socket and ends the
                    // loop above.
                    notifySocketException();
                } catch (java.lang.NegativeArraySizeException e){
                    e.printStackTrace();
                    notifySocketException();
                }
            }
        } catch (IOException e) {
            // Also reached when stop() closes the socket during a blocking read. By then release()
            // has nulled socketManager, so no reconnect starts.
            notifySocketException();
            e.printStackTrace();
        }
    }

    private void notifySocketException() {
        // Local copy, because release() may null the field concurrently.
        SocketManager manager = socketManager;
        if (manager != null) {
            manager.handlerSocketException();
        }
    }


    /**
     * When in is non-null, fills exactly len bytes or throws: EOFException if the stream ends
     * first, NegativeArraySizeException if len is negative.
     */
    private byte[] read(InputStream in, int len) throws IOException {
        if (len < 0) {
            throw new NegativeArraySizeException(String.valueOf(len));
        }
        byte[] content = new byte[Math.min(len, READ_CHUNK_SIZE)];
        int readCount = 0;
        // If the stream ends early, an EOFException is thrown.
        while (readCount < len && in != null) {
            if (readCount == content.length) {
                // Example with len = 20000: the buffer starts at 8192, grows to 16384, then to
                // min(20000, 32768) = 20000, so the returned array is exactly len long. The long
                // arithmetic keeps the doubling from overflowing int.
                content = Arrays.copyOf(content, (int) Math.min((long) len, content.length * 2L));
            }
            // A single read may return fewer bytes than requested, so the loop keeps filling from
            // readCount until len is reached.
            int ret = in.read(content, readCount, content.length - readCount);
            if (ret == -1) {
                throw new EOFException();
            }
            readCount += ret;
        }
        return content;
    }

    /**
     * byte[] 转 int 整型（大端，按 4 字节计算位移）
     */
    public int byte2Int(byte[] res) {
        // Big-endian: byte i is shifted by (3 - i) * 8. For example, {0x00, 0x00, 0x01, 0x02}
        // gives 256 + 2 = 258. The & 0xff stops negative bytes from sign-extending, and a first
        // byte of 0x80 or more yields a negative int.
        int targets = 0;
        for (int i = 0; i < res.length; i++) {
            int offset = (3 - i) * 8;
            targets += (res[i] & 0xff) << offset;
        }
        return targets;
    }

    /**
     * Called by SocketManager.stop() before it closes the socket. Nulling socketManager means the
     * read failure that follows does not start a reconnect. Nulling socket and setting isDead end
     * the loop.
     */
    public void release() {
        iMessageListeners.clear();
        if (mICLoseReqListener != null) {
            mICLoseReqListener = null;
        }
        socketManager = null;
        socket = null;
        isDead = true;
    }
}

/*
 * Sends queued frames over the socket on its own pool thread. Callers enqueue BodyWithType items
 * from any thread, and run() takes them one at a time. sendData writes each as one type byte, a
 * 4-byte big-endian byte length and the UTF-8 body, which is the format ReadTask reads. sendTime
 * records the last send attempt for HeartbeatTask. A write failure hands control to SocketManager
 * for a reconnect.
 */
package com.rs.yunstone.message;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

class WriteTask implements Runnable {

    LinkedBlockingQueue<BodyWithType> queue;
    Socket socket;
    OutputStream outputStream;
    long sendTime;
    private volatile boolean dead;
    SocketManager mSocketManager;

    public WriteTask(SocketManager nettyManager) {
        mSocketManager = nettyManager;
        queue = new LinkedBlockingQueue<>();
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
        try {
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dead = false;
    }

    @Override
    public void run() {
        while (queue != null && !dead) {
            BodyWithType bodyWithType = null;
            try {
                // The 60-second timeout lets the loop notice dead even when nothing is queued. A
                // null result just loops again.
                bodyWithType = queue.poll(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (bodyWithType != null) {
                sendData(bodyWithType.type, bodyWithType.body.toString());
            }
        }

    }

    public void enqueue(BodyWithType bodyWithType) {
        if (queue != null) {
            queue.add(bodyWithType);
        }
    }

    private void sendData(byte type, String output) {
        synchronized (this) {
            byte[] bodyBytes = null;
            try {
                bodyBytes = output.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (bodyBytes != null) {
                //构建发送字节流
                ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 4 + bodyBytes.length);
                byteBuffer.order();
                // ByteBuffer defaults to big-endian, so putInt writes the length in the order
                // ReadTask.byte2Int expects. Example: the body "abc" gives 8 bytes (type, 00 00 00
                // 03, then 61 62 63). A Chinese character counts as 3 bytes.
                byteBuffer.put(type);
                byteBuffer.putInt(bodyBytes.length);
                byteBuffer.put(bodyBytes);

                //发送消息
                // release() may null these fields from another thread, so each is read once.
                OutputStream out = outputStream;
                Socket s = socket;
                try {
                    if (out != null && s != null && !s.isClosed() && !s.isOutputShutdown()) {
                        out.write(byteBuffer.array());
                        out.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    SocketManager manager = mSocketManager;
                    if (manager != null) {
                        manager.handlerSocketException();
                    }
                }

                // Updated even when the write is skipped or fails, so the heartbeat measures the
                // time since the last attempt.
                sendTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Called from SocketManager.stop() before the socket closes. Closing a socket's output stream
     * also closes the socket. Dropping mSocketManager keeps later write errors from starting a
     * reconnect, and dead ends run() at its next poll.
     */
    public void release() {
        if (queue != null) {
            queue.clear();
        }

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }

        mSocketManager = null;
        socket = null;
        dead = true;
    }
}

/*
 * Owns one socket connection to the message server and the three tasks that use it. start opens
 * the socket on port 5678 and runs a writer, a reader and a heartbeat on a three-thread pool. It
 * then queues a login request and registers the app as a message listener. When either stream
 * fails, the task calls handlerSocketException, which stops everything and starts a single
 * background retry loop. Message and close listeners are held by the current ReadTask, so they
 * only take effect after a successful start and are dropped by stop.
 */
package com.rs.yunstone.message;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.UserHelper;
import com.rs.yunstone.message.bodys.LoginReqBody;
import com.rs.yunstone.model.User;
import com.rs.yunstone.util.Logger;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketManager {

    int port = 5678;
    String host;
    Socket client;
    int retryTime = 10;
    private ReadTask readTask;
    private WriteTask writeTask;
    private HeartbeatTask heartbeatTask;
    private volatile boolean isRetryAlive;
    /**
     * Three threads, one for each long-running task that start() submits.
     */
    ExecutorService e = Executors.newScheduledThreadPool(3);

    private SocketManager() {

    }

    public static SocketManager getManager(){
        return SocketHolder.instance;
    }

    /**
     * The instance is created lazily when the holder class is first initialised, which the JVM
     * does thread-safely.
     */
    private static class SocketHolder{
        static SocketManager instance = new SocketManager();
    }

    public boolean isConnected(){
        return client != null && client.isConnected();
    }

    /**
     * Does nothing before start() has created a ReadTask. After a reconnect, App.instance is the
     * only listener start() adds again.
     */
    public void registerMessageListener(IMessageListener listener){
        if(readTask != null){
            readTask.addMessageListener(listener);
        }
    }

    public void unregister(IMessageListener listener){
        if(readTask != null){
            readTask.removeMessageListener(listener);
        }
    }

    public void sendMessage(byte type,String msg) {
        if(writeTask != null){
            BodyWithType bodyWithType = new BodyWithType(type, msg);
            writeTask.enqueue(bodyWithType);
        }
    }

    //关闭请求回调
    public void setServerCloseListener(ICLoseReqListener iCLoseReqListener){
        if(readTask != null){
            readTask.setmICLoseReqListener(iCLoseReqListener);
        }
    }

    /**
     * If the first attempt fails, because no user is logged in or the connect fails, partial state
     * is torn down and the retry thread takes over.
     */
    public void start(String host) {
        this.host = host;
        boolean ret = start();
        if (!ret) {
            stop();
            restartSocket();
        }
    }


    /**
     * Returns false without connecting when no user is logged in, and the retry loop then keeps
     * trying until its attempts run out.
     */
    private boolean start() {
        User current = UserHelper.get().getUser();
        if(current == null){
            return false;
        }
        try {
            client = new Socket(host, port);
            client.setKeepAlive(true);
            writeTask = new WriteTask(this);
            writeTask.setSocket(client);
            e.execute(writeTask);
            readTask = new ReadTask(this);
            readTask.setSocket(client);
            e.execute(readTask);
            heartbeatTask = new HeartbeatTask(writeTask);
            heartbeatTask.alive();
            e.execute(heartbeatTask);
            App.currentUserId = current.id+"";

            // The login request is queued once the writer is running. The server's LOGIN_RESP then
            // brings the offline messages through ReadTask.
            LoginReqBody loginReqBody = new LoginReqBody();
            loginReqBody.loginname = current.phone;
            loginReqBody.userType = "1";

            //登录请求
            writeTask.enqueue(new BodyWithType(Type.LOGIN_REQ , loginReqBody.toString()));

            registerMessageListener(App.instance);

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    public void close() {
        // shutdownNow interrupts the pool threads, and a new pool is created so that a later
        // start() can run tasks. stop() runs on its own thread, so close returns before the socket
        // is closed.
        e.shutdownNow();
        e = Executors.newScheduledThreadPool(3);
        new Thread() {
            @Override
            public void run() {
                SocketManager.this.stop();
            }
        }.start();
    }

    public synchronized void stop() {
        if (readTask != null) {
            readTask.release();
            readTask = null;
        }

        if (writeTask != null) {
            writeTask.release();
            writeTask = null;
        }

        if (heartbeatTask != null) {
            heartbeatTask.release();
            heartbeatTask = null;
        }
        unregister(App.instance);

        if (client != null && client.isConnected()) {
            try {
                client.close();
                client = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by ReadTask and WriteTask when their stream fails.
     */
    void handlerSocketException(){
        stop();
        restartSocket();
    }

    private synchronized void restartSocket() {
        // The flag is checked under the method's lock, so only one retry thread runs however many
        // failures report in.
        if (isRetryAlive) {
            return;
        }
        isRetryAlive = true;
        new Thread() {
            @Override
            public void run() {
                // With retryTime at 10, up to 11 start attempts are made with a 10-second pause
                // between them. After the 11th failure retryTime is 0 and the loop breaks.
                while (!SocketManager.this.start()) {
                    if (retryTime <= 0) {
                        break;
                    }
                    SocketManager.this.stop();
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Logger.e("restart_socket");
                    retryTime--;
                }

                // Reset so the next failure gets a full set of retries.
                retryTime = 10;
                isRetryAlive = false;
            }
        }.start();
    }

    /**
     * Builds a one-time WorkManager request that runs SocketWorker.
     */
    public WorkRequest getWorkRequest(){
        return new OneTimeWorkRequest.Builder(SocketWorker.class).build();
    }

}

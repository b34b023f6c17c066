/*
 * Starts or stops the shared socket connection held by SocketManager, depending on the intent it
 * receives, and connects on a separate thread.
 */
package com.rs.yunstone.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.rs.yunstone.helper.URLConstants;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class SocketService extends Service implements Runnable {


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing; any action other than stop, including none, starts a connect
        // thread.
        if (intent != null) {
            if ("stop".equals(intent.getStringExtra("action"))) {
                SocketManager.getManager().close();
            } else {
                new Thread(this).start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public synchronized void run() {
        if(SocketManager.getManager().isConnected()){
            return;
        }
        String host = URLConstants.BASE_URL;
        try {
            String url = "www.app-host.example";
            // The lookup runs before the branch, so if it fails, neither start call is made and
            // the error is only printed.
            InetAddress ip = InetAddress.getByName(url);
            String hostAddress = ip.getHostAddress();
            if(host.equals("https://api.app-host.example/v3.3.8.8611/")){
                SocketManager.getManager().start(hostAddress);
            }else{
                SocketManager.getManager().start(host.replace("http://",""));
            }

        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

    }
}

/*
 * WorkManager job that starts the shared SocketManager connection when it is not already
 * connected. Every path returns success, including the early return and a failed host lookup, so
 * WorkManager never retries it.
 */
package com.rs.yunstone.message

import android.content.Context
import android.net.Uri

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.rs.yunstone.helper.URLConstants

import java.net.InetAddress
import java.net.UnknownHostException

class SocketWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
        override fun doWork(): Result {
            if(SocketManager.getManager().isConnected){
                return Result.success()
            }
            val baseUrl = URLConstants.BASE_URL
            try {
                val ip = InetAddress.getByName("www.chat-host.example")
                // The resolved address is used only when BASE_URL equals BASE_URL_FORMAL. Any
                // other base URL supplies its own host, but the lookup above still runs first, and
                // if it fails, start is never called.
                if (baseUrl == URLConstants.BASE_URL_FORMAL){
                    SocketManager.getManager().start(ip.hostAddress)
                }else{
                    SocketManager.getManager().start(Uri.parse(baseUrl).host)
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            return Result.success()
        }
}

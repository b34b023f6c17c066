package com.rs.yunstone.message.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.rs.yunstone.db.RoomUtil
import com.rs.yunstone.http.JTransformer
import com.rs.yunstone.http.JavaHttpUtil
import com.rs.yunstone.http.JavaRequest
import com.rs.yunstone.http.services.UserService
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException

/**
 * A chat partner as the chat server describes it, cached in the contact table. serverId is the
 * server's memberId.
 */
@Entity(tableName = "contact")
class LsContact {

    @JvmField
    @PrimaryKey
    @ColumnInfo(name = "memberId")
    @SerializedName("memberId")
    var serverId: Int = 0

    @JvmField
    var userName: String? = null

    @JvmField
    var userPhoto: String? = null

    companion object {
        /**
         * The cached contact, else the server's, which is then cached. The request runs on the
         * calling thread. Returns null when the server does not know the id.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getContact(serverId: Int): LsContact? {
            RoomUtil.contactDao().query(serverId)?.let { return it }
            return try {
                request(serverId.toString()).toBlocking().first().find { it.serverId == serverId }
            } catch (e: RuntimeException) {
                throw e.cause as? IOException ?: e
            }
        }

        /**
         * Asks the server again for every cached contact, off the main thread; failures keep the
         * cached rows.
         */
        @JvmStatic
        fun updateAll() {
            val ids = RoomUtil.contactDao().queryAll().orEmpty().joinToString(",") { it.serverId.toString() }
            if (ids.isEmpty()) return
            request(ids).subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        /**
         * ids is a comma-separated list of member ids. The answer is cached as it arrives.
         */
        private fun request(ids: String): Observable<List<LsContact>> =
            JavaHttpUtil.getUtil().getService(UserService::class.java)
                .getContactList(JavaRequest("userIds", ids).build())
                .flatMap(JTransformer())
                .doOnNext { list -> list.forEach { RoomUtil.contactDao().insert(it) } }
    }
}

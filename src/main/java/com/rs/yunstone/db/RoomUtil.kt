package com.rs.yunstone.db

import android.content.Context
import androidx.room.Room

/**
 * Holds the app's one database. App.onCreate calls init before any DAO is used. Main-thread
 * queries are allowed because the search history and user history are read on the UI thread.
 */
object RoomUtil {
    private lateinit var db: DataBaseCreator

    @JvmStatic
    fun init(context: Context) {
        db = Room.databaseBuilder(context.applicationContext, DataBaseCreator::class.java, "yunstone.db")
            .allowMainThreadQueries()
            .build()
    }

    @JvmStatic
    fun userDao(): HistoryUserDao = db.userDao()

    @JvmStatic
    fun searchDao(): HistorySearchDao = db.searchDao()

    @JvmStatic
    fun messageDao(): LsMessageDao = db.messageDao()

    @JvmStatic
    fun contactDao(): LsContactDao = db.contactDao()

    @JvmStatic
    fun areaDao(): AreaVersionDataDao = db.areaDao()
}

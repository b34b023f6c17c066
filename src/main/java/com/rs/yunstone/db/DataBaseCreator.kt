/*
 * Declares a Room database over six entity classes, with Converter handling column types. Room
 * generates each abstract DAO getter.
 */
package com.rs.yunstone.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.rs.yunstone.message.models.LsContact
import com.rs.yunstone.message.models.LsConversation
import com.rs.yunstone.message.models.LsMessage
import com.rs.yunstone.model.AreaVersionData
import com.rs.yunstone.model.HistoryUser
import com.rs.yunstone.model.SearchHistory

/**
 * The schema is version 1 and is not exported. Changing any entity's columns needs a higher
 * version and a migration or builder fallback, or opening the database fails.
 */
@Database(entities = [HistoryUser::class, SearchHistory::class, LsMessage::class,
    LsConversation::class, LsContact::class, AreaVersionData::class], version = 1, exportSchema = false)
@TypeConverters(Converter::class)
abstract class DataBaseCreator : RoomDatabase() {

    abstract fun userDao(): HistoryUserDao

    abstract fun searchDao(): HistorySearchDao

    abstract fun messageDao(): LsMessageDao

    abstract fun conversationDao(): LsConversationDao

    abstract fun contactDao(): LsContactDao

    abstract fun areaDao(): AreaVersionDataDao

}

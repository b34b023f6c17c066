/*
 * Room DAO for messages. Its single insert replaces any row with the same primary key and returns
 * the row id.
 */
package com.rs.yunstone.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.rs.yunstone.message.models.LsMessage

@Dao
interface LsMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: LsMessage): Long
}

/*
 * Room access to contacts. An insert replaces a row with the same key, and the reads fetch one
 * contact or all of them.
 */
package com.rs.yunstone.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rs.yunstone.message.models.LsContact

@Dao
interface LsContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: LsContact): Long

    /**
     * The Int id is compared against memberId with LIKE, so a missing contact gives null.
     */
    @Query("SELECT * FROM contact WHERE memberId LIKE :serverId")
    fun query(serverId: Int): LsContact?

    @Query("SELECT * FROM contact")
    fun queryAll(): List<LsContact>?
}

/*
 * Room access to area version rows in the dictionary table. An insert replaces any row with the
 * same key.
 */
package com.rs.yunstone.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rs.yunstone.model.AreaVersionData

@Dao
interface AreaVersionDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: AreaVersionData): Long

    /**
     * Returns null when no row matches the area code.
     */
    @Query("SELECT * FROM dictionary WHERE areaCode LIKE :areaCode")
    fun query(areaCode: String): AreaVersionData?
}

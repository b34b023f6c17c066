/*
 * Room access to search history in the record table, grouped by searchType and sorted by
 * timeStamp.
 */
package com.rs.yunstone.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rs.yunstone.model.SearchHistory

@Dao
interface HistorySearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SearchHistory): Long

    /**
     * LIKE without wildcards behaves like a case-insensitive equality for ASCII, but any % or _ in
     * the search text act as wildcards.
     */
    @Query("SELECT * FROM record WHERE searchType LIKE :searchType AND searchText LIKE :searchText")
    fun query(searchType: String, searchText: String): SearchHistory?

    @Query("SELECT * FROM record WHERE searchType LIKE :searchType ORDER BY timeStamp DESC")
    fun queryList(searchType: String): List<SearchHistory>

    /**
     * Clears every history row of one type.
     */
    @Query("DELETE FROM record WHERE searchType LIKE :searchType")
    fun delete(searchType: String)
}

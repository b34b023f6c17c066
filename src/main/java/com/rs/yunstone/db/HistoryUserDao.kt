/*
 * Room access to remembered login users in the user table. An insert replaces a row with the same
 * key.
 */
package com.rs.yunstone.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rs.yunstone.model.HistoryUser

@Dao
interface HistoryUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: HistoryUser): Long

    /**
     * query and queryByWord run the same SQL and differ only in the parameter name.
     */
    @Query("SELECT * FROM user WHERE account LIKE :account")
    fun query(account: String): HistoryUser?

    @Query("SELECT * FROM user WHERE account LIKE :loginUserWord")
    fun queryByWord(loginUserWord: String): HistoryUser?
}

/*
 * Room DAO for conversations that declares no operations.
 */
package com.rs.yunstone.db

import androidx.room.Dao

@Dao
interface LsConversationDao {
}

package com.rs.yunstone.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.rs.yunstone.app.App;
import com.rs.yunstone.db.RoomUtil;
import com.rs.yunstone.util.SPUtils;

/**
 * One row per account name a user has logged in with, holding what the user looked like then.
 */
@Entity(tableName = "user")
public class HistoryUser {
    @PrimaryKey
    @NonNull
    public String account = "";
    public int userId;
    public String userName;
    public String userPhoto;

    /**
     * Saves or replaces the row of this account after a login or registration.
     */
    public static void insert(String account, User user) {
        HistoryUser item = new HistoryUser();
        item.account = account;
        item.userId = user.id;
        item.userName = user.userName;
        item.userPhoto = user.userPhoto;
        RoomUtil.userDao().insert(item);
    }

    /**
     * Refreshes the row of the last login account when it belongs to this user.
     */
    public static void update(User user) {
        String account = (String) SPUtils.get(App.mContext, "last_login_user_account", "");
        HistoryUser item = RoomUtil.userDao().queryByWord(account);
        if (item != null && item.userId == user.id) {
            insert(item.account, user);
        }
    }
}

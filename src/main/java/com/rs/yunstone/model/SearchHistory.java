package com.rs.yunstone.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.rs.yunstone.db.RoomUtil;

import java.util.List;

/**
 * One saved search text per search type; searching the same text again moves it to the top.
 */
@Entity(tableName = "record")
public class SearchHistory {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String searchType;
    public String searchText;
    public long timeStamp;

    public static void saveHistory(String text, String type) {
        SearchHistory item = RoomUtil.searchDao().query(type, text);
        if (item == null) {
            item = new SearchHistory();
            item.searchType = type;
            item.searchText = text;
        }
        item.timeStamp = System.currentTimeMillis();
        RoomUtil.searchDao().insert(item);
    }

    /**
     * Newest first; an empty list when nothing is saved.
     */
    public static List<SearchHistory> readHistory(String type) {
        return RoomUtil.searchDao().queryList(type);
    }

    public static void deleteHistory(String type) {
        RoomUtil.searchDao().delete(type);
    }
}

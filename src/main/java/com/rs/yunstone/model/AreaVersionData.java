package com.rs.yunstone.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.rs.yunstone.db.RoomUtil;

/**
 * The version and local file of the area list downloaded for one country code.
 */
@Entity(tableName = "dictionary")
public class AreaVersionData {
    @PrimaryKey
    @NonNull
    public String areaCode = "";
    public int version;
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * True when nothing is stored for the code or the stored version is older than version.
     */
    public static boolean needUpdate(String areaCode, int version) {
        AreaVersionData data = get(areaCode);
        return data == null || data.version < version;
    }

    public static void save(String areaCode, int version, String localPath) {
        AreaVersionData data = new AreaVersionData();
        data.areaCode = areaCode;
        data.version = version;
        data.localPath = localPath;
        RoomUtil.areaDao().insert(data);
    }

    public static AreaVersionData get(String areaCode) {
        return RoomUtil.areaDao().query(areaCode);
    }
}

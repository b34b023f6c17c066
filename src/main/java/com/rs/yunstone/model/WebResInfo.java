/*
 * ActiveAndroid record of one cached web resource file, holding its server URL, the server's
 * update timestamp read by Gson, and the local copy's update time and path. saveOrUpdate treats
 * resFileUrl as the key, and get looks a record up by it.
 */
package com.rs.yunstone.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

@Table(name = "res_file_info")
public class WebResInfo extends Model {

    @Column
    @SerializedName("fullFilePath")
    public String resFileUrl;

    @Column
    @SerializedName("updateTimeStamp")
    public long updateTime; //文件在服务器的更新时间

    @Column
    public long localUpdateTime; //文件在本地的更新时间

    @Column
    public String localPath;

    public void saveOrUpdate() {
        // If a row with this URL exists, the other three columns are copied onto it and saved,
        // which leaves this object unsaved with no id; otherwise this object is inserted.
        WebResInfo resInfo = new Select().from(WebResInfo.class).where("resFileUrl=?", this.resFileUrl).executeSingle();
        if (resInfo != null) {
            resInfo.localUpdateTime = this.localUpdateTime;
            resInfo.localPath = this.localPath;
            resInfo.updateTime = this.updateTime;
            resInfo.save();
        } else {
            save();
        }
    }

    public static WebResInfo get(String resFileUrl) {
        // Returns null when no row has this URL.
        WebResInfo resInfo = new Select().from(WebResInfo.class).where("resFileUrl=?", resFileUrl).executeSingle();
        return resInfo;
    }
}

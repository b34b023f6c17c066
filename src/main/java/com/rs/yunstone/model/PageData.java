/*
 * ActiveAndroid table linking a server URL and a local path to the semicolon-joined URLs of the
 * resource files a page uses. build records or replaces that list, readDatabase finds a row by
 * server URL, and isValid checks each listed URL against the WebResInfo table and VerifyUtil.
 */
package com.rs.yunstone.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.rs.yunstone.http.VerifyUtil;

import java.util.List;

@Table(name = "PageData")
public class PageData extends Model {

    @Column
    public String localPath;

    @Column
    public String serverUrl;

    @Column
    public String resFileUrls;

    public static void build(String serverUrl, String localPath, List<WebResInfo> infos) {
        // Reuses the row for the same serverUrl and localPath pair, so a rebuild overwrites its
        // resource list instead of adding a second row.
        PageData pageData = new Select().from(PageData.class).where("serverUrl=? and localPath=?", serverUrl, localPath).executeSingle();
        if (pageData == null) {
            pageData = new PageData();
            pageData.localPath = localPath;
            pageData.serverUrl = serverUrl;
        }
        // Joins with no trailing separator, so URLs a and b give "a;b", and an empty list gives an
        // empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < infos.size(); i++) {
            sb.append(infos.get(i).resFileUrl);
            if (i != infos.size() - 1) sb.append(";");
        }
        pageData.resFileUrls = sb.toString();
        pageData.save();
    }

    public static PageData readDatabase(String url) {
        // Matches on serverUrl alone, so if several local paths share the URL, a single one of
        // those rows comes back; returns null when none match.
        PageData pageData = new Select().from(PageData.class).where("serverUrl=?", url).executeSingle();
        return pageData;
    }

    public boolean isValid() {
        // Stops at the first URL that has no WebResInfo row or that VerifyUtil rejects; an empty
        // resFileUrls splits into one empty string, which must itself match a row.
        String[] resulUrls = this.resFileUrls.split(";");
        for (int i = 0; i < resulUrls.length; i++) {
            WebResInfo resInfo = new Select().from(WebResInfo.class).where("resFileUrl=?", resulUrls[i]).executeSingle();
            if (resInfo == null) return false;
            boolean valid = VerifyUtil.isValidWithoutDelete(resInfo);
            if (!valid) return false;
        }
        return true;
    }
}

/*
 * String and file helpers that map server URLs to absolute URLs and to local cache paths. A URL's
 * file name is the text after its last slash, and its type is the text after the last dot. The
 * type names a subfolder of the app's external files directory, so getAbsolutePathByUrl joins the
 * folder and the name. The class also strips or extracts query and fragment parts, resolves file
 * and content URIs to paths, deletes directory trees and names new recording files.
 */
package com.rs.yunstone.http;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.rs.yunstone.app.App;
import com.rs.yunstone.helper.URLConstants;

import java.io.File;
import java.util.UUID;

public class PathUtil {

    /**
     * 获取文件名称
     * @param url 网络请求路径
     * @return 文件名称
     */
    public static String getFileName(String url){
        String file = "";
        if (!TextUtils.isEmpty(url)){
            // A slash at index 0, or none at all, gives an empty name: "a/b.png" gives "b.png",
            // but "/b.png" gives "".
            int i = url.lastIndexOf("/");
            if (i > 0){
                return url.substring(i + 1);
            }
        }
        return file;
    }

    /**
     * 获取文件后缀名
     * @param url 网络请求路径
     * @return  后缀名
     */
    public static String getFileType(String url){
        String file = "";
        if (!TextUtils.isEmpty(url)){
            // Only the last dot counts, so "b.tar.gz" gives "gz"; a leading dot, as in ".cfg",
            // gives "".
            int i = url.lastIndexOf(".");


            if (i > 0 ){
                return url.substring(i + 1);
            }
        }
        return file;
    }

    /**
     * 根据后缀名返回本地路径
     * @param fileType  文件后缀名
     * @return  本地路径
     */
    public static String getPathByType(String fileType){
        // Always ends with a separator, so callers append the file name directly.
        return App.instance.getExternalFilesDir(fileType).toString() + File.separator;
    }

    /**
     * 根据网络路径返回本地路径
     * @param url 网络路径
     * @return 本地路径
     */

    public static String getPathByUrl(String url){
        return getPathByType(getFileType(getFileName(url)));
    }

    /**
     * 根据文件名返回本地路径
     * @param fileName 文件名
     * @return 本地路径
     */
    public static String getPathByFileName(String fileName){
        return getPathByType(getFileType(fileName));
    }

    /**
     * 获取本地缓存路径下文件路径
     * @param url   网络路径
     * @return  本地缓存文件绝对路径
     */
    public static String getAbsolutePathByUrl(String url){
        return getPathByUrl(url) + getFileName(url);
    }

    public static String getUrl(String url){
        Log.d("xxtt","getUrl: webUrl=" + url);
        if(TextUtils.isEmpty(url)) return url;
        // startsWith("http") also covers https. Anything else is treated as relative, so
        // "img/a.png" becomes BASE_URL + "img/a.png".
        if(!url.startsWith("http") && !url.startsWith("file:") && !url.startsWith("content:"))
            url = URLConstants.BASE_URL + url;
        return url;
    }

    public static String getHtmlUrl(String webUrl) {
        Log.d("xxtt","getHtmlUrl: webUrl=" + webUrl);
        if(TextUtils.isEmpty(webUrl)) return webUrl;
        if (!webUrl.startsWith("http") && !webUrl.startsWith("file:") && !webUrl.startsWith("content:"))
            webUrl = URLConstants.BASE_FRONT_URL + webUrl;
        return webUrl;
    }

    public static void delete(File f) {
        // listFiles is null for a plain file or an unreadable directory, and then nothing, not
        // even f, is deleted.
        File[] files = f.listFiles();
        if(files == null) return;
        for(File f1 : files){
            if(f1.isDirectory()) delete(f1);
            else f1.delete();
        }
        // Children are removed first because a directory is deleted only when it is empty.
        f.delete();
    }
    public static String getUrlWithoutArgs(String url){
        if (url != null) {
            int i$ = url.indexOf("?");
            int i$2 = url.indexOf("#");
            if(i$ >= 0 || i$2 >= 0) {
                // Integer.MAX_VALUE marks an absent marker, so whichever of ? and # comes first is
                // the cut point: "a#b?c" gives "a".
                if(i$2 < 0) i$2 = Integer.MAX_VALUE;

                if(i$ < 0) i$ = Integer.MAX_VALUE;

                if(i$ < i$2) {
                    url = url.substring(0, i$);
                } else {
                    url = url.substring(0, i$2);
                }

            }
        }
        return url;
    }

    public static String generateRecordPath(String prefix) {
        String path = App.instance.getExternalFilesDir("audioRecord").toString() + File.separator;
        File root = new File(path);
        if(!root.exists()) root.mkdirs();
        // A random UUID keeps names unique, and the directory is created first so the path can be
        // written.
        return path + prefix + UUID.randomUUID().toString() + ".mp3";
    }

    public static String getRealFilePath( final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // No scheme or the file scheme uses the URI path. A content URI is looked up by its DATA
        // column. Any other scheme yields null.
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {

                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static String parseUrl(String url) {
        // Same cut as getUrlWithoutArgs, but null becomes an empty string.
        if (url == null) return "";
        int i$ = url.indexOf("?");
        int i$2 = url.indexOf("#");
        if(i$ >= 0 || i$2 >= 0) {
            if(i$2 < 0) i$2 = Integer.MAX_VALUE;

            if(i$ < 0) i$ = Integer.MAX_VALUE;

            if(i$ < i$2) {
                url = url.substring(0, i$);
            } else {
                url = url.substring(0, i$2);
            }

        }
        return url;
    }


    /**
     * url must not be null. The result keeps the ? or # marker, so "a?x=1#f" gives "?x=1#f", and
     * it is empty when neither occurs.
     */
    public static String parseArgu(String url) {
        int i$ = url.indexOf("?");
        int i$2 = url.indexOf("#");
        String arg = "";
        if(i$ >= 0 || i$2 >= 0) {
            if(i$2 < 0) i$2 = Integer.MAX_VALUE;

            if(i$ < 0) i$ = Integer.MAX_VALUE;

            if(i$ < i$2) {
                arg = url.substring(i$);
            } else {
                arg = url.substring(i$2);
            }

        }
        return arg;
    }

    public static String encode(String url) {
        if(url == null) return null;

        // Every # is escaped so it is not read as a fragment marker.
        url = url.replace("#", "%23");

        return url;
    }

    public static String getVideoUploadUrl() {
        return URLConstants.BASE_URL + "files/files/UploadVideo";
    }

    public static String getVideoMultiUploadUrl() {
        return URLConstants.BASE_URL + "files/files/UploadSplitFile";
    }
}

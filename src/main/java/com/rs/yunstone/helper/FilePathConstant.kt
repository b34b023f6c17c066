/*
 * Builds three absolute paths under external storage the first time the object is used. The last
 * two need App.instance to be set, and the download path throws if getExternalFilesDir returns
 * null.
 */
package com.rs.yunstone.helper

import android.os.Environment
import com.rs.yunstone.app.App

object FilePathConstant {
    /** 应用内拍照保存到相册的路径 */
    @JvmStatic
    public val PhotoPath = Environment.getExternalStorageDirectory().absolutePath + "/Pictures/LSSC/"
    /** 安卓外部包名路径 */
    @JvmStatic
    public val externalPackagePath = Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + App.instance.packageName
    /** 安卓外部文件路径，用于apk下载 */
    @JvmStatic
    public val apkDownloadPath = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + "/lssc.apk"
}

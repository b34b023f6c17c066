/*
 * Describes one image in a picture browser: preview and full-image URLs, a title, a download flag
 * and a size value. Helpers build the cache path for the full image, either under the app's files
 * directory or under the path PathUtil gives for "img"; both use the file name PathUtil derives
 * from scanUrl. It is Parcelable, writing four strings and the int in the order the Parcel
 * constructor reads them.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rs.yunstone.app.App;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.util.NumberUtil;

import java.io.File;

public class PictureBrowserBean implements Parcelable {
    public String url;
    public String scanUrl;
    public String title;
    public String canDownload;
    public int imgSize;
    // 判断原图是否已经加载完
    public boolean hasLoadOriginImage() {
        return new File(App.instance.getFilesDir().getPath() + "/bigImage/" +
                PathUtil.getFileName(scanUrl)).exists();
    }

    /**
     * Builds the same path that hasLoadOriginImage checks, so the two must change together.
     * App.instance must be set before calling.
     */
    public String originImagePath() {
        return App.instance.getFilesDir().getPath() + "/bigImage/" + PathUtil.getFileName(scanUrl);
    }

    /**
     * imgSize/1024 is integer division and truncates before the second division. Example: imgSize
     * 1,500,000 gives 1464, then 1.4296875, which NumberUtil.stringValue formats with 2 as its
     * digits argument inside "(...M)".
     */
    public String getSize() {
        double size = imgSize/1024;
        return "(" + NumberUtil.stringValue(size / 1024.0, 2) + "M)";
    }

    public boolean hasLoadOriginImageToLocal() {
        return new File(PathUtil.getPathByType("img") +
                "/bigImage/" + PathUtil.getFileName(scanUrl)).exists();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.scanUrl);
        dest.writeString(this.title);
        dest.writeString(this.canDownload);
        dest.writeInt(this.imgSize);
    }

    public PictureBrowserBean() {
    }

    protected PictureBrowserBean(Parcel in) {
        this.url = in.readString();
        this.scanUrl = in.readString();
        this.title = in.readString();
        this.canDownload = in.readString();
        this.imgSize = in.readInt();
    }

    public static final Parcelable.Creator<PictureBrowserBean> CREATOR = new Parcelable.Creator<PictureBrowserBean>() {
        @Override
        public PictureBrowserBean createFromParcel(Parcel source) {
            return new PictureBrowserBean(source);
        }

        @Override
        public PictureBrowserBean[] newArray(int size) {
            return new PictureBrowserBean[size];
        }
    };
}

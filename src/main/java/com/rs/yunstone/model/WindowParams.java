/*
 * Parcelable settings for a window showing a web page: URL, status-bar color, int flags for
 * refresh, load-more, alpha change and shadow, plus title bar, share info and bottom menu items.
 * The static create* factories build preset configurations; each sets webUrl and differs in its
 * refresh flags and which title-bar slots it fills. Fields are parcelled by position, so the
 * Parcel constructor must read in exactly the order writeToParcel writes.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rs.yunstone.R;
import com.rs.yunstone.app.App;

import java.util.List;

public class WindowParams implements Parcelable {
    public String statusBarColor;//状态栏背景色
    public String webUrl;//链接
    public boolean useOriginUrl;//是否使用原始链接的参数
    public int canRefresh;//是否可以刷新
    public int canLoadMore;//是否可以加载更多
    public int supportAlphaChange;//是否支持透明度变化
    /**
     * Defaults to 1 while the other int flags default to 0; the Parcel constructor replaces it
     * with the written value.
     */
    public int supportShadow = 1;//是否支持阴影
    public boolean preload;//预加载
    public TitleBarParams titleBarParams;
    public ShareInfo shareInfo;//分享
    public List<ViewItem> menuBarItems;//底部菜单

    public WindowParams(){

    }

    /**
     * Read order is two strings, four ints (refresh, load-more, shadow, alpha change), title bar,
     * menu list, two boolean bytes, share info; shadow precedes alpha change here, unlike the
     * field declarations.
     */
    protected WindowParams(Parcel in) {
        statusBarColor = in.readString();
        webUrl = in.readString();
        canRefresh = in.readInt();
        canLoadMore = in.readInt();
        supportShadow = in.readInt();
        supportAlphaChange = in.readInt();
        titleBarParams = in.readParcelable(TitleBarParams.class.getClassLoader());
        menuBarItems = in.createTypedArrayList(ViewItem.CREATOR);
        // Booleans travel as single bytes, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        useOriginUrl = in.readByte() != 0;
        preload = in.readByte() != 0;
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public static final Creator<WindowParams> CREATOR = new Creator<WindowParams>() {
        @Override
        public WindowParams createFromParcel(Parcel in) {
            return new WindowParams(in);
        }

        @Override
        public WindowParams[] newArray(int size) {
            return new WindowParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusBarColor);
        dest.writeString(webUrl);
        dest.writeInt(canRefresh);
        dest.writeInt(canLoadMore);
        dest.writeInt(supportShadow);
        dest.writeInt(supportAlphaChange);
        dest.writeParcelable(titleBarParams, flags);
        dest.writeTypedList(menuBarItems);
        dest.writeByte(useOriginUrl ? (byte) 1 : (byte) 0);
        dest.writeByte(preload ? (byte) 1 : (byte) 0);
        dest.writeParcelable(shareInfo, flags);
    }

    /**
     * Clears the refresh flag and returns this, so it can chain after a factory, e.g.
     * createV2(url).disableRefresh().
     */
    public WindowParams disableRefresh(){
        canRefresh = 0;

        return this;
    }

    /**
     * Refresh stays off; the titleBar background is set to "#029964" and a left item of
     * composeType "5" is added, leaving middle and right slots null.
     */
    public static WindowParams create(String url){
        WindowParams params = new WindowParams();
        params.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem titleItem = new ViewItem();
        titleItem.bgColor = "#029964";
        titleBarParams.titleBar = titleItem;
        ViewItem leftItem = new ViewItem();
        leftItem.composeType = "5";
        titleBarParams.leftTitleItem = leftItem;
        params.titleBarParams = titleBarParams;

        return params;
    }

    /**
     * Refresh on and a white titleBar, but no left, middle or right item, unlike createV3 which
     * adds a left item.
     */
    public static WindowParams createV2(String url){
        WindowParams params = new WindowParams();
        params.canRefresh = 1;
        params.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem titleItem = new ViewItem();
        titleItem.bgColor = "#ffffff";
        titleBarParams.titleBar = titleItem;
        params.titleBarParams = titleBarParams;

        return params;
    }

    /**
     * Same as createV4 with a null title, so midTitleItem stays null.
     */
    public static WindowParams createV3(String url){
        return createV4(url, null);
    }

    /**
     * Refresh on, white titleBar and a composeType "5" left item. Only a null title skips the
     * middle item; an empty string still creates a composeType "2" middle item showing that text.
     */
    public static WindowParams createV4(String url, String title){
        WindowParams params = new WindowParams();
        params.canRefresh = 1;
        params.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem titleItem = new ViewItem();
        titleItem.bgColor = "#ffffff";
        titleBarParams.titleBar = titleItem;
        if( title != null ) {
            ViewItem midItem = new ViewItem();
            midItem.text = title;
            midItem.defaultTextColor = "#333333";
            midItem.composeType = "2";
            titleBarParams.midTitleItem = midItem;
        }
        ViewItem leftItem = new ViewItem();
        leftItem.composeType = "5";
        titleBarParams.leftTitleItem = leftItem;
        params.titleBarParams = titleBarParams;

        return params;
    }

    /**
     * Like createV4 without a title, but also turns on load-more and adds a composeType "3" middle
     * item whose hint is the localized search string, read through App.mContext, which must
     * already be set.
     */
    public static WindowParams createForCategory(String url){
        WindowParams params = new WindowParams();
        params.canRefresh = 1;
        params.canLoadMore = 1;
        params.webUrl = url;
        TitleBarParams titleBarParams = new TitleBarParams();
        ViewItem titleItem = new ViewItem();
        titleItem.bgColor = "#ffffff";
        titleBarParams.titleBar = titleItem;
        ViewItem leftItem = new ViewItem();
        leftItem.composeType = "5";
        titleBarParams.leftTitleItem = leftItem;

        ViewItem midItem = new ViewItem();
        midItem.composeType = "3";
        midItem.defaultTextColor = "#333333";
        midItem.hint = App.mContext.getResources().getString(R.string.search);
        titleBarParams.midTitleItem = midItem;
        params.titleBarParams = titleBarParams;

        return params;
    }

    /**
     * Only webUrl is set; titleBarParams stays null and every flag keeps its field default, so
     * canRefresh is 0 and supportShadow is 1.
     */
    public static WindowParams createNoTitle(String url){
        WindowParams params = new WindowParams();
        params.webUrl = url;
        return params;
    }
}

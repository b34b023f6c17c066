/*
 * Parcelable description of one configurable bar element: colors, normal and checked images, text,
 * hint, a jsCallback string, an associated URL, an icon name and an optional list of PopItem
 * entries. Both ViewItem and PopItem parcel their fields strictly by position, so each
 * writeToParcel and its Parcel constructor must use identical order.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ViewItem implements Parcelable {
    public static  final int TITLE_BAR = 0;
    public static  final int LEFT_IMAGE = 1;
    public static  final int TITLE_TEXT = 2;
    public static  final int RIGHT_FIRST = 3;
    public static  final int RIGHT_SECOND = 4;

    /**
     * Defaults apply only to objects built with the no-arg constructor; the Parcel constructor
     * overwrites them with whatever was written, including null.
     */
    public String composeType = "1";//组合类型
    public String imageNormalUrl;//正常状态下的图片
    public String imageCheckedUrl;//点击状态下的图片
    public String text;//标题文字
    public String hint;//输入框的提示文字
    public String defaultTextColor = "#333333";//默认标题颜色
    public String checkedTextColor;//选中状态下的标题颜色
    public String miniItemTextColor;
    public String miniItemText;
    public String jsCallback;//点击事件回调
    public String bgColor = "#ffffff";//背景颜色
    public String bgImageUrl;//背景图片
    public String index;
    public String associateUrl;//点击的事件url
    public String iconName;//图标的图片名字，目前用于app内部需要用的功能图标
    public List<PopItem> popItemList;//弹出栏的配置

    /**
     * Popup entry with text, icon name, icon URL and a jsCallback string, parcelled as four
     * strings in that fixed order.
     */
    public static  class PopItem implements  Parcelable{
        public String text;
        public String iconName;
        public String iconUrl;
        public String jsCallback;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(iconName);
            dest.writeString(iconUrl);
            dest.writeString(jsCallback);
        }

        public PopItem(){
        }

        protected PopItem(Parcel in) {
            text = in.readString();
            iconName = in.readString();
            iconUrl = in.readString();
            jsCallback = in.readString();
        }

        public static final Creator<PopItem> CREATOR = new Creator<PopItem>() {
            @Override
            public PopItem createFromParcel(Parcel in) {
                return new PopItem(in);
            }

            @Override
            public PopItem[] newArray(int size) {
                return new PopItem[size];
            }
        };
    }

    public ViewItem(){
    }

    protected ViewItem(Parcel in) {
        composeType = in.readString();
        imageNormalUrl = in.readString();
        imageCheckedUrl = in.readString();
        text = in.readString();
        hint = in.readString();
        defaultTextColor = in.readString();
        checkedTextColor = in.readString();
        miniItemTextColor = in.readString();
        miniItemText = in.readString();
        jsCallback = in.readString();
        bgColor = in.readString();
        bgImageUrl = in.readString();
        index = in.readString();
        associateUrl = in.readString();
        iconName = in.readString();
        // createTypedArrayList gives null when writeTypedList was passed a null list, so
        // popItemList comes back either as null or as a new list of PopItem copies built through
        // PopItem.CREATOR.
        popItemList = in.createTypedArrayList(PopItem.CREATOR);
    }

    public static final Creator<ViewItem> CREATOR = new Creator<ViewItem>() {
        @Override
        public ViewItem createFromParcel(Parcel in) {
            return new ViewItem(in);
        }

        @Override
        public ViewItem[] newArray(int size) {
            return new ViewItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same position in the
        // constructor; any mismatch shifts every later value.
        dest.writeString(composeType);
        dest.writeString(imageNormalUrl);
        dest.writeString(imageCheckedUrl);
        dest.writeString(text);
        dest.writeString(hint);
        dest.writeString(defaultTextColor);
        dest.writeString(checkedTextColor);
        dest.writeString(miniItemTextColor);
        dest.writeString(miniItemText);
        dest.writeString(jsCallback);
        dest.writeString(bgColor);
        dest.writeString(bgImageUrl);
        dest.writeString(index);
        dest.writeString(associateUrl);
        dest.writeString(iconName);
        // Written last, after all fifteen strings, so the constructor must read it last too.
        dest.writeTypedList(popItemList);
    }
}

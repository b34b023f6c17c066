/*
 * Models one shop's block in a shopping cart, filled by Gson from JSON whose upper-case keys are
 * mapped through SerializedName annotations. Each CartItem holds shop details, a list of Goods and
 * a list of CustomerServices contacts. Goods can nest further Goods for bundled combos.
 * CustomerServices also implements Parcelable, so it can be passed between Android components.
 */
package com.rs.yunstone.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车一个店铺一项
 */
public class CartItem {

    /**
     * One goods line in the shop's cart; when isCombo is set, comboList holds the bundled goods
     * using this same type.
     */
    public static class Goods {
        @SerializedName("ID")
        public int id;
        @SerializedName("ITEM_ID")
        public int itemId;
        @SerializedName("PRICE")
        public double goodsPrice;
        @SerializedName("GOODS_ORIG_PRICE")
        public double goodsOrigPrice;
        @SerializedName("ORIG_PRICE")
        public double originPrice;
        @SerializedName("ITEM_TYPE")
        public String itemType;
        @SerializedName("TITLE")
        public String goodsName;
        @SerializedName("PICTURE")
        public String goodsImage;
        @SerializedName("SUB_TITLE")
        public String goodsDes;
        @SerializedName("TEX_STRAIGHT")
        public String texStraight;
        @SerializedName("AREA")
        public double area;
        @SerializedName("PRICE_UNIT")
        public String priceUnit;
        @SerializedName("QTY")
        public int pieceCount;
        @SerializedName("BLOCK_NO")
        public String goodsId;
        @SerializedName("IS_COUPON_PROMOTION")
        public boolean isActive;
        @SerializedName("COMMODITY_TYPE")
        public int commoditytype;
        @SerializedName("USER_NAME")
        public String buyer;
        @SerializedName("SHEET_NO")
        public String sheetNo;
        @SerializedName("IS_SHARE")
        public boolean isShare;
        @SerializedName("IS_VIRTUAL")
        public boolean isVirtual;
        @SerializedName("HEIGHT")
        public double height;
        @SerializedName("SHOW_STATUS")
        public int status = 1; //  1(默认)正常，2预订，3已售，其他-下架
        @SerializedName("SHOP_STATUS")
        public String shopStatus;
        @SerializedName("IS_GOODS_BUNDLE")
        public boolean isCombo;//是否为组合套餐商品
        @SerializedName("GOODS_BUNDLE_PRICE")
        public double comboPrice;//组合价
        @SerializedName("GOODS_BUNDLE_TITLE")
        public String comboName;//组合套餐名称
        @SerializedName("BUNDLE_GOODS")
        public List<Goods> comboList;//套餐组合商品

        /**
         * 单位
         */
        public String getUnit() {
            // Calling equals on the literal keeps a null priceUnit from throwing; null or any
            // value other than "Sheet" yields square metres.
            if ("Sheet".equals(priceUnit)) {
                return "片";
            }
            return "m²";
        }

        /**
         * Only 1, 2 and 3 have their own text; for example 0 or 4 falls through to the delisted
         * message.
         */
        public String getStatus() {
            if (status == 1) {
                return "正常状态";
            } else if (status == 2) {
                return "该商品已被预订";
            } else if (status == 3) {
                return "该商品已售出";
            } else {
                return "该商品已下架";
            }
        }
    }

    @SerializedName("SHOP_CODE")
    public String shopCode;
    @SerializedName("SHOP_NAME")
    public String shopName;
    @SerializedName("SHOP_LOGO")
    public String shopLogo;
    @SerializedName("SHOP_STATUS")
    public String shopStatus;
    @SerializedName("GOODS_COUNT")
    public int totalCount;
    @SerializedName("TOTAL_AREA")
    public double area;
    @SerializedName("GOODS_LIST")
    public List<Goods> goodsList;
    @SerializedName("CUSTOMER_SERVICES")
    public ArrayList<CustomerServices> customerServicesList;
    /**
     * Stays true when the JSON has no CAN_BUY key, because Gson builds the object through its
     * no-argument constructor.
     */
    @SerializedName("CAN_BUY")
    public boolean canBuy = true;
    @SerializedName("SALE_OFFICE_CODE")
    public String officeCode;
    /**
     * contactId and amount carry no SerializedName, so Gson looks them up by its own field naming
     * rather than by an upper-case key.
     */
    public String contactId;
    public double amount;

    public static class CustomerServices implements Parcelable {
        public String getName(){
            // An empty or null nickName falls back to userName, which may itself be null.
            return TextUtils.isEmpty(nickName) ? userName : nickName;
        }
        public String getRole(){
            // String concatenation turns a null userRole into "[null]".
            return "[" + userRole + "]";
        }

        @SerializedName("UserId")
        public int userId;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("UserCode")
        public String userCode;
        @SerializedName("NickName")
        public String nickName;
        @SerializedName("Photo")
        public String userImg;
        @SerializedName("RoleName")
        public String userRole;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Parcel to rebuild instances through the protected Parcel constructor below.
         */
        public static final Creator<CustomerServices> CREATOR = new Creator<CustomerServices>() {
            @Override
            public CustomerServices createFromParcel(Parcel source) {
                return new CustomerServices(source);
            }

            @Override
            public CustomerServices[] newArray(int size) {
                return new CustomerServices[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor reads back one to
            // one; reordering either side alone shifts every later value into the wrong field.
            dest.writeInt(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.userCode);
            dest.writeString(this.nickName);
            dest.writeString(this.userImg);
            dest.writeString(this.userRole);
        }

        /**
         * Kept public so Gson and other callers can create an empty instance, since declaring the
         * Parcel constructor removes the implicit default one.
         */
        public CustomerServices() {
        }

        protected CustomerServices(Parcel in) {
            this.userId = in.readInt();
            this.userName = in.readString();
            this.userCode = in.readString();
            this.nickName = in.readString();
            this.userImg = in.readString();
            this.userRole = in.readString();
        }
    }
}

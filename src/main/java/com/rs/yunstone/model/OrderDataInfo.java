/*
 * Message record from JSON that may carry order data or event data as nested objects, alongside
 * the common message fields. getWindowParams and getEventParams reach into those nested objects
 * and return null when the matching object is absent. Callers therefore need no null check on the
 * parent, but must still handle a null result.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class OrderDataInfo {
    @SerializedName("ID")
    public int id;
    @SerializedName("USER_CODE")
    public String userCode;
    @SerializedName("CATEGORY")
    public String category;
    @SerializedName("DEVICE_CODE")
    public String deviceCode;
    @SerializedName("MSG_TITLE")
    public String msgTitle;
    @SerializedName("MSG_CONTENT")
    public String msgContetnt;
    @SerializedName("MSG_TYPE")
    public String msgType;
    @SerializedName("MSG_EXTRAS")
    public String msgExtra;
    @SerializedName("MSG_STATUS")
    public String msgStatus;
    @SerializedName("CREATE_TIME")
    public String createTime;
    @SerializedName("OFFICE_CODE")
    public String officeCode;

    @SerializedName("ORDER_DATA")
    public OrderInfo orderData;

    @SerializedName("EVENT_DATA")
    public EventDataInfo eventDataInfo;

    /**
     * Order summary parsed from ORDER_DATA, with amounts, counts, party logos and names, and
     * window parameters.
     */
    public static class OrderInfo {
        @SerializedName("OrderNo")
        public String orderNo;
        @SerializedName("OrderStatus")
        public String orderStatus;
        @SerializedName("TotalAmount")
        public double totalAmount;
        @SerializedName("ShopLogo")
        public String shopLogo;
        @SerializedName("ShopName")
        public String shopName;
        @SerializedName("TargetLogo")
        public String targetLogo;
        @SerializedName("TargetName")
        public String targetName;
        @SerializedName("TotalQty")
        public int totalQty;
        @SerializedName("GoodsCount")
        public int goodsCount;
        @SerializedName("TotalArea")
        public double totalArea;
        @SerializedName("UserLogo")
        public String userLogo;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("WindowParams")
        public WindowParams windowParams;
    }

    /**
     * Event banner parsed from EVENT_DATA; the BannerUrl key maps to imgUrl.
     */
    public static class EventDataInfo {
        @SerializedName("Title")
        public String title;
        @SerializedName("Description")
        public String description;
        @SerializedName("BannerUrl")
        public String imgUrl;
        @SerializedName("WindowParams")
        public WindowParams windowParams;
    }

    /**
     * Returns null when ORDER_DATA was absent, otherwise the order's window parameters, which can
     * themselves be null.
     */
    public WindowParams getWindowParams() {
        if (orderData == null) {
            return null;
        }
        return orderData.windowParams;
    }

    /**
     * Same pattern as getWindowParams, but for the event's window parameters.
     */
    public WindowParams getEventParams() {
        if (eventDataInfo == null) {
            return null;
        }
        return eventDataInfo.windowParams;
    }

}

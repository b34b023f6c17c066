/*
 * Listing result parsed by Gson: an integer under Item1 and a list of buying entries under Item2.
 * Each entry carries counts, company and user details, colors, status, dates, two WindowParams
 * objects and a list of images. Boxed types are used throughout, so absent keys stay null instead
 * of becoming 0 or false.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BuyingModel  implements Serializable{

    /**
     * Integer rather than int, so a missing Item1 key leaves null; unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("Item1")
    public Integer item1;
    @SerializedName("Item2")
    public List<Item2DTO> item2;


    /**
     * Declared static so Gson can create entries without an enclosing BuyingModel instance.
     */
    public static class Item2DTO {

        @SerializedName("BID_COUNT")
        public Integer bidCount;
        /**
         * With a wildcard element type, Gson fills bids with its generic structures (maps, lists,
         * strings, numbers) rather than a model class.
         */
        @SerializedName("BIDS")
        public List<?> bids;
        /**
         * A JSON object whose values are all strings; a non-string value fails parsing.
         */
        @SerializedName("COLORS")
        public Map<String, String> colors;
        @SerializedName("COMMENT_COUNT")
        public Integer commentCount;
        @SerializedName("COMPANY_NAME")
        public String companyName;
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("CREATE_USER")
        public String createUser;
        /**
         * DETAIL_PARAMS and USER_PARAMS both reuse WindowParams; either one is null when its key
         * is absent.
         */
        @SerializedName("DETAIL_PARAMS")
        public WindowParams detailParams;
        @SerializedName("ID")
        public Integer id;
        @SerializedName("IDENTITY_ID")
        public String identityId;
        @SerializedName("IMAGES")
        public List<IMAGESDTO> images;
        /**
         * A Boolean, so three states are possible: true, false, or null when IS_DEL is missing.
         */
        @SerializedName("IS_DEL")
        public Boolean isDel;
        @SerializedName("ITEM_CODE")
        public String itemCode;
        @SerializedName("ITEM_COLOR")
        public String itemColor;
        @SerializedName("ITEM_NAME")
        public String itemName;
        @SerializedName("LOCATION")
        public String location;
        @SerializedName("MESSAGES")
        public String messages;
        @SerializedName("MESSAGES_DATE")
        public String messagesDate;
        @SerializedName("MESSAGES_TYPE")
        public String messagesType;
        @SerializedName("OFFICE_CODE")
        public String officeCode;
        @SerializedName("PHONE")
        public String phone;
        @SerializedName("REAL_NAME")
        public String realName;
        @SerializedName("REC")
        public Integer rec;
        @SerializedName("RECOMMENED")
        public String recommened;
        @SerializedName("SHOP_NAME")
        public String shopName;
        @SerializedName("STATUS")
        public String status;
        @SerializedName("UPDATE_TIME")
        public String updateTime;
        @SerializedName("UPDATE_USER")
        public String updateUser;
        @SerializedName("USER_ID")
        public Integer userId;
        @SerializedName("USER_NAME")
        public String userName;
        @SerializedName("USER_PARAMS")
        public WindowParams userParams;
        @SerializedName("USER_PHOTO")
        public String userPhoto;
        @SerializedName("VISIT_COUNT")
        public Integer visitCount;

        /**
         * Image entry whose HEIGHT and WIDTH are boxed Integers, so a missing dimension is null
         * rather than 0.
         */
        public static class IMAGESDTO {

            @SerializedName("FILE_NAME")
            public String fileName;
            @SerializedName("FILE_PATH")
            public String filePath;
            @SerializedName("HEIGHT")
            public Integer height;
            @SerializedName("ID")
            public Integer id;
            @SerializedName("IDENTITY_ID")
            public String identityId;
            @SerializedName("TYPE")
            public String type;
            @SerializedName("WIDTH")
            public Integer width;

        }
    }
}

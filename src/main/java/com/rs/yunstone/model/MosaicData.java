/*
 * Mosaic product listing with id, cover image, stone name, price, sale type, status and window
 * parameters.
 */
package com.rs.yunstone.model;

import com.google.gson.annotations.SerializedName;

public class MosaicData {
    @SerializedName("ID")
    public int id;
    @SerializedName("COVER_IMAGE")
    public String coverImage;
    @SerializedName("STONE_NAME")
    public String stoneName;
    @SerializedName("PRICE")
    public String price;
    @SerializedName("SALE_TYPE")
    public int saleType;
    /**
     * Read from PRODUCT_STATUS as a string, while the sale type is numeric.
     */
    @SerializedName("PRODUCT_STATUS")
    public String status;

    @SerializedName("WindowParams")
    public WindowParams windowParams;
}

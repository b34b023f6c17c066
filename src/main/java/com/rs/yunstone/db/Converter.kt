/*
 * Room type converters that turn the two link types into JSON text columns and back, through the
 * shared Gson instance.
 */
package com.rs.yunstone.db

import androidx.room.TypeConverter
import com.rs.yunstone.model.CommodityLink
import com.rs.yunstone.model.GoodsListLink
import com.rs.yunstone.util.GsonUtil

/**
 * Stores the link objects of LsMessage as JSON text; null stays null.
 */
class Converter {
    @TypeConverter
    fun fromCommodityLink(link: CommodityLink?): String? = link?.let { GsonUtil.getGson().toJson(it) }

    /**
     * Gson returns null for a null string, so a null column reads back as null.
     */
    @TypeConverter
    fun toCommodityLink(json: String?): CommodityLink? = GsonUtil.getGson().fromJson(json, CommodityLink::class.java)

    @TypeConverter
    fun fromGoodsListLink(link: GoodsListLink?): String? = link?.let { GsonUtil.getGson().toJson(it) }

    @TypeConverter
    fun toGoodsListLink(json: String?): GoodsListLink? = GsonUtil.getGson().fromJson(json, GoodsListLink::class.java)
}

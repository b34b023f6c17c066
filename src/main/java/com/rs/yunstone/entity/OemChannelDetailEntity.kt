/*
 * Holds one channel item's detail as mutable fields, each nullable and defaulting to null, so any
 * of them may be left unset. Its showList and processUploadList nest ShowListItem and
 * ProcessUploadListItem records.
 */
package com.rs.yunstone.entity

/**
 * As a data class, equality compares every field, including the lists.
 */
data class OemChannelDetailEntity(
    var channelItemId: String? = null,
    var coverImg: String? = null,
    var craftCodeList: List<Int>? = null,
    var brandPower: String? = null,
    var discountPrice: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null,
    var originPrice: String? = null,
    var sort: Int? = null,
    var isShow: Int? = null,
    var itemId: String? = null,
    var processRemarkList: List<String>? = null,
    var showList: List<ShowListItem>? = null,
    var itemName: String? = null,
    var processUploadList: List<ProcessUploadListItem>? = null,
    var createTime: String? = null,
    var createUser: String? = null,
    var logoStatus: Int? = null,
    var bannerImgList: List<String>? = null,
    var isDel: Int? = null,
    var channelId: String? = null
)

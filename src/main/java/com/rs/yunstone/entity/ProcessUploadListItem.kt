/*
 * One upload entry: names, a cover image and its image strings.
 */
package com.rs.yunstone.entity

data class ProcessUploadListItem(
    var uploadId: String? = null,
    var coverImage: String? = null,
    var uploadName: String? = null,
    var title: String? = null,
    var processUploadImgList: List<String>? = null
)

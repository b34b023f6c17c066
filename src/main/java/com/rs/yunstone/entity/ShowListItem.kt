/*
 * Pairs a show id with its cover image; both nullable.
 */
package com.rs.yunstone.entity

data class ShowListItem(
    var showId: String? = null,
    var coverImage: String? = null
)

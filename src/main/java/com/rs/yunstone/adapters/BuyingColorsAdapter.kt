package com.rs.yunstone.adapters

import com.rs.yunstone.R

/**
 * Colour tags of a buying request.
 */
class BuyingColorsAdapter : RecommendTagsAdapter(R.layout.item_buying_color, R.id.tvColor)

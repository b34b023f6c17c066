package com.rs.yunstone.view

import android.content.Context
import android.util.AttributeSet

/**
 * The loading view of layout_google_header2 under the name that layout uses: LSProgressView2.
 */
class LSWProgressView(context: Context?, attrs: AttributeSet?) : LSProgressView2(context, attrs)

package org.talvonia.imagepicker.bean

import android.net.Uri

/**
 * A picture or video of the media store. duration is 0 for a picture and the length in
 * milliseconds for a video; size is in bytes.
 */
data class Image(
    val path: String,
    val uri: Uri,
    val size: Long,
    val duration: Long
)

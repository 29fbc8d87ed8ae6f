/*
 * Describes one media item; Java serialization writes only albumName, path and duration, since the
 * other fields are marked @Transient and skipped.
 */
package com.brirador.core.bean

import android.net.Uri
import java.io.Serializable

data class ImageData(
        @Transient
        val id: Long,
        @Transient
        val contentUri: Uri,
        @Transient
        val name: String,
        @Transient
        val size: Long,
        @Transient
        val dateTaken: Long,
        @Transient
        val mimeType: String,
        val albumName: String,
        val path: String,
        val duration: Long
): Serializable

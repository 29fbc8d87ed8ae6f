/*
 * Groups a flat image list into serializable album records, each carrying an album's name, its
 * images and their count.
 */
package com.brirador.core.bean

import java.io.Serializable

data class AlbumData(
        val name: String,
        val images: List<ImageData>,
        val imageCount: Int): Serializable {
        companion object {
                fun imagesByAlbum(images: List<ImageData>): List<AlbumData> {
                        // Keeps albums in first-seen order, so images from albums A, B, A give A
                        // (2 images), then B (1).
                        val map = java.util.LinkedHashMap<String, MutableList<ImageData>>()
                        for (image in images) {
                                map.getOrPut(image.albumName) { java.util.ArrayList() }.add(image)
                        }
                        return map.entries.map { AlbumData(it.key, it.value, it.value.size) }
                }
        }

}

/*
 * Adapts a list callback to a single-path one, passing only the first path and ignoring empty
 * lists.
 */
package com.brirador.core.ui.widget.photo

internal class MultiPhotoFirstItemCallback(private val callback: (String) -> Unit) :
    (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        it.takeIf { images -> images.isNotEmpty() }?.also { images -> callback(images[0]) }
    }
}

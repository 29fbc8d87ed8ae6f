/*
 * Loads an image from a URL with Glide and sets it as a view's background, which an ImageView
 * target could not do.
 */
package com.brirador.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {
    /**
     * 通过url的方式 给view设置背景
     */
    fun setBackgroundFromUrl(context: Context, view: View, imageUrl: String){
        Glide.with(context)
            .load(imageUrl)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    // The background is set only when loading succeeds; on failure the view keeps
                    // its old background.
                    view.background = resource
                }
                // Nothing is done on clear, so the drawable stays as the background after Glide
                // releases the request.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}

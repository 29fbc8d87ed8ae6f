/*
 * Static Glide loaders offered to layouts as the imageUrl and circleImageUrl attributes;
 * Glide.with(imageView) ties each request to the view's lifecycle.
 */
package com.brirador.common.adapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：原图和圆形图，布局绑定和代码中都可调用
 */
public class CommonBindingAdapters {

    @BindingAdapter("imageUrl")
    public static void loadImageOriginal(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    @BindingAdapter("circleImageUrl")
    public static void loadCircleImage(ImageView imageView, String url) {
        // circleCropTransform crops the loaded image to a circle before it is shown.
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}

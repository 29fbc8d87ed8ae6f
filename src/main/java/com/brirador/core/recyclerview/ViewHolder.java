/*
 * A RecyclerView holder that finds each child view by id once, caches it, and offers chained
 * setters for text, color, visibility, images and clicks. Each setter goes through getView, so its
 * cast to TextView or ImageView decides which ids fit. A view of the wrong type throws
 * ClassCastException when the setter uses it.
 */
package com.brirador.core.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Item holder that caches child views by id and offers the common setters.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // The cache lives as long as the holder, so a recycled holder reuses its lookups across
        // positions.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Shows any value as its text; null shows nothing.
     */
    public ViewHolder setText(int viewId, Object text) {
        TextView textView = getView(viewId);
        // An Integer is shown as its digits, not looked up as a string resource: 42 shows "42".
        textView.setText(text == null ? "" : String.valueOf(text));
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        // Glide ties the request to the view's Context. Loading into the view replaces any earlier
        // request on a recycled holder.
        Glide.with(imageView.getContext()).load(url).into(imageView);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}

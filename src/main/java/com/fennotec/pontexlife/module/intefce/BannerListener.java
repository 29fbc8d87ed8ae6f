package com.fennotec.pontexlife.module.intefce;

import android.view.View;

import com.fennotec.pontexlife.model.banner.ReturnBanerlist;

import java.util.List;

/**
 * A tap on a banner picture: the view, its place in the list, its type and the banner list.
 */
public interface BannerListener {
    void BannerListener(View view, int position, int type, List<ReturnBanerlist> list);
}

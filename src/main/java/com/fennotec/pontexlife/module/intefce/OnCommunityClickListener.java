package com.fennotec.pontexlife.module.intefce;

/**
 * Taps in the community lists: a group (joined or not) and a group kind.
 */
public interface OnCommunityClickListener {
    void onCommunityItemClick(int position, String flockId, boolean isJoin, String title);

    void onCommunityTypeClick(int position, String type, String flockId, String name);
}

// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.ext;

import java.util.List;

/** The scene guide's banners (title, picture, link). */
public class BannerList {
    private List<Object> banners;
    // scene tab: the pages of the scene tab's first-use guide
    private List<GuideBanner> bannerLeadList;

    public List<Object> getBanners() { return banners; }

    public List<GuideBanner> getBannerLeadList() { return bannerLeadList; }
}

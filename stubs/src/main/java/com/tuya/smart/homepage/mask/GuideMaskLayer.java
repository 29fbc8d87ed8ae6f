// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.homepage.mask;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tuya.smart.homepage.mask.api.MaskContract;

import java.util.Map;

/**
 * The home page's guide masks, one after another by priority: each guide's view laid over the activity's content
 * until its positive view is tapped.
 */
public class GuideMaskLayer {
    /** Shows the guides the view offers now (none when it offers none). */
    public static void show(MaskContract.View view) {
        Map<GuideView.Builder, Priority> anchors = view.anchorViewMap();
        for (GuideView.Builder guide : anchors.keySet()) {
            ViewGroup content = guide.activity.findViewById(android.R.id.content);
            FrameLayout layer = new FrameLayout(guide.activity);
            layer.addView(guide.content);
            content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (guide.positive != null) guide.positive.setOnClickListener(v -> content.removeView(layer));
            view.onShowGuideMaskLayer(new GuideMaskLayer());
        }
    }
}

// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.homepage.mask.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.mask.GuideMaskLayer;
import com.tuya.smart.homepage.mask.GuideView;
import com.tuya.smart.homepage.mask.Priority;

import java.util.Map;

/** A page that offers guide masks over its views. */
public interface MaskContract {
    interface View {
        Map<GuideView.Builder, Priority> anchorViewMap();

        Activity activity();

        Context context();

        Fragment fragment();

        void onGuideClicked(android.view.View clickedView);

        void onShowGuideMaskLayer(GuideMaskLayer guideMaskLayer);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
    }
}

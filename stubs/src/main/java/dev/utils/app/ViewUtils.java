// Stand-in for afkT DevUtils ViewUtils, not served: child list and background colour of views.
package dev.utils.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static List<View> getChilds(View view) {
        List<View> list = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list.add(group.getChildAt(i));
            }
        }
        return list;
    }

    public static View setBackgroundColor(View view, int color) {
        if (view != null) view.setBackgroundColor(color);
        return view;
    }
}

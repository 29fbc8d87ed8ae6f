/*
 * Generic findViewById wrappers that return the view already typed to the caller's variable; the
 * Activity form gives null when no activity is passed.
 */
package com.fennotec.pontexlife.ui.widget.tab;

import android.app.Activity;
import android.view.View;

public class ViewFinder {
    @SuppressWarnings("unused")
    public static <T extends View> T findViewById(View parent, int viewId){
        return parent.findViewById(viewId);
    }

    public static <T extends View> T findViewById(Activity activity,int viewId){
        return activity == null ? null : (T) activity.findViewById(viewId);
    }
}

// Stand-in for afkT DevUtils QuickHelper, not served: chained setters on one target view.
package dev.utils.app.helper.quick;

import android.view.View;

public final class QuickHelper {

    private final View target;

    private QuickHelper(View target) {
        this.target = target;
    }

    public static QuickHelper get(View view) {
        return new QuickHelper(view);
    }

    public QuickHelper quickHelper(View view) {
        return new QuickHelper(view);
    }

    public QuickHelper setBackgroundColor(int color) {
        if (target != null) target.setBackgroundColor(color);
        return this;
    }
}

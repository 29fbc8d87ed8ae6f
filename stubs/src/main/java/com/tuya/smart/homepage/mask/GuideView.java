// Stand-in for a module of the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.homepage.mask;

import android.app.Activity;
import android.view.View;

/** A guide over one anchor view: its explaining view, and the view that closes it. */
public class GuideView {
    public static class Builder {
        final Activity activity;
        final View anchor;
        View content;
        View positive;

        Builder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public Builder setCustomInteractionView(View content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveView(View positive) {
            this.positive = positive;
            return this;
        }

        public Builder setInsideCircleHighlight(boolean inside) {
            return this;
        }

        public static class DefaultConfig {
            public static Builder with(Activity activity, View anchor) {
                return new Builder(activity, anchor);
            }
        }
    }
}

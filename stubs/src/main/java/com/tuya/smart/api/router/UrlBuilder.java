// Stand-in for the smart-home SDK's service framework, which is not served here (see README): only the members the app calls.
package com.tuya.smart.api.router;

import android.content.Context;
import android.os.Bundle;

/** A route request: the target page name and its parameters. */
public class UrlBuilder {
    public final Context context;
    public String target;
    public Bundle params = new Bundle();

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    // ---- personal modules, group routes
    public UrlBuilder putExtras(Bundle extras) {
        params.putAll(extras);
        return this;
    }

    public int requestCode = -1;

    /** Opens the page for a result, when the route starts from a page. */
    public UrlBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}

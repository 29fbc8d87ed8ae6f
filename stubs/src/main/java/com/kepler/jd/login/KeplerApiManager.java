// Stand-in for the JD Kepler SDK's entry point (com.kepler.jd.login.KeplerApiManager), a shopping sign-in and
// billing service that is not rebuilt: no JD account is signed in here, so its web view service opens no page.
package com.kepler.jd.login;

import android.util.Log;

import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.kepler.jd.sdk.exception.KeplerNoThisCategoryException;

public class KeplerApiManager {
    private static final WebViewService SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return SERVICE;
    }

    /** The SDK's JD pages (category list, cart, orders, navigation, a JD link): not signed in, none opens. */
    public static class WebViewService {
        private void notSignedIn(String page) {
            Log.i("Kepler", "not signed in to JD: " + page + " not opened");
        }

        public void openCategoryListWebViewPage(String category, String customParam)
                throws KeplerBufferOverflowException, KeplerNoThisCategoryException {
            notSignedIn("category " + category);
        }

        public void openCartWebViewPage(String customParam) throws KeplerBufferOverflowException {
            notSignedIn("cart");
        }

        public void openOrderListWebViewPage(String customParam) throws KeplerBufferOverflowException {
            notSignedIn("orders");
        }

        public void openNavigationWebViewPage(String customParam) throws KeplerBufferOverflowException {
            notSignedIn("navigation");
        }

        public void openJDUrlWebViewPage(String url, String customParam) throws KeplerBufferOverflowException {
            notSignedIn(url);
        }
    }
}

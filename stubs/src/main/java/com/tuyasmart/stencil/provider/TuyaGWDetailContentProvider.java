// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.provider;

/** The kit's file paths: where the user's avatar pictures are kept under the cache folder. */
public final class TuyaGWDetailContentProvider {
    public static final String CACHE_HEADPIC_PATH = "/headpic";

    private TuyaGWDetailContentProvider() {
    }
}

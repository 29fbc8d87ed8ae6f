// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.app;

/** The app's cloud configuration. */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** The cloud environments: online, preview and daily (test). */
    public enum EnvConfig {
        ONLINE, PREVIEW, DAILY
    }
}

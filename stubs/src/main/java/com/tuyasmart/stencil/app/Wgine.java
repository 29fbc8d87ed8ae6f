// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuyasmart.stencil.app;

/** The cloud environment the app talks to: the online one. */
public final class Wgine {
    /** The app's id on the cloud (Me page): this app's package. */
    public static String appId = "com.brirador.smartlife";

    private Wgine() {
    }

    public static ApiConfig.EnvConfig getEnv() {
        return ApiConfig.EnvConfig.ONLINE;
    }
}

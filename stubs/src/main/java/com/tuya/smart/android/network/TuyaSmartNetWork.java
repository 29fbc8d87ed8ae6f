// Stand-in for the smart-home SDK, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuya.smart.android.network;

/** The SDK's network settings: the cloud hosts. The stand-in cloud answers in this process, so its hosts are names only. */
public final class TuyaSmartNetWork {
    public interface ApiUrlProvider {
        String getApiUrl();

        String getAudioUrl();
    }

    public static ApiUrlProvider mApiUrlProvider = new ApiUrlProvider() {
        @Override
        public String getApiUrl() {
            return "stub-cloud://api";
        }

        @Override
        public String getAudioUrl() {
            return "stub-cloud://audio";
        }
    };

    private TuyaSmartNetWork() {
    }
}

// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.widget.exposure.api;

/** Reports which rows of a list were seen, and how often. */
public interface ItemViewReporterApi {
    void reset();

    void release();

    void onResume();

    void setResumeInterval(int millis);

    void setTouchInterval(int millis);

    void setOnExposeCallback(OnExposeCallback callback);

    int getViewPositionExposeCount(int position);
}

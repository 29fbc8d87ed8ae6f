// Stand-in for the smart-home SDK, which is not served here (see README): only the members the Me page (personal module) calls.
package com.tuya.smart.widget.exposure.api;

import android.view.View;

import java.util.List;

public interface OnExposeCallback {
    void onExpose(List<Integer> exposePosition, List<View> exposeView);
}

package com.tuya.smart.activator.result.api.interfaces;

import java.util.List;

/** Told when the result page closes: whether to open the added device's panel, and the ids to leave out. */
public interface IResultListener {
    void finishAndBackActivity(boolean resetFull, List<String> removeList);
}

// Stand-in for the smart-home SDK, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.rntab.api;

import java.util.List;

/** The device-panel tab module: the products and UI ids whose panels it keeps on the phone. */
public interface IPanelTabService {
    List<String> getPanelPids();

    List<String> getPanelUiids();
}

// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.device;

import java.util.List;

/** The steps (in percent) a number data point may be turned up or down by. */
public class StepDpProperty {
    private List<Integer> value;

    public StepDpProperty(List<Integer> value) {
        this.value = value;
    }

    public List<Integer> getValue() {
        return value;
    }
}

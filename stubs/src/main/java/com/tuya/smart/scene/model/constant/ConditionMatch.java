// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.constant;

/** How an automation's conditions combine: 1 = any of them (OR), 2 = all of them (AND). */
public enum ConditionMatch {
    MATCH_TYPE_OR(1),
    MATCH_TYPE_AND(2);

    private final int type;

    ConditionMatch(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The match of the given value; null for an unknown or missing one. */
    public static ConditionMatch getByValue(Integer value) {
        if (value == null) return null;
        for (ConditionMatch m : values()) {
            if (m.type == value) return m;
        }
        return null;
    }
}

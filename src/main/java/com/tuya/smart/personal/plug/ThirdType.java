package com.tuya.smart.personal.plug;

/** How the third-party services row lays its services out: one alone, a row of cells, or a row with a "more" link. */
public final class ThirdType {
    public static final ThirdType NONE = new ThirdType();
    public static final ThirdType SINGLE = new ThirdType();
    public static final ThirdType MULTIPLY = new ThirdType();
    public static final ThirdType MORE = new ThirdType();

    private ThirdType() {
    }
}

// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.ext;

/** How many scenes a home may still create. */
public class CountLimit {
    private int limit;
    private int count;

    public int getLimit() { return limit; }
    public int getCount() { return count; }
}

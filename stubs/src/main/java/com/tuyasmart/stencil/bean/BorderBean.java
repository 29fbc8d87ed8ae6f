// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the message, personal and speech modules call.
package com.tuyasmart.stencil.bean;

/** Where a menu row draws its bottom divider: a thin one inside a section, a wide gap after it. */
public class BorderBean {
    private boolean middle;
    private boolean thinMiddle;

    public BorderBean(boolean middle, boolean thinMiddle) {
        this.middle = middle;
        this.thinMiddle = thinMiddle;
    }

    public boolean isMiddle() {
        return middle;
    }

    public boolean isThinMiddle() {
        return thinMiddle;
    }
}

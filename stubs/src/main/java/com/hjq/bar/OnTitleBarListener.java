// Stand-in for getActivity TitleBar (com.hjq.bar), not served: taps on the bar's left and right actions.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}

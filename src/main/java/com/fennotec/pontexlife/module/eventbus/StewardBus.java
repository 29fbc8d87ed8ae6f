package com.fennotec.pontexlife.module.eventbus;

/**
 * Names the page of the 汇生活 tab to show (IntegrationFragment's pager position).
 */
public class StewardBus {
    private int position;

    public StewardBus(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

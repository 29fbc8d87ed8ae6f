package com.fennotec.pontexlife.module.eventbus;

/**
 * Sticky event that tells the pay result screens what is being paid: "1" an activity sign-up, "2"
 * a property bill, any other a red packet.
 */
public class PlayBus {
    private String type;

    public PlayBus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Subclasses LinphoneCall.State so that a call state can be built here from a numeric value and
 * its string label.
 */
package com.talleno.talkback.visualintercom.talkbackInterface;

import org.linphone.core.LinphoneCall;

public class TalkBackCallState extends LinphoneCall.State{

    public TalkBackCallState(int value, String stringValue) {
        super(value, stringValue);
    }
}

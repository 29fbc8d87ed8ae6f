package com.cynonex.voip.sdk;

/**
 * Stand-in for the EVVoip SDK's error (VoIP client).
 */
public class EVVoipException extends Exception {
    public EVVoipException(String message) {
        super(message);
    }
}

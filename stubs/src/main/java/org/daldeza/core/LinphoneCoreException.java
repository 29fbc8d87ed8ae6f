package org.daldeza.core;

/**
 * Stand-in for the SIP library's error (SIP engine).
 */
public class LinphoneCoreException extends Exception {
    public LinphoneCoreException(String message) {
        super(message);
    }
}

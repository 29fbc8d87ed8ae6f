package org.daldeza.core;

/**
 * Stand-in for the SIP library's empty core listener (SIP engine).
 */
public class LinphoneCoreListenerBase implements LinphoneCoreListener {
}

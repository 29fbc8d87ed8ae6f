package org.daldeza.core;

/**
 * Stand-in for the SIP library's core listener (SIP engine).
 */
public interface LinphoneCoreListener {
}

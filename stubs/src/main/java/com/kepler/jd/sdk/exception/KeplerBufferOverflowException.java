// Stand-in for the JD Kepler SDK's exception for an over-long custom parameter (see KeplerApiManager).
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}

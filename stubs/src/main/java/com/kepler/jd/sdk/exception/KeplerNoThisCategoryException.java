// Stand-in for the JD Kepler SDK's exception for an unknown category name (see KeplerApiManager).
package com.kepler.jd.sdk.exception;

public class KeplerNoThisCategoryException extends Exception {
}

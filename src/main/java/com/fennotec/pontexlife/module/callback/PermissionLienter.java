package com.fennotec.pontexlife.module.callback;

/**
 * The answer to a permission request (PermissionManager).
 */
public interface PermissionLienter {
    void Permission(boolean isOk, String message);
}

package com.fennotec.pontexlife.module.intefce;

/** Opens the screen once a permission check (login, owner, village) has passed. */
public interface JumpListenter {
    void startIntent();
}

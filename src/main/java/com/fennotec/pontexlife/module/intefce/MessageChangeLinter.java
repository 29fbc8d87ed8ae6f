package com.fennotec.pontexlife.module.intefce;

/** Told when a message broadcast arrives. */
public interface MessageChangeLinter {
    void MessageChange();
}

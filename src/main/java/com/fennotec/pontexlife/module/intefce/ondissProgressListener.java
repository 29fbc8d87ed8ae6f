package com.fennotec.pontexlife.module.intefce;

/** Hides the progress shown during an upload. */
public interface ondissProgressListener {
    void ondissProgress(boolean dismiss);
}

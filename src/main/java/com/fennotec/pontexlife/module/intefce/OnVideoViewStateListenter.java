package com.fennotec.pontexlife.module.intefce;

/**
 * The states of a lesson video.
 */
public interface OnVideoViewStateListenter {
    void CurrentPosition(int curr);

    void start();

    void pause();

    void complet();

    void resume();
}

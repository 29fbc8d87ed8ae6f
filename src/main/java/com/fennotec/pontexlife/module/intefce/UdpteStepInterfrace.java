package com.fennotec.pontexlife.module.intefce;

/** Asks the step counter to reload its count (after a login). */
public interface UdpteStepInterfrace {
    void UdpteStep(boolean isdo);
}

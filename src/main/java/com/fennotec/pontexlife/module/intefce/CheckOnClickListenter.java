package com.fennotec.pontexlife.module.intefce;

/**
 * A list whose check boxes can all be set at once.
 */
public interface CheckOnClickListenter {
    void CheckOnClickListenter(boolean checkboxstate);
}

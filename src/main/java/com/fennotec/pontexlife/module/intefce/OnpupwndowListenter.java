package com.fennotec.pontexlife.module.intefce;

/**
 * The actions of a post's pop-up menu.
 */
public interface OnpupwndowListenter {
    void reply(int position);

    void delect(int position);

    void sharetype(int position, int type);
}

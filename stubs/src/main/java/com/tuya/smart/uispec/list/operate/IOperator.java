// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the personal modules call.
package com.tuya.smart.uispec.list.operate;

/** Binds a kit list row's listeners to its view holder when the holder is made. */
public interface IOperator<VH> {
    void listenerBind(VH viewHolder);
}

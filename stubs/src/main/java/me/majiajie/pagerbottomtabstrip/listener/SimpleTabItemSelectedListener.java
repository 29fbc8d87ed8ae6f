// Stand-in for pager-bottom-tab-strip (me.majiajie), not served: the tab selection callback.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    /** A tab was tapped: its index and the index selected before it. */
    void onSelected(int index, int old);
}

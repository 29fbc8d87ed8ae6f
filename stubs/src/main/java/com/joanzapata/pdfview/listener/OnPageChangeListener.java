// Stand-in for android-pdfview (com.joanzapata.pdfview), a renderer: called when the shown page changes.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}

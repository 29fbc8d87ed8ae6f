// Stand-in for android-pdfview (com.joanzapata.pdfview), a renderer: called after a page's layer is drawn.
package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}

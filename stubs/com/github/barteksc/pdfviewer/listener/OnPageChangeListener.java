/* Stand-in for android-pdf-viewer's OnPageChangeListener (com.github.barteksc.pdfviewer), which no registry serves. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page counts from 0 */
    void onPageChanged(int page, int pageCount);
}

/* Stand-in for android-pdf-viewer 3.x's OnRenderListener (com.github.barteksc.pdfviewer), which no registry serves. */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}

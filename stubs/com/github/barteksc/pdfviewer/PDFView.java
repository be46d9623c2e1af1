/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which no registry serves.
 * Opens the document with android.graphics.pdf.PdfRenderer, shows the current page fitted to the width,
 * and reports the page count, load complete, first render and page changes; a document that can't be
 * opened is reported to the log, as the library does without an error listener.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFView extends FrameLayout {
    private final ImageView pageView;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Configurator configurator;
    private int currentPage;
    private boolean autoReleasing = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        pageView.setScaleType(ImageView.ScaleType.FIT_START);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(null, bytes);
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        if (renderer == null || renderer.getPageCount() == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, renderer.getPageCount() - 1));
        showPage();
        if (configurator.pageChange != null) {
            configurator.pageChange.onPageChanged(currentPage, renderer.getPageCount());
        }
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setPageNum(currentPage + 1);
        }
    }

    /** Shows the page fitted to the view's width (every page is shown so). */
    public void fitToWidth(int page) {
        if (page != currentPage) {
            jumpTo(page);
        }
    }

    public void fitToWidth() {
    }

    public void recycle() {
        if (configurator != null && configurator.scrollHandle != null) {
            configurator.scrollHandle.destroyLayout();
        }
        pageView.setImageDrawable(null);
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | IllegalStateException ignored) {
        }
        renderer = null;
        descriptor = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoReleasing) {
            recycle();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Loads on the calling thread, so every listener fires before load() returns; the library
     * decodes in a background task and calls the listeners later.
     */
    private void load(Configurator configurator) {
        recycle();
        this.configurator = configurator;
        this.autoReleasing = configurator.autoReleasing;
        try {
            File file = configurator.file;
            if (file == null) {
                file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                file.deleteOnExit();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(configurator.bytes);
                }
            }
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            // LinkageError: a platform without PdfRenderer's file-descriptor internals (the Robolectric host)
            recycle();
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        int count = renderer.getPageCount();
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setupLayout(this);
        }
        if (configurator.loadComplete != null) {
            configurator.loadComplete.loadComplete(count);
        }
        jumpTo(configurator.defaultPage);
        if (configurator.render != null) {
            configurator.render.onInitiallyRendered(count);
        }
    }

    /**
     * Draws only the current page into one bitmap; the library lays out all pages in one
     * scrolling, zoomable view.
     */
    private void showPage() {
        PdfRenderer.Page page = renderer.openPage(currentPage);
        try {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageView.setImageBitmap(bitmap);
        } finally {
            page.close();
        }
    }

    public class Configurator {
        private final File file;
        private final byte[] bytes;
        private int defaultPage;
        private boolean autoReleasing = true;
        private OnLoadCompleteListener loadComplete;
        private OnPageChangeListener pageChange;
        private OnRenderListener render;
        private ScrollHandle scrollHandle;

        private Configurator(File file, byte[] bytes) {
            this.file = file;
            this.bytes = bytes;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The flag is ignored here; the library hands it to its renderer to draw annotations.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator autoReleasingWhenDetachedFromWindow(boolean autoReleasing) {
            this.autoReleasing = autoReleasing;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.loadComplete = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.pageChange = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            this.render = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}

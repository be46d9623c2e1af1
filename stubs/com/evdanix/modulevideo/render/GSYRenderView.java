// Stand-in for GSYVideoPlayer's GSYRenderView (repackaged as com.evdanix.modulevideo; not
// served): the render surface holder. Nothing renders here, so covers are blank bitmaps of the
// view's size.
package com.evdanix.modulevideo.render;

import android.graphics.Bitmap;
import android.view.View;

public class GSYRenderView {
    private final View renderView;

    public GSYRenderView(View renderView) {
        this.renderView = renderView;
    }

    public View getShowView() {
        return renderView;
    }

    public Bitmap initCover() {
        return blank(Bitmap.Config.RGB_565);
    }

    public Bitmap initCoverHigh() {
        return blank(Bitmap.Config.ARGB_8888);
    }

    private Bitmap blank(Bitmap.Config config) {
        int w = Math.max(1, renderView.getWidth());
        int h = Math.max(1, renderView.getHeight());
        return Bitmap.createBitmap(w, h, config);
    }
}

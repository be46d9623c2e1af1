/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves:  the document (PPT) view. The stand-in
 * has no document pages: the view shows the document background the SDK was told (changeDocBackgroundColor), nothing before.
 */
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DocView extends FrameLayout {

    public interface DocViewEventListener {
        void docLoadCompleteFailedWithIndex(int index);
    }

    public enum ScaleType {
        CENTER_INSIDE, FIT_XY, CROP_CENTER, CENTER_CROP
    }

    private final ImageView imageView;
    private DocViewEventListener listener;
    private boolean scrollable = true;
    private boolean touchForbidden;
    private ScaleType scaleType = ScaleType.CENTER_INSIDE;

    public DocView(Context context) {
        this(context, null);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDocViewListener(DocViewEventListener listener) {
        this.listener = listener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTouchforbidden(boolean forbidden) {
        this.touchForbidden = forbidden;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** How the page fills the view (kept; the plain page is drawn the same way). */
    public void setDocScaleType(ScaleType type) {
        scaleType = type;
    }

    public ScaleType getDocScaleType() {
        return scaleType;
    }

    public void showAdaptViewHeight() {
    }

    public void showFillView() {
    }

    public void clearDrawInfo() {
        imageView.setImageDrawable(null);
    }

    public void release() {
        listener = null;
    }

}

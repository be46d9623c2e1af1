package com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The home page's video-course cover strip: a horizontal gallery of the covers a
 * BaseCoverFlowAdapter makes (its items size themselves with FancyCoverFlow.LayoutParams).
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private float unselectedScale = 1f;
    private int maxRotation;
    private float scaleDownGravity = 0.5f;

    public FancyCoverFlow(Context context) {
        super(context);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size of the covers beside the selected one, as a share of its size. */
    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    /** The most the side covers turn, in degrees. */
    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    /** Where a shrunk cover sits vertically: 0 top, 0.5 centre, 1 bottom. */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    @Override
    protected boolean getChildStaticTransformation(android.view.View child, android.view.animation.Transformation t) {
        t.clear();
        t.setTransformationType(android.view.animation.Transformation.TYPE_MATRIX);
        int centre = getWidth() / 2;
        int childCentre = child.getLeft() + child.getWidth() / 2;
        float offset = centre == 0 ? 0 : Math.min(1f, Math.abs(childCentre - centre) / (float) centre);
        float scale = 1f - (1f - unselectedScale) * offset;
        t.getMatrix().setScale(scale, scale, child.getWidth() / 2f, child.getHeight() * scaleDownGravity);
        if (maxRotation != 0) {
            t.getMatrix().preRotate(maxRotation * offset * Math.signum(centre - childCentre), child.getWidth() / 2f, child.getHeight() / 2f);
        }
        return true;
    }
}

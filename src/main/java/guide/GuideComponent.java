/*
 * Holds the placement values of a guide overlay component. The guide library reads the anchor, fit
 * position and offsets through the Component getters, which return what the setters last stored,
 * or 0 if never set.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blog.www.guideview.Component;

/**
 * A guide hint placed beside the guide's target: where (anchor, fit position) and how far off.
 */
public class GuideComponent implements Component {
    private int anchor;
    private int fitPosition;
    private int xOffset;
    private int yOffset;

    @Override
    public View getView(LayoutInflater inflater) {
        // Each call gives a new, empty ImageView; no image is set on it here.
        return new ImageView(inflater.getContext());
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    public void setFitPosition(int fitPosition) {
        this.fitPosition = fitPosition;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }
}

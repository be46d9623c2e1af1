/* Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which no registry serves. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /**
     * Ignored here; the library keeps the edge labels inside the chart.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}

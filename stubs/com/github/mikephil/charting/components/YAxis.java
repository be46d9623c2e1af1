/* Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry serves. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public void setZeroLineColor(int color) {
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setSpaceTop(float percent) {
    }
}

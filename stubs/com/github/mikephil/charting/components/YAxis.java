/* Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry serves. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    /** setZeroLineColor */
    public void N(int color) {
    }

    /** setDrawTopYLabelEntry */
    public void j0(boolean enabled) {
    }

    /** setDrawZeroLine */
    public void h0(boolean enabled) {
    }

    /** setSpaceTop */
    public void i0(float percent) {
    }
}

/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which no registry serves. Keeps the
 * axis range and label count; the styling calls (under the shrunk names the callers use) are accepted and
 * not drawn.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    /** setLabelCount */
    public void P(int count, boolean force) {
        setLabelCount(count, force);
    }

    /** setAxisMaximum */
    public void I(float max) {
        axisMaximum = max;
    }

    /** setAxisMinimum */
    public void J(float min) {
        axisMinimum = min;
    }

    /** setTextColor */
    public void h(int color) {
    }

    /** setTextSize */
    public void i(float size) {
    }

    /** setDrawAxisLine */
    public void K(boolean enabled) {
    }

    /** setDrawGridLines */
    public void L(boolean enabled) {
    }

    /** setDrawLabels */
    public void M(boolean enabled) {
    }

    /** setGridColor */
    public void G(int color) {
    }

    /** setAxisLineWidth */
    public void H(float width) {
    }

    /** setSpaceMin */
    public void Q(float space) {
    }

    /** setSpaceMax */
    public void R(float space) {
    }

    /** enableGridDashedLine */
    public void k(float lineLength, float spaceLength, float phase) {
    }
}

/* Stand-in for MPAndroidChart's StackedValueFormatter (com.github.mikephil.charting): the value with its decimals and appendix. */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class StackedValueFormatter extends ValueFormatter {
    private final String appendix;
    private final int decimals;

    public StackedValueFormatter(boolean drawWholeStack, String appendix, int decimals) {
        this.appendix = appendix;
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%." + decimals + "f", value) + appendix;
    }
}

/* Stand-in for MPAndroidChart 3.1's ValueFormatter (com.github.mikephil.charting), which no registry serves: text of a value. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

/* Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry serves. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

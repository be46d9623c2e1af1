/*
 * Draws the selection indicator bar and a bottom border under a row of tab child views. Callers
 * pass the selected index and scroll offset through setSelectedIndicatorPosition. onDraw then
 * interpolates the indicator's edges and color between the selected child and the next one,
 * narrows the bar according to the indicator spec, and paints it along the bottom edge. Colors
 * come from the custom colorizer when one is set, and otherwise from the built-in color array
 * colorizer. Setting indicator colors clears any custom colorizer.
 */
package com.evdanix.ssx.lib_common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

    private final Paint indicatorPaint;
    private final Paint bottomBorderPaint;

    private final ColorArrayColorizer defaultColorizer;

    private SlidingTabLayout.TabColorizer customTabColorizer;
    /**
     * Packed type and value, unpacked through DrawStripSpec in onDraw to decide how wide the bar
     * is.
     */
    private int indicatorSpec = SlidingTabLayout.DrawStripSpec.makeSpec(100, 0);

    private int bottomBorderThickness;
    private int indicatorThickness;
    private int selectedPosition;
    private float positionOffset;

    private final int fadedForegroundColor;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so without this the indicator and border would
        // never be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;
        // The theme foreground color at alpha 0x26 becomes the default bottom border color.
        fadedForegroundColor = setColorAlpha(themeForegroundColor, (byte) 0x26);

        defaultColorizer = new ColorArrayColorizer();
        defaultColorizer.setColors(0xff33b5e5);

        // Starts at zero pixels, so the border rectangle has no height until
        // setBottomBorderThickness is called.
        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(fadedForegroundColor);

        // Three density-independent pixels, converted to device pixels and truncated.
        indicatorThickness = (int) (3 * density);
        indicatorPaint = new Paint();
    }

    /**
     * Weights color1 by ratio and color2 by the remainder, channel by channel, and drops alpha so
     * the result is opaque; for example, red 200 and 0 at ratio 0.25 gives 50.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    void setSelectedIndicatorPosition(int position, float positionOffset) {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Stored only; the new spec shows at the next onDraw.
     */
    void setIndicatorSpec(int spec) {
        indicatorSpec = spec;
    }

    /**
     * Clearing the custom colorizer makes these colors take effect; they cycle by tab position.
     */
    void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        defaultColorizer.setColors(colors);
        invalidate();
    }

    /**
     * Takes dp and stores truncated pixels, like the constructor's default.
     */
    void setSelectedIndicatorThickness(float thickness) {
        indicatorThickness = (int) (thickness * getResources().getDisplayMetrics().density);
        invalidate();
    }

    void setBottomBorderColor(int color) {
        bottomBorderPaint.setColor(color);
        invalidate();
    }

    void setBottomBorderThickness(float thickness) {
        bottomBorderThickness = (int) (thickness * getResources()
                .getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer =
                customTabColorizer != null ? customTabColorizer : defaultColorizer;

        // With no children only the bottom border is drawn.
        if (childCount > 0) {
            final View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // While scrolling toward the next tab, both edges slide linearly; for example, a tab
            // at 0..100 with the next at 100..200 and offset 0.5 gives 50..150.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The argument order gives the current color at offset 0 and the next tab's
                    // color as the offset approaches 1.
                    color = blendColors(nextColor, color, positionOffset);
                }

                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (positionOffset * nextTitle.getLeft() +
                        (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() +
                        (1.0f - positionOffset) * right);
            }

            // The sum is halved in integer arithmetic before widening, so an odd sum such as 151
            // gives a center of 75.
            final float center = (right + left) / 2;

            indicatorPaint.setColor(color);

            final int indicatorType = SlidingTabLayout.DrawStripSpec.getType(indicatorSpec);
            final int indicatorValue = SlidingTabLayout.DrawStripSpec.getValue(indicatorSpec);
            // type 0: value is a percentage of the tab width; Integer.MIN_VALUE: value is in pixels
            if (indicatorType == 0) {
                // Caps the percentage at 100 and halves it around the center; for example, width
                // 120 at 50 gives a half width of 30.
                int dimension = (right - left) * (indicatorValue > 100 ? 100 : indicatorValue) / 100 / 2;
                left = (int) (center - dimension);
                right = (int) (center + dimension);

            } else if (Integer.MIN_VALUE == indicatorType) {

                // The pixel value is capped at the tab's width. Any other spec type leaves the bar
                // at the full tab width.
                int dimension = ((right - left) > indicatorValue ? indicatorValue : (right - left)) / 2;
                left = (int) (center - dimension);
                right = (int) (center + dimension);
            }

            // The indicator fills the bottom indicatorThickness pixels of the strip.
            canvas.drawRect(left, height - indicatorThickness,
                    right, height, indicatorPaint);
        }

        // Drawn after the indicator, so the border paints over it where they overlap, across the
        // whole width.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
                bottomBorderPaint);
    }

    /**
     * Returns colors[position % length], so a single color serves every tab. An empty array makes
     * the modulo throw ArithmeticException.
     */
    private static class ColorArrayColorizer implements SlidingTabLayout.TabColorizer {
        private int[] colors;

        @Override
        public final int getIndicatorColor(int position) {
            return colors[position % colors.length];
        }

        void setColors(int... colors) {
            this.colors = colors;
        }
    }

}

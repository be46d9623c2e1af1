/*
 * Draws a cooldown ring behind text. The view extends AppCompatTextView, so its text is centred
 * over the ring. Each setter stores its value and invalidates. onDraw then paints a filled inner
 * disc, an outline circle and an arc starting at twelve o'clock. The arc is proportional to
 * progress against the whole run in seconds. COUNT draws it clockwise and COUNT_BACK draws it
 * counterclockwise.
 */
package duia.living.sdk.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A gift's cooldown ring: a filled circle with its outline and a ring that runs down (or up)
 * with the seconds left, the seconds written in the middle.
 */
public class CircleProgressbar extends AppCompatTextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int outLineColor;
    private int inCircleColor;
    private int progressColor;
    /**
     * Stroke width in pixels, used for both the outline and the arc.
     */
    private int progressLineWidth = 8;
    private ProgressType progressType = ProgressType.COUNT;
    /**
     * Defaults to a 3-second run.
     */
    private long timeMillis = 3000;
    /**
     * Starts at 0, so no arc is drawn until setProgress is called.
     */
    private int progress;

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centres the seconds text inside the ring.
        setGravity(Gravity.CENTER);
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
        invalidate();
    }

    /** The whole run of the ring. */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    /** Seconds run (COUNT) or left (COUNT_BACK). */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring uses the smaller side and is centred at (size/2, size/2), so on a non-square
        // view it sits against the top-left.
        float size = Math.min(getWidth(), getHeight());
        float half = progressLineWidth / 2f;
        // Insetting by half the stroke keeps the arc's stroke inside the view.
        bounds.set(half, half, size - half, size - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        // The fill's radius ends exactly where the outline stroke's inner edge begins.
        canvas.drawCircle(size / 2, size / 2, size / 2 - progressLineWidth, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(size / 2, size / 2, size / 2 - half, paint);
        // The whole run in seconds, never below 1, which avoids dividing by zero. For example,
        // 3000 ms gives 3.
        float whole = Math.max(1, timeMillis / 1000f);
        // With progress 1 of 3 the sweep is 120 degrees; progress past the whole is capped at a
        // full 360.
        float sweep = 360f * Math.min(1f, progress / whole);
        paint.setColor(progressColor);
        // -90 starts at the top; a negative sweep runs counterclockwise for COUNT_BACK.
        canvas.drawArc(bounds, -90, progressType == ProgressType.COUNT_BACK ? -sweep : sweep, false, paint);
        // The text is drawn last so it sits over the rings.
        super.onDraw(canvas);
    }
}

/*
 * Draws a bitmap in place of its characters. The constructor starts a Glide load of the url. When
 * the bitmap arrives, it is stored and the TextView gets its own text back, so layout measures the
 * span again. Before that, getSize reserves a square one line high and draw paints nothing. After
 * that, the width follows the icon's aspect ratio.
 */
package span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A user's label icon (VIP, level) in a line of text, loaded from its address; the text is laid
 * out again once the icon is there. Until then the place stays empty, one line high and square.
 */
public class VipLabelSpan extends ReplacementSpan {
    private final TextView textView;
    private Bitmap icon;

    public VipLabelSpan(Context context, String url, TextView textView) {
        this.textView = textView;
        // With a null or empty url no load starts, and the span stays an empty square forever.
        if (url != null && !url.isEmpty()) {
            Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    icon = resource;
                    // Setting the same text again forces a new layout, so getSize is asked again
                    // and now sees the icon.
                    VipLabelSpan.this.textView.setText(VipLabelSpan.this.textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private int size(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        int h = size(paint);
        // Scales the width to the line height. For example, a 40 px line and a 120x60 icon give
        // 40*120/60 = 80 px. Math.max keeps a zero-height bitmap from dividing by zero.
        return icon == null ? h : h * icon.getWidth() / Math.max(1, icon.getHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (icon == null) return;
        int h = size(paint);
        int w = getSize(paint, text, start, end, null);
        // ascent is negative, so the icon runs from the top of the font's ascent down to its
        // descent, exactly h tall.
        float iconTop = y + paint.getFontMetricsInt().ascent;
        canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new RectF(x, iconTop, x + w, iconTop + h), paint);
    }
}

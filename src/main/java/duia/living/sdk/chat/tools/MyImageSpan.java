/*
 * An ImageSpan that draws its drawable vertically centred in the line and reports font metrics
 * centred on the text height, so inline images line up with chat text. The static pixel sizes are
 * converted from dp once, when the class loads, using the application context.
 */
package duia.living.sdk.chat.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.helper.common.LivingUtils;

public class MyImageSpan extends ImageSpan {
    public static int wh= LivingUtils.dip2px(AppContextHelper.getContext(),23f);
    public static int translateOffTop=LivingUtils.dip2px(AppContextHelper.getContext(),2f);

    public MyImageSpan(Context context, Bitmap b, int verticalAlignment) {super(context, b, verticalAlignment);}
    public MyImageSpan(Drawable d){super(d);}
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Example: top 0, bottom 60, drawable bottom 46 and translateOffTop 6 give (60-46)/2 + 0 -
        // 6 + 5 = 6. The +5 is raw pixels, not dp.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top - translateOffTop + 5;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // With no drawable, the span takes no width and leaves the metrics unchanged.
        if(d==null) return 0;
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int halfDrHeight = drHeight / 2;
            int quarterFontHeight = fontHeight / 4;

            // Example: drawable height 46 and font height 40 give an ascent of -(23+10) = -33 and
            // a descent of 23-10 = 13, so the line is exactly 46 px tall.
            fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = halfDrHeight - quarterFontHeight;
            fm.descent = fm.bottom;
        }
        // The bounds' right edge equals the width only when the bounds start at left 0.
        return rect.right;
    }
}

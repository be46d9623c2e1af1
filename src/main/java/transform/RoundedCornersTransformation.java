/*
 * Rounds the chosen corners of a bitmap for Glide. The bitmap is center-cropped to the target size
 * unless setCenterCrop(false) was called, then drawn through a shader as a rounded rectangle, and
 * corners meant to stay sharp are painted back square. All six settings make up the disk cache
 * key, equals and hashCode, so transformations with equal settings share cached results.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the chosen corners (top left, top right, bottom left, bottom
 * right) by the radius in pixels, after a center crop unless that is switched off.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * In pixels; used as both the x and y corner radius and as the side of each square painted
     * back on a sharp corner.
     */
    private final int radius;
    private final boolean topLeft;
    private final boolean topRight;
    private final boolean bottomLeft;
    private final boolean bottomRight;
    /**
     * Part of the cache key and of equality, so change it only before the transformation is handed
     * to Glide.
     */
    private boolean centerCrop = true;

    /**
     * All four corners rounded.
     */
    public RoundedCornersTransformation(int radius) {
        this(radius, true, true, true, true);
    }

    public RoundedCornersTransformation(int radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.radius = radius;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public void setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = centerCrop ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) : toTransform;
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the result as having transparency, so the cut corners, where nothing is drawn,
        // show through.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP keeps each source pixel at its own coordinates, so every shape drawn below copies
        // the source rather than a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // square off the corners that stay sharp
        if (!topLeft) {
            // Painting the radius-sized square over the corner refills the rounded cut with source
            // pixels.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            // For example, width 200 and radius 20 give the square from x 180 to 200 and y 0 to
            // 20.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name keeps this key apart from other transformations' keys.
        messageDigest.update(("transform.RoundedCornersTransformation" + radius + topLeft + topRight + bottomLeft
                + bottomRight + centerCrop).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return radius == other.radius && topLeft == other.topLeft && topRight == other.topRight
                && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight && centerCrop == other.centerCrop;
    }

    @Override
    public int hashCode() {
        return ("transform.RoundedCornersTransformation" + radius + topLeft + topRight + bottomLeft + bottomRight + centerCrop).hashCode();
    }
}

/*
 * Paints the source image through a clamped shader into a pooled bitmap of the same size, as one
 * rounded rectangle. It then repaints each corner that setNeedCorner turned off as a plain square
 * of the image. The radius and all four flags feed the disk cache key, so each combination is
 * cached on its own.
 */
package com.example.duia_customerService.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners chosen by setNeedCorner with the given radius (px);
 * a corner left out stays square.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size rather than outWidth/outHeight, and ARGB_8888 keeps
        // an alpha channel for the cut-away corners.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP keeps the image at 1:1 with canvas coordinates, so any shape filled with this
        // paint shows that region of the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // square corners drawn back over the rounded ones that are not wanted
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // With width 200 and radius 20 this covers x 180 to 200 and y 0 to 20, the square that
            // holds the top-right arc.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius 20 with only the top corners rounded gives the key
        // RoundedCornersTransform20.0truetruefalsefalse.
        String key = "RoundedCornersTransform" + radius + leftTop + rightTop + leftBottom + rightBottom;
        messageDigest.update(key.getBytes(StandardCharsets.UTF_8));
    }
}

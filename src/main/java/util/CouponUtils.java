/*
 * Glide transformation that rounds all corners of the bitmap. The radius is given in dp and turned
 * into pixels once, at construction, from the context's density.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：图片裁成圆角，圆角半径以 dp 给出
 */
public class CouponUtils extends BitmapTransformation {
    private final int radiusPx;

    public CouponUtils(Context context, int radiusDp) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
        this.radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Works on the bitmap as given; outWidth and outHeight are not used.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Only the pixel radius counts, so two instances built from different dp values that round
        // alike are equal.
        return o instanceof CouponUtils && ((CouponUtils) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ("util.CouponUtils" + radiusPx).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("util.CouponUtils" + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}

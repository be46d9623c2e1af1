package com.evdanix.recruit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmaps of local photos: read from a file, and drawn into a frame of a given size with rounded
 * corners.
 */
public class Bimp {

    /** The file's bitmap, or null when it is missing or not an image. */
    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap scaled into a width x height frame (centre crop) with corners of radius roundPx;
     * null stays null.
     */
    public static Bitmap createFramedPhoto(int width, int height, Bitmap image, float roundPx) {
        if (image == null) return null;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF frame = new RectF(0, 0, width, height);
        canvas.drawRoundRect(frame, roundPx, roundPx, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        float scale = Math.max((float) width / image.getWidth(), (float) height / image.getHeight());
        int srcW = Math.round(width / scale), srcH = Math.round(height / scale);
        int left = (image.getWidth() - srcW) / 2, top = (image.getHeight() - srcH) / 2;
        canvas.drawBitmap(image, new Rect(left, top, left + srcW, top + srcH), frame, paint);
        return output;
    }
}

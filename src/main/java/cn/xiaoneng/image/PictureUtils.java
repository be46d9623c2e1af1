/*
 * Image helpers for saving, rotating, sampling and thumbnailing. saveCompressedJpeg applies the
 * source's EXIF rotation and lowers JPEG quality until the bytes fit about 100 KB, then writes
 * them into xn_pic_dir. getThumbnailPath creates and caches width-based JPEG thumbnails in
 * xn_pic_thumb_dir, reusing readExifRotation and rotateBitmap. Both return an absolute path, or
 * null on failure.
 */
package cn.xiaoneng.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtils {
    public PictureUtils() {
    }

    /**
     * Returns the written JPEG's absolute path, or null on any Exception. The bitmap is recycled
     * in the finally block, so the caller must not use it afterwards. When it was rotated, only
     * the rotated copy is recycled here.
     */
    public static String saveCompressedJpeg(File sourceFile, Bitmap bitmap, String fileName) throws Exception {
        ByteArrayOutputStream byteStream = null;
        FileOutputStream fileStream = null;

        String savedPath;
        try {
            String picDir = (String)AppConfig.getSettings().get("xn_pic_dir");
            if (!(new File(picDir)).exists()) {
                (new File(picDir)).mkdirs();
            }

            File outFile = new File(picDir, fileName + ".jpg");
            if (outFile.exists()) {
                outFile.delete();
            }

            int rotation = readExifRotation(sourceFile.getAbsolutePath());
            if (rotation != 0) {
                Logger2.log("旋转图片", "saveImg");
                // rotateBitmap returns null on OutOfMemoryError, so compress then throws and the
                // method returns null.
                bitmap = rotateBitmap(bitmap, rotation);
            }

            // Quality starts at 80. Each pass drops it by 10, so the steps are 80, 70, 60 and so
            // on until the size test passes or quality reaches 0.
            byteStream = new ByteArrayOutputStream();
            int quality = 80;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteStream);

            // lower the JPEG quality until the result fits in 100 KB
            while(byteStream.toByteArray().length / 1024 > 100 && quality > 0) {
                byteStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteStream);
            }

            fileStream = new FileOutputStream(outFile);
            fileStream.write(byteStream.toByteArray());
            fileStream.flush();
            savedPath = outFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                if (byteStream != null) {
                    byteStream.close();
                }

                if (fileStream != null) {
                    fileStream.close();
                }
            } catch (Exception ignored) {
                ;
            }

        }

        return savedPath;
    }

    /** Returns the clockwise rotation in degrees given by the image's EXIF orientation. */
    public static int readExifRotation(String path) {
        // Flipped or transposed orientations, a missing tag and read errors all give 0.
        try {
            ExifInterface exif = new ExifInterface(path);
            switch(exif.getAttributeInt("Orientation", 1)) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns a new bitmap without recycling source, or null if memory runs out. A 90 or 270
     * degree turn swaps width and height.
     */
    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float)degrees);
        Bitmap rotated = null;

        try {
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (OutOfMemoryError ignored) {
            ;
        }

        return rotated;
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises it until the
     * sampled pixel count is at most twice reqWidth * reqHeight. Returns 1 when the image already
     * fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float)height / (float)reqHeight);
            int widthRatio = Math.round((float)width / (float)reqWidth);
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // keep increasing until the decoded pixel count is at most twice the requested area
            float totalPixels;
            // For an 8000 x 600 image with 800 x 600 requested, the ratios are 1 and 10, so the
            // loop starts at 1. Sizes 1 and 2 leave 4,800,000 and 1,200,000 pixels, both above
            // 960,000, and 3 leaves about 533,333, so 3 is returned.
            for(totalPixels = (float)(width * height); totalPixels / (float)(sampleSize * sampleSize) > (float)(reqWidth * reqHeight * 2); ++sampleSize) {
                ;
            }
        }

        return sampleSize;
    }

    /**
     * Thumbnails are keyed by the source file name alone, so an existing thumb_ file is returned
     * without decoding, even for a same-named file in another directory.
     */
    public static String getThumbnailPath(String path, int thumbWidth) {
        if (path != null && path.trim().length() != 0) {
            String thumbDir = (String)AppConfig.getSettings().get("xn_pic_thumb_dir");
            if (!(new File(thumbDir)).exists()) {
                (new File(thumbDir)).mkdirs();
            }

            String thumbName = "thumb_" + path.substring(path.lastIndexOf("/") + 1);
            File thumbFile = new File(thumbDir, thumbName);
            if (thumbFile.exists()) {
                return thumbFile.getAbsolutePath();
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap decoded = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
                int height = options.outHeight;
                int width = options.outWidth;
                // Height keeps the aspect ratio: 4000 x 3000 with thumbWidth 200 gives 150, both
                // ratios are 20, and the image decodes at about 200 x 150.
                int thumbHeight = (int)((float)height / (float)width * (float)thumbWidth);
                int widthRatio = width / thumbWidth;
                int heightRatio = height / thumbHeight;
                int sampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
                // Images no larger than the thumbnail give a ratio of 0, which is raised to 1.
                if (sampleSize <= 0) {
                    sampleSize = 1;
                }

                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                decoded = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
                // Option 2 is OPTIONS_RECYCLE_INPUT, so the decoded bitmap is recycled after the
                // centre crop to exactly thumbWidth x thumbHeight.
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(decoded, thumbWidth, thumbHeight, 2);

                FileOutputStream stream = null;
                boolean written = false;
                try {
                    stream = new FileOutputStream(thumbFile);
                    int rotation = readExifRotation(path);
                    if (rotation != 0) {
                        // Rotation happens after cropping, so 90 and 270 degrees give an image
                        // thumbHeight wide.
                        thumbnail = rotateBitmap(thumbnail, rotation);
                    }

                    if (thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                        stream.flush();
                        written = true;
                    }
                } catch (Exception ignored) {
                    ;
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            // A failed close counts as a failed write.
                            written = false;
                        }
                    }

                    if (!written) {
                        // Deleting the partial file stops the exists check above from returning it
                        // on a later call.
                        thumbFile.delete();
                    }
                }

                // null is returned when writing failed.
                return written ? thumbFile.getAbsolutePath() : null;
            }
        } else {
            return null;
        }
    }
}

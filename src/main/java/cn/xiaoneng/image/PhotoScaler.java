/*
 * Shrinks large photo files. GIFs and files of at most 100 KB come back unchanged. Other files are
 * measured, given a scale mode and factor, decoded and scaled by a matrix, then saved through
 * PictureUtils.saveCompressedJpeg. A failed scaled decode falls back to a subsampled one, and
 * caught failures return the original path.
 */
package cn.xiaoneng.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import cn.xiaoneng.util.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;

public class PhotoScaler {
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = null;

        try {
            // A path ending in gif skips all processing and reaches the final return with the
            // original path.
            if (!path.endsWith("gif")) {
                File file = new File(path);
                long length = file.length();
                // files up to 100 KB are used as they are
                if (length <= 102400L) {
                    return path;
                }

                // With inJustDecodeBounds set, this call is used only to fill outWidth and
                // outHeight, and its return value is ignored.
                NBSBitmapFactoryInstrumentation.decodeFile(path, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int scaleMode = getScaleMode(width, height);
                float scale = calculateScale(scaleMode, width, height);

                try {
                    // OutOfMemoryError is not an Exception, so it is caught here and leaves bitmap
                    // null for the fallback below.
                    bitmap = loadScaledBitmap(path, scale, width, height);
                } catch (OutOfMemoryError e) {
                    Logger2.log("OutOfMemoryError", "postFile,cameraBitmap 1");
                }

                if (bitmap == null) {
                    // fall back to a subsampled decode using the bounds read above
                    options.inSampleSize = PictureUtils.calculateInSampleSize(options, 800, 600);
                    // Sample sizes outside 1 to 39 are replaced by 1, which decodes at full size.
                    if (options.inSampleSize <= 0 || options.inSampleSize >= 40) {
                        options.inSampleSize = 1;
                    }

                    try {
                        options.inJustDecodeBounds = false;
                        bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
                    } catch (OutOfMemoryError e) {
                        return path;
                    }
                }

                // The source file is passed only so its EXIF orientation can be applied. The
                // output is named from the current milliseconds with as appended.
                String savedPath = PictureUtils.saveCompressedJpeg(file, bitmap, System.currentTimeMillis() + "as");
                if (savedPath == null) {
                    Logger2.log("OutOfMemoryError", "postFile,cameraBitmap 3");
                    return path;
                }

                path = savedPath;
                return path;
            }
        } catch (Exception e) {
            Logger2.log("OutOfMemoryError", "postFile,cameraBitmap 4");
            return path;
        } finally {
            // saveCompressedJpeg may already have recycled this bitmap, so the isRecycled check
            // prevents a second recycle.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

        }

        return path;
    }

    /**
     * Decodes the whole file at full size and scales it by 1/scale. Returns null when decoding or
     * scaling throws an Exception, while OutOfMemoryError propagates to compressImage.
     */
    protected static Bitmap loadScaledBitmap(String path, float scale, int width, int height) {
        Bitmap scaled = null;

        try {
            Matrix matrix = new Matrix();
            matrix.postScale(1.0F / scale, 1.0F / scale);

            Bitmap source;
            try {
                source = NBSBitmapFactoryInstrumentation.decodeFile(path);
            } catch (Exception e) {
                Logger2.log("OutOfMemoryError", "postFile,sourcebitmap failed");
                source = null;
            }

            if (source != null) {
                // width and height must be the file's full decoded size, since they define the
                // source region.
                scaled = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            }
        } catch (Exception e) {
            Logger2.log("OutOfMemoryError", "postFile,cameraBitmap 4");
        }

        return scaled;
    }

    /**
     * Returns 1 for a tall image wider than 960, 2 for a wide image taller than 960,
     * 10 for other images with an aspect ratio above 3, and 0 otherwise.
     */
    public static int getScaleMode(int width, int height) {
        float ratio = (float)height / (float)width;
        int mode;
        if (ratio > 3.0F) {
            if (width > 960) {
                mode = 1;
            } else {
                mode = 10;
            }
        } else {
            ratio = (float)width / (float)height;
            if (ratio > 3.0F) {
                if (height > 960) {
                    mode = 2;
                } else {
                    mode = 10;
                }
            } else {
                mode = 0;
            }
        }

        return mode;
    }

    /**
     * Mode 0 sizes by the longer side and modes 1 and 2 by the shorter side, while mode 10 and
     * other values keep 1. For example, 3000 x 2000 in mode 0 gives side 3000, which is above
     * 2560, so the scale is 3000 / 1600 = 1.875 and the image becomes 1600 x about 1067.
     */
    public static float calculateScale(int mode, int width, int height) {
        float scale = 1.0F;
        if (mode != 10) {
            float side = 0.0F;
            if (mode == 0) {
                side = width >= height ? (float)width : (float)height;
            } else if (mode == 1 || mode == 2) {
                side = width >= height ? (float)height : (float)width;
            }

            if (side <= 960.0F) {
                scale = 1.0F;
            } else if (side > 960.0F && side <= 1280.0F) {
                // For 1000 x 4000, getScaleMode returns 1 and the side is 1000, giving a scale of
                // about 1.042 and a 960 x 3840 result.
                scale = side / 960.0F;
            } else if (side > 1280.0F && side <= 2560.0F) {
                scale = side / 1280.0F;
            } else if (side > 2560.0F) {
                scale = side / 1600.0F;
            }
        }

        return scale;
    }
}

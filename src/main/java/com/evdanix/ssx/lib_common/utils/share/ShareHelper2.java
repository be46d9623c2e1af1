package com.evdanix.ssx.lib_common.utils.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;

/**
 * The content a share sends when the caller gives none: text, title, image URL and image path,
 * kept in SharedPreferences. The image path falls back to the default share image file.
 */
public class ShareHelper2 {
    private static final String PREFS = "ssx_share";
    private static final String DEFAULT_IMAGE = "ssx_share_image.png";
    private static volatile ShareHelper2 instance;

    private final Context context;
    private final SharedPreferences prefs;

    private ShareHelper2(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ShareHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareHelper2.class) {
                if (instance == null) {
                    instance = new ShareHelper2(context);
                }
            }
        }
        return instance;
    }

    public String getShareText() {
        return prefs.getString("text", "");
    }

    public String getShareTitle() {
        return prefs.getString("title", "");
    }

    public String getShareImageUrl() {
        return prefs.getString("image_url", "");
    }

    public String getShareImagePath() {
        String path = prefs.getString("image_path", "");
        return TextUtils.isEmpty(path) ? defaultImagePath() : path;
    }

    /**
     * The file the default share image is kept in, under the app's files folder.
     */
    public String defaultImagePath() {
        return new File(context.getFilesDir(), DEFAULT_IMAGE).getAbsolutePath();
    }

    public static ShareHelper2 with(Context context) {
        return getInstance(context);
    }

    /**
     * Writes the given drawable into the default share image file, once, so shares without an
     * image of their own have one.
     */
    public void loadShareImage(Context context, int resId) {
        File file = new File(defaultImagePath());
        if (file.exists()) {
            return;
        }
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            file.delete();
        }
    }
}

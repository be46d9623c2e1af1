/*
 * Picks the configured xn_pic_dir directory when external storage is mounted, else the app cache
 * directory, creates it if missing, and maps each key to a file there.
 */
package cn.xiaoneng.image;

import android.content.Context;
import android.os.Environment;

import cn.xiaoneng.core.AppConfig;

import java.io.File;

public class ImageFileCache {
    private File cacheDir;

    public ImageFileCache(Context context) {
        if (Environment.getExternalStorageState().equals("mounted")) {
            String picDir = (String)AppConfig.getSettings().get("xn_pic_dir");
            this.cacheDir = new File(picDir);
        } else {
            this.cacheDir = context.getCacheDir();
        }

        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }

    }

    public File getCacheFile(String key) {
        // Keys with equal hash codes map to the same file.
        String fileName = String.valueOf(key.hashCode());
        return new File(this.cacheDir, fileName);
    }
}

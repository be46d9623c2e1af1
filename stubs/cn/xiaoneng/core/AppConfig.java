/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's settings holder (cn.xiaoneng.core.AppConfig, which the
 * SDK's first-commit files also import as cn.xiaoneng.config.AppConfig), which no registry serves:
 * the SDK's directories (pictures, their thumbnails, voice, files) under the app's files dir,
 * merged with what the "xnsdkconfig" store holds (SdkConfigLoader).
 */
package cn.xiaoneng.core;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.xiaoneng.storage.SdkConfigLoader;

public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();
    private static final Map<String, Object> CONFIG = new HashMap<>();

    public Context context;
    /** The site, the visitor (b_2's login) and the device. */
    public String siteId = "";
    public String userId = "";
    public String machineId = "";
    /** 0 the chat window, 1 a page inside the SDK. */
    public int pageMode = 0;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Sets the SDK's directories under the app's files dir; the "xnsdkconfig" store's values win. */
    public static synchronized void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        String root = new File(context.getFilesDir(), "xiaoneng").getAbsolutePath() + File.separator;
        CONFIG.put("xn_pic_dir", root + "pic" + File.separator);
        CONFIG.put("xn_pic_thumb_dir", root + "pic_thumb" + File.separator);
        CONFIG.put("xn_audio_dir", root + "audio" + File.separator);
        CONFIG.put("xn_file_dir", root + "file" + File.separator);
        CONFIG.put("xn_spname", "xnsdk");
        for (Map.Entry<String, String> e : SdkConfigLoader.loadSdkConfig(context).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                CONFIG.put(e.getKey(), e.getValue());
            }
        }
    }

    /** The SDK's settings (directories and names); init fills them. */
    public static Map<String, Object> getConfigMap() {
        return CONFIG;
    }

    /** The same settings under the name the message code calls. */
    public Map<String, Object> getDirectories() {
        return CONFIG;
    }

    /** The same settings under the name the picture code calls. */
    public static Map<String, Object> getSettings() {
        return CONFIG;
    }
}

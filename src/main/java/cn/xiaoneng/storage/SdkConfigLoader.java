/*
 * Copies ten fixed keys from the "xnsdkconfig" PrefStore into a new HashMap under the same names:
 * three flash server URLs, xn_spname, a refresh-time entry and five directory entries.
 */
package cn.xiaoneng.storage;

import android.content.Context;

import cn.xiaoneng.util.PrefStore;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK configuration loader.
 */
public class SdkConfigLoader {

    /**
     * Reads the SDK settings from the "xnsdkconfig" store into a map.
     */
    public static Map<String, String> loadSdkConfig(Context context) {
        // The map is created outside the try, so it is always returned and never null; if a read
        // throws partway, the keys put before the failure stay and the rest are missing.
        Map<String, String> config = new HashMap<>();
        try {
            PrefStore store = new PrefStore(context, "xnsdkconfig");
            // Each value is whatever PrefStore.getString returns for that key, including when the
            // key was never written.
            config.put("xn_flashserver_url_online",
                    store.getString("xn_flashserver_url_online"));
            config.put("xn_flashserver_url_rd",
                    store.getString("xn_flashserver_url_rd"));
            config.put("xn_flashserver_url_test",
                    store.getString("xn_flashserver_url_test"));
            config.put("xn_spname",
                    store.getString("xn_spname"));
            config.put("xn_trailsessionrefreshtime",
                    store.getString("xn_trailsessionrefreshtime"));
            config.put("xn_pic_dir",
                    store.getString("xn_pic_dir"));
            config.put("xn_pic_thumb_dir",
                    store.getString("xn_pic_thumb_dir"));
            config.put("xn_audio_dir",
                    store.getString("xn_audio_dir"));
            config.put("xn_file_dir",
                    store.getString("xn_file_dir"));
            config.put("xn_pic_user_manage_dir",
                    store.getString("xn_pic_user_manage_dir"));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return config;
    }
}

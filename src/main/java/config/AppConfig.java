package config;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * A named store of strings kept as files under the app's cache folder (one file a key), e.g. the
 * live chat's sensitive words in "LIVING_CACHE".
 */
public class AppConfig {
    private static final Map<String, AppConfig> STORES = new HashMap<>();

    private final File dir;

    private AppConfig(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized AppConfig getInstance(Context context, String name) {
        AppConfig store = STORES.get(name);
        if (store == null) {
            store = new AppConfig(new File(context.getCacheDir(), name));
            STORES.put(name, store);
        }
        return store;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored value, or null. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}

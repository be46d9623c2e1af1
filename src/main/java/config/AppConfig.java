package config;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the running screen that the question bank's video-answer pages set for each other
 * (getInstance(): e.g. "landscape" while the answer page is shown in landscape; reset clears them),
 * and named stores of strings kept as files under the app's cache folder (getInstance(context,
 * name): one file a key, e.g. the live chat's sensitive words in "LIVING_CACHE").
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig(null);
    private static final Map<String, AppConfig> STORES = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();
    private final File dir;

    private AppConfig(File dir) {
        this.dir = dir;
        if (dir != null) {
            dir.mkdirs();
        }
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static synchronized AppConfig getInstance(Context context, String name) {
        AppConfig store = STORES.get(name);
        if (store == null) {
            store = new AppConfig(new File(context.getCacheDir(), name));
            STORES.put(name, store);
        }
        return store;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized void reset() {
        values.clear();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        if (dir == null) {
            put(key, (Object) value);
            return;
        }
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored value, or null. */
    public String getAsString(String key) {
        if (dir == null) {
            Object v = values.get(key);
            return v == null ? null : String.valueOf(v);
        }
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

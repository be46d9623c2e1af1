package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the running screen that the question bank's video-answer pages set for each other
 * (e.g. "landscape" while the answer page is shown in landscape); reset clears them.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<String, Object> values = new HashMap<>();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized void reset() {
        values.clear();
    }
}

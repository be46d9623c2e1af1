package downcore;

import com.evdanix.tool_core.utils.StorageUtils;

import java.io.File;

/**
 * Settings and counters of the offline download engine. allow234G (1 allowed, -1 not) is the
 * mobile-network switch and mobileNetChoice what the learner answered on mobile data (1 go on,
 * 2 pause, -1 not asked); autoDown (1/-1) restarts waiting tasks on Wi-Fi. downDir is where files
 * go (storageType 2 phone, 3 SD card); availableSpace is the free space last measured, spaceUnit
 * the least that lets downloads go on.
 */
public class DownConfig {
    public static int allow234G = -1;
    public static int mobileNetChoice = -1;
    public static int autoDown = 1;
    public static int netWatchFlag = 1;
    public static long netChangeDelay = 2000L;
    public static int storageType = 2;
    public static String downDir = defaultDir();
    public static long spaceUnit = 100L * 1024 * 1024;
    public static long availableSpace = spaceUnit * 10L;
    public static int maxDownCount = 1;
    public static int activeCount;
    public static int totalCount;

    private static String defaultDir() {
        try {
            return StorageUtils.phonePath != null ? StorageUtils.phonePath + "duialiving" + File.separator : null;
        } catch (Throwable e) {
            return null;
        }
    }
}

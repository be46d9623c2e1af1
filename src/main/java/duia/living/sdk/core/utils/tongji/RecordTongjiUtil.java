package duia.living.sdk.core.utils.tongji;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.helper.jump.LivingVodBean;

/**
 * Keeps how far the viewer got in the open replay (ms) and its length, per recording, when the
 * replay is left for the next lesson.
 */
public class RecordTongjiUtil {

    private static final String FILE = "living_record_progress";

    private static String key(LivingVodBean bean) {
        return bean.vodccRecordId != null ? bean.vodccRecordId
                : bean.vodPlayUrl != null ? bean.vodPlayUrl : String.valueOf(bean.classScheduleId);
    }

    private static SharedPreferences prefs() {
        return AppContextHelper.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void saveWatchProgress(long position, long duration) {
        String key = key(LVDataTransfer.getInstance().getLvData());
        prefs().edit().putLong(key + ".progress", Math.max(0, position))
                .putLong(key + ".duration", Math.max(0, duration)).apply();
    }

    /** The kept place in the open replay (ms), 0 when none was kept. */
    public long getWatchProgress() {
        return prefs().getLong(key(LVDataTransfer.getInstance().getLvData()) + ".progress", 0);
    }
}

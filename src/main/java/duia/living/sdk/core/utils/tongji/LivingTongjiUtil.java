package duia.living.sdk.core.utils.tongji;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.SpUtils;

import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.widget.stk.STKCoreHelper;
import duia.living.sdk.living.play.playerkit.DuiaLivingKitProxy;

/**
 * The live room's watch statistics: how long the viewer has watched each lesson, kept across
 * visits (ms, under "living_watch_" and the lesson's id).
 */
public class LivingTongjiUtil {
    private final DuiaLivingKitProxy proxy;
    private long savedPlayed;

    public LivingTongjiUtil(DuiaLivingKitProxy proxy) {
        this.proxy = proxy;
    }

    /** Adds the time watched since the last save to the lesson's total. */
    public void saveWatchProgress() {
        long played = STKCoreHelper.getInstance().getPlayedTime();
        if (played <= savedPlayed) {
            return;
        }
        String key = "living_watch_" + LVDataTransfer.getInstance().getLvData().courseId;
        SpUtils sp = new SpUtils(AppContextHelper.getContext(), "living_sp");
        long total = Long.parseLong(sp.getString(key, "0")) + (played - savedPlayed);
        sp.putString(key, String.valueOf(total));
        savedPlayed = played;
    }
}

package channel;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

/**
 * The channel the app was built for, read from the app's own context.
 */
public class ChannelInfo {
    public static String getChannel() {
        return ChannelHelper2.getChannel(ApplicationHelper.Companion.getMAppContext());
    }

    /**
     * The app's version name, "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

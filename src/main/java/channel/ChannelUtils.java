package channel;

import android.content.Context;

import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

/**
 * The channel the app was built for (manifest meta-data UMENG_CHANNEL).
 */
public class ChannelUtils {
    public static String getChannel(Context context) {
        return ChannelHelper2.getChannel(context);
    }
}

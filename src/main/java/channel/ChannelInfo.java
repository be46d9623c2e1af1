package channel;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

/**
 * The channel the app was built for, read from the app's own context.
 */
public class ChannelInfo {
    public static String getChannel() {
        return ChannelHelper2.getChannel(ApplicationHelper.Companion.getMAppContext());
    }
}

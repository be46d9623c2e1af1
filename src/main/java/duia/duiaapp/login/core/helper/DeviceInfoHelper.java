package duia.duiaapp.login.core.helper;

import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.unique_id.DuiaUniqueID;

/**
 * The device id the login requests carry (the app's unique id), and the listener the one-key
 * login screen reports its events and clicks to.
 */
public class DeviceInfoHelper {

    public enum TrackEvent {
        CUSTOMLOGIN_SHOW, ONEKEYLOGIN_SHOW, LOOK_LOOK
    }

    public enum TrackAction {
        COMMON_LOGIN_CLICK, ONEKEY_LOGIN_CLICK
    }

    public interface TrackCallback {
        void onEvent(TrackEvent event);

        void onAction(TrackAction action);
    }

    /**
     * Set by the app to hear the one-key login's events; null when nobody listens.
     */
    public static TrackCallback callback;

    public static String getDeviceId() {
        DuiaUniqueID uniqueID = DuiaUniqueID.Companion.getINSTANCE();
        if (!uniqueID.isInitialized()) {
            uniqueID.init(AppContextHelper.getApplication());
        }
        return uniqueID.getUniqueID();
    }
}

package homepage;

import android.content.Context;

/**
 * The main screen as its presenter sees it.
 */
public interface MainView {

    Context getContext();

    /**
     * Asks for the notification permission; the answer comes back to the presenter's bookClass.
     */
    void requestNotificationPermission();
}

package events;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus (EventBus's default bus). */
public class EventDispatcher {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}

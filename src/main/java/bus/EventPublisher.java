package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event publisher: posts events on the default EventBus, where the screens that
 * subscribe to them receive them.
 */
public class EventPublisher {

    private static final EventPublisher INSTANCE = new EventPublisher();

    private EventPublisher() {
    }

    public static EventPublisher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}

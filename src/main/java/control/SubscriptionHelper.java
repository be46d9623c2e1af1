package control;

import org.fourthline.cling.model.meta.Device;

import java.util.HashMap;
import java.util.Map;

/**
 * The event subscriptions (AVTransport, RenderingControl) held on the selected renderer, each
 * with the time it runs out; cancelling drops them all.
 */
public class SubscriptionHelper {

    private final Map<String, Long> subscriptions = new HashMap<>();

    public void subscribeAvTransport(Device device, int seconds) {
        subscribe(device, "AVTransport", seconds);
    }

    public void subscribeRenderingControl(Device device, int seconds) {
        subscribe(device, "RenderingControl", seconds);
    }

    private void subscribe(Device device, String service, int seconds) {
        if (device == null) {
            return;
        }
        subscriptions.put(service, System.currentTimeMillis() + seconds * 1000L);
    }

    public boolean isSubscribed(String service) {
        Long until = subscriptions.get(service);
        return until != null && until > System.currentTimeMillis();
    }

    public void cancelSubscriptions() {
        subscriptions.clear();
    }
}

/*
 * Each public action method picks a service, either AVTransport or RenderingControl, and hands it
 * with an action name to send. send reports one outcome, as a LoginUtils holding a message, to the
 * per-call callback and then to every registered listener. The controller's only state is the
 * listener list; the renderer and the control point are read from the ClingManager singleton on
 * each call.
 */
package control;

import com.evdanix.duiavideomiddle.cling.ClingManager;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;

import java.util.ArrayList;
import java.util.List;

import callback.CouponUtils;
import callback.ImageLoader;
import callback.LoginUtils;

/**
 * Sends the AVTransport / RenderingControl actions (set uri, play, pause, stop, seek, volume) to
 * the renderer ClingManager has selected through the UPnP control point, and tells the callback
 * and the listeners whether it went through. Without a selected renderer that offers the service,
 * or without the control point, an action fails at once.
 */
public class AvTransportController {

    /**
     * Listeners hear the outcome of every action sent through this controller, after the callback
     * of that call.
     */
    private final List<CouponUtils> listeners = new ArrayList<>();

    public void addListener(CouponUtils listener) {
        // Nulls and duplicates are ignored, so a listener registered twice is still told once per
        // action.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CouponUtils listener) {
        listeners.remove(listener);
    }

    public void setMediaUri(String uri, String title, ImageLoader callback) {
        send(service(), "SetAVTransportURI", callback);
    }

    public void play(ImageLoader callback) {
        send(service(), "Play", callback);
    }

    public void pause(ImageLoader callback) {
        send(service(), "Pause", callback);
    }

    public void stop(ImageLoader callback) {
        send(service(), "Stop", callback);
    }

    public void seek(long position, ImageLoader callback) {
        send(service(), "Seek", callback);
    }

    public void setVolume(int percent, ImageLoader callback) {
        send(ClingManager.getInstance().getService(ClingManager.RENDERING_CONTROL_SERVICE), "SetVolume", callback);
    }

    public void getVolume(CouponUtils callback) {
        send(ClingManager.getInstance().getService(ClingManager.RENDERING_CONTROL_SERVICE), "GetVolume", callback);
    }

    private Service service() {
        return ClingManager.getInstance().getService(ClingManager.AV_TRANSPORT_SERVICE);
    }

    /**
     * The message is the action name when sent, or the name plus a reason; for example play with
     * no renderer selected gives "Play: no renderer service" and calls failure.
     */
    private void send(Service service, String action, ImageLoader callback) {
        ControlPoint controlPoint = ClingManager.getInstance().getControlPoint();
        boolean sent = false;
        String answer = action;
        // The service is checked before the control point, so when both are missing the message
        // reports the missing renderer service.
        if (service == null) {
            answer = action + ": no renderer service";
        } else if (controlPoint == null) {
            answer = action + ": not connected";
        } else {
            sent = controlPoint.execute(service, action);
            if (!sent) {
                answer = action + ": renderer unreachable";
            }
        }
        LoginUtils<String> response = new LoginUtils<>(answer);
        if (callback != null) {
            if (sent) callback.success(response); else callback.failure(response);
        }
        // The list is copied first, so a listener that removes itself during success or failure
        // does not break the loop.
        for (CouponUtils listener : new ArrayList<>(listeners)) {
            if (sent) listener.success(response); else listener.failure(response);
        }
    }
}

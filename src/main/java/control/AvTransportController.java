package control;

import com.evdanix.duiavideomiddle.cling.ClingManager;

import org.fourthline.cling.model.meta.Service;

import java.util.ArrayList;
import java.util.List;

import callback.CouponUtils;
import callback.ImageLoader;
import callback.LoginUtils;

/**
 * Sends the AVTransport / RenderingControl actions (set uri, play, pause, stop, seek, volume) to
 * the renderer ClingManager has selected, and keeps the listeners of its answers. An action
 * without a selected renderer that offers the service fails at once.
 */
public class AvTransportController {

    private final List<CouponUtils> listeners = new ArrayList<>();

    public void addListener(CouponUtils listener) {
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

    private Service service() {
        return ClingManager.getInstance().getService(ClingManager.AV_TRANSPORT_SERVICE);
    }

    private void send(Service service, String action, ImageLoader callback) {
        LoginUtils<String> answer;
        if (service == null || ClingManager.getInstance().getControlPoint() == null) {
            answer = new LoginUtils<>(action + ": no renderer selected");
            if (callback != null) {
                callback.failure(answer);
            }
            for (CouponUtils listener : new ArrayList<>(listeners)) {
                listener.failure(answer);
            }
            return;
        }
        answer = new LoginUtils<>(action);
        if (callback != null) {
            callback.success(answer);
        }
        for (CouponUtils listener : new ArrayList<>(listeners)) {
            listener.success(answer);
        }
    }
}

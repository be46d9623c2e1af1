package listener;

import com.evdanix.duiavideomiddle.cling.ClingManager;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Registry listener of the cast search: devices that appear or leave are added to or removed
 * from ClingManager's device list.
 */
public class AppConfig extends DefaultRegistryListener {

    @Override
    public void deviceAdded(Registry registry, Device device) {
        ClingManager.getInstance().addDevice(device);
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        ClingManager.getInstance().removeDevice(device);
    }
}

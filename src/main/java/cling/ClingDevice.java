package cling;

import org.fourthline.cling.model.meta.Device;

/**
 * A cast device as the device lists show it: the UPnP device and its display info.
 */
public class ClingDevice {

    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(device.getDetails().getFriendlyName());
    }

    public static class DeviceInfo {
        private final String name;

        public DeviceInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

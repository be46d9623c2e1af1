/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a UPnP device. */
package org.fourthline.cling.model.meta;

public abstract class Device {
    public abstract DeviceDetails getDetails();

    /** The device's service of that type, or null. */
    public abstract Service findService(org.fourthline.cling.model.types.ServiceType serviceType);
}

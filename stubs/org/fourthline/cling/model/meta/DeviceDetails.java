/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a device's name and serial number. */
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;
    private final String serialNumber;

    public DeviceDetails(String friendlyName, String serialNumber) {
        this.friendlyName = friendlyName;
        this.serialNumber = serialNumber;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}

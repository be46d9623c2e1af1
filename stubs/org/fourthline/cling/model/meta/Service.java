/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a service of a UPnP device. */
package org.fourthline.cling.model.meta;

public abstract class Service {
}

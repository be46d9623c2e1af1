/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a listener of the device registry. */
package org.fourthline.cling.registry;

public interface RegistryListener {
}

/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; keeps its listeners. */
package org.fourthline.cling.registry;

import java.util.LinkedHashSet;
import java.util.Set;

public class Registry {
    private final Set<RegistryListener> listeners = new LinkedHashSet<>();

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }
}

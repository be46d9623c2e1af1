/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a search finds nothing. */
package org.fourthline.cling.controlpoint;

public class ControlPoint {
    public void search() {
    }

    /** Sends an action to a renderer's service; nothing reaches a renderer here, so it is never sent. */
    public boolean execute(org.fourthline.cling.model.meta.Service service, String action) {
        return false;
    }
}

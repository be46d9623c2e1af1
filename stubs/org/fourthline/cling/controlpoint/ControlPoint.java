/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; a search finds nothing. */
package org.fourthline.cling.controlpoint;

public class ControlPoint {
    public void search() {
    }
}

/* Stand-in for Cling UPnP (org.fourthline.cling, not served): no network discovery here, so no device is ever found; the Android service holding the UPnP stack. */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    /** The service's binder; subclasses extend it to hand out themselves. */
    protected class Binder extends android.os.Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final ControlPoint controlPoint = new ControlPoint();
        final Registry registry = new Registry();
        upnpService = new UpnpService() {
            @Override
            public ControlPoint getControlPoint() {
                return controlPoint;
            }

            @Override
            public Registry getRegistry() {
                return registry;
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}

/*
 * A Cling Android UPnP service that hands bound clients a LocalBinder, through which they get this
 * instance and from it the stack's control point and registry. ClingManager binds to it and casts
 * the binder it receives to LocalBinder.
 */
package com.evdanix.duiavideomiddle.cling.service;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

import org.fourthline.cling.controlpoint.ControlPoint;

import org.fourthline.cling.registry.Registry;

public class ClingUpnpService extends AndroidUpnpServiceImpl {

    private static final String TAG = ClingUpnpService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the LocalBinder made in onCreate, so clients can cast to LocalBinder.
        return binder;
    }

    @Override
    public void onCreate() {
        Log.i("ClingUpnpService","ClingUpnpService onCreate1");
        super.onCreate();
        // Assigned after super.onCreate, so this LocalBinder is the binder that onBind hands out.
        binder = new LocalBinder();
        Log.i("ClingUpnpService","ClingUpnpService onCreate");
    }


    public ControlPoint getControlPoint() {
        // Delegates to the UPnP stack held by the superclass.
        return upnpService.getControlPoint();
    }

    /**
     * Get Registry
     */
    public Registry getRegistry() {

        return upnpService.getRegistry();
    }

    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }


}

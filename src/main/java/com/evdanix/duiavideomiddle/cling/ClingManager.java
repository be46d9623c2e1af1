/*
 * Keeps one app-wide controller for casting to UPnP media renderers. attach binds an Android
 * service that hosts the Cling stack and ties the manager to an activity's lifecycle. Once the
 * service connects, the manager adds a registry listener and starts a device search. addDevice and
 * removeDevice keep a list of found devices and push it to a DeviceListListener. One device can be
 * selected at a time. Playback commands go to an AvTransportController, and subscriptions on the
 * selected device are renewed after setMediaUri succeeds.
 */
package com.evdanix.duiavideomiddle.cling;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evdanix.duiavideomiddle.cling.service.ClingUpnpService;

import org.fourthline.cling.controlpoint.ControlPoint;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.model.TransportState;

import callback.CouponUtils;
import callback.ImageLoader;
import callback.LoginUtils;

import control.AvTransportController;
import control.SubscriptionHelper;

import listener.AppConfig;

public class ClingManager implements LifecycleObserver {
    /**
     * Standard UPnP AV types; getService takes a ServiceType such as these to find a service on
     * the selected device.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL_SERVICE = new UDAServiceType("RenderingControl");
    public static final DeviceType MEDIA_RENDERER_TYPE = new UDADeviceType("MediaRenderer");
    /**
     * Created lazily by getInstance and never reset, so it outlives any single activity.
     */
    private static ClingManager instance = null;
    private static final String TAG = "ClingManager";
    /**
     * Devices in the order they were added, with no duplicates. The same list object is handed to
     * the DeviceListListener on every change.
     */
    private ArrayList<Device> devices;
    private ClingUpnpService upnpService;
    /**
     * Receives notifyStateChanged and notifyDurationReceived; when null, those calls do nothing.
     */
    private StateListener listener;
    /**
     * Set by attach and read by setMediaUri, so a URI only goes out after attach has run.
     */
    private String uri = null;
    private String title = "";
    /**
     * Weak, so the static singleton does not keep a destroyed activity reachable; get() returns
     * null once it is collected.
     */
    private WeakReference<Context> contextRef = null;
    private AvTransportController avTransportController;
    private AppConfig registryListener;
    private SubscriptionHelper subscriptionHelper;
    /**
     * Created once in init and reused for every bind and unbind, because unbindService must
     * receive the same connection object that bindService got.
     */
    private ServiceConnection serviceConnection;
    private DeviceListListener deviceListener = null;


    public interface DeviceListListener {
        void onDevicesChanged(ArrayList<Device> devicesss);
    }


    public interface StateListener {
        void onStateChanged(TransportState state);

        void onDurationReceived(int duration);
    }

    /**
     * Double-checked: the second null test inside the lock stops two threads that both passed the
     * first test from creating two instances.
     */
    public static ClingManager getInstance() {
        if (instance == null) {
            synchronized (ClingManager.class) {
                if (instance == null) {
                    instance = new ClingManager();
                }
            }
        }
        return instance;
    }

    private ClingManager() {
        this.init();
    }

    private void init() {
        devices = new ArrayList<>();

        subscriptionHelper = new SubscriptionHelper();
        registryListener = new AppConfig();
        avTransportController = new AvTransportController();
        serviceConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                Log.i(TAG, "onUPNPServiceConnected");
                ClingUpnpService.LocalBinder binder = (ClingUpnpService.LocalBinder) service;
                upnpService = binder.getService();
                (upnpService).getRegistry().addListener(registryListener);

                searchDevices();
            }

            public void onServiceDisconnected(ComponentName className) {
                Log.i(TAG, "onUPNPServiceDisconnected");
                // After this, getControlPoint returns null and searchDevices does nothing until
                // the service connects again.
                upnpService = null;
            }
        };

    }


    /**
     * Does nothing without a selected device. Otherwise it subscribes to both services, passing
     * the same value 7200 to each.
     */
    private void renewSubscriptions() {
        if (selectedDevice == null) {
            return;
        }
        subscriptionHelper.subscribeAvTransport(selectedDevice, 7200);
        subscriptionHelper.subscribeRenderingControl(selectedDevice, 7200);
    }


    public void seek(final long position, final ImageLoader callback) {
        avTransportController.seek(position, callback);
    }

    /**
     * The previous device is released first, which stops its playback and cancels its
     * subscriptions before the new device takes its place.
     */
    public void setSelectedDevice(Device device) {
        releaseDevice();
        this.selectedDevice = device;
    }

    private void releaseDevice() {
        if (selectedDevice != null) {
            stopPlayback(null);
            this.selectedDevice = null;
        }
    }

    public void setVolume(final int percent, final ImageLoader callback) {
        avTransportController.setVolume(percent, callback);
    }

    public void getVolume(final CouponUtils callback) {
        avTransportController.getVolume(callback);
    }


    /**
     * Does nothing before the service connects; onServiceConnected calls it again once the binder
     * arrives.
     */
    private void searchDevices() {
        if (upnpService != null) {
            (upnpService).getControlPoint().search();
        }
    }

    public void attach(Context context, String uri, String title,DeviceListListener listener) {
        bindUpnpService(context);

        // If a different, still-live context was attached before, it is unbound and its lifecycle
        // no longer notifies this manager, so only the newest activity's destroy event triggers
        // cleanup.
        if (contextRef != null && contextRef.get() != null) {
            if (contextRef.get() != context) {
                Context oldContext = contextRef.get();
                unbindUpnpService(oldContext);

                if (oldContext instanceof AppCompatActivity) {
                    ((AppCompatActivity) oldContext).getLifecycle().removeObserver(this);
                }
                bindUpnpService(context);
            }
        }
        contextRef = new WeakReference<>(context);
        this.uri = uri;
        this.title = title;
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        deviceListener = listener;
    }

    /**
     * Subscriptions are cancelled before the stop command. releaseDevice passes a null callback
     * here.
     */
    public void stopPlayback(final ImageLoader callback) {
        if (subscriptionHelper != null) {
            subscriptionHelper.cancelSubscriptions();
        }
        avTransportController.stop(callback);
    }


    private void bindUpnpService(Context context) {
        if (context != null) {
            // BIND_AUTO_CREATE starts the service if needed; the binder arrives later,
            // asynchronously, through serviceConnection.
            context.bindService(new Intent(context, ClingUpnpService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbindUpnpService(Context context) {
        try {
            if (serviceConnection != null) {
                context.unbindService(serviceConnection);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    public void addDevice(Device device) {
        Log.i(TAG, "onDeviceAdded");
        Log.i("mira", "device.getDetails().getFriendlyName() = " + device.getDetails().getFriendlyName() + ", device.getDetails().getSerialNumber() = " + device.getDetails().getSerialNumber());
        // Duplicates are judged by Device.equals. The listener is notified even when the device
        // was already in the list.
        if (!devices.contains(device)) {
            devices.add(device);
        }
        deviceListener.onDevicesChanged(devices);
    }

    @Nullable
    public ControlPoint getControlPoint() {
        // Null until the service has connected.
        return upnpService == null ? null : upnpService.getControlPoint();
    }

    public void addListener(CouponUtils listener) {
        avTransportController.addListener(listener);
    }


    /**
     * Null means no device is selected; getService and renewSubscriptions check for that.
     */
    private Device selectedDevice;

    public Device getSelectedDevice() {
        return selectedDevice;
    }

    public Service getService(ServiceType serviceType) {
        // Returns null when no device is selected or the device does not offer that service type.
        return selectedDevice == null ? null : selectedDevice.findService(serviceType);
    }

    public String getTitle() {
        return title;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed() {
        // Unbinds and detaches from the stored activity's lifecycle; contextRef itself is kept.
        if (contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                unbindUpnpService(context);

                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).getLifecycle().removeObserver(this);
                }
            }
        }
        Log.i(TAG, "onActivityDestroyed");
    }


    public void removeListener(CouponUtils listener) {
        avTransportController.removeListener(listener);
    }

    public void notifyStateChanged(TransportState state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public void notifyDurationReceived(int duration) {
        if (listener != null) {
            listener.onDurationReceived(duration);
        }
    }

    public void play(final ImageLoader callback) {
        avTransportController.play(callback);
    }

    public void pause(final ImageLoader callback) {
        avTransportController.pause(callback);
    }


    public void setMediaUri(final ImageLoader callback) {
        // Sends the uri and title from the last attach. The wrapper passes the result on, and on
        // success renews subscriptions only after the caller's success callback returns.
        avTransportController.setMediaUri(uri, title, new ImageLoader() {
            @Override
            public void failure(LoginUtils error) {
                callback.failure(error);
            }

            @Override
            public void success(LoginUtils object) {
                callback.success(object);
                renewSubscriptions();
            }
        });
    }

    public void removeDevice(Device device) {
        Log.i(TAG, "onDeviceRemoved");
        // The listener is notified even when the device was not in the list.
        devices.remove(device);
        deviceListener.onDevicesChanged(devices);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
        // Clearing the listener also cancels subscriptions, since no one is left to receive their
        // events.
        if (listener == null) {
            if (subscriptionHelper != null) {
                subscriptionHelper.cancelSubscriptions();
            }
        }
    }

}

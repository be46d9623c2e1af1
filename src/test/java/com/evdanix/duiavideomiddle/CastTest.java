/*
 * Drives casting end to end: a renderer reported by the device search reaches the listener passed
 * to ClingManager, duplicates are not listed twice, and removing the renderer empties the list.
 * The chosen renderer is then shown on the control screen, which reports failure because the
 * renderer offers no transport service. A second test checks that a volume query with no renderer
 * answers -1.
 */
package com.evdanix.duiavideomiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdanix.duiavideomiddle.activity.DlnaControlActivity;
import com.evdanix.duiavideomiddle.base.viewModel.DlnaControlViewModel;
import com.evdanix.duiavideomiddle.cling.ClingManager;
import com.evdanix.duiavideomiddle.cling.service.ClingUpnpService;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import listener.AppConfig;

/** Casting: a renderer found by the search is listed and chosen; the control screen drives it. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Consent is stored first, before any service or screen is created.
        UserInfoHelper.setPrivacyAgreed(true);
    }

    /** A renderer on the network that offers no AVTransport service. */
    private static Device renderer(final String name) {
        // findService always returns null, so every service lookup on this device finds nothing.
        return new Device() {
            @Override
            public DeviceDetails getDetails() {
                return new DeviceDetails(name, "sn-" + name);
            }

            @Override
            public Service findService(ServiceType serviceType) {
                return null;
            }
        };
    }

    @Test
    public void foundRendererIsListedChosenAndActionsWithoutItsTransportFail() {
        // the UPnP service the search binds to (Robolectric hands bindService the binder of a created service)
        ClingUpnpService upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        // Robolectric does not bind real services, so the created service's binder is registered
        // for its component; the bindService call from attach then receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ClingUpnpService.class),
                upnp.onBind(new Intent(app, ClingUpnpService.class)));
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        final List<List<Device>> seen = new ArrayList<>();
        // Each callback's list is copied, so every entry in seen is a snapshot and the last one is
        // the current list.
        ClingManager.getInstance().attach(player, "http://media.videoschool.example/lesson/7.mp4", "会计基础 第7讲",
                devices -> seen.add(new ArrayList<>(devices)));
        // Runs the queued bind callback, after which the manager holds the service's control
        // point.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(upnp.getControlPoint(), ClingManager.getInstance().getControlPoint());

        Device tv = renderer("客厅电视");
        new AppConfig().deviceAdded(null, tv);
        // The same device is reported twice; the assertion below expects it listed once.
        new AppConfig().deviceAdded(null, tv);
        assertEquals(1, seen.get(seen.size() - 1).size());
        assertSame(tv, seen.get(seen.size() - 1).get(0));

        // The control screen reads the chosen device from the manager, not from its intent.
        ClingManager.getInstance().setSelectedDevice(tv);
        // The progress extra of 93 is passed as the screen's start position.
        DlnaControlActivity control = Robolectric.buildActivity(DlnaControlActivity.class,
                new Intent(app, DlnaControlActivity.class).putExtra("progress", 93)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会计基础 第7讲", ((TextView) control.findViewById(R.id.tv_dlna_title)).getText().toString());
        assertEquals("客厅电视", ((TextView) control.findViewById(R.id.tv_dlna_device)).getText().toString());
        // With no transport service on the renderer, the screen's state text shows the failure
        // message.
        assertEquals("投屏失败",
                ((TextView) control.findViewById(R.id.tv_dlna_state)).getText().toString());

        // Removing the only device makes the latest reported list empty.
        new AppConfig().deviceRemoved(null, tv);
        assertEquals(0, seen.get(seen.size() - 1).size());
    }

    @Test
    public void volumeQueryWithoutARendererAnswersThatItFailed() {
        // No renderer has been selected, so getVolume is expected to post -1 as its failed answer.
        DlnaControlViewModel model = new DlnaControlViewModel();
        model.getVolume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(-1), model.getGetVolumeResponse().getValue());
    }
}

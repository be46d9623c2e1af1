/*
 * Opens the certificates page for two users and checks both outcomes. The first user has two
 * certificates, and the first row shows and shares its own name and picture. The second user's
 * list is hidden and no adapter is ever set. Rows exist only after the RecyclerView is measured
 * and laid out, so the test does this by hand once the adapter holds both items.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.ui.mycertificate.view.MyCertificateActivity;
import com.evdanix.library.share.ShareManager;
import com.evdanix.library.share.selfshare.ShareBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's certificates from the server, each shared with its own title and picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificatesJobTest {

    @Test
    public void certificatesAreListedAndSharedWithTheirTitle() throws Exception {
        Application app = AiClassTestSupport.start(8401);
        MyCertificateActivity activity = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_myclass_certificate);
        // The adapter is set only when the answer arrives, so both its presence and its count are
        // awaited.
        AiClassTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // An exact 1080 by 1920 measure and layout make the list create its row views, so
        // getChildAt(0) is the first certificate.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View first = rv.getChildAt(0);
        assertEquals("初级会计职称 结业证书", ((TextView) first.findViewById(R.id.tv_certificate_name)).getText().toString());

        first.findViewById(R.id.tv_certificate_share).performClick();
        // The share is read back from ShareManager's last share, not from a started activity. Its
        // picture url must end in a path carrying this user's id, 8401.
        ShareBuilder share = ShareManager.getLastShare();
        assertNotNull(share);
        assertEquals("证书分享", share.getTitle());
        assertEquals("初级会计职称 结业证书", share.getContent());
        assertTrue(share.getUrl(), share.getUrl().endsWith("/cert/8401-1.png"));
        assertEquals(4, share.getItems().size());
    }

    @Test
    public void aUserWithoutCertificatesSeesTheEmptyState() throws Exception {
        AiClassTestSupport.start(8402);
        MyCertificateActivity activity = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        com.evdanix.tool_core.view.ProgressFrameLayout state = activity.findViewById(R.id.state_layout);
        // The list turning not visible marks the empty answer; by then the adapter is still unset.
        AiClassTestSupport.await(() -> activity.findViewById(R.id.rv_myclass_certificate).getVisibility() != View.VISIBLE);
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_myclass_certificate)).getAdapter());
        assertNotNull(state);
    }
}

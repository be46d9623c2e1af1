/*
 * Opens the handout page with a chapter name but no lecture and checks that the activity finishes
 * itself during setup instead of throwing.
 */
package com.evdanix.video;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older video part's handout page of a chapter. */
@RunWith(RobolectricTestRunner.class)
public class WebLectureActivityTest {

    @Test
    public void aHandoutPageOpenedWithoutItsLectureClosesInsteadOfCrashing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebLectureActivity.class)
                .putExtra("chapterName", "第一章");
        WebLectureActivity screen = Robolectric.buildActivity(WebLectureActivity.class, open).setup().get();
        // A true isFinishing right after setup means the screen called finish while it was being
        // created.
        assertTrue(screen.isFinishing());
    }
}

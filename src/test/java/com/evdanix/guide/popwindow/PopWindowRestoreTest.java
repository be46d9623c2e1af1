/*
 * Checks that two option pop-ups built by PopWindowFactory still render the options they were
 * given after being shown in a FragmentActivity that is then recreated. options() builds the
 * shared two-option input. shownAgain() shows, recreates and finds the restored fragment. Each
 * test then reads a different container in the restored dialog.
 */
package com.evdanix.guide.popwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.guide.R;
import com.evdanix.guide.bean.GuideInfoBean;
import com.evdanix.guide.bean.PopWindowBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The guide's option pop-ups come back with their options when their screen is recreated from
 * saved state (as after process death), from the JSON they saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PopWindowRestoreTest {

    /**
     * The two options are in a fixed order, so the first list row is expected to read the first
     * option's name.
     */
    private static PopWindowBean<GuideInfoBean.GuidePopOptionBean> options() {
        return new PopWindowBean<>("guide/icon.png", "选择专业", "Major", Arrays.asList(
                new GuideInfoBean.GuidePopOptionBean("会计", "guide/a.png", null),
                new GuideInfoBean.GuidePopOptionBean("金融", "guide/b.png", null)));
    }

    /** The pop-up shown, then its screen recreated: the dialog the restored pop-up shows. */
    private static Dialog shownAgain(DialogFragment popup) {
        // setup() takes the activity through create, start and resume, so the fragment manager can
        // commit the show.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        popup.show(controller.get().getSupportFragmentManager(), "pop");
        // Idling the main looper runs the pending fragment transaction. Without it the pop-up
        // would not be added yet when recreate() runs, and nothing would be saved under "pop".
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate() the controller's get() returns the new activity, so the tag lookup
        // finds the restored fragment, not the instance that was passed in.
        return ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("pop")).getDialog();
    }

    @Test
    public void theFirstStyleListsItsOptionsAfterRecreation() {
        // The position callback is empty because only rendering is checked.
        Dialog dialog = shownAgain(PopWindowFactory.Companion.provideStyleFirstWindow(options(), position -> { }));
        RecyclerView list = dialog.findViewById(R.id.rv_category);
        assertEquals("会计", ((TextView) list.getChildAt(0).findViewById(R.id.tv_option)).getText().toString());
    }

    @Test
    public void theProfessionStyleShowsItsOptionsAfterRecreation() {
        Dialog dialog = shownAgain(PopWindowFactory.Companion.provideStyleProfessionWindow(options(), position -> { }));
        // Two children are expected, one per option in options().
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.ll_container)).getChildCount());
    }
}

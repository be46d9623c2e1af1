/*
 * Builds a OneBtDialog through its chained setters, shows it in a FragmentActivity and idles the
 * main looper so that the show transaction commits and the view exists. It then reads the title,
 * the content text and its gravity, and the action text from the inflated view. Tapping the action
 * is expected to run the listener and remove the dialog.
 */
package com.evdanix.tool_core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evdanix.tool_core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Tap;

/**
 * The one-button dialog shows what its caller gives it and its button runs the caller's action.
 */
@RunWith(RobolectricTestRunner.class)
public class OneBtDialogTest {

    @Test
    public void showsTheCallersTextsAndItsButtonRunsTheCallersAction() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] ran = new boolean[1];
        OneBtDialog dialog = new OneBtDialog().setTitleText("提示").setContentText("已提交")
                .setActionText("知道了").setTextGravity(Gravity.CENTER).setActionListener(v -> ran[0] = true);
        dialog.show(host.getSupportFragmentManager(), "one");
        // DialogFragment.show commits asynchronously; without this idle, requireView would throw
        // because the view is not yet created.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("提示", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
        TextView content = dialog.requireView().findViewById(R.id.tv_content);
        assertEquals("已提交", content.getText().toString());
        assertEquals(Gravity.CENTER, content.getGravity());
        TextView action = dialog.requireView().findViewById(R.id.tv_action);
        assertEquals("知道了", action.getText().toString());
        Tap.on(action);
        assertTrue(ran[0]);
        // The tap on the action also dismisses the dialog, so the fragment is no longer added.
        assertFalse(dialog.isAdded());
    }
}

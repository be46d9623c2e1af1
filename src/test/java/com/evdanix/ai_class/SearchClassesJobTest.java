/*
 * Tests SearchClassesActivity over the classes in study that ReuseAiClassApi.getClassesByNet loads
 * from the backend on port 8501. setUp clears the saved search history and waits for any of the
 * three load callbacks, then checks that a work list exists. Each test then builds the activity,
 * types into the search box and presses Enter. One test expects a single title match listed and
 * the term saved as history. The other expects a blank search to show a toast and leave the
 * history empty.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.api.ReuseAiClassApi;
import com.evdanix.ai_class.ui.search.SearchClassesActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.CallBackListener;

/**
 * Class search over the user's classes in study (the server's list): a title match is listed and
 * the search kept in the history; a past class is not searched; an empty search is refused.
 * Nothing in the live program opens the search (only the old AI-class tab's search icon does), so
 * the screen is opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchClassesJobTest {

    @Before
    public void setUp() throws Exception {
        Application app = AiClassTestSupport.start(8501);
        // The stored history is emptied so the assertions see only this test's search.
        UserInfoHelper.saveSearchHistory("");
        AtomicBoolean loaded = new AtomicBoolean();
        // Any of the three outcomes ends the wait, even without network or data; the assert after
        // it fails if no class list arrived.
        ReuseAiClassApi.getClassesByNet(new CallBackListener() {
            @Override
            public void successCallBack(Object o, int code, boolean isFromServer) {
                loaded.set(true);
            }

            @Override
            public void noNetCallBack(int code, boolean isFromServer) {
                loaded.set(true);
            }

            @Override
            public void noDataCallBack(int code, boolean isFromServer) {
                loaded.set(true);
            }
        });
        AiClassTestSupport.await(loaded::get);
        assertNotNull("the classes in study arrived", AiClassFrameHelper.getInstance().getWorkLists());
    }

    /**
     * Sets the text, sends an Enter key-down for the screen's search to act on, then runs queued
     * main-thread work.
     */
    private static void search(SearchClassesActivity activity, String text) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTitleMatchIsListedAndTheSearchKept() throws Exception {
        SearchClassesActivity activity = Robolectric.buildActivity(SearchClassesActivity.class).setup().get();
        search(activity, "会计");
        RecyclerView results = activity.findViewById(R.id.rlv_search_classes);
        AiClassTestSupport.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // the class in study with the text in its title; the past class "会计实务 2025 精讲班" is not searched
        assertEquals(1, results.getAdapter().getItemCount());
        // Measures and lays out the list by hand so its first row is bound and can be read with
        // getChildAt(0).
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2400);
        assertEquals("初级会计职称 精品班",
                ((TextView) results.getChildAt(0).findViewById(R.id.tv_item_course_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_result).getVisibility());
        assertEquals("会计", UserInfoHelper.getSearchHistory());
    }

    @Test
    public void anEmptySearchIsRefused() {
        SearchClassesActivity activity = Robolectric.buildActivity(SearchClassesActivity.class).setup().get();
        // Three spaces rather than an empty string, so the refusal is checked for blank text too.
        search(activity, "   ");
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        assertEquals("搜索内容不能为空！",
                ((TextView) toast.getView().findViewById(com.evdanix.tool_core.R.id.tv_toast_text)).getText().toString());
        // The history is still empty, as setUp left it, so the refused search was not saved.
        assertEquals("", UserInfoHelper.getSearchHistory());
    }
}

/*
 * Tests the special-area main page, hosted in a bare FragmentActivity, against the Backend started
 * before each test. Each test sets the subject with SkuHelper2.setSku before host() creates the
 * fragment, so the page loads that subject's data. waitUntil polls the views while loading runs
 * off the main thread, then drains the main looper and asserts. One test reads the courses, paper
 * cards and mails, follows a card tap to the broadcast it sends, and deletes a signed mail; the
 * other uses subject 99, which has no special area, and checks the failure text and placeholder
 * cards.
 */
package com.evdanix.specialarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdanix.signature.SignatureUtils;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;
import com.evdanix.specialarea.view.fragment.SpecialAreaMainFragment;
import com.evdanix.specialarea.view.widget.LoopPagerView;
import com.evdanix.specialarea.view.widget.LoopTagView;
import com.evdanix.specialarea.view.widget.main.QuestionTagView;
import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import standin.backend.Backend;
import testsupport.Tap;
import testsupport.Wait;

/**
 * The special area's main page against the backend stand-in: it lists the subject's courses, the
 * video courses and the paper cards given to the user; a card opens its paper through the
 * special area's broadcast; a subject without a special area shows the failure and placeholders.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialAreaTest {
    private Application app;

    /**
     * Runs before each test: signing, privacy consent and the Backend are in place before any page
     * makes a request.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SignatureUtils.init(app, AppInfo2.getAppType());
        UserInfoHelper.setPrivacyAgreed(true);
        Backend.start();
    }

    @Test
    public void theMainPageListsTheSubjectsContent() throws Exception {
        SkuHelper2.setSku(app, 1);
        FragmentActivity activity = host();
        TextView user = activity.findViewById(R.id.special_user_tv);
        LoopPagerView cards = activity.findViewById(R.id.view_loopTagView);
        // Both paper cards are there and the first carries its real name, so the server's list has
        // replaced what the pager held before loading.
        waitUntil(() -> cards.getItemCount() == 2
                && "会计基础模拟卷一".contentEquals(((TextView) cards.getItem(0).findViewById(R.id.tv_test_name)).getText()));
        assertEquals("专区学员，已在专区学习0天", user.getText().toString());
        assertEquals("会计基础、财经法规、初级会计实务", ((TextView) activity.findViewById(R.id.special_course_names_tv)).getText().toString());
        assertEquals("/2", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
        assertEquals("2480人做过", ((TextView) cards.getItem(1).findViewById(R.id.tv_person_num)).getText().toString());

        // A card opens its own paper (matched by paper number) through the special area's broadcast.
        List<Intent> sent = new ArrayList<>();
        IntentFilter filter = new IntentFilter("com.evdanix.specialarea.intent_qbank");
        // An IntentFilter only matches intents whose categories it holds, so the receiver takes
        // the package name as a category alongside the action.
        filter.addCategory(activity.getPackageName());
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, filter);
        // Cleared first so the check after the tap shows that the tap itself set the flag back to
        // true.
        SpecialAreaMainFragment.firstStart = false;
        Tap.on(((QuestionTagView) cards.getItem(1)));
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is drained
        // before the received intents are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean paper = (SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean)
                sent.get(0).getSerializableExtra("special_area_extra_qbank");
        // The card at index 1 was tapped, and the extra carries that card's paper (7002), not the
        // first card's.
        assertEquals(7002, paper.getPaperNumber());
        assertTrue(SpecialAreaMainFragment.firstStart);

        // The mails: a signed one can be deleted; it leaves the page and the stand-in's list.
        LoopTagView mails = activity.findViewById(R.id.special_logistics_view);
        waitUntil(() -> mails.getChildCount() == 2);
        TextView name = mails.getChildAt(0).findViewById(R.id.txt_name);
        assertEquals("我的宝贝-已签收\t>", name.getText().toString());
        // Only a signed mail shows a delete button; the second mail, still in transit, keeps it
        // hidden.
        assertEquals(android.view.View.GONE, mails.getChildAt(1).findViewById(R.id.img_delete).getVisibility());
        Tap.on(mails.getChildAt(0).findViewById(R.id.img_delete));
        // The row leaves the list only after the server has handled the delete, so this waits
        // instead of checking at once.
        waitUntil(() -> mails.getChildCount() == 1);
        assertEquals("我的宝贝-运输中\t>", ((TextView) mails.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void aSubjectWithoutSpecialAreaShowsTheFailureAndPlaceholders() throws Exception {
        SkuHelper2.setSku(app, 99);
        FragmentActivity activity = host();
        TextView user = activity.findViewById(R.id.special_user_tv);
        waitUntil(() -> "加载失败，请稍后重试".contentEquals(user.getText()));
        LoopPagerView cards = activity.findViewById(R.id.view_loopTagView);
        // With nothing loaded, the pager still holds three placeholder cards while the count reads
        // zero.
        assertEquals(3, cards.getItemCount());
        assertEquals("/0", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
    }

    private static FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found as soon as host
        // returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SpecialAreaMainFragment.newInstance()).commitNow();
        return activity;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        Wait.until(condition, 300, Duration.ofMillis(50), 20);
        // Polling stops at a deadline or at success; draining the looper runs any work already
        // posted, and the repeated check fails here with a message if the state never arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}

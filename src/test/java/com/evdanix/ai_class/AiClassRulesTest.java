/*
 * Checks two rules under Robolectric: the question-list model's answer to a filtered
 * wrong-question request, and how DropoutNew.execute reacts to the past, open and closed states
 * set on it. The model is called directly with a lifecycle bound to a fresh BehaviorSubject and an
 * observer that stores the list. The service outcomes are observed through the default EventBus,
 * using the nested Events subscriber, and through Robolectric's latest toast.
 */
package com.evdanix.ai_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdanix.ai_class.entity.ClassChapterBeam;
import com.evdanix.ai_class.event.MyServiceEvent;
import com.evdanix.ai_class.event.ServicePastEvent;
import com.evdanix.ai_class.ui_new.course_home.service_type.DropoutNew;
import com.evdanix.ai_class.ui_new.list.model.QbankListModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.trello.rxlifecycle2.RxLifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Rules the class screens rest on: the class's question list as the server filters it, and what a
 * class service does on a tap by the state the server gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class AiClassRulesTest {

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(MyServiceEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(ServicePastEvent e) {
            got.add(e);
        }
    }

    @Test
    public void questionListKeepsOnlyLessonsWithQuestionsWhenFiltered() throws Exception {
        AiClassTestSupport.start(8101);
        // The observer answers off the test's call, so the list is handed over through an
        // AtomicReference and then awaited.
        AtomicReference<List<ClassChapterBeam>> answer = new AtomicReference<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", 3101);
        params.put("userId", 8101);
        params.put("mold", "wrong");
        params.put("isFilter", 1);
        // The BehaviorSubject never emits, so the lifecycle binding never ends the request before
        // it answers.
        new QbankListModel().getWrokCollect(RxLifecycle.bind(BehaviorSubject.create()), params,
                new BaseObserver<List<ClassChapterBeam>>() {
                    @Override
                    protected void onSuccess(List<ClassChapterBeam> list) {
                        answer.set(list);
                    }
                });
        AiClassTestSupport.await(() -> answer.get() != null);
        // With isFilter set, a single chapter holding a single lesson comes back, and that lesson
        // reports a work number of 2.
        assertEquals(1, answer.get().size());
        ClassChapterBeam chapter = answer.get().get(0);
        assertEquals("第一章 总论", chapter.getChapterName());
        assertEquals(1, chapter.getCourseList().size());
        assertEquals(2, chapter.getCourseList().get(0).getWorkNumber());
    }

    @Test
    public void dropoutServiceFollowsTheServersState() {
        AiClassTestSupport.start(8102);
        Events events = new Events();
        // The subscriber must be registered before the executes so their posts are caught. The
        // finally block leaves the default bus without this test's subscriber even if an assert
        // fails.
        EventBus.getDefault().register(events);
        try {
            DropoutNew past = new DropoutNew();
            past.setPast(true);
            // A service marked past posts a ServicePastEvent, which is the first collected item.
            past.execute(RuntimeEnvironment.getApplication());
            assertTrue(events.got.get(0) instanceof ServicePastEvent);

            DropoutNew open = new DropoutNew();
            open.setIsOpen(1);
            open.setStatus(0);
            // An open service with status 0 posts MyServiceEvent, which is the second collected
            // item.
            open.execute(RuntimeEnvironment.getApplication());
            assertTrue(events.got.get(1) instanceof MyServiceEvent);

            DropoutNew closed = new DropoutNew();
            closed.setIsOpen(0);
            closed.setReason("班级未开通退学服务");
            closed.execute(RuntimeEnvironment.getApplication());
            // The closed service posts no event, so the count stays at 2; it shows a toast
            // instead, and only that toast's presence is checked.
            assertEquals(2, events.got.size());
            assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}

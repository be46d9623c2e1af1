/*
 * Drives the forum's HTTP API against a backend restarted before each test, turning each returned
 * observable into one blocking result with blockingFirst. Every response wrapper carries a state,
 * where 0 means success, and a resInfo payload. The write tests (send, reply, collect) then read
 * back through list or detail calls, so they rely on the backend keeping what was written between
 * requests in one test.
 */
package com.evdanix.duiba.luntan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evdanix.duiba.base_core.http.BaseModle;
import com.evdanix.duiba.base_core.http.BaseModleNoinfo;
import com.evdanix.duiba.luntan.http.ForumHttpApi;
import com.evdanix.duiba.luntan.http.ForumHttpServer;
import com.evdanix.duiba.luntan.topicdetail.entity.TopicGeneralDetail;
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral;
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appinfo.AppInfo2;
import standin.backend.Backend;

/**
 * The forum's requests (ForumHttpServer's services) against the backend stand-in: the topic list,
 * sending a topic and finding it in the list and in my posts, replying and finding the reply in my
 * replies and in the topic's count, search, collect, and an unknown topic refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumRequestsTest {
    /**
     * Passed both as the caller and as the user whose records are listed, so what this user sends
     * or collects shows up in the lists read back.
     */
    private static final long USER = 4242L;

    private ForumHttpApi api;

    @Before
    public void setUp() {
        Backend.start();
        api = ForumHttpServer.Companion.getForumHttpApi();
    }

    private List<TopicGeneral> homeList() {
        // First page of up to 10 home topics with every other filter at zero; a nonzero state
        // fails here before the list is used.
        BaseModle<List<TopicGeneral>> page = api.getTopicListLunTanHomeMain(USER, 0L, 0L, 10, 0, 0L, 0L).blockingFirst();
        assertEquals(0, page.getState());
        return page.getResInfo();
    }

    /**
     * Compares with title.equals(t.getTitle()), so a topic whose title is null is skipped instead
     * of throwing.
     */
    private static boolean hasTitle(List<TopicGeneral> list, String title) {
        for (TopicGeneral t : list) {
            if (title.equals(t.getTitle())) return true;
        }
        return false;
    }

    @Test
    public void topicListComesFromTheForumData() {
        List<TopicGeneral> list = homeList();
        assertTrue(list.size() >= 2);
        assertTrue(hasTitle(list, "晒一下我的证书"));
    }

    @Test
    public void sentTopicIsListedAndInMyPosts() {
        // The nanoTime suffix keeps the title unique, so a topic left over from an earlier run
        // cannot pass the checks below.
        String title = "新帖 " + System.nanoTime();
        BaseModle<String> sent = ForumHttpServer.Companion.getForumSendTopicApi()
                .sendTopicOnlyText(USER, 0L, 0, 1, title, "发帖内容", 2, AppInfo2.getAppType(), 0).blockingFirst();
        assertEquals(0, sent.getState());
        // Index 0 expects the home list to put the newest topic first.
        assertEquals(title, homeList().get(0).getTitle());
        List<TopicGeneral> mine = api.getTopicListThisUserSendTopicRecord(USER, USER, 0L, 10, AppInfo2.getAppType(), 0)
                .blockingFirst().getResInfo();
        assertTrue(hasTitle(mine, title));
    }

    @Test
    public void replyCountsOnTheTopicAndShowsInMyReplies() {
        // Reading the count before and after keeps the check independent of how many replies topic
        // 5001 starts with.
        TopicGeneralDetail before = api.getTopicDetailGeneral(USER, 5001L, 1).blockingFirst().getResInfo();
        BaseModleNoinfo reply = api.replyTopic(USER, 5001L, AppInfo2.getAppType(), 0L, "同意楼上", 2).blockingFirst();
        assertEquals(0, reply.getState());
        TopicGeneralDetail after = api.getTopicDetailGeneral(USER, 5001L, 1).blockingFirst().getResInfo();
        assertEquals(before.getReplyNum() + 1, after.getReplyNum());
        List<TopicGeneralRelyMe> mine = api.getTopicListRplyThisUserGeneral(USER, 0L, 10, AppInfo2.getAppType(), 0)
                .blockingFirst().getResInfo();
        // Only non-emptiness is checked, not that the entry is this reply.
        assertFalse(mine.isEmpty());
    }

    @Test
    public void searchFindsOnlyMatchingTopics() {
        List<TopicGeneral> found = api.getTopicListLunTanHomeMainSearchKeyWord(USER, 0, 0L, "证书", 1, 10)
                .blockingFirst().getResInfo();
        assertFalse(found.isEmpty());
        for (TopicGeneral t : found) {
            // Joining title and content accepts the keyword in either field.
            assertTrue((t.getTitle() + t.getContent()).contains("证书"));
        }
    }

    @Test
    public void collectedTopicIsInMyCollects() {
        // The expected title is the one topicListComesFromTheForumData finds, so topic 5002 must
        // carry that title in the backend data.
        assertEquals(0, api.collectTopic(USER, 5002L).blockingFirst().getState());
        List<TopicGeneral> collects = api.getTopicListThisUserCellectGeneral(USER, USER, 0L, 10, 0).blockingFirst().getResInfo();
        assertTrue(hasTitle(collects, "晒一下我的证书"));
    }

    @Test
    public void unknownTopicIsRefused() {
        // Only the state is checked; the payload of a refused request is not inspected.
        BaseModle<TopicGeneralDetail> detail = api.getTopicDetailGeneral(USER, 999999L, 1).blockingFirst();
        assertNotEquals(0, detail.getState());
    }
}

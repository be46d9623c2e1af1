/*
 * Tests ReplayMetaDataApi against a replay folder that setUp lays out on disk. setUp writes a rule
 * file listing five chat parts and one page list, then writes the chat and draw files. It then
 * waits until acquireLocalReplayMetaRule has answered, so each test starts with the rule loaded.
 * One test checks the order in which chat parts arrive when a seek lands mid-load. The other
 * checks that repeating a draw request keeps each page's draw count.
 */
package com.bokecc.sdk.mobile.live.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bokecc.sdk.mobile.live.NetworkFetcher;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticChatMsg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.Wait;

/**
 * The replay's metadata read from the files already saved in its folder: the chat parts and the
 * page draws the rule names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayMetaDataApiTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ReplayMetaDataApi api;
    /**
     * Set from the result callback and polled by the chat test; volatile makes a write from any
     * thread visible to the polling thread.
     */
    private volatile boolean chatsDone;

    @Before
    public void setUp() throws Exception {
        StringBuilder chats = new StringBuilder();
        // Part k covers startTime k*100 to k*100+99, and its file holds k+1 messages. A delivered
        // list's size minus one therefore names its part, so part 3 delivers four messages.
        for (int k = 0; k < 5; k++) {
            chats.append(k == 0 ? "" : ",").append("{\"fileName\":\"chat").append(k).append(".json\",\"startTime\":")
                    .append(k * 100).append(",\"endTime\":").append(k * 100 + 99).append("}");
            StringBuilder part = new StringBuilder("[");
            for (int m = 0; m <= k; m++) {
                part.append(m == 0 ? "" : ",").append("{\"content\":\"c").append(k).append("\",\"time\":").append(k * 100).append("}");
            }
            write("chat" + k + ".json" + k, part.append("]").toString());
        }
        write("meta/rule.json", "{\"prefix\":\"/r/u1\",\"chatRule\":[" + chats + "],\"pageRule\":[{\"fileName\":\"pages.json\"}],"
                + "\"drawRule\":{\"pageFilePattern\":\"draw_${docId}_${pageNum}_${index}.json\"}}");
        // Page 1 of doc1 has two draw shards and page 2 has one, matching the three draw files
        // below; these are the counts the draw test expects back.
        write("meta/pages.json", "[{\"docId\":\"doc1\",\"pageNum\":1,\"time\":0,\"drawShardCount\":2},"
                + "{\"docId\":\"doc1\",\"pageNum\":2,\"time\":10,\"drawShardCount\":1}]");
        write("doc1draw_doc1_1_0.json1_", "[{\"time\":1}]");
        write("doc1draw_doc1_1_1.json1_", "[{\"time\":2}]");
        write("doc1draw_doc1_2_0.json2_", "[{\"time\":11}]");

        api = new ReplayMetaDataApi(folder.getRoot().getAbsolutePath());
        api.setRequestCallBack(new ReplayMetaDataApi.RequestCallBack() {
            @Override
            public void onResult(int requestType, boolean success) {
                // Only a result for request type 62 sets chatsDone, which ends the chat test's
                // wait; all other results are ignored.
                if (requestType == 62) {
                    chatsDone = true;
                }
            }

            @Override
            public void onMetaLoadSuccess() {
            }
        });
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        final boolean[] ruleRead = new boolean[1];
        api.acquireLocalReplayMetaRule(response -> ruleRead[0] = true);
        assertTrue(Wait.idling(() -> ruleRead[0], 0, 20));
    }

    private void write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    @Test
    public void aSeekWhileChatsLoadGoesOnFromTheSoughtPart() throws InterruptedException {
        final List<Integer> parts = new ArrayList<>();
        api.acquireReplayChats(new NetworkFetcher.ChatContentListener() {
            @Override
            public void onContent(String chatPartObject) {
            }

            @Override
            public void onContent(ArrayList<ReplayStaticChatMsg> chats) {
                parts.add(chats.size() - 1);
                if (parts.size() == 1) {
                    // Seeks once, right after part 0 arrives, to 350_000, which the test expects
                    // to fall in part 3 (300 to 399). Parts 3 and 4 follow, then the skipped parts
                    // 1 and 2, giving [0, 3, 4, 1, 2].
                    api.seekTo(350_000);
                }
            }
        });
        assertTrue(Wait.idling(() -> chatsDone, 0, 20));

        assertEquals("[0, 3, 4, 1, 2]", parts.toString());
    }

    @Test
    public void aSecondDrawRequestKeepsEveryPagesSavedDraws() throws InterruptedException {
        final boolean[] pagesRead = new boolean[1];
        api.acquireLocalReplayPages(response -> pagesRead[0] = true);
        assertTrue(Wait.idling(() -> pagesRead[0], 0, 20));
        api.acquireReplayDraw();
        assertTrue(Wait.idling(() -> api.getPageDrawIsDownComplete("doc1", 1) && api.getPageDrawIsDownComplete("doc1", 2), 0, 20));

        // A second request after both pages finished must neither duplicate nor drop the saved
        // shards, so the counts stay 2 and 1, as in pages.json.
        api.acquireReplayDraw();

        assertTrue(Wait.idling(() -> api.getPageDrawIsDownComplete("doc1", 1) && api.getPageDrawIsDownComplete("doc1", 2), 0, 20));
        assertEquals(2, api.getDrawDatas("doc1", 1).size());
        assertEquals(1, api.getDrawDatas("doc1", 2).size());
    }
}

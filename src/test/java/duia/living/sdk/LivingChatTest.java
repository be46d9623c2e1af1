/*
 * Tests for the live room's chat list. Each test gets its own Robolectric activity whose only
 * content is an AutoPollRecyclerView, wrapped in a ChatViewManager, and a LivingChatPoolManager
 * started on that manager with a callback that counts notices. The pool test feeds a message in
 * and then polls: it sleeps real time so the pool's timer thread can run, then idles the main
 * looper so the queued list updates apply. The other tests skip the pool and either call
 * ChatViewManager.startAnim directly or call the static ChatUtils checks.
 */
package duia.living.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import duia.living.sdk.chat.adapter.DuiaChatMessageAdapter;
import duia.living.sdk.chat.tools.ChatUtils;
import duia.living.sdk.chat.tools.ChatViewManager;
import duia.living.sdk.chat.tools.DuiaChatMessage;
import duia.living.sdk.chat.widget.ChatBaseViewHolder;
import duia.living.sdk.living.chat.kit.LivingChatHandlerMsgCallback;
import duia.living.sdk.living.chat.kit.LivingChatPoolManager;
import duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView;
import duia.living.sdk.living.chat.view.autorecycleview.ScrollSpeedLinearLayoutManger;
import testsupport.Wait;

/**
 * The live room's chat: a message that reaches the chat pool is handed to the chat list on the
 * pool's clock, after the room's notice, and shows as "name: text"; a gift code shows as a gift line;
 * what can't be sent is refused before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LivingChatTest {

    /**
     * Host for the list. It is built through setup(), so it is fully created before the list is
     * set as its content.
     */
    private Activity activity;
    private LivingChatPoolManager pool;
    private ChatViewManager viewManager;
    /**
     * Counts startNoty calls from the pool. It starts at zero in each test instance, and the
     * message test expects exactly 1 after a single message.
     */
    private int noticed;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoHelper.setPrivacyAgreed(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoPollRecyclerView list = new AutoPollRecyclerView(activity, null);
        // Without a layout manager the RecyclerView lays out no rows. The scroll-speed manager is
        // the one the chat list is built with.
        list.setLayoutManager(new ScrollSpeedLinearLayoutManger(activity));
        // Puts the list into the activity's view hierarchy, so it is attached when the adapter
        // later inserts rows.
        activity.setContentView(list);
        viewManager = new ChatViewManager(activity, list);
        pool = new LivingChatPoolManager();
        // Binds the pool to this view manager. From here on, addMessageToPool delivers into
        // viewManager's adapter and reports the room's notice through startNoty.
        pool.doFirstComming(new LivingChatHandlerMsgCallback() {
            @Override
            public void resetuiCleanData() {
            }

            @Override
            public void startNoty(DuiaChatMessage messageTemp) {
                noticed++;
            }
        }, viewManager);
    }

    @After
    public void tearDown() {
        // Each test builds a fresh pool in setUp, so the one from the finished test is destroyed
        // here.
        pool.destroy();
    }

    /**
     * A plain text message from a student. The same string goes into both the plain and the rich
     * text, so whichever one the row renders, it shows the given text.
     */
    private static DuiaChatMessage message(String name, String text) {
        DuiaChatMessage m = new DuiaChatMessage();
        m.setSendName(name);
        m.setUserRole("student");
        m.setStrText(text);
        m.setStrRich(text);
        m.setChatType(1);
        return m;
    }

    /** Lets the pool's clock run (real time: a timer thread) until the list holds count rows. */
    private void waitForRows(int count) throws InterruptedException {
        // its real time (6 s) raised to the floor of every wait: the timer thread runs late on a loaded machine
        Wait.until(() -> viewManager.getRvAdapter().getItemCount() >= count, 0, () -> {
            // Each poll first gives the timer thread 100 ms of real time. It then runs the main
            // looper's queue, because Robolectric's paused looper runs posted work only when it is
            // idled.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /**
     * Reads what a row would display without a layout pass: it creates and binds a holder of the
     * row's own view type straight from the adapter.
     */
    private String shownText(int position) {
        DuiaChatMessageAdapter adapter = viewManager.getRvAdapter();
        ChatBaseViewHolder holder = adapter.createViewHolder(viewManager.getRv_chat_content(), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Row 0 is taken to be the notice row, as the first test asserts with VIEW_TYPE_TOP; its
        // text sits in tv_warntop. Every later row reads tv_chat_message.
        TextView text = holder.itemView.findViewById(position == 0 ? R.id.tv_warntop : R.id.tv_chat_message);
        return text.getText().toString();
    }

    @Test
    public void aMessageInThePoolShowsInTheChatListAfterTheNotice() throws InterruptedException {
        pool.addMessageToPool(message("小明", "老师好"));
        // One message yields two rows: the notice first, then the message.
        waitForRows(2);

        assertEquals(2, viewManager.getRvAdapter().getItemCount());
        assertEquals(DuiaChatMessageAdapter.VIEW_TYPE_TOP, viewManager.getRvAdapter().getItemViewType(0));
        assertEquals(DuiaChatMessageAdapter.VIEW_TYPE_COMMON, viewManager.getRvAdapter().getItemViewType(1));
        // The shown text doubles as the failure message. The row must contain "name: " and end
        // with the text, so anything rendered before the name does not matter.
        assertTrue(shownText(1), shownText(1).contains("小明: ") && shownText(1).endsWith("老师好"));
        assertEquals(1, noticed);
    }

    @Test
    public void aBatchAtTheBottomIsInsertedWhereItLands() {
        // The first batch fills rows 0 and 1 before the observer is registered, so its
        // notifications are not recorded.
        viewManager.startAnim(false, Arrays.asList(message("小明", "一"), message("小红", "二")), null);
        final List<String> ranges = new ArrayList<>();
        viewManager.getRvAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                ranges.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                ranges.add("changed " + positionStart + "+" + itemCount);
            }
        });

        // Appending three messages to two existing rows: the insertion starts at position 2 with
        // count 3, leaving 5 rows. The same range is then reported as changed.
        viewManager.startAnim(false, Arrays.asList(message("小明", "三"), message("小红", "四"), message("小刚", "五")), null);

        assertEquals(5, viewManager.getRvAdapter().getItemCount());
        // The order matters here: the insert is reported before the change.
        assertEquals("[inserted 2+3, changed 2+3]", ranges.toString());
    }

    @Test
    public void aGiftCodeBecomesAGiftLine() {
        // A text that is exactly a gift code becomes msgType 1 and keeps the code as its message.
        DuiaChatMessage gift = ChatUtils.chatTransform(message("小红", "【礼物_鲜花】"));
        assertEquals(1, gift.getMsgType());
        assertEquals("【礼物_鲜花】", gift.getMessage());

        // The same code with other text in front stays an ordinary text, msgType 0.
        DuiaChatMessage text = ChatUtils.chatTransform(message("小红", "送你【礼物_鲜花】"));
        assertEquals(0, text.getMsgType());
    }

    @Test
    public void emptyOrTooLongMessagesAreRefused() {
        // checkSendMSG returns a reason to refuse, and an empty string means the text may be sent.
        // Whitespace alone is refused.
        assertFalse(ChatUtils.checkSendMSG("  ").isEmpty());
        StringBuilder tooLong = new StringBuilder();
        // 101 characters are refused, while the three-character greeting below passes.
        for (int i = 0; i < 101; i++) {
            tooLong.append('字');
        }
        assertFalse(ChatUtils.checkSendMSG(tooLong.toString()).isEmpty());
        assertTrue(ChatUtils.checkSendMSG("老师好").isEmpty());
    }
}

/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat window, which no registry serves: a list of the
 * conversation and an input that sends text, pictures (picked from the gallery, made a JPEG of
 * at most 100 KB by the SDK's PictureUtils, with its thumbnail) and voice (recorded by the SDK's
 * VoiceRecordController while the voice button is held). The window is the SDK core's user: it opens the
 * chat of its setting through ChatController (the session asks the chat servers, replaced by the
 * backend stand-in, for a customer service and connects), sends through it, and lists what the
 * session reports: the messages kept from before, each message sent with its state, and the
 * customer service's replies. A session outlives the window that opened it and reports to the
 * listener it was made with, so the SDK's listener is one that hands each report to the window
 * in front.
 */
package cn.xiaoneng.uiview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.xiaoneng.audio.VoiceRecordController;
import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.core.ChatController;
import cn.xiaoneng.image.PictureUtils;
import cn.xiaoneng.message.Message2;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.message.VoiceMessage;
import cn.xiaoneng.model.BaseUser;
import cn.xiaoneng.model.ChatCallback;
import cn.xiaoneng.model.ConfigEntry;
import cn.xiaoneng.model.PendingItem;
import cn.xiaoneng.model.ProductItem;
import cn.xiaoneng.model.SdkSingleton;
import cn.xiaoneng.model.SessionState;

public class ChatActivity extends Activity implements ChatCallback {

    private static final int PICK_PICTURE = 31;
    private static final int THUMB_WIDTH = 300;

    /** The chat window in front, which the sessions' reports go to. */
    private static volatile ChatActivity front;
    private static final ChatCallback TO_FRONT = (ChatCallback) Proxy.newProxyInstance(
            ChatCallback.class.getClassLoader(), new Class<?>[]{ChatCallback.class}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return "equals".equals(method.getName()) ? (Object) (proxy == args[0])
                            : "hashCode".equals(method.getName()) ? (Object) System.identityHashCode(proxy) : "ChatActivity.TO_FRONT";
                }
                ChatActivity window = front;
                if (window != null) {
                    method.invoke(window, args);
                }
                return null;
            });

    private final List<Message2> messages = new ArrayList<>();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ChatController chat;
    private String sessionKey;
    private ListView list;
    private EditText input;
    private MessageAdapter adapter;
    private int lastError = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_chat_activity);
        String settingId = getIntent().getStringExtra("settingid");
        String title = getIntent().getStringExtra("groupname");
        ((TextView) findViewById(R.id.xn_title)).setText(title == null ? "" : title);
        findViewById(R.id.xn_back).setOnClickListener(v -> finish());
        list = findViewById(R.id.xn_list);
        input = findViewById(R.id.xn_input);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        chat = SdkSingleton.getInstance();
        front = this;
        chat.setListener(TO_FRONT);
        sessionKey = chat.startChatBySettingid(settingId, title, null, null, null);
        // the messages kept from before come with the session's next pass
        chat.setReadyForDbMsg(sessionKey, true);
        findViewById(R.id.xn_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                SessionState s = new SessionState();
                s.title = text;
                chat.sendTextMessage(sessionKey, s);
            }
        });
        findViewById(R.id.xn_picture).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PICTURE);
        });
        // a voice is recorded while the voice button is held, by the SDK's VoiceRecordController,
        // which hands the recording to the session
        new VoiceRecordController().bindButton(this, (Button) findViewById(R.id.xn_voice), sessionKey);
    }

    @Override
    protected void onDestroy() {
        if (front == this) {
            front = null;
        }
        io.shutdownNow();
        super.onDestroy();
    }

    /** The chat session's key ("initsdkfailed" while the SDK has no site). */
    public String getSessionKey() {
        return sessionKey;
    }

    /** The messages shown, in the order they came. */
    public List<Message2> getMessages() {
        return messages;
    }

    /** The last error the session reported (10004 a file that could not be uploaded), or 0. */
    public int getLastError() {
        return lastError;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            sendPicture(data.getData());
        }
    }

    private void sendPicture(Uri uri) {
        io.execute(() -> {
            try {
                File file = new File(getCacheDir(), "xn_picture_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                String jpeg = PictureUtils.saveCompressedJpeg(file, BitmapFactory.decodeFile(file.getAbsolutePath()),
                        "xn_picture_" + System.currentTimeMillis());
                ConfigEntry entry = new ConfigEntry();
                entry.key = jpeg != null ? jpeg : file.getAbsolutePath();
                entry.value = PictureUtils.getThumbnailPath(entry.key, THUMB_WIDTH);
                main.post(() -> chat.sendPictureMessage(sessionKey, entry));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** A message of this window's session: added, or put in place of the one with its id. */
    private void show(List<Message2> kept, Message2 message) {
        main.post(() -> {
            if (kept != null) {
                for (Message2 m : kept) {
                    put(m);
                }
            }
            if (message != null) {
                put(message);
            }
            adapter.notifyDataSetChanged();
            list.setSelection(adapter.getCount() - 1);
        });
    }

    private void put(Message2 message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId != null && messages.get(i).msgId.equals(message.msgId)) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }

    @Override
    public void onListUpdate(String sessionid, List<Message2> list, Message2 lastvisible, int isHistory) {
        if (sessionid != null && sessionid.equals(sessionKey)) {
            show(list == null ? null : new ArrayList<>(list), lastvisible);
        }
    }

    @Override
    public void onFlagChanged(int flag) {
        lastError = flag;
    }

    @Override
    public void onMessage(String text, String sellerid) {
    }

    @Override
    public void onUserChanged(String text, String sellerid, BaseUser user, boolean isSession) {
    }

    @Override
    public void onUserMessage(String text, String sellerid, BaseUser user) {
    }

    @Override
    public void onSessionUpdate(String sessionid, String setting, String activetime, String avtive, int cnt) {
    }

    @Override
    public void onUserEvent(String text, int action) {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onRangeUpdate(String sid, int cnt, int history, int action) {
    }

    @Override
    public void onDetailUpdate(String sid, int cnt, int total, String gid, int action, int width, int count, int sort) {
    }

    @Override
    public void onItemsLoaded(String sid, int cnt, String goods, List<ProductItem> items) {
    }

    @Override
    public void onPairEvent(String key, String value) {
    }

    @Override
    public void onUserPairEvent(String key, String value, BaseUser user) {
    }

    @Override
    public void onStateChanged(int chatId) {
    }

    @Override
    public void onPayload(String payload, cn.xiaoneng.notify.SessionState state) {
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(ChatActivity.this).inflate(R.layout.xn_chat_item, parent, false);
            }
            Message2 m = messages.get(position);
            TextView text = view.findViewById(R.id.xn_item_text);
            ImageView picture = view.findViewById(R.id.xn_item_picture);
            boolean mine = m.userId != null && m.userId.equals(AppConfig.getInstance().userId);
            String who = mine ? "我" : m.userName != null ? m.userName : "客服";
            picture.setVisibility(View.GONE);
            if (m instanceof PictureMessage) {
                text.setText(who + "：[图片]");
                picture.setImageBitmap(BitmapFactory.decodeFile(((PictureMessage) m).pictureThumbLocal));
                picture.setVisibility(View.VISIBLE);
            } else if (m instanceof VoiceMessage) {
                text.setText(who + "：[语音] " + ((VoiceMessage) m).voiceLength + "\"");
            } else {
                text.setText(who + "：" + m.text);
            }
            // a message that could not be sent is marked
            text.setAlpha(m.sendStatus == 3 ? 0.5f : 1f);
            ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).leftMargin = mine ? 96 : 0;
            return view;
        }
    }
}

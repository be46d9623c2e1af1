/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's chat window, which no registry serves: a list of the
 * conversation and an input that sends text, pictures (picked from the gallery, made a JPEG of
 * at most 100 KB by the SDK's PictureUtils) and voice (recorded by the SDK's AudioRecorder while
 * the voice button is held). Messages go to the chat server
 * (http://chat.xiaoneng.example, replaced by the backend stand-in): what is sent is kept there and
 * listed back with the customer service's replies, which the window fetches after each send and
 * every few seconds while it is in front.
 */
package cn.xiaoneng.uiview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.xiaoneng.api.b_2;
import cn.xiaoneng.audio.AudioRecorder;
import cn.xiaoneng.image.PictureUtils;

public class ChatActivity extends Activity {

    public static final String SERVER = "http://chat.xiaoneng.example";
    private static final int PICK_PICTURE = 31;
    private static final long POLL_MS = 3000;

    private final List<JSONObject> messages = new ArrayList<>();
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            refresh();
            main.postDelayed(this, POLL_MS);
        }
    };
    private String settingId;
    private ListView list;
    private EditText input;
    private MessageAdapter adapter;
    private AudioRecorder recorder;
    private String voicePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_chat_activity);
        settingId = getIntent().getStringExtra("settingid");
        String title = getIntent().getStringExtra("groupname");
        ((TextView) findViewById(R.id.xn_title)).setText(title == null ? "" : title);
        findViewById(R.id.xn_back).setOnClickListener(v -> finish());
        list = findViewById(R.id.xn_list);
        input = findViewById(R.id.xn_input);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.xn_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                send("text", text, 0);
            }
        });
        findViewById(R.id.xn_picture).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PICTURE);
        });
        findViewById(R.id.xn_voice).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startVoice();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                stopVoice();
            }
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        main.post(poll);
    }

    @Override
    protected void onPause() {
        main.removeCallbacks(poll);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        io.shutdownNow();
        super.onDestroy();
    }

    /** The messages shown, oldest first. */
    public List<JSONObject> getMessages() {
        return messages;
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
                post("picture", jpeg != null ? jpeg : file.getAbsolutePath(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void startVoice() {
        try {
            recorder = new AudioRecorder("xn_voice_" + System.currentTimeMillis());
            voicePath = recorder.startRecording();
            if (voicePath == null) {
                recorder = null;
                return;
            }
            ((TextView) findViewById(R.id.xn_voice)).setText(R.string.xn_voice_stop);
        } catch (Exception e) {
            recorder = null;
        }
    }

    private void stopVoice() {
        ((TextView) findViewById(R.id.xn_voice)).setText(R.string.xn_voice);
        if (recorder == null) {
            return;
        }
        float duration = recorder.stopRecording();
        recorder = null;
        int seconds = (int) Math.max(1, Math.round(duration));
        send("voice", voicePath, seconds);
    }

    private void send(String type, String content, int duration) {
        io.execute(() -> post(type, content, duration));
    }

    private void post(String type, String content, int duration) {
        try {
            String form = "siteid=" + enc(b_2.a().getSiteId()) + "&settingid=" + enc(settingId) + "&uid=" + enc(b_2.a().getUid())
                    + "&type=" + enc(type) + "&content=" + enc(content) + "&duration=" + duration;
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/xn/chat/send").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            read(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetch();
    }

    private void refresh() {
        io.execute(this::fetch);
    }

    /** Fetches the messages after those shown and adds them to the list. */
    private void fetch() {
        try {
            int since;
            synchronized (messages) {
                since = messages.size();
            }
            String query = "?siteid=" + enc(b_2.a().getSiteId()) + "&settingid=" + enc(settingId) + "&uid=" + enc(b_2.a().getUid()) + "&since=" + since;
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/xn/chat/messages" + query).openConnection();
            JSONObject answer = new JSONObject(read(c));
            JSONArray got = answer.optJSONArray("messages");
            if (got == null) {
                return;
            }
            List<JSONObject> added = new ArrayList<>();
            for (int i = 0; i < got.length(); i++) {
                added.add(got.getJSONObject(i));
            }
            main.post(() -> {
                synchronized (messages) {
                    for (JSONObject m : added) {
                        if (m.optInt("index", -1) == messages.size()) {
                            messages.add(m);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                list.setSelection(adapter.getCount() - 1);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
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
            JSONObject m = messages.get(position);
            TextView text = view.findViewById(R.id.xn_item_text);
            ImageView picture = view.findViewById(R.id.xn_item_picture);
            String who = "user".equals(m.optString("from")) ? "我" : m.optString("name", "客服");
            String type = m.optString("type");
            picture.setVisibility(View.GONE);
            if ("picture".equals(type)) {
                text.setText(who + "：[图片]");
                picture.setImageBitmap(BitmapFactory.decodeFile(m.optString("content")));
                picture.setVisibility(View.VISIBLE);
            } else if ("voice".equals(type)) {
                text.setText(who + "：[语音] " + m.optInt("duration") + "\"");
            } else {
                text.setText(who + "：" + m.optString("content"));
            }
            ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).leftMargin = "user".equals(m.optString("from")) ? 96 : 0;
            return view;
        }
    }
}

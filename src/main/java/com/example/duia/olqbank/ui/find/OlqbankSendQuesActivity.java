/*
 * Lets the user type a question about the Title passed in the intent and stores it on the device.
 * onCreate reads the title, wires the back and submit buttons and sets the bar text. On submit,
 * send_ques trims the typed text and rejects empty input with a toast. Otherwise it writes the
 * text to a private SharedPreferences file under the title's id and closes the screen. A later
 * submit for the same title replaces the earlier text.
 */
package com.example.duia.olqbank.ui.find;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.ui.BaseActivity;
import com.example.res.R;

/**
 * Ask about a title: the title comes in "title_send"; the question asked is kept with the title's
 * id until the answer community takes it up.
 */
public class OlqbankSendQuesActivity extends BaseActivity {
    public TextView titleNameTV;
    public EditText send_ques_content;
    public Title title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olqbank_send_ques);
        // The extra may be absent, which leaves title null; send_ques allows for that when it
        // builds the key.
        title = (Title) getIntent().getSerializableExtra("title_send");
        titleNameTV = (TextView) findViewById(R.id.send_ques_bar_title);
        send_ques_content = (EditText) findViewById(R.id.send_ques_content);
        findViewById(R.id.send_ques_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.send_ques_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_ques();
            }
        });
        update_titile();
    }

    public void update_titile() {
        titleNameTV.setText("提问");
    }

    public void send_ques() {
        String content = send_ques_content.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // stored.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入问题");
            return;
        }
        SharedPreferences prefs = getSharedPreferences("olqbank_send_ques", Context.MODE_PRIVATE);
        // The key is the id as a string: title id 512 stores under "512". With no title the key is
        // "0", so every question without a title shares one entry. apply() updates memory at once
        // and writes to disk in the background, so finish() does not wait for the disk write.
        prefs.edit().putString(String.valueOf(title == null ? 0 : title.getId()), content).apply();
        showToast("提问已提交");
        finish();
    }
}

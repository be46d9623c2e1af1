/*
 * Stand-in for the Gensee SDK's GSImplChatView (com.gensee.view, vendor live-class SDK, not
 * served): the room's public chat view a live player is given, here a plain vertical group whose
 * children the host layout gives (its list "talkingcontext", input "edittalking", send button
 * "sendbutton"). Bound to a Player it shows the room's public chat and sends the input to it; the
 * live module's own members (the room key, mute, VIP, the input bar callback) are kept as given.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;
import com.gensee.entity.ChatMsg;
import com.gensee.player.OnChatListener;
import com.gensee.player.Player;

import java.util.ArrayList;
import java.util.List;

public class GSImplChatView extends android.widget.LinearLayout implements DuiaPlayerInterface.Visitor, OnChatListener {

    /** The input bar's callback (f: 1 expression panel, 3 close both). */
    public interface hideOrShowBtn {
        void setMethod(int f, boolean flag);
    }

    /** Auto-click of the chat's "receive" entry. */
    public interface AutoClickListener {
        void ControlClick();
    }

    public static AutoClickListener autoClickListener;

    public String Urladdress;
    public String startTime;
    public int month;
    public int day;
    public boolean otherChat;
    public ArrayAdapter<String> ada;

    private final List<String> lines = new ArrayList<>();
    private hideOrShowBtn values;
    private String regexString;
    private boolean mute;
    private boolean vip;
    private Player player;

    public GSImplChatView(Context context) {
        this(context, null);
    }

    public GSImplChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private View child(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ada = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines);
        View list = child("talkingcontext");
        if (list instanceof ListView) ((ListView) list).setAdapter(ada);
        View send = child("sendbutton");
        if (send != null) send.setOnClickListener(v -> sendInput());
        // The auto-click closes the expression panel and the keyboard (the input bar's case 3).
        autoClickListener = () -> { if (values != null) values.setMethod(3, false); };
    }

    /** Sends the input to the room as the user's public line; muted users and a bad word send nothing. */
    public boolean sendInput() {
        View input = child("edittalking");
        if (!(input instanceof EditText) || player == null || mute) return false;
        String text = ((EditText) input).getText().toString().trim();
        if (text.isEmpty() || hasBannedWord(text)) {
            return false;
        }
        if (player.getSelfInfo() == null) return false; // not in the room yet
        player.chatWithPublic(new ChatMsg(player.getSelfInfo().getName(), player.getSelfInfo().getUserId(), text, System.currentTimeMillis()), null);
        ((EditText) input).setText("");
        return true;
    }

    /** The room's banned words come as the list's text ("[a, b]"). */
    private boolean hasBannedWord(String text) {
        if (regexString == null) return false;
        for (String word : regexString.replace("[", "").replace("]", "").split(",")) {
            if (!word.trim().isEmpty() && text.contains(word.trim())) return true;
        }
        return false;
    }

    public void setValues(hideOrShowBtn values) {
        this.values = values;
    }

    public void setRegexString(String regexString) {
        this.regexString = regexString;
    }

    @Override
    public void onMute(boolean mute) {
        this.mute = mute;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /** The player the room's chat comes from (Player.setGSChatView). */
    public void bindPlayer(Player player) {
        this.player = player;
        if (player != null) player.setOnChatListener(this);
    }

    @Override
    public void visit(DuiaPlayerInterface.Subject subject) {
        subject.getSubject(this);
    }

    @Override
    public void onChatWithPublic(ChatMsg msg) {
        lines.add(msg.getSender() + ": " + msg.getContent());
        if (ada != null) ada.notifyDataSetChanged();
    }

    @Override
    public void onChatWithPerson(ChatMsg msg) {
    }

    @Override
    public void onChatcensor(String type, String id) {
    }

    @Override
    public void onRoomMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void onPublish(boolean publish) {
    }

    @Override
    public void onReconnection() {
    }

    @Override
    public void onStuPriChat(boolean enable) {
    }

    public List<String> getLines() {
        return lines;
    }
}

/*
 * Builds two stacked lists in code. The upper list shows the replay's chapters, set through
 * notifyData or setSelectedPosition. The lower list shows chat lines that the screen pushes in
 * through vodInitAdapter. Each new view asks the server for the replay's chat, using the two ids
 * in the host activity's intent. A good answer fills listVCM and arrayList_Chat as parallel lists,
 * and a failure nulls both. A tap on a chapter passes its page timestamp to dgItemClickListener.
 * Chapters and chat lines given before the view exists are held in fields and shown once
 * onCreateView runs.
 */
package com.evdanix.living_sdk.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessage;
import com.evdanix.living_sdk.living.chat.vod.VodChatMessageItem;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.living_sdk.living.ui.vod.chatbiz.VODFragmentContract;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 大纲: the replay's chapters (document pages by time; a tap seeks the replay to the chapter,
 * ChapterClickListener) over the replay's chat, which the screen shows as playback passes each
 * message's time (listVCM, their times in arrayList_Chat).
 */
public class LivingOutLineFragment extends Fragment implements VODFragmentContract.view {
    /**
     * Null shows an empty chapter list, and each of the two setters replaces it whole.
     */
    List<ChapterInfo> pageList;
    /**
     * Without this listener, chapter taps do nothing.
     */
    VODFragmentContract.DGItemClickListener dgItemClickListener;
    VODFragmentContract.OnPlayerLocationListener playerLocationListener;
    /** The replay's chat, by time, and the times as text in the same order. */
    public List<VodChatMessageItem> listVCM;
    /**
     * Each entry is String.valueOf of the message time at the same index in listVCM. Both lists
     * are replaced together on success and nulled together on failure.
     */
    public ArrayList<String> arrayList_Chat;
    /** Set while the chat list is moved by hand; the screen then stops feeding it. */
    public boolean controlOneByOne;
    /**
     * Public so the screen can reach it, and its inner ListView shows chatLines.
     */
    public PullToRefreshListView pulllist_vodchat;
    /**
     * The same object is handed out by getChatLines and backs chatAdapter, so changes appear after
     * the next notifyDataSetChanged.
     */
    private final List<String> chatLines = new ArrayList<>();
    private ArrayAdapter<String> chatAdapter;
    private int skuId;
    /**
     * -1 means no chapter is checked, and the value survives each adapter rebuild in showChapters.
     */
    private int selected = -1;
    private ListView listView;

    public static LivingOutLineFragment newInstance() {
        return new LivingOutLineFragment();
    }

    public void setSkuID(int skuId) {
        this.skuId = skuId;
    }

    public void setOnPlayerLocationListener(VODFragmentContract.OnPlayerLocationListener listener) {
        this.playerLocationListener = listener;
    }

    public void setOnDGItemClickListener(VODFragmentContract.DGItemClickListener listener) {
        this.dgItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each list is given height 0 with weight 1, so the two lists split the height equally.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getContext());
        listView.setOnItemClickListener(new ChapterClickListener(this));
        pulllist_vodchat = new PullToRefreshListView(getContext());
        // The adapter wraps chatLines itself, so lines kept before this point show at once.
        chatAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, chatLines);
        pulllist_vodchat.getRefreshableView().setAdapter(chatAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(pulllist_vodchat, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Chapters set before the view existed were skipped by showChapters' null check, and this
        // call shows them now.
        showChapters();
        // The chat answer only fills listVCM and arrayList_Chat; chatLines changes only through
        // vodInitAdapter.
        loadChat();
        return root;
    }

    /** The replay's chat from the chat record server (the room and the replay of the launch). */
    private void loadChat() {
        // The two ids are read from the activity's intent and are null when the fragment is
        // detached.
        new ServerApi().getvodRecordChatData(getwebcastId(), getreLiveId(), new ApiCallBack<BaseModle<VodChatMessage>>(getContext()) {
            @Override
            public void onSuccess(BaseModle<VodChatMessage> modle) {
                chatDataOK(modle.getResInfo());
            }

            @Override
            public void onFailure() {
                // The two failure types only label the call, and chatDataFaile clears the chat the
                // same way for both.
                chatDataFaile(null, FAILETYPE_T1);
            }

            @Override
            public void onException(BaseModle modle) {
                chatDataFaile(modle, FAILETYPE_T2);
            }
        });
    }

    @Override
    public void chatDataOK(Object obj) {
        // A null result or a null list returns early, so chat loaded earlier stays in place.
        List<VodChatMessageItem> items = obj == null ? null : ((VodChatMessage) obj).getList();
        if (items == null) return;
        ArrayList<String> times = new ArrayList<>();
        for (VodChatMessageItem item : items) {
            // For example, a message with time 125000 becomes "125000".
            times.add(String.valueOf(item.getTime()));
        }
        // Both fields are assigned only after the time list is complete, so the two lists always
        // match in length.
        listVCM = items;
        arrayList_Chat = times;
    }

    @Override
    public void chatDataFaile(Object obj, int type) {
        listVCM = null;
        arrayList_Chat = null;
    }

    @Override
    public String getwebcastId() {
        // recordRoomId becomes the liveId query of the chat record request.
        return getActivity() == null ? null : getActivity().getIntent().getStringExtra("recordRoomId");
    }

    @Override
    public String getreLiveId() {
        // record_vodmsg becomes the videoId query of the chat record request.
        return getActivity() == null ? null : getActivity().getIntent().getStringExtra("record_vodmsg");
    }

    /** Shows the chat messages due at the play position (the last ten at most). */
    public void vodInitAdapter(List<VodChatMessageItem> due, VODFragmentContract.view.VodChatLoadTay type, int firstIndex) {
        // The list is replaced rather than appended, so each call shows exactly the given messages
        // as "sender: content".
        chatLines.clear();
        for (VodChatMessageItem item : due) {
            chatLines.add(item.getSenderName() + ": " + item.getContent());
        }
        // Before onCreateView the adapter is null, and the lines wait in chatLines until the
        // adapter is created over them.
        if (chatAdapter != null) chatAdapter.notifyDataSetChanged();
    }

    public List<String> getChatLines() {
        return chatLines;
    }

    public void notifyData(List<ChapterInfo> chapters) {
        pageList = chapters;
        showChapters();
    }

    /** The chapter being played is marked. */
    public void setSelectedPosition(int position, List<ChapterInfo> chapters) {
        // The position is stored even when out of range, because showChapters checks it against
        // the list size.
        selected = position;
        pageList = chapters;
        showChapters();
    }

    private void showChapters() {
        if (listView == null) return;
        List<String> names = new ArrayList<>();
        if (pageList != null) {
            for (ChapterInfo chapter : pageList) {
                names.add(chapter.getDocName());
            }
        }
        // A new adapter is set on every call. For example, selected 2 with five chapters checks
        // the third row, while selected 5 with five chapters checks none.
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_activated_1, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (selected >= 0 && selected < names.size()) listView.setItemChecked(selected, true);
    }

    /**
     * Click listener for the outline list. It hands the clicked chapter's page timestamp to the
     * fragment's listener.
     */
    private static class ChapterClickListener implements AdapterView.OnItemClickListener {
        /**
         * Holds the fragment itself, because a static nested class has no implicit outer
         * reference.
         */
        final LivingOutLineFragment fragment;

        ChapterClickListener(LivingOutLineFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tracking hooks wrap the whole handler, so every tap is reported whether or not
            // it seeks.
            VdsAgent.onItemClick(this, parent, view, position, id);
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            // A missing list, a null entry at the position, or no listener makes the click do nothing.
            if ((this.fragment.pageList != null) && (this.fragment.pageList.get(position) != null) && (this.fragment.dgItemClickListener != null)) {
                // Only the timestamp is handed over, and the listener decides how to seek.
                this.fragment.dgItemClickListener.onDGItemCLick(this.fragment.pageList.get(position).getPageTimeStamp());
            }
            NBSEventTraceEngine.onItemClickExit();
        }
    }
}
